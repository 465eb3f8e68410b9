/*
 * Shows another player's profile, built from an ItemDetail passed as the "entity" intent extra,
 * whose generic getters hold the profile fields. getTitle is used as the uid, getDate and getUrl
 * are image addresses for the avatar and member icon, getAuthor is the name, getExtra and
 * getVersion are the two counts, and getLocation is the follow state. onCreate must run loadEntity
 * before findViews and showTab, which both read entity. The follow button cycles through four
 * states in followState, updating the button at once and then posting a FollowRequest whose reply
 * goes to FollowResultCallback. Two tabs behave like the personal screen, and the back key closes
 * the share panel opened at creation.
 */
package cn.belrotra.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.controller.fragment.common.MarkFragment;
import cn.belrotra.controller.fragment.player.PlayerTableFragment;
import cn.belrotra.model.FollowRequest;
import cn.belrotra.model.item.ItemDetail;
import cn.belrotra.network.SocialApi;
import cn.belrotra.util.ImageCacheFactory;
import cn.belrotra.util.ViewUtils;
import cn.belrotra.view.MyScrollerLayout;
import cn.belrotra.view.RoundImageView;

import com.image.loader.ImageLoader;
import com.social.share.ShareApi;
import com.social.share.SharePlatform;

public class PlayerMainActivity extends FragmentActivity {

	private ImageView backButton;

	private LinearLayout followButton;
	private ImageView followIcon;
	private TextView followText;

	private ImageView tableButton;
	private ImageView markButton;

	private TextView followingCountText;
	private TextView followedCountText;

	private ImageView tableIndicator;
	private ImageView markIndicator;

	private FragmentManager fragmentManager;

	int currentTab;

	PlayerTableFragment tableFragment;
	MarkFragment markFragment;

	private MyScrollerLayout scrollerLayout;
	ItemDetail entity;
	/**
	 * One of "following", "followed", "both" or "none", or null when the entity's location string
	 * is unrecognised; toggleFollow treats null as needing login.
	 */
	String followState;
	private SocialApi dataRequest;

	private ImageLoader imageLoader;

	/**
	 * Although named loadListener, it is a FollowResultCallback and is used only for postFollow.
	 */
	StringCallback loadListener = new FollowResultCallback(this);

	void showTab(int index) {
		resetTabs();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		hideFragments(fragmentTransaction);
		Bundle bundle = new Bundle();
		bundle.putString("type", "other");
		// The shown player's uid goes to both fragments, so entity must be loaded before any tab
		// is shown.
		bundle.putString("uid", entity.getTitle());

		// Only tabs 1 and 2 exist here; any other index leaves both fragments hidden and
		// currentTab unchanged.
		switch (index) {
		case 1:
			currentTab = 1;
			tableIndicator.setVisibility(View.VISIBLE);
			tableButton.setImageDrawable(getResources().getDrawable(
					R.drawable.personal_table_background_press));
			if (tableFragment == null) {
				tableFragment = new PlayerTableFragment();
				tableFragment.setArguments(bundle);
				fragmentTransaction.add(R.id.fl_other_player, tableFragment, "table");
			} else {
				fragmentTransaction.show(tableFragment);
			}
			break;
		case 2:
			currentTab = 2;
			markIndicator.setVisibility(View.VISIBLE);
			markButton.setImageDrawable(getResources().getDrawable(
					R.drawable.personal_mark_background_press));
			if (markFragment == null) {
				markFragment = new MarkFragment();
				markFragment.setArguments(bundle);
				// These tags match the lookups in onCreate, so restored fragments are reused
				// rather than duplicated.
				fragmentTransaction.add(R.id.fl_other_player, markFragment, "mark");
			} else {
				fragmentTransaction.show(markFragment);
			}
			break;
		}
		fragmentTransaction.commit();
	}

	private void hideFragments(FragmentTransaction fragmentTransaction) {
		if (tableFragment != null) {
			fragmentTransaction.hide(tableFragment);
		}
		if (markFragment != null) {
			fragmentTransaction.hide(markFragment);
		}
	}

	private void resetTabs() {
		tableButton.setImageDrawable(getResources().getDrawable(
				R.drawable.personal_table_background_normal));
		markButton.setImageDrawable(getResources().getDrawable(
				R.drawable.personal_mark_background_normal));

		tableIndicator.setVisibility(View.INVISIBLE);
		markIndicator.setVisibility(View.INVISIBLE);
	}

	/**
	 * 加载数据
	 */
	private void loadEntity() {
		// The screen depends on this extra: findViews and showTab dereference entity with no null
		// check.
		entity = (ItemDetail) getIntent().getSerializableExtra("entity");
		dataRequest = new SocialApi();
		imageLoader = ImageCacheFactory.createImageCache(this);
		imageLoader.setDefaultImage(R.drawable.default_icon);
	}

	/**
	 * 找到视图控件并加以初始化
	 */
	private void findViews() {
		scrollerLayout = (MyScrollerLayout) findViewById(R.id.sl_other_player);
		ViewUtils.adjustLayout((LinearLayout) findViewById(R.id.ll_other_player_main));

		backButton = (ImageView) findViewById(R.id.iv_other_player_back);
		RoundImageView iconImage = (RoundImageView) findViewById(R.id.iv_other_player_icon);
		imageLoader.display(iconImage, entity.getDate());
		ImageView memberIcon = (ImageView) findViewById(R.id.iv_other_player_member_icon);
		imageLoader.display(memberIcon, entity.getUrl());
		TextView nameText = (TextView) findViewById(R.id.tv_other_player_name);
		nameText.setText(entity.getAuthor());
		TextView playCountText = (TextView) findViewById(R.id.tv_other_player_play_count);
		// Java evaluates left to right, so if the three getters return numbers they are added
		// first and then turned into text; e.g. 3, 4 and 5 show "12". If the first returns a
		// String, the values are concatenated instead.
		playCountText.setText(entity.getCount() + entity.getPage()
				+ entity.getSize() + "");
		followingCountText = (TextView) findViewById(R.id.tv_other_player_following_count);
		followingCountText.setText(entity.getExtra());
		followedCountText = (TextView) findViewById(R.id.tv_other_player_followed_count);
		followedCountText.setText(entity.getVersion());

		followButton = (LinearLayout) findViewById(R.id.ll_other_player_follow);
		followIcon = (ImageView) findViewById(R.id.iv_other_player_follow);
		followText = (TextView) findViewById(R.id.tv_other_player_follow);

		String uid = getSharedPreferences("user", Context.MODE_PRIVATE)
				.getString("uid", "");
		if (uid.equals(entity.getTitle())) { // 为自己时隐藏关注按钮
			followButton.setVisibility(View.INVISIBLE);
		} else {
			followButton.setVisibility(View.VISIBLE);
		}
		// Must come after the three follow views are found above, since updateFollowState writes
		// to all of them.
		updateFollowState();
		tableButton = (ImageView) findViewById(R.id.iv_other_player_table);
		markButton = (ImageView) findViewById(R.id.iv_other_player_mark);

		tableIndicator = (ImageView) findViewById(R.id.iv_other_player_line1);
		markIndicator = (ImageView) findViewById(R.id.iv_other_player_line2);
	}

	/**
	 * 更新关注状态
	 */
	private void updateFollowState() {
		// Each known state sets a background, icon, label and followState: "following" and "both"
		// use the not-follow background with the cancel or both icon, while "followed" and "none"
		// use the follow background with the add icon.
		String state = entity.getLocation();
		if ("following".equals(state)) {
			this.followButton.setBackground(getResources().getDrawable(
					R.drawable.not_follow_btn_background));
			this.followIcon
					.setImageDrawable(getResources().getDrawable(
							R.drawable.personal_main_cancel));
			this.followText.setText("已关注");
			followState = "following";
		} else if ("followed".equals(state)) {
			this.followButton.setBackground(getResources().getDrawable(
					R.drawable.follow_btn_background));
			this.followIcon.setImageDrawable(getResources().getDrawable(
					R.drawable.personal_main_add));
			this.followText.setText("关注");
			followState = "followed";
		} else if ("both".equals(state)) {
			this.followButton.setBackground(getResources().getDrawable(
					R.drawable.not_follow_btn_background));
			this.followIcon.setImageDrawable(getResources().getDrawable(
					R.drawable.personal_main_both));
			this.followText.setText("相互关注");
			followState = "both";
		} else if ("none".equals(state)) {
			this.followButton.setBackground(getResources().getDrawable(
					R.drawable.follow_btn_background));
			this.followIcon.setImageDrawable(getResources().getDrawable(
					R.drawable.personal_main_add));
			this.followText.setText("关注");
			followState = "none";
		} else {
			this.followButton.setBackground(getResources().getDrawable(
					R.drawable.follow_btn_background));
			this.followIcon.setImageDrawable(getResources().getDrawable(
					R.drawable.personal_main_add));
			this.followText.setText("关注");
			followState = null;
		}
	}

	/**
	 * 绑定事件
	 */
	private void bindListeners() {
		// 顶部返回按钮
		backButton.setOnClickListener(new PlayerMainHeaderClickListener(this));

		// 功能栏
		tableButton.setOnClickListener(new PlayerMainTabOneClickListener(this));
		markButton.setOnClickListener(new PlayerMainTabTwoClickListener(this));

		// 关注按钮
		followButton.setOnClickListener(new PlayerMainClickListener(this));

		// 关注文本
		followingCountText
				.setOnClickListener(new PlayerMainFollowingClickListener(this));

		// 粉丝文本
		followedCountText
				.setOnClickListener(new PlayerMainFollowedClickListener(this));

		// 滚动布局触摸事件监听器
		scrollerLayout
				.setOnGiveUpTouchEventListener(new PlayerMainTouchListener(this));
	}

	/**
	 * Called at the start of onCreate; its counterpart closeShare runs on the back key.
	 */
	private void openShare() {
		ShareApi.openShare(this, false, SharePlatform.getSharePlatforms());
	}

	final void closeShare() {
		ShareApi.closeShare(this, true, SharePlatform.getSharePlatforms());
	}

	/**
	 * The UI changes before the request is sent and is not reverted here if the post throws.
	 * Transitions are following to none and both to followed with action "cancel", and followed to
	 * both and none to following with action "follow". E.g. from "none", a tap shows 已关注 and sends
	 * follow; a second tap returns to "none" and sends cancel.
	 */
	protected void toggleFollow() {
		FollowRequest followRequest = new FollowRequest();
		followRequest.setUid(entity.getTitle());
		// With no known state nothing is posted; LoginActivity is opened instead.
		if (followState == null) {
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
		} else {
			if (followState.equals("following")) {
				followRequest.setAction("cancel");
				this.followButton.setBackground(getResources().getDrawable(
						R.drawable.follow_btn_background));
				this.followIcon.setImageDrawable(getResources().getDrawable(
						R.drawable.personal_main_add));
				this.followText.setText("关注");
				followState = "none";
			} else if (followState.equals("followed")) {
				followRequest.setAction("follow");
				this.followButton.setBackground(getResources().getDrawable(
						R.drawable.not_follow_btn_background));
				this.followIcon.setImageDrawable(getResources().getDrawable(
						R.drawable.personal_main_both));
				this.followText.setText("相互关注");
				followState = "both";
			} else if (followState.equals("both")) {
				followRequest.setAction("cancel");
				this.followButton.setBackground(getResources().getDrawable(
						R.drawable.follow_btn_background));
				this.followIcon.setImageDrawable(getResources().getDrawable(
						R.drawable.personal_main_add));
				this.followText.setText("关注");
				followState = "followed";
			} else if (followState.equals("none")) {
				followRequest.setAction("follow");
				this.followButton.setBackground(getResources().getDrawable(
						R.drawable.not_follow_btn_background));
				this.followIcon.setImageDrawable(getResources().getDrawable(
						R.drawable.personal_main_cancel));
				this.followText.setText("已关注");
				followState = "following";
			}
			// Runs after every recognised transition, with the action chosen above.
			try {
				dataRequest.postFollow(PlayerMainActivity.this, followRequest,
						loadListener);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.other_player_layout);
		openShare();
		// Must come before findViews, which reads entity and imageLoader.
		loadEntity();
		findViews();
		bindListeners();
		fragmentManager = getSupportFragmentManager();
		// Picks up fragments restored after recreation so showTab shows them instead of adding new
		// ones.
		tableFragment = (PlayerTableFragment) fragmentManager.findFragmentByTag("table");
		markFragment = (MarkFragment) fragmentManager.findFragmentByTag("mark");
		showTab(1);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press event is consumed: it closes the share panel and returns true,
		// so the default back handling in super does not run. Repeated key events still go to
		// super.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			closeShare();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
