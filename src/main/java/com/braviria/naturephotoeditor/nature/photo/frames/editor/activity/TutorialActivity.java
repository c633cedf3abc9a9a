/*
 * Runs a three-page intro pager while watching connectivity. onCreate registers
 * NetworkChangeReceiver for connectivity broadcasts, and onDestroy unregisters it. The receiver
 * shows the noInternetDialog bottom sheet when the network is lost and dismisses it when the
 * network returns. SliderAdapter binds each SliderItem's image and title to a page.
 * addDotsIndicator rebuilds the dot row from sliderItems on the first layout and on each page
 * change. The next button advances one page at a time and, on the last page, opens Home and
 * finishes.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.Home;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.LocaleHelper;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.faceswap.NetworkUtils;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.widget.SliderItem;

import java.util.ArrayList;
import java.util.List;

public class TutorialActivity extends AppCompatActivity {

    public SliderAdapter sliderAdapter;
    public NetworkChangeReceiver networkChangeReceiver;
    /**
     * Single sheet shared by noInternetDialog and the receiver; it stays null until the network is
     * first lost.
     */
    public BottomSheetDialog noInternetBottomSheet;

    /**
     * Acts as a toggle: it builds and shows a new sheet when none is showing, and otherwise
     * dismisses the one that is. The receiver calls it only when no sheet is showing and the
     * activity is not finishing, so from there it always shows.
     */
    final void noInternetDialog() {
        if (isFinishing()) {
            return;
        }
        Dialog dialog = this.noInternetBottomSheet;
        if (dialog == null || !dialog.isShowing()) {
            this.noInternetBottomSheet = new BottomSheetDialog(this, 0);
            this.noInternetBottomSheet.setContentView(R.layout.no_internet_connection);
            // Not cancelable, so neither back nor an outside touch hides it; it closes through the
            // receiver on reconnect or through the dismiss branch below.
            this.noInternetBottomSheet.setCancelable(false);
            TextView yesTv = this.noInternetBottomSheet.findViewById(R.id.turn_on_mobile_data_tv);
            if (this.noInternetBottomSheet != null) {
                this.noInternetBottomSheet.show();
            }
            if (yesTv != null) {
                yesTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the system data roaming settings screen; the sheet stays up behind
                        // it.
                        Intent intent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
                        startActivity(intent);
                    }
                });
                return;
            }
            return;
        }
        // Dismisses only while the sheet's window is still attached to a parent view.
        if (this.noInternetBottomSheet.getWindow() != null && this.noInternetBottomSheet.getWindow().getDecorView().getParent() != null) {
            this.noInternetBottomSheet.dismiss();
        }
    }

    /**
     * Raw list of SliderItem, cast back in onBindViewHolder; its size sets both the dot count and
     * the last page index.
     */
    public List sliderItems;
    public ViewPager2 viewPager;
    public LinearLayout dotsLayout;
    public ImageView next;


    public class NetworkChangeReceiver extends BroadcastReceiver {

        NetworkChangeReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Each broadcast re-checks the network. The showing checks keep repeated broadcasts
            // from stacking sheets or dismissing one that is not shown.
            if (!NetworkUtils.isNetworkAvailable(context)) {
                if (!TutorialActivity.this.isFinishing() && (TutorialActivity.this.noInternetBottomSheet == null || !TutorialActivity.this.noInternetBottomSheet.isShowing())) {
                    TutorialActivity.this.noInternetDialog();
                }
            } else if (TutorialActivity.this.noInternetBottomSheet != null && TutorialActivity.this.noInternetBottomSheet.isShowing()) {
                TutorialActivity.this.noInternetBottomSheet.dismiss();
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    final void addDotsIndicator(int position) {
        this.dotsLayout.removeAllViews();
        int count = this.sliderItems.size();
        ImageView[] dots = new ImageView[count];
        for (int i = 0; i < count; i++) {
            dots[i] = new ImageView(this);
            ImageView v = dots[i];
            int res = i == position ? R.drawable.selected_dot : R.drawable.dot;
            v.setImageDrawable(getResources().getDrawable(res));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins here are in pixels, so the visible spacing changes with screen density.
            params.setMargins(8, 0, 8, 0);
            this.dotsLayout.addView(dots[i], params);
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        // Registered here and unregistered in onDestroy. The pair must stay matched, since
        // unregistering a receiver that was never registered throws.
        this.networkChangeReceiver = new NetworkChangeReceiver();
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(this.networkChangeReceiver, filter);


        dotsLayout = findViewById(R.id.dotsLayout);
        viewPager = findViewById(R.id.viewpager);
        next = findViewById(R.id.next);

        Intent intent = getIntent();
        String backMessage = "false";
        if (intent.hasExtra("language")) {
            backMessage = intent.getStringExtra("language");
        }



        // Lays content out behind the status bar, which is made transparent below, and dims the
        // system bars.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // FLAG_SECURE blocks screenshots and hides the window content in the recent apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        sliderItems = new ArrayList();
        sliderItems.add(new SliderItem(R.drawable.view1, getString(R.string.slide1), getString(R.string.des1)));
        sliderItems.add(new SliderItem(R.drawable.view2, getString(R.string.slide2), getString(R.string.des2)));
        sliderItems.add(new SliderItem(R.drawable.view3, getString(R.string.slide3), getString(R.string.des3)));
        sliderAdapter = new SliderAdapter(this, sliderItems);
        viewPager.setAdapter(sliderAdapter);
        // Waits for the first layout pass so the dots appear for the starting page; the listener
        // removes itself, so it runs only once.
        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            public void onGlobalLayout() {
                viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                addDotsIndicator(viewPager.getCurrentItem());
            }
        });
        // Redraws the dots on every page change, whether it comes from a swipe or from
        // setCurrentItem.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int i) {
                super.onPageSelected(i);
                addDotsIndicator(i);
            }
        });
        // Tapping the pager moves forward but stops on the last page; only the next button leaves
        // the screen.
        viewPager.setOnClickListener(view -> {
            int current = viewPager.getCurrentItem();
            if (current < sliderItems.size() - 1) {
                viewPager.setCurrentItem(current + 1, true);
            }
        });
        // With three items the last index is 2. From 0 or 1 this moves one page with animation; at
        // 2 it starts Home with fromSave set to the string true and finishes, so back does not
        // return here.
        next.setOnClickListener(view -> {
            int current = viewPager.getCurrentItem();
            if (current < sliderItems.size() - 1) {
                viewPager.setCurrentItem(current + 1, true);
            } else if (current == sliderItems.size() - 1) {
                Intent intent1 = new Intent(this, Home.class);
                intent1.putExtra("fromSave", "true");
                startActivity(intent1);
                finish();
            }
        });

    }

    /**
     * Holds the same list object as sliderItems and inflates R.layout.sliderlayout for every page.
     */
    public class SliderAdapter extends RecyclerView.Adapter {
        public Context context;
        public List items;

        public SliderAdapter(Context context2, List sliderItems) {
            this.items = sliderItems;
            this.context = context2;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Delegates to the one-argument createViewHolder below; viewType is ignored because
            // every page uses one layout.
            return createViewHolder(parent);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        @NonNull
        public SliderViewHolder createViewHolder(@NonNull ViewGroup parent) {
            return new SliderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sliderlayout, parent, false));
        }

        public class SliderViewHolder extends RecyclerView.ViewHolder {
            ImageView image;
            TextView title;

            public SliderViewHolder(View view) {
                super(view);
                this.image = view.findViewById(R.id.image);
                this.title = view.findViewById(R.id.title);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {
            SliderViewHolder holder = (SliderViewHolder) holder1;
            SliderItem sliderItem = (SliderItem) items.get(position);
            if (context != null) {
                // Glide loads the item's position field into the image. When context is null the
                // image load is skipped, but the title is still set.
                Glide.with(context).load(sliderItem.position).into(holder.image);
            }
            holder.title.setText(sliderItem.label);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver after super.onDestroy, matching the registration in onCreate.
        unregisterReceiver(this.networkChangeReceiver);
    }

}
