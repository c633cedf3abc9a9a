/*
 * Backs a RecyclerView grid of frames, cartoons or album images that mixes image rows with native
 * ad rows in one list. Each String item is a remote URL, a local file path or a drawable resource
 * name. onBindViewHolder uses substrings of that item to choose how to load it and which of the
 * download, share and delete buttons to show. Download asks for confirmation, then shows a
 * non-cancelable dialog that may hold a native ad, saves the fetched bitmap as a PNG under a Files
 * folder path built by NativeAdHelpers, and closes the dialog after a delay. Delete records the
 * row index in currentPosition and registers this adapter with Datastore, so updatePosition
 * removes that index and refreshes the list.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.faceswap.SaveActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.interfaces.UpdatePosition;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.utils.Datastore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Random;

import unnamed.NativeAdHelpers;

/**
 * Also serves as the UpdatePosition receiver, so deletions done elsewhere can call back into
 * updatePosition through the Datastore slot.
 */
public class MyAlbumAdapter extends RecyclerView.Adapter implements UpdatePosition {
    /**
     * View type id for NativeAd items; it must differ from 404 (String rows) and 1 (any other
     * item) so getItemViewType keeps the three apart.
     */
    private static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 10519;

    /**
     * Index that updatePosition removes from items; the delete dialog sets it from the row's bound
     * position just before the removal can happen.
     */
    public int currentPosition;
    /**
     * Starts at 0 and is overwritten each time an https row containing one of the keywords is
     * bound, so it holds the value from the last such row bound.
     */
    public int layoutType = 0;
    /**
     * Raw list that mixes String items and NativeAd objects; the order of items is the display
     * order.
     */
    public final List items;
    public final Context context;
    /**
     * Selects the row layout in onCreateViewHolder and the screen opened by image and share
     * clicks.
     */
    public String screenType = "";
    /**
     * Latest ad loaded for the download dialog; a newly loaded ad destroys the one held here
     * before taking its place.
     */
    public NativeAd nativeAd;

    public MyAlbumAdapter(Context mContext, String screenType, List mlist) {
        this.context = mContext;
        // Registers this adapter in the shared Datastore slot as soon as it is built, so a later
        // adapter replaces it there.
        Datastore.getOurRemote().setUpPosition(this);
        this.items = mlist;

        this.screenType = screenType;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Items that are neither String nor NativeAd get type 1; they then take the default branch
        // in binding, which casts the item to String.
        Object recyclerViewItem = items.get(position);
        if (recyclerViewItem instanceof String) {
            // Return the content type ID that uniquely identifies the View.
            return 404 ;
        } else if (recyclerViewItem instanceof NativeAd) {
            return UNIFIED_NATIVE_AD_VIEW_TYPE;
        }
        return 1 ;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = null;
        RecyclerView.ViewHolder holder = null;
        // Both non-ad types, 404 and 1, fall into the default branch, so only screenType decides
        // their layout.
        switch (viewType) {

            case UNIFIED_NATIVE_AD_VIEW_TYPE: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ad_unified_list, parent, false);
                holder = new UnifiedNativeAdViewHolder(view);
                break;
            }
            default: {
                // Only "Occasion", "Cartoon" and "Album" inflate a layout; all three use
                // StringViewHolder, so each layout must hold the four view ids it looks up.
                if (screenType.equals("Occasion")) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
                    holder = new StringViewHolder(view);

                } else if (screenType.equals("Cartoon")) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cartoon_gridlist, parent, false);
                    holder = new StringViewHolder(view);
                } else if (screenType.equals("Album")) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.album_gridlist, parent, false);
                    holder = new StringViewHolder(view);
                }
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Recomputed from the item rather than read from the holder; the two agree because the
        // holder was made for this same type.
        int viewType = getItemViewType(position);
        RequestBuilder requestBuilder;
        switch (viewType) {

            case UNIFIED_NATIVE_AD_VIEW_TYPE:
                // The ad view comes from the ad_unified_list layout inflated in onCreateViewHolder
                // for this type.
                NativeAd nativeAd = (NativeAd) items.get(position);
                populateNativeAd(nativeAd, ((UnifiedNativeAdViewHolder) holder).adView);

                break;
            default: {
                // Non-ad rows must hold Strings, since the item is cast to String below.
                StringViewHolder stringViewHolder = (StringViewHolder) holder;
                String imageUri = (String) items.get(position);
                String drawable = (String) items.get(position);
                String pathwithLod = items.get(position).toString();
                // Loaded on every bind and started at the end of binding, so each rebind plays the
                // click animation again.
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.image_click_animation);
                if (pathwithLod.contains("promo_")) {
                    stringViewHolder.downloadButton.setVisibility(View.GONE);
                    requestBuilder=Glide.with(context).load(pathwithLod).placeholder(R.drawable.border_background);
                    requestBuilder.into(stringViewHolder.imageView);

                }else if (pathwithLod.contains("https")) {
                    String[] splittedString = pathwithLod.split("/");

                    StringBuilder pathBuilder = new StringBuilder();
                    NativeAdHelpers.appendPackageName(context, pathBuilder, "/Files/");
                    String path = NativeAdHelpers.appendAndProcess(pathBuilder, splittedString[splittedString.length - 1]);
                    File file = new File(path);
                    if (!file.exists()) {
                        stringViewHolder.downloadButton.setVisibility(View.VISIBLE);
                    } else {
                        stringViewHolder.downloadButton.setVisibility(View.GONE);

                    }
                    // The placeholder depends on the static flag set by Home, not on screenType.
                    if (Home.fromFeatureMain.equals("OCCASION"))
                        Glide.with(context).load(pathwithLod).placeholder(2131231243).into(stringViewHolder.imageView);
                    else
                        Glide.with(context).load(pathwithLod).placeholder(R.drawable.border_background).into(stringViewHolder.imageView);
                    // The first keyword found wins, so a URL with both "single" and "double" sets
                    // layoutType to 1; a URL with none leaves the previous value in place.
                    if (pathwithLod.contains("single")) {
                        layoutType = 1;
                    } else if (pathwithLod.contains("double")) {
                        layoutType = 2;
                    } else if (pathwithLod.contains("triple")) {
                        layoutType = 3;
                    } else if (pathwithLod.contains("greetings")) {
                        layoutType = 4;
                    }
                } else if (pathwithLod.contains("Cartoon")) {
                    stringViewHolder.downloadButton.setVisibility(View.GONE);
                    Glide.with(context).load(pathwithLod).into(stringViewHolder.imageView);
                    stringViewHolder.shareButton.setVisibility(View.VISIBLE);
                    stringViewHolder.deleteButton.setVisibility(View.VISIBLE);
                } else {

                    stringViewHolder.downloadButton.setVisibility(View.GONE);
                    // The item is treated as a drawable resource name in this package;
                    // getIdentifier returns 0 when no such drawable exists.
                    requestBuilder = Glide.with(context).load(context.getResources().getIdentifier(items.get(position).toString(), "drawable", context.getPackageName()));
                    requestBuilder.into(stringViewHolder.imageView);

                }

                // Runs after the branch chain whatever branch matched, so any item containing the
                // folder name is reloaded from its path and gets share and delete buttons.
                if (pathwithLod.contains(context.getString(R.string.folder_name))) {

                    Glide.with(context).load(pathwithLod).into(stringViewHolder.imageView);
                    stringViewHolder.shareButton.setVisibility(View.VISIBLE);
                    stringViewHolder.deleteButton.setVisibility(View.VISIBLE);
                }

                stringViewHolder.imageView.startAnimation(animation);
                // Cartoon items open SaveActivity; every other screenType opens ShareFrame with
                // the same extras used by the share button.
                stringViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (screenType.equals("Cartoon")) {
                            context.startActivity(new Intent(context, SaveActivity.class).putExtra("SAVED_IMG", pathwithLod).putExtra("fromGallery", "true"));
                        } else {
                            context.startActivity(new Intent(context, ShareFrame.class).putExtra("fromScreen", screenType).putExtra("SAVED_IMG", pathwithLod).putExtra("fromGallery", "true"));
                        }
                    }
                });

                stringViewHolder.downloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirmation dialog, built with the platform AlertDialog; the download
                        // starts only from its positive button.
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setCancelable(false);
                        builder.setMessage(R.string.download_msg);
                        builder.setTitle(R.string.string_Hint);

                        builder.setPositiveButton(R.string.btn_yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int which) {

                                // Layout that holds the ad placeholder; the same view becomes the
                                // progress dialog's content below, so an ad that arrives after the
                                // dialog shows still appears in it. The context must be an
                                // Activity for this cast.
                                View view = ((Activity) context).getLayoutInflater().inflate(R.layout.layout_ad, null);

                                // The ad is requested only when the remote flag is the string
                                // "true" and the ad id is not empty; otherwise the dialog shows
                                // the placeholder layout alone.
                                if (CloudDatabase.instance.nativeAdEnabled != null&&CloudDatabase.instance.nativeAdEnabled.equals("true")&& CloudDatabase.instance != null && CloudDatabase.instance.nativeAdId != null && !CloudDatabase.instance.nativeAdId.equals("")) {
                                    AdLoader.Builder builder = new AdLoader.Builder(context, CloudDatabase.instance.nativeAdId);
                                    builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                                        @Override
                                        public void onNativeAdLoaded(NativeAd nativeAd) {
                                            // Show the ad.
                                            if (((Activity) context).isFinishing() || ((Activity) context).isChangingConfigurations()) {
                                                nativeAd.destroy();
                                                return;
                                            }

                                            if (MyAlbumAdapter.this.nativeAd != null) {
                                                MyAlbumAdapter.this.nativeAd.destroy();
                                            }
                                            MyAlbumAdapter.this.nativeAd = nativeAd;
                                            // Fills the placeholder with a small ad view, clearing
                                            // its content and background first so the ad replaces
                                            // the default look.
                                            FrameLayout frameLayout = view.findViewById(R.id.fl_adplaceholder);
                                            NativeAdView adView = (NativeAdView) ((Activity) context).getLayoutInflater().inflate(R.layout.small_ad_unified, null);
                                            populateNativeAd(nativeAd, adView);
                                            frameLayout.removeAllViews();
                                            frameLayout.setBackgroundResource(0);
                                            frameLayout.addView(adView);
                                        }

                                    });

                                    // Video ads start muted.
                                    VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

                                    NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

                                    builder.withNativeAdOptions(adOptions);

                                    AdLoader adLoader = builder.withAdListener(new AdListener() {
                                        @Override
                                        public void onAdFailedToLoad(LoadAdError loadAdError) {

                                        }
                                    }).build();

                                    // The request is sent through the helper; results arrive later
                                    // on the listeners set above.
                                    NativeAdHelpers.loadAdWithDefaultRequest(adLoader);
                                }


                                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
                                builder.setView(view);
                                // The dialog is shown before the image is fetched. Because it
                                // cannot be cancelled, it is closed by the delayed runnable
                                // after a successful save, or at once if the load or save fails.
                                final androidx.appcompat.app.AlertDialog dialog = builder.create();

                                dialog.show();
                                // Set after show so the progress dialog cannot be dismissed by the
                                // user; only the code paths below close it.
                                dialog.setCancelable(false);

                                // Fetches the full bitmap from the row's URL and hands it to
                                // saveBitmap on success.
                                Glide.with(context)
                                        .asBitmap()
                                        .load(pathwithLod)
                                        .into(new CustomTarget<Bitmap>() {
                                            // Nothing to release here, since the bitmap is used
                                            // only inside saveBitmap.
                                            @Override
                                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                            }

                                            @Override
                                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                // Closes the progress dialog when the fetch fails,
                                                // leaving the download button visible for a retry.
                                                dialog.dismiss();
                                            }

                                            @Override
                                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                saveBitmap(resource);


                                            }

                                            private void saveBitmap(@NonNull Bitmap bitmap) {
                                                // Uses the same last URL segment as the existence
                                                // check in binding, so two URLs ending in the same
                                                // file name write the same file.
                                                String[] splittedString = pathwithLod.split("/");
                                                File fileWithinMyDir;
                                                // Creates the target folder and any missing parents
                                                // before the first save.
                                                fileWithinMyDir = new File(NativeAdHelpers.appendPackageNameEncoded(context, new StringBuilder(), "/Files/"));
                                                if (!fileWithinMyDir.exists()) {
                                                    fileWithinMyDir.mkdirs();
                                                }
                                                if (layoutType == 2)
                                                    layoutType = 2;
                                                else if (layoutType == 3)
                                                    layoutType = 3;
                                                else if (layoutType == 4)
                                                    layoutType = 4;
                                                String path = NativeAdHelpers.appendTwoStrings(new StringBuilder().append(fileWithinMyDir.getPath()), File.separator, splittedString[splittedString.length - 1]);
                                                File file = new File(path);
                                                try {
                                                    FileOutputStream fOut = new FileOutputStream(file);
                                                    // Written as PNG, a lossless format, so Android
                                                    // ignores the quality value 90.
                                                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, fOut);
                                                    fOut.close();
                                                } catch (FileNotFoundException e) {
                                                    System.out.println(e.getMessage());
                                                    dialog.dismiss();
                                                    return;
                                                } catch (IOException ioe) {

                                                    System.out.println(ioe.getMessage());
                                                    dialog.dismiss();
                                                    return;
                                                }
                                                // Hidden only after a successful write, matching the
                                                // file check that binding does.
                                                stringViewHolder.downloadButton.setVisibility(View.GONE);
                                                // The dialog stays up for 2000 ms unless a remote
                                                // value is set; for example a value of "500" closes
                                                // it after half a second. The value must parse as an
                                                // int.
                                                int delay = 2000;
                                                if(CloudDatabase.instance.delayMillis!=null){
                                                    delay = Integer.parseInt(CloudDatabase.instance.delayMillis);
                                                }

                                                // The handler uses the current thread's looper;
                                                // Glide calls onResourceReady on the main thread, so
                                                // the runnable runs there too.
                                                new Handler().postDelayed(new Runnable() {
                                                    public void run() {
                                                        // This method will be executed once the timer is over
                                                        dialog.dismiss();
                                                        // Plays the scale-in on the row's image once the
                                                        // dialog closes.
                                                        animateView(stringViewHolder.imageView);
                                                        if(CloudDatabase.instance.interstitialEnabled!=null&&CloudDatabase.instance.interstitialEnabled.equals("true")){
                                                            // The interstitial shows only when the remote flag
                                                            // is the string "true".
                                                            AppHelper.showInterstitial(context);

                                                        }
                                                    }
                                                }, delay);
                                            }
                                        });
                            }
                        });
                        // Cancel only closes the confirmation dialog; nothing is fetched.
                        builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        android.app.AlertDialog alert11 = builder.create();
                        alert11.show();
                    }
                });

                stringViewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (screenType.equals("Cartoon")) {
                            context.startActivity(new Intent(context, SaveActivity.class).putExtra("SAVED_IMG", pathwithLod).putExtra("fromGallery", "true"));
                        } else {
                            startShareActivity(pathwithLod);
                        }
                    }
                });

                stringViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                                context);
                        // Setting Dialog Title
                        alertDialog.setCancelable(false);
                        // Confirmation dialog for removing the image from the album; it cannot be
                        // dismissed by tapping outside.
                        alertDialog.setTitle("Confirm Delete...");
                        // Setting Dialog Message
                        alertDialog
                                .setMessage("Are you sure you want delete the image form album");
                        // Setting Icon to Dialog
                        alertDialog.setIcon(R.drawable.images);

                        // On pressing YES button
                        alertDialog.setPositiveButton("YES",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // This adapter takes the shared slot, with the row's
                                        // position, before the delete can call updatePosition. The
                                        // slot otherwise holds the adapter built last, which may
                                        // be another tab's.
                                        currentPosition = position;
                                        Datastore.getOurRemote().setUpPosition(MyAlbumAdapter.this);

                                        boolean deleted = false;
                                        // The bound path is used as a file path, so deletion
                                        // applies to local items.
                                        File file_delete = new File(pathwithLod);
                                        // On API 30 and above the file is not deleted here; the
                                        // scan resolves the path to a content Uri, and the
                                        // registered deletemyImage handler does the delete.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                            MediaScannerConnection.scanFile(context, new String[]{pathwithLod}, null, new MediaScannerConnection.OnScanCompletedListener() {

                                                public void onScanCompleted(String path, Uri uri) {
                                                    // A null Uri means the scan could not resolve the
                                                    // path, and then nothing is deleted.
                                                    if (uri != null) {
                                                        uri.getPath();
                                                        if (Datastore.getOurRemote().getDelgalleryImage() != null) {
                                                            Datastore.getOurRemote().getDelgalleryImage().deletemyImage(uri);
                                                        }

                                                    }
                                                }
                                            });
                                        } else if (file_delete.exists()) {
                                            // delete returns false when the file cannot be
                                            // removed, and then the list keeps the row.
                                            deleted = file_delete.delete();


                                            if (deleted) {
                                                System.out.println("file Deleted :" + pathwithLod);
                                                // The removal goes through updatePosition, which
                                                // removes currentPosition, the same index set from
                                                // this row above.
                                                updatePosition(position);
                                            } else
                                                System.out.println("file not Deleted :" + pathwithLod);


                                        }


                                    }
                                });
                        // on pressing cancel button
                        alertDialog.setNegativeButton("NO",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                });
                        if (context != null)
                            // Showing Alert Message
                            alertDialog.show();
                    }
                });
            }
        }
    }

    public final void animateView(View view) {
        // Scales from nothing to full size in both axes around the view's center.
        ScaleAnimation fade_in = new ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        // Duration is random from 0 to 500 ms inclusive; nextInt(501) never returns 501.
        fade_in.setDuration(new Random().nextInt(500 + 1));
        view.startAnimation(fade_in);
    }

    /**
     * Holds the image and the three action buttons that each of the three non-ad layouts provides.
     */
    public class StringViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView downloadButton;
        public ImageView shareButton;
        public ImageView deleteButton;

        public StringViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            downloadButton = itemView.findViewById(R.id.dl_Button);
            shareButton = itemView.findViewById(R.id.imageShare_Button);
            deleteButton = itemView.findViewById(R.id.btn_delete);

        }
    }

    /**
     * AsyncTask with a progress dialog and a bitmap field.
     */
    public class imageDownload extends AsyncTask<String, Void, Bitmap> {
        public ProgressDialog progressDialog;
        public Bitmap bitmap;

        @Override
        public void onPreExecute() {

        }

        @Override
        public Bitmap doInBackground(String... string_url) {
            URL url;
            try {

                String path = string_url[0];
                url = new URL(path);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return bitmap;
            } catch (IOException e) {
                e.printStackTrace();
                return bitmap;
            }

            return bitmap;
        }

        /**
         * The null check lets onPostExecute run safely when no progress dialog was ever assigned.
         */
        public void dismissProgress() {
            if (progressDialog != null) progressDialog.dismiss();
        }

        @Override
        public void onPostExecute(Bitmap result) {
            dismissProgress();
        }
    }

    /**
     * Static so that both list binding and the download dialog's small ad view can use it; the ad
     * view must contain the asset ids looked up here.
     */
    public static void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
        // Registers the media, headline, body and call-to-action views with the ad view before any
        // asset is bound.
        NativeAdHelpers.assignMediaAndViews(adView, (MediaView) adView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
        NativeAdHelpers.assignAssetViews(adView, 2131361877, 2131361884, 2131361885, 2131361886);

        // The helper chain binds headline and media and returns the body; a null body hides the
        // body view.
        if (NativeAdHelpers.setMediaAndGetBody(nativeAd, NativeAdHelpers.bindHeadlineGetMedia(nativeAd, (TextView) NativeAdHelpers.assignAdvertiserReturnHeadline(adView, 2131361876), adView)) == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            ((TextView) NativeAdHelpers.setBodyViewVisibility(adView, View.GONE)).setText(nativeAd.getBody());
        }

        // Each optional asset is hidden when the ad does not provide it; call to action, star
        // rating and advertiser use INVISIBLE so they still take up their space, while the others
        // use GONE.
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((Button) NativeAdHelpers.setCallToActionViewVisibility(adView, View.VISIBLE)).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            NativeAdHelpers.bindIconView(nativeAd, (ImageView) adView.getIconView(), adView, View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            ((TextView) NativeAdHelpers.setPriceViewVisibility(adView, View.GONE)).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            ((TextView) NativeAdHelpers.setStoreViewVisibility(adView, View.GONE)).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            NativeAdHelpers.bindStarRating(nativeAd, (RatingBar) adView.getStarRatingView(), adView, View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            NativeAdHelpers.bindAdvertiser(nativeAd, (TextView) adView.getAdvertiserView(), adView, View.VISIBLE);
        }

        // Binds the ad to the ad view and returns the controller for the ad's media content.
        VideoController vc = NativeAdHelpers.bindMediaController(adView, nativeAd);

        // Lifecycle callbacks are attached only when the media holds video.
        if (vc.hasVideoContent()) {

            // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
            // VideoController will call methods on this object when events occur in the video
            // lifecycle.
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    @Override
    public void updatePosition(int position) {
        items.remove(currentPosition);
        // The refresh is posted to the main looper so callers on any thread can use this method;
        // the removal itself happens at once on the caller's thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A full refresh rebinds the visible rows, so the positions captured in their
                // click listeners match the shortened list.
                notifyDataSetChanged();

            }
        });
        // Closes the screen once the last item is gone; the context must be an Activity.
        if (items.size() == 0) if (context != null) ((Activity) context).finish();
    }

    /**
     * Opens ShareFrame with the same extras as an image click on a non-Cartoon screen.
     */
    private void startShareActivity(String pathwithLod) {
        context.startActivity(new Intent(context, ShareFrame.class).putExtra("fromScreen", screenType).putExtra("SAVED_IMG", pathwithLod).putExtra("fromGallery", "true"));

    }


}
