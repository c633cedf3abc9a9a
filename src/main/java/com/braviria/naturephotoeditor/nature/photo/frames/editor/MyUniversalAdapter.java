/*
 * RecyclerView adapter over a mixed list. String items are frame images (remote URLs, promo URLs,
 * drawable names or saved-image paths), and NativeAd items are ad rows. onBindViewHolder decides
 * how each string loads and whether its download badge shows, then wires the row handlers $1 to
 * $4. Those handlers lead into showDownloadDialog and the chain $5, $5$1, $5$1$1. The Files path
 * built from a URL's last segment is the shared key behind the badge, the tap action and the saved
 * file. Several handlers cast context to Activity.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.File;
import java.util.List;
import java.util.Random;

public class MyUniversalAdapter extends RecyclerView.Adapter {
    /**
     * "OCCASION" switches the layout, the placeholder and the editor that $1 opens. The field is
     * compared with equals, so it must not be null.
     */
    public String category;
    /**
     * Elements are Strings or NativeAd objects, and any other type gets view type 1. $10 removes
     * entries from this list, so the list must support remove.
     */
    public final List items;
    public final Context context;

    /**
     * Set from URL keywords during binding, so the last bound https row decides the value. It
     * stays 0 until such a row has a keyword, and $5$1 reads it back.
     */
    public int spanCount = 0;
    /**
     * The download-dialog ad held by $7, which destroys it when a newer ad replaces it.
     */
    public NativeAd nativeAd;

    public MyUniversalAdapter(Context context, String category, List list) {
        this.context = context;
        this.items = list;
        this.category = category;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // 10519 is the view type of native ad rows
        if (i != 10519) {
            // Every non-ad view type, both 404 for strings and 1 for other objects, gets a string
            // row holder.
            if (this.category.equals("OCCASION")) {
                return new MyUniversalAdapter$StringViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_layout__occassion, viewGroup, false));
            }
            return new MyUniversalAdapter$StringViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_layout, viewGroup, false));
        }
        // Ad rows inflate ad_unified and are filled in onBindViewHolder through populateNativeAd,
        // using the holder's adView.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_unified, viewGroup, false);
        return new UnifiedNativeAdViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The view type is recomputed from the item here, not read from the holder. Type-1 objects
        // are bound as rows, using toString() as their URL.
        if (getItemViewType(i) != 10519) {
            MyUniversalAdapter$StringViewHolder stringViewHolder = (MyUniversalAdapter$StringViewHolder) viewHolder;
            String url = this.items.get(i).toString();
            Animation loadAnimation = AnimationUtils.loadAnimation(this.context, R.anim.shake);
            // Promo images never show the badge; a tap on them opens a link in $1.
            if (url.contains("promo_")) {
                stringViewHolder.badgeView.setVisibility(View.GONE);
                Glide.with(this.context).load(url).placeholder(R.drawable.placeholder).into(stringViewHolder.imageView);
            } else if (url.contains("https")) {
                // The local path is getStoragePath(package name + "/Files/" + the last URL segment), e.g.
                // ".../x/a_single.png" gives "<package>/Files/a_single.png". It must match the
                // path $1 checks and $5$1 writes, or the badge and the click action disagree.
                String[] split = url.split("/");
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(context.getPackageName());
                stringBuilder.append("/Files/");
                stringBuilder.append(split[split.length - 1]);
                String str = CommonMethods.getStoragePath(stringBuilder.toString());
                // A visible badge means no local copy exists yet, and tapping it goes to $2.
                if (!new File(str).exists()) {
                    stringViewHolder.badgeView.setVisibility(View.VISIBLE);

                } else {
                    stringViewHolder.badgeView.setVisibility(View.GONE);
                }
                if (this.category.equals("OCCASION")) {
                    Glide.with(this.context).load(url).placeholder(R.drawable.occasionplaceholder).into(stringViewHolder.imageView);
                } else {
                    Glide.with(this.context).load(url).placeholder(R.drawable.placeholder).into(stringViewHolder.imageView);
                }
                // Order matters: a URL containing both "single" and "double" gives 1, because
                // "single" is checked first. A URL with none of the keywords leaves spanCount
                // unchanged.
                if (url.contains("single")) {
                    spanCount = 1;
                } else if (url.contains("double")) {
                    spanCount = 2;
                } else if (url.contains("triple")) {
                    spanCount = 3;
                } else if (url.contains("greetings")) {
                    spanCount = 4;
                }

            } else {
                // Other strings are looked up as drawable names. getIdentifier returns 0 for a
                // name with no matching resource.
                stringViewHolder.badgeView.setVisibility(View.GONE);
                Context context = this.context;
                Glide.with(context).load(Integer.valueOf(context.getResources().getIdentifier(this.items.get(i).toString(), "drawable", this.context.getPackageName()))).into(stringViewHolder.imageView);
            }
            // Saved images first pass through a branch above, then are reloaded from their path.
            // Glide cancels the earlier request on the same ImageView, so this load wins.
            if (url.contains(context.getString(R.string.images_saveDir))) {
                Glide.with(context)
                        .load(url)
                        .into(stringViewHolder.imageView);
                stringViewHolder.shareButton.setVisibility(View.VISIBLE);
                stringViewHolder.deleteButton.setVisibility(View.VISIBLE);
            }
            stringViewHolder.imageView.startAnimation(loadAnimation);
            // Listeners are recreated on every bind, so each one captures the current url and
            // position i.
            stringViewHolder.imageView.setOnClickListener(new MyUniversalAdapter$1(this, url, stringViewHolder, i));
            stringViewHolder.badgeView.setOnClickListener(new MyUniversalAdapter$2(this, url, stringViewHolder, i));
            stringViewHolder.shareButton.setOnClickListener(new MyUniversalAdapter$3(this, url));
            stringViewHolder.deleteButton.setOnClickListener(new MyUniversalAdapter$4(this, url, i));
        } else {
            populateNativeAd((NativeAd) this.items.get(i), ((UnifiedNativeAdViewHolder) viewHolder).adView);
        }
    }

    /**
     * Shared by the row tap in $1 and the badge in $2. It builds the non-cancelable prompt whose
     * OK starts the download in $5 with the same url, holder and position.
     */
    public static void showDownloadDialog(MyUniversalAdapter adapter, String url, MyUniversalAdapter$StringViewHolder holder, int pos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setCancelable(false);
        builder.setMessage(R.string.download_message);
        builder.setTitle(R.string.dowloading_title);
        builder.setPositiveButton(R.string.ok, new MyUniversalAdapter$5(adapter, url, holder, pos));
        builder.setNegativeButton(R.string.cancel, new MyUniversalAdapter$6(adapter));
        builder.create().show();

    }

    /**
     * Strings map to 404, NativeAd objects to 10519 and anything else to 1; the rest of the
     * adapter treats only 10519 specially.
     */
    @Override
    public int getItemViewType(int i) {
        Object obj = this.items.get(i);
        if (obj instanceof String) {
            return 404;
        }
        return obj instanceof NativeAd ? 10519 : 1;
    }

    /**
     * Registers each asset view with the NativeAdView and fills it from the ad, then attaches the
     * ad. The layout must contain all nine ids, because every view is dereferenced.
     */
    public static void populateNativeAd(NativeAd nativeAd, NativeAdView nativeAdView) {
        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        nativeAdView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        if (nativeAd.getBody() == null) {
            nativeAdView.getBodyView().setVisibility(View.GONE);
        } else {
            nativeAdView.getBodyView().setVisibility(View.GONE);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        }
        // A missing call to action keeps its space (INVISIBLE), while a missing icon is removed
        // from layout (GONE).
        if (nativeAd.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);

        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            nativeAdView.getPriceView().setVisibility(View.GONE);
        } else {
            nativeAdView.getPriceView().setVisibility(View.GONE);
            ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            nativeAdView.getStoreView().setVisibility(View.GONE);
        } else {
            nativeAdView.getStoreView().setVisibility(View.GONE);
            ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
        }
        // A missing rating or advertiser keeps its space (INVISIBLE), like the call to action.
        if (nativeAd.getStarRating() == null) {
            nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // The ad is attached only after every asset view is filled.
        nativeAdView.setNativeAd(nativeAd);
        VideoController videoController = nativeAd.getMediaContent().getVideoController();
        // Video callbacks are set only when the media actually has video content.
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new MyUniversalAdapter$12());
        }
    }

    @Override
    public int getItemCount() {
        // The count includes ad rows, since ads live in the same list as images.
        return this.items.size();
    }

    public final void zoomIn(View view) {
        // Scales from 0 to full size on both axes around the view's centre: type 1 is
        // Animation.RELATIVE_TO_SELF, with pivot 0.5.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
        // nextInt(501) gives 0 to 500, so the duration is 0 to 500 ms. A 0 ms run shows the view
        // at full size immediately.
        scaleAnimation.setDuration((long) (new Random().nextInt(501) + 0));
        view.startAnimation(scaleAnimation);
    }
}
