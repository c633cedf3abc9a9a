/*
 * Adds a tab for each category name and, for the selected tab, fills a two-column grid of template
 * thumbnails parsed from the categories JSON. onCreateView reads the arguments, adds the tabs
 * unselected, attaches the listener and only then selects one, so the first grid is filled by the
 * listener through showCategory. Each tab change swaps in a fresh adapter over that category's
 * names and URLs. These are held in two lists filled in the same key order, so one index gives a
 * name and its URL.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.faceswap;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.CommonMethods;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.SplashActivity;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Tabs come from SplashActivity.nameOfcategories, "MoveTo" names the tab to open. Each tab shows
 * the templates of its category in CommonMethods.categoriesJson; a tap opens
 * PreSelectedImageActivity with the template's image URL and its name.
 */
public class FaceSwapFragment extends Fragment {
    public String fromFeature = "";
    public String moveTo = "";
    public TabLayout tabLayout;
    public RecyclerView grid;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.faceswap_fragment_templates, container, false);
        tabLayout = view.findViewById(R.id.tabs_main);
        grid = view.findViewById(R.id.templates_grid);
        grid.setLayoutManager(new GridLayoutManager(getContext(), 2));
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getString returns the default "" both when the key is missing and when it
            // maps to null.
            fromFeature = arguments.getString("fromFeat", "");
            moveTo = arguments.getString("MoveTo", "");
        }
        TabLayout.Tab selected = null;
        for (String name : SplashActivity.nameOfcategories) {
            TabLayout.Tab tab = tabLayout.newTab().setText(name);
            // Added without selecting. Otherwise the first tab would be selected before the
            // listener exists, and the later selectTab would only count as a reselect, leaving the
            // grid empty.
            tabLayout.addTab(tab, false);
            // Falls back to the first tab and is replaced by any tab named moveTo. With categories
            // Nature and Love and MoveTo "Love", Love is chosen; if no name matches, Nature stays
            // selected.
            if (selected == null || name.equals(moveTo)) {
                selected = tab;
            }
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public void onTabSelected(TabLayout.Tab tab) {
                showCategory(String.valueOf(tab.getText()));
            }

            public void onTabUnselected(TabLayout.Tab tab) { }

            public void onTabReselected(TabLayout.Tab tab) { }
        });
        // Null only when there are no category names; the grid then keeps no adapter.
        if (selected != null) {
            tabLayout.selectTab(selected);
        }
        return view;
    }

    final void showCategory(String category) {
        List<String> names = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        try {
            // A null or malformed JSON, or a category missing from it, ends in the catch. The grid
            // then shows whatever was collected before the failure.
            JSONObject templates = new JSONObject(CommonMethods.INSTANCE.categoriesJson).getJSONObject(category);
            for (Iterator<String> keys = templates.keys(); keys.hasNext(); ) {
                String name = keys.next();
                names.add(name);
                urls.add(templates.getString(name));
            }
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                // 180 dp turned into pixels; at density 2.75 each cell is 495 px tall.
                image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (180 * parent.getResources().getDisplayMetrics().density)));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Padding is in raw pixels, not dp.
                image.setPadding(4, 4, 4, 4);
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
                // ImageView.
                return new RecyclerView.ViewHolder(image) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ImageView image = (ImageView) holder.itemView;
                image.setContentDescription(names.get(position));
                Glide.with(image).load(urls.get(position)).placeholder(R.color.grey_300).into(image);
                // The lambda captures the bound position. A rebind sets a new listener, and the
                // lists never change within one adapter.
                image.setOnClickListener(v -> {
                    Intent intent = new Intent(v.getContext(), PreSelectedImageActivity.class);
                    intent.putExtra("selected_image_url", urls.get(position));
                    // The template name travels under the "_Filter" key next to the image URL.
                    intent.putExtra("selected_image_url_Filter", names.get(position));
                    startActivity(intent);
                });
            }

            @Override
            public int getItemCount() {
                // The count comes from the URL list, so a name without a URL is never bound.
                return urls.size();
            }
        });
    }
}
