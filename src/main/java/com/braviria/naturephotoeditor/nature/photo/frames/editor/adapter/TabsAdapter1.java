/*
 * Supplies a ViewPager with one AlbumListFragment per tab, each created with its tab index under
 * "POSITION". The count is fixed when the adapter is built.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.fragments.AlbumListFragment;

/**
 * Pages of AlbumBackFrag: one AlbumListFragment per tab, told its tab by "POSITION".
 */
public class TabsAdapter1 extends FragmentStatePagerAdapter {
    public int tabCount;

    public TabsAdapter1(FragmentManager fm, int tabCount) {
        // Only the visible page is resumed; pages beside it stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment on each call. The index travels in the arguments so it survives when the
        // state adapter recreates the page.
        Fragment fragment = new AlbumListFragment();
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
