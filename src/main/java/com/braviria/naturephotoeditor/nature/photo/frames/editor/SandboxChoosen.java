/*
 * Holds one shared SandboxView reference in a static instance; the reference is null until
 * assigned.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

public class SandboxChoosen {

    public SandboxView sandboxView;

    public static final SandboxChoosen instance = new SandboxChoosen();
}
