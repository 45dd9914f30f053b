/*
 * Adds nothing to Gallery. Its two-argument constructor is the one layout inflation calls, so the
 * class can be named in XML.
 */
package com.zennoza.promote.prize.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/** The prize panel's gallery of promoted apps. */
@SuppressWarnings("deprecation")
public class MyGallery extends Gallery {
	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
