/*
 * Holds one share option: an int avataShare and a display name. Both are set by the constructor
 * and have plain accessors.
 */
package com.samsung.gallery.top.object;

public class ShareObject {
    private int avataShare;
    private String nameShare;

    public ShareObject(int avataShare, String nameShare) {
        this.avataShare = avataShare;
        this.nameShare = nameShare;
    }

    public int getAvataShare() {
        return avataShare;
    }

    public void setAvataShare(int avataShare) {
        this.avataShare = avataShare;
    }

    public String getNameShare() {
        return nameShare;
    }

    public void setNameShare(String nameShare) {
        this.nameShare = nameShare;
    }

}
