/*
 * Fills a RecyclerView with image tiles for one occasionType. When a tile is tapped, it pushes the
 * chosen image into the editing screens held in the static fields OccationEdit.edsOcc and
 * SinglePortFrameActivity.spfa. Binding picks a source per type: a Glide load of a remote
 * thumbnail, a file saved under the app's Files folders, or a drawable resource looked up by name.
 * For types 1201 and 1202, tapping an item that is not yet on disk shows a non-cancelable dialog
 * and starts DownloadMultpleImagesFromURL. That task saves the image in the background and, after
 * a delay, closes the dialog and applies the file. Remote settings such as the effects key, frame
 * coordinates, delay and interstitial switch are read from CloudDatabase.INSTANCE.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.SinglePortFrameActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import unnamed.NativeAdHelpers;

/**
 * Keeps no selection state of its own. Every tap writes straight into the editor singletons, so
 * the screen that owns OccationEdit.edsOcc (or SinglePortFrameActivity.spfa for type 1201) has to
 * exist before a tile is tapped.
 */
public class OccasionItemAdapter extends RecyclerView.Adapter {

    /**
     * Item names or URLs, one per row. The list size is the item count and each adapter position
     * indexes it directly. Entries are only read through toString, so the element type does not
     * matter.
     */
    public final List urls;

    public final Context context;

    /**
     * Selects the layout, the bind branch and the tap action. The click listeners read this field
     * at tap time, not at bind time, so changing it alters what a tap on an already shown row
     * does, while the images drawn stay as they were bound.
     */
    public int occasionType;

    /**
     * Thumbnail URLs parallel to urls. They are read at the same position only for types 1201 and
     * 1202, so for those types this list needs at least as many entries as urls.
     */
    public final List thumbnailUrls;
    /**
     * tickCount counts finished downloads. Every tickInterval-th one may show an interstitial:
     * with the default of 3, these are the third, sixth, ninth and so on.
     */
    public int tickCount = 0, tickInterval;
    /**
     * Counts finished downloads while CloudDatabase page counting is on, wrapping back to 0 when
     * it reaches pageCountLimit. With a limit of 3, successive downloads leave it at 1, 2, 0, 1.
     */
    public int pageCount = 0;
    /**
     * The context is cast to Activity when a download dialog is inflated and again in the delayed
     * download callback, so types 1201 and 1202 need an Activity here.
     */
    public OccasionItemAdapter(Context context, List thumbnailUrls, List urls, int occasionType) {
        new ImageFilters();
        this.urls = urls;
        this.context = context;
        this.thumbnailUrls=thumbnailUrls;
        this.occasionType = occasionType;
        tickInterval= 3;

    }

    /**
     * Resolves a drawable by its resource name. Resources.getIdentifier returns 0 when no drawable
     * has that name, so a name carrying a file extension or any other mismatch yields 0 rather
     * than an exception.
     */
    public int getDrawableId(String fname) {
        return context.getResources().getIdentifier(fname, "drawable", context.getPackageName());
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object obj = urls.get(position);

        // Every item uses the same view type.
        return 3;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Default layout, replaced below for the specific occasion types.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.occasion_textures_top_items, parent, false);

        // Types 1 and 2010 share the textures layout, 1010 uses the frames layout, 3010 the filter
        // layout, and both download types 1201 and 1202 the download layout. Any other type keeps
        // the default inflated above.
        if (occasionType == 1 || occasionType == 2010) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(R.layout.occasion_textures_top_items, parent, false);
        } else if (occasionType == 1010) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(R.layout.occasion_frames_top_items, parent, false);
        } else if (occasionType == 3010) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(R.layout.occasion_filter_top_items, parent, false);
        } else if (occasionType == 1201 || occasionType == 1202) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(R.layout.occasion_backgrounds_download_items, parent, false);
        }

        // Both branches build the same holder, matching the single view type returned by
        // getItemViewType.
        switch (viewType) {

            case 3:

                return new StringViewHolder(view);

            default:

                return new StringViewHolder(view);


        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Recomputed from the position rather than taken from the holder. Because the value is
        // always 3, every row goes through the case below.
        int viewType = getItemViewType(position);
        switch (viewType) {

            case 3:

                final StringViewHolder myHolder = (StringViewHolder) holder;
                // Type 1201 items are remote. The last path segment of the full-image URL names
                // the local copy under /Files/single/, and the download icon is shown only while
                // that copy is missing.
                if (occasionType == 1201) {
                    Animation animation1 = AnimationUtils.loadAnimation(context,
                            R.anim.fade_in);

                    Object url2 = urls.get(position);
                    Object thum = thumbnailUrls.get(position);

                    String path = url2.toString();

                    String thumPath = thum.toString();

                    // Only entries containing https are drawn. Other entries leave a recycled
                    // holder showing whatever image it was last bound with, because nothing here
                    // clears it.
                    if (path.contains("https")) {
                        // For a URL ending in /abc.png, the last element of the split is abc.png.
                        // That name is appended to the package-based folder to form the path whose
                        // existence is tested.
                        String[] split = path.split("/");
                        File file3;
                        StringBuilder sb = new StringBuilder();
                        NativeAdHelpers.appendPackageName(context, sb, "/Files/single/");
                        String path1 = NativeAdHelpers.appendAndProcess(sb, split[split.length - 1]);
                        file3 = new File(path1);
                        if (!file3.exists()) {
                            ((StringViewHolder) holder).downloadIcon.setVisibility(View.VISIBLE);
                        }else {
                            ((StringViewHolder) holder).downloadIcon.setVisibility(View.GONE);
                        }


                        // Glide shows the placeholder until the thumbnail arrives. The full-size
                        // image is fetched only when the tile is tapped.
                        Glide.with(context).load(thumPath).placeholder(R.drawable.ic_image_black_24dp).into(myHolder.image);
                        myHolder.image.startAnimation(animation1);
                    }
                }

                // Same flow as type 1201, except that the local copy is looked up under
                // /Files/blend/.
                if (occasionType == 1202) {
                    Animation animation1 = AnimationUtils.loadAnimation(context,
                            R.anim.fade_in);

                    Object url2 = urls.get(position);
                    Object thum = thumbnailUrls.get(position);

                    String path = url2.toString();

                    String thumPath = thum.toString();

                    if (path.contains("https")) {
                        String[] split = path.split("/");
                        File file3;
                        StringBuilder sb = new StringBuilder();
                        NativeAdHelpers.appendPackageName(context, sb, "/Files/blend/");
                        String ap = NativeAdHelpers.appendAndProcess(sb, split[split.length-1]);
                        file3 = new File(ap);
                        if (!file3.exists()) {
                            ((StringViewHolder) holder).downloadIcon.setVisibility(View.VISIBLE);
                        }else {
                            ((StringViewHolder) holder).downloadIcon.setVisibility(View.GONE);
                        }


                        Glide.with(context).load(thumPath).placeholder(R.drawable.ic_image_black_24dp).into(myHolder.image);
                        myHolder.image.startAnimation(animation1);
                    }
                }

                // Type 1 prefers a saved copy under /Files/ for names containing aapthi_frame or
                // aapthi_blend_, falling back to the bundled drawable of the same name. All other
                // names always come from resources.
                if (occasionType == 1) {
                    Animation animation1 = AnimationUtils.loadAnimation(context,
                            R.anim.fade_in);


                    if (urls.get(position).toString().contains("aapthi_frame")) {
                        File file2;
                        StringBuilder sb = new StringBuilder();
                        NativeAdHelpers.appendPackageName(context, sb, "/Files/");
                        // The storage path is the package-based /Files/ folder plus the item name,
                        // passed through CommonMethods.getStoragePath before the existence test.
                        String path = CommonMethods.getStoragePath(sb.append(urls.get(position).toString()).toString());
                        file2 = new File(path);
                        if (file2.exists()) {
                            Glide.with(context).load(file2).into(myHolder.image);

                        } else {
                            Glide.with(context).load(getDrawableId(urls.get(position).toString())).into(myHolder.image);
                        }
                        myHolder.image.startAnimation(animation1);

                    } else if (urls.get(position).toString().contains("aapthi_blend_")) {

                        StringBuilder sb = new StringBuilder();
                        File file;
                        NativeAdHelpers.appendPackageName(context, sb, "/Files/");
                        String path = CommonMethods.getStoragePath(sb.append(urls.get(position).toString()).toString());
                        file = new File(path);
                        if (file.exists()) {

                            Glide.with(context).load(file).into(myHolder.image);
                        } else {
                            Glide.with(context).load(getDrawableId(urls.get(position).toString())).into(myHolder.image);
                        }
                        myHolder.image.startAnimation(animation1);

                    } else {
                        Glide.with(context).load(getDrawableId(urls.get(position).toString())).into(myHolder.image);
                        myHolder.image.startAnimation(animation1);
                    }
                }

                // These three types read only bundled drawables, so each item name has to match a
                // drawable resource name.
                if (occasionType == 1010 || occasionType == 2010 || occasionType == 3010) {
                    String s = urls.get(position).toString();
                    Animation animation1 = AnimationUtils.loadAnimation(context,
                            R.anim.fade_in);
                    Glide.with(context).load(getDrawableId(urls.get(position).toString())).into(myHolder.image);
                    myHolder.image.startAnimation(animation1);
                }

                // Type 1001 uses the effects key from CloudDatabase as a marker. Only names
                // containing it are drawn, from a saved file when one exists and otherwise from
                // resources.
                if (occasionType == 1001) {
                    Animation animation1 = AnimationUtils.loadAnimation(context,
                            R.anim.fade_in);

                    String key = "";
                    if (CloudDatabase.INSTANCE.effectsKey != null && !CloudDatabase.INSTANCE.effectsKey.equals("")) {
                        key = CloudDatabase.INSTANCE.effectsKey;
                    }

                    if (urls.get(position).toString().contains(key)) {
                        StringBuilder sb = new StringBuilder();
                        File file;
                        NativeAdHelpers.appendPackageName(context, sb, "/Files/");
                        String path = CommonMethods.getStoragePath(sb.append(urls.get(position).toString()).toString());
                        file = new File(path);
                        if (file.exists()) {
                            Glide.with(context).load(file).into(myHolder.image);

                        } else {
                            Glide.with(context).load(getDrawableId(urls.get(position).toString())).into(myHolder.image);
                        }
                        myHolder.image.startAnimation(animation1);


                    }
                }

                // A fresh listener is set on every bind and captures this position. It reads
                // occasionType, urls and the editor singletons only when the tile is tapped.
                myHolder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // On a 1202 tap, an existing file under /Files/blend/ becomes the editor
                        // frame background, but only if its name contains coffeef. A missing file
                        // starts a download instead.
                        if (occasionType == 1202) {
                            final String path = urls.get(position).toString();
                            String[] split = path.split("/");
                            String c = split[split.length - 1];
                            String fileName = NativeAdHelpers.appendTwoStrings(new StringBuilder(), c, "");
                            Animation animation1 = AnimationUtils.loadAnimation(context,
                                    R.anim.fade_in);
                            File file3;
                            StringBuilder sb = new StringBuilder();
                            NativeAdHelpers.appendPackageName(context, sb, "/Files/blend/");
                            String ap = NativeAdHelpers.appendAndProcess(sb, split[split.length-1]);
                            file3 = new File(ap);
                            if (file3.exists()) {
                                if (fileName.contains("coffeef")) {
                                    Drawable d = Drawable.createFromPath(file3.getAbsolutePath());
                                    OccationEdit.edsOcc.frame.setBackground(d);
                                }
                            } else {

                                // The dialog view is inflated through the Activity cast of the
                                // context. The dialog is shown before being made non-cancelable,
                                // and only the download task dismisses it.
                                View view = ((Activity) context).getLayoutInflater().inflate(R.layout.dialog_download_files, null);

                                AlertDialog alertDialog = new AlertDialog.Builder(context)
                                        .setView(view)
                                        .create();

                                alertDialog.show();
                                alertDialog.setCancelable(false);

                                if (occasionType == 1202) {
                                    // The list holds just this one URL. The task also receives the
                                    // URL, dialog, holder and position so it can hide the icon,
                                    // close the dialog and apply the file when it finishes.
                                    final ArrayList<String> image = new ArrayList<>();
                                    image.add(path);
                                    new DownloadMultpleImagesFromURL(path, alertDialog, context, myHolder, position).execute(image);

                                }
                            }
                        }

                        // A 1201 tap on an existing file whose name contains coffeef or love
                        // decodes it into a bitmap and hands it to SinglePortFrameActivity, which
                        // places it according to the position.
                        if (occasionType == 1201) {
                            final String path = urls.get(position).toString();
                            String[] split = path.split("/");
                            String c = split[split.length - 1];
                            String fileName = NativeAdHelpers.appendTwoStrings(new StringBuilder(), c, "");
                            Animation animation1 = AnimationUtils.loadAnimation(context,
                                    R.anim.fade_in);
                            File file3;
                            StringBuilder sb = new StringBuilder();
                            NativeAdHelpers.appendPackageName(context, sb, "/Files/single/");
                            String ap = NativeAdHelpers.appendAndProcess(sb, split[split.length-1]);
                            file3 = new File(ap);
                            if (file3.exists()) {

                                if (fileName.contains("coffeef") || fileName.contains("love")) {
                                    Drawable d = Drawable.createFromPath(file3.getAbsolutePath());
                                    // universalBitmap is assigned before setBitmapfromAdapter so
                                    // that call sees the new bitmap. BitmapFactory.decodeFile
                                    // returns null when the file cannot be decoded.
                                    Bitmap myBitmap = BitmapFactory.decodeFile(file3.getAbsolutePath());
                                    SinglePortFrameActivity spfa = SinglePortFrameActivity.spfa;
                                    spfa.universalBitmap = myBitmap;
                                    spfa.setBitmapfromAdapter(position);
                                }
                            } else {

                                View view = ((Activity) context).getLayoutInflater().inflate(R.layout.dialog_download_files, null);

                                AlertDialog alertDialog = new AlertDialog.Builder(context)
                                        .setView(view)
                                        .create();

                                alertDialog.show();
                                alertDialog.setCancelable(false);

                                final ArrayList<String> image = new ArrayList<>();
                                image.add(path);
                                new DownloadMultpleImagesFromURL(path, alertDialog, context, myHolder, position).execute(image);
                            }
                        }

                        // Type 1 taps set the editor frame background. Blend names use a saved
                        // file when present and the drawable of the same name otherwise.
                        if (occasionType == 1) {
                            if (urls.get(position).toString().contains("aapthi_blend_")) {

                                StringBuilder sb = new StringBuilder();
                                File f;
                                NativeAdHelpers.appendPackageName(context, sb, "/Files/");
                                String path = CommonMethods.getStoragePath(sb.append(urls.get(position).toString()).toString());
                                f = new File(path);
                                if (f.exists()) {
                                    OccationEdit.edsOcc.frame.setBackground(Drawable.createFromPath(f.getAbsolutePath()));
                                } else {
                                    int drawableId = context.getResources().getIdentifier(urls.get(position).toString(),
                                            "drawable", context.getPackageName());
                                    // Resources.getDrawable throws Resources.NotFoundException
                                    // when the id is 0, so a name with no matching drawable stops
                                    // the tap here.
                                    Drawable drawable = context.getResources().getDrawable(drawableId);
                                    OccationEdit.edsOcc.frame.setBackground(drawable);
                                }
                            } else if (urls.get(position).toString().contains("aapthi_frame")) {

                                // A frame name changes the background only when its saved file
                                // exists. The coordinate lookup below runs either way.
                                StringBuilder sb = new StringBuilder();
                                File file;
                                NativeAdHelpers.appendPackageName(context, sb, "/Files/");
                                String path = CommonMethods.getStoragePath(sb.append(urls.get(position).toString()).toString());
                                file = new File(path);
                                if (file.exists()) {
                                    Drawable drawable = Drawable.createFromPath(file.getAbsolutePath());
                                    OccationEdit.edsOcc.frame.setBackground(drawable);
                                }

                                String index = urls.get(position).toString();
                                // Takes the digits between the first e and the first dot. For
                                // aapthi_frame3.png, the first e is the last letter of frame at
                                // index 11 and the dot is at 13, so the substring is 3 and frameNo
                                // is 3.
                                int frameNo = Integer.parseInt(index.substring(index.indexOf("e") + 1, index.indexOf(".")));
                                // Each comma-separated entry is read as a label, an underscore,
                                // then x;y, because the code splits on underscore and then on
                                // semicolon.
                                String frameCoordinates = CloudDatabase.INSTANCE.frameCoordinates;
                                if (frameCoordinates != null && !frameCoordinates.equals("")) {
                                    String[] reverseFrameArray1 = frameCoordinates.split(",");
                                    // Entries are read in reverse order so the frame number indexes them directly.
                                    String[] reverseFrameArray = new String[reverseFrameArray1.length];
                                    int j = 0;
                                    for (int i = reverseFrameArray1.length - 1; i >= 0; i--) {
                                        reverseFrameArray[j++] = (reverseFrameArray1[i]);
                                    }
                                    // With coordinates a_10;20,b_30;40, the reversed array is
                                    // b_30;40 then a_10;20, so frame 1 reads x 30 and y 40.
                                    // frameNo has to lie between 1 and the number of entries.
                                    String[] split = reverseFrameArray[frameNo - 1].split("_");
                                    System.out.println(split[1]);
                                    int x = Integer.parseInt(split[1].split(";")[0]);
                                    int y = Integer.parseInt(split[1].split(";")[1]);

                                    // An x of 0 means no placement, and the editor bitmap keeps
                                    // its position. Otherwise, the bitmap is redrawn at x, y when
                                    // the editor's global view exists.
                                    if (x != 0) {
                                        if (OccationEdit.edsOcc.global != null)
                                            OccationEdit.edsOcc.global.setBitmap(OccationEdit.edsOcc.global.bitmap, x, y);
                                    }
                                }
                            } else {
                                // Other type 1 names use SplashActivity.localCordinates only when
                                // Home.fromFeatureMain equals SFRAME, indexed by list position,
                                // each entry in x;y form. In every other case, x stays 0.
                                int x = 0;
                                int y = 0;
                                if (Home.fromFeatureMain != null && Home.fromFeatureMain.equals("SFRAME")) {
                                    String position1 = SplashActivity.localCordinates[position];
                                    x = Integer.parseInt(position1.split(";")[0]);
                                    y = Integer.parseInt(position1.split(";")[1]);
                                }
                                if (x != 0) {
                                    int drawableId = context.getResources().getIdentifier(urls.get(position).toString(),
                                            "drawable", context.getPackageName());

                                    Drawable drawable = context.getResources().getDrawable(drawableId);
                                    OccationEdit.edsOcc.frame.setBackground(drawable);

                                    Bitmap bmp;

                                    // A BitmapDrawable yields its own bitmap. Any other drawable
                                    // is rendered onto a new ARGB_8888 bitmap instead.
                                    if (drawable instanceof BitmapDrawable)
                                        bmp = ((BitmapDrawable) drawable).getBitmap();
                                    else {
                                        // Empty bounds fall back to the intrinsic size, and
                                        // non-positive sizes become 1. A drawable reporting an
                                        // intrinsic width of -1 therefore still gives a 1 by 1
                                        // bitmap, which createBitmap accepts.
                                        int width = !drawable.getBounds().isEmpty() ? drawable.getBounds().width() : drawable.getIntrinsicWidth();
                                        int height = !drawable.getBounds().isEmpty() ? drawable.getBounds().height() : drawable.getIntrinsicHeight();
                                        width = width <= 0 ? 1 : width;
                                        height = height <= 0 ? 1 : height;
                                        bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                                        Canvas canvas = new Canvas(bmp);
                                        // Setting the bounds to the canvas size makes the drawable
                                        // fill the whole new bitmap.
                                        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                                        drawable.draw(canvas);
                                    }

                                    // The frame background was already set above. This step only
                                    // moves the editor's current bitmap to x, y.
                                    if (OccationEdit.edsOcc.global != null)
                                        OccationEdit.edsOcc.global.setBitmap(OccationEdit.edsOcc.global.bitmap, x, y);
                                } else {
                                    // With x of 0, only the frame background changes.
                                    int drawableId = context.getResources().getIdentifier(urls.get(position).toString(),
                                            "drawable", context.getPackageName());
                                    Drawable drawable = context.getResources().getDrawable(drawableId);
                                    OccationEdit.edsOcc.frame.setBackground(drawable);
                                }
                            }
                        }
                        // Type 1001 taps apply names containing the effects key as the frame
                        // background, saved file first and resource second. Other names do
                        // nothing.
                        if (occasionType == 1001) {
                            String key = "";
                            if (CloudDatabase.INSTANCE.effectsKey != null && !CloudDatabase.INSTANCE.effectsKey.equals("")) {
                                key = CloudDatabase.INSTANCE.effectsKey;
                            }
                            if (urls.get(position).toString().contains(key)) {
                                StringBuilder sb = new StringBuilder();
                                File file;
                                NativeAdHelpers.appendPackageName(context, sb, "/Files/");
                                String path = CommonMethods.getStoragePath(sb.append(urls.get(position).toString()).toString());
                                file = new File(path);
                                if (file.exists()) {
                                    Drawable drawable = Drawable.createFromPath(file.getAbsolutePath());
                                    OccationEdit.edsOcc.frame.setBackground(drawable);
                                } else {
                                    int drawableId = context.getResources().getIdentifier(urls.get(position).toString(),
                                            "drawable", context.getPackageName());
                                    Drawable drawable = context.getResources().getDrawable(drawableId);
                                    OccationEdit.edsOcc.frame.setBackground(drawable);
                                }
                            }
                        }


                        // Type 1010 adds the tapped drawable to the editor as a sticker,
                        // identified by its resource id.
                        if (occasionType == 1010) {
                            Drawable drawable = context.getResources().getDrawable(context.getResources().getIdentifier(urls.get(position).toString(), "drawable", context.getPackageName()));
                            int drawableId = context.getResources().getIdentifier(urls.get(position).toString(),
                                    "drawable", context.getPackageName());
                            OccationEdit.edsOcc.addStickerView(drawableId);
                        }


                        // Type 2010 reads OccationEdit.bordersShortList1 for the drawable and
                        // bordersShortList for the empty check, both by position, instead of urls.
                        // A name containing empty hides the border; anything else shows it with
                        // that drawable.
                        if (occasionType == 2010) {
                            Drawable drawable = context.getResources().getDrawable(context.getResources().getIdentifier(OccationEdit.bordersShortList1.get(position).toString(), "drawable", context.getPackageName()));
                            if (OccationEdit.bordersShortList.get(position).toString().contains("empty")) {
                                OccationEdit.edsOcc.border_linear.setVisibility(View.GONE);
                            } else {
                                OccationEdit.edsOcc.border_linear.setVisibility(View.VISIBLE);
                                OccationEdit.edsOcc.border_linear.setBackground(drawable);
                            }


                        }
                        // The position picks the filter. Position 0 restores the unfiltered
                        // filterBitMap, 1 to 15 call the matching applyFilter method, and every
                        // later position uses applyFilter16. Each result replaces the global
                        // view's bitmap, and invalidate redraws it.
                        if (occasionType == 3010) {
                            PhotoFilter photoFilter = new PhotoFilter();
                            switch (position) {
                                case 0:
                                    // Position 0 simply skips when a part is missing, while the
                                    // other cases return from onClick. Both end the tap the same
                                    // way, since nothing follows the switch.
                                    if (OccationEdit.edsOcc != null && OccationEdit.edsOcc.global != null && OccationEdit.edsOcc.filterBitMap != null && context != null) {
                                        OccationEdit.edsOcc.global.bitmap = OccationEdit.edsOcc.filterBitMap;
                                        OccationEdit.edsOcc.global.invalidate();
                                    }
                                    break;
                                case 1:
                                    if ((OccationEdit.edsOcc == null) || (OccationEdit.edsOcc.global == null) || (OccationEdit.edsOcc.filterBitMap == null) || (context == null))
                                        return;
                                    // Every filter starts from filterBitMap rather than from the
                                    // bitmap on screen, so choosing two filters in a row replaces
                                    // the first instead of stacking them.
                                    OccationEdit.edsOcc.global.bitmap = photoFilter.applyFilter1(context, OccationEdit.edsOcc.filterBitMap);
                                    OccationEdit.edsOcc.global.invalidate();
                                    break;
                                case 2:
                                    if ((OccationEdit.edsOcc == null) || (OccationEdit.edsOcc.global == null) || (OccationEdit.edsOcc.filterBitMap == null) || (context == null))
                                        return;
                                    OccationEdit.edsOcc.global.bitmap = photoFilter.applyFilter2(context, OccationEdit.edsOcc.filterBitMap);
                                    OccationEdit.edsOcc.global.invalidate();
                                    break;
                                case 3:
                                    if ((OccationEdit.edsOcc == null) || (OccationEdit.edsOcc.global == null) || (OccationEdit.edsOcc.filterBitMap == null) || (context == null))
                                        return;
                                    OccationEdit.edsOcc.global.bitmap = photoFilter.applyFilter3(context, OccationEdit.edsOcc.filterBitMap);
                                    OccationEdit.edsOcc.global.invalidate();
                                    break;
                                case 4:
                                    if ((OccationEdit.edsOcc == null) || (OccationEdit.edsOcc.global == null) || (OccationEdit.edsOcc.filterBitMap == null) || (context == null))
                                        return;
                                    OccationEdit.edsOcc.global.bitmap = photoFilter.applyFilter4(context, OccationEdit.edsOcc.filterBitMap);
                                    OccationEdit.edsOcc.global.invalidate();
                                    break;
                                case 5:
                                    if ((OccationEdit.edsOcc == null) || (OccationEdit.edsOcc.global == null) || (OccationEdit.edsOcc.filterBitMap == null) || (context == null))
                                        return;
                                    OccationEdit.edsOcc.global.bitmap = photoFilter.applyFilter5(context, OccationEdit.edsOcc.filterBitMap);
                                    OccationEdit.edsOcc.global.invalidate();
                                    break;
                                case 6:
                                    if ((OccationEdit.edsOcc == null) || (OccationEdit.edsOcc.global == null) || (OccationEdit.edsOcc.filterBitMap == null) || (context == null))
                                        return;
                                    OccationEdit.edsOcc.global.bitmap = photoFilter.applyFilter6(context, OccationEdit.edsOcc.filterBitMap);
                                    OccationEdit.edsOcc.global.invalidate();
                                    break;
                                case 7:
                                    if ((OccationEdit.edsOcc == null) || (OccationEdit.edsOcc.global == null) || (OccationEdit.edsOcc.filterBitMap == null))
                                        return;
                                    OccationEdit.edsOcc.global.bitmap = photoFilter.applyFilter7(context, OccationEdit.edsOcc.filterBitMap);
                                    OccationEdit.edsOcc.global.invalidate();
                                    break;
                                case 8:
                                    if ((OccationEdit.edsOcc == null) || (OccationEdit.edsOcc.global == null) || (OccationEdit.edsOcc.filterBitMap == null) || (context == null))
                                        return;
                                    OccationEdit.edsOcc.global.bitmap = photoFilter.applyFilter8(context, OccationEdit.edsOcc.filterBitMap);
                                    OccationEdit.edsOcc.global.invalidate();
                                    break;
                                case 9:
                                    if ((OccationEdit.edsOcc == null) || (OccationEdit.edsOcc.global == null) || (OccationEdit.edsOcc.filterBitMap == null) || (context == null))
                                        return;
                                    OccationEdit.edsOcc.global.bitmap = photoFilter.applyFilter9(context, OccationEdit.edsOcc.filterBitMap);
                                    OccationEdit.edsOcc.global.invalidate();
                                    break;
                                case 10:
                                    if ((OccationEdit.edsOcc == null) || (OccationEdit.edsOcc.global == null) || (OccationEdit.edsOcc.filterBitMap == null) || (context == null))
                                        return;
                                    OccationEdit.edsOcc.global.bitmap = photoFilter.applyFilter10(context, OccationEdit.edsOcc.filterBitMap);
                                    OccationEdit.edsOcc.global.invalidate();
                                    break;
                                case 11:
                                    if ((OccationEdit.edsOcc == null) || (OccationEdit.edsOcc.global == null) || (OccationEdit.edsOcc.filterBitMap == null) || (context == null))
                                        return;
                                    OccationEdit.edsOcc.global.bitmap = photoFilter.applyFilter11(context, OccationEdit.edsOcc.filterBitMap);
                                    OccationEdit.edsOcc.global.invalidate();
                                    break;
                                case 12:
                                    if ((OccationEdit.edsOcc == null) || (OccationEdit.edsOcc.global == null) || (OccationEdit.edsOcc.filterBitMap == null) || (context == null))
                                        return;
                                    OccationEdit.edsOcc.global.bitmap = photoFilter.applyFilter12(context, OccationEdit.edsOcc.filterBitMap);
                                    OccationEdit.edsOcc.global.invalidate();
                                    break;
                                case 13:
                                    if ((OccationEdit.edsOcc == null) || (OccationEdit.edsOcc.global == null) || (OccationEdit.edsOcc.filterBitMap == null) || (context == null))
                                        return;
                                    OccationEdit.edsOcc.global.bitmap = photoFilter.applyFilter13(context, OccationEdit.edsOcc.filterBitMap);
                                    OccationEdit.edsOcc.global.invalidate();
                                    break;
                                case 14:
                                    if ((OccationEdit.edsOcc == null) || (OccationEdit.edsOcc.global == null) || (OccationEdit.edsOcc.filterBitMap == null) || (context == null))
                                        return;
                                    OccationEdit.edsOcc.global.bitmap = photoFilter.applyFilter14(context, OccationEdit.edsOcc.filterBitMap);
                                    OccationEdit.edsOcc.global.invalidate();
                                    break;
                                case 15:
                                    if ((OccationEdit.edsOcc == null) || (OccationEdit.edsOcc.global == null) || (OccationEdit.edsOcc.filterBitMap == null) || (context == null))
                                        return;
                                    OccationEdit.edsOcc.global.bitmap = photoFilter.applyFilter15(context, OccationEdit.edsOcc.filterBitMap);
                                    OccationEdit.edsOcc.global.invalidate();
                                    break;
                                // Every position from 16 upward shares this last filter.
                                default:
                                    if ((OccationEdit.edsOcc == null) || (OccationEdit.edsOcc.global == null) || (OccationEdit.edsOcc.filterBitMap == null) || (context == null))
                                        return;
                                    OccationEdit.edsOcc.global.bitmap = photoFilter.applyFilter16(context, OccationEdit.edsOcc.filterBitMap);
                                    OccationEdit.edsOcc.global.invalidate();

                            }
                        }
                    }
                });

                break;
            default:
                break;
        }
    }

    /**
     * Holds the tile image and the download badge. downloadIcon is changed only for types 1201 and
     * 1202.
     */
    public class StringViewHolder extends RecyclerView.ViewHolder {

        public ImageView image, downloadIcon;

        public StringViewHolder(View itemView) {

            super(itemView);

            image = itemView.findViewById(R.id.image);

            downloadIcon = itemView.findViewById(R.id.download_icon);
        }
    }

    /**
     * Downloads each URL in the given list on a background thread and writes it under the folder
     * for the current type. On the main thread it then hides the badge and, after a delay, closes
     * the dialog and applies the file. One task is created per tap and executed once.
     */
    public class DownloadMultpleImagesFromURL extends AsyncTask<List<String>, Void, List<String>> {
        /**
         * The dialog is closed by hideDownloadIcon. url is kept to find the written file again.
         * holder and position identify the tapped row.
         */
        public Dialog dialog;
        public String url;
        public StringViewHolder holder;
        public int position;

        /**
         * The context argument is not stored; the task uses the adapter's own context field.
         */
        public DownloadMultpleImagesFromURL(String url, Dialog alertDialog, Context context, StringViewHolder holder, final int position) {
            dialog = alertDialog;
            this.holder = holder;
            this.position = position;
            this.url = url;
        }

        /**
         * Called from onPostExecute on the main thread. It hides the badge at once and schedules
         * everything else after waitTime milliseconds.
         */
        public void hideDownloadIcon() {
            holder.downloadIcon.setVisibility(View.GONE);
            // The delay defaults to 2000 ms. A non-null CloudDatabase.downloadDelay replaces it
            // and has to parse as an int; for example, 1500 gives a 1.5 second wait.
            int waitTime = 2000;
            if (CloudDatabase.INSTANCE.downloadDelay != null) {
                waitTime = Integer.parseInt(CloudDatabase.INSTANCE.downloadDelay);
            }
            // new Handler() attaches to the calling thread's Looper, here the main thread, so the
            // runnable can touch views and dialogs.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Once the Activity is finishing, the page counter, dialog and file steps are
                    // skipped, but the interstitial counter below still advances.
                    if (!((Activity) context).isFinishing() && dialog != null) {
                        if (CloudDatabase.INSTANCE.pageCountEnabled != null && CloudDatabase.INSTANCE.pageCountEnabled.equals("true")) {
                            ++pageCount;
                            // pageCountLimit has to parse as an int whenever counting is enabled.
                            // The counter resets to 0 on reaching the limit.
                            if (pageCount == Integer.parseInt(CloudDatabase.INSTANCE.pageCountLimit)) {
                                pageCount = 0;
                            }
                        }

                        if (dialog.isShowing()) {
                            // Dismiss the dialog
                            dialog.dismiss();
                        }

                        // Rebuilds the same local path that bind and tap use, from the last
                        // segment of the saved URL, so the file just written is found again.
                        String path = url;
                        String[] split = path.split("/");
                        String c = split[split.length - 1];
                        String fileName = NativeAdHelpers.appendTwoStrings(new StringBuilder(), c, "");
                        File file;
                        // For type 1201, the saved image goes to SinglePortFrameActivity exactly
                        // as a tap on an existing file would, under the same coffeef or love name
                        // check.
                        if (occasionType == 1201) {
                            StringBuilder sb = new StringBuilder();
                            NativeAdHelpers.appendPackageName(context, sb, "/Files/single/");
                            String ap = NativeAdHelpers.appendAndProcess(sb, split[split.length-1]);
                            file = new File(ap);
                            if (file.exists()) {

                                if (fileName.contains("coffeef") || fileName.contains("love")) {
                                    Drawable d = Drawable.createFromPath(file.getAbsolutePath());
                                    Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                    SinglePortFrameActivity spfa = SinglePortFrameActivity.spfa;
                                    spfa.universalBitmap = myBitmap;
                                    spfa.setBitmapfromAdapter(position);
                                }
                            }
                        }

                        // For type 1202, the saved file becomes the editor frame background when
                        // its name contains coffeef.
                        if (occasionType == 1202) {
                            Animation animation1 = AnimationUtils.loadAnimation(context,
                                    R.anim.fade_in);
                            File file3;
                            StringBuilder sb = new StringBuilder();
                            NativeAdHelpers.appendPackageName(context, sb, "/Files/blend/");
                            String ap = NativeAdHelpers.appendAndProcess(sb, split[split.length-1]);
                            file3 = new File(ap);
                            if (file3.exists()) {
                                if (fileName.contains("coffeef")) {
                                    Drawable d = Drawable.createFromPath(file3.getAbsolutePath());
                                    OccationEdit.edsOcc.frame.setBackground(d);
                                }
                            }
                        }
                    }

                    // tickCount advances on every finished download. With tickInterval 3, only
                    // ticks 3, 6, 9 and so on reach the check, and AppHelper shows an interstitial
                    // only when interstitialEnabled is true.
                    if (++tickCount % tickInterval == 0) {
                        if (CloudDatabase.INSTANCE.interstitialEnabled != null && CloudDatabase.INSTANCE.interstitialEnabled.equals("true")) {
                            AppHelper.showInterstitial(context);
                        }
                    }
                }
            }, waitTime);

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public List<String> doInBackground(List<String>[] params) {
            // paths collects each input URL in order and becomes the result passed to
            // onPostExecute.
            ArrayList<String> paths = new ArrayList<>();
            ArrayList<Bitmap> bitmaps = new ArrayList<>();
            // Only the first list passed to execute is read; the tap handlers pass a list
            // containing one URL.
            List<String> lists = params[0];
            if (!lists.isEmpty()) {
                for (String file_url : lists) {
                    Bitmap image = null;
                    if (file_url == null) {
                        file_url = null;
                    } else {
                        try {
                            // A failure while opening or decoding is caught and printed, leaving
                            // image null so nothing is written. BitmapFactory.decodeStream also
                            // returns null for data it cannot decode.
                            final URL url = new URL(file_url);
                            URLConnection connection = url.openConnection();
                            // A stalled read gives up after 5 s, so the dialog is closed.
                            connection.setReadTimeout(5000);
                            InputStream in = connection.getInputStream();
                            try {
                                image = BitmapFactory.decodeStream(in);
                            } finally {
                                // The stream is closed in finally, even when decoding throws.
                                in.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        String[] split = file_url.split("/");
                        File f = null;
                        // The folder depends on the type: 1201 writes under /Files/single/ and
                        // 1202 under /Files/blend/, with the path built by
                        // appendPackageNameEncoded. mkdirs creates the folder on first use.
                        if (occasionType == 1201) {
                            f = new File(NativeAdHelpers.appendPackageNameEncoded(context, new StringBuilder(), "/Files/single/"));
                        } else if (occasionType == 1202) {
                            f = new File(NativeAdHelpers.appendPackageNameEncoded(context, new StringBuilder(), "/Files/blend/"));
                        }
                        if (!f.exists()) {
                            f.mkdirs();
                        }

                        String c;
                        // Every URL, including 1201 URLs containing "/background/", keeps its last
                        // segment as the file name, matching the name checked on bind and tap.
                        if (occasionType == 1201 && file_url.contains("/background/")) {
                            c = split[split.length - 1];
                        } else {
                            c = split[split.length - 1];
                        }

                        // The full path is the folder, a separator and the file name; for example,
                        // folder/abc.png for a URL ending in abc.png.
                        String path = NativeAdHelpers.appendTwoStrings(new StringBuilder().append(f.getPath()), File.separator, c);
                        FileOutputStream out = null;

                        f = new File(path);
                        // Skip writing when the download failed, so no empty file is left behind.
                        if (image != null) {
                            try {
                                out = new FileOutputStream(f);
                                // PNG is lossless, so compress ignores the quality value 90. The
                                // file holds PNG data whatever extension the URL's name carries.
                                image.compress(Bitmap.CompressFormat.PNG, 90, out);
                                out.flush();
                                out.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // Closing again here releases the stream even when compress or
                                // flush threw before the first close. Closing an already closed
                                // FileOutputStream has no effect.
                                if (out != null) {
                                    try {
                                        out.close();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                    // Each URL is added whether or not its download succeeded, so the result lists
                    // what was attempted, not what was saved.
                    paths.add(file_url);
                }
            }
            return paths;
        }

        @Override
        public void onPostExecute(List<String> image) {
            // onPostExecute runs on the main thread, which is why the view changes and the delayed
            // handler live in hideDownloadIcon rather than in doInBackground.
            hideDownloadIcon();
        }
    }


}
