/*
 * Robolectric tests of the two frame editors, EditScreen and OccationEdit, and of their text
 * screens. They run with a plain Application and native graphics, so bitmaps hold real pixels.
 * Before each test a solid-colour 300x200 PNG is written to the cache dir, its path is put in
 * CommonMethods as both the current and the original path, and singleton fields are reset. open()
 * builds an editor with the same extras the frame lists pass. The helpers click views and list
 * items and build multi-touch events, idling the main looper after each step so posted work runs
 * before the assertions.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.LandscapeTextActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.PortraiteTextActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** The landscape (EditScreen) and portrait (OccationEdit) frame editors and their text screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorsTest {

    /**
     * Runs before every test, so each editor starts from the same photo and the same singleton
     * state.
     */
    @Before
    public void givePhoto() throws Exception {
        // As SelectImageActivity hands a gallery photo over: its path in CommonMethods.
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        // One uniform colour, so the filter test can compare a single pixel with the unfiltered
        // bitmap.
        photo.eraseColor(Color.rgb(200, 60, 40));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CommonMethods.INSTANCE.currentPath = file.getAbsolutePath();
        CommonMethods.INSTANCE.originalPath = file.getAbsolutePath();
        // These are static singleton fields that keep their values between tests, so they are
        // reset here.
        EraseImage.INSTANCE.bitmap = null;
        CloudDatabase.INSTANCE.enableWatermarkReward = null;
    }

    private static <T extends Activity> T open(Class<T> editor) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), editor)
                .putExtra("POSITION", 0).putExtra("fromFea", "blend").putExtra("NAME", "aapthi_blend_1");
        // setup() runs the activity through create, start and resume; the idle then runs the work
        // that was posted during them.
        T activity = Robolectric.buildActivity(editor, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void clickItem(OccationEdit editor, int position) {
        RecyclerView list = editor.itemsRecycler;
        // An exact 1000x100 measure and layout binds the view holders, which
        // findViewHolderForAdapterPosition needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 100);
        // The click goes to the row's R.id.image child, not to the row view.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.image).performClick();
        idle();
    }

    private static MotionEvent touch(int action, float... xy) {
        // The coordinates come in x,y pairs: (90, 70, 190, 70) gives two pointers, with ids 0 and
        // 1.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // The pointer arrays set the pointer count; meta state, buttons, device, edge flags,
        // source and flags are 0, and the precision is 1.
        return MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void bothEditorsOpenWithTheFrameAndThePhoto() {
        EditScreen landscape = open(EditScreen.class);
        assertNotNull(landscape.imag2.bitmap);
        assertNotNull(landscape.frame.getBackground());
        OccationEdit portrait = open(OccationEdit.class);
        assertNotNull(portrait.imag2.bitmap);
        assertNotNull(portrait.frame.getBackground());
        // OccationEdit keeps the portrait editor it opened in the static edsOcc field.
        assertEquals(portrait, OccationEdit.edsOcc);
    }

    @Test
    public void dragMovesAndPinchScalesThePhoto() {
        SandboxView photo = open(EditScreen.class).imag2;
        float x = photo.position.x;
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 50, 50));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 90, 70));
        // The drag from (50,50) to (90,70) must move the photo by the finger's 40 px in x.
        assertEquals(x + 40, photo.position.x, 0.01f);
        float scale = photo.scale;
        // The second pointer goes down at index 1, put in the action's pointer-index bits; the two
        // fingers start 100 px apart.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 90, 70, 190, 70));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 90, 70, 290, 70));
        // The second finger moves from 190 to 290, so the gap grows from 100 to 200 and the scale
        // must double.
        assertEquals(scale * 2, photo.scale, 0.01f);
    }

    @Test
    public void blendSeekBarSetsTheFrameOpacity() {
        EditScreen editor = open(EditScreen.class);
        click(editor, R.id.btn_blend);
        assertEquals(View.VISIBLE, editor.blend_layout.getVisibility());
        ((SeekBar) editor.findViewById(R.id.blend_seek)).setProgress(51);
        // 51 is 0.2 of 255, so the test expects the opacity to be the progress over 255.
        assertEquals(0.2f, editor.frame.getAlpha(), 0.01f);
    }

    @Test
    public void aFrameFromTheFramesListReplacesTheFrame() {
        OccationEdit editor = open(OccationEdit.class);
        Drawable before = editor.frame.getBackground();
        click(editor, R.id.btn_frames);
        clickItem(editor, 1);
        // assertNotSame checks that a new Drawable object was set, not that the picture differs.
        assertNotSame(before, editor.frame.getBackground());
    }

    @Test
    public void aStickerIsAddedOverThePicture() {
        EditScreen editor = open(EditScreen.class);
        click(editor, R.id.btn_stickers);
        ((LinearLayout) editor.findViewById(R.id.items_list)).getChildAt(0).performClick();
        assertEquals(1, editor.mViews.size());
        // A new sticker shows its border and is placed in frameContainer.
        assertTrue(editor.mViews.get(0).showBorder);
        assertEquals(editor.frameContainer, editor.mViews.get(0).getParent());
    }

    @Test
    public void aBorderAndAFilterChangeThePortraitPicture() {
        OccationEdit editor = open(OccationEdit.class);
        click(editor, R.id.btn_borders);
        // Item 2 of the borders list must make the border layout visible.
        clickItem(editor, 2);
        assertEquals(View.VISIBLE, editor.border_linear.getVisibility());
        click(editor, R.id.btn_filters);
        clickItem(editor, 1);
        int pixel = editor.global.bitmap.getPixel(5, 5);
        // The filtered bitmap must differ at (5,5) from filterBitMap, with red and green within 2
        // of each other.
        assertNotEquals(editor.filterBitMap.getPixel(5, 5), pixel);
        assertEquals(Color.red(pixel), Color.green(pixel), 2);
    }

    /** The text button opens the text screen for 111; its result lands on the editor as a sticker. */
    private static void typedTextLands(Activity editor, Class<? extends Activity> textScreen) throws Exception {
        click(editor, R.id.btn_text);
        Thread.sleep(300);
        idle();
        Intent started = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(textScreen.getName(), started.getComponent().getClassName());
        // The cast also serves PortraiteTextActivity, so that class must extend
        // LandscapeTextActivity, or this throws ClassCastException.
        LandscapeTextActivity text = (LandscapeTextActivity) Robolectric.buildActivity(textScreen, started).setup().get();
        ((EditText) text.findViewById(R.id.entered_text)).setText("Hello");
        // A text type is chosen before done, so the result carries styled text.
        click(text, R.id.type_three);
        click(text, R.id.text_done);
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        // Hands the text screen's result intent back to the editor under the request it was
        // started with.
        shadowOf(editor).receiveResult(started, Activity.RESULT_OK, shadowOf(text).getResultIntent());
    }

    @Test
    public void textTypedInTheTextScreensLandsOnBothEditors() throws Exception {
        EditScreen landscape = open(EditScreen.class);
        typedTextLands(landscape, LandscapeTextActivity.class);
        assertEquals(1, landscape.mViews.size());
        // Adding text leaves the watermark shown.
        assertEquals(View.VISIBLE, landscape.water_mark.getVisibility());
        OccationEdit portrait = open(OccationEdit.class);
        typedTextLands(portrait, PortraiteTextActivity.class);
        // The portrait editor's sticker must hold a rendered bitmap of the text.
        assertNotNull(portrait.mViews.get(0).stickerBitmap);
    }

    @Test
    public void savingWritesTheImageAndOpensShareFrame() {
        EditScreen editor = open(EditScreen.class);
        click(editor, R.id.editor_save);
        ShadowDialog.getLatestDialog().findViewById(R.id.wm_keep).performClick();
        idle();
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareFrame.class.getName(), share.getComponent().getClassName());
        // A non-empty file proves the picture was written, not only named.
        assertTrue(new File(share.getStringExtra("SAVED_IMG")).length() > 0);
        // The editor closes after it starts ShareFrame.
        assertTrue(editor.isFinishing());
    }

    @Test
    public void theRewardedAdRemovesTheWatermarkAndSaves() {
        // The watch-ad path needs a rewarded unit id in CloudDatabase.
        CloudDatabase.INSTANCE.rewardedAllFloorId = "rewarded-unit";
        OccationEdit editor = open(OccationEdit.class);
        click(editor, R.id.editor_save);
        ShadowDialog.getLatestDialog().findViewById(R.id.wm_watch_ad).performClick();
        idle();
        // The reward hides the watermark before the save, and the save then opens the share
        // screen.
        assertEquals(View.INVISIBLE, editor.water_mark.getVisibility());
        Intent share = shadowOf(editor).getNextStartedActivity();
        // Saves from the portrait editor are marked as coming from "Occasion".
        assertEquals("Occasion", share.getStringExtra("fromScreen"));
        assertTrue(new File(share.getStringExtra("SAVED_IMG")).exists());
        // The landscape editor acts on the reward when the ad's screen has closed over it.
        ActivityController<EditScreen> landscape = Robolectric.buildActivity(EditScreen.class, new Intent().putExtra("NAME", "aapthi_blend_1")).setup();
        idle();
        click(landscape.get(), R.id.editor_save);
        ShadowDialog.getLatestDialog().findViewById(R.id.wm_watch_ad).performClick();
        idle();
        landscape.pause().resume();
        idle();
        assertEquals(View.INVISIBLE, landscape.get().water_mark.getVisibility());
        assertNotNull(shadowOf(landscape.get()).getNextStartedActivity().getStringExtra("SAVED_IMG"));
    }
}
