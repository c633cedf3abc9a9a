/*
 * Declares an empty class with no fields or methods.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

public class ImageFilters {
}
