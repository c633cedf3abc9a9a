/*
 * Builds one grid page of frames for a blend category. The category is taken from the shared
 * SplashActivity.BlendList at the POSITION argument. Its count is expanded into one entry per
 * frame, each with a full-size URL and a thumbnail URL, and the list goes to NewFrameAdapter.
 * Portrait categories get three columns and all others get two. The shimmer placeholder is hidden
 * as soon as the adapter is set, because the URLs are built locally and nothing is loaded first.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.CloudDatabase;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.NewFrameAdapter;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.NewFrameBean;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.SplashActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.widget.BlendBean;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

/**
 * One BlendAdapter page: the frame grid of the category at "POSITION" of SplashActivity.BlendList.
 * Frame i of a category is "<frame base>/<feature>/<folder>/<prefix>i.png", its thumbnail the same
 * under the thumbnail base with ".jpg" (the URL scheme of the frame editors).
 */
public class BlendFragPage extends Fragment {
    public RecyclerView recyclerView;
    public NewFrameAdapter adapter;
    /**
     * Cleared and rebuilt in each onCreateView, so a recreated view does not duplicate entries.
     */
    public ArrayList<NewFrameBean> frames = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_frames_list, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        ShimmerFrameLayout shimmerLayout = view.findViewById(R.id.shimmer_layout);
        int position = getArguments().getInt("POSITION", 0);
        String fromFeature = getArguments().getString("fromFeat");
        BlendBean blendBean = SplashActivity.BlendList.get(position);
        String frameBase = CloudDatabase.getInstance().getFrameBaseUrl();
        String thumbBase = CloudDatabase.getInstance().getThumbBaseUrl();
        frames.clear();
        // Without a frame base URL or a feature name the list stays empty and the grid shows
        // nothing.
        if (frameBase != null && !frameBase.equals("") && fromFeature != null) {
            // count is stored as text and must parse as an integer; frames are numbered from 1 to
            // count inclusive.
            int count = Integer.parseInt(blendBean.count);
            for (int i = 1; i <= count; i++) {
                // With feature "Blend", folder "f", prefix "b" and i = 3, path is "blend/f/b3",
                // giving frameBase + "blend/f/b3.png" and thumbBase + "blend/f/b3.jpg".
                String path = fromFeature.toLowerCase() + "/" + blendBean.folder + "/" + blendBean.prefix + i;
                frames.add(new NewFrameBean(frameBase + path + ".png", blendBean.name, blendBean.folder, thumbBase + path + ".jpg", blendBean.type));
            }
        }
        adapter = new NewFrameAdapter(getActivity(), fromFeature, frames);
        // The type is compared exactly with "portrait"; any other value gets the two-column grid.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), blendBean.type.equals("portrait") ? 3 : 2));
        recyclerView.setAdapter(adapter);
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        return view;
    }
}
