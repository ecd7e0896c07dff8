/*
 * Maps each FilterType to a new GPUImage filter and lets FilterAdjuster set that filter's one
 * parameter from a value between 0 and 100. ActivityShowPhoto lists FilterType.values(), so the
 * enum order is the on-screen order. A constant with no case in the switch falls through to a
 * plain GPUImageFilter. The adjuster picks the setter by instanceof, so grayscale, invert and
 * normal keep their construction settings.
 */
package com.samsung.gallery.top.util;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;

/**
 * The filters the filter screen offers, and an adjuster that maps 0..100 onto a filter's own range.
 */
public class GPUImageFilterTools {

    public enum FilterType {
        /**
         * This order is the row order of the filter list on the filter screen.
         */
        NORMAL, CONTRAST, BRIGHTNESS, SATURATION, SEPIA, GRAYSCALE, INVERT, SHARPEN
    }

    /**
     * Each call returns a new filter, so adjusting one tap's filter never changes the filter of an
     * earlier tap.
     */
    public static GPUImageFilter createFilterForType(Context context, FilterType type) {
        switch (type) {
            case CONTRAST:
                return new GPUImageContrastFilter();
            case BRIGHTNESS:
                return new GPUImageBrightnessFilter();
            case SATURATION:
                return new GPUImageSaturationFilter();
            case SEPIA:
                return new GPUImageSepiaFilter();
            case GRAYSCALE:
                return new GPUImageGrayscaleFilter();
            case INVERT:
                return new GPUImageColorInvertFilter();
            case SHARPEN:
                return new GPUImageSharpenFilter();
            // NORMAL lands here and gets GPUImage's base filter, which draws the photo without
            // changing it.
            default:
                return new GPUImageFilter();
        }
    }

    public interface OnGpuImageFilterChosenListener {
    }

    /**
     * adjust(0) gives the low end of the filter's range and adjust(100) the high end; a filter with
     * nothing to adjust ignores it.
     */
    public static class FilterAdjuster {
        private final GPUImageFilter filter;

        public FilterAdjuster(GPUImageFilter filter) {
            this.filter = filter;
        }

        public void adjust(int percentage) {
            // At 50, contrast and saturation get 1.0, brightness 0.0, sepia intensity 1.0 and
            // sharpness 0.0. At 100, sharpness gets 4.0.
            if (filter instanceof GPUImageContrastFilter) {
                ((GPUImageContrastFilter) filter).setContrast(range(percentage, 0.0f, 2.0f));
            } else if (filter instanceof GPUImageBrightnessFilter) {
                ((GPUImageBrightnessFilter) filter).setBrightness(range(percentage, -1.0f, 1.0f));
            } else if (filter instanceof GPUImageSaturationFilter) {
                ((GPUImageSaturationFilter) filter).setSaturation(range(percentage, 0.0f, 2.0f));
            } else if (filter instanceof GPUImageSepiaFilter) {
                ((GPUImageSepiaFilter) filter).setIntensity(range(percentage, 0.0f, 2.0f));
            } else if (filter instanceof GPUImageSharpenFilter) {
                ((GPUImageSharpenFilter) filter).setSharpness(range(percentage, -4.0f, 4.0f));
            }
        }

        private static float range(int percentage, float start, float end) {
            // This is a linear map with no clamping. For example, range(25, -4, 4) = -4 + 8 * 25 /
            // 100 = -2.0, and a percentage of 150 on contrast would give 3.0.
            return start + (end - start) * percentage / 100.0f;
        }
    }
}
