/*
 * Robolectric tests of the album screen. Each test writes small PNGs with set modification times
 * into DCIM subfolders, opens AlbumActivity through tab(), and checks one tab's AlbumListFragment:
 * its path order, its empty view, the activities a row tap starts, and deletion. The shadow
 * MediaScanner gives each path passed to scanFile a media Uri whose id is that path's index in the
 * static scanned list. MediaStoreFiles.delete maps the id back to the path and deletes the file,
 * so a delete reaches disk only after that provider is registered. The album field is built by the
 * first tab() call and reused after that, and page() finds only pages the pager has already built.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.faceswap.SaveActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.fragments.AlbumBackFrag;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.fragments.AlbumListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** My album: the three tabs list the saved pictures, open, share and delete them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AlbumTest.MediaScanner.class)
public class AlbumTest {
    /**
     * The Robolectric application, used for string resources and for the editor intents.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Root under which every test folder is created; the expected album paths are built from this
     * same directory.
     */
    private final File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);

    /** Writes a small picture into the folder and dates it. */
    private File picture(String folder, String name, long modified) throws Exception {
        // The folder may hold a slash, as in "Nature_Cartoon/Cartoon", and mkdirs then creates
        // both levels.
        File file = new File(dcim, folder + "/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 4x4 PNG, so the file decodes as an image instead of being empty.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The album's order comes from this timestamp, not from the order of creation: 3_000_000
        // lists before 2_000_000, which lists before 1_000_000.
        file.setLastModified(modified);
        return file;
    }

    /**
     * Null until the first tab() call; JUnit makes a new test instance per test, so tab() calls
     * within one test share a single activity.
     */
    private AlbumActivity album;

    /** Opens the album on the given tab and returns that tab's list. */
    private AlbumListFragment tab(int position) {
        // visible() attaches the window so the tab layout and pager can lay out and build pages.
        if (album == null) album = Robolectric.buildActivity(AlbumActivity.class).setup().visible().get();
        AlbumBackFrag back = (AlbumBackFrag) album.getSupportFragmentManager().findFragmentById(R.id.album_container);
        // Selecting the tab and then idling the main looper lets the pager create the page and
        // lets the fragment load its list before it is read.
        back.tabLayout.getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
        // The page is looked up by its POSITION argument, not by its index in the fragment
        // manager.
        return page(position);
    }

    /** The list of a tab the album's pager has built. */
    private AlbumListFragment page(int position) {
        AlbumBackFrag back = (AlbumBackFrag) album.getSupportFragmentManager().findFragmentById(R.id.album_container);
        // Each child fragment needs arguments; a fragment without a POSITION key reads 0 and would
        // match tab 0.
        for (Fragment fragment : back.getChildFragmentManager().getFragments()) {
            if (fragment.getArguments().getInt("POSITION") == position) return (AlbumListFragment) fragment;
        }
        // Reached when the pager has not built that page, for example a page far from the selected
        // tab.
        throw new AssertionError("no page " + position);
    }

    /** The row view of the list at the position, laid out. */
    private View row(AlbumListFragment list, int position) {
        RecyclerView recycler = list.recyclerView;
        // The list gets no real layout pass here, so an exact 480x1600 measure and layout binds
        // the view holders; findViewHolderForAdapterPosition returns null for a row that was not
        // laid out.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 1600);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The landscape or portrait editor, as the frame lists open it. */
    private Activity editor(Class<? extends Activity> type) {
        // The same extras that EditorsTest passes, so either editor opens with a frame.
        Intent edit = new Intent(app, type).putExtra("POSITION", 0).putExtra("fromFea", "blend").putExtra("NAME", "aapthi_blend_1");
        return Robolectric.buildActivity(type, edit).setup().get();
    }

    @Test
    public void bothEditorsAlbumButtonsOpenTheAlbum() {
        // Covers both the landscape editor and the portrait editor.
        for (Class<? extends Activity> type : Arrays.asList(EditScreen.class, OccationEdit.class)) {
            Activity editor = editor(type);
            editor.findViewById(R.id.editor_album).performClick();
            // getNextStartedActivity removes the intent it returns, so each loop pass reads only
            // its own editor's start.
            assertEquals(AlbumActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void portraitEditorSaveIsListedOnTheOccasionTab() {
        Activity portrait = editor(OccationEdit.class);
        // Save opens a dialog; its wm_keep button carries the save on, and the idle lets the save
        // finish and start the next screen.
        portrait.findViewById(R.id.editor_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.wm_keep).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The path the editor saved to, as handed to the started screen.
        String saved = shadowOf(portrait).getNextStartedActivity().getStringExtra("SAVED_IMG");
        // A portrait save is listed on tab 1 alone, and tab 0 stays empty.
        assertEquals(Arrays.asList(saved), tab(1).albumPaths);
        assertEquals(View.VISIBLE, tab(0).emptyView.getVisibility());
    }

    @Test
    public void eachTabListsItsPicturesNewestFirst() throws Exception {
        String name = app.getString(R.string.app_name);
        // Index i of this array is the folder that tab i lists.
        String[] folders = {name, name + " occasion", "Nature_Cartoon/Cartoon"};
        for (String folder : folders) {
            // Written out of date order, so only the modification times can give new, mid, old.
            picture(folder, "old.png", 1_000_000L);
            picture(folder, "new.png", 3_000_000L);
            picture(folder, "mid.png", 2_000_000L);
        }
        for (int i = 0; i < 3; i++) {
            AlbumListFragment list = tab(i);
            String dir = new File(dcim, folders[i]).getPath();
            // Newest first: new (3_000_000), mid (2_000_000), old (1_000_000).
            assertEquals(Arrays.asList(dir + "/new.png", dir + "/mid.png", dir + "/old.png"), list.albumPaths);
            assertEquals(3, list.recyclerView.getAdapter().getItemCount());
            assertEquals(View.GONE, list.emptyView.getVisibility());
        }
    }

    @Test
    public void emptyTabShowsItsEmptyView() throws Exception {
        // Only the tab 0 folder gets a file, so tab 1 has nothing to list.
        picture(app.getString(R.string.app_name), "a.png", 1_000_000L);
        AlbumListFragment occasion = tab(1);
        assertEquals(View.VISIBLE, occasion.emptyView.getVisibility());
        assertEquals(View.GONE, occasion.recyclerView.getVisibility());
    }

    @Test
    public void tapAndShareOpenThePicture() throws Exception {
        File frame = picture(app.getString(R.string.app_name), "a.png", 1_000_000L);
        File cartoon = picture("Nature_Cartoon/Cartoon", "c.png", 1_000_000L);

        // Row 0 of tab 0 is the only file, a.png.
        View row = row(tab(0), 0);
        row.findViewById(R.id.imageView).performClick();
        Intent open = shadowOf(album).getNextStartedActivity();
        assertEquals(ShareFrame.class.getName(), open.getComponent().getClassName());
        assertEquals(frame.getPath(), open.getStringExtra("SAVED_IMG"));
        // fromScreen "Album" marks the album as the opener.
        assertEquals("Album", open.getStringExtra("fromScreen"));
        // The share button must be shown before its click is tested; that click starts a screen
        // with the same path.
        assertEquals(View.VISIBLE, row.findViewById(R.id.imageShare_Button).getVisibility());
        row.findViewById(R.id.imageShare_Button).performClick();
        assertEquals(frame.getPath(), shadowOf(album).getNextStartedActivity().getStringExtra("SAVED_IMG"));

        // The cartoon tab opens SaveActivity instead of ShareFrame, with fromGallery passed as the
        // string "true".
        row(tab(2), 0).findViewById(R.id.imageView).performClick();
        open = shadowOf(album).getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(cartoon.getPath(), open.getStringExtra("SAVED_IMG"));
        assertEquals("true", open.getStringExtra("fromGallery"));
    }

    @Test
    public void deleteRemovesTheFileAndOnlyItsRow() throws Exception {
        // Registers MediaStoreFiles under MediaStore.AUTHORITY, so a media Uri delete from the app
        // reaches it.
        Robolectric.buildContentProvider(MediaStoreFiles.class).create(MediaStore.AUTHORITY);
        String name = app.getString(R.string.app_name);
        File old = picture(name, "a.png", 1_000_000L);
        File recent = picture(name, "b.png", 2_000_000L);
        File occasion = picture(name + " occasion", "c.png", 1_000_000L);
        // The pager builds the Occasion page beside the Frames page, after it.
        AlbumListFragment list = tab(0);
        AlbumListFragment occasions = page(1);

        // With newest first, b.png (2_000_000) is row 0 and a.png (1_000_000) is row 1, so the
        // older file is the one deleted.
        row(list, 1).findViewById(R.id.btn_delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Only a.png is gone: b.png and its row remain, and the occasion file and page are
        // untouched.
        assertFalse(old.exists());
        assertTrue(recent.exists());
        assertEquals(Arrays.asList(recent.getPath()), list.albumPaths);
        assertEquals(1, list.recyclerView.getAdapter().getItemCount());
        assertTrue(occasion.exists());
        assertEquals(Arrays.asList(occasion.getPath()), occasions.albumPaths);
    }

    /** The platform's media scanner, absent under Robolectric: each scanned file gets a media Uri. */
    @Implements(MediaScannerConnection.class)
    public static class MediaScanner {
        /**
         * Static, so it is shared by every test in the JVM and never cleared; ids keep growing
         * across tests, and delete resolves each id against this list.
         */
        static final List<String> scanned = new ArrayList<>();

        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) {
                scanned.add(path);
                // The id is the index of the path just added; the third path scanned gets id 2.
                // The callback runs at once, inside scanFile.
                callback.onScanCompleted(path, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, scanned.size() - 1));
            }
        }
    }

    /** The platform's media store, absent under Robolectric: deleting a scanned row deletes its file. */
    public static class MediaStoreFiles extends ContentProvider {
        @Override public int delete(Uri uri, String selection, String[] args) {
            // parseId gives a long that is cast to an index; the result is 1 when the file was
            // deleted, otherwise 0. An id outside the list throws IndexOutOfBoundsException.
            return new File(MediaScanner.scanned.get((int) ContentUris.parseId(uri))).delete() ? 1 : 0;
        }
        /**
         * Only delete is used; the other operations do nothing and return null or 0.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }
}
