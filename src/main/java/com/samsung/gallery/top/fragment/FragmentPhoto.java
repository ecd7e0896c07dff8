/*
 * Shows the device's videos and images from MediaStore in a sticky-header grid grouped by day, and
 * runs a multi-select mode. onResume calls loadPhoto, which clears mGirdList and starts a video
 * scan and an image scan. Each scan callback appends its rows, re-sorts the whole list with
 * YMComparatorPhoto, gives each item a section number for its day string, then builds a new
 * StickyGridAdapter and scrolls to Constant.positionPhoto. Selection lives in each GalleryDetail's
 * select flag, and every change is sent to the host activity through OnDataPassPhoto. The public
 * selection methods need setupGridView to have run first, so that the adapter exists.
 */
package com.samsung.gallery.top.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.samsung.gallery.top.ActivityDetailPhoto;
import com.samsung.gallery.top.R;
import com.samsung.gallery.top.adapter.StickyGridAdapter;
import com.samsung.gallery.top.object.Constant;
import com.samsung.gallery.top.object.GalleryDetail;
import com.samsung.gallery.top.object.ListPhotoData;
import com.samsung.gallery.top.util.ImageScanner;
import com.samsung.gallery.top.util.VideoScanner;
import com.samsung.gallery.top.util.YMComparatorPhoto;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Map;
import java.util.TimeZone;

public class FragmentPhoto extends Fragment {

    private ImageScanner mScanner;
    private StickyGridAdapter mStickyGridAdapter;
    /**
     * The one list that backs the grid. Both scan callbacks append to it, and deletion and
     * selection act on its elements directly.
     */
    private ArrayList<GalleryDetail> mGirdList = new ArrayList<>();
    private StickyGridHeadersGridView gv_photo;
    private OnDataPassPhoto onDataPassPhoto;
    /**
     * This is static, so section numbers keep counting up across reloads and across fragment
     * instances.
     */
    private static int section = 1;
    /**
     * Maps a day string to the first section number it was given. It is never cleared here, so a
     * day keeps the same number on every reload.
     */
    private Map<String, Integer> sectionMap = new HashMap<>();
    /**
     * True while selection mode is on. In that mode taps toggle items instead of opening the
     * detail screen.
     */
    private boolean checkSelect = false;
    /**
     * The checked list that was last sent to the host activity.
     */
    private ArrayList<GalleryDetail> arrSelect = new ArrayList<>();

    public static FragmentPhoto newInstance() {
        return new FragmentPhoto();
    }

    /**
     * The host activity implements this. interfaceSelect receives the current checked list, which
     * may be empty.
     */
    public interface OnDataPassPhoto {
        void interfaceSelect(ArrayList<GalleryDetail> data);

        void interfaceNotSelect();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity does not implement
        // OnDataPassPhoto. Every selection change is reported through this reference.
        onDataPassPhoto = (OnDataPassPhoto) activity;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_photo, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        findViewById(view);

    }

    private void findViewById(View v) {
        gv_photo = (StickyGridHeadersGridView) v.findViewById(R.id.gv_photo);
    }

    private void getVideoData() {
        VideoScanner videoScanner = new VideoScanner(getActivity());
        videoScanner.scanVideos(new VideoScanner.ScanCompleteCallBack() {
            @Override
            public void scanComplete(Cursor cursor) {
                setupDataVideo(cursor);
                setupGridView();
                // Scrolls back to the item last opened in the detail screen, or to the top if
                // onDestroy has reset the position to 0.
                gv_photo.setSelection(Constant.positionPhoto);

            }
        });
    }

    private void setupDataVideo(Cursor cursor) {
        // For each video row it reads the path, date_added in seconds, the bucket name and the
        // size. The cursor is closed once all rows are used.
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));

            long times = cursor.getLong(cursor.getColumnIndex("date_added"));
            String packet = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
            String size = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));

            GalleryDetail video_detail = new GalleryDetail();
            video_detail.setTimeCreate(times);
            video_detail.setPath(path);
            // The day string set here is the key that groups items into sections.
            video_detail.setDate(paserTimeToYM(times));
            video_detail.setAlbum(packet);
            video_detail.setSelect(false);
            video_detail.setSize(size);
            video_detail.setVideo(true);

            mGirdList.add(video_detail);
        }

        cursor.close();

        // Sort
        Collections.sort(mGirdList, new YMComparatorPhoto());

        // assign a section number per date
        ListIterator<GalleryDetail> photo_detail_list_iterator = mGirdList.listIterator();
        // Walks the whole sorted list, photos included. An item whose day is already in sectionMap
        // gets the stored number again, so its number does not change. A new day takes the next
        // value of section.
        while (photo_detail_list_iterator.hasNext()) {
            GalleryDetail photo_detail_temp = photo_detail_list_iterator.next();
            String date_temp = photo_detail_temp.getDate();
            if (!sectionMap.containsKey(date_temp)) {
                photo_detail_temp.setSection(section);
                sectionMap.put(date_temp, section);
                section++;
            } else {
                photo_detail_temp.setSection(sectionMap.get(date_temp));
            }
        }
    }

    private void getPhotoData() {
        mScanner = new ImageScanner(getActivity());
        mScanner.scanImages(new ImageScanner.ScanCompleteCallBack() {

            @Override
            public void scanComplete(Cursor cursor) {
                // Images are appended to the videos already in mGirdList, and then the whole list
                // is sorted again.
                setupData(cursor);
                setupGridView();
                gv_photo.setSelection(Constant.positionPhoto);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Resets the shared scroll position so that a new fragment starts at the top.
        Constant.positionPhoto = 0;
        super.onDestroy();
    }

    public void removeItemAdapter() {
        // Removing at i shifts the next item into slot i, so i is decremented so that item is
        // tested too. For example, if items 0 and 1 are both checked, item 0 is removed, i goes
        // back to 0, and the former item 1 is removed next.
        for (int i = 0; i < mGirdList.size(); i++) {
            if (mGirdList.get(i).isSelect()) {
                mGirdList.remove(i);
                i--;
            }
        }
        mStickyGridAdapter.notifyDataSetChanged();
        // Clears the flags on any items still reported as checked and leaves selection mode.
        isNotSelectTrue();

    }

    public void isSelectTrue() {
        // Only turns selection mode on. Nothing is reported to the host.
        checkSelect = true;
    }

    public ArrayList<GalleryDetail> listItemCheck() {
        // mStickyGridAdapter is set only by setupGridView or loadPhotoAgain. Before either has
        // run, it is null.
        return mStickyGridAdapter.getListCheck();
    }

    public void isNotSelectTrue() {
        ArrayList<GalleryDetail> arr = mStickyGridAdapter.getListCheck();
        for (GalleryDetail galleryDetail : arr) {
            galleryDetail.setSelect(false);
        }
        mStickyGridAdapter.notifyDataSetChanged();
        checkSelect = false;
    }

    public int getIndexAllImage() {
        return mGirdList.size();
    }

    public ArrayList<GalleryDetail> getAllImage() {
        // Returns the live list, not a copy. Changes made through it show in the grid after
        // updateAdapter.
        return mGirdList;
    }

    public void updateAdapter() {
        mStickyGridAdapter.notifyDataSetChanged();

    }

    private void setupGridView() {
        // A new adapter is built each time a scan completes, over the same mGirdList.
        mStickyGridAdapter = new StickyGridAdapter(getActivity(), mGirdList);
        gv_photo.setAdapter(mStickyGridAdapter);
        gv_photo.setOnItemClickListener(new MyClassItemOnClick());
        gv_photo.setOnItemLongClickListener(new MyClassItemOnLongClick());
    }

    public static String paserTimeToYM(long time) {
        // Reads the default zone and sets it back as both the user.timezone property and the
        // default, so the default zone stays the same.
        final TimeZone tz = TimeZone.getDefault();
        System.setProperty("user.timezone", tz.getID()); // save user timezone to system.
        TimeZone.setDefault(tz); // set it as the default timezone.

        final SimpleDateFormat m_dfYMD = new SimpleDateFormat("MMMM dd, yyyy");
        // date_added is in seconds, so it is multiplied by 1000 to get milliseconds. The pattern
        // gives the full month name, a two-digit day and a four-digit year.
        return m_dfYMD.format(new Date(time * 1000));
    }

    private class MyClassItemOnLongClick implements AdapterView.OnItemLongClickListener {

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
                                       long id) {
            // Empties the list that was reported before, then replaces it with the adapter's
            // current checked list.
            arrSelect.clear();
            checkSelect = true;
            // A long click always checks the item and turns selection mode on. It never unchecks
            // an item.
            mGirdList.get(position).setSelect(true);

            mStickyGridAdapter.notifyDataSetChanged();
            arrSelect = mStickyGridAdapter.getListCheck();
            onDataPassPhoto.interfaceSelect(arrSelect);

            // Returning true marks the long click as handled.
            return true;
        }

    }

    private class MyClassItemOnClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
            if (checkSelect) {
                arrSelect.clear();
                mGirdList.get(position).setSelect(!mGirdList.get(position).isSelect());
                mStickyGridAdapter.notifyDataSetChanged();
                arrSelect = mStickyGridAdapter.getListCheck();
                onDataPassPhoto.interfaceSelect(arrSelect);

                // Selection mode ends on its own when the last checked item is unchecked.
                if (arrSelect.size() == 0) {
                    checkSelect = false;
                }

            } else {
                // Stored so that the grid can scroll back to this item when the scans complete
                // after the reload on resume.
                Constant.positionPhoto = position;

                Intent intent = new Intent(getActivity(), ActivityDetailPhoto.class);
                intent.putExtra(Constant.POSITION, position);
                // Sends the adapter's full item list, wrapped in the Serializable ListPhotoData,
                // together with the tapped position.
                ListPhotoData listdata = new ListPhotoData(mStickyGridAdapter.getAllItem());
                intent.putExtra(Constant.PHOTO_DETAIL, listdata);
                startActivity(intent);
            }

        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, so returning from the detail screen scans MediaStore again.
        loadPhoto();

    }

    public void loadPhoto() {
        getData();
        arrSelect.clear();
        // Reports an empty selection to the host after each reload.
        onDataPassPhoto.interfaceSelect(arrSelect);
    }

    public void loadPhotoAgain() {

        ArrayList<GalleryDetail> arr = mStickyGridAdapter.getListCheck();
        for (GalleryDetail galleryDetail : arr) {
            galleryDetail.setSelect(false);
        }

        // Rebuilds the adapter over the current list without scanning again, then leaves selection
        // mode and reports an empty selection.
        mStickyGridAdapter = new StickyGridAdapter(getActivity(), mGirdList);
        gv_photo.setAdapter(mStickyGridAdapter);
        checkSelect = false;
        arrSelect.clear();
        onDataPassPhoto.interfaceSelect(arrSelect);

    }

    private void getData() {

        // Clearing first keeps new scan results from piling onto the old ones. sectionMap and
        // section are not reset.
        mGirdList.clear();
        getVideoData();
        getPhotoData();
    }

    private void setupData(Cursor cursor) {

        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));

            long times = cursor.getLong(cursor.getColumnIndex("date_added"));
            String packet = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
            String size = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));

            GalleryDetail photo_detail = new GalleryDetail();
            photo_detail.setTimeCreate(times);
            photo_detail.setPath(path);
            photo_detail.setDate(paserTimeToYM(times));
            photo_detail.setAlbum(packet);
            photo_detail.setSelect(false);
            photo_detail.setVideo(false);
            photo_detail.setSize(size);

            mGirdList.add(photo_detail);
        }

        cursor.close();

        // Sort
        Collections.sort(mGirdList, new YMComparatorPhoto());

        // assign a section number per date
        for (int i = 0; i < mGirdList.size(); i++) {
            GalleryDetail photo_detail_temp = mGirdList.get(i);
            String date_temp = photo_detail_temp.getDate();
            if (!sectionMap.containsKey(date_temp)) {
                photo_detail_temp.setSection(section);
                sectionMap.put(date_temp, section);
                section++;
            } else {
                photo_detail_temp.setSection(sectionMap.get(date_temp));
            }
        }
    }

}
