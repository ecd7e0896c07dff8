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
import android.os.AsyncTask;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class Phone {

    public static void setUp(File mediaRoot) {
        System.setProperty("media.root", mediaRoot.getPath());
        Robolectric.setupContentProvider(MediaStoreStub.class, "media");
        ConfigurationInfo info = new ConfigurationInfo();
        info.reqGlEsVersion = 0x20000;
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(info);
    }

    /**
     * Waits for the AsyncTasks queued so far, then runs the main looper a while, so that their
     * results and the thumbnails arrive.
     */
    public static void settle() {
        CountDownLatch drained = new CountDownLatch(1);
        // Only tasks on AsyncTask.SERIAL_EXECUTOR are waited for; work sent to another executor is
        // not.
        AsyncTask.SERIAL_EXECUTOR.execute(drained::countDown);
        try {
            drained.await(10, TimeUnit.SECONDS);
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
