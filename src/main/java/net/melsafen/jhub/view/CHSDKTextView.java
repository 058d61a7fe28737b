/*
 * Applies the app-wide typeface from CharkhoneSdkApp to this TextView in each constructor, keeping
 * bold only when the layout's android:textStyle reads as bold. The style string must be set before
 * applyTypeface runs.
 */
package net.melsafen.jhub.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import net.melsafen.jhub.CharkhoneSdkApp;

public class CHSDKTextView extends TextView {
	private String textStyle;

	public CHSDKTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readTextStyle(attrs);
		applyTypeface();
	}

	private void readTextStyle(AttributeSet attrs) {
		// Returns the raw attribute string, or null when the layout sets no textStyle.
		textStyle = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textStyle");
	}

	private void applyTypeface() {
		// "0x1" is the raw attribute value for a bold text style
		if (textStyle != null && textStyle.equals("0x1")){
			setTypeface(CharkhoneSdkApp.getTypeface(), Typeface.BOLD);
		}else{
			// Null and any other value fall through to the plain typeface.
			setTypeface(CharkhoneSdkApp.getTypeface());
		}
	}

	public CHSDKTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readTextStyle(attrs);
		applyTypeface();
	}

	public CHSDKTextView(Context context) {
		super(context);
		// Without attributes, an empty style yields the plain typeface.
		textStyle = "";
		applyTypeface();
	}

}
