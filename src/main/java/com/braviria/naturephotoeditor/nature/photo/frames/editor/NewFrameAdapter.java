/*
 * Binds each NewFrameBean by the form of its name. A name containing the save-folder string is a
 * saved picture, a name containing "https" is a remote frame, and any other name is a drawable
 * resource. Bind-time listeners are separate classes ($1–$4) that call back into openFrame or
 * showRewardedAd. The download path runs openFrame (loading dialog, optional native ad), then
 * DownloadMultpleImagesFromURL, and dismissLoading closes the dialog. localFile gives the stored
 * path for the lock-badge check, and getImageFile gives the same path with its folders created.
 * Unlock state lives in static fields, so every instance shares it.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.NativeAdHelpers;

/**
 * Frame grid of one category page (BlendFragPage). Each cell is a NewFrameBean; remote frames are
 * downloaded on tap (after the free count, behind the shared rewarded ad) and then open
 * SelectImageActivity, bundled ones open the editor; saved pictures get share and delete.
 */
public class NewFrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so the value is shared by every adapter instance and carries over from one category
     * page to the next.
     */
    public static boolean rewardEarned;
    public static boolean rewardEarnedOnce;
    public Context context;
    public String fromFeature;
    /**
     * Starts at 0 and is overwritten on each bind of a remote cell only while reward mode is
     * "true".
     */
    public int freeCount;
    public List frameList;
    public NewFrameBean lastFrameBean;
    public NativeAd nativeAd;
    /**
     * Holds the dialog from the latest openFrame call; dismissLoading closes only that one.
     */
    public Dialog loadingDialog;

    public NewFrameAdapter(Context context, String fromFeature, List frameList) {
        this.context = context;
        this.fromFeature = fromFeature;
        this.frameList = frameList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewFrameAdapter$StringViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_frame, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        NewFrameAdapter$StringViewHolder holder = (NewFrameAdapter$StringViewHolder) viewHolder;
        NewFrameBean frameBean = (NewFrameBean) frameList.get(position);
        String url = frameBean.name;
        // Holders are recycled, so a reused cell must not keep a previous row's overlay, badge or
        // menu icon.
        holder.overlay.setVisibility(View.GONE);
        holder.badge.setVisibility(View.GONE);
        holder.menuIcon.setVisibility(View.GONE);
        // Checked before the "https" test, so a saved picture whose path also contains "https" is
        // still treated as saved.
        if (url.contains(context.getString(R.string.images_saveDir))) {
            // A saved picture: tap shares it, the menu icon deletes it.
            Glide.with(context).load(url).into(holder.thumbnail);
            holder.menuIcon.setVisibility(View.VISIBLE);
            holder.thumbnail.setOnClickListener(new NewFrameAdapter$3(this, url));
            holder.menuIcon.setOnClickListener(new NewFrameAdapter$4(this, url, position));
            return;
        }
        if (url.contains("https")) {
            Glide.with(context).load(frameBean.thumbnail).placeholder(R.drawable.placeholder).into(holder.thumbnail);
            // The lock badge follows the unlock rule of $1/$2: beyond freeCount in reward mode.
            String rewardMode = CloudDatabase.INSTANCE.rewardMode;
            if (CloudDatabase.INSTANCE.freeLimit != null && rewardMode != null && rewardMode.equals("true")) {
                // Parsed again on every bind. A freeLimit that is not an integer throws
                // NumberFormatException.
                freeCount = Integer.parseInt(CloudDatabase.INSTANCE.freeLimit);
            }
            // With freeCount 3, positions 0 to 3 stay free and position 4 onward shows the badge.
            // A frame already downloaded never shows it.
            if (!localFile(this, url).exists() && rewardMode != null && rewardMode.equals("true") && position > freeCount) {
                holder.badge.setVisibility(View.VISIBLE);
            }
        } else {
            // The name is looked up as a drawable in this package; getIdentifier returns 0 when no
            // such resource exists.
            Glide.with(context).load(context.getResources().getIdentifier(url, "drawable", context.getPackageName())).into(holder.thumbnail);
        }
        // Saved pictures returned earlier, so only remote and bundled cells reach these listeners.
        // Both capture the position from bind time.
        holder.thumbnail.setOnClickListener(new NewFrameAdapter$1(this, url, frameBean.subCategory, position, holder, frameBean));
        holder.badge.setOnClickListener(new NewFrameAdapter$2(this, position, url, holder, frameBean));
    }

    @Override
    public int getItemCount() {
        return frameList.size();
    }

    /**
     * Shows the loading dialog (with a native ad when nativeAdInDownload is "true") and downloads
     * the frame; DownloadMultpleImagesFromURL then opens SelectImageActivity.
     */
    public void openFrame(String url, NewFrameAdapter$StringViewHolder holder, int position, NewFrameBean frameBean) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_frame_loading, null);
        CloudDatabase db = CloudDatabase.INSTANCE;
        // The native ad loads only when the flag is exactly "true" and a unit id is set. Otherwise
        // the ad container is hidden.
        if (db.nativeAdInDownload != null && db.nativeAdInDownload.equals("true") && db.nativeAdUnitId != null && !db.nativeAdUnitId.equals("")) {
            AdLoader adLoader = new AdLoader.Builder(context, db.nativeAdUnitId).forNativeAd(new NewFrameAdapter$7(this, view)).withAdListener(new NewFrameAdapter$8(this, view)).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            view.findViewById(R.id.frame_ad_new).setVisibility(View.GONE);
        }
        // Each call makes a new dialog and replaces the reference, so an older one can no longer
        // be reached by dismissLoading.
        loadingDialog = new Dialog(context);
        loadingDialog.setContentView(view);
        // Not cancelable, so it stays up until dismissLoading closes it.
        loadingDialog.setCancelable(false);
        // The cast requires the context to be an Activity. A finishing activity cannot show a
        // dialog, so the download goes ahead without one.
        if (!((Activity) context).isFinishing()) {
            loadingDialog.show();
        }
        holder.overlay.setVisibility(View.VISIBLE);
        List<String> urls = new ArrayList<>();
        urls.add(url);
        // The download task takes a List array, so the single URL is wrapped in a one-element list
        // inside one-element array.
        new NewFrameAdapter$DownloadMultpleImagesFromURL(this, loadingDialog, context, holder, frameBean, position).execute(new List[]{urls});
    }

    /**
     * Shows the shared rewarded ad of the splash screen; $6 opens the frame once it is dismissed.
     * With no ad loaded the frame opens at once.
     */
    public static void showRewardedAd(NewFrameAdapter adapter, String url, NewFrameAdapter$StringViewHolder holder, int position, NewFrameBean frameBean) {
        SplashActivity splash = SplashActivity.sObj;
        // The ad comes from the splash screen's static instance. A missing splash or a missing ad
        // both lead to the immediate open below.
        RewardedAd rewardedAd = splash != null ? splash.mRewardedAdAll : null;
        if (rewardedAd == null) {
            adapter.openFrame(url, holder, position, frameBean);
            return;
        }
        // The callback is set before show(), so it is in place when the ad is dismissed.
        rewardedAd.setFullScreenContentCallback(new NewFrameAdapter$6(adapter, "all", url, holder, position, frameBean));
        rewardedAd.show((Activity) adapter.context, new NewFrameAdapter$5(adapter));
    }

    /** The file a frame URL downloads to: getStoragePath("<package>/Files/<feature>/<name>"). */
    public static File getImageFile(NewFrameAdapter adapter, String url) {
        File file = localFile(adapter, url);
        // localFile only builds the path; the folders are created here, before anything is
        // written.
        file.getParentFile().mkdirs();
        return file;
    }

    static File localFile(NewFrameAdapter adapter, String url) {
        String[] parts = url.split("/");
        StringBuilder builder = new StringBuilder();
        // The file name is the last '/' segment of the URL, placed under the fromFeature folder;
        // NativeAdHelpers builds the rest of the path string.
        NativeAdHelpers.appendPackageName(adapter.context, builder, "/Files/");
        builder.append(adapter.fromFeature);
        builder.append("/");
        return new File(NativeAdHelpers.appendAndProcess(builder, parts[parts.length - 1]));
    }

    public void dismissLoading() {
        // The null and isShowing checks let this run before any openFrame call or more than once.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** After a download the cell no longer needs its lock badge. */
    public void updateThumbnail(ImageView thumbnail) {
        // Rebinds every row, so onBindViewHolder checks file existence again and hides the lock
        // badge of a frame now stored.
        notifyDataSetChanged();
    }
}
