package cn.belrotra.view.mark;

import android.view.View;

/** Told when a tag view is tapped. */
public interface OnTagClickListener {
	void onTagClick(View view, TagInfo info);
}
