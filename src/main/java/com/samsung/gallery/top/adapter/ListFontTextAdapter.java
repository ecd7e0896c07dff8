/*
 * Lists the available fonts, with each row showing the font's name drawn in that font. getView
 * loads the typeface from the app assets under fonts/ using the item's name. Taps are reported to
 * the ItemFontCallback with that same name.
 */
package com.samsung.gallery.top.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.samsung.gallery.top.R;
import com.samsung.gallery.top.callbacks.ItemFontCallback;
import com.samsung.gallery.top.object.FontObject;

import java.util.List;

public class ListFontTextAdapter extends BaseAdapter {
    private List<FontObject> listFont;
    private Context context;
    private LayoutInflater inflater;
    private ItemFontCallback callback;

    public ListFontTextAdapter(List<FontObject> listFont, Context context, ItemFontCallback callback) {
        this.listFont = listFont;
        this.context = context;
        this.callback = callback;
        this.inflater = LayoutInflater.from(context);

    }


    @Override
    public int getCount() {
        return listFont.size();
    }

    @Override
    public Object getItem(int i) {
        return listFont.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = new ViewHolder();
        if (view == null) {
            view = inflater.inflate(R.layout.listitem_font, viewGroup, false);
            viewHolder.tvNameLeft = (TextView) view.findViewById(R.id.tv_nameLeft);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // The listener is set on every bind, not only on inflation, so a recycled row reports its
        // current position and not the one it was first created for.
        viewHolder.tvNameLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Appending "" turns a null name into the text "null".
                callback.itemFontClickListenner(listFont.get(position).getNameTypeLeft() + "");
            }
        });
        // A new Typeface is read from assets on each bind. getNameTypeLeft must be a file name
        // under assets/fonts; for example, "a.ttf" loads fonts/a.ttf.
        Typeface typeLeft = Typeface.createFromAsset(context.getAssets(), "fonts/" + listFont.get(position).getNameTypeLeft());
        viewHolder.tvNameLeft.setTypeface(typeLeft);
        viewHolder.tvNameLeft.setText(listFont.get(position).getNameTypeLeft());

        return view;
    }

    public static class ViewHolder {
        TextView tvNameLeft;
    }
}
