/*
 * Shows the double-frame list in a single vertical column, with no loading placeholder, using
 * MyUniversalAdapter in its "DOUBLE" mode.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.MyUniversalAdapter;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.SplashActivity;

import java.util.ArrayList;

/**
 * Double_All_Activity's list: SplashActivity.doubleFramesList in one column, as FramesListActivity
 * lists it for FRAME_ID 4. A tap opens EditScreen with the frame's NAME (a server frame after its
 * download).
 */
public class DoubleBackFrag extends Fragment {
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        View view = layoutinflater.inflate(R.layout.fragment_frames_list, viewgroup, false);
        // The list is already in memory, so the shimmer placeholder is hidden straight away.
        view.findViewById(R.id.shimmer_layout).setVisibility(View.GONE);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter gets a new ArrayList of the current entries, so entries later added to or
        // removed from SplashActivity.doubleFramesList do not change this list.
        recyclerView.setAdapter(new MyUniversalAdapter(getActivity(), "DOUBLE", new ArrayList(SplashActivity.doubleFramesList)));
        return view;
    }
}
