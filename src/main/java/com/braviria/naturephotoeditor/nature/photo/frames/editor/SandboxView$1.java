/*
 * Empty type that is passed as null to SandboxView$GestureListener's constructor, which ignores
 * it.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

public class SandboxView$1 {

}
