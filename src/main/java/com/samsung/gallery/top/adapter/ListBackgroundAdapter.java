/*
 * Lists background shape drawables as image rows, one for each ShapeObject. Each row's position
 * serves as its item id.
 */
package com.samsung.gallery.top.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.samsung.gallery.top.R;
import com.samsung.gallery.top.object.ShapeObject;

import java.util.List;

public class ListBackgroundAdapter extends BaseAdapter {
    /**
     * Read on each call, so the caller's changes show after notifyDataSetChanged.
     */
    private List<ShapeObject> listShapeObject;
    private Context context;
    private LayoutInflater inflater;

    public ListBackgroundAdapter(List<ShapeObject> listShapeObject, Context context) {
        this.listShapeObject = listShapeObject;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return listShapeObject.size();
    }

    @Override
    public Object getItem(int i) {
        return listShapeObject.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // This new holder is kept only when a view is inflated. A recycled view brings its own
        // holder from its tag.
        ViewHolder viewHolder = new ViewHolder();
        if (view == null) {
            view = inflater.inflate(R.layout.listitem_background, viewGroup, false);
            viewHolder.imageView = (ImageView) view.findViewById(R.id.item_imgShape);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // getShapeDrawable must return a drawable resource id. It is set on every bind so a
        // recycled row never keeps the previous shape.
        viewHolder.imageView.setImageResource(listShapeObject.get(position).getShapeDrawable());
        return view;
    }

    public class ViewHolder {
        ImageView imageView;
    }
}
