/*
 * Stand-in for the phone's MediaStore (content://media), for the start and the tests under
 * Robolectric: not part of the app. Its rows are the files below one folder, the system property
 * "media.root" (by default stubs/sample): images (jpg, jpeg, png, gif) in the images table, videos
 * (mp4, 3gp) in the video table. Register it with Robolectric.setupContentProvider(MediaStoreStub.class, "media").
 */
package com.samsung.gallery.top.stubs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaStoreStub extends ContentProvider {
    private static final String[] COLUMNS = {"_id", "_data", "date_added", "bucket_display_name", "_size"};
    private final Map<String, Long> ids = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    /** Answers no selection, or "_data=?" with the path as its argument. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // sortOrder is never read here, and rows come in directory-listing order, unlike
        // MediaStore, which applies the ORDER BY it is given.
        String[] columns = projection == null ? COLUMNS : projection;
        MatrixCursor cursor = new MatrixCursor(columns);
        for (File file : rows(uri, selection, selectionArgs)) {
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                row[i] = value(file, columns[i]);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    /** Deletes the files of the rows, and so the rows. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        for (File file : rows(uri, selection, selectionArgs)) {
            if (file.delete()) {
                count++;
            }
        }
        return count;
    }

    private Object value(File file, String column) {
        switch (column) {
            case "_id":
                Long id = ids.get(file.getPath());
                if (id == null) {
                    // An _id is handed out per path in the order this provider instance first sees
                    // it, counting from 1, unlike MediaStore, whose ids are stored row ids.
                    id = ids.size() + 1L;
                    ids.put(file.getPath(), id);
                }
                return id;
            case "_data":
                return file.getPath();
            case "date_added":
                return file.lastModified() / 1000;
            case "bucket_display_name":
                return file.getParentFile().getName();
            case "_size":
                return file.length();
            default:
                throw new IllegalArgumentException("no column " + column);
        }
    }

    private List<File> rows(Uri uri, String selection, String[] selectionArgs) {
        boolean video = uri.getPathSegments().contains("video");
        List<File> files = new ArrayList<>();
        collect(new File(System.getProperty("media.root", "stubs/sample")).getAbsoluteFile(), video, files);
        if (selection == null) {
            return files;
        }
        // Any selection but _data=? throws here, whereas MediaStore accepts general SQL
        // selections.
        if (!selection.replace(" ", "").equals("_data=?")) {
            throw new IllegalArgumentException("unsupported selection " + selection);
        }
        List<File> matches = new ArrayList<>();
        for (File file : files) {
            if (file.getPath().equals(selectionArgs[0])) {
                matches.add(file);
            }
        }
        return matches;
    }

    private static void collect(File dir, boolean video, List<File> files) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            String name = child.getName().toLowerCase();
            if (child.isDirectory()) {
                collect(child, video, files);
            } else if (video ? name.matches(".*\\.(mp4|3gp)") : name.matches(".*\\.(jpe?g|png|gif)")) {
                files.add(child);
            }
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("the stand-in has no insert");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("the stand-in has no update");
    }
}
