package com.braviria.naturephotoeditor.nature.photo.frames.editor;

public final class BuildConfig {
}
