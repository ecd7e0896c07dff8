/*
 * A full-screen pager over a list of gallery items taken from the launching Intent, with a toolbar
 * to share, delete or act on the item on screen. onCreate reads the list and start index, binds
 * the views, then builds the pager. Each toolbar and menu action reads the current page index from
 * the ViewPager and looks that item up in listPhotoDetail, so the list and the adapter must stay
 * in step. Deleting removes the file, updates the media store, drops the item from the list and
 * rebuilds the adapter. Page changes are also written to the shared static Constant.positionPhoto.
 */
package com.samsung.gallery.top;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.samsung.gallery.top.adapter.DetailPagerAdapter;
import com.samsung.gallery.top.asyntask.AsyncShareMulti;
import com.samsung.gallery.top.object.Constant;
import com.samsung.gallery.top.object.GalleryDetail;
import com.samsung.gallery.top.object.ListPhotoData;
import com.samsung.gallery.top.object.Utils;
import com.samsung.gallery.top.object.UtilsFile;

import java.io.File;
import java.util.ArrayList;

public class ActivityDetailPhoto extends Activity implements View.OnClickListener {
	private ViewPager vp_photodetail;
	private LinearLayout ll_back;
	private ImageView img_share, img_delete, img_more;
	/**
	 * The backing list, passed by reference to each DetailPagerAdapter built here; the delete flow
	 * removes entries from it directly.
	 */
	private ArrayList<GalleryDetail> listPhotoDetail;
	/** position of the initially shown item */
	private int posData = 0;
	private TextView tv_numberphoto;
	private DetailPagerAdapter pagerAdapter;
	/**
	 * The request code passed with the set-as chooser.
	 */
	private int REQUEST_CODE_CROP_PHOTO = 1;
	private int currentApiVersion;
	/**
	 * Does the actual file removal for deleteImage.
	 */
	private UtilsFile utilsFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_photo);

		currentApiVersion = android.os.Build.VERSION.SDK_INT;
		utilsFile = new UtilsFile();
		// The order matters: setDataViewPager needs both the list from getData and the views bound
		// by findViewById.
		getData();
		findViewById();
		setDataViewPager();
	}

	private void setImageAs() {
		 String path;
		 path = listPhotoDetail.get(vp_photodetail.getCurrentItem()).getPath();
		 Log.e("HFHR", path);

        Uri imageUri = Uri.parse("file://" + path);

        Intent photoPickerIntent = new Intent(Intent.ACTION_ATTACH_DATA);
        photoPickerIntent.setDataAndType(imageUri,"image/*");
        
        photoPickerIntent.putExtra("jpg", "image/*");

        startActivityForResult(Intent.createChooser(photoPickerIntent, "successfully place wallpaper"), 
        		REQUEST_CODE_CROP_PHOTO);
    }

	@SuppressLint("NewApi")
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (currentApiVersion >= Build.VERSION_CODES.KITKAT && hasFocus) {

		}
	}

	/**
	 * Builds the adapter with a tap callback that plays video items only, jumps to posData, and
	 * keeps the counter label in the form position/total. For posData 2 in a list of 10, the label
	 * reads 3/10.
	 */
	private void setDataViewPager() {
		pagerAdapter = new DetailPagerAdapter(this, listPhotoDetail,
				new DetailPagerAdapter.PlayVideo() {

					@Override
					public void onPageClick(int pos) {
						if (listPhotoDetail.get(pos).isVideo()) {
							playVideobyIntent(pos);
						}
					}
				});
		vp_photodetail.setAdapter(pagerAdapter);

		vp_photodetail.setCurrentItem(posData);
		tv_numberphoto.setText((posData + 1) + "/" + listPhotoDetail.size());

		vp_photodetail.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Only real page changes reach the shared Constant.positionPhoto. The earlier
				// setCurrentItem(posData) runs before this listener is attached, so it does not
				// write it.
				Constant.positionPhoto = position;
				tv_numberphoto.setText((vp_photodetail.getCurrentItem() + 1)
						+ "/" + listPhotoDetail.size());
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	private void getData() {
		// The start index defaults to 0 when absent. The list extra must be present as a
		// ListPhotoData, because the cast result is dereferenced right away.
		posData = getIntent().getIntExtra(Constant.POSITION, 0);
		listPhotoDetail = ((ListPhotoData) getIntent()
				.getSerializableExtra(Constant.PHOTO_DETAIL)).getListPhotoDetail();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void findViewById() {
		tv_numberphoto = (TextView) findViewById(R.id.tv_numberphoto);
		ll_back = (LinearLayout) findViewById(R.id.ll_back);
		vp_photodetail = (ViewPager) findViewById(R.id.vp_photodetail);
		img_share = (ImageView) findViewById(R.id.img_share);
		img_delete = (ImageView) findViewById(R.id.img_delete);
		img_more = (ImageView) findViewById(R.id.img_more);

		img_share.setOnClickListener(this);
		img_delete.setOnClickListener(this);
		ll_back.setOnClickListener(this);
		img_more.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			finish();
			break;
		case R.id.img_share:
			// Sharing uses the multi-share path with a one-item list. AsyncShareMulti turns that
			// list into URIs, and its callback sends them with ACTION_SEND_MULTIPLE. The callback
			// logs uris.get(0), so it expects at least one URI back.
			ArrayList<GalleryDetail> arr = new ArrayList<GalleryDetail>();
			arr.add(listPhotoDetail.get(vp_photodetail.getCurrentItem()));
			new AsyncShareMulti(this, arr, new AsyncShareMulti.ShareMulti() {

				@Override
				public void onGetResutl(ArrayList<Uri> uris) {
					Utils.LogUtils(uris.get(0).toString());

					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_SEND_MULTIPLE);
					intent.putExtra(Intent.EXTRA_SUBJECT,
							"Here are some files.");
					intent.setType("image/*");
					intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM,
							uris);
					startActivity(intent);
				}
			}).execute();
			break;

		case R.id.img_delete:
			DeleteDialog();

			break;

		case R.id.img_more:

			// The popup is anchored to the overflow icon. Each action reads the current page when
			// the item is picked, not when the menu opened.
			PopupMenu popupMenu = new PopupMenu(this, img_more);
			popupMenu.getMenuInflater().inflate(R.menu.popup_menu_detail,
					popupMenu.getMenu());
			popupMenu
					.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

						public boolean onMenuItemClick(MenuItem menuItem) {
							switch (menuItem.getItemId()) {
							case R.id.tv_filter:
								// Filter and set-as both refuse video items with a toast; only
								// still images go on.
								if (listPhotoDetail.get(
										vp_photodetail.getCurrentItem())
										.isVideo()) {
									Toast.makeText(ActivityDetailPhoto.this,
											"Can't select Video.",
											Toast.LENGTH_SHORT).show();
								} else {
									Intent intent = new Intent(
											ActivityDetailPhoto.this,
											ActivityShowPhoto.class);
									intent.putExtra(
											Constant.PATHCAMERA,
											listPhotoDetail.get(
													vp_photodetail
															.getCurrentItem())
													.getPath());
									// Opens the photo editor screen with this item's path and
									// closes this screen, so leaving the editor does not return
									// here.
									ActivityDetailPhoto.this
											.startActivity(intent);
									finish();
								}
								break;

							case R.id.tv_details:
								showDialogDetails(listPhotoDetail
										.get(vp_photodetail.getCurrentItem()));
								break;

							case R.id.tv_setas:
								if (listPhotoDetail.get(
										vp_photodetail.getCurrentItem())
										.isVideo()) {
									Toast.makeText(ActivityDetailPhoto.this,
											"Can't select Video.",
											Toast.LENGTH_SHORT).show();
								} else {
									setImageAs();
								}
								break;

							default:
								break;
							}
							// Returning true marks every item as handled, including ids not
							// matched above.
							return true;
						}
					});
			popupMenu.show();

			break;

		default:
			break;
		}
	}

	private void showDialogDetails(final GalleryDetail galleryDetail) {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The transparent window background means only the layout's own background shows around
		// the content.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.layout_properties);
		TextView tv_cancel, tv_time, tv_size, tv_path;
		tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
		tv_time = (TextView) dialog.findViewById(R.id.tv_time);
		tv_size = (TextView) dialog.findViewById(R.id.tv_size);
		tv_path = (TextView) dialog.findViewById(R.id.tv_path);

		tv_time.setText(galleryDetail.getDate());
		// Size is stored as a string of bytes and must parse as a long. "1536" shows as "1.5KB".
		tv_size.setText(sizeFile(Long.parseLong(galleryDetail.getSize()))
				+ "KB");
		tv_path.setText(galleryDetail.getPath());
		tv_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Bytes to kilobytes, with the fraction kept: 1536 gives 1.5.
	 */
	public double sizeFile(long l) {
		return l / 1024.0;
	}

	/**
	 * Asks for confirmation first. Only YES removes anything; No just dismisses.
	 */
	public void DeleteDialog() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setMessage("Do you want delete this photo?");
		dialog.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		dialog.setPositiveButton("YES",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The index is saved before removal so the rebuilt pager can return to the
						// same slot. If the last item was removed, ViewPager clamps to the new
						// last page; with no item left, the screen closes.
						posData = vp_photodetail.getCurrentItem();
						// File and media-store cleanup run before the list entry is removed, so
						// the current index still points at the same item for both the path lookup
						// and the removal.
						DeletePhoto(listPhotoDetail.get(
								vp_photodetail.getCurrentItem()).getPath());
						listPhotoDetail.remove(listPhotoDetail
								.get(vp_photodetail.getCurrentItem()));
						tv_numberphoto.setText((vp_photodetail
								.getCurrentItem() + 1)
								+ "/"
								+ listPhotoDetail.size());
						// A fresh adapter with the same tap callback as setDataViewPager makes the
						// pager rebuild its pages from the shortened list.
						pagerAdapter = new DetailPagerAdapter(
								ActivityDetailPhoto.this, listPhotoDetail,
								new DetailPagerAdapter.PlayVideo() {

									@Override
									public void onPageClick(int pos) {
										if (listPhotoDetail.get(pos).isVideo()) {
											playVideobyIntent(pos);
										}
									}
								});
						vp_photodetail.setAdapter(pagerAdapter);
						vp_photodetail.setCurrentItem(posData);
						dialog.dismiss();
						if (listPhotoDetail.isEmpty()) {
							finish();
						}
					}
				});
		dialog.show();
	}

	private void playVideobyIntent(int pos) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(listPhotoDetail.get(pos).getPath()));
		intent.setDataAndType(
				Uri.parse(listPhotoDetail.get(pos).getPath()), "video/*");
		startActivity(intent);
	}

	/**
	 * Removal runs in this order: UtilsFile deletes the file, refreshGallery syncs the media store
	 * for the path, then one more scan request is broadcast for the same file URI on every API
	 * level.
	 */
	private void DeletePhoto(String photoPath) {
		deleteImage(photoPath);
		refreshGallery(photoPath);
		sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
				.fromFile(new File(photoPath))));
	}

	public void deleteImage(String path) {
		utilsFile.deleteImage(this, new File(path));
	}

	/**
	 * Acts only on KitKat and above. If the file still exists, it is rescanned. If it is gone, the
	 * MediaStore image row whose DATA column equals the path is deleted, and any exception is
	 * printed and swallowed so the delete flow continues.
	 */
	public void refreshGallery(String fileUri) {
		File file = new File(fileUri);
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			if (file.exists()) {
				Intent mediaScanIntent = new Intent(
						Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				Uri contentUri = Uri.fromFile(new File(fileUri));
				mediaScanIntent.setData(contentUri);
				sendBroadcast(mediaScanIntent);
			} else {
				try {
					getContentResolver()
							.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
									MediaStore.Images.ImageColumns.DATA
											+ "=?",
									new String[] { new File(fileUri).getPath() });

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}
	}
}
