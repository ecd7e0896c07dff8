/*
 * Exercises the selection bar's actions with two of three items checked. a.png (item 0, newest) is
 * checked by long press and the video b.mp4 (item 1) by tap, leaving c.png unchecked. Each test
 * starts from this state through the @Before method.
 */
package com.samsung.gallery.top;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.samsung.gallery.top.stubs.Phone;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SelectionActionsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private File first, second;
    private ActivityMain activity;

    @Before
    public void checkTwoOfThree() throws Exception {
        first = Photos.file(folder.getRoot(), "Camera/a.png", "2026-03-03T12:00:00Z");
        second = Photos.file(folder.getRoot(), "Movies/b.mp4", "2026-03-02T12:00:00Z");
        Photos.file(folder.getRoot(), "Camera/c.png", "2026-03-01T12:00:00Z");
        activity = Photos.start(folder.getRoot());
        Photos.longPress(activity, 0);
        Photos.tap(activity, 1);
    }

    @Test
    public void shareSendsTheContentUrisOfTheCheckedItems() {
        activity.findViewById(R.id.tv_share).performClick();
        Phone.settle();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Both checked items go out in one ACTION_SEND_MULTIPLE intent as MediaStore content URIs,
        // the image first and the video second, each from its own table.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, intent.getAction());
        ArrayList<Uri> uris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        assertTrue(uris.get(0).toString().startsWith("content://media/external/images/media/"));
        assertTrue(uris.get(1).toString().startsWith("content://media/external/video/media/"));
    }

    @Test
    public void deleteRemovesTheCheckedFilesAndCellsOnlyAfterYes() {
        activity.findViewById(R.id.tv_delete).performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(first.exists());
        // Answering no leaves the file in place and the fragment's count at 3.
        assertEquals(3, Photos.fragment(activity).getIndexAllImage());

        // A second delete tap shows a new dialog, which is the one answer now finds as the latest.
        activity.findViewById(R.id.tv_delete).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(first.exists());
        assertFalse(second.exists());
        assertEquals(1, Photos.fragment(activity).getIndexAllImage());
        // Both the fragment's list and the grid's cells drop to the one unchecked item, c.png.
        assertEquals(1, Photos.cells(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_select).getVisibility());
    }

    /**
     * The latest dialog shown is taken, so answer must follow the click that opened it; idling
     * then runs what the button posted.
     */
    private static void answer(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cancelUnchecksAll() {
        activity.findViewById(R.id.tv_cancel).performClick();

        assertTrue(Photos.fragment(activity).listItemCheck().isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_select).getVisibility());
    }
}
