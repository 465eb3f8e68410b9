package cn.belrotra.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * A vertical layout of a header (child 0) and a content (child 1, as tall as the layout). A drag up first scrolls the
 * header away; once it is gone the content gets the touch. A drag down takes the header back only when the
 * {@link TouchInterceptor} says the content is at its top; otherwise the content keeps the touch.
 */
public class MyScrollerLayout extends LinearLayout {

	private TouchInterceptor interceptor;
	private final Scroller scroller;
	private final int touchSlop;
	private float downX, downY, lastY;

	public MyScrollerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnGiveUpTouchEventListener(TouchInterceptor interceptor) {
		this.interceptor = interceptor;
	}

	private int headerHeight() {
		return getChildCount() > 0 ? getChildAt(0).getMeasuredHeight() : 0;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (getChildCount() > 1) {
			View content = getChildAt(1);
			content.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = lastY = ev.getY();
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			return false;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getY() - downY;
			if (Math.abs(dy) <= touchSlop || Math.abs(dy) < Math.abs(ev.getX() - downX)) {
				return false;
			}
			lastY = ev.getY();
			if (dy < 0) {
				return getScrollY() < headerHeight();
			}
			return getScrollY() > 0 && interceptor != null && interceptor.onInterceptTouch(ev);
		default:
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			int y = getScrollY() + (int) (lastY - ev.getY());
			scrollTo(0, Math.max(0, Math.min(headerHeight(), y)));
			lastY = ev.getY();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			int target = getScrollY() > headerHeight() / 2 ? headerHeight() : 0;
			scroller.startScroll(0, getScrollY(), 0, target - getScrollY());
			invalidate();
			return true;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(0, scroller.getCurrY());
			invalidate();
		}
	}
}
