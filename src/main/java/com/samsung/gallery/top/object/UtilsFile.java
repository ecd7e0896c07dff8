/*
 * Removes a photo or video both from storage and from the MediaStore, so that later MediaStore
 * queries stop returning it.
 */
package com.samsung.gallery.top.object;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.MediaStore;

import java.io.File;

public class UtilsFile {

    /**
     * Deletes the file, then its row in the MediaStore images or video table.
     */
    public void deleteImage(Context context, File file) {
        file.delete();
        ContentResolver resolver = context.getContentResolver();
        String[] args = new String[]{file.getPath()};
        // Both tables are cleared by matching DATA, because the caller does not say which kind the
        // file is. The table that does not hold the path matches no row.
        resolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.MediaColumns.DATA + "=?", args);
        resolver.delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.MediaColumns.DATA + "=?", args);
    }
}
