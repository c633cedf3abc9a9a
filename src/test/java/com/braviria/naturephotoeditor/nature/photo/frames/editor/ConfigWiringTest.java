/*
 * Starts the replacement server, runs the launch path through StartPathTest.launch so the splash
 * fetches its config, then checks that CloudDatabase holds the face-swap and result URLs built
 * from the server address. It also checks that FaceSwapFramesActivity's templates grid shows two
 * templates.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.faceswap.FaceSwapFramesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import replacement.ReplacementServer;

/** The splash's fetched config reaches the face-swap screens under the names they read. */
@RunWith(RobolectricTestRunner.class)
public class ConfigWiringTest {
    @Test
    public void fetchedConfigFeedsFaceSwapUrlsAndTemplates() throws Exception {
        // start() returns the server's base address, which the expected URLs are built from.
        String server = ReplacementServer.start();
        StartPathTest.launch();
        assertEquals(server + "faceswap/", CloudDatabase.INSTANCE.faceSwapApiId);
        assertEquals(server + "result/", CloudDatabase.INSTANCE.resultBaseUrl);
        RecyclerView grid = Robolectric.buildActivity(FaceSwapFramesActivity.class).setup().get().findViewById(R.id.templates_grid);
        // Two is the number of templates the grid must show from the fetched config.
        assertEquals(2, grid.getAdapter().getItemCount());
    }
}
