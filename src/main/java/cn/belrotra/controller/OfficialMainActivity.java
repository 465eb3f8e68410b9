/*
 * Profile page of an official account whose uid arrives in the "uid" intent extra. initData sends
 * two requests with that uid: loadFavorites answers through OfficialMainInfoCallback, and
 * loadNotesPage for page 0 answers through OfficialMainListCallback into the FeedAdapter list. The
 * view fields are package-visible so that the callback and listener classes, which each take this
 * activity, can work on them. toggleFollow moves followState through four values, redraws the
 * follow button at once and posts the matching follow or cancel request. onPause records
 * statistics only once officialInfo is non-null.
 */
package cn.belrotra.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrotra.R;
import cn.belrotra.controller.adpater.FeedAdapter;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.BookDetail;
import cn.belrotra.model.FollowRequest;
import cn.belrotra.model.node.Article;
import cn.belrotra.network.SocialApi;
import cn.belrotra.util.ImageCacheFactory;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;
import cn.belrotra.view.MyScrollerLayout;
import cn.belrotra.view.RoundImageView;

import com.image.loader.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 官方账号主页
 * 
 */
public class OfficialMainActivity extends Activity {
	//官方账号ID
	String userId;
	/**
	 * Starts at 0 in initData and is passed as the page of loadNotesPage.
	 */
	protected int page;
	private ImageView backButton;
	// 官方账号用户头像
	RoundImageView iconView;

	LinearLayout mainLayout;

	ImageView memberIcon;

	// 官方名称
	TextView nameView;
	// 关于
	TextView aboutView;

	// PLAY数
	TextView playCountView;

	// 在关注
	TextView followingCountView;

	// 被关注
	TextView followedCountView;

	// 关注与否切换按钮
	LinearLayout followLayout;

	ImageView followIcon;

	TextView followText;

	// 关注状态
	String followState;

	PullToRefreshListView listView;

	ArrayList<Article> items;
	FeedAdapter adapter;
	private MyScrollerLayout scrollerLayout;
	protected boolean isLoading;

	// 加载官方账号
	SocialApi officialLoader;

	// 用来显示头像
	ImageLoader imageLoader;
	protected BookDetail officialInfo;
	// 关注
	StringCallback followCallback = new OfficialMainFollowCallback(this);

	protected View rootView;

	StringCallback pageCallback = new OfficialMainListCallback(this);

	StringCallback infoCallback = new OfficialMainInfoCallback(this);

	private void initData() {
		// The two requests are sent before the image loader exists. If either one throws, the rest
		// of the block is skipped and imageLoader stays null.
		try {
			page = 0;
			officialLoader = new SocialApi();
			userId = getIntent().getStringExtra("uid");
			officialLoader.loadFavorites(this, userId, infoCallback);
			officialLoader.loadNotesPage(this, userId, page, pageCallback);
			imageLoader = ImageCacheFactory.createImageCache(this);
			imageLoader.setDefaultFailedImage(R.drawable.default_icon);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void initViews() {
		scrollerLayout = (MyScrollerLayout) findViewById(R.id.sl_official);
		mainLayout = (LinearLayout) findViewById(R.id.ll_official_main);
		ViewUtils.adjustLayout(mainLayout);
		backButton = (ImageView) findViewById(R.id.iv_official_back);
		iconView = (RoundImageView) findViewById(R.id.iv_official_icon);
		memberIcon = (ImageView) findViewById(R.id.iv_officail_member_icon);
		nameView = (TextView) findViewById(R.id.tv_official_name);
		aboutView = (TextView) findViewById(R.id.tv_official_about);
		playCountView = (TextView) findViewById(R.id.tv_official_play_count);
		followingCountView= (TextView) findViewById(R.id.tv_official_following_count);
		followedCountView = (TextView) findViewById(R.id.tv_official_followed_count);
		followLayout = (LinearLayout) findViewById(R.id.ll_official_follow);
		followIcon = (ImageView) findViewById(R.id.iv_official_follow);
		followText = (TextView) findViewById(R.id.tv_official_follow);
		listView = (PullToRefreshListView) findViewById(R.id.lv_official);
		items = new ArrayList<Article>();
		// This page passes 1 as the adapter's third argument, where NearbyRecreationActivity
		// passes 0.
		adapter = new FeedAdapter(this, items, 1);
		listView.setAdapter(adapter);
	}

	private void setListeners() {
		backButton.setOnClickListener(new OfficialMainBackListener(this));
		followLayout.setOnClickListener(new OfficialMainSubmitListener(this));
		followingCountView.setOnClickListener(new OfficialMainFollowingClickListener(this));
		followedCountView.setOnClickListener(new OfficialMainFollowedClickListener(this));
		listView.setOnScrollListener(new OfficialMainScrollListener(this));
		scrollerLayout.setOnGiveUpTouchEventListener(new OfficialMainTouchInterceptor(this));
		listView.setOnRefreshListener(new OfficialMainRefreshListener(this));
	}

	/**
	 * The button and followState change before postFollow is called. For example, "followed"
	 * becomes "both" with the label 相互关注 and sends "follow", and "both" goes back to "followed"
	 * with "cancel". A non-null value that matches no branch sends the request with no action set.
	 */
	protected void toggleFollow() {
		FollowRequest request = new FollowRequest();
		request.setUid(userId);

		// 没有关注状态时先登录
		if (followState == null) {
			startActivity(new Intent(this, LoginActivity.class));
		} else {
			if (followState.equals("following")) {
				request.setAction("cancel");
				followLayout.setBackground(getResources().getDrawable(
						R.drawable.follow_btn_background));
				followIcon.setImageDrawable(getResources().getDrawable(
						R.drawable.personal_main_add));
				followText.setText("关注");
				followState = "none";
			} else if (followState.equals("followed")) {
				request.setAction("follow");
				followLayout.setBackground(getResources().getDrawable(
						R.drawable.not_follow_btn_background));
				followIcon.setImageDrawable(getResources().getDrawable(
						R.drawable.personal_main_both));
				followText.setText("相互关注");
				followState = "both";
			} else if (followState.equals("both")) {
				request.setAction("cancel");
				followLayout.setBackground(getResources().getDrawable(
						R.drawable.follow_btn_background));
				followIcon.setImageDrawable(getResources().getDrawable(
						R.drawable.personal_main_add));
				followText.setText("关注");
				followState = "followed";
			} else if (followState.equals("none")) {
				request.setAction("follow");
				followLayout.setBackground(getResources().getDrawable(
						R.drawable.not_follow_btn_background));
				followIcon.setImageDrawable(getResources().getDrawable(
						R.drawable.personal_main_cancel));
				followText.setText("已关注");
				followState = "following";
			}

			try {
				officialLoader.postFollow(this, request, followCallback);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.official_layout);
		// initData runs before initViews, so both requests are already in flight while the views
		// are being looked up.
		initData();
		initViews();
		setListeners();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// There is no onResume override here, so only the pause event is reported, and only after
		// the account info has been stored.
		if (officialInfo != null) {
			StatHelper.initStatistics(this, MainActivity.config, 2, "官方账号:"
					+ this.officialInfo.getAuthor() + "主页(uid:" + this.userId + ")");
		}
	}

}
