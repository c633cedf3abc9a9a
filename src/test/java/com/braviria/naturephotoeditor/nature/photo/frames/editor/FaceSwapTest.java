/*
 * Drives the face-swap flow end to end under Robolectric with native graphics, against the local
 * server started in setUp and the app config loaded by StartPathTest.launch. Most tests reach the
 * processing screen through real clicks: the PreHome tile, the template grid, the face picker, a
 * gallery result, the cropper and Try this. They then advance the main looper clock in 100 ms
 * steps, with short real sleeps, so background network threads can post their results. Pushes go
 * straight into the messaging service's onMessageReceived, and request ids come from running the
 * app's upload task synchronously. The static pending flags and SplashActivity.successIds are
 * reset in setUp so that tests do not depend on run order.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.LanguageSelectionActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.PreHomeActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.faceswap.AbortedActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.faceswap.ApiHandler;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.faceswap.ApiHandler$ApiRequestTask;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.faceswap.CropperActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.faceswap.FaceSwapFramesActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.faceswap.NotifyDialogActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.faceswap.PreSelectedImageActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.faceswap.ProcessingActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.faceswap.ResultActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.faceswap.SaveActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.faceswap.TrythisActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import replacement.ReplacementServer;

/** Face swap against the replacement server: its "swap" inverts the upload's colours. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceSwapTest {
    /**
     * Fill colour of the generated face photo. It is one uniform colour, so any sampled pixel
     * equals it, even after cropping or scaling. Its inverse is rgb(55, 195, 225).
     */
    private static final int FACE = Color.rgb(200, 60, 30);
    private Application app;
    /**
     * Base URL from ReplacementServer.start(). Paths such as "faceswap/" and "remote-config" are
     * appended to it directly.
     */
    private String server;

    @After
    public void resetLocale() {
        // Restores the default locale after every test, so a language chosen in the app during one
        // test does not carry into the next.
        Locale.setDefault(Locale.US);
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Also called again in the stalling test's finally block, to restore the usual server
        // after the app was pointed elsewhere.
        server = ReplacementServer.start();
        // The config as the app loads it, its face-swap URLs on the replacement server.
        StartPathTest.launch();
        // This list is static, so it outlives every activity and must be emptied by hand between
        // tests.
        SplashActivity.successIds.clear();
        // As in a new process, no request is in progress (an earlier test's processing screen leaves it set).
        CommonMethods.INSTANCE.faceSwapPending = CommonMethods.INSTANCE.resultPending = false;
    }

    @Test
    public void templateFaceCropUploadAndResultFromPreHomesAiTile() throws Exception {
        ProcessingActivity waiting = processingFromPreHome();
        // The result is fetched once the configured processing time has passed.
        long start = SystemClock.uptimeMillis();
        // Allows up to 1200 steps of 100 ms, which is 120 simulated seconds, for the processing
        // screen to start its next activity.
        Intent result = nextStarted(waiting, 1200);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        // uptimeMillis follows the looper clock that idleFor advances, so this measures simulated
        // time. For example, a processing time of 5 seconds needs at least 5000 ms, which is 50
        // steps, before the result appears.
        assertTrue(SystemClock.uptimeMillis() - start >= CloudDatabase.INSTANCE.apiProcessingTime * 1000);

        // The result shown is the server's answer to this upload: the uploaded crop, inverted.
        Bitmap uploaded = decode(new File(CommonMethods.INSTANCE.faceOnePath));
        assertShowsInverted(Robolectric.buildActivity(ResultActivity.class, result).setup().get(), uploaded);
        // That result ended the request, so a push for another one asks first.
        push("Your photo is ready !! Output_Image_Name : " + requestId(facePhoto()));
        assertEquals(NotifyDialogActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushForTheRequestInProgressOpensTheResultOnce() throws Exception {
        ProcessingActivity waiting = processingFromPreHome();
        File crop = new File(CommonMethods.INSTANCE.faceOnePath);
        // Uploading the very crop file the app sent gives the push a real output name. While the
        // request is pending, the push goes straight to ResultActivity and not to the dialog.
        push("Your photo is ready !! Output_Image_Name : " + requestId(crop));
        Intent show = shadowOf(app).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), show.getComponent().getClassName());
        assertShowsInverted(Robolectric.buildActivity(ResultActivity.class, show).setup().get(), decode(crop));
        // When the processing time ends, the queued fetch opens no second result.
        assertNull(nextStarted(waiting, 400));
    }

    @Test
    public void pushWhoseImageIsNotThereOpensNothingAndTheFetchStillOpensTheResult() throws Exception {
        ProcessingActivity waiting = processingFromPreHome();
        // An output name with no image behind it.
        push("Your photo is ready !! Output_Image_Name : 999.jpg");
        // Nothing starts at once, not even NotifyDialogActivity. The pending request is left to
        // the timed fetch.
        assertNull(shadowOf(app).getNextStartedActivity());
        Intent result = nextStarted(waiting, 1200);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
    }

    @Test
    public void resultArrivesWhenMarathiIsChosen() throws Exception {
        // Marathi writes numbers in Devanagari digits unless told otherwise.
        LanguageSelectionActivity language = Robolectric.buildActivity(LanguageSelectionActivity.class,
                new Intent().putExtra("isFrom", "splash")).setup().get();
        // Clicks the Marathi row and then the confirm button, as from the splash's language step.
        language.maratiLinear.performClick();
        language.checkLanguage.performClick();
        // The whole flow from PreHome then runs with Marathi chosen, and it must still reach the
        // result within 120 simulated seconds.
        Intent result = nextStarted(processingFromPreHome(), 1200);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
    }

    @Test
    public void takePictureOpensTheCameraWithoutTheSharedPicturesFolder() throws Exception {
        Intent pick = templatePickedFromPreHome();
        // The shared Pictures folder can't be used, as under scoped storage or without the write grant.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // File.delete only succeeds on an empty directory. Putting a plain file in its place makes
        // the path unusable as a folder, and the assertion fails the setup if either step did not
        // happen.
        assertTrue(pictures.delete() && pictures.createNewFile());
        ShareMixTest.clearFileProviderRoots();
        // Registers a camera activity for ACTION_IMAGE_CAPTURE, so that the capture intent
        // resolves.
        PreSelectedImageActivity select = facePicker(pick, new ComponentName("com.example.camera", "com.example.camera.Capture"),
                new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE));
        // Drops the activities started while the picker was built, so only the one from the tap is
        // checked.
        shadowOf(app).clearNextStartedActivities();
        select.findViewById(R.id.takePicture).performClick();
        // The camera is still launched for a result, even though nothing under Pictures could be
        // prepared for it.
        Intent capture = shadowOf(select).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
    }

    /** From PreHome's AI tile, a template: the intent that opens the face picker. */
    private Intent templatePickedFromPreHome() {
        PreHomeActivity preHome = Robolectric.buildActivity(PreHomeActivity.class).setup().get();
        preHome.findViewById(R.id.ai_features_button).performClick();
        Intent fromPreHome = shadowOf(preHome).getNextStartedActivity();
        assertEquals(FaceSwapFramesActivity.class.getName(), fromPreHome.getComponent().getClassName());
        Activity gallery = Robolectric.buildActivity(FaceSwapFramesActivity.class, fromPreHome).setup().get();
        // Lets the gallery finish its posted main-thread work, so the template grid has children
        // to click.
        idle();
        RecyclerView grid = gallery.findViewById(R.id.templates_grid);
        // The first cell must be the nature_1 template, as the extra checked below requires.
        grid.getChildAt(0).performClick();
        Intent pick = shadowOf(gallery).getNextStartedActivity();
        assertEquals("nature_1", pick.getStringExtra("selected_image_url_Filter"));
        return pick;
    }

    /** The template's face picker, with both grants given and an app that answers the filter. */
    private PreSelectedImageActivity facePicker(Intent pick, ComponentName handler, IntentFilter filter) {
        // Both grants are given before the activity is built, so its checks at creation and on a
        // tap see them.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA");
        // Sets RanBefore in the "isFirsttime" preferences before the picker is created, so the
        // picker starts with that flag already true.
        app.getSharedPreferences("isFirsttime", 0).edit().putBoolean("RanBefore", true).commit();
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(handler);
        // Implicit intents sent through startActivity carry CATEGORY_DEFAULT, so the filter needs
        // it to match.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(handler, filter);
        return Robolectric.buildActivity(PreSelectedImageActivity.class, pick).setup().get();
    }

    /** From PreHome's AI tile: a template, a face picked in the gallery and cropped, then "Try this". */
    private ProcessingActivity processingFromPreHome() throws Exception {
        Intent pick = templatePickedFromPreHome();

        // The face: a photo picked in the gallery (an app that answers ACTION_PICK for images).
        IntentFilter filter = new IntentFilter(Intent.ACTION_PICK);
        filter.addDataType("image/*");
        PreSelectedImageActivity select = facePicker(pick, new ComponentName("com.example.gallery", "com.example.gallery.Pick"), filter);
        select.findViewById(R.id.chooseFromGallery).performClick();
        Intent galleryIntent = shadowOf(select).getNextStartedActivityForResult().intent;
        // Plays the gallery's answer: the generated photo as a file URI.
        shadowOf(select).receiveResult(galleryIntent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(facePhoto())));
        Intent crop = shadowOf(select).getNextStartedActivityForResult().intent;
        assertEquals(CropperActivity.class.getName(), crop.getComponent().getClassName());

        CropperActivity cropper = Robolectric.buildActivity(CropperActivity.class, crop).setup().get();
        cropper.findViewById(R.id.crop).performClick();
        // waitFor idles the looper and sleeps in rounds until the cropper finishes, which happens
        // after the crop click.
        waitFor(cropper::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        // Separate Robolectric activities are not linked, so the cropper's result is handed to the
        // picker by hand, with null data.
        shadowOf(select).receiveResult(crop, Activity.RESULT_OK, null);
        Intent tryThis = shadowOf(select).getNextStartedActivity();
        assertEquals(TrythisActivity.class.getName(), tryThis.getComponent().getClassName());

        Activity trythis = Robolectric.buildActivity(TrythisActivity.class, tryThis).setup().get();
        trythis.findViewById(R.id.try_this_btn).performClick();
        Intent processing = shadowOf(trythis).getNextStartedActivity();
        // Clears the application-wide queue, so later reads on app only see activities started
        // after this point.
        shadowOf(app).clearNextStartedActivities();
        return Robolectric.buildActivity(ProcessingActivity.class, processing).setup().get();
    }

    @Test
    public void pushWithOutputImageNameFetchesAndShowsThatImage() throws Exception {
        File face = facePhoto();
        Object id = requestId(face);
        // setUp cleared the pending flags, so this push asks through NotifyDialogActivity before
        // showing anything.
        push("Your photo is ready !! Output_Image_Name : " + id);
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(NotifyDialogActivity.class.getName(), ask.getComponent().getClassName());
        Activity dialog = Robolectric.buildActivity(NotifyDialogActivity.class, ask).setup().get();
        // Answering yes is what starts ResultActivity for the named image.
        dialog.findViewById(R.id.yesButton).performClick();
        Intent show = shadowOf(dialog).getNextStartedActivity();
        Activity shown = Robolectric.buildActivity(ResultActivity.class, show).setup().get();
        assertShowsInverted(shown, decode(face));
        shown.findViewById(R.id.save_btn).performClick();
        Intent saved = shadowOf(shown).getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), saved.getComponent().getClassName());
        // SaveActivity receives the written file's path in SAVED_IMG. A non-empty file shows that
        // the bitmap was really saved.
        assertTrue(new File(saved.getStringExtra("SAVED_IMG")).length() > 0);
    }

    @Test
    public void ratingStarsShowOnTheWhiteDialogAndTappedOnesStandOut() throws Exception {
        Intent saved = new Intent(app, SaveActivity.class).putExtra("SAVED_IMG", facePhoto().getPath());
        SaveActivity save = null;
        // Opens SaveActivity showRatingDialogCount + 1 times, for example 4 visits for a count of
        // 3. Only the last instance is kept, and its ratingDialog is the one inspected.
        for (long visit = 0; visit <= CloudDatabase.INSTANCE.showRatingDialogCount; visit++) {
            save = Robolectric.buildActivity(SaveActivity.class, saved).setup().get();
        }
        ImageView first = save.ratingDialog.findViewById(R.id.imageView1);
        ImageView last = save.ratingDialog.findViewById(R.id.imageView5);
        // A red channel under 220 over white means the untapped fifth star is visibly drawn, not
        // white on white.
        assertTrue(Color.red(shown(last)) < 220);
        // Tapping the second star must also highlight the first one, which the blue comparison
        // below checks.
        save.ratingDialog.findViewById(R.id.imageView2).performClick();
        // Tapped yellow against untapped grey: the blue channel tells them apart.
        assertTrue(Color.blue(shown(last)) - Color.blue(shown(first)) > 64);
    }

    /** The centre of a view drawn over the dialog's white. */
    private static int shown(ImageView view) {
        // Lays the view out at 40 x 40 over a white bitmap and samples at (20, 22), just below
        // centre.
        view.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 40, 40);
        Bitmap drawn = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        drawn.eraseColor(Color.WHITE);
        view.draw(new Canvas(drawn));
        return drawn.getPixel(20, 22);
    }

    @Test
    public void tappedResultNotificationOpensTheResultFromTheSplash() throws Exception {
        File face = facePhoto();
        Object id = requestId(face);
        // A launcher intent carrying the push text in "body", the same extra used when a
        // notification is tapped.
        Intent tap = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .putExtra("body", "Your photo is ready !! Output_Image_Name : " + id);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        // Allows up to 300 steps, which is 30 simulated seconds.
        Intent show = nextStarted(splash, 300);
        assertEquals(ResultActivity.class.getName(), show.getComponent().getClassName());
        assertShowsInverted(Robolectric.buildActivity(ResultActivity.class, show).setup().get(), decode(face));
    }

    @Test
    public void tappedResultNotificationMovesOnWhenTheImageServerStalls() throws Exception {
        // A server with the config as the app loads it, its output URL its own, that answers no image.
        JSONObject values;
        // Fetches the config the usual server serves, so it can be served again with one field
        // changed.
        try (InputStream in = new URL(server + "remote-config").openStream()) {
            values = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // Port 0 takes any free loopback port. The port actually bound is read back to build base.
        HttpServer stalling = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String base = "http://127.0.0.1:" + stalling.getAddress().getPort() + "/";
        byte[] body = values.put("outputImageBaseUrl", base + "output/").toString().getBytes(StandardCharsets.UTF_8);
        CountDownLatch end = new CountDownLatch(1);
        // The config endpoint answers at once with the modified JSON.
        stalling.createContext("/remote-config", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        // Holds each image request open until the latch is released in finally, so the download
        // neither succeeds nor fails during the test.
        stalling.createContext("/output/", exchange -> {
            try {
                end.await();
            } catch (InterruptedException ignored) {
            }
            exchange.close();
        });
        // A cached pool lets the blocked /output/ handler wait without holding up the
        // /remote-config responses on the same server.
        stalling.setExecutor(Executors.newCachedThreadPool());
        stalling.start();
        try {
            // Points stubs.server.url at the stalling server for the rest of the test.
            System.setProperty("stubs.server.url", base);
            Intent tap = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                    .putExtra("body", "Your photo is ready !! Output_Image_Name : 1.jpg");
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
            // Nothing may start in the first 100 steps, which is 10 simulated seconds, while the
            // image request hangs.
            assertNull(nextStarted(splash, 100));
            // Then real time passes, up to 600 polls of 25 ms, until the splash gives up waiting
            // and starts something.
            waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
            assertEquals(PreHomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Releasing the latch lets the blocked handler close its exchange before stop(0) shuts
            // the server down.
            end.countDown();
            stalling.stop(0);
            ReplacementServer.start();
        }
    }

    @Test
    public void abortedPushShowsTheAbortDialogOnTheProcessingScreen() throws Exception {
        // Built with no intent; only a live processing screen is needed for the push to reach.
        ProcessingActivity waiting = Robolectric.buildActivity(ProcessingActivity.class).setup().get();
        push("Face not found, request Aborted !! Output_Image_Name : 7");
        // The dialog is shown from posted work, so the looper is idled before reading it.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.try_again_btn).performClick();
        // Try again returns to Home and finishes the processing screen.
        assertEquals(Home.class.getName(), shadowOf(waiting).getNextStartedActivity().getComponent().getClassName());
        assertTrue(waiting.isFinishing());
        // Tapped in the background, the same push opens AbortedActivity through the splash's "body"
        // extra, and the splash ends so that it opens no second one.
        Intent tap = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .putExtra("body", "Face not found, request Aborted !! Output_Image_Name : 7");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        Intent abort = nextStarted(splash, 300);
        assertEquals(AbortedActivity.class.getName(), abort.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        AbortedActivity aborted = Robolectric.buildActivity(AbortedActivity.class, abort).setup().get();
        // The dialog's OK closes AbortedActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        assertTrue(aborted.isFinishing());
    }

    @Test
    public void noNetworkShowsTheOfflineSheet() {
        ProcessingActivity waiting = Robolectric.buildActivity(ProcessingActivity.class).setup().get();
        // Clearing the active network and broadcasting CONNECTIVITY_ACTION plays a loss of
        // connection to the screen's receiver.
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
        sheet.findViewById(R.id.go_offline_btn).performClick();
        // The sheet's button opens the data roaming settings.
        assertEquals(Settings.ACTION_DATA_ROAMING_SETTINGS, shadowOf(waiting).getNextStartedActivity().getAction());
    }

    /**
     * Builds a RemoteMessage whose notification body is the given text, under the
     * gcm.notification.body key, and hands it to a freshly created service on the test thread.
     */
    private void push(String body) {
        Bundle message = new Bundle();
        message.putString("gcm.notification.body", body);
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(message));
    }

    /** Uploads the photo as the app does and returns the server's request id. */
    private Object requestId(File face) {
        // Calls doInBackground directly, so the upload runs synchronously on the test thread and
        // its return value, the request id, comes back as is. It uses the server's "faceswap/"
        // path and the nature_1 template.
        return new ApiHandler$ApiRequestTask(new ApiHandler(server + "faceswap/"), app, false)
                .doInBackground(new String[]{face.getPath(), "nature_1"});
    }

    /**
     * Writes a 320 x 400 PNG filled with FACE to face.png in the cache. The file is overwritten on
     * each call, so every call gives the same path and the same content.
     */
    private File facePhoto() throws Exception {
        Bitmap photo = Bitmap.createBitmap(320, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(FACE);
        File file = new File(app.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static Bitmap decode(File file) throws Exception {
        // Reads the raw bytes and decodes them with BitmapFactory; a file that is not an image
        // gives null.
        byte[] bytes = Files.readAllBytes(file.toPath());
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Compares the two centre pixels channel by channel, each within 8 of 255 minus the input. For
     * FACE, at (200, 60, 30), the result must be near (55, 195, 225). Because only centres are
     * sampled, the two bitmaps may differ in size.
     */
    private static void assertShowsInverted(Activity result, Bitmap uploaded) {
        Bitmap shown = ((BitmapDrawable) ((ImageView) result.findViewById(R.id.result_image)).getDrawable()).getBitmap();
        assertNotNull(shown);
        int in = uploaded.getPixel(uploaded.getWidth() / 2, uploaded.getHeight() / 2);
        int out = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        assertEquals(255 - Color.red(in), Color.red(out), 8);
        assertEquals(255 - Color.green(in), Color.green(out), 8);
        assertEquals(255 - Color.blue(in), Color.blue(out), 8);
    }

    private static void idle() {
        // Runs every main-looper task that is due now, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Advances the clock 100 ms a step, background work running alongside, until the activity starts another one. */
    private static Intent nextStarted(Activity activity, int steps) throws InterruptedException {
        Intent next = null;
        // steps caps the wait, so 1200 steps allow 120 simulated seconds. The method returns null
        // if nothing starts in that time.
        for (int i = 0; i < steps && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The short real sleep gives background threads time to post their results before the
            // next step.
            Thread.sleep(5);
            // getNextStartedActivity removes the intent it returns, so each start is seen only
            // once.
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /**
     * Checks the condition first, so one that is already true returns without idling. Otherwise it
     * runs up to 600 rounds of idle plus a 25 ms real sleep, about 15 real seconds, and fails if
     * the condition is still false. It is package-private because FrameBrowsingTest uses it too.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        boolean ok = done.getAsBoolean();
        for (int i = 0; i < 600 && !ok; i++) {
            idle();
            Thread.sleep(25);
            ok = done.getAsBoolean();
        }
        assertTrue(ok);
    }
}
