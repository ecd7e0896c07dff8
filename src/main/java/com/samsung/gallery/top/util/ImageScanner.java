/*
 * Runs one MediaStore query per scan on an AsyncTask and hands the resulting Cursor, newest
 * DATE_ADDED first, to ScanCompleteCallBack.scanComplete on the main thread. scan is protected and
 * takes the table Uri, so VideoScanner reuses the same projection and sort on the video table.
 * ContentResolver.query can return null, so the callback must handle a null Cursor as well as
 * close a real one.
 */
package com.samsung.gallery.top.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

/**
 * Queries the MediaStore images table in the background and hands the Cursor to the callback on
 * the main thread; the callback closes it.
 */
public class ImageScanner {
    /**
     * The column order is DATA 0, DATE_ADDED 1, BUCKET_DISPLAY_NAME 2 and SIZE 3, and a callback
     * reading by index depends on it. The video table has columns of the same names, which is why
     * VideoScanner can use this projection.
     */
    private static final String[] PROJECTION = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.SIZE};
    private Context context;

    public ImageScanner(Context context) {
        this.context = context;
    }

    public void scanImages(ScanCompleteCallBack callBack) {
        scan(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, callBack);
    }

    protected void scan(final Uri uri, final ScanCompleteCallBack callBack) {
        new AsyncTask<Void, Void, Cursor>() {
            @Override
            protected Cursor doInBackground(Void... params) {
                // DATE_ADDED is in seconds, and the DESC sort puts the most recently added row
                // first.
                return context.getContentResolver().query(uri, PROJECTION, null, null,
                        MediaStore.Images.Media.DATE_ADDED + " DESC");
            }

            @Override
            protected void onPostExecute(Cursor cursor) {
                // The cursor is handed over still open, because the callback reads it after this
                // method returns.
                callBack.scanComplete(cursor);
            }
        }.execute();
    }

    public interface ScanCompleteCallBack {
        void scanComplete(Cursor cursor);
    }
}
