/*
 * Caches the child views of one recommended-user row, so getView can restyle a recycled row
 * without looking them up again.
 */
package cn.belrotra.controller.adpater;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrotra.view.RoundImageView;

/**
 * ListView数据通过viewholder减少findViewId的次数，并将View的控制权交给ViewHolder管理
 */
class CommendedHolder {
	LinearLayout container;
	RoundImageView avatar;
	TextView name;
	FrameLayout relationLayout;
	TextView relationLabel;
}
