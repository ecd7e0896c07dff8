/*
 * The phone's part under Robolectric, for the start and the tests: not part of the app. It puts
 * the MediaStore stand-in over a folder, reports OpenGL ES 2.0 (GPUImageView asks for it) and lets
 * the background work (scans, thumbnails) finish.
 */
package com.samsung.gallery.top.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

public class Phone {

    public static void setUp(File mediaRoot) {
        System.setProperty("media.root", mediaRoot.getPath());
        Robolectric.setupContentProvider(MediaStoreStub.class, "media");
        ConfigurationInfo info = new ConfigurationInfo();
        info.reqGlEsVersion = 0x20000;
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(info);
    }

    /** Runs the main looper until the background tasks have handed back their results. */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
