/*
 * Builds a media folder, starts ActivityMain over it and acts on its sticky-header grid by item
 * index. start must come first: it points MediaStoreStub at the folder before the activity's first
 * query, then waits for the scans. Item indices are mapped to grid positions by object identity,
 * so taps and long presses land on the right cell even with headers in between.
 */
package com.samsung.gallery.top;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.PopupMenu;

import com.samsung.gallery.top.fragment.FragmentPhoto;
import com.samsung.gallery.top.object.GalleryDetail;
import com.samsung.gallery.top.stubs.Phone;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.nio.file.Files;
import java.time.Instant;

/** Test helper: media files in a folder, and the grid of ActivityMain over them. */
public class Photos {

    /** A real picture (or any file for a video) at root/path, added at the given UTC instant. */
    public static File file(File root, String path, String instant) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        // Files.copy without options throws if the target exists, so each path can be created only
        // once per folder. The sample is read relative to the working directory.
        Files.copy(new File("stubs/sample/Camera/red.png").toPath(), file.toPath());
        // MediaStoreStub reports this time divided by 1000 as date_added, so sub-second parts of
        // the instant are dropped.
        file.setLastModified(Instant.parse(instant).toEpochMilli());
        return file;
    }

    public static ActivityMain start(File root) {
        Phone.setUp(root);
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        Phone.settle();
        return activity;
    }

    /** Taps item i of the grid and opens the detail screen that the tap asks for. */
    public static ActivityDetailPhoto detail(ActivityMain main, int i) {
        tap(main, i);
        ActivityDetailPhoto detail = Robolectric.buildActivity(ActivityDetailPhoto.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Phone.settle();
        return detail;
    }

    /** Picks an item of the detail screen's "more" menu. */
    public static void menu(ActivityDetailPhoto detail, int item) {
        detail.findViewById(R.id.img_more).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The menu listener is called directly with the item, rather than by clicking a shown
        // popup.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    public static FragmentPhoto fragment(ActivityMain activity) {
        return (FragmentPhoto) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    /** The grid's own position of item i of the fragment's list (headers take positions too). */
    private static int position(ActivityMain activity, int i) {
        ListAdapter adapter = grid(activity).getAdapter();
        for (int p = 0; p < adapter.getCount(); p++) {
            // The comparison uses ==, so the grid adapter must return the same GalleryDetail
            // objects the fragment holds; header entries never match.
            if (adapter.getItem(p) == fragment(activity).getAllImage().get(i)) {
                return p;
            }
        }
        throw new AssertionError("item " + i + " is not in the grid");
    }

    /** How many cells of items the grid holds. */
    public static int cells(ActivityMain activity) {
        int cells = 0;
        for (int p = 0; p < grid(activity).getAdapter().getCount(); p++) {
            cells += grid(activity).getAdapter().getItem(p) instanceof GalleryDetail ? 1 : 0;
        }
        return cells;
    }

    public static StickyGridHeadersGridView grid(ActivityMain activity) {
        return (StickyGridHeadersGridView) activity.findViewById(R.id.gv_photo);
    }

    public static View cell(ActivityMain activity, int i) {
        // Children exist only from the first visible position on, so an item scrolled out of view
        // gives an index out of range and so null.
        return grid(activity).getChildAt(position(activity, i) - grid(activity).getFirstVisiblePosition());
    }

    public static void tap(ActivityMain activity, int i) {
        grid(activity).performItemClick(cell(activity, i), position(activity, i), 0);
        // Running the main looper lets work the click posted finish before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void longPress(ActivityMain activity, int i) {
        grid(activity).onItemLongClick(grid(activity), cell(activity, i), position(activity, i), 0);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
