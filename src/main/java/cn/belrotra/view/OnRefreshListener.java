package cn.belrotra.view;

import android.view.View;

/** Told by {@link MyScrollView} when it is pulled down at its top. */
public interface OnRefreshListener {
	void onRefresh(View view);
}
