package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

/**
 * Last step of the portrait single frame: the same show-and-save screen as the landscape one.
 */
public class PortraitFrameEditActivity extends LandacepEditframesActivity {
}
