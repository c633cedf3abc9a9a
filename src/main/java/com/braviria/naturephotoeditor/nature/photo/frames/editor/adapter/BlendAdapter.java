/*
 * Supplies a ViewPager with one BlendFragPage per tab. Each page is created fresh with its tab
 * index under "POSITION" and the feature name under "fromFeat". The tab count and feature are
 * fixed when the adapter is built.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.fragments.BlendFragPage;

/**
 * Pages of BlendFrag: one frame grid per category of SplashActivity.BlendList, for the feature
 * given as fromFeature.
 */
public class BlendAdapter extends FragmentStatePagerAdapter {
    public int tabCount;
    public String fromFeature;

    public BlendAdapter(FragmentManager fm, int tabCount, String fromFeature) {
        // With this behaviour only the visible page is resumed; the others stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabCount = tabCount;
        this.fromFeature = fromFeature;
    }

    @Override
    public Fragment getItem(int position) {
        // A new page on each call. The state adapter may destroy and recreate pages, and the index
        // and feature survive because they live in the arguments Bundle.
        Fragment fragment = new BlendFragPage();
        Bundle args = new Bundle();
        args.putInt("POSITION", position);
        args.putString("fromFeat", fromFeature);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
