/*
 * Logging entry points for a string or an int, whose bodies are empty, so calls have no effect.
 */
package com.samsung.gallery.top.object;

public class Utils {

    public static void LogUtils(String msg) {
    }
    public static void LogUtils(int i) {
    }
}
