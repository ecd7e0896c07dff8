/*
 * Holds one camera filter option: a name, a GPUImageFilter instance, its FilterType, an int value
 * and an int avataFilter. It only stores values and adds no behavior.
 */
package com.samsung.gallery.top.object;

import com.samsung.gallery.top.util.GPUImageFilterTools;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class FilterObjectCamera {
    private String nameFilter;
    private GPUImageFilter filter;
    private int values;
    private GPUImageFilterTools.FilterType filterType;
    private int avataFilter;

    /**
     * The constructor takes avataFilter last, even though it is assigned first. The order of
     * assignment has no effect because each argument goes to its own field.
     */
    public FilterObjectCamera(String nameFilter, GPUImageFilter filter, int values, GPUImageFilterTools.FilterType filterType, int avataFilter) {
        this.avataFilter = avataFilter;
        this.nameFilter = nameFilter;
        this.filter = filter;
        this.values = values;
        this.filterType = filterType;
    }

    public String getNameFilter() {
        return nameFilter;
    }

    public void setNameFilter(String nameFilter) {
        this.nameFilter = nameFilter;
    }

    public GPUImageFilter getFilter() {
        return filter;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public int getValues() {
        return values;
    }

    public void setValues(int values) {
        this.values = values;
    }

    public GPUImageFilterTools.FilterType getFilterType() {
        return filterType;
    }

    public void setFilterType(GPUImageFilterTools.FilterType filterType) {
        this.filterType = filterType;
    }

    public int getAvataFilter() {
        return avataFilter;
    }

    public void setAvataFilter(int avataFilter) {
        this.avataFilter = avataFilter;
    }
}
