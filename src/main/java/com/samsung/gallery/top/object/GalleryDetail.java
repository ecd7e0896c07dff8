/*
 * A grid item is filled field by field through setters and passed between the grid, the detail
 * pager, and the share and delete actions. Every field is a String or a primitive, so serializing
 * the list carries each value along.
 */
package com.samsung.gallery.top.object;

import java.io.Serializable;

/**
 * One photo or video of the grid. Serializable, because the whole list travels to the detail
 * screen in an Intent extra.
 */
public class GalleryDetail implements Serializable {
    private String path;
    /** "MMMM dd, yyyy" of timeCreate, the text of the item's header */
    private String date;
    private String album;
    /** bytes, as MediaStore gives them */
    private String size;
    /** seconds since the epoch */
    private long timeCreate;
    private int section;
    /**
     * PhotoAdapter shows the check overlay for items where this is true, and its getListCheck
     * returns exactly those items.
     */
    private boolean select;
    /**
     * This picks the table AsyncShareMulti searches and the Uri it builds, and it turns on the
     * video badge in the grid.
     */
    private boolean video;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public long getTimeCreate() {
        return timeCreate;
    }

    public void setTimeCreate(long timeCreate) {
        this.timeCreate = timeCreate;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }
}
