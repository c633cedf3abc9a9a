/*
 * Shows the frame images for one page of the category tabs, chosen by the "POSITION" argument.
 * Page 0 is the single-frame set taken from SplashActivity.singleFramesList, shown in a vertical
 * list. Any other page is the occasion set, whose file names are built from CloudDatabase.INSTANCE
 * values, shown in a two-column grid. The choice is also written to the static
 * Single_All_FramesActivity.FRAME_ID (1 or 6), which the later branches read back.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.CloudDatabase;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.MyUniversalAdapter;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.SplashActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.Single_All_FramesActivity;

import java.util.ArrayList;

public class BeachFragment extends Fragment {

    /**
     * Static, so the occasion names are shared by every instance and rebuilt each time an occasion
     * view is created.
     */
    public static ArrayList frameNames = new ArrayList<>();
    public ArrayList frames = new ArrayList();
    public RecyclerView recyclerView;
    public MyUniversalAdapter adapter;
    public ShimmerFrameLayout shimmerLayout;
    public int position;
    public String frameType;

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        View view = layoutinflater.inflate(2131558543, viewgroup, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        shimmerLayout = view.findViewById(R.id.shimmer_layout);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, position keeps its default 0 and the single-frame set is shown.
            position = arguments.getInt("POSITION", 0);
        }
        SplashActivity.categoryList.get(position);
        // Clearing first stops items from an earlier view creation of this same instance from
        // doubling up.
        frames.clear();
        if (position == 0) {
            Single_All_FramesActivity.FRAME_ID = 1;//SFRAME
            frameType = "SFRAME";
        } else {
            Single_All_FramesActivity.FRAME_ID = 6;//OCCASION
            frameType = "OCCASION";
        }
        if (Single_All_FramesActivity.FRAME_ID == 6) {
            // The occasion frames that the config names, as SplashActivity.assignValuesRemote
            // builds them: "<OccationPath><OccationName>_<i>.png" for i up to OccationCount.
            int totalFrame = Integer.parseInt(CloudDatabase.INSTANCE.occasionCount);
            frameNames.clear();
            for (int i = 1; i <= totalFrame; i++) {
                // With path "p/", name "x" and count 3, this yields "p/x_1.png", "p/x_2.png" and
                // "p/x_3.png".
                frameNames.add(CloudDatabase.INSTANCE.occasionPath + CloudDatabase.INSTANCE.occasionName + "_" + i + ".png");
            }
            frames.addAll(frameNames);
        } else if (Single_All_FramesActivity.FRAME_ID == 1) {
            frames.addAll(SplashActivity.singleFramesList);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        this.adapter = new MyUniversalAdapter(getActivity(), frameType, frames);
        // frameType is "OCCASION" whenever FRAME_ID is 6 here, so this grid gets two columns.
        if (Single_All_FramesActivity.FRAME_ID == 6) {
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(this.adapter);
            this.shimmerLayout.stopShimmer();
            this.shimmerLayout.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.VISIBLE);
            if (frameType.equals("OCCASION")) {
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            }
            recyclerView.setItemAnimator(new DefaultItemAnimator());
        } else {
            // The single-frame set uses a plain vertical list with one item per row.
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
        }
        // Both paths end by attaching the adapter, stopping the shimmer and showing the list, so
        // the placeholder does not stay on screen.
        recyclerView.setAdapter(this.adapter);
        this.shimmerLayout.stopShimmer();
        this.shimmerLayout.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.VISIBLE);
        return view;
    }
}
