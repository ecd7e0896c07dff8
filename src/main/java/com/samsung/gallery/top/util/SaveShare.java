/*
 * Static helpers that keep app settings in private SharedPreferences. Each setting has a writer
 * that opens the "frontflash" file, puts one key and commits, and a reader that returns the stored
 * value or a fixed default. The selected-image position is the one exception and is kept in its
 * own "positionImage" file. The class holds no state, and every call reopens the preferences from
 * the given Context. A reader therefore sees whatever the last writer committed under the same
 * key, and its default applies until that writer has run once.
 */
package com.samsung.gallery.top.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SaveShare {
	/**
	 * Rate app flag
	 */
	
	public static void addRateApp(Context mContext, boolean check) {
		// Every setting except the image position lives in this one "frontflash" file, so reusing
		// a key string for another setting here would overwrite the earlier value.
		SharedPreferences pref = mContext.getSharedPreferences("frontflash",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("rateapp", check);
		// commit() writes synchronously before returning, so a reader called right afterwards sees
		// the new value; each writer below follows the same pattern.
		editor.commit();
    }

    public static boolean getRateApp(Context mContext) {
    	SharedPreferences pref=mContext.getSharedPreferences("frontflash",Context.MODE_PRIVATE);
        // Returns false until addRateApp has stored a value.
        return pref.getBoolean("rateapp", false);
    }
    
    
    /**
	 * Selected image path
	 *
	 */
	
	public static void addPath(Context mContext, String path) {
		SharedPreferences pref = mContext.getSharedPreferences("frontflash",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("pathPhoto", path);
		editor.commit();
    }

    public static String getPath(Context mContext) {
    	SharedPreferences pref=mContext.getSharedPreferences("frontflash",Context.MODE_PRIVATE);
        // An empty string comes back until addPath has run once.
        return pref.getString("pathPhoto", "");
    }
    
    /**
	 *  Touch to take a photo setting
	 *
	 */
	
	public static void addTouchCamera(Context mContext, boolean check) {
		SharedPreferences pref = mContext.getSharedPreferences("frontflash",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("touch_take_camera", check);
		editor.commit();
    }

    /**
     * The getters for touch, sound and location all default to false when nothing has been saved.
     */
    public static boolean getTouchCamera(Context mContext) {
    	SharedPreferences pref=mContext.getSharedPreferences("frontflash",Context.MODE_PRIVATE);
        return pref.getBoolean("touch_take_camera", false);
    }
    
	  /**
		 *  Camera sound when taking a photo
		 *
		 */
		
		public static void addSound(Context mContext, boolean check) {
			SharedPreferences pref = mContext.getSharedPreferences("frontflash",Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			editor.putBoolean("sound_take_camera", check);
			editor.commit();
	    }

	    public static boolean getSound(Context mContext) {
	    	SharedPreferences pref=mContext.getSharedPreferences("frontflash",Context.MODE_PRIVATE);
	        return pref.getBoolean("sound_take_camera", false);
	    }
	    
	    /**
		 *  Location setting
		 *
		 */
		
		public static void addLocation(Context mContext, boolean check) {
			SharedPreferences pref = mContext.getSharedPreferences("frontflash",Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			editor.putBoolean("location", check);
			editor.commit();
	    }

	    public static boolean getLocation(Context mContext) {
	    	SharedPreferences pref=mContext.getSharedPreferences("frontflash",Context.MODE_PRIVATE);
	        return pref.getBoolean("location", false);
	    }
	    
	    /**
		 *  Photo size option
		 */
		
		public static void addPhotoSIze(Context mContext, int size) {
			SharedPreferences pref = mContext.getSharedPreferences("frontflash",Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			// Stored with putInt, so this key must be read back with getInt; reading it as another
			// type throws ClassCastException.
			editor.putInt("photo_size", size);
			editor.commit();
	    }

	    public static int getPhotoSIze(Context mContext) {
	    	SharedPreferences pref=mContext.getSharedPreferences("frontflash",Context.MODE_PRIVATE);
	        // Falls back to 5 when no size has been saved.
	        return pref.getInt("photo_size", 5);
	    }
	    
	    /**
		 *  Photo folder name on the phone
		 *
		 */
		
		public static void addSavePath(Context mContext, String path) {
			SharedPreferences pref = mContext.getSharedPreferences("frontflash",Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			editor.putString("save_path", path);
			editor.commit();
	    }

	    public static String getSavePath(Context mContext) {
	    	SharedPreferences pref=mContext.getSharedPreferences("frontflash",Context.MODE_PRIVATE);
	        // Returns the folder name "Camera" until addSavePath stores another name.
	        return pref.getString("save_path", "Camera");
	    }
	    /**
		 *  Camera timer
		 *
		 */
		
		public static void addTimeCame(Context mContext, int second) {
			SharedPreferences pref = mContext.getSharedPreferences("frontflash",Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			editor.putInt("time_cam", second);
			editor.commit();
	    }

	    /**
	     * Reads the value written by addTimeCame despite the different name, returning 0 until
	     * that writer has run.
	     */
	    public static int getPTimeCame(Context mContext) {
	    	SharedPreferences pref=mContext.getSharedPreferences("frontflash",Context.MODE_PRIVATE);
	        return pref.getInt("time_cam", 0);
	    }
	    
	    /**
		 * Position of the selected image
		 * @param positionImage
		 */

	    public static void savePositionImageSelected(Context mContext, int positionImage){

	        // Uses a separate "positionImage" file, so the "position" key cannot collide with the
	        // keys in "frontflash".
	        SharedPreferences pref = mContext.getSharedPreferences("positionImage", Context.MODE_PRIVATE);
	        SharedPreferences.Editor editor = pref.edit();
	        editor.putInt("position", positionImage);
	        editor.commit();

	    }

	    /**
	     * The int from getInt is autoboxed, so the result is never null; it is 0 when no position
	     * has been saved.
	     */
	    public static Integer getPositionImageSelected(Context mContext){
	        SharedPreferences pref = mContext.getSharedPreferences("positionImage", Context.MODE_PRIVATE);
	        return pref.getInt("position", 0);
	    }


}
