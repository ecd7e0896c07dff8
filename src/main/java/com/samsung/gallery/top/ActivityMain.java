/*
 * Hosts FragmentPhoto in fl_content and shows a selection bar whenever the fragment reports
 * checked items. The fragment calls interfaceSelect with its current checked list and
 * interfaceNotSelect when the checks go away. The bar's share, delete and cancel buttons all read
 * the checks back through fragmentPhoto.listItemCheck(), so fragmentPhoto must be set in onCreate
 * before any click can arrive.
 */
package com.samsung.gallery.top;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.samsung.gallery.top.asyntask.AsyncShareMulti;
import com.samsung.gallery.top.fragment.FragmentPhoto;
import com.samsung.gallery.top.object.GalleryDetail;
import com.samsung.gallery.top.object.UtilsFile;

import java.io.File;
import java.util.ArrayList;

/**
 * The start: the photo grid, and above it a selection bar, shown while items are checked, that
 * shares, deletes or unchecks them.
 */
public class ActivityMain extends FragmentActivity implements FragmentPhoto.OnDataPassPhoto, View.OnClickListener {
	private FragmentPhoto fragmentPhoto;
	private View ll_select;
	private TextView tv_count;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ll_select = findViewById(R.id.ll_select);
		tv_count = (TextView) findViewById(R.id.tv_count);
		findViewById(R.id.tv_share).setOnClickListener(this);
		findViewById(R.id.tv_delete).setOnClickListener(this);
		findViewById(R.id.tv_cancel).setOnClickListener(this);

		fragmentPhoto = FragmentPhoto.newInstance();
		getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragmentPhoto).commit();
	}

	@Override
	public void interfaceSelect(ArrayList<GalleryDetail> data) {
		// An empty list is handled like interfaceNotSelect, so unchecking the last item hides the
		// bar instead of showing "0 selected".
		if (data.isEmpty()) {
			interfaceNotSelect();
		} else {
			tv_count.setText(data.size() + " selected");
			ll_select.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void interfaceNotSelect() {
		ll_select.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_share:
			// Looking up content Uris queries the MediaStore, so it runs in AsyncShareMulti. The
			// intent is built only in the callback, on the main thread, and an item with no
			// MediaStore row is missing from uris.
			new AsyncShareMulti(this, fragmentPhoto.listItemCheck(), new AsyncShareMulti.ShareMulti() {

				@Override
				public void onGetResutl(ArrayList<Uri> uris) {
					Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
					intent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
					intent.setType("image/*");
					intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
					startActivity(intent);
				}
			}).execute();
			break;
		case R.id.tv_delete:
			new AlertDialog.Builder(this).setMessage("Do you want delete this photo?")
					.setNegativeButton("No", null)
					.setPositiveButton("YES", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							UtilsFile utilsFile = new UtilsFile();
							// Each checked item's file and MediaStore row are removed before the
							// grid is told to drop its items. After that the bar is hidden.
							for (GalleryDetail galleryDetail : fragmentPhoto.listItemCheck()) {
								utilsFile.deleteImage(ActivityMain.this, new File(galleryDetail.getPath()));
							}
							fragmentPhoto.removeItemAdapter();
							interfaceNotSelect();
						}
					}).show();
			break;
		case R.id.tv_cancel:
			// Cancel clears the checks in the fragment and hides the bar directly.
			fragmentPhoto.isNotSelectTrue();
			interfaceNotSelect();
			break;
		default:
			break;
		}
	}
}
