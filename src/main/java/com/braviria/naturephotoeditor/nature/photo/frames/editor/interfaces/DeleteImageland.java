package com.braviria.naturephotoeditor.nature.photo.frames.editor.interfaces;

/**
 * Delete handler slot (landscape) kept by Datastore; no caller invokes a method on it.
 */
public interface DeleteImageland {
}
