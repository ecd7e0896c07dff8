package com.samsung.gallery.top.util;

import com.samsung.gallery.top.object.Album;

import java.util.Comparator;

public class YMComparatorAlbum implements Comparator<Album> {

	@Override
	public int compare(Album data1, Album data2) {
        // Albums with no date come after dated ones, and equal each other.
        if (data1.getDateTaken() == null || data2.getDateTaken() == null) {
            return (data1.getDateTaken() == null ? 1 : 0) - (data2.getDateTaken() == null ? 1 : 0);
        }
		// Reversed arguments put newer dates first.
		return data2.getDateTaken().compareTo(data1.getDateTaken());
	}

}
