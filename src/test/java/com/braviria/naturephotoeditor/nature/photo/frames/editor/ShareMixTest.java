/*
 * Drives the photo mix, share, rating, exit and preview screens end to end under Robolectric, and
 * fakes outside apps through the shadow package manager and a small content provider in this file.
 * The mix screens get their photos from takePhoto, which writes a one-colour PNG to the path held
 * in mix.photoData, or from pickFromGallery, which answers the picker with a Gallery content Uri.
 * startShareFrame writes a fresh 40 by 30 green PNG under DCIM/test for each share screen it
 * opens. Before each test the public folders are placed under external storage, the static root
 * cache of FileProvider is cleared and the rating counters are reset; the cache is cleared again
 * after each test.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.ExitNewActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.LandscapePreview;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.faceswap.SaveActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.util.Map;
import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;

import replacement.ReplacementServer;

/** Photo mix, the share screen, rating, exit and preview. */
@RunWith(RobolectricTestRunner.class)
public class ShareMixTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void publicFoldersOnExternalStorage() throws Exception {
        // As on a device, DCIM and Pictures lie under the external storage root (FileProvider's external-path).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Runs after the public directory is moved, so FileProvider works out its roots again from
        // this test's folders the first time it is used.
        clearFileProviderRoots();
        // As in a new process, the rating prompt counts from 0.
        CommonMethods.INSTANCE.ratingCounter = 0;
        // Both counters live on the shared CommonMethods.INSTANCE, so without this reset the saves
        // made in earlier tests could carry over into this one.
        CommonMethods.INSTANCE.ratingCount = 0;
    }

    /** FileProvider keeps the roots of the first test's storage folder in a static cache. */
    static void clearFileProviderRoots() throws Exception {
        // Reads the private static field sCache by reflection. get(null) works because the field
        // is static, and the cast assumes the field holds a Map.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Clearing again after the test keeps this test's roots from reaching the next test class that
     * uses FileProvider.
     */
    @After
    public void resetSettings() throws Exception {
        clearFileProviderRoots();
    }

    @Test
    public void twoPhotosAreMixedSavedAndShownOnShareFrame() throws Exception {
        // Both permissions are granted beforehand, because takePhoto expects the camera intent to
        // be the next started activity.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        // Registers a camera activity for ACTION_IMAGE_CAPTURE, so the capture intent has an
        // activity that resolves it.
        addHandler(new ComponentName("com.example.camera", "com.example.camera.Capture"), MediaStore.ACTION_IMAGE_CAPTURE, null);
        PhotoBlend menu = Robolectric.buildActivity(PhotoBlend.class).setup().get();
        menu.findViewById(R.id.photo_mix).performClick();
        // PhotoMix is built from the intent that PhotoBlend's photo_mix tile started, so any
        // extras that tile adds are present.
        PhotoMix mix = Robolectric.buildActivity(PhotoMix.class, shadowOf(menu).getNextStartedActivity()).setup().visible().get();

        // The foreground is 60 by 80 red and the background 300 by 400 blue. Their widths differ,
        // so the asserts can tell which bitmap went where, and the background is taller than it is
        // wide, so the mix stays on PhotoMix.
        takePhoto(mix, R.id.choose_fore, Color.RED, 60, 80);
        takePhoto(mix, R.id.choose_back, Color.BLUE, 300, 400);
        mix.findViewById(R.id.mixing).performClick();
        // Idles the main looper so that work posted by the mixing step finishes before the save
        // tap.
        shadowOf(Looper.getMainLooper()).idle();
        mix.findViewById(R.id.go_to_save).performClick();

        // The foreground is a sticker over the background, both from the photos taken.
        StickerView sticker = (StickerView) mix.mViews.get(0);
        // A width of 60 matches the foreground photo, and 300 below matches the background photo.
        assertEquals(60, sticker.originalBitmap.getWidth());
        assertEquals(300, ((BitmapDrawable) mix.backGround.getBackground()).getBitmap().getWidth());
        Intent next = shadowOf(mix).getNextStartedActivity();
        assertEquals(ShareFrame.class.getName(), next.getComponent().getClassName());
        File saved = new File(next.getStringExtra("SAVED_IMG"));
        // Expects the first save in this fresh storage folder to land in a DCIM subfolder named
        // after the app, as the app name followed by 0.png.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), app.getString(R.string.app_name) + "/" + app.getString(R.string.app_name) + "0.png"), saved);
        assertTrue(saved.length() > 0);
        ShareFrame share = Robolectric.buildActivity(ShareFrame.class, next).setup().visible().get();
        ImageView shown = share.findViewById(R.id.share_save_image);
        // The image may arrive after setup returns, so the loop sleeps and idles up to 100 times
        // at 50 ms each, about 5 s, until a drawable appears.
        for (int i = 0; i < 100 && shown.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(shown.getDrawable());
    }

    @Test
    public void landscapeBackgroundIsMixedAndSavedOnTheLandscapeScreen() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        addHandler(new ComponentName("com.example.camera", "com.example.camera.Capture"), MediaStore.ACTION_IMAGE_CAPTURE, null);
        PhotoMix mix = Robolectric.buildActivity(PhotoMix.class).setup().visible().get();
        takePhoto(mix, R.id.choose_fore, Color.RED, 60, 80);
        // This background is 400 by 300, wider than it is tall, and with it the mix tap is
        // expected to start PhotoMixLand instead of staying on PhotoMix.
        takePhoto(mix, R.id.choose_back, Color.BLUE, 400, 300);
        mix.findViewById(R.id.mixing).performClick();

        Intent land = shadowOf(mix).getNextStartedActivity();
        assertEquals(PhotoMixLand.class.getName(), land.getComponent().getClassName());
        PhotoMixLand mixLand = Robolectric.buildActivity(PhotoMixLand.class, land).setup().visible().get();
        // The landscape screen gets the same foreground width, 60, and background width, 400, so
        // both photos reach it with their widths unchanged.
        assertEquals(60, ((StickerView) mixLand.mViews.get(0)).originalBitmap.getWidth());
        assertEquals(400, ((BitmapDrawable) mixLand.backGround.getBackground()).getBitmap().getWidth());
        mixLand.findViewById(R.id.go_to_save).performClick();
        Intent share = shadowOf(mixLand).getNextStartedActivity();
        assertEquals(ShareFrame.class.getName(), share.getComponent().getClassName());
        assertTrue(new File(share.getStringExtra("SAVED_IMG")).length() > 0);
    }

    @Test
    public void bothMixScreensPickBothPhotosFromTheGalleryWithThePhotosPermission() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Registers the Gallery provider under its authority, so the content Uris that
        // pickFromGallery returns can be queried and opened.
        Robolectric.buildContentProvider(Gallery.class).create(Gallery.AUTHORITY);
        PhotoMix mix = Robolectric.buildActivity(PhotoMix.class).setup().visible().get();
        // dialog_new is read as an argument before pickFromGallery taps the button, so the dialog
        // object must already exist once the screen is set up.
        pickFromGallery(mix, R.id.choose_fore, mix.dialog_new);
        pickFromGallery(mix, R.id.choose_back, mix.dialog_new);
        // After both picks there is one sticker view: the foreground pick adds a view, and the
        // background pick sets the backdrop instead.
        assertEquals(1, mix.mViews.size());
        assertTrue(mix.backGround.getBackground() instanceof BitmapDrawable);

        PhotoMixLand mixLand = Robolectric.buildActivity(PhotoMixLand.class).setup().visible().get();
        // PhotoMixLand uses other button ids, addfpic and back_pic, for the same two picks.
        pickFromGallery(mixLand, R.id.addfpic, mixLand.dialog_new);
        pickFromGallery(mixLand, R.id.back_pic, mixLand.dialog_new);
        assertEquals(1, mixLand.mViews.size());
        assertTrue(mixLand.backGround.getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void shareToMissingAppOpensItsStorePage() throws Exception {
        // Only a handler for VIEW intents with the market scheme is registered.
        // checkActivities(true) makes starting an intent that nothing resolves fail, so the share
        // button must fall back to the store page for the package named in the expected Uri.
        addHandler(new ComponentName("com.android.vending", "com.android.vending.Store"), Intent.ACTION_VIEW, "market");
        shadowOf(app).checkActivities(true);
        ShareFrame share = startShareFrame();
        share.findViewById(R.id.share_wp).performClick();
        assertEquals("market://details?id=com.whatsapp", shadowOf(share).getNextStartedActivity().getDataString());
    }

    @Test
    public void genericShareSendsTheFileContentUri() throws Exception {
        ShareFrame share = startShareFrame();
        share.findViewById(R.id.share_btn).performClick();
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content Uri on the app's own .provider authority that ends in the saved
        // file's name, not a file Uri.
        assertEquals("content", uri.getScheme());
        assertEquals(app.getPackageName() + ".provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/saved.png"));
    }

    @Test
    public void setWallpaperSetsTheSavedImage() throws Exception {
        ShareFrame share = startShareFrame();
        share.findViewById(R.id.btn_setWallpaper).performClick();
        // The WallpaperManager shadow records the bitmap set for FLAG_SYSTEM, so a non-null value
        // shows that the button set one.
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void ratingPromptShowsAfterTheConfiguredSavesAndLowRatingMailsFeedback() throws Exception {
        ReplacementServer.start();
        // Launching the app fills CloudDatabase.INSTANCE from the served config, including
        // showRatingDialogCount.
        StartPathTest.launch();
        long count = CloudDatabase.INSTANCE.showRatingDialogCount;
        Intent saved = new Intent(app, SaveActivity.class).putExtra("SAVED_IMG", savedImage().getPath());
        // Makes count + 1 visits. With a count of 3, visits 0, 1 and 2 show no dialog and visit 3
        // does, so the prompt appears only on the visit numbered count.
        for (int visit = 0; visit <= count; visit++) {
            SaveActivity save = Robolectric.buildActivity(SaveActivity.class, saved).setup().get();
            assertEquals(visit == count, save.ratingDialog != null && save.ratingDialog.isShowing());
        }
        ShareFrame share = null;
        // ShareFrame must also show the prompt only on its own visit numbered count, even after
        // the SaveActivity visits above.
        for (int visit = 0; visit <= count; visit++) {
            share = startShareFrame();
            assertEquals(visit == count, share.ratingDialog != null && share.ratingDialog.isShowing());
        }
        // A two-star tap is expected to start a mailto intent to the feedback address with a
        // subject, and to mark the app as rated.
        share.ratingDialog.findViewById(R.id.ivStarTwo).performClick();
        Intent mail = shadowOf(share).getNextStartedActivity();
        assertTrue(mail.getDataString().startsWith("mailto:feedback@example.com?subject="));
        assertTrue(AppHelper.isRated(app));
        // Once the app is rated, a new share screen creates no rating dialog at all, not even a
        // hidden one.
        assertEquals(null, startShareFrame().ratingDialog);
    }

    @Test
    public void exitScreenShowsTheConfiguredAppTiles() throws Exception {
        ReplacementServer.start();
        StartPathTest.launch();
        // With the served config both groups of app tiles are visible, and a tap on ind_one opens
        // exactly the indOneLink value that CloudDatabase loaded.
        ExitAppActivity exit = Robolectric.buildActivity(ExitAppActivity.class).setup().get();
        assertEquals(View.VISIBLE, exit.indianApps.getVisibility());
        assertEquals(View.VISIBLE, exit.nonIndianApps.getVisibility());
        exit.findViewById(R.id.ind_one).performClick();
        assertEquals(CloudDatabase.INSTANCE.indOneLink, shadowOf(exit).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareAppsReceiveTheSavedPictureAsContent() throws Exception {
        String authority = app.getPackageName() + ".provider";
        // The app's FileProvider is created from its manifest entry, found by authority with
        // GET_META_DATA so that its path metadata is available; the test then reads the shared
        // Uris through it.
        Robolectric.buildContentProvider(FileProvider.class)
                .create(app.getPackageManager().resolveContentProvider(authority, PackageManager.GET_META_DATA));
        for (String installed : new String[]{"com.facebook.katana", "com.whatsapp", "com.twitter.android", "com.instagram.android"}) {
            ComponentName component = new ComponentName(installed, installed + ".Share");
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "image/*");
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
        }
        shadowOf(app).checkActivities(true);
        ShareFrame share = startShareFrame();
        for (int button : new int[]{R.id.share_fb, R.id.share_wp, R.id.share_t, R.id.share_in}) {
            share.findViewById(button).performClick();
            Intent sent = shadowOf(share).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals(authority, uri.getAuthority());
            // Reading through the content resolver must return the same bytes as the file at
            // share.img, which proves the Uri maps to the saved picture.
            try (InputStream in = app.getContentResolver().openInputStream(uri)) {
                assertArrayEquals(Files.readAllBytes(new File(share.img).toPath()), in.readAllBytes());
            }
        }
    }

    @Test
    public void highRatingOnRatingScreenOpensStorePage() {
        Rating rating = Robolectric.buildActivity(Rating.class).setup().get();
        // A five-star tap opens this app's own store page, marks the app as rated and finishes the
        // screen.
        rating.findViewById(R.id.star_five).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(rating).getNextStartedActivity().getDataString());
        assertTrue(AppHelper.isRated(app));
        assertTrue(rating.isFinishing());
    }

    @Test
    public void exitScreenAsksForRatingUntilRated() {
        ExitAppActivity exit = Robolectric.buildActivity(ExitAppActivity.class).setup().get();
        assertEquals(Rating.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
        // After setRated, a new ExitAppActivity is expected to start nothing.
        AppHelper.setRated(app);
        exit = Robolectric.buildActivity(ExitAppActivity.class).setup().get();
        assertEquals(null, shadowOf(exit).getNextStartedActivity());
    }

    @Test
    public void backOnHomeOpensExitScreenWhichLeavesTheApp() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        home.onBackPressed();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ExitNewActivity.class.getName(), next.getComponent().getClassName());
        ExitNewActivity exit = Robolectric.buildActivity(ExitNewActivity.class, next).setup().get();
        exit.findViewById(R.id.exitApp).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void previewShowsTheImageInTheAskedOrientation() throws Exception {
        // orient set to land asks for landscape, and imgS carries the path of the image to show.
        Intent intent = new Intent(app, LandscapePreview.class).putExtra("orient", "land").putExtra("imgS", savedImage().getPath());
        LandscapePreview preview = Robolectric.buildActivity(LandscapePreview.class, intent).setup().get();
        assertNotNull(((ImageView) preview.findViewById(R.id.imageSaved)).getDrawable());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, preview.getRequestedOrientation());
    }

    /**
     * Writes a fresh saved image on every call and passes its path in SAVED_IMG, the extra
     * ShareFrame reads.
     */
    private ShareFrame startShareFrame() throws Exception {
        Intent intent = new Intent(app, ShareFrame.class).putExtra("SAVED_IMG", savedImage().getPath());
        return Robolectric.buildActivity(ShareFrame.class, intent).setup().get();
    }

    /**
     * Each call rewrites DCIM/test/saved.png as a 40 by 30 green PNG. mkdirs only returns false
     * when the folder already exists, so repeated calls overwrite the same file.
     */
    private static File savedImage() throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "test");
        dir.mkdirs();
        File file = new File(dir, "saved.png");
        writePng(file, Color.GREEN, 40, 30);
        return file;
    }

    /**
     * Encodes the PNG with java.awt and ImageIO on the host JVM, so the bytes do not depend on
     * Robolectric's Bitmap. Every pixel gets the given ARGB colour.
     */
    private static void writePng(File file, int colour, int w, int h) throws Exception {
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) image.setRGB(x, y, colour);
        ImageIO.write(image, "png", file);
    }

    /** Taps the picker button, chooses the gallery and answers with a photo picked there. */
    private static void pickFromGallery(Activity mix, int button, Dialog picker) throws Exception {
        // The screen must start ACTION_PICK as its next activity. The result then comes back
        // through receiveResult with a Gallery Uri.
        mix.findViewById(button).performClick();
        picker.findViewById(R.id.gallery).performClick();
        Intent pick = shadowOf(mix).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // createTempFile gives each pick its own name, so the foreground and background photos
        // never overwrite each other.
        File photo = File.createTempFile("photo", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        writePng(photo, Color.RED, 40, 30);
        shadowOf(mix).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Gallery.uriOf(photo)));
    }

    /** A gallery app's media provider: each picture is a content Uri whose _data column is its file. */
    public static class Gallery extends ContentProvider {
        static final String AUTHORITY = "com.example.gallery.media";

        /**
         * The file's path becomes the Uri path, so query and openFile can turn the Uri back into
         * the same File through getPath().
         */
        static Uri uriOf(File file) {
            return new Uri.Builder().scheme("content").authority(AUTHORITY).path(file.getPath()).build();
        }

        /**
         * Ignores the projection, selection and sort order, and returns one row whose _data column
         * holds the file path, for readers that find the file through that column.
         */
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{uri.getPath()});
            return cursor;
        }
        /**
         * Opens the file read-only. For a missing file, ParcelFileDescriptor.open throws
         * FileNotFoundException.
         */
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "image/png"; }
        /**
         * Writes are not supported: insert returns null, and delete and update report zero rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Taps the picker button, chooses the camera and answers with a photo of one colour. */
    private static void takePhoto(PhotoMix mix, int button, int colour, int w, int h) throws Exception {
        // Taps the button, then the camera entry in dialog_new.
        mix.findViewById(button).performClick();
        mix.dialog_new.findViewById(R.id.camera).performClick();
        Intent capture = shadowOf(mix).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The photo is written to the path in mix.photoData before the result comes back, because
        // the empty result intent carries no image.
        writePng(new File(mix.photoData.getUriPath()), colour, w, h);
        shadowOf(mix).receiveResult(capture, Activity.RESULT_OK, new Intent());
    }

    /**
     * Registers the component with a filter for the action and the default category, plus the data
     * scheme when one is given. With a null scheme, the filter matches only intents that carry no
     * data.
     */
    private void addHandler(ComponentName component, String action, String scheme) throws Exception {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (scheme != null) filter.addDataScheme(scheme);
        pm.addIntentFilterForActivity(component, filter);
    }
}
