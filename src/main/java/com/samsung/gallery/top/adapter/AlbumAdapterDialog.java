/*
 * Fills a dialog's album picker, with the first item shown as a "New Album" entry. The constructor
 * keeps the caller's list as objects, shared with ArrayAdapter, and a snapshot in arrFolder.
 * getView draws position 0 with a fixed title and no count or video badge, and draws every other
 * position from its album. searchData refills objects from the snapshot. It keeps the first
 * snapshot item at the front whatever the query.
 */
package com.samsung.gallery.top.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.samsung.gallery.top.R;
import com.samsung.gallery.top.object.Album;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AlbumAdapterDialog extends ArrayAdapter<Album> {
    private Context context;
    private int resource;
    private List<Album> objects;
    /**
     * Snapshot of the albums at construction. Its element 0 is the one searchData keeps for every
     * query.
     */
    private ArrayList<Album> arrFolder = new ArrayList<>();

    public AlbumAdapterDialog(Context context, int resource, List<Album> objects) {
        super(context, resource, objects);
        this.context = context;
        this.resource = resource;
        this.objects = objects;
        this.arrFolder.addAll(objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (v == null) {
            v = inflater.inflate(resource, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.img_album = (ImageView) v.findViewById(R.id.img_album);
            holder.img_button_video = (ImageView) v.findViewById(R.id.img_button_video);
            holder.tv_album = (TextView) v.findViewById(R.id.tv_title_album);
            holder.tv_album_count = (TextView) v.findViewById(R.id.tv_album_count);
            v.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) v.getTag();
        // Row 0 is chosen by position only; searchData keeps item 0 in this slot.
        if (position == 0) {
            // Row 0 still shows the cover image of item 0; only its text and badges differ.
            Glide.with(context).load(objects.get(position).getData()).centerCrop().error(R.drawable.ic_folder).into(holder.img_album);
            holder.tv_album.setText("New Album");
            holder.tv_album_count.setVisibility(View.GONE);
            holder.img_button_video.setVisibility(View.GONE);
        } else {
            // The count is set visible again because a recycled view may come from row 0, where it
            // was hidden.
            holder.tv_album_count.setVisibility(View.VISIBLE);
            Glide.with(context).load(objects.get(position).getData()).centerCrop().error(R.drawable.ic_folder).into(holder.img_album);
            holder.tv_album.setText(objects.get(position).getBucketName());
            // A total of 0 or less shows "Empty" instead of a number; a total of 12 shows "12".
            if (objects.get(position).getTotalCount() > 0) {
                holder.tv_album_count.setText((objects.get(position).getTotalCount() + ""));
            } else {
                holder.tv_album_count.setText("Empty");
            }
            if (objects.get(position).isVideo()) {
                holder.img_button_video.setVisibility(View.VISIBLE);
            } else {
                holder.img_button_video.setVisibility(View.GONE);

            }
        }
        return v;

    }

    private class ViewHolder {
        ImageView img_album;
        ImageView img_button_video;
        TextView tv_album;
        TextView tv_album_count;

    }

    /**
     * Case-insensitive in the default locale. Item 0, the "New Album" row, always stays. An empty
     * query restores the full snapshot taken at construction.
     */
    public void searchData(String charText) {
        // charText must not be null.
        charText = charText.toLowerCase(Locale.getDefault());
        objects.clear();
        if (charText.length() == 0) {
            objects.addAll(arrFolder);
        } else {
            for (Album wp : arrFolder) {
                // The == test matches by identity, so only that exact object is kept regardless of
                // its name, and an equal copy is not. It is added first because it is first in the
                // snapshot.
                if (wp == arrFolder.get(0) || wp.getBucketName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    objects.add(wp);
                }
            }
        }
        this.notifyDataSetChanged();
    }


}
