/*
 * Caches the child views of one grid cell for TalentGridAdapter: network cover, content text,
 * praise label, and the author area with its avatar and name.
 */
package cn.belrotra.controller.adpater;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrotra.view.RoundImageView;

import com.android.volley.toolbox.NetworkImageView;

class TalentGridHolder {
	LinearLayout container;
	NetworkImageView cover;
	TextView content;
	TextView praise;
	LinearLayout authorLayout;
	RoundImageView avatar;    
    TextView authorName;
}
