/*
 * Declares an empty public class with no fields or methods.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.cartoon.myTouch;

public class SandboxView$1 {}
