/*
 * Runs the frame editor end to end with native graphics. openSelectImage writes a synthetic frame
 * where the frame browser stores downloads, then starts SelectImageActivity with the extras the
 * browser passes. A gallery pick or camera result makes that activity start a frame screen, and
 * start() builds it from the recorded intent. Photos are solid red or green and frames solid blue
 * with a transparent part, so assertPixel can tell from one output pixel whether frame or photo is
 * drawn there. setUp clears static state that would otherwise carry from one test to the next.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.BlendFrames;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.DoubleFrameActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.LandacepEditframesActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.SelectImageActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.SingleFrameActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.SinglePortFrameActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.views.PhotoLayout;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.widget.BlendBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import replacement.ReplacementServer;

/**
 * Photos into single and double frames. Frames are files where the frame
 * browser downloads them; their right half (landscape) or lower half (portrait) is see-through,
 * so the photo drawn under the frame shows there.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-mdpi")
public class PhotoFramesTest {
    /**
     * The last path segment of NAME matches the file openSelectImage writes into the frame folder.
     */
    static final String NAME = "https://frames.example/single/trending/aapthi_frame3.png";
    /**
     * Opaque ARGB colours, compared as hex strings in assertPixel.
     */
    static final int RED = Color.RED, GREEN = Color.GREEN, BLUE = Color.BLUE;
    Application app;

    @Before
    public void setUp() throws Exception {
        // Robolectric builds a fresh application for each test, so the field is reset here.
        app = RuntimeEnvironment.getApplication();
        // FileProvider's roots cover the camera file; those an earlier test cached are dropped.
        ShareMixTest.clearFileProviderRoots();
        // BlendList is static; entries added by one test would otherwise still be in the category
        // list of the next.
        SplashActivity.BlendList.clear();
        app.getSharedPreferences("N_Photo_Frames", 0).edit().putBoolean("isDoublePop", true).apply();
    }

    @Test
    public void galleryPickLandsInLandscapeFrame() throws Exception {
        SelectImageActivity select = openSelectImage("SINGLE", "land");
        select.findViewById(R.id.chooseImage).performClick();
        Intent pick = shadowOf(select).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(select).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(RED))));

        // The single landscape frame is 854x480 and see-through right of x 427. (650, 300) falls
        // in the see-through half and must show the red photo, while (100, 240) is on the opaque
        // blue frame.
        SingleFrameActivity single = (SingleFrameActivity) start(shadowOf(select).getNextStartedActivity());
        assertPixel(RED, single.mPhotoLayout, 650, 300);
        assertPixel(BLUE, single.mPhotoLayout, 100, 240);
    }

    @Test
    public void cameraResultLandsInPortraitFrame() throws Exception {
        // The permission grant and a registered handler let the camera button get past its checks
        // and start the capture intent.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        canHandle(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        SelectImageActivity select = openSelectImage("SINGLE", "portrait");
        select.findViewById(R.id.takePicture).performClick();
        Intent capture = shadowOf(select).getNextStartedActivityForResult().intent;
        // The capture intent carries an output URI, so the photo arrives in a file and the result
        // intent can be null.
        assertNotNull(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The camera app writes into the file whose path was kept before it started.
        writePng(solid(300, 400, RED), new File(select.photoData.getUriPath()));
        shadowOf(select).receiveResult(capture, Activity.RESULT_OK, null);

        SinglePortFrameActivity port = (SinglePortFrameActivity) start(shadowOf(select).getNextStartedActivity());
        // The portrait frame is 480x854 and see-through below y 427, so (240, 600) shows the photo
        // and (240, 100) the frame.
        assertPixel(RED, port.mPhotoLayout, 240, 600);
        assertPixel(BLUE, port.mPhotoLayout, 240, 100);
    }

    @Test
    public void portraitFrameStripListsTheServedFramesAndSwapsTheFrame() throws Exception {
        // The config as the app loads it, and the single frames' categories as the frame browser lists them.
        ReplacementServer.start();
        StartPathTest.launch();
        Robolectric.buildActivity(BlendFrames.class, new Intent(app, BlendFrames.class).putExtra("FROM_FEATURE", "SINGLE")).setup();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        canHandle(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        SelectImageActivity select = openSelectImage("SINGLE", "portrait");
        select.findViewById(R.id.takePicture).performClick();
        Intent capture = shadowOf(select).getNextStartedActivityForResult().intent;
        writePng(solid(300, 400, RED), new File(select.photoData.getUriPath()));
        shadowOf(select).receiveResult(capture, Activity.RESULT_OK, null);
        SinglePortFrameActivity port = (SinglePortFrameActivity) start(shadowOf(select).getNextStartedActivity());
        PhotoLayout before = port.mPhotoLayout;

        // Opens the strip of frames that can replace the current one.
        port.findViewById(R.id.ll_frames).performClick();
        RecyclerView strip = port.findViewById(R.id.edit_recycle);
        // The portrait categories of the single frames: coffee and romantic, 14 each.
        assertEquals(28, strip.getAdapter().getItemCount());
        // A RecyclerView creates view holders only after measure and layout; without them,
        // findViewHolderForAdapterPosition(0) returns null.
        strip.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 2000, 200);
        strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
        // Polls up to 250 times (about 5 s of real sleep) until the activity swaps in a new
        // PhotoLayout; the real sleep lets background threads progress, which idling the looper
        // alone does not.
        for (int i = 0; i < 250 && port.mPhotoLayout == before; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNotSame(before, port.mPhotoLayout);
        // The frame now is the served placeholder for the strip's first frame.
        assertEquals(240, port.universalBitmap.getWidth());
    }

    @Test
    public void doubleFrameTakesSecondPhotoFromSlotTap() throws Exception {
        // For DOUBLE, openSelectImage makes the frame see-through from (0, 0), fully transparent,
        // so both photos show wherever they are placed.
        SelectImageActivity select = openSelectImage("DOUBLE", "land");
        select.findViewById(R.id.chooseImage).performClick();
        Intent pick = shadowOf(select).getNextStartedActivityForResult().intent;
        shadowOf(select).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(RED))));
        // Mountain frame 0 places the first photo at x -169 and the second at x 359.
        DoubleFrameActivity dfa = (DoubleFrameActivity) start(shadowOf(select).getNextStartedActivity());

        // A tap in the second photo's area opens the photo source dialog; tap itself checks that
        // it shows.
        tap(dfa.mPhotoLayout, 700, 240);
        // Registered before the dialog's gallery button is clicked, so the pick intent resolves
        // and is started for a result.
        canHandle(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        ShadowDialog.getLatestDialog().findViewById(R.id.lnr_gallery).performClick();
        Intent pick2 = shadowOf(dfa).getNextStartedActivityForResult().intent;
        shadowOf(dfa).receiveResult(pick2, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(GREEN))));
        // The first photo covers the left side at x 200 and the second the right side at x 700.
        assertPixel(RED, dfa.mPhotoLayout, 200, 240);
        assertPixel(GREEN, dfa.mPhotoLayout, 700, 240);
    }

    @Test
    public void switchingFrameKeepsPhoto() throws Exception {
        // One landscape category, so the category list has an entry at position 0 whose first
        // frame is mountainf_1.
        SplashActivity.BlendList.add(new BlendBean("Mountain", "mountain", "1", "land", "mountainf_"));
        CloudDatabase.INSTANCE.mainFramePath = "https://frames.example/";
        CloudDatabase.INSTANCE.thumbFramePath = "https://frames.example/thumbs/";
        // The frame is stored beforehand, green with a see-through right half, so choosing it
        // needs no download.
        writePng(frame(854, 480, GREEN, 427, 0), frameFile("mountainf_1.png"));
        SingleFrameActivity single = singleFrameWithRedPhoto();

        single.findViewById(R.id.frames_txt).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = single.findViewById(R.id.cat_recycle);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
        // After the swap the opaque area shows the new green frame while the red photo stays in
        // the see-through half.
        assertPixel(GREEN, single.mPhotoLayout, 100, 240);
        assertPixel(RED, single.mPhotoLayout, 650, 300);
    }

    @Test
    public void frameNotStoredYetIsDownloadedThenApplied() throws Exception {
        SplashActivity.BlendList.add(new BlendBean("Mountain", "mountain", "1", "land", "mountainf_"));
        // Here no frame file is written, so choosing one must fetch it from the served paths.
        CloudDatabase.INSTANCE.mainFramePath = ReplacementServer.start() + "frames/https/main/";
        CloudDatabase.INSTANCE.thumbFramePath = ReplacementServer.start() + "frames/https/thumbs/";
        SingleFrameActivity single = singleFrameWithRedPhoto();
        Bitmap before = single.universalBitmap;

        single.findViewById(R.id.frames_txt).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = single.findViewById(R.id.cat_recycle);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
        // Polls until the activity replaces its frame bitmap, at most 250 rounds of 20 ms real
        // sleep.
        for (int i = 0; i < 250 && single.universalBitmap == before; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        File stored = frameFile("mountainf_1.png");
        assertTrue(stored.exists());
        assertNotSame(before, single.universalBitmap);
        // Matching widths tie the applied frame to the file that was stored.
        assertEquals(BitmapFactory.decodeFile(stored.getPath()).getWidth(), single.universalBitmap.getWidth());
    }

    @Test
    public void savingWritesAlbumPictureAndOpensShareFrame() throws Exception {
        SingleFrameActivity single = singleFrameWithRedPhoto();
        // savehere starts the preview screen, and framed_save there writes the picture and starts
        // ShareFrame.
        single.findViewById(R.id.savehere).performClick();
        LandacepEditframesActivity done = (LandacepEditframesActivity) start(shadowOf(single).getNextStartedActivity());
        done.findViewById(R.id.framed_save).performClick();

        Intent share = shadowOf(done).getNextStartedActivity();
        assertEquals(ShareFrame.class.getName(), share.getComponent().getClassName());
        File saved = new File(share.getStringExtra("SAVED_IMG"));
        String album = app.getString(R.string.app_name);
        // The picture goes into the DCIM folder, in a subfolder named after the app.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), album), saved.getParentFile());
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        // Scales the reference point (650, 300) of the 854x480 layout to the saved size; for a
        // 1708x960 picture it reads (1300, 600), which must be red.
        assertEquals(RED, picture.getPixel(picture.getWidth() * 650 / 854, picture.getHeight() * 300 / 480));
    }

    // --- helpers ---

    SingleFrameActivity singleFrameWithRedPhoto() throws Exception {
        SelectImageActivity select = openSelectImage("SINGLE", "land");
        select.findViewById(R.id.chooseImage).performClick();
        Intent pick = shadowOf(select).getNextStartedActivityForResult().intent;
        shadowOf(select).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(RED))));
        return (SingleFrameActivity) start(shadowOf(select).getNextStartedActivity());
    }

    /** The frame browser's hand-over: the downloaded frame file and the extras it passes. */
    SelectImageActivity openSelectImage(String feature, String orientation) throws Exception {
        // Set first because frameFile builds its folder from this static value.
        Home.fromFeatureMain = feature;
        boolean portrait = orientation.equals("portrait");
        // Landscape single frames are see-through right of x 427, portrait ones below y 427, and
        // DOUBLE frames everywhere.
        Bitmap frame = portrait ? frame(480, 854, BLUE, 0, 427) : frame(854, 480, BLUE, feature.equals("DOUBLE") ? 0 : 427, 0);
        writePng(frame, frameFile("aapthi_frame3.png"));
        Intent intent = new Intent(app, SelectImageActivity.class).putExtra("POSITION", 0).putExtra("fromFea", feature)
                .putExtra("NAME", NAME).putExtra("showAd", "false").putExtra("sub_category", portrait ? "coffee" : "mountain")
                .putExtra("orientation_check", orientation);
        return Robolectric.buildActivity(SelectImageActivity.class, intent).setup().get();
    }

    Activity start(Intent intent) throws Exception {
        // Builds the activity class the intent names, with that same intent, so it receives
        // exactly the extras the app sent.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Lets work posted during setup, such as loading the photo into the layout, run before the
        // test reads pixels.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    File frameFile(String name) {
        // Frames live at <package>/Files/<feature>/<name> under CommonMethods.getStoragePath, the
        // same place the app looks for downloaded frames.
        return new File(CommonMethods.getStoragePath(app.getPackageName() + "/Files/" + Home.fromFeatureMain + "/" + name));
    }

    /** An opaque frame, see-through right of x0 and below y0. */
    static Bitmap frame(int w, int h, int color, int x0, int y0) {
        Bitmap b = solid(w, h, color);
        for (int x = x0; x < w; x++)
            for (int y = y0; y < h; y++) b.setPixel(x, y, Color.TRANSPARENT);
        return b;
    }

    static Bitmap solid(int w, int h, int color) {
        // ARGB_8888 keeps the alpha channel, so the transparent part of a frame survives the PNG
        // write.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    File photo(int color) throws Exception {
        // A fresh temp file in the cache dir for each call, holding a 400x300 landscape photo.
        File f = File.createTempFile("photo", ".png", app.getCacheDir());
        writePng(solid(400, 300, color), f);
        return f;
    }

    static void writePng(Bitmap b, File f) throws Exception {
        // Creates the frame folder if needed; PNG is lossless, so the quality argument has no
        // effect.
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    void canHandle(Intent intent) {
        // A made-up handler from another package, added so the package manager resolves the intent
        // and the activity starts it.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "other.app";
        info.activityInfo.name = "other.app.Handler";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /** x, y in the frame's reference layout (854 on the long side). */
    static void assertPixel(int expected, PhotoLayout layout, int x, int y) {
        Bitmap out = layout.getOutputBitmap();
        int longSide = Math.max(out.getWidth(), out.getHeight());
        // Scales from the 854 reference to the real bitmap; with a 1708-wide output the factor is
        // 2, and (650, 300) reads pixel (1300, 600).
        int px = x * longSide / 854, py = y * longSide / 854;
        assertEquals("pixel at " + x + "," + y, Integer.toHexString(expected), Integer.toHexString(out.getPixel(px, py)));
    }

    static void tap(View view, int x, int y) {
        // Same scaling for touch coordinates, from the 854 reference to the view's long side.
        float unit = Math.max(view.getWidth(), view.getHeight()) / 854f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x * unit, y * unit, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x * unit, y * unit, 0));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
