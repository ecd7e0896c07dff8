/*
 * Shows albums as rows and filters them by name. The constructor keeps the caller's list as
 * objects, which is the same list handed to ArrayAdapter, and copies its items into arrFolder as a
 * fixed snapshot. getView binds each row from objects. searchData rebuilds objects from the
 * snapshot and calls notifyDataSetChanged, so the list redraws with only the matching rows.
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

public class AlbumAdapter extends ArrayAdapter<Album> {
    private Context context;
    private int resource;
    private List<Album> objects;
    /**
     * Snapshot of the albums at construction. searchData always refills objects from it, so albums
     * added to the list later drop out on the next search.
     */
    private ArrayList<Album> arrFolder = new ArrayList<>();

    public AlbumAdapter(Context context, int resource, List<Album> objects) {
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
        // A recycled convertView already carries its holder from the branch above, so every field
        // is rebound here. Both visibility branches are set because the view may come from another
        // row.
        ViewHolder holder = (ViewHolder) v.getTag();
        // Glide shows the folder icon when the cover cannot be loaded.
        Glide.with(context).load(objects.get(position).getData()).centerCrop().error(R.drawable.ic_folder).into(holder.img_album);
        holder.tv_album.setText(objects.get(position).getBucketName());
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
        return v;

    }

    private class ViewHolder {
        ImageView img_album;
        ImageView img_button_video;
        TextView tv_album;
        TextView tv_album_count;

    }

    /**
     * charText must not be null. Example: "cam" keeps "Camera" and drops "Screenshots", while an
     * empty string restores every snapshot album.
     */
    public void searchData(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        objects.clear();
        if (charText.length() == 0) {
            objects.addAll(arrFolder);
        } else {
            for (Album wp : arrFolder) {
                if (wp.getBucketName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    objects.add(wp);
                }
            }
        }
        this.notifyDataSetChanged();
    }


}
