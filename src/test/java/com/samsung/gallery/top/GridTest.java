/*
 * Checks the main grid over files in a temporary folder: items sorted newest first across the
 * image and video tables, one date header per day, the video badge, and the selection rules of
 * long press and tap. Indices passed to Photos refer to the fragment's item list, not to grid
 * positions, which also count headers.
 */
package com.samsung.gallery.top;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.samsung.gallery.top.fragment.FragmentPhoto;
import com.samsung.gallery.top.object.GalleryDetail;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GridTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void groupsByDayNewestFirstWithBadgeOnVideo() throws Exception {
        File old = Photos.file(folder.getRoot(), "Camera/old.png", "2026-03-01T12:00:00Z");
        File photo = Photos.file(folder.getRoot(), "Camera/new.png", "2026-03-02T10:00:00Z");
        // The .mp4 name alone puts this file in MediaStoreStub's video table; its content is the
        // same PNG as the other files.
        File video = Photos.file(folder.getRoot(), "Movies/clip.mp4", "2026-03-02T12:00:00Z");
        ActivityMain activity = Photos.start(folder.getRoot());

        List<GalleryDetail> items = Photos.fragment(activity).getAllImage();
        // The expected order is clip.mp4 (Mar 2, 12:00), then new.png (Mar 2, 10:00), then old.png
        // (Mar 1), so images and videos are merged by time.
        assertEquals(video.getPath(), items.get(0).getPath());
        assertEquals(photo.getPath(), items.get(1).getPath());
        assertEquals(old.getPath(), items.get(2).getPath());
        List<String> headers = new ArrayList<>();
        for (int i = 0; i < Photos.grid(activity).getChildCount(); i++) {
            View header = Photos.grid(activity).getHeaderAt(i);
            // Header texts can repeat across children, so the contains check keeps each one once,
            // in order of first appearance.
            if (header != null && !headers.contains(((TextView) header).getText().toString())) {
                headers.add(((TextView) header).getText().toString());
            }
        }
        assertEquals(List.of("March 02, 2026", "March 01, 2026"), headers);
        assertEquals(View.VISIBLE, Photos.cell(activity, 0).findViewById(R.id.img_button_video).getVisibility());
        assertEquals(View.GONE, Photos.cell(activity, 1).findViewById(R.id.img_button_video).getVisibility());
    }

    @Test
    public void longPressSelectsTapTogglesAndLastUncheckLeavesSelection() throws Exception {
        for (int i = 0; i < 3; i++) {
            // The dates go Mar 1, 2, 3 for 0.png, 1.png, 2.png, so item 0 is 2.png and item 2 is
            // 0.png.
            Photos.file(folder.getRoot(), "Camera/" + i + ".png", "2026-03-0" + (i + 1) + "T12:00:00Z");
        }
        ActivityMain activity = Photos.start(folder.getRoot());
        FragmentPhoto fragment = Photos.fragment(activity);
        TextView count = activity.findViewById(R.id.tv_count);

        Photos.longPress(activity, 0);
        assertEquals("1 selected", count.getText().toString());
        Photos.tap(activity, 2);
        assertEquals(2, fragment.listItemCheck().size());
        assertEquals(View.VISIBLE, Photos.cell(activity, 2).findViewById(R.id.rl_select).getVisibility());
        Photos.tap(activity, 0);
        Photos.tap(activity, 2);
        // Unchecking both items leaves none checked, and the selection bar hides.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_select).getVisibility());

        Photos.tap(activity, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityDetailPhoto.class.getName(), intent.getComponent().getClassName());
        // Outside selection a tap opens the detail screen with the item's list index as position,
        // here 1, not its grid position.
        assertEquals(1, intent.getIntExtra("position", -1));
    }
}
