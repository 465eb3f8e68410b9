package cn.belrotra.view.mark;

import android.content.Context;
import android.util.AttributeSet;

/** A tag whose point is at its left end; placed by left and top margins. */
public class LeftTagView extends TagView {

	public LeftTagView(Context context, AttributeSet attrs) {
		super(context, attrs, true);
	}
}
