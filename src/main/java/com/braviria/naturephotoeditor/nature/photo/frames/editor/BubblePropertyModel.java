/*
 * Serializable type with no fields, so a serialized instance carries no values.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import java.io.Serializable;

public class BubblePropertyModel implements Serializable {
}
