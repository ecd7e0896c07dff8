/*
 * A Serializable wrapper that lets a list of GalleryDetail travel as one Intent extra.
 */
package com.samsung.gallery.top.object;

import java.io.Serializable;
import java.util.ArrayList;

public class ListPhotoData implements Serializable {

    ArrayList<GalleryDetail> listPhotoDetail;

    /**
     * Keeps the given list reference. Serializing this object also needs every GalleryDetail
     * inside it to be serializable.
     */
    public ListPhotoData(ArrayList<GalleryDetail> listPhotoDetail) {
        this.listPhotoDetail = listPhotoDetail;
    }

    public ArrayList<GalleryDetail> getListPhotoDetail() {
        return listPhotoDetail;
    }

    public void setListPhotoDetail(ArrayList<GalleryDetail> listPhotoDetail) {
        this.listPhotoDetail = listPhotoDetail;
    }
}
