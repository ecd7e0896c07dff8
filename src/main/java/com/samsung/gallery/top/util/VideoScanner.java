/*
 * Reuses ImageScanner's background query, projection and newest-first sort, pointed at the
 * MediaStore video table.
 */
package com.samsung.gallery.top.util;

import android.content.Context;
import android.provider.MediaStore;

/**
 * ImageScanner over the MediaStore video table.
 */
public class VideoScanner extends ImageScanner {

    public VideoScanner(Context context) {
        super(context);
    }

    public void scanVideos(ScanCompleteCallBack callBack) {
        scan(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, callBack);
    }
}
