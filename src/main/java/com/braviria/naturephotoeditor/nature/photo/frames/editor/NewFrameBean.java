package com.braviria.naturephotoeditor.nature.photo.frames.editor;

/**
 * One cell of the frame grid: the frame's URL (or bundled drawable name), its feature and
 * category folder, its thumbnail URL and its orientation.
 */
public class NewFrameBean {
    public String name;
    public String category;
    public String subCategory;
    public String thumbnail;
    public String orientationCheck;

    public NewFrameBean(String name, String category, String subCategory, String thumbnail, String orientationCheck) {
        this.name = name;
        this.category = category;
        this.subCategory = subCategory;
        this.thumbnail = thumbnail;
        this.orientationCheck = orientationCheck;
    }
}
