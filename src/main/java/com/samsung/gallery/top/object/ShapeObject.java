/*
 * Holds two ints, shapeDrawable and shapeView, with getters and setters.
 */
package com.samsung.gallery.top.object;

public class ShapeObject {
    private int shapeDrawable;
    private int shapeView;

    /**
     * Any int field that is not passed to a constructor keeps Java's default of 0.
     */
    public ShapeObject() {
    }

    public ShapeObject(int shapeDrawable) {
        this.shapeDrawable = shapeDrawable;
    }

    public int getShapeDrawable() {
        return shapeDrawable;
    }

    public ShapeObject(int shapeDrawable, int shapeView) {
        this.shapeDrawable = shapeDrawable;
        this.shapeView = shapeView;
    }

    public int getShapeView() {
        return shapeView;
    }

    public void setShapeView(int shapeView) {
        this.shapeView = shapeView;
    }

    public void setShapeDrawable(int shapeDrawable) {
        this.shapeDrawable = shapeDrawable;

    }

}
