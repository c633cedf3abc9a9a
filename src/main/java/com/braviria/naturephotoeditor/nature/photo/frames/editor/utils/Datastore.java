/*
 * Process-wide registry of callback listeners. One instance is created when the class loads and is
 * reached through getOurRemote. It holds settable slots for three delete listeners and one
 * position listener. Screens register through the setters, and code such as AndroidXI.delete reads
 * the slots through the getters. Every slot starts null and can be replaced at any time, so
 * readers must null-check. The fields are public too, so they can also be assigned directly
 * without the setters.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.utils;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.interfaces.DeleteImageland;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.interfaces.Deleteimage;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.interfaces.DelgalleryImage;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.interfaces.UpdatePosition;

public class Datastore {
    public static final Datastore ourRemote = new Datastore();
    public DelgalleryImage delgalleryImage;
    public DeleteImageland deleteImageland;
    public Deleteimage deleteimage;
    public UpdatePosition upPosition;

    public static Datastore getOurRemote() {
        return ourRemote;
    }

    public DelgalleryImage getDelgalleryImage() {
        return delgalleryImage;
    }

    public void setDelgalleryImage(DelgalleryImage delgalleryImage) {
        this.delgalleryImage = delgalleryImage;
    }

    public DeleteImageland getDeleteImageland() {
        return deleteImageland;
    }

    public void setDeleteImageland(DeleteImageland deleteImageland) {
        this.deleteImageland = deleteImageland;
    }

    public Deleteimage getDeleteimage() {
        return deleteimage;
    }

    public void setDeleteimage(Deleteimage deleteimage) {
        this.deleteimage = deleteimage;
    }

    public UpdatePosition getUpPosition() {
        return upPosition;
    }

    public void setUpPosition(UpdatePosition upPosition) {
        this.upPosition = upPosition;
    }
}
