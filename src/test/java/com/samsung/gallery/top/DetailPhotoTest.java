/*
 * Robolectric tests of ActivityDetailPhoto, opened from the main grid on the middle of three items
 * and driven through its views, menu items and dialogs. The times given to the files put the clip
 * newest and old.png oldest, so the tapped photo sits at position 1. Results are read from the
 * pager, the counter text, started intents, toasts and the MediaStore.
 */
package com.samsung.gallery.top;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.samsung.gallery.top.object.Constant;
import com.samsung.gallery.top.stubs.Phone;
import com.samsung.gallery.top.view.TouchImageView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Instant;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DetailPhotoTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private File photo;
    private ActivityDetailPhoto detail;

    /** The grid holds a video, a photo of 1536 bytes and another photo; the photo is tapped. */
    @Before
    public void openThePhoto() throws Exception {
        Photos.file(folder.getRoot(), "Movies/clip.mp4", "2026-03-02T14:00:00Z");
        photo = Photos.file(folder.getRoot(), "Camera/photo.png", "2026-03-02T12:00:00Z");
        // The 1536 zero bytes give the size 1536 / 1024 = 1.5, shown as "1.5KB" in the details
        // dialog.
        Files.write(photo.toPath(), new byte[1536]);
        // Writing the bytes changes the modification time. Setting it back keeps the photo's time,
        // and so its place between the clip and old.png.
        photo.setLastModified(Instant.parse("2026-03-02T12:00:00Z").toEpochMilli());
        Photos.file(folder.getRoot(), "Camera/old.png", "2026-03-01T12:00:00Z");
        detail = Photos.detail(Photos.start(folder.getRoot()), 1);
    }

    private ViewPager pager() {
        return detail.findViewById(R.id.vp_photodetail);
    }

    private String counter() {
        return ((TextView) detail.findViewById(R.id.tv_numberphoto)).getText().toString();
    }

    /** The page of the video, or of a photo. */
    private View page(boolean video) {
        // Pages are found by their video badge rather than by index, because a ViewPager's child
        // order need not follow page positions.
        for (int i = 0; i < pager().getChildCount(); i++) {
            View page = pager().getChildAt(i);
            if ((page.findViewById(R.id.img_button_video).getVisibility() == View.VISIBLE) == video) {
                return page;
            }
        }
        throw new AssertionError("no such page");
    }

    @Test
    public void opensOnTheTappedItemAndASwipeMovesTheCounter() {
        assertEquals(1, pager().getCurrentItem());
        // The counter is position + 1 over the count, so position 1 of 3 shows "2/3".
        assertEquals("2/3", counter());

        pager().setCurrentItem(2);
        assertEquals("3/3", counter());
        // Constant.positionPhoto follows the page the pager is on.
        assertEquals(2, Constant.positionPhoto);

        detail.findViewById(R.id.ll_back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void shareSendsTheCurrentItem() {
        detail.findViewById(R.id.img_share).performClick();
        // The share goes through a background Uri lookup, so the test settles before it reads the
        // started intent.
        Phone.settle();

        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, intent.getAction());
        ArrayList<Uri> uris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The expected Uri is rebuilt from the photo's _id in the images table, which is the form
        // AsyncShareMulti produces.
        Cursor row = detail.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id"}, "_data=?", new String[]{photo.getPath()}, null);
        row.moveToFirst();
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getLong(0)), uris.get(0));
    }

    private void deleteAfterYes() {
        detail.findViewById(R.id.img_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the work posted by the confirmed delete finish before the
        // test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deleteAfterYesRemovesTheFileAndThePageAndClosesWithTheLast() {
        deleteAfterYes();
        assertFalse(photo.exists());
        // After the first delete 2 pages remain, and the counter shows "2/2" for the item that
        // moved into position 1.
        assertEquals(2, pager().getAdapter().getCount());
        assertEquals("2/2", counter());

        deleteAfterYes();
        // With one item left the screen stays open; the third delete empties the pager and closes
        // the screen.
        assertFalse(detail.isFinishing());
        deleteAfterYes();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void detailsShowTheDateTheSizeInKilobytesAndThePath() {
        Photos.menu(detail, R.id.tv_details);

        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.tv_path).getRootView();
        assertEquals(photo.getPath(), ((TextView) dialog.findViewById(R.id.tv_path)).getText().toString());
        // 1536 bytes are shown in kilobytes with one decimal.
        assertEquals("1.5KB", ((TextView) dialog.findViewById(R.id.tv_size)).getText().toString());
        // The time is shown in the "MMMM dd, yyyy" form, taken from the photo's time.
        assertEquals("March 02, 2026", ((TextView) dialog.findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void setAsStartsAChooserOfAttachData() {
        Photos.menu(detail, R.id.tv_setas);

        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals("file://" + photo.getPath(), attach.getData().toString());
    }

    @Test
    public void filterOpensTheFilterScreenOnThePhotoAndCloses() {
        Photos.menu(detail, R.id.tv_filter);

        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(ActivityShowPhoto.class.getName(), intent.getComponent().getClassName());
        assertEquals(photo.getPath(), intent.getStringExtra(Constant.PATHCAMERA));
        // Opening the filter screen also finishes the detail screen.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aVideoRefusesFilterAndSetAsAndPlaysOnTap() {
        // Position 0 is the clip, because it is the newest item.
        pager().setCurrentItem(0);
        Photos.menu(detail, R.id.tv_filter);
        Photos.menu(detail, R.id.tv_setas);
        assertEquals("Can't select Video.", ShadowToast.getTextOfLatestToast());
        // Both menu items refuse with the same toast, so there are 2 toasts and no started
        // activity.
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(detail).getNextStartedActivity());

        page(true).findViewById(R.id.vp_item).performClick();
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());
    }

    @Test
    public void aPinchZoomsThePhotoUpToFourTimes() {
        TouchImageView image = page(false).findViewById(R.id.vp_item);
        float before = scale(image);
        long time = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(touch(time, MotionEvent.ACTION_DOWN, 100));
        // The second finger goes down with pointer index 1 packed into the action, 40 px to the
        // right of the first.
        image.dispatchTouchEvent(touch(time, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 140));
        for (int step = 1; step <= 10; step++) {
            // Each step moves the fingers 90 px further apart. After step 10 they are at 0 and
            // 940, a span of 940 against the starting 40, a factor of 23.5 that the view clamps to
            // 4.
            image.dispatchTouchEvent(touch(time + step * 10, MotionEvent.ACTION_MOVE, 100 - step * 10, 140 + step * 80));
        }
        image.dispatchTouchEvent(touch(time + 120, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 940));
        image.dispatchTouchEvent(touch(time + 130, MotionEvent.ACTION_UP, 0));

        // The matrix scale must end at exactly 4 times the fit scale it started with, proving the
        // clamp.
        assertEquals(4 * before, scale(image), 0.01f);
    }

    private static float scale(TouchImageView image) {
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        // MSCALE_X of the image matrix is the horizontal scale of the drawn image.
        return values[Matrix.MSCALE_X];
    }

    /** An event of fingers at the given x, all at y 200. */
    private static MotionEvent touch(long time, int action, int... xs) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 200;
        }
        // The values after the coordinates are meta state 0, button state 0, precision 1 and 1,
        // device 0, edge flags 0, source 0 and flags 0.
        return MotionEvent.obtain(time, time, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
