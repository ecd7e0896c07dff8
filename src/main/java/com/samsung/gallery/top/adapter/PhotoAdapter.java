/*
 * Grid adapter for the photos and videos of one album, showing the selection state of each cell.
 * The list kept in objects is read by the overridden getCount, getItem and getView. RemoveObject
 * and setDataChange therefore change what is shown, then call notifyDataSetChanged. Selection
 * lives in each GalleryDetail's select flag, which getView draws and getListCheck collects.
 */
package com.samsung.gallery.top.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.samsung.gallery.top.R;
import com.samsung.gallery.top.object.GalleryDetail;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends ArrayAdapter<GalleryDetail> {
    Context context;
    int resource;
    /**
     * Starts as the list given to ArrayAdapter. After setDataChange it is the caller's new list,
     * which the adapter reads and edits directly.
     */
    List<GalleryDetail> objects;

    public PhotoAdapter(Context context, int resource, List<GalleryDetail> objects) {
        super(context, resource, objects);
        this.context = context;
        this.resource = resource;
        this.objects = objects;
    }

    /**
     * Removes the first item equal to photoDetail from the adapter's current list.
     */
    public void RemoveObject(GalleryDetail photoDetail) {
        // Matching relies on GalleryDetail.equals. The removal also shows in the caller's list,
        // since that is the same list object.
        objects.remove(photoDetail);
        notifyDataSetChanged();
    }

    /**
     * Only this field is replaced; getCount and getItem below read it.
     */
    public void setDataChange(ArrayList<GalleryDetail> photos) {
        this.objects = photos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public GalleryDetail getItem(int position) {
        return objects.get(position);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (v == null) {
            v = inflater.inflate(resource, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.img_item = (ImageView) v.findViewById(R.id.img_item);
            holder.img_button_video = (ImageView) v.findViewById(R.id.img_button_video);
            holder.rl_select = (RelativeLayout) v.findViewById(R.id.rl_select);
            v.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) v.getTag();
        // Loaded center-cropped from the item's path. Both overlays below are set on every bind
        // because the view may be recycled.
        Glide.with(context).load(objects.get(position).getPath()).centerCrop().into(holder.img_item);
        if (objects.get(position).isSelect()) {
            holder.rl_select.setVisibility(View.VISIBLE);
        } else {
            holder.rl_select.setVisibility(View.GONE);
        }
        if (objects.get(position).isVideo()) {
            holder.img_button_video.setVisibility(View.VISIBLE);
        } else {
            holder.img_button_video.setVisibility(View.GONE);

        }
        return v;

    }

    /**
     * Builds a new list of the items whose select flag is set, in display order. The list is empty
     * when nothing is selected.
     */
    public ArrayList<GalleryDetail> getListCheck() {
        ArrayList<GalleryDetail> arrCheck = new ArrayList<>();
        for (GalleryDetail photo : objects) {
            if (photo.isSelect()) {
                arrCheck.add(photo);
            }
        }
        return arrCheck;
    }

    /**
     * Returns a shallow copy: the list is new, but its items are the same objects, so changing
     * their flags affects this adapter.
     */
    public ArrayList<GalleryDetail> getAllItem() {
        ArrayList<GalleryDetail> list = new ArrayList<>();
        for (GalleryDetail photo : objects) {
            list.add(photo);
        }
        return list;
    }


    private class ViewHolder {
        public ImageView img_item;
        public ImageView img_button_video;
        public RelativeLayout rl_select;
        public RelativeLayout rl_item;
    }


}
