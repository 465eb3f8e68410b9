/*
 * A red pill-shaped TextView that starts hidden. When the target has a ViewGroup parent, the
 * constructor takes the target's index and layout params and removes it. It then puts a
 * FrameLayout in that slot with those params and adds the target, filling it, and then the badge.
 * show and hide only switch visibility, and setBadgePosition sets the badge's gravity inside that
 * FrameLayout.
 */
package cn.belrotra.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A count badge laid over a target view: the target is put into a FrameLayout in its parent, the badge on top of it. */
public class BadgeView extends TextView {

	public static final int POSITION_TOP_LEFT = 1;
	public static final int POSITION_TOP_RIGHT = 2;
	public static final int POSITION_BOTTOM_LEFT = 3;
	public static final int POSITION_BOTTOM_RIGHT = 4;
	public static final int POSITION_CENTER = 5;

	public BadgeView(Context context, View target) {
		super(context);
		GradientDrawable background = new GradientDrawable();
		// A radius of 100 px rounds both ends fully for any badge less than 200 px tall.
		background.setCornerRadius(100);
		background.setColor(Color.RED);
		setBackground(background);
		// 4 dp of side padding, for example 8 px at density 2.
		int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
		setPadding(pad, 0, pad, 0);
		setGravity(Gravity.CENTER);
		setVisibility(GONE);
		// Must come before setBadgePosition, which casts getLayoutParams to
		// FrameLayout.LayoutParams and would find none otherwise.
		setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		setBadgePosition(POSITION_TOP_RIGHT);
		// A target with no ViewGroup parent is left alone and the badge is added nowhere.
		if (target != null && target.getParent() instanceof ViewGroup) {
			ViewGroup parent = (ViewGroup) target.getParent();
			int index = parent.indexOfChild(target);
			ViewGroup.LayoutParams params = target.getLayoutParams();
			// The target is removed before the container goes in at its index, so the container
			// takes the target's exact slot and size.
			parent.removeView(target);
			FrameLayout container = new FrameLayout(context);
			parent.addView(container, index, params);
			container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			// Added after the target, so the badge is drawn above it.
			container.addView(this);
		}
	}

	public void setBadgePosition(int position) {
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
		switch (position) {
		case POSITION_TOP_LEFT:
			params.gravity = Gravity.LEFT | Gravity.TOP;
			break;
		case POSITION_BOTTOM_LEFT:
			params.gravity = Gravity.LEFT | Gravity.BOTTOM;
			break;
		case POSITION_BOTTOM_RIGHT:
			params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
			break;
		case POSITION_CENTER:
			params.gravity = Gravity.CENTER;
			break;
		// POSITION_TOP_RIGHT and any unknown value end up here.
		default:
			params.gravity = Gravity.RIGHT | Gravity.TOP;
		}
		// Setting the params again makes the new gravity take effect in layout.
		setLayoutParams(params);
	}

	public void show() {
		setVisibility(VISIBLE);
	}

	public void hide() {
		setVisibility(GONE);
	}
}
