/*
 * Shows one preview row for each filter, each drawing the same bitmap through a GPUImageView.
 * getView creates a filter from the row's FilterObject type. switchFilterTo installs it on that
 * row's view and builds a matching adjuster. The row's strength is then applied before a render is
 * requested. mFilter and mFilterAdjuster are shared fields, so they hold the most recently
 * installed filter rather than one per row.
 */
package com.samsung.gallery.top.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.samsung.gallery.top.R;
import com.samsung.gallery.top.object.FilterObject;
import com.samsung.gallery.top.object.ShapeObject;
import com.samsung.gallery.top.util.GPUImageFilterTools;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class ListFilterAdapter extends BaseAdapter {
    private List<FilterObject> listFilter;
    private Context context;
    private GPUImageFilter mFilter;
    private LayoutInflater inflater;
    /**
     * Bitmap shown under every filter preview.
     */
    private Bitmap pathCamera;
    private List<ShapeObject> listColorBorderFilter;
    private GPUImageFilterTools.FilterAdjuster mFilterAdjuster;
    private GPUImageFilterTools.OnGpuImageFilterChosenListener callback;

    public ListFilterAdapter(List<FilterObject> listFilter, Context context, Bitmap pathCamera, List<ShapeObject> listColorBorderFilter) {
        this.listFilter = listFilter;
        this.context = context;
        this.pathCamera = pathCamera;
        this.listColorBorderFilter = listColorBorderFilter;
        this.inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return listFilter.size();
    }

    @Override
    public Object getItem(int i) {
        return listFilter.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Kept only when a view is inflated; recycled views supply their holder through the tag.
        ViewHolder viewHolder = new ViewHolder();
        if (view == null) {
            view = inflater.inflate(R.layout.listitem_filter, viewGroup, false);
            viewHolder.img_filter = (GPUImageView) view.findViewById(R.id.img_filter);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.img_filter.setImage(pathCamera);
        GPUImageFilter gf = GPUImageFilterTools.createFilterForType(context, listFilter.get(position).getFilter());
        switchFilterTo(gf, viewHolder.img_filter);
        // Only values up to 100 are applied; larger values leave the filter as createFilterForType
        // made it. The adjuster is non-null once switchFilterTo has installed any filter.
        if (listFilter.get(position).getValues() <= 100 && mFilterAdjuster != null) {
            this.mFilterAdjuster.adjust(listFilter.get(position).getValues());
        }
        // Redraws the preview with the filter and strength just set.
        viewHolder.img_filter.requestRender();


        return view;
    }

    private void switchFilterTo(GPUImageFilter gf, GPUImageView gPUImageView) {
        // Each row's view gets its own new filter. A null gf with a filter already present changes
        // nothing.
        if (mFilter == null || gf != null) {
            mFilter = gf;
            gPUImageView.setFilter(mFilter);
            mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(mFilter);
        }
    }


    public class ViewHolder {
        GPUImageView img_filter;
    }
}
