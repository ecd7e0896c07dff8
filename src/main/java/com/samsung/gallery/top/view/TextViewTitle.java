/*
 * A TextView that loads the Pacifico font from the app's assets in each of its three constructors.
 * Every instance shows that face, whether it is created in code or inflated from layout XML.
 */
package com.samsung.gallery.top.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewTitle extends TextView {
	private Typeface typeface;
	public TextViewTitle(Context context) {
		super(context);
		changeType(context);
	}

	public TextViewTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
		changeType(context);
	}

	public TextViewTitle(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		changeType(context);

	}

	/**
	 * Runs after super, so the asset font overrides any typeface the base TextView set from
	 * attributes.
	 */
	private void changeType(Context context) {
		typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Pacifico.ttf");

		setTypeface(typeface);
	}

}
