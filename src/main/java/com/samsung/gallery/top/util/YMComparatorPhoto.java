/*
 * Orders GalleryDetail items by getTimeCreate, placing larger values first by subtracting the
 * first item's time from the second's.
 */
package com.samsung.gallery.top.util;

import com.samsung.gallery.top.object.GalleryDetail;

import java.util.Comparator;

public class YMComparatorPhoto implements Comparator<GalleryDetail>{

	@Override
	public int compare(GalleryDetail data1, GalleryDetail data2) {
        return (int) (data2.getTimeCreate() - data1.getTimeCreate());
	}

}
