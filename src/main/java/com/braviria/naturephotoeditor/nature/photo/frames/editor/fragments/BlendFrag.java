/*
 * Builds one scrollable tab for each BlendBean in SplashActivity.BlendList and pages through them
 * with a ViewPager fed by BlendAdapter, which also receives the "fromFeat" argument. The "MoveTo"
 * argument names a blend whose tab is selected and whose page is shown at the start. Tab taps move
 * the pager, and pager movement moves the tab selection.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.SplashActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.adapter.BlendAdapter;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.widget.BlendBean;


public class BlendFrag extends Fragment {
    public String fromFeature = "";
    public String moveTo = "";
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TabLayout.Tab selectedTab;
    public int initialPage = 0;

    public BlendFrag() {
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        View view = layoutinflater.inflate(2131558544, viewgroup, false);
        tabLayout = view.findViewById(R.id.tabs_main);
        Bundle arguments = getArguments();
        // A missing "fromFeat" or "MoveTo" key reads as "", since both fields are later called
        // with equals. Without a bundle they stay
        // "".
        if (arguments != null) {
            fromFeature = arguments.getString("fromFeat", "");
            moveTo = arguments.getString("MoveTo", "");
        }
        if (fromFeature.equals("SINGLE") || fromFeature.equals("BLEND")) {

        } else if (fromFeature.equals("DOUBLE")) {

        }
        // A null or empty BlendList leaves the strip with no tabs, so the adapter is created with
        // a count of 0.
        if (SplashActivity.BlendList != null && SplashActivity.BlendList.size() > 0) {
            for (int i = 0; i < SplashActivity.BlendList.size(); i++) {
                BlendBean blendBean = SplashActivity.BlendList.get(i);
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(blendBean.name);
                tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
                // If several blends share the MoveTo name, the last one wins, since each match
                // overwrites selectedTab and initialPage.
                if (moveTo.equals(blendBean.name)) {
                    selectedTab = tab;
                    initialPage = i;
                }
            }
        }
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabRippleColor(null);
        // The match is selected only after all tabs exist; without a match, the first tab stays
        // selected from the add loop.
        if (selectedTab != null) {
            tabLayout.selectTab(selectedTab, true);
        }
        // Space out every tab except the last one
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabs_count = vg.getChildCount();
        // Margins here are 40 pixels, against 60 in the other tab screens.
        for (int j = 0; j < tabs_count - 1; j++) {
            View tabView = vg.getChildAt(j);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
            layoutParams.rightMargin = 40;
        }
        viewPager = view.findViewById(R.id.pager);
        FragmentManager fragmentManager = getChildFragmentManager();
        // The page count equals the tab count, so tab index i and page index i refer to the same
        // blend.
        BlendAdapter adapter = new BlendAdapter(fragmentManager, tabLayout.getTabCount(), fromFeature);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(0);
        Bundle arguments1 = getArguments();
        if (arguments1 != null) {
            int item = arguments1.getInt("open", 0);
            viewPager.setCurrentItem(item);
        }
        // This runs after the "open" jump, so initialPage wins. If MoveTo matches the third blend,
        // the pager opens on page 2 whatever "open" says; with no match it returns to page 0.
        viewPager.setCurrentItem(initialPage);
        viewPager.setOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    public void onPageScrollStateChanged(int position) {
                    }

                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    public void onPageSelected(int position) {
                    }
                });
        // This listener is added after the initial setCurrentItem calls, so those jumps do not
        // move the tab selection; the tabs rely on the selectTab call above for that.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            public void onTabUnselected(TabLayout.Tab tab) { }

            public void onTabReselected(TabLayout.Tab tab) { }
        });
        return view;
    }
}
