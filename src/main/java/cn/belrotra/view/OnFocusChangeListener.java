package cn.belrotra.view;

import android.view.View;

/** Told by {@link MyScrollView} whether it is scrolled away from its top (true) or back at it (false). */
public interface OnFocusChangeListener {
	void onFocusChange(View view, boolean awayFromTop);
}
