package com.samsung.gallery.top.stickygridheader;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Standard BaseAdapter which also informs the {@link StickyGridHeadersGridView}
 * how many items are in each header.
 */
public interface StickyGridHeadersBaseAdapter extends ListAdapter {

    /**
     * 
     * @return The number of unique headers.
     */
    int getNumHeaders();

    /**
     * 
     * @param header
     * @return The number of items that are in this header section.
     */
    int getCountForHeader(int header);

    /**
     * 
     * @param header
     *            the current header number
     * @param convertView
     *            a potentially reusable view
     * @param parent
     *            the parent view
     * @return a view to represent this header in the StickyGridHeadersGridView
     */
    View getHeaderView(int header, View convertView, ViewGroup parent);
}
