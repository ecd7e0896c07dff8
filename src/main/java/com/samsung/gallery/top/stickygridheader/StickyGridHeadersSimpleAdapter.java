package com.samsung.gallery.top.stickygridheader;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Header ids are requested per item position; by this contract each header needs its own id, so
 * items meant to share a header should return the same id.
 */
public interface StickyGridHeadersSimpleAdapter extends ListAdapter,
        com.tonicartos.widget.stickygridheaders.StickyGridHeadersSimpleAdapter {

    /**
     * Get header's unique id.
     * 
     * @param position
     *            the position of the item in the grid view
     * @return The id of the header. Must be unique per header.
     */
    long getHeaderId(int position);

    /**
     * @param position
     *            the position of the current header in the grid view.
     * @param convertView
     *            a potentially reusable view
     * @param parent
     *            the parent view
     * @return a view to represent this header in the StickyGridHeadersGridView
     *         headers.
     */
    View getHeaderView(int position, View convertView, ViewGroup parent);
}
