/*
 * Builds a picture in frameContainer from the photo drawn by a SandboxView (imag2) at the bottom,
 * a frame view whose alpha follows blendSeek, optional border, stickers and text, and the
 * watermark. onCreate loads the frame and the photo, then scales the photo with fitTo after the
 * first layout pass. Each tool button fills the shared thumbnail strip through showItems, and a
 * tap applies that item at the same position. Saving hides sticker borders, captures
 * frameContainer into a bitmap and posts it to the save runnable, with or without the watermark.
 * The static instance and the reward flags carry state across ad screens and are checked in
 * onResume.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.LandscapeTextActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Landscape blend editor: the photo (imag2) under the frame, with blend opacity, frames, stickers,
 * borders, filters, text from LandscapeTextActivity, watermark removal by a rewarded ad, and save
 * to ShareFrame. Its listeners are the EditScreen$N classes. OccationEdit reuses the static helpers.
 */
public class EditScreen extends AppCompatActivity {

    /**
     * onResume reads both flags and clears them together. The clean save runs only when both are
     * true.
     */
    public static boolean rewardVideoComplete;
    public static boolean canRewarded;
    public static int transPartX;
    public static int transPartY;
    /**
     * Set in onCreate and cleared in onDestroy only if it still points at this activity. A newer
     * editor therefore keeps its reference when an older one is destroyed later.
     */
    private static EditScreen instance;

    /** Request code of the gallery pick that showDialog opens. */
    public static final int RESULT_LOAD_IMAGE = 1;
    /** The bundled frames (SplashActivity.preparData names two), stickers and filter thumbnails. */
    public static final List<String> FRAMES = Arrays.asList("aapthi_blend_1", "aapthi_blend_2");
    public static final List<String> STICKERS = Arrays.asList("sticker_1", "sticker_2", "sticker_3", "sticker_4", "sticker_5", "sticker_6");
    public static final List<String> FILTERS = new ArrayList<>();

    static {
        // Runs 0..16 inclusive, giving 17 names. Position 0 is the unfiltered photo and positions
        // 1..16 match filter's applyFilter1..16.
        for (int i = 0; i <= 16; i++) {
            FILTERS.add("filter_" + i);
        }
    }

    public View blend_layout;
    public View water_mark;
    public View frame;
    public View border_linear;
    public FrameLayout frameContainer;
    public SeekBar blendSeek;
    public LinearLayout itemsList;
    public View itemsScroll;
    public int frameType;
    public Dialog dialog_save;
    public Dialog alertDialog;
    public Dialog watermarkDialog;
    public RewardedAd mRewardedVideoAd;
    /**
     * Path of the last save, or null when savePicture failed.
     */
    public String savedImage;
    /**
     * global is the sandbox that a gallery pick replaces. It starts as imag2 and is changed by
     * showDialog and captureSandbox.
     */
    public SandboxView imag2;
    public SandboxView global;
    /**
     * The scaled photo before any filter. Every filter is applied to this bitmap, so picking
     * another filter replaces the previous one instead of stacking on it.
     */
    public Bitmap filterBitMap;
    public Typeface type_1, type_2, type_3, type_4, type_5, type_6, type_7, type_8, type_9, type_10, type_11, type_12, type_13, type_14;
    public Typeface selectedType;
    public int shadowValue;
    /**
     * Opaque white. Used by textBitmap only when the text screen returns no colour.
     */
    public int currentColor = 0xFFFFFFFF;
    /**
     * Stickers on the picture in the order they were added. A sticker leaves this list when it is
     * deleted.
     */
    public final ArrayList<StickerView> mViews = new ArrayList<>();
    /**
     * The sticker touched or added last; its border is turned off before saving.
     */
    public StickerView mCurrentView;

    public static EditScreen getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_screen);
        // Set first so static callers find this editor while the rest of setup runs.
        instance = this;
        // Fonts 0..13 of the array fill type_1..type_14 in order.
        Typeface[] fonts = LandscapeTextActivity.fonts(14);
        type_1 = fonts[0]; type_2 = fonts[1]; type_3 = fonts[2]; type_4 = fonts[3]; type_5 = fonts[4];
        type_6 = fonts[5]; type_7 = fonts[6]; type_8 = fonts[7]; type_9 = fonts[8]; type_10 = fonts[9];
        type_11 = fonts[10]; type_12 = fonts[11]; type_13 = fonts[12]; type_14 = fonts[13];
        selectedType = type_1;

        frameContainer = findViewById(R.id.editor_frame_container);
        frame = findViewById(R.id.editor_frame);
        border_linear = findViewById(R.id.border_linear);
        water_mark = findViewById(R.id.water_mark);
        blend_layout = findViewById(R.id.blend_layout);
        blendSeek = findViewById(R.id.blend_seek);
        itemsScroll = findViewById(R.id.items_scroll);
        itemsList = findViewById(R.id.items_list);

        // A missing NAME extra falls back to the first bundled frame inside loadFrame.
        frame.setBackground(loadFrame(this, getIntent().getStringExtra("NAME"), getIntent().getStringExtra("fromFea")));
        imag2 = new SandboxView(this, null, 100);
        imag2.editScreen = this;
        global = imag2;
        // Index 0 puts the photo below the frame, border, stickers and watermark.
        frameContainer.addView(imag2, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final Bitmap photo = loadPhoto();
        // The container has no size until it is laid out. Posting lets fitTo see the real width
        // and height; called too early, fitTo would return the photo unscaled.
        frameContainer.post(new Runnable() {
            @Override
            public void run() {
                if (photo != null) {
                    filterBitMap = fitTo(photo, frameContainer);
                    imag2.setBitmap(filterBitMap);
                } else {
                    new AlertDialog.Builder(EditScreen.this).setMessage(R.string.editor_no_photo)
                            .setPositiveButton(R.string.editor_select_photo, new EditScreen$23(EditScreen.this))
                            .setNegativeButton(R.string.cancel, new EditScreen$24(EditScreen.this)).show();
                }
            }
        });

        blendSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                changeOpacityofFrame();
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Applies the seek bar's starting progress before the user drags it.
        changeOpacityofFrame();
        findViewById(R.id.blend_close).setOnClickListener(new EditScreen$1(this));
        findViewById(R.id.btn_blend).setOnClickListener(new EditScreen$2(this));
        findViewById(R.id.btn_frames).setOnClickListener(new EditScreen$11(this));
        findViewById(R.id.btn_stickers).setOnClickListener(new EditScreen$12(this));
        findViewById(R.id.btn_borders).setOnClickListener(new EditScreen$13(this));
        findViewById(R.id.btn_filters).setOnClickListener(new EditScreen$14(this));
        findViewById(R.id.btn_text).setOnClickListener(new EditScreen$15(this));
        findViewById(R.id.editor_album).setOnClickListener(new EditScreen$10(this));
        findViewById(R.id.editor_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.editor_save).setOnClickListener(v -> saveClicked());
    }

    /** The photo SelectImageActivity handed over: its decoded bitmap, else the file at currentPath. */
    static Bitmap loadPhoto() {
        // A bitmap handed over in memory wins over the file. With neither present,
        // decodeScaled(null) returns null and onCreate shows the no-photo dialog.
        if (EraseImage.INSTANCE.bitmap != null) {
            return EraseImage.INSTANCE.bitmap;
        }
        return decodeScaled(CommonMethods.INSTANCE.currentPath);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The rewarded ad covers this screen; when it closes with the reward earned, save without
        // the watermark.
        if (rewardVideoComplete && canRewarded) {
            rewardVideoComplete = false;
            canRewarded = false;
            withoutMark();
        }
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public void changeOpacityofFrame() {
        // The float cast avoids integer division. For example, progress 30 of max 100 gives alpha
        // 0.3, while int division would give 0.
        frame.setAlpha(blendSeek.getProgress() / (float) blendSeek.getMax());
    }

    public void reoveStickerBorders() {
        if (mCurrentView != null) {
            // Redrawing without the border keeps it out of the saved capture.
            mCurrentView.showBorder = false;
            mCurrentView.invalidate();
        }
    }

    public void openFrames() {
        // The lambda looks up the bundled frame at the tapped position with no fromFea.
        showItems(this, itemsList, itemsScroll, FRAMES, position ->
                frame.setBackground(loadFrame(this, FRAMES.get(position), null)));
    }

    public void openStickers() {
        // Each tap adds another sticker; it does not replace the current one.
        showItems(this, itemsList, itemsScroll, STICKERS, position -> addStickerView(drawableId(this, STICKERS.get(position))));
    }

    public void openBorders() {
        // Thumbnails come from bordersShortList, but the drawable applied comes from
        // bordersShortList1 at the same position, so the two lists must stay aligned. A name
        // containing "empty" hides the border.
        showItems(this, itemsList, itemsScroll, OccationEdit.bordersShortList, position -> {
            if (OccationEdit.bordersShortList.get(position).contains("empty")) {
                border_linear.setVisibility(View.GONE);
            } else {
                border_linear.setVisibility(View.VISIBLE);
                border_linear.setBackgroundResource(drawableId(this, OccationEdit.bordersShortList1.get(position)));
            }
        });
    }

    public void openFilter() {
        showItems(this, itemsList, itemsScroll, FILTERS, position -> {
            // Nothing happens until the photo has loaded.
            if (filterBitMap != null) {
                imag2.setBitmap(filter(this, filterBitMap, position));
            }
        });
    }

    public void addStickerView(int drawableId) {
        // A null decode adds nothing.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), drawableId);
        if (bitmap != null) {
            addStickerBitmap(bitmap);
        }
    }

    /** Adds a sticker over the picture and makes it the one being edited. */
    public void addStickerBitmap(Bitmap bitmap) {
        // The callback hides the old sticker's border before recording the new one. Because
        // addSticker fires onTouched at once, the new sticker becomes current.
        addSticker(this, frameContainer, water_mark, mViews, bitmap, view -> {
            reoveStickerBorders();
            mCurrentView = view;
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 is the text screen's result. The watermark is shown again whether or not any text
        // came back.
        if (requestCode == 111) {
            // The text button hid the watermark while the text screen was open.
            water_mark.setVisibility(View.VISIBLE);
            if (resultCode == RESULT_OK && data != null) {
                addStickerBitmap(textBitmap(data, currentColor));
            }
        } else if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Bitmap picked = decodeUri(this, data.getData());
            if (picked != null && global != null) {
                filterBitMap = fitTo(picked, frameContainer);
                global.setBitmap(filterBitMap);
            }
        }
    }

    public void showDialog(SandboxView sandboxView) {
        // Repeated taps while a dialog is open do nothing. The loading dialog of
        // startRewardVideoAd is held in the same field, so it blocks this too.
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        // The target sandbox is recorded before the picker opens, so onActivityResult knows which
        // one to update.
        global = sandboxView;
        alertDialog = pickPhotoDialog(this);
    }

    public void captureSandbox(SandboxView sandboxView) {
        global = sandboxView;
    }

    void saveClicked() {
        reoveStickerBorders();
        // If the watermark is already hidden, the picture is saved clean at once. The string
        // "false" in enableWatermarkReward means saving with the mark. Otherwise the user chooses
        // in the watermark dialog.
        if (water_mark.getVisibility() != View.VISIBLE) {
            withoutMark();
        } else if ("false".equals(CloudDatabase.INSTANCE.enableWatermarkReward)) {
            withMark();
        } else {
            watermarkDialog = new Dialog(this);
            watermarkDialog.setContentView(R.layout.dialog_watermark);
            watermarkDialog.findViewById(R.id.wm_watch_ad).setOnClickListener(new EditScreen$16(this, watermarkDialog));
            watermarkDialog.findViewById(R.id.wm_keep).setOnClickListener(new EditScreen$17(this));
            watermarkDialog.findViewById(R.id.wm_close).setOnClickListener(new EditScreen$25(this, watermarkDialog));
            watermarkDialog.show();
        }
    }

    public void startRewardVideoAd() {
        // The loading message is kept in alertDialog while the rewarded ad loads.
        alertDialog = new AlertDialog.Builder(this).setMessage(R.string.editor_loading_ad).show();
        RewardedAd.load(this, CloudDatabase.INSTANCE.rewardedAllFloorId, new AdRequest.Builder().build(), new EditScreen$19(this));
    }

    public void showRewardedVideo() {
        // Shows nothing when no ad has been loaded.
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.setFullScreenContentCallback(new EditScreen$20(this));
            mRewardedVideoAd.show(this, new EditScreen$21(this));
        }
    }

    /** Saves the picture as it is, watermark included. */
    public void withMark() {
        if (watermarkDialog != null && watermarkDialog.isShowing()) {
            watermarkDialog.dismiss();
        }
        dialog_save = savingDialog(this);
        // The capture is taken now, in this call. capture returns null if the container has no
        // size yet. The posted runnable gets that bitmap on a later turn of the main loop.
        new Handler(Looper.getMainLooper()).post(new EditScreen$18(this, capture(frameContainer)));
    }

    /** Hides the watermark and saves. */
    public void withoutMark() {
        // INVISIBLE keeps the layout unchanged. view.draw skips invisible children, so the capture
        // taken on the next line leaves the watermark out.
        water_mark.setVisibility(View.INVISIBLE);
        dialog_save = savingDialog(this);
        new Handler(Looper.getMainLooper()).post(new EditScreen$22(this, capture(frameContainer)));
    }

    public boolean saveImageToSDCard(Bitmap bitmap) {
        // The folder is named after the app. A failed write leaves savedImage null and returns
        // false.
        savedImage = savePicture(this, bitmap, getString(R.string.app_name));
        return savedImage != null;
    }

    // ---- helpers shared with OccationEdit ----

    /** The text screen's result drawn as a bitmap; color is the editor's currentColor, used when none came back. */
    static Bitmap textBitmap(Intent data, int color) {
        // The font extra counts from 1 and defaults to 1. Math.max(0, font - 1) maps 1 to index 0
        // and clamps 0 or less to index 0.
        int font = data.getIntExtra(LandscapeTextActivity.EXTRA_FONT, 1);
        return renderText(data.getStringExtra(LandscapeTextActivity.EXTRA_TEXT), LandscapeTextActivity.fonts(14)[Math.max(0, font - 1)],
                data.getIntExtra(LandscapeTextActivity.EXTRA_COLOR, color), data.getIntExtra(LandscapeTextActivity.EXTRA_SHADOW, 0));
    }

    public interface ItemAction {
        void apply(int position);
    }

    /** Makes the touched sticker the editor's current one (its mCurrentView). */
    interface StickerSelect {
        void select(StickerView view);
    }

    /**
     * Adds a sticker to the container below the watermark and to views; a touch selects it through
     * select and shows its border, delete takes it out of both.
     */
    static void addSticker(Context context, FrameLayout container, View waterMark, List<StickerView> views, Bitmap bitmap, StickerSelect select) {
        final StickerView stickerView = new StickerView(context);
        stickerView.setStickerBitmap(bitmap);
        stickerView.operationListener = new StickerView.OperationListener() {
            public void onDelete() {
                views.remove(stickerView);
                container.removeView(stickerView);
            }

            public void onBringToFront(StickerView view) {
                view.bringToFront();
                // After a sticker is raised, the watermark is raised again so it stays on top.
                waterMark.bringToFront();
            }

            public void onTouched(StickerView view) {
                select.select(view);
                view.showBorder = true;
                view.invalidate();
            }
        };
        // Inserting at the watermark's index moves the watermark up one place, so the sticker is
        // drawn just beneath it. If the watermark is not a child, the index is -1 and the sticker
        // is appended at the end.
        container.addView(stickerView, container.indexOfChild(waterMark), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        views.add(stickerView);
        // Calling onTouched directly selects the new sticker and shows its border.
        stickerView.operationListener.onTouched(stickerView);
    }

    public static int drawableId(Context context, String name) {
        // Returns 0 when no drawable has that name.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /** Fills the tool strip with one thumbnail a name; a tap runs the action with its position. */
    static void showItems(Context context, LinearLayout list, View strip, List<String> names, ItemAction action) {
        // Clears the strip so it holds only the current tool's items.
        list.removeAllViews();
        // 56 dp converted to pixels; for example, density 2.0 gives 112 px squares. The 4 px
        // margins are raw pixels.
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < names.size(); i++) {
            ImageView item = new ImageView(context);
            item.setImageResource(drawableId(context, names.get(i)));
            item.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final int position = i;
            item.setOnClickListener(v -> action.apply(position));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(4, 4, 4, 4);
            list.addView(item, params);
        }
        strip.setVisibility(View.VISIBLE);
    }

    /**
     * The frame named by NAME: a downloaded file (the last URL segment under
     * "<package>/Files/<fromFea>/" or "<package>/Files/") or a bundled drawable of that name.
     */
    public static Drawable loadFrame(Context context, String name, String fromFea) {
        if (name == null) {
            name = FRAMES.get(0);
        }
        // Only the last path segment is used. For example, "a/b/frame_3.png" gives "frame_3.png".
        String[] split = name.split("/");
        String file = split[split.length - 1];
        String base = context.getPackageName() + "/Files/";
        // Tries the fromFea subfolder first, then the Files folder itself. The first file that
        // decodes is used.
        for (String path : new String[]{base + fromFea + "/" + file, base + file}) {
            File candidate = new File(CommonMethods.getStoragePath(path));
            if (candidate.exists()) {
                Bitmap bitmap = decodeFile(candidate.getAbsolutePath(), new BitmapFactory.Options());
                if (bitmap != null) {
                    return new BitmapDrawable(context.getResources(), bitmap);
                }
            }
        }
        // The name is cut at its first '.', so "frame_3.png" becomes "frame_3". If no drawable has
        // that name, the first bundled frame is used.
        int id = drawableId(context, file.contains(".") ? file.substring(0, file.indexOf('.')) : file);
        return context.getResources().getDrawable(id != 0 ? id : drawableId(context, FRAMES.get(0)));
    }

    /** Decodes a photo file at most 1280 px on its longer side. */
    public static Bitmap decodeScaled(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without decoding any pixels.
        options.inJustDecodeBounds = true;
        decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // inSampleSize doubles until the longer side divided by it is at most 1280. For a
        // 4000x3000 photo: 4000, then 2000, then 1000, so the sample size is 4. If the bounds pass
        // read nothing, the sizes are not positive and the loop is skipped.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1280) {
            options.inSampleSize *= 2;
        }
        return decodeFile(path, options);
    }

    private static Bitmap decodeFile(String path, BitmapFactory.Options options) {
        // Any failure, including a missing file, gives null. The stream is closed by
        // try-with-resources.
        try (InputStream in = new BufferedInputStream(new FileInputStream(path))) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            return null;
        }
    }

    public static Bitmap decodeUri(Context context, Uri uri) {
        // Open or read failures give null.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    /** Scales the photo to cover the view (the sandbox draws it from the view's top left). */
    public static Bitmap fitTo(Bitmap photo, View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        // Before layout the photo is returned unchanged.
        if (width <= 0 || height <= 0) {
            return photo;
        }
        // Uses the larger ratio so both sides reach at least the view's size. A 1280x960 photo in
        // a 1080x1920 view: the ratios are 0.84375 and 2.0, so it is scaled to 2560x1920.
        // Math.max(1, ...) keeps each side at least 1 px.
        float scale = Math.max(width / (float) photo.getWidth(), height / (float) photo.getHeight());
        return Bitmap.createScaledBitmap(photo, Math.max(1, Math.round(photo.getWidth() * scale)), Math.max(1, Math.round(photo.getHeight() * scale)), true);
    }

    /** Position 0 is the unfiltered photo, 1..16 are PhotoFilter.applyFilter1..16. */
    public static Bitmap filter(Context context, Bitmap source, int position) {
        // Returns the same bitmap object, not a copy.
        if (position == 0) {
            return source;
        }
        try {
            // Finds the filter method by name through reflection. Positions above 16 clamp to 16.
            // A missing method, or an exception thrown inside the filter (wrapped as
            // InvocationTargetException), returns the source unchanged.
            return (Bitmap) PhotoFilter.class.getMethod("applyFilter" + Math.min(position, 16), Context.class, Bitmap.class)
                    .invoke(new PhotoFilter(), context, source);
        } catch (ReflectiveOperationException e) {
            return source;
        }
    }

    public static Bitmap renderText(String text, Typeface typeface, int color, int shadow) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(64f);
        paint.setTypeface(typeface);
        paint.setColor(color);
        if (shadow > 0) {
            // Black shadow with radius 1, offset by the same amount to the right and down.
            paint.setShadowLayer(1f, shadow, shadow, 0xFF000000);
        }
        // Null or empty text is replaced by one space, so drawText always gets a string.
        String value = text == null || text.isEmpty() ? " " : text;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Adds 8 px of padding on each side, plus the shadow offset. For example, 200 px of text
        // with shadow 3 gives a width of 219.
        int width = (int) Math.ceil(paint.measureText(value)) + 16 + shadow;
        int height = (int) Math.ceil(metrics.bottom - metrics.top) + 16 + shadow;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // metrics.top is negative, so the baseline at 8 - top puts the tallest glyph 8 px below
        // the top edge.
        new Canvas(bitmap).drawText(value, 8, 8 - metrics.top, paint);
        return bitmap;
    }

    static AlertDialog pickPhotoDialog(AppCompatActivity activity) {
        // The only choice is the gallery. Its result returns under RESULT_LOAD_IMAGE and is
        // handled by onActivityResult.
        return new AlertDialog.Builder(activity).setTitle(R.string.editor_select_photo)
                .setItems(new CharSequence[]{activity.getString(R.string.editor_from_gallery)}, (d, which) ->
                        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), RESULT_LOAD_IMAGE))
                .show();
    }

    static Dialog savingDialog(Context context) {
        // Cannot be cancelled, so the user cannot dismiss it while a save runs.
        return new AlertDialog.Builder(context).setMessage(R.string.editor_saving).setCancelable(false).show();
    }

    /** The view as drawn, or null before it has a size. */
    public static Bitmap capture(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Writes the picture to DCIM/<folder>/<app name>N.png (an album tab's folder); null on failure. */
    public static String savePicture(Context context, Bitmap bitmap, String folderName) {
        if (bitmap == null) {
            return null;
        }
        // Below API 30 the folder is made at the external storage root; from API 30 it is made
        // inside the public DCIM directory.
        String root = Build.VERSION.SDK_INT < 30 ? Environment.getExternalStorageDirectory().toString()
                : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
        String name = context.getString(R.string.app_name);
        File folder = new File(root, folderName);
        // The result of mkdirs is not checked. If the folder is missing, opening the file fails
        // and null is returned.
        folder.mkdirs();
        int i = 0;
        File file;
        // i counts up from 0 to the first free name. If name0.png and name1.png exist, the file is
        // name2.png.
        do {
            file = new File(folder, name + i++ + ".png");
        } while (file.exists());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
