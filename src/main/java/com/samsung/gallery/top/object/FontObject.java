/*
 * Wraps a single string, nameTypeLeft, with a getter and a setter.
 */
package com.samsung.gallery.top.object;

public class FontObject {
    private String nameTypeLeft;

    public FontObject(String nameTypeLeft) {
        this.nameTypeLeft = nameTypeLeft;
    }

    public String getNameTypeLeft() {
        return nameTypeLeft;
    }

    public void setNameTypeLeft(String nameTypeLeft) {
        this.nameTypeLeft = nameTypeLeft;
    }

}
