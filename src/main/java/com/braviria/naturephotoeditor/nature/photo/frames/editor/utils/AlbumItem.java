/*
 * Plain mutable record for one album: an ID, a name, a thumbnail image ID, grid items, and lists
 * of image IDs and orientations.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.utils;

import java.util.ArrayList;
import java.util.List;

public class AlbumItem {
    public int ID;
    public List gridItems;
    public long imageIdForThumb;
    public String name;
    public List<Long> imageIdList = new ArrayList();
    public List<Integer> orientationList = new ArrayList();

}
