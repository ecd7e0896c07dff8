/*
 * Builds a date-grouped grid of photos and videos for a sticky-header grid. Each item's section
 * number becomes its header id, and getHeaderView labels the header with the date of the item at
 * the given position. getView sizes every cell to a third of the screen width and marks video
 * items and selected items. Selection is the select flag on each GalleryDetail, which getListCheck
 * collects. RemoveObject and setNotifyDataChange change the list, then call notifyDataSetChanged.
 */
package com.samsung.gallery.top.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.samsung.gallery.top.R;
import com.samsung.gallery.top.object.GalleryDetail;
import com.samsung.gallery.top.stickygridheader.StickyGridHeadersSimpleAdapter;

import java.io.File;
import java.util.ArrayList;

public class StickyGridAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter {
    View contenAdsView;
    private Typeface font, fontB;
    private int width;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * This is the caller's list itself, not a copy. getAllItem hands it back as is, so changes
     * made through either side are shared.
     */
    private ArrayList<GalleryDetail> list;

    boolean load = false;

    public StickyGridAdapter(Context context, ArrayList<GalleryDetail> photoList) {
        list = photoList;
        mContext = context;
        mInflater = LayoutInflater.from(context);
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        // Screen width in pixels, read once at construction and used for every cell size.
        width = displayMetrics.widthPixels;

    }

    public ArrayList<GalleryDetail> getAllItem() {
        return list;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.grid_item, parent, false);
            mViewHolder.mImageView = (ImageView) convertView.findViewById(R.id.img_item);
            mViewHolder.rl_item = (RelativeLayout) convertView.findViewById(R.id.rl_item);
            mViewHolder.rl_select = (RelativeLayout) convertView.findViewById(R.id.rl_select);
            mViewHolder.img_button_video = (ImageView) convertView.findViewById(R.id.img_button_video);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        if (list.size() > 0) {
            if (list.get(position).isVideo()) {
                mViewHolder.img_button_video.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.img_button_video.setVisibility(View.GONE);

            }
            if (list.get(position).isSelect()) {
                mViewHolder.rl_select.setVisibility(View.VISIBLE);
                // Selected cells get a half-transparent black background (alpha 0x80) along with
                // the selection overlay; other cells get white.
                mViewHolder.rl_item.setBackgroundColor(Color.parseColor("#80000000"));
            } else {
                mViewHolder.rl_select.setVisibility(View.GONE);
                mViewHolder.rl_item.setBackgroundColor(Color.parseColor("#ffffff"));

            }
            // square cells, three per screen width
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width / 3, width / 3);
            // On a 1080-pixel-wide screen each image is 360 by 360. Integer division drops any
            // remainder, so a width of 1000 gives 333.
            mViewHolder.mImageView.setLayoutParams(params);

            // The path is wrapped in a File, so getPath must be a local file path.
            Glide.with(mContext).load(new File(list.get(position).getPath())).centerCrop().crossFade().into(mViewHolder.mImageView);
        }
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder mHeaderHolder;
        mHeaderHolder = new HeaderViewHolder();
        // A new header view is inflated on every call; the passed convertView is not reused.
        convertView = mInflater.inflate(R.layout.header_item, parent, false);
        mHeaderHolder.mTextView = (TextView) convertView.findViewById(R.id.header);
        convertView.setTag(mHeaderHolder);
        if (list.size() > 0) {
            mHeaderHolder.mTextView.setText(list.get(position).getDate());
            mHeaderHolder.mTextView.setTypeface(font);
        }
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // The int section widens to long and serves as this position's header id.
        return list.get(position).getSection();
    }

    /**
     * Returns a new list of the items whose select flag is set, in grid order. The list is empty
     * when nothing is selected.
     */
    public ArrayList<GalleryDetail> getListCheck() {
        ArrayList<GalleryDetail> box = new ArrayList<>();
        for (GalleryDetail p : list) {
            if (p.isSelect()) {
                box.add(p);
            }
        }
        return box;
    }

    /**
     * Removes the first item equal to photoDetail from the shared list, so the caller's list loses
     * it too.
     */
    public void RemoveObject(GalleryDetail photoDetail) {
        list.remove(photoDetail);
        notifyDataSetChanged();
    }

    /**
     * Shows the given list instead; the old list is left as it is.
     */
    public void setNotifyDataChange(ArrayList<GalleryDetail> photoDetails) {
        list = photoDetails;
        notifyDataSetChanged();
    }

    public static class HeaderViewHolder {
        public TextView mTextView;
    }

    public static class ViewHolder {
        public ImageView mImageView, img_button_video;
        public RelativeLayout rl_select, rl_item;
    }

}
