/*
 * Opens four screens directly under Robolectric with native graphics and checks that each builds
 * its views: the menu and level views of MainActivity2, the touch view of ImgActivity, the blend
 * bar of ImageWorkActivity and the SandboxView of EditScreenTwo. Each test builds its own activity
 * through setup(), so no state passes from one test to the next. One EditScreenTwo test also
 * recreates the screen before handing it a picked photo.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** Screens no job starts open when started directly. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemainingScreensTest {

    @Test
    public void mainActivity2OpensAndItsSettingsItemIsConsumed() {
        MainActivity2 screen = Robolectric.buildActivity(MainActivity2.class).setup().get();
        assertFalse(screen.mNextLevelButton.isEnabled());
        assertNotNull(screen.mLevelTextView);
        // PopupMenu serves here only as a source of an empty Menu tied to this screen, so
        // onCreateOptionsMenu can fill it and findItem can then find settings_item.
        Menu menu = new PopupMenu(screen, screen.mLevelTextView).getMenu();
        assertTrue(screen.onCreateOptionsMenu(menu));
        assertTrue(screen.onOptionsItemSelected(menu.findItem(R.id.settings_item)));
    }

    @Test
    public void imgActivityOpensAndDrawsItsTouchView() {
        Activity screen = Robolectric.buildActivity(ImgActivity.class).setup().get();
        // The touch view is taken as the first child of the content frame, which holds the view
        // the screen set as its content.
        View touchView = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // A single ACTION_DOWN at (250, 250) lands inside the 600 by 600 canvas drawn next. The
        // test passes as long as neither the touch nor the draw throws.
        touchView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 250, 250, 0));
        touchView.draw(new Canvas(Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void imageWorkActivityOpens() {
        ImageWorkActivity screen = Robolectric.buildActivity(ImageWorkActivity.class).setup().get();
        assertNotNull(screen.blend_bar);
    }

    @Test
    public void editScreenTwoOpensWithItsSandbox() {
        EditScreenTwo screen = Robolectric.buildActivity(EditScreenTwo.class).setup().get();
        assertTrue(((ViewGroup) screen.findViewById(R.id.mainLayout)).getChildAt(0) instanceof SandboxView);
    }

    @Test
    public void editScreenTwoRecreatedWhileItsPickerIsOpenTakesThePickedPhoto() throws Exception {
        // recreate() destroys the activity after setup and builds it again, so the result below
        // reaches the rebuilt instance.
        EditScreenTwo screen = Robolectric.buildActivity(EditScreenTwo.class).setup().recreate().get();
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // The photo is saved as a PNG file in the cache folder so that a file Uri can point at it.
        File picked = new File(screen.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Calls onActivityResult directly with the screen's own request code, as a returning
        // picker would.
        screen.onActivityResult(EditScreenTwo.RESULT_LOAD_IMAGE, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        SandboxView sandbox = (SandboxView) ((ViewGroup) screen.findViewById(R.id.mainLayout)).getChildAt(0);
        // The SandboxView, the first child of mainLayout, must now hold a bitmap decoded from the
        // picked file.
        assertNotNull(sandbox.bitmap);
    }
}
