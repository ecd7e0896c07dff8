/*
 * Feeds a ViewPager with full-screen pages for a list of photos and videos. instantiateItem
 * inflates a fresh page for each position and loads the media path with Glide. It returns the page
 * view itself as the key, which isViewFromObject matches by identity and destroyItem removes from
 * the pager. A tap on a page goes to the PlayVideo listener with that page's position.
 */
package com.samsung.gallery.top.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.samsung.gallery.top.R;
import com.samsung.gallery.top.object.GalleryDetail;
import com.samsung.gallery.top.view.TouchImageView;

import java.util.ArrayList;

public class DetailPagerAdapter extends PagerAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private PlayVideo playVideo;
    /**
     * Read directly by getCount and instantiateItem, so changes the caller makes show only after
     * notifyDataSetChanged.
     */
    private ArrayList<GalleryDetail> arrPhoto;

    public DetailPagerAdapter(Context mContext, ArrayList<GalleryDetail> arrPhoto, PlayVideo playVideo) {
        this.mContext = mContext;
        this.arrPhoto = arrPhoto;
        this.playVideo = playVideo;
        this.inflater = LayoutInflater.from(mContext);
    }


    @Override
    public int getCount() {
        return arrPhoto.size();

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    private class Holder {
        TouchImageView vp_item;
        ImageView img_button_video;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {

        Holder vh;
        View v = inflater.inflate(R.layout.item_viewpager, container, false);

        vh = new Holder();
        vh.vp_item = (TouchImageView) v.findViewById(R.id.vp_item);
        vh.img_button_video = (ImageView) v.findViewById(R.id.img_button_video);
        if (arrPhoto.get(position).isVideo()) {
            vh.img_button_video.setVisibility(View.VISIBLE);
        } else {
            vh.img_button_video.setVisibility(View.GONE);

        }
        // The placeholder shows until loading finishes. fitCenter keeps the whole image visible
        // within the page.
        Glide.with(mContext).load(arrPhoto.get(position).getPath()).placeholder(R.drawable.placeholder).crossFade().fitCenter().into(vh.vp_item);
        vh.vp_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This fires for image pages and video pages alike; the listener decides what the
                // position means.
                playVideo.onPageClick(position);
            }
        });
        container.addView(v, 0);
        return v;

    }

    /**
     * Supplied by the screen hosting the pager, it receives the tapped page's position.
     */
    public interface PlayVideo {
        void onPageClick(int position);
    }
}
