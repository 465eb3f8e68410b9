/*
 * Builds a horizontal row of a drawn dot and a rounded label, in either order, sized from
 * Config.scale so both are one side tall. The click listener passes whatever data was last set, so
 * a tap before setData passes null.
 */
package cn.belrotra.view.mark;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrotra.util.Config;

/**
 * A tag over a photo: a point (30·scale square) and a label (text 12·scale px), both 30·scale high, so the point's
 * centre lies 15·scale in from the view's top and from its pointed end. A tap tells the listener.
 */
public abstract class TagView extends LinearLayout {

	private final TextView label;
	private TagInfo data;

	protected TagView(Context context, AttributeSet attrs, boolean pointFirst) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		// One side length serves as the dot's width and height, as the label's height and, halved,
		// as the label's corner radius, which gives the label round ends.
		int side = (int) (30 * Config.scale);
		View point = new View(context) {
			private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

			@Override
			protected void onDraw(Canvas canvas) {
				paint.setColor(0x66000000);
				// A translucent dark disc a third of the width in radius, with a white centre half
				// that size.
				canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 3f, paint);
				paint.setColor(Color.WHITE);
				canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 6f, paint);
			}
		};
		label = new TextView(context);
		label.setTextSize(TypedValue.COMPLEX_UNIT_PX, 12 * Config.scale);
		label.setTextColor(Color.WHITE);
		label.setGravity(Gravity.CENTER);
		int pad = (int) (8 * Config.scale);
		label.setPadding(pad, 0, pad, 0);
		GradientDrawable background = new GradientDrawable();
		background.setColor(0x99000000);
		background.setCornerRadius(side / 2f);
		label.setBackground(background);
		// With pointFirst the dot sits at the left end; otherwise the label comes first and the
		// dot sits at the right end.
		if (pointFirst) {
			addView(point, new LayoutParams(side, side));
			addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, side));
		} else {
			addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, side));
			addView(point, new LayoutParams(side, side));
		}
	}

	public void setData(TagInfo data) {
		this.data = data;
		label.setText(data.name);
	}

	public void setTagViewListener(final OnTagClickListener listener) {
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onTagClick(TagView.this, data);
			}
		});
	}
}
