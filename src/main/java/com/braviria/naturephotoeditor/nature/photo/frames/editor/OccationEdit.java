/*
 * Runs the portrait editing screen. onCreate loads fonts, sets the chosen frame as the background
 * of the editor frame view, and inserts an OccasionSandboxView holding the photo as the first
 * child of the frame container; it then wires each toolbar button to a listener. The tool buttons
 * fill one horizontal RecyclerView with an OccasionItemAdapter, and a type code picks frames,
 * stickers, borders or filters. Stickers and text bitmaps are added through EditScreen.addSticker
 * and tracked in mViews, with mCurrentView as the selected one. Saving hides that sticker's
 * border, then saves at once, saves with the watermark, or first offers a rewarded ad, depending
 * on the watermark's visibility and a remote flag.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.LandscapeTextActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Portrait ("occasion") editor, the twin of EditScreen: its tool lists go through
 * OccasionItemAdapter, which reaches this screen as edsOcc. Text comes from PortraiteTextActivity.
 */
public class OccationEdit extends AppCompatActivity {

    /**
     * Static handle to the live screen. onCreate sets it, and onDestroy clears it only while it
     * still points to this instance, so an older screen being torn down cannot wipe a newer
     * screen's handle.
     */
    public static OccationEdit edsOcc;
    /**
     * Shared reward state. withoutMark resets both flags to false before it saves.
     */
    public static boolean rewardVideoComplete;
    public static boolean canRewarded;
    /** Border thumbnails (the "empty" entry hides the border) and the borders they stand for. */
    public static List<String> bordersShortList = Arrays.asList("border_empty", "border_1", "border_2", "border_3", "border_4", "border_5");
    public static List<String> bordersShortList1 = Arrays.asList("border_empty", "border_1", "border_2", "border_3", "border_4", "border_5");

    public View blend_layout;
    public View water_mark;
    public View frame;
    public View border_linear;
    public FrameLayout frameContainer;
    public RecyclerView itemsRecycler;
    public Dialog dialog_save;
    public Dialog alertDialog;
    public Dialog watermarkDialog;
    public RewardedAd mRewardedVideoAd;
    public String savedImage;
    public OccasionSandboxView imag2;
    public OccasionSandboxView global;
    public Bitmap filterBitMap;
    /**
     * Filled in order from the fourteen entries of LandscapeTextActivity.fonts(14), so type_1 is
     * fonts[0] and type_14 is fonts[13]. selectedType starts as type_1.
     */
    public Typeface type_1, type_2, type_3, type_4, type_5, type_6, type_7, type_8, type_9, type_10, type_11, type_12, type_13, type_14;
    public Typeface selectedType;
    public int shadowValue;
    /**
     * Opaque white in ARGB. It is handed to EditScreen.textBitmap when a text result arrives.
     */
    public int currentColor = 0xFFFFFFFF;
    /**
     * Every sticker and text view added through addStickerBitmap. mCurrentView is the one whose
     * border the selection callback shows and that save hides.
     */
    public final ArrayList<StickerView> mViews = new ArrayList<>();
    public StickerView mCurrentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_screen);
        edsOcc = this;
        // The array must hold at least 14 entries, because indexes 0 to 13 are read below.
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
        itemsRecycler = findViewById(R.id.items_recycler);
        itemsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // The frame drawable is chosen by the intent's NAME and fromFea extras.
        frame.setBackground(EditScreen.loadFrame(this, getIntent().getStringExtra("NAME"), getIntent().getStringExtra("fromFea")));
        // imag2 is also the starting value of global. global is the view that receives a photo
        // picked from the gallery, and showDialog may point it elsewhere.
        imag2 = new OccasionSandboxView(this, null, 100);
        imag2.editor = this;
        global = imag2;
        // Index 0 makes the sandbox the first child, so children added later, such as stickers,
        // draw above the photo.
        frameContainer.addView(imag2, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final Bitmap photo = EditScreen.loadPhoto();
        // Deferred until after layout, so frameContainer has its measured size when fitTo scales
        // the photo to it. Before layout its width and height would still be zero.
        frameContainer.post(new Runnable() {
            @Override
            public void run() {
                if (photo != null) {
                    filterBitMap = EditScreen.fitTo(photo, frameContainer);
                    imag2.bitmap = filterBitMap;
                    imag2.invalidate();
                } else {
                    // With no photo, the user is asked to pick one or to cancel. The two listeners
                    // carry out those choices.
                    new AlertDialog.Builder(OccationEdit.this).setMessage(R.string.editor_no_photo)
                            .setPositiveButton(R.string.editor_select_photo, new OccationEdit$22(OccationEdit.this))
                            .setNegativeButton(R.string.cancel, new OccationEdit$23(OccationEdit.this)).show();
                }
            }
        });

        SeekBar blendSeek = findViewById(R.id.blend_seek);
        blendSeek.setOnSeekBarChangeListener(new OccationEdit$3(this));
        // Applies the slider's starting progress, so the frame's alpha matches the slider before
        // the first drag.
        changeOPacity(blendSeek.getProgress());
        findViewById(R.id.blend_close).setOnClickListener(v -> blend_layout.setVisibility(View.GONE));
        findViewById(R.id.btn_blend).setOnClickListener(new OccationEdit$2(this));
        findViewById(R.id.btn_frames).setOnClickListener(new OccationEdit$10(this));
        findViewById(R.id.btn_stickers).setOnClickListener(new OccationEdit$11(this));
        findViewById(R.id.btn_borders).setOnClickListener(new OccationEdit$12(this));
        findViewById(R.id.btn_filters).setOnClickListener(new OccationEdit$13(this));
        findViewById(R.id.btn_text).setOnClickListener(new OccationEdit$14(this));
        findViewById(R.id.editor_back).setOnClickListener(new OccationEdit$1(this));
        findViewById(R.id.editor_save).setOnClickListener(v -> saveClicked());
        findViewById(R.id.editor_album).setOnClickListener(v -> startActivity(new Intent(this, AlbumActivity.class)));
    }

    @Override
    protected void onDestroy() {
        if (edsOcc == this) {
            edsOcc = null;
        }
        super.onDestroy();
    }

    /**
     * Maps progress to alpha with 255 as fully opaque. For example, 51 gives 0.2 and 128 gives
     * about 0.5.
     */
    public void changeOPacity(int progress) {
        frame.setAlpha(progress / 255f);
    }

    /**
     * Only the selection border is hidden; mCurrentView stays selected. saveClicked calls this
     * first so the border is not in the saved image.
     */
    public void reoveStickerBorders() {
        if (mCurrentView != null) {
            mCurrentView.showBorder = false;
            mCurrentView.invalidate();
        }
    }

    /**
     * The same list is passed as both of the adapter's lists. The type code tells the adapter what
     * to do with a tap: 1 for frames, 1010 for stickers, 2010 for borders and 3010 for filters, as
     * the methods below pass.
     */
    private void openList(List<String> names, int type) {
        itemsRecycler.setAdapter(new OccasionItemAdapter(this, names, names, type));
        itemsRecycler.setVisibility(View.VISIBLE);
    }

    public void openFrames() {
        openList(EditScreen.FRAMES, 1);
    }

    public void openStickers() {
        openList(EditScreen.STICKERS, 1010);
    }

    public void openBorders() {
        openList(bordersShortList, 2010);
    }

    public void openFilter() {
        openList(EditScreen.FILTERS, 3010);
    }

    public void addStickerView(int drawableId) {
        // decodeResource gives null for a resource it cannot decode, and then no sticker is added.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), drawableId);
        if (bitmap != null) {
            addStickerBitmap(bitmap);
        }
    }

    public void addStickerBitmap(Bitmap bitmap) {
        // Called when a sticker is selected: the previous selection loses its border before the
        // new view becomes mCurrentView.
        EditScreen.addSticker(this, frameContainer, water_mark, mViews, bitmap, view -> {
            reoveStickerBorders();
            mCurrentView = view;
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 111 is the text screen. The watermark is made visible again whether or not text
        // came back, but a sticker is added only on RESULT_OK with data.
        if (requestCode == 111) {
            water_mark.setVisibility(View.VISIBLE);
            if (resultCode == RESULT_OK && data != null) {
                addStickerBitmap(EditScreen.textBitmap(data, currentColor));
            }
        } else if (requestCode == EditScreen.RESULT_LOAD_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Bitmap picked = EditScreen.decodeUri(this, data.getData());
            // The picked image goes to global, the sandbox chosen by the last showDialog call,
            // which is imag2 by default. It is fitted to the container in the same way as the
            // first photo.
            if (picked != null && global != null) {
                filterBitMap = EditScreen.fitTo(picked, frameContainer);
                global.bitmap = filterBitMap;
                global.invalidate();
            }
        }
    }

    /**
     * Repeat calls are ignored while the dialog is already showing. Otherwise the given sandbox is
     * recorded as the target for the next gallery result.
     */
    public void showDialog(OccasionSandboxView sandboxView) {
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        global = sandboxView;
        alertDialog = EditScreen.pickPhotoDialog(this);
    }

    void saveClicked() {
        reoveStickerBorders();
        if (water_mark.getVisibility() != View.VISIBLE) {
            withoutMark();
        } else if ("false".equals(CloudDatabase.INSTANCE.enableWatermarkReward)) {
            withMark();
        } else {
            watermarkDialog = new Dialog(this);
            watermarkDialog.setContentView(R.layout.dialog_watermark);
            watermarkDialog.findViewById(R.id.wm_watch_ad).setOnClickListener(new OccationEdit$15(this, watermarkDialog));
            watermarkDialog.findViewById(R.id.wm_keep).setOnClickListener(new OccationEdit$16(this));
            watermarkDialog.findViewById(R.id.wm_close).setOnClickListener(new OccationEdit$24(this, watermarkDialog));
            watermarkDialog.show();
        }
    }

    public void startRewardVideoAd() {
        // The loading dialog is kept in alertDialog, so showDialog ignores calls while it is
        // showing. The ad is loaded with the remote unit id, and the load callback receives the
        // result.
        alertDialog = new AlertDialog.Builder(this).setMessage(R.string.editor_loading_ad).show();
        RewardedAd.load(this, CloudDatabase.INSTANCE.rewardedAllFloorId, new AdRequest.Builder().build(), new OccationEdit$18(this));
    }

    public void showRewardedVideo() {
        // Does nothing until an ad has been loaded into mRewardedVideoAd.
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.setFullScreenContentCallback(new OccationEdit$19(this));
            mRewardedVideoAd.show(this, new OccationEdit$20(this));
        }
    }

    public void withMark() {
        if (watermarkDialog != null && watermarkDialog.isShowing()) {
            watermarkDialog.dismiss();
        }
        dialog_save = EditScreen.savingDialog(this);
        // The capture is taken now, as the argument, with the watermark still visible. Only the
        // work on the captured bitmap is posted to run after the current message.
        new Handler(Looper.getMainLooper()).post(new OccationEdit$17(this, EditScreen.capture(frameContainer)));
    }

    /** The reward was earned: hide the watermark and save. */
    public void withoutMark() {
        rewardVideoComplete = false;
        canRewarded = false;
        // INVISIBLE hides the watermark but keeps its space, so the layout does not shift before
        // the capture on the next lines.
        water_mark.setVisibility(View.INVISIBLE);
        dialog_save = EditScreen.savingDialog(this);
        new Handler(Looper.getMainLooper()).post(new OccationEdit$21(this, EditScreen.capture(frameContainer)));
    }

    public boolean saveImageToSDCard(Bitmap bitmap) {
        // Success is judged only by savePicture returning a path. The album name passed is the app
        // name followed by " occasion".
        savedImage = EditScreen.savePicture(this, bitmap, getString(R.string.app_name) + " occasion");
        return savedImage != null;
    }
}
