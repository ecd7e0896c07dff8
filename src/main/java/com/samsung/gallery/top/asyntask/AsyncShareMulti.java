/*
 * Turns each GalleryDetail into a MediaStore content Uri on a background thread, by matching its
 * path against the DATA column of the video or images table. onPostExecute then passes the Uris
 * found, in list order, to ShareMulti.onGetResutl on the main thread. A caller makes a new task
 * for each share and calls execute once.
 */
package com.samsung.gallery.top.asyntask;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.samsung.gallery.top.object.GalleryDetail;

import java.util.ArrayList;

/**
 * Finds the MediaStore content Uri of each item by its path, in the background, and hands the
 * list to ShareMulti on the main thread. An item with no row is left out.
 */
public class AsyncShareMulti extends AsyncTask<Void, Void, ArrayList<Uri>> {
    private Context context;
    private ArrayList<GalleryDetail> listShare;
    private ShareMulti shareMulti;

    public AsyncShareMulti(Context context, ArrayList<GalleryDetail> listShare, ShareMulti shareMulti) {
        this.context = context;
        this.listShare = listShare;
        this.shareMulti = shareMulti;
    }

    @Override
    protected ArrayList<Uri> doInBackground(Void... params) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (GalleryDetail galleryDetail : listShare) {
            // The table chosen from isVideo is also the base of the built Uri, so a video gets a
            // video content Uri.
            Uri table = galleryDetail.isVideo() ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Cursor cursor = context.getContentResolver().query(table, new String[]{MediaStore.MediaColumns._ID},
                    MediaStore.MediaColumns.DATA + "=?", new String[]{galleryDetail.getPath()}, null);
            // A null cursor skips the item, and nothing is added for it.
            if (cursor == null) {
                continue;
            }
            if (cursor.moveToFirst()) {
                // Only the first matching row counts. ContentUris appends its _ID to the table
                // Uri, so an id of 42 gives the images table Uri followed by /42.
                uris.add(ContentUris.withAppendedId(table, cursor.getLong(0)));
            }
            // The cursor is closed whether or not a row matched, so each item releases its own
            // query.
            cursor.close();
        }
        return uris;
    }

    @Override
    protected void onPostExecute(ArrayList<Uri> uris) {
        shareMulti.onGetResutl(uris);
    }

    public interface ShareMulti {
        void onGetResutl(ArrayList<Uri> uris);
    }
}
