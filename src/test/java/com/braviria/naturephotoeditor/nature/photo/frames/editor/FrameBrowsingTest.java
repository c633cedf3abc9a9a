/*
 * Tests the frame browsing screens under Robolectric with native graphics, against the server
 * started in setUp and the app config loaded by StartPathTest.launch. The newer path opens
 * BlendFrames with FROM_FEATURE and FRAME_ID. It lays its NewFrameAdapter grid out on a 1080 x
 * 1920 screen to get real view holders, then taps thumbnails or lock badges to download frames or
 * trigger the rewarded unlock. The older path goes through Home or MainActivity into pagers and
 * FramesListActivity, whose MyUniversalAdapter rows download through a badge and a confirm dialog.
 * Downloads run off the main thread, so the helpers alternate advancing the looper clock with
 * short real sleeps until an activity starts or a badge disappears.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.BlendFrames;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.PreHomeActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.SelectImageActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.SelectedCategoryActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.fragments.BackFrag;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.fragments.BeachFragment;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.fragments.DoubleBackFrag;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.widget.BlendBean;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import replacement.ReplacementServer;

/** Frame browsing: category tabs, frame grid, unlock, download, and the older frame lists. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameBrowsingTest {
    /**
     * Base URL of the server. The expected frame URLs in the assertions are built from it.
     */
    private String server;

    @Before
    public void setUp() throws Exception {
        server = ReplacementServer.start();
        // The config as the app loads it: frame paths on the server, rewarded unlock beyond the free count.
        StartPathTest.launch();
        // Both the Android 13 photos grant and the older storage grants are given. One test denies
        // the storage grants again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds BlendFrames directly, with the feature and frame id as extras, then idles so that
     * posted setup such as the grid's adapter completes.
     */
    private static BlendFrames openFeature(String feature, int frameId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlendFrames.class)
                .putExtra("FROM_FEATURE", feature).putExtra("FRAME_ID", frameId);
        BlendFrames activity = Robolectric.buildActivity(BlendFrames.class, intent).setup().get();
        idle();
        return activity;
    }

    private static RecyclerView grid(Activity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    private static NewFrameAdapter$StringViewHolder cell(Activity activity, int position) {
        return (NewFrameAdapter$StringViewHolder) laidOut(grid(activity), position);
    }

    /** The holder of a list's position, the list laid out on a 1080 x 1920 screen. */
    private static RecyclerView.ViewHolder laidOut(RecyclerView list, int position) {
        // A RecyclerView only creates holders during layout, so it must be measured and laid out
        // at exact sizes first. A position that lies outside the laid-out area still gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Runs the main looper (and the download thread) until an activity is started. */
    private static Intent nextStarted(Activity activity) throws InterruptedException {
        // Runs up to 200 rounds of 50 ms, which is 10 simulated seconds, with 20 ms real sleeps
        // between them, about 4 real seconds. Returns null if nothing starts.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    private static File downloaded(String feature, String name) {
        // The path a frame is saved under: the package, then Files, then the feature folder, then
        // the file name, resolved through CommonMethods.getStoragePath.
        return new File(CommonMethods.getStoragePath(RuntimeEnvironment.getApplication().getPackageName() + "/Files/" + feature + "/" + name));
    }

    @Test
    public void eachPreHomeTileShowsItsCategoryTabsAndFrameGrid() {
        PreHomeActivity preHome = Robolectric.buildActivity(PreHomeActivity.class).setup().get();
        // Each pair holds a PreHome tile and the tab count its screen must show: 12 for the first
        // two tiles and 11 for frames_feature.
        int[][] tiles = {{R.id.single_frame, 12}, {R.id.blend_frame, 12}, {R.id.frames_feature, 11}};
        for (int[] tile : tiles) {
            preHome.findViewById(tile[0]).performClick();
            Intent intent = shadowOf(preHome).getNextStartedActivity();
            String feature = intent.getStringExtra("FROM_FEATURE");
            BlendFrames activity = Robolectric.buildActivity(BlendFrames.class, intent).setup().get();
            idle();
            // The banner AdView must be the first child of the ad container.
            assertTrue(((ViewGroup) activity.findViewById(R.id.ad_view_container)).getChildAt(0) instanceof AdView);
            TabLayout tabs = activity.findViewById(R.id.tabs_main);
            assertEquals(tile[1], tabs.getTabCount());
            // The static BlendList holds the categories of the screen just opened, and its first
            // entry must title the first tab.
            BlendBean category = SplashActivity.BlendList.get(0);
            assertEquals(category.name, tabs.getTabAt(0).getText());
            if (feature.equals("SINGLE")) {
                // The served TrendingSingleCount, within SelectImageActivity's 50 trending places.
                assertEquals("50", category.count);
            }
            NewFrameAdapter adapter = (NewFrameAdapter) grid(activity).getAdapter();
            // The grid holds exactly as many frames as the category's count, which is parsed from
            // a string.
            assertEquals(Integer.parseInt(category.count), adapter.getItemCount());
            NewFrameBean first = (NewFrameBean) adapter.frameList.get(0);
            // Frame URLs have the form server + frames/https/main/, then the feature in lower
            // case, the folder and the prefix with a number starting at 1. For BLEND's trending
            // category with prefix aapthi_blend_, the first frame is
            // .../main/blend/trending/aapthi_blend_1.png.
            assertEquals(server + "frames/https/main/" + feature.toLowerCase() + "/" + category.folder + "/" + category.prefix + "1.png", first.name);
        }
    }

    @Test
    public void freeFrameDownloadsFromTheServerAndOpensSelectImage() throws Exception {
        BlendFrames activity = openFeature("BLEND", 2);
        NewFrameAdapter$StringViewHolder holder = cell(activity, 1);
        // Position 1 is free, so its lock badge is hidden.
        assertEquals(View.GONE, holder.badge.getVisibility());
        long tapped = SystemClock.uptimeMillis();
        holder.thumbnail.performClick();
        Intent started = nextStarted(activity);
        assertEquals(SelectImageActivity.class.getName(), started.getComponent().getClassName());
        // The download dialog stays the configured time.
        assertTrue(SystemClock.uptimeMillis() - tapped >= Long.parseLong(CloudDatabase.INSTANCE.downloadDialogDelay));
        // Position 1 maps to frame number 2, because numbering starts at 1.
        assertEquals(server + "frames/https/main/blend/trending/aapthi_blend_2.png", started.getStringExtra("NAME"));
        assertEquals("trending", started.getStringExtra("sub_category"));
        File file = downloaded("BLEND", "aapthi_blend_2.png");
        // ImageIO.read returns null when the bytes are not a readable image, so this checks that
        // the saved file decodes.
        assertNotNull(ImageIO.read(file));
    }

    @Test
    public void lockedFrameOpensAfterTheRewardedAd() throws Exception {
        // Checks that the rewarded ad was loaded during launch before the test relies on it.
        assertNotNull(SplashActivity.sObj.mRewardedAdAll);
        BlendFrames activity = openFeature("DOUBLE", 3);
        // The served free count is 2: positions 0 to 2 open at once.
        assertEquals(View.GONE, cell(activity, 2).badge.getVisibility());
        NewFrameAdapter$StringViewHolder holder = cell(activity, 3);
        assertEquals(View.VISIBLE, holder.badge.getVisibility());
        // Tapping the badge goes through the rewarded ad. Earning the reward sets the static
        // rewardEarned, and the screen then continues to SelectImageActivity.
        holder.badge.performClick();
        Intent started = nextStarted(activity);
        assertTrue(NewFrameAdapter.rewardEarned);
        assertEquals(SelectImageActivity.class.getName(), started.getComponent().getClassName());
        // POSITION carries the adapter position of the tapped cell.
        assertEquals(3, started.getIntExtra("POSITION", -1));
    }

    @Test
    public void badFrameUrlSavesNoFrame() throws Exception {
        // Points frame paths at a server path that has no files, so the download fails.
        CloudDatabase.INSTANCE.mainFramePath = server + "missing/https/";
        BlendFrames activity = openFeature("SINGLE", 1);
        NewFrameAdapter$StringViewHolder holder = cell(activity, 0);
        holder.thumbnail.performClick();
        // Nothing starts within 10 simulated seconds.
        assertNull(nextStarted(activity));
        // The cell's overlay ends up hidden after the failed download.
        assertEquals(View.GONE, holder.overlay.getVisibility());
        File file = downloaded("SINGLE", "aapthi_frame1.png");
        assertFalse(file.exists());
    }

    @Test
    public void framesListActivityListsTheSingleFrames() {
        // Ten names replace the contents of the static list, and the frames list must show all of
        // them.
        SplashActivity.singleFramesList.clear();
        for (int i = 1; i <= 10; i++) {
            SplashActivity.singleFramesList.add("single_" + i);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.single_frames).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        FramesListActivity list = Robolectric.buildActivity(FramesListActivity.class, intent).setup().get();
        idle();
        RecyclerView frames = list.findViewById(R.id.frames_recycle);
        assertEquals(View.VISIBLE, frames.getVisibility());
        assertEquals(10, frames.getAdapter().getItemCount());
    }

    /** Opens the frames list with the one frame at url and returns its row. */
    private static MyUniversalAdapter$StringViewHolder framesListRow(String url) {
        SplashActivity.singleFramesList.clear();
        SplashActivity.singleFramesList.add(url);
        // FRAME_ID 1 opens the list on single frames, which is the list filled above.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FramesListActivity.class).putExtra("FRAME_ID", 1);
        FramesListActivity list = Robolectric.buildActivity(FramesListActivity.class, intent).setup().get();
        idle();
        RecyclerView frames = list.findViewById(R.id.frames_recycle);
        MyUniversalAdapter$StringViewHolder row = (MyUniversalAdapter$StringViewHolder) frames.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, row.badgeView.getVisibility());
        return row;
    }

    @Test
    public void framesListDownloadsAFrameFromItsBadge() throws Exception {
        MyUniversalAdapter$StringViewHolder row = framesListRow(server + "frames/https/single/single_frame.png");
        // This screen saves directly under Files, with no feature folder.
        File file = new File(CommonMethods.getStoragePath(RuntimeEnvironment.getApplication().getPackageName() + "/Files/single_frame.png"));
        download(row);
        assertNotNull(ImageIO.read(file));
    }

    @Test
    public void failedBadgeDownloadClosesItsDialogAndKeepsTheBadge() throws Exception {
        MyUniversalAdapter$StringViewHolder row = framesListRow(server + "missing/https/lost_frame.png");
        confirmDownload(row);
        // The confirmed dialog's button shows the download dialog.
        idle();
        // The latest dialog is the download dialog that the confirm opened. waitFor idles until it
        // closes.
        Dialog loading = ShadowDialog.getLatestDialog();
        FaceSwapTest.waitFor(() -> !loading.isShowing());
        assertFalse(loading.isShowing());
        // The badge stays visible after the failure.
        assertEquals(View.VISIBLE, row.badgeView.getVisibility());
    }

    /** Opens a frames tile of Home and returns the screen, whose pager is its only fragment. */
    private static FragmentActivity openFromHome(int tile) throws Exception {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        home.findViewById(tile).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The started class is loaded by name, so the helper builds whatever FragmentActivity the
        // tile opens.
        FragmentActivity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(FragmentActivity.class), intent).setup().get();
        idle();
        return screen;
    }

    @Test
    public void homeSingleFramesTileListsTheSingleFramesThatOpenTheEditor() throws Exception {
        FragmentActivity screen = openFromHome(R.id.home_single_frames);
        // The only fragment is a BackFrag pager with two tabs, the second titled Occasion.
        BackFrag pager = (BackFrag) screen.getSupportFragmentManager().getFragments().get(0);
        assertEquals(2, pager.tabLayout.getTabCount());
        assertEquals("Occasion", pager.tabLayout.getTabAt(1).getText());
        RecyclerView singles = page(pager, 0).recyclerView;
        // The single page shows every entry of the static singleFramesList.
        assertEquals(SplashActivity.singleFramesList.size(), singles.getAdapter().getItemCount());
        // After the server's frame, the bundled ones.
        row(singles, 1).imageView.performClick();
        Intent editor = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditScreen.class.getName(), editor.getComponent().getClassName());
        // Bundled frames pass their name, such as single_1, and not a URL.
        assertEquals("single_1", editor.getStringExtra("NAME"));
    }

    @Test
    public void homeDoubleFramesTileListsTheServersAndTheBundledDoubleFrames() throws Exception {
        FragmentActivity screen = openFromHome(R.id.home_double_frames);
        RecyclerView doubles = ((DoubleBackFrag) screen.getSupportFragmentManager().getFragments().get(0)).recyclerView;
        // 21 rows in all. Position 0 is the served frame and position 1 is the bundled double_1.
        assertEquals(21, doubles.getAdapter().getItemCount());
        row(doubles, 1).imageView.performClick();
        Intent bundled = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditScreen.class.getName(), bundled.getComponent().getClassName());
        assertEquals("double_1", bundled.getStringExtra("NAME"));
        MyUniversalAdapter$StringViewHolder served = row(doubles, 0);
        // The served frame must be downloaded through its badge before a tap opens the editor with
        // its URL.
        download(served);
        served.imageView.performClick();
        Intent editor = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditScreen.class.getName(), editor.getComponent().getClassName());
        assertEquals(server + "frames/https/double/double_frame.png", editor.getStringExtra("NAME"));
    }

    @Test
    public void frameListsNeedOnlyThePhotosPermissionFromAndroid13() throws Exception {
        // With the legacy storage grants denied and READ_MEDIA_IMAGES still granted, none of the
        // three screens may request a permission. getLastRequestedPermission stays null when no
        // request was made.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (int tile : new int[]{R.id.home_single_frames, R.id.home_double_frames}) {
            assertNull(shadowOf(openFromHome(tile)).getLastRequestedPermission());
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.single_frames).performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertNull(shadowOf(Robolectric.buildActivity(FramesListActivity.class, list).setup().get()).getLastRequestedPermission());
    }

    /** Taps a row's badge and the dialog's OK. */
    private static void confirmDownload(MyUniversalAdapter$StringViewHolder row) {
        row.badgeView.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Downloads a row's frame through its badge and the dialog's OK. */
    private static void download(MyUniversalAdapter$StringViewHolder row) throws InterruptedException {
        confirmDownload(row);
        // Polls until the badge hides, which marks a finished download, for up to 200 rounds or 10
        // simulated seconds. It does not fail on timeout; the caller's later assertions do.
        for (int i = 0; i < 200 && row.badgeView.getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    @Test
    public void occasionPageFrameDownloadsThenOpensThePortraitEditor() throws Exception {
        FragmentActivity screen = openFromHome(R.id.home_single_frames);
        BackFrag pager = (BackFrag) screen.getSupportFragmentManager().getFragments().get(0);
        // Selecting tab 1 and idling lets the pager create the Occasion page.
        pager.tabLayout.getTabAt(1).select();
        idle();
        RecyclerView occasions = page(pager, 1).recyclerView;
        assertEquals(3, occasions.getAdapter().getItemCount());
        MyUniversalAdapter$StringViewHolder first = row(occasions, 0);
        download(first);
        first.imageView.performClick();
        Intent editor = shadowOf(screen).getNextStartedActivity();
        // Occasion frames open OccationEdit and not EditScreen.
        assertEquals(OccationEdit.class.getName(), editor.getComponent().getClassName());
        assertEquals(server + "frames/https/occasion/occasion_1.png", editor.getStringExtra("NAME"));
    }

    private static BeachFragment page(BackFrag pager, int position) {
        // Pager pages are child fragments told apart by their POSITION argument. If none matches,
        // for example because the page was never created, an AssertionError is thrown.
        for (Fragment fragment : pager.getChildFragmentManager().getFragments()) {
            if (fragment.getArguments().getInt("POSITION") == position) return (BeachFragment) fragment;
        }
        throw new AssertionError("no page " + position);
    }

    private static MyUniversalAdapter$StringViewHolder row(RecyclerView list, int position) {
        return (MyUniversalAdapter$StringViewHolder) laidOut(list, position);
    }

    @Test
    public void selectedCategoryOpensTheSingleFrameCategories() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectedCategoryActivity.class).putExtra("selectedCategory", "single");
        SelectedCategoryActivity activity = Robolectric.buildActivity(SelectedCategoryActivity.class, intent).setup().get();
        // The single-frames row opens BlendFrames for the SINGLE feature.
        activity.findViewById(R.id.rl_single_frames).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BlendFrames.class.getName(), started.getComponent().getClassName());
        assertEquals("SINGLE", started.getStringExtra("FROM_FEATURE"));
    }
}
