/*
 * Pull to refresh is tracked in dispatchTouchEvent, which sees every touch before the ScrollView
 * handles it. The top and bottom edges are tracked in onScrollChanged. The flags awayFromTop and
 * atBottom hold the last edge state, so the show and load listeners fire only when that state
 * changes.
 */
package cn.belrotra.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that tells a pull down at its top (refresh), reaching its bottom (load more) and leaving or coming back
 * to its top (show or hide a back-to-top control). Each is told once per reaching the edge.
 */
public class MyScrollView extends ScrollView {

	private OnRefreshListener refreshListener;
	private LoadMoreListener loadListener;
	private cn.belrotra.view.OnFocusChangeListener showListener;

	/**
	 * A pull must reach 60 dp before it counts as a refresh.
	 */
	private final int pullDistance;
	/**
	 * -1 means no pull is in progress.
	 */
	private float downY = -1;
	private boolean awayFromTop;
	private boolean atBottom;

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		pullDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}

	public void setOnLoadListener(LoadMoreListener listener) {
		loadListener = listener;
	}

	public void setOnShowListener(cn.belrotra.view.OnFocusChangeListener listener) {
		showListener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// A pull can start only when the view is already at its top at touch down.
			downY = getScrollY() == 0 ? ev.getY() : -1;
			break;
		case MotionEvent.ACTION_MOVE:
			// Any scrolling away from the top cancels the pull.
			if (getScrollY() != 0) {
				downY = -1;
			}
			break;
		case MotionEvent.ACTION_UP:
			// At density 2 the threshold is 120 px. A down at y = 100 and an up at y = 230 give
			// 130, so the refresh fires.
			if (downY >= 0 && getScrollY() == 0 && ev.getY() - downY >= pullDistance && refreshListener != null) {
				refreshListener.onRefresh(this);
			}
			downY = -1;
			break;
		case MotionEvent.ACTION_CANCEL:
			downY = -1;
			break;
		}
		// Every event is still passed on, so normal scrolling is unchanged.
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if ((t > 0) != awayFromTop) {
			awayFromTop = t > 0;
			if (showListener != null) {
				showListener.onFocusChange(this, awayFromTop);
			}
		}
		View child = getChildAt(0);
		// The bottom is reached when the scroll offset plus the visible height covers the child.
		// For example, a 2000 px child in an 800 px view reaches it at t = 1200. t > 0 keeps
		// content shorter than the view from counting.
		boolean bottom = child != null && t > 0 && t + getHeight() >= child.getHeight();
		if (bottom && !atBottom && loadListener != null) {
			loadListener.onLoadMore(this);
		}
		// Leaving the bottom clears the flag, so the next arrival fires again.
		atBottom = bottom;
	}
}
