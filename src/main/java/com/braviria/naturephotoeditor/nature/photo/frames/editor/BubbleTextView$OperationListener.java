/*
 * Interface with no methods; implementing it adds no behavior.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

public interface BubbleTextView$OperationListener {
}
