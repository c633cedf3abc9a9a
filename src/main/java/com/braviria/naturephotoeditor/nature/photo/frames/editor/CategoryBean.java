/*
 * Class with no fields or methods; an instance carries no data.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

public class CategoryBean {
}
