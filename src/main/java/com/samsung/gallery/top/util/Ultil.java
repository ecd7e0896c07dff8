/*
 * Every share builds the same ACTION_SEND intent with an image type and a file Uri of the path.
 * That intent is either wrapped in a chooser or pinned to one package after checking the package
 * is installed.
 */
package com.samsung.gallery.top.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

/**
 * Sends a saved image with ACTION_SEND: through the chooser, or straight to one app.
 */
public class Ultil {

	public static void shareImageFunction(String path, Context context) {
		context.startActivity(Intent.createChooser(shareIntent(path), "Share image"));
	}

	public static void shareImageFacebook(Context context, String path) {
		shareImageToApp(context, path, "com.facebook.katana", "Facebook");
	}

	public static void shareImageInstagram(Context context, String path) {
		shareImageToApp(context, path, "com.instagram.android", "Instagram");
	}

	private static void shareImageToApp(Context context, String path, String packageName, String appName) {
		try {
			// The package info is only a presence check and its result is discarded.
			// NameNotFoundException means the app is missing: "<appName> is not installed." is
			// shown and nothing is sent.
			context.getPackageManager().getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			Toast.makeText(context, appName + " is not installed.", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = shareIntent(path);
		// setPackage limits resolution to that one app, so no chooser appears.
		intent.setPackage(packageName);
		context.startActivity(intent);
	}

	private static Intent shareIntent(String path) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
		return intent;
	}
}
