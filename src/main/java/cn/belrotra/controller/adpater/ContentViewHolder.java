/*
 * Caches the views of one feed row so the adapter can fill them without looking them up again.
 * Every field is package-visible and is set from outside. ShareClickListener2 reads coverFrame
 * from it to take the share screenshot.
 */
package cn.belrotra.controller.adpater;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrotra.view.RoundImageView;

import com.android.volley.toolbox.NetworkImageView;

class ContentViewHolder{
	LinearLayout topLayout;
	LinearLayout headerLayout;
	LinearLayout contentLayout;
	RoundImageView avatar;
	ImageView icon;
	TextView titleText;
	TextView subtitleText;
	
	FrameLayout coverFrame;
	NetworkImageView  coverImage;
	FrameLayout photoFrame;
	NetworkImageView photoImage;
	LinearLayout infoLayout;
	TextView infoText;
	LinearLayout footerLayout;
	TextView likeText;
	TextView commentText;
	TextView shareText;
	TextView timeText;

	LinearLayout actionLayout;
	TextView tagText;
	TextView viewText;
	TextView priceText;
	TextView extraText;

	LinearLayout rowLayout;
	LinearLayout leftLayout;
	ImageView arrowIcon;
	TextView badgeText;
	final FeedAdapter owner;
	
	ContentViewHolder(FeedAdapter owner){
		this.owner = owner;
	}


   
}
