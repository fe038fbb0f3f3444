package com.example.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws and measures its text in the typeface loaded from assets/fonts/ under the given file name.
 */
public class TypefaceSpan extends MetricAffectingSpan {

	private final Typeface typeface;

	public TypefaceSpan(Context context, String fontFileName) {
		typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontFileName);
	}

	@Override
	public void updateMeasureState(TextPaint paint) {
		paint.setTypeface(typeface);
	}

	@Override
	public void updateDrawState(TextPaint paint) {
		paint.setTypeface(typeface);
	}
}
