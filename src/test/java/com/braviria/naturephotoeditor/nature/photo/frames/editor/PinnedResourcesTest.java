/*
 * Checks that numeric resource ids written directly in the code resolve to the layout, animation
 * type and string the code expects. It runs with a plain Application, so the app's own application
 * class does no setup.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The numeric resource ids written in the code resolve to their resources. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinnedResourcesTest {
    @Test
    public void numericLayoutIdInflatesTheStartScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // The id must name this layout before it is inflated and searched for its start view.
        assertEquals("activity_new_start", context.getResources().getResourceEntryName(2131558455));
        View root = LayoutInflater.from(context).inflate(2131558455, null);
        assertNotNull(root.findViewById(R.id.start));
        // This id must belong to the anim resource type.
        assertEquals("anim", context.getResources().getResourceTypeName(2130772006));
        // This numeric string id must resolve to the same text as the named string resource.
        assertEquals(context.getString(R.string.image_saved_successfully), context.getString(2131886529));
    }
}
