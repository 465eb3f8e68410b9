package cn.belrotra.view.mark;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A tag whose point is at its right end; placed by right and top margins, so it keeps to the top right of its frame. */
public class RightTagView extends TagView {

	public RightTagView(Context context, AttributeSet attrs) {
		super(context, attrs, false);
	}

	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) {
		if (params instanceof FrameLayout.LayoutParams) {
			((FrameLayout.LayoutParams) params).gravity = Gravity.TOP | Gravity.RIGHT;
		}
		super.setLayoutParams(params);
	}
}
