/*
 * Builds a scrollable strip of three tabs (album, occasion, cartoon) over a ViewPager whose pages
 * come from TabsAdapter1, and keeps the strip and the pager in step both ways. The pager moves the
 * tab selection through a TabLayoutOnPageChangeListener. The tab listener moves the pager and
 * reapplies the selected and unselected text colours. An optional "open" argument picks the
 * starting page, and the last select call makes the strip agree with whatever page the pager ended
 * on.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.fragments;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.adapter.TabsAdapter1;


public class AlbumBackFrag extends Fragment {
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public AlbumBackFrag() { }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        View view = layoutinflater.inflate(R.layout.main_tabs, viewgroup, false);
        tabLayout = view.findViewById(R.id.tabs_main);

        TabLayout.Tab album = tabLayout.newTab();
        album.setText(R.string.album_chae);
        // Passing getTabCount() == 0 as the select flag selects only the first tab added; later
        // adds leave the selection alone.
        tabLayout.addTab(album, tabLayout.getTabCount() == 0);

        TabLayout.Tab occasion = tabLayout.newTab();
        occasion.setText(R.string.occasion);
        tabLayout.addTab(occasion, tabLayout.getTabCount() == 0);

        TabLayout.Tab cartoon = tabLayout.newTab();
        cartoon.setText(R.string.cartoon);
        tabLayout.addTab(cartoon, tabLayout.getTabCount() == 0);

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabRippleColor(null);

        // Space out every tab except the last one
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        // The strip's first child holds one view per tab, so with three tabs j runs over 0 and 1,
        // and only the last tab keeps its default right margin.
        int tabs_count = vg.getChildCount();
        for (int j = 0; j < tabs_count - 1; j++) {
            View tabView = vg.getChildAt(j);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
            layoutParams.rightMargin = 60;
        }
        viewPager = view.findViewById(R.id.pager);
        FragmentManager fragmentManager = getChildFragmentManager();
        // The adapter is sized from the tab count, so every tab must be added before this line;
        // here that count is 3.
        TabsAdapter1 adapter = new TabsAdapter1(fragmentManager, tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(0);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing "open" key falls back to page 0.
            int item = arguments.getInt("open", 0);
            viewPager.setCurrentItem(item);
        }
        ColorStateList colorStates = getColorStates(tabLayout, Color.parseColor("#282828"), Color.parseColor("#ffffff"));
        tabLayout.setTabTextColors(colorStates);
        viewPager.setOnPageChangeListener(
        new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int position) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            public void onPageSelected(int position) {
            }
        });
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                System.out.println(tab);
                tabLayout.setTabTextColors(getColorStates(tabLayout, Color.parseColor("#282828"), Color.parseColor("#ffffff")));
            }

            public void onTabUnselected(TabLayout.Tab tab) {
                System.out.println(tab);
            }

            public void onTabReselected(TabLayout.Tab tab) {
                System.out.println(tab);
            }
        });
        // Selecting the tab at the pager's current item runs onTabSelected, which sets the pager
        // to that same position and reapplies the colours, so tab and page agree from the start.
        tabLayout.getTabAt(viewPager.getCurrentItem()).select();
        return view;
    }

    /**
     * The first matching state set wins, so views in state_selected get i, and the empty set,
     * which matches any other state, gives unselectedTabTextColor to every other tab; the
     * tabLayout parameter is not read.
     */
    private ColorStateList getColorStates(TabLayout tabLayout, int unselectedTabTextColor, int i) {
        return new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{i, unselectedTabTextColor});
    }
}
