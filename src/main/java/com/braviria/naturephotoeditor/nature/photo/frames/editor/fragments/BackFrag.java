/*
 * Builds one scrollable tab for each entry of SplashActivity.categoryList and pages through them
 * with a ViewPager backed by TabsAdapter, which is sized to that tab count. Tab taps move the
 * pager, and pager movement moves the tab selection. While the pager scrolls, it clears
 * CloudDatabase.INSTANCE.currentCategory and sets Home.fromFeatureMain to "SFRAME" for the first
 * page and "OCCASION" for any other page. Both are static fields that other classes can read.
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
import com.braviria.naturephotoeditor.nature.photo.frames.editor.CloudDatabase;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.Home;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.SplashActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.adapter.TabsAdapter;


public class BackFrag extends Fragment {
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public BackFrag() {
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        View view = layoutinflater.inflate(R.layout.main_tabs, viewgroup, false);
        tabLayout = view.findViewById(R.id.tabs_main);

        // The category list must be filled before this view is created; an empty list gives no
        // tabs and an adapter count of zero.
        int size = (SplashActivity.categoryList).size();
        for (int i = 0; i < size; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(SplashActivity.categoryList.get(i));
            // Only the first added tab is selected, since the count is 0 only before the first
            // add.
            tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
        }
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabRippleColor(null);

        // Space out every tab except the last one
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabs_count = vg.getChildCount();
        // With n tabs the loop sets a 60-pixel right margin on tabs 0 to n-2 and leaves the last
        // one without it.
        for (int j = 0; j < tabs_count - 1; j++) {
            View tabView = vg.getChildAt(j);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
            layoutParams.rightMargin = 60;
        }
        viewPager = view.findViewById(R.id.pager);
        FragmentManager fragmentManager = getChildFragmentManager();
        TabsAdapter adapter = new TabsAdapter(fragmentManager, tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(0);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing "open" key gives page 0.
            int item = arguments.getInt("open", 0);
            viewPager.setCurrentItem(item);
        }
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // This reads the pager's current item rather than the position argument, so during
                // a drag from page 0 towards page 1 the value stays 0 until the current item
                // changes.
                int number = viewPager.getCurrentItem();
                SplashActivity.categoryList.get(number);
                CloudDatabase.INSTANCE.currentCategory = null;
                // Page 0 maps to "SFRAME"; pages 1, 2 and every later page map to "OCCASION".
                Home.fromFeatureMain = number == 0 ? "SFRAME" : "OCCASION";
            }

            @Override
            public void onPageSelected(int position) {
            }
        });
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                System.out.println(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                System.out.println(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                System.out.println(tab);
            }
        });
        return view;
    }
}
