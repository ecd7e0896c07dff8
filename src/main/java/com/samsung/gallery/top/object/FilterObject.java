/*
 * Holds the values for one filter option: an int image value, a display name, a
 * GPUImageFilterTools.FilterType and an int value. The constructor sets all four, and each has a
 * plain getter and setter with no checks.
 */
package com.samsung.gallery.top.object;

import com.samsung.gallery.top.util.GPUImageFilterTools;

public class FilterObject {
    private  int imgFilter;
    private String nameFilter;
    private GPUImageFilterTools.FilterType filter;
    private int values;

    /**
     * The arguments are stored in the order they are given, with no null or range checks.
     */
    public FilterObject(int imgFilter, String nameFilter, GPUImageFilterTools.FilterType filter, int values) {
        this.imgFilter = imgFilter;
        this.nameFilter = nameFilter;
        this.filter = filter;
        this.values = values;
    }

    public int getImgFilter() {
        return imgFilter;
    }

    public void setImgFilter(int imgFilter) {
        this.imgFilter = imgFilter;
    }

    public String getNameFilter() {
        return nameFilter;
    }

    public void setNameFilter(String nameFilter) {
        this.nameFilter = nameFilter;
    }

    public GPUImageFilterTools.FilterType getFilter() {
        return filter;
    }

    public void setFilter(GPUImageFilterTools.FilterType filter) {
        this.filter = filter;
    }

    public int getValues() {
        return values;
    }

    public void setValues(int values) {
        this.values = values;
    }


}
