/*
 * Reports a tapped font by its file name. ComponentsTest passes a list's add method as this
 * callback to record the names.
 */
package com.samsung.gallery.top.callbacks;

/**
 * Hears which font of ListFontTextAdapter was tapped, by its file name under assets/fonts.
 */
public interface ItemFontCallback {
    void itemFontClickListenner(String nameFont);
}
