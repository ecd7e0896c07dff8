/*
 * Previews one image whose URI string arrives in the "image" extra. The image is drawn as a square
 * as wide as the screen, under the tab bar, and each button passes that same path to an Ultil
 * share helper or closes the screen.
 */
package com.samsung.gallery.top;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.samsung.gallery.top.util.Ultil;

public class ActivityShareImage extends Activity implements View.OnClickListener {
	private Intent intent;
	private String path = "";
	private ImageView img_show;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_image);
		getUI();
	}

	private void getUI() {
		this.intent = getIntent();
		path = this.intent.getStringExtra("image");
		img_show = (ImageView) findViewById(R.id.img_show);
		// When the extra is missing or empty, the image stays blank, but the share buttons still
		// pass the path on unchanged.
		if (!TextUtils.isEmpty(path)) {
			img_show.setImageURI(Uri.parse(path));
		}
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Width and height both take the display width, so a 1080-pixel-wide screen gives a 1080
		// by 1080 image area.
		params.width = width;
		params.height = width;
		params.addRule(RelativeLayout.BELOW, R.id.rlt_tab);
		params.topMargin = getResources().getInteger(R.integer.padding);
		img_show.setLayoutParams(params);
		img_show.invalidate();
		findViewById(R.id.img_save).setOnClickListener(this);
		findViewById(R.id.img_facebook).setOnClickListener(this);
		findViewById(R.id.img_instagram).setOnClickListener(this);
		findViewById(R.id.img_more).setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_more:
			Ultil.shareImageFunction(path, this);
			break;
		// The save button only closes the screen; nothing is written here.
		case R.id.img_save:
			finish();
			break;
		case R.id.img_facebook:
			Ultil.shareImageFacebook(this, path);
			break;
		case R.id.img_instagram:
			Ultil.shareImageInstagram(this, path);
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
		finish();
	}
}
