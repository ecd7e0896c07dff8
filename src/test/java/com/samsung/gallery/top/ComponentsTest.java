/*
 * Robolectric tests that call adapters, the album comparator, font views and SaveShare directly,
 * without an activity. Rows are built with a plain FrameLayout parent and read through the text
 * and visibility helpers. Several tests pass the first row back to getView as convertView, to
 * check that a reused row is fully reset. The fixtures cover a photo album with a count, an empty
 * video album and an album without a date.
 */
package com.samsung.gallery.top;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.gallery.top.adapter.AlbumAdapter;
import com.samsung.gallery.top.adapter.AlbumAdapterDialog;
import com.samsung.gallery.top.adapter.ListBackgroundAdapter;
import com.samsung.gallery.top.adapter.ListFontTextAdapter;
import com.samsung.gallery.top.adapter.PhotoAdapter;
import com.samsung.gallery.top.adapter.StickyGridAdapter;
import com.samsung.gallery.top.object.Album;
import com.samsung.gallery.top.object.FontObject;
import com.samsung.gallery.top.object.GalleryDetail;
import com.samsung.gallery.top.object.ShapeObject;
import com.samsung.gallery.top.util.SaveShare;
import com.samsung.gallery.top.util.YMComparatorAlbum;
import com.samsung.gallery.top.view.MeiryoTextView;
import com.samsung.gallery.top.view.TextViewTitle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {
    /**
     * Robolectric gives each test a fresh application, so the SaveShare values stored in one test
     * do not reach another.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final FrameLayout parent = new FrameLayout(context);
    /**
     * The paths are only carried along; no assertion reads the images.
     */
    private final Album camera = new Album("Camera", "/none/a.jpg", 5, false, 2L);
    private final Album movies = new Album("Movies", "/none/b.mp4", 0, true, 3L);
    private final Album undated = new Album("Other", "/none/c.jpg", 1, false, null);

    private static String text(View row, int id) {
        // The cast makes the helper fail if the id belongs to a view that is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int visibility(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    @Test
    public void albumAdapterShowsNameCountOrEmptyAndBadgeAndSearchesByName() {
        AlbumAdapter adapter = new AlbumAdapter(context, R.layout.listitem_album, new ArrayList<>(Arrays.asList(camera, movies)));
        View row = adapter.getView(0, null, parent);
        assertEquals("Camera", text(row, R.id.tv_title_album));
        assertEquals("5", text(row, R.id.tv_album_count));
        assertEquals(View.GONE, visibility(row, R.id.img_button_video));
        // The camera row is reused for movies, so its count must switch to "Empty" and its badge
        // to visible.
        row = adapter.getView(1, row, parent);
        assertEquals("Empty", text(row, R.id.tv_album_count));
        assertEquals(View.VISIBLE, visibility(row, R.id.img_button_video));

        // "MOV" finds "Movies", so the search ignores case and matches part of a name. An empty
        // query brings back both albums.
        adapter.searchData("MOV");
        assertEquals(1, adapter.getCount());
        assertEquals(movies, adapter.getItem(0));
        adapter.searchData("");
        assertEquals(2, adapter.getCount());
    }

    @Test
    public void albumAdapterDialogShowsNewAlbumFirstThenAlbums() {
        AlbumAdapterDialog adapter = new AlbumAdapterDialog(context, R.layout.listitem_album, new ArrayList<>(Arrays.asList(camera, movies)));
        View row = adapter.getView(0, null, parent);
        // Position 0 is a fixed "New Album" entry without a count, so album i sits at position i +
        // 1.
        assertEquals("New Album", text(row, R.id.tv_title_album));
        assertEquals(View.GONE, visibility(row, R.id.tv_album_count));
        row = adapter.getView(1, row, parent);
        assertEquals("Movies", text(row, R.id.tv_title_album));
        assertEquals(View.VISIBLE, visibility(row, R.id.tv_album_count));
        assertEquals(View.VISIBLE, visibility(row, R.id.img_button_video));

        adapter.searchData("MOV");
        // After the search only movies is left, so the count of 2 is the "New Album" entry plus
        // movies.
        assertEquals(2, adapter.getCount());
        assertEquals(movies, adapter.getItem(1));
    }

    @Test
    public void albumsSortNewestFirstAndUndatedLast() {
        // The dates are null, 2 and 3 in that order. The sort must give 3, then 2, then null:
        // newest first and the undated album last, even though it started first.
        List<Album> albums = new ArrayList<>(Arrays.asList(undated, camera, movies));
        Collections.sort(albums, new YMComparatorAlbum());
        assertEquals(Arrays.asList(movies, camera, undated), albums);
    }

    @Test
    public void photoAdapterOverlaysCheckedItemsAndListsThem() {
        GalleryDetail checked = new GalleryDetail();
        checked.setPath("/none/a.jpg");
        checked.setSelect(true);
        GalleryDetail video = new GalleryDetail();
        video.setPath("/none/b.mp4");
        video.setVideo(true);
        PhotoAdapter adapter = new PhotoAdapter(context, R.layout.grid_item, Arrays.asList(checked, video));

        View row = adapter.getView(0, null, parent);
        assertEquals(View.VISIBLE, visibility(row, R.id.rl_select));
        assertEquals(View.GONE, visibility(row, R.id.img_button_video));
        row = adapter.getView(1, row, parent);
        assertEquals(View.GONE, visibility(row, R.id.rl_select));
        assertEquals(View.VISIBLE, visibility(row, R.id.img_button_video));
        // Only the item with select set to true is listed; the video item is not.
        assertEquals(Collections.singletonList(checked), adapter.getListCheck());

        // setDataChange replaces the whole list, so the count drops from 2 to 1.
        adapter.setDataChange(new ArrayList<>(Collections.singletonList(video)));
        assertEquals(1, adapter.getCount());
        assertEquals(video, adapter.getItem(0));
    }

    @Test
    public void stickyGridAdapterTakesTheListItHoldsAgainWithoutEmptyingIt() {
        GalleryDetail photo = new GalleryDetail();
        photo.setPath("/none/a.jpg");
        ArrayList<GalleryDetail> list = new ArrayList<>(Collections.singletonList(photo));
        StickyGridAdapter adapter = new StickyGridAdapter(context, list);
        // The adapter is handed the very list it already holds. Clearing its own list before
        // adding from the argument would empty both, giving a count of 0.
        adapter.setNotifyDataChange(list);
        assertEquals(1, adapter.getCount());
    }

    @Test
    public void backgroundAdapterShowsEachShape() {
        ListBackgroundAdapter adapter = new ListBackgroundAdapter(Arrays.asList(
                new ShapeObject(R.drawable.ic_folder), new ShapeObject(R.drawable.placeholder)), context);
        // The first row is reused for position 1, so its drawable must be replaced.
        // getCreatedFromResId tells which resource it was made from.
        ImageView shape = adapter.getView(1, adapter.getView(0, null, parent), parent).findViewById(R.id.item_imgShape);
        assertEquals(R.drawable.placeholder, shadowOf(shape.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void fontsComeFromAssetsAndATapReportsTheName() {
        List<String> tapped = new ArrayList<>();
        ListFontTextAdapter adapter = new ListFontTextAdapter(Arrays.asList(
                new FontObject("Pacifico.ttf"), new FontObject("helvetica-neue-bold.ttf")), context, tapped::add);
        TextView pacifico = (TextView) adapter.getView(0, null, parent);
        TextView helvetica = (TextView) adapter.getView(1, null, parent);
        assertEquals("Pacifico.ttf", pacifico.getText().toString());
        // Different typefaces show that each row loads its own file from the assets.
        assertNotEquals(pacifico.getTypeface(), helvetica.getTypeface());
        helvetica.performClick();
        assertEquals(Collections.singletonList("helvetica-neue-bold.ttf"), tapped);

        // The two text view classes must load different fonts.
        assertNotEquals(new MeiryoTextView(context).getTypeface(), new TextViewTitle(context).getTypeface());
    }

    @Test
    public void saveShareGivesDefaultsUntilAValueIsStored() {
        // With nothing stored, every boolean is false, the path is "", the photo size 5, the save
        // folder "Camera", the time 0 and the position 0.
        assertFalse(SaveShare.getRateApp(context) || SaveShare.getTouchCamera(context)
                || SaveShare.getSound(context) || SaveShare.getLocation(context));
        assertEquals("", SaveShare.getPath(context));
        assertEquals(5, SaveShare.getPhotoSIze(context));
        assertEquals("Camera", SaveShare.getSavePath(context));
        assertEquals(0, SaveShare.getPTimeCame(context));
        assertEquals(0, (int) SaveShare.getPositionImageSelected(context));

        SaveShare.addRateApp(context, true);
        SaveShare.addTouchCamera(context, true);
        SaveShare.addSound(context, true);
        SaveShare.addLocation(context, true);
        SaveShare.addPath(context, "/a.jpg");
        SaveShare.addPhotoSIze(context, 2);
        SaveShare.addSavePath(context, "Gallery");
        SaveShare.addTimeCame(context, 10);
        SaveShare.savePositionImageSelected(context, 7);
        // Each getter returns what its setter stored, so every pair uses matching keys.
        assertTrue(SaveShare.getRateApp(context) && SaveShare.getTouchCamera(context)
                && SaveShare.getSound(context) && SaveShare.getLocation(context));
        assertEquals("/a.jpg", SaveShare.getPath(context));
        assertEquals(2, SaveShare.getPhotoSIze(context));
        assertEquals("Gallery", SaveShare.getSavePath(context));
        assertEquals(10, SaveShare.getPTimeCame(context));
        assertEquals(7, (int) SaveShare.getPositionImageSelected(context));
    }
}
