/*
 * Holds the child views of a list row: a network cover image, title, subtitle, praise label and
 * author area, so that each is looked up only once.
 */
package cn.belrotra.controller.adpater;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

/**
 * ListView数据通过viewholder减少findViewId的次数，并将View的控制权交给ViewHolder管理
 */
class ItemHolder {
	LinearLayout container;
	NetworkImageView cover;
	TextView title;
	TextView subtitle;
	TextView praise;
	LinearLayout authorLayout;
}
