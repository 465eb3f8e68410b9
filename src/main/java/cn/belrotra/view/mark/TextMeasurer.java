package cn.belrotra.view.mark;

import android.graphics.Paint;

/** The width of a text drawn at a text size, both in px. */
public class TextMeasurer {

	public static float measureWidth(String text, float textSize) {
		Paint paint = new Paint();
		paint.setTextSize(textSize);
		return paint.measureText(text);
	}
}
