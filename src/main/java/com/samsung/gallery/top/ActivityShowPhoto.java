/*
 * Loads the photo named by the PATHCAMERA extra into a GPUImageView and lists one preview row per
 * FilterType, all drawn from a single down-sampled copy of the photo. A tap builds a fresh filter
 * of that type, sets it to the row's value through FilterAdjuster, and re-renders. Save has
 * GPUImage write the filtered image under the public Pictures directory, in the folder from
 * SaveShare.getSavePath. When GPUImage reports the save done, the file path is passed to
 * ActivityShareImage in the "image" extra.
 */
package com.samsung.gallery.top;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.samsung.gallery.top.adapter.ListFilterAdapter;
import com.samsung.gallery.top.object.Constant;
import com.samsung.gallery.top.object.FilterObject;
import com.samsung.gallery.top.util.GPUImageFilterTools;
import com.samsung.gallery.top.util.SaveShare;

import java.io.File;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * Shows the photo whose path comes in the PATHCAMERA extra with a list of filter previews; a tap
 * on a preview puts that filter on the photo, and save writes the filtered photo and opens
 * ActivityShareImage with it.
 */
public class ActivityShowPhoto extends Activity implements View.OnClickListener {
	private GPUImageView gpu_photo;
	/**
	 * Holds one entry per FilterType in enum order, and the adapter is given this same list, so a
	 * row's position is also its index here.
	 */
	private ArrayList<FilterObject> listFilter = new ArrayList<FilterObject>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_photo);

		String path = getIntent().getStringExtra(Constant.PATHCAMERA);
		gpu_photo = (GPUImageView) findViewById(R.id.gpu_photo);
		gpu_photo.setImage(new File(path));

		for (GPUImageFilterTools.FilterType type : GPUImageFilterTools.FilterType.values()) {
			// Every entry starts at 50, which FilterAdjuster maps to the middle of each filter's
			// range. For example contrast 0.0..2.0 gives 1.0, and brightness -1.0..1.0 gives 0.0.
			listFilter.add(new FilterObject(0, type.name(), type, 50));
		}
		// The previews share one small copy of the photo.
		BitmapFactory.Options options = new BitmapFactory.Options();
		// An inSampleSize of 8 decodes at one eighth of the width and height. A 4000x3000 photo
		// becomes 500x375, about 1/64 of the pixels, for all previews together.
		options.inSampleSize = 8;
		Bitmap preview = BitmapFactory.decodeFile(path, options);
		ListView lv_filter = (ListView) findViewById(R.id.lv_filter);
		lv_filter.setAdapter(new ListFilterAdapter(listFilter, this, preview, null));
		lv_filter.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				applyFilter(listFilter.get(position));
			}
		});
		findViewById(R.id.tv_back).setOnClickListener(this);
		findViewById(R.id.tv_save).setOnClickListener(this);
	}

	private void applyFilter(FilterObject filterObject) {
		GPUImageFilter filter = GPUImageFilterTools.createFilterForType(this, filterObject.getFilter());
		// Only values up to 100 reach the adjuster, whose 0..100 scale maps onto the filter's
		// range. For a larger value the filter keeps the settings it was constructed with.
		if (filterObject.getValues() <= 100) {
			new GPUImageFilterTools.FilterAdjuster(filter).adjust(filterObject.getValues());
		}
		gpu_photo.setFilter(filter);
		// The view is asked to draw again, because setting a filter alone leaves the old frame on
		// screen.
		gpu_photo.requestRender();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_back:
			finish();
			break;
		case R.id.tv_save:
			// GPUImage writes into Pictures/<folder>/<name> and calls back once it is scanned.
			final String folder = SaveShare.getSavePath(this);
			// The current time in milliseconds gives each save its own file name, for example
			// filter_<millis>.jpg.
			final String name = "filter_" + System.currentTimeMillis() + ".jpg";
			gpu_photo.saveToPictures(folder, name, new GPUImageView.OnPictureSavedListener() {

				@Override
				public void onPictureSaved(Uri uri) {
					// The path is rebuilt from the same folder and name rather than read from the
					// Uri, because ActivityShareImage takes a file path. With the folder "Camera"
					// this gives Pictures/Camera/filter_<millis>.jpg.
					File file = new File(Environment.getExternalStoragePublicDirectory(
							Environment.DIRECTORY_PICTURES), folder + "/" + name);
					Intent intent = new Intent(ActivityShowPhoto.this, ActivityShareImage.class);
					intent.putExtra("image", file.getPath());
					startActivity(intent);
				}
			});
			break;
		default:
			break;
		}
	}
}
