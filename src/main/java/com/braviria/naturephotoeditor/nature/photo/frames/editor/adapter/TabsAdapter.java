/*
 * Supplies a ViewPager with one BeachFragment per tab, each created with its tab index under
 * "POSITION". The count is fixed when the adapter is built.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.fragments.BeachFragment;

/**
 * Pages of BackFrag: one BeachFragment per tab, told its tab by "POSITION".
 */
public class TabsAdapter extends FragmentStatePagerAdapter {
    public int tabCount;

    public TabsAdapter(FragmentManager fm, int tabCount) {
        // Only the visible page is resumed; the others stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment on each call. The index is kept in the arguments so it survives when the
        // state adapter recreates the page.
        Fragment fragment = new BeachFragment();
        Bundle args = new Bundle();
        args.putInt("POSITION", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
