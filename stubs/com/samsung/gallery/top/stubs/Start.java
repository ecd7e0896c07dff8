/*
 * The start: runs the gallery from its launcher activity under Robolectric, the phone here, over
 * the MediaStore stand-in (-Dmedia.root=DIR, by default stubs/sample). It prints each date header
 * with the paths under it and saves the window as target/start.png. Not a test: `mvn test -Dtest=Start`.
 */
package com.samsung.gallery.top.stubs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.samsung.gallery.top.ActivityMain;
import com.samsung.gallery.top.R;
import com.samsung.gallery.top.fragment.FragmentPhoto;
import com.samsung.gallery.top.object.GalleryDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Phone.setUp(new File(System.getProperty("media.root", "stubs/sample")));
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        Phone.settle();
        FragmentPhoto fragment = (FragmentPhoto) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        String header = null;
        for (GalleryDetail item : fragment.getAllImage()) {
            if (!item.getDate().equals(header)) {
                header = item.getDate();
                System.out.println(header);
            }
            System.out.println("    " + item.getPath() + (item.isVideo() ? " (video)" : ""));
        }
        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
    }
}
