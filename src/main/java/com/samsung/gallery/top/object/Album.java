/*
 * An album row is filled once by the constructor and is then only read. The album adapters and
 * YMComparatorAlbum read it.
 */
package com.samsung.gallery.top.object;

/**
 * One album (a MediaStore bucket): its name, the path of its thumbnail, how many items it holds,
 * whether the thumbnail is a video, and when it was taken (null when unknown).
 */
public class Album {
    private String bucketName;
    private String data;
    /**
     * ComponentsTest shows that AlbumAdapter displays a count of 0 as "Empty".
     */
    private int totalCount;
    private boolean video;
    /**
     * This is a boxed Long so that a missing date can be null. ComponentsTest shows
     * YMComparatorAlbum sorting such albums after every dated one.
     */
    private Long dateTaken;

    public Album(String bucketName, String data, int totalCount, boolean video, Long dateTaken) {
        this.bucketName = bucketName;
        this.data = data;
        this.totalCount = totalCount;
        this.video = video;
        this.dateTaken = dateTaken;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getData() {
        return data;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public boolean isVideo() {
        return video;
    }

    public Long getDateTaken() {
        return dateTaken;
    }
}
