/*
 * Shows a cover screen for the user whose uid arrives in the "uid" intent extra. onCreate first
 * starts a SocialApi detail request with loadListener, creates a GestureDetector around
 * PlayerCoverGestureListener and an image loader. It then binds the views and starts a looping
 * animation on the up arrow. Finally it attaches back-button and touch listeners that are given
 * this activity.
 */
package cn.belrotra.controller;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.item.ItemDetail;
import cn.belrotra.network.SocialApi;
import cn.belrotra.util.ImageCacheFactory;
import cn.belrotra.util.ViewUtils;

import com.image.loader.ImageLoader;

public class PlayerCoverActivity extends Activity {

	LinearLayout mainLayout;
	private ImageView backButton;
	TextView nameText;

	TextView titleText;
	TextView bodyText;

	ImageLoader imageLoader;
	ImageView memberIcon;

	protected ItemDetail entity;

	GestureDetector gestureDetector;

	/**
	 * 加载详情数据
	 */
	StringCallback loadListener = new PlayerCoverInfoCallback(this);

	/**
	 * Runs before findViews, so none of the view fields are bound yet when the request is sent. A
	 * missing extra passes a null uid to loadDetail.
	 */
	private void loadCover() {
		String uid = getIntent().getStringExtra("uid");
		gestureDetector = new GestureDetector(this,
				new PlayerCoverGestureListener(this));
		SocialApi dataRequest = new SocialApi();
		// Only the request is guarded; a failure here is printed and the image loader is still
		// created below.
		try {
			dataRequest.loadDetail(this, uid, loadListener);
		} catch (Exception e) {
			e.printStackTrace();
		}

		imageLoader = ImageCacheFactory.createImageCache(this);
		imageLoader.setDefaultImage(R.drawable.default_image);
	}

	/**
	 * 找到并初始化视图控件
	 */
	private void findViews() {
		mainLayout = (LinearLayout) findViewById(R.id.ll_player_cover_main);
		mainLayout.setLongClickable(true);
		ViewUtils.adjustLayout(mainLayout);

		backButton = (ImageView) findViewById(R.id.iv_player_cover_back);

		nameText = (TextView) findViewById(R.id.tv_player_cover_name);

		memberIcon = (ImageView) findViewById(R.id.iv_player_cover_member_icon);

		titleText = (TextView) findViewById(R.id.tv_player_cover_title);
		bodyText = (TextView) findViewById(R.id.tv_player_cover_body);

		ImageView up = (ImageView) findViewById(R.id.iv_player_cover_up);
		// The cast below works only if this background resource is an animation-list;
		// setOneShot(false) makes the frames loop until the activity goes away.
		up.setBackgroundResource(R.drawable.lock_anim_list);
		AnimationDrawable lineAnimation = (AnimationDrawable) up
				.getBackground();
		lineAnimation.setOneShot(false);
		lineAnimation.start();
	}

	/**
	 * 绑定事件
	 */
	private void bindListeners() {
		// 返回按钮
		backButton.setOnClickListener(new PlayerCoverBackClickListener(this));

		// 触摸事件
		mainLayout.setOnTouchListener(new PlayerCoverTouchListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.player_cover_layout);
		loadCover();
		findViews();
		bindListeners();
	}
}
