/*
 * Drives the filter and share screens under Robolectric, where nothing is really launched, so each
 * screen is built from the intent the previous screen recorded. getNextStartedActivity pops
 * recorded intents one at a time, so the order of clicks and reads in each test matters. The
 * middle test builds ListFilterAdapter directly over a 4×4 bitmap instead of going through the
 * screens.
 */
package com.samsung.gallery.top;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.samsung.gallery.top.adapter.ListFilterAdapter;
import com.samsung.gallery.top.object.FilterObject;
import com.samsung.gallery.top.stubs.Phone;
import com.samsung.gallery.top.util.GPUImageFilterTools.FilterType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

@RunWith(RobolectricTestRunner.class)
public class FilterShareTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theFilterScreenListsTheFiltersAndATapPutsThatFilterOnThePhoto() throws Exception {
        // There is only one photo, so grid item 0 is this file when Photos.detail taps it.
        Photos.file(folder.getRoot(), "Camera/photo.png", "2026-03-02T12:00:00Z");
        ActivityDetailPhoto detail = Photos.detail(Photos.start(folder.getRoot()), 0);
        Photos.menu(detail, R.id.tv_filter);
        // Under Robolectric the detail screen only records the intent it starts. Building
        // ActivityShowPhoto from that intent gives it exactly the extras the detail screen put in.
        ActivityShowPhoto filters = Robolectric.buildActivity(ActivityShowPhoto.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();

        ListView list = filters.findViewById(R.id.lv_filter);
        // There is one row per FilterType constant, so a constant added to the enum must also show
        // up as a row.
        assertEquals(FilterType.values().length, list.getAdapter().getCount());
        // The row position is taken as SEPIA.ordinal(), so this holds only while the rows follow
        // the enum's order.
        list.performItemClick(null, FilterType.SEPIA.ordinal(), 0);
        assertTrue(((GPUImageView) filters.findViewById(R.id.gpu_photo)).getFilter() instanceof GPUImageSepiaFilter);

        filters.findViewById(R.id.tv_back).performClick();
        assertTrue(filters.isFinishing());
    }

    @Test
    public void previewsOfTheSameFilterTypeEachGetTheirOwnFilter() {
        Phone.setUp(folder.getRoot());
        Context context = RuntimeEnvironment.getApplication();
        ListFilterAdapter adapter = new ListFilterAdapter(Arrays.asList(new FilterObject(0, "a", FilterType.CONTRAST, 20),
                new FilterObject(0, "b", FilterType.CONTRAST, 80)), context, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), null);
        GPUImageView first = adapter.getView(0, null, new FrameLayout(context)).findViewById(R.id.img_filter);
        GPUImageView second = adapter.getView(1, null, new FrameLayout(context)).findViewById(R.id.img_filter);
        assertTrue(second.getFilter() instanceof GPUImageContrastFilter);
        // Two rows of the same type must each hold a separate filter object; one instance shared
        // by both GPUImageViews fails here.
        assertNotSame(first.getFilter(), second.getFilter());
    }

    @Test
    public void theShareScreenShowsTheImageAndSendsIt() throws Exception {
        // Photos.file copies the same PNG sample whatever the path's extension, so this .jpg file
        // holds PNG data.
        File image = Photos.file(folder.getRoot(), "Pictures/Camera/filter.jpg", "2026-03-02T12:00:00Z");
        ActivityShareImage share = Robolectric.buildActivity(ActivityShareImage.class,
                new Intent().putExtra("image", image.getPath())).setup().get();
        assertNotNull(((ImageView) share.findViewById(R.id.img_show)).getDrawable());

        share.findViewById(R.id.img_more).performClick();
        // The started intent is a chooser, and the ACTION_SEND intent it wraps sits under
        // EXTRA_INTENT. Its stream is a file URI of the path, not a content URI.
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(image), send.getParcelableExtra(Intent.EXTRA_STREAM));

        share.findViewById(R.id.img_instagram).performClick();
        assertEquals("Instagram is not installed.", ShadowToast.getTextOfLatestToast());
        // The earlier getNextStartedActivity already removed the chooser intent, so null means the
        // Instagram tap started nothing.
        assertNull(shadowOf(share).getNextStartedActivity());

        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // With this package known to Robolectric's package manager, the Facebook tap starts an
        // intent addressed to that package.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(facebook);
        share.findViewById(R.id.img_facebook).performClick();
        assertEquals("com.facebook.katana", shadowOf(share).getNextStartedActivity().getPackage());

        share.findViewById(R.id.img_save).performClick();
        assertTrue(share.isFinishing());
    }
}
