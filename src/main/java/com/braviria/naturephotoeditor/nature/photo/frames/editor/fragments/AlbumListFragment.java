/*
 * Lists saved items for one of three categories chosen by the "POSITION" argument: 0 is the album,
 * 1 is occasion, and any other value is cartoon. loadAlbums fills albumPaths with the full paths
 * of the entries in that category's folder, newest first. onCreateView then either hands the list
 * to MyAlbumAdapter in a grid or shows the empty view. The shimmer placeholder is hidden on both
 * paths.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.fragments;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.Home;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.MyAlbumAdapter;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class AlbumListFragment extends Fragment {

    public ArrayList albumPaths = new ArrayList();
    private static Object updatedList = new ArrayList<>();
    public RecyclerView recyclerView;
    public TextView emptyView;
    public MyAlbumAdapter adapter;
    public String category = "";
    public ShimmerFrameLayout shimmerLayout;

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        View view = layoutinflater.inflate(2131558541, viewgroup, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        shimmerLayout = view.findViewById(R.id.shimmer_layout);
        emptyView = view.findViewById(R.id.empty_view);
        int item = 0;
        Bundle arguments = getArguments();
        if (arguments != null) {
            item = arguments.getInt("POSITION", 0);
        }
        if (item == 0) {
            // loadAlbums takes the lower-case folder key, while category holds the capitalised
            // label that the adapter and the column choice below compare against.
            loadAlbums("");
            category = "Album";
        } else if (item == 1) {
            loadAlbums("occasion");
            category = "Occasion";
        } else {
            loadAlbums("cartoon");
            category = "Cartoon";
        }
        // loadAlbums fills the list synchronously above, so its size is final at this point.
        if (this.albumPaths.size() > 0) {
            emptyView.setVisibility(View.GONE);
            Home.fromFeatureMain = "";
            recyclerView.setHasFixedSize(true);
            new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            this.adapter = new MyAlbumAdapter(getContext(), category, albumPaths);
            if (category.equals("Album")) {
                // Albums show one per row; occasion and cartoon items show two per row.
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            } else if (category.equals("Occasion")) {
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            } else if (category.equals("Cartoon")) {
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            }
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);
            this.recyclerView.setVisibility(View.VISIBLE);
            shimmerLayout.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
            shimmerLayout.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Rebuilds albumPaths from scratch for the given key. "occasion" maps to "<base>/<app name>
     * occasion", "cartoon" maps to "<base>/Nature_Cartoon/Cartoon", and any other value, including
     * "", maps to "<base>/<app name>". A missing folder leaves the list empty with no message; a
     * folder whose listing is null or empty shows a toast.
     */
    public final void loadAlbums(String category) {
        String outputPath = "";
        String albumsDir = "";
        this.albumPaths.clear();
        // On API 30 and above the base is the public DCIM folder, and below that it is the
        // external storage root, so on API 30 the album folder is "<DCIM>/<app name>".
        if (Build.VERSION.SDK_INT >= 30) {
            outputPath = Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
        } else {
            outputPath = Environment.getExternalStorageDirectory().toString();
        }
        if (category.equals("occasion")) {
            albumsDir = outputPath + "/" + getString(R.string.app_name) + " occasion";
        } else if (category.equals("cartoon")) {
            albumsDir = outputPath + "/Nature_Cartoon/Cartoon";
        } else {
            albumsDir = outputPath + "/" + getString(R.string.app_name);
        }
        File directory = new File(albumsDir);
        if (directory.exists()) {
            File[] files = directory.listFiles();
            if (files != null && files.length > 0) {
                // Newest first
                Arrays.sort(files, new Comparator() {
                    public int compare(Object obj1, Object obj2) {
                        File f1 = (File) obj1;
                        File f2 = (File) obj2;
                        return (f1.lastModified() > f2.lastModified()) ? -1 : ((f1.lastModified() < f2.lastModified()) ? 1 : 0);
                    }
                });

                for (File file : files) {
                    String folderName = file.getName();
                    // Each entry, file or folder, is stored as a path string built from the
                    // directory path and its name, not as the File object.
                    this.albumPaths.add(albumsDir + "/" + file.getName());
                }

            } else {
                Toast.makeText(getActivity(), "No albums found.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
