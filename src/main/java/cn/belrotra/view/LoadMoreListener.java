package cn.belrotra.view;

import android.view.View;

/** Told by {@link MyScrollView} when it is scrolled to its bottom. */
public interface LoadMoreListener {
	void onLoadMore(View view);
}
