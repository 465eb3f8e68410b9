/*
 * Holds the child views of one comment row, including two views that CommentAdapter shows only
 * when a secondary author exists.
 */
package cn.belrotra.controller.adpater;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrotra.view.RoundImageView;

/**
 * ListView数据通过viewholder减少findViewId的次数，并将View的控制权交给ViewHolder管理
 */
class CommentHolder {
	LinearLayout container;
	RoundImageView avatar;
	TextView date;
	TextView author;
	TextView body;
	TextView nameBody;
	TextView parent;
}
