package com.braviria.naturephotoeditor.nature.photo.frames.editor.widget;

/**
 * One frame category of a feature: display name, server folder, frame count, orientation
 * ("land" or "portrait") and the file-name prefix of its frames. Callers read both the fields and
 * the getters.
 */
public class BlendBean {
    public String name;
    public String folder;
    public String count;
    public String type;
    public String prefix;

    public BlendBean(String catName, String catPath, String catCount, String catOri, String fPath) {
        this.name = catName;
        this.folder = catPath;
        this.count = catCount;
        this.type = catOri;
        this.prefix = fPath;
    }

    public String getName() {
        return name;
    }

    public String getFolder() {
        return folder;
    }

    public String getFolderName() {
        return folder;
    }

    public String getCount() {
        return count;
    }

    public String getType() {
        return type;
    }

    public String getOrientation() {
        return type;
    }

    public String getFilePrefix() {
        return prefix;
    }
}
