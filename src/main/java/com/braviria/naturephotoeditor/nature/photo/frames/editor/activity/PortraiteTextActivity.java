package com.braviria.naturephotoeditor.nature.photo.frames.editor.activity;

/** The portrait editor's text screen (OccationEdit, request 111): the same screen and result as LandscapeTextActivity. */
public class PortraiteTextActivity extends LandscapeTextActivity {
}
