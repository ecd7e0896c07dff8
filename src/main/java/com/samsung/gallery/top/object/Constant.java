/*
 * Intent extra keys, a request code and a mutable static grid position that FragmentPhoto writes,
 * reads and resets.
 */
package com.samsung.gallery.top.object;

public class Constant {

    public static final String POSITION = "position";
    public static final String PHOTO_DETAIL = "photo_detail";
    public static final int KEY_CAMERA = 1;
    public static final String PATHCAMERA = "PATHCAMERA";
    public static int positionPhoto = 0;

}
