/*
 * Shows another user's profile page. It reads the target uid from the launching intent, requests
 * that user's data through SocialApi, and offers three tabs whose fragments are created lazily and
 * switched by hiding and showing them inside one container. onCreate runs loadUserInfo, bindViews,
 * the fragment lookup, showTab(0) and bindListeners in that order; showTab needs both the tab
 * views and fragmentManager, so it cannot run any earlier. The follow button changes the relation
 * string locally, updates its own look at once and then posts the change, and onPause reports a
 * page-end statistic once user data is present.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.controller.fragment.common.GalleryFragment;
import cn.belrotra.controller.fragment.common.MarkFragment;
import cn.belrotra.controller.fragment.common.TableFragment;
import cn.belrotra.model.BookDetail;
import cn.belrotra.model.FollowRequest;
import cn.belrotra.network.SocialApi;
import cn.belrotra.util.ImageCacheFactory;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;
import cn.belrotra.view.MyScrollerLayout;
import cn.belrotra.view.RoundImageView;

import com.image.loader.ImageLoader;

public class OtherPeopleActivity extends FragmentActivity {
	/**
	 * Target user's id, read from the intent extra "uid" in loadUserInfo; it is passed to every
	 * tab fragment and to each follow request.
	 */
	String uid;
	protected BookDetail userInfo;
	/**
	 * Relation to the shown user; toggleFollow understands "following", "followed", "both" and
	 * "none", and treats null as not logged in.
	 */
	String relation;
	ImageLoader imageLoader;
	private MyScrollerLayout scrollLayout;

	private ImageView backButton;
	TextView nameText;
	RoundImageView iconImage;
	TextView pictureCountText;
	TextView attentionCountText;
	TextView fansCountText;
	LinearLayout followLayout;
	ImageView followIcon;
	TextView followText;

	private ImageView galleryTab;
	private ImageView tableTab;
	private ImageView markTab;

	private ImageView galleryLine;
	private ImageView tableLine;
	private ImageView markLine;

	/**
	 * Index of the tab last chosen through showTab, 0 to 2.
	 */
	int currentTab;

	/**
	 * Each fragment stays null until its tab is first opened, or until onCreate recovers it by tag
	 * after the activity is recreated.
	 */
	GalleryFragment galleryFragment;
	TableFragment tableFragment;
	MarkFragment markFragment;

	private FragmentManager fragmentManager;

	private SocialApi userApi;

	/**
	 * Both callbacks are built during field initialisation, so they hold this activity from
	 * construction onward.
	 */
	StringCallback followCallback = new OtherPeopleFollowCallback(this);
	StringCallback userInfoCallback = new OtherPeopleInfoCallback(this);

	/**
	 * Any exception is printed and swallowed, so a failure at an earlier step leaves the later
	 * fields, including imageLoader, null.
	 */
	private void loadUserInfo() {
		try {
			userApi = new SocialApi();
			uid = getIntent().getStringExtra("uid");
			userApi.loadFavorites(this, uid, userInfoCallback);

			imageLoader = ImageCacheFactory.createImageCache(this);
			imageLoader.setDefaultFailedImage(R.drawable.default_icon);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Switches the visible tab. It resets every tab icon and indicator, hides each existing
	 * fragment, then adds the chosen fragment the first time or shows the kept one, all in one
	 * transaction. An index other than 0, 1 or 2 leaves every fragment hidden and currentTab
	 * unchanged.
	 */
	void showTab(int index) {
		resetTabs();

		FragmentTransaction transaction = fragmentManager.beginTransaction();
		hideFragments(transaction);

		// Every fragment gets type "other" plus the uid; the arguments only matter when a fragment
		// is first created, because later calls just show it.
		Bundle args = new Bundle();
		args.putString("type", "other");
		args.putString("uid", uid);
		switch (index) {
		case 0: {
			currentTab = 0;
			galleryLine.setVisibility(View.VISIBLE);
			galleryTab.setImageDrawable(getResources().getDrawable(
					R.drawable.personal_gallery_background_press));
			if (galleryFragment == null) {
				galleryFragment = new GalleryFragment();
				galleryFragment.setArguments(args);
				// This tag must match the one looked up in onCreate, otherwise a recreated
				// activity would add a second gallery fragment over the restored one.
				transaction.add(R.id.fl_other_people, galleryFragment, "gallery");
			} else {
				transaction.show(galleryFragment);
			}
			break;
		}
		case 1: {
			currentTab = 1;
			tableLine.setVisibility(View.VISIBLE);
			tableTab.setImageDrawable(getResources().getDrawable(
					R.drawable.personal_table_background_press));
			if (tableFragment == null) {
				tableFragment = new TableFragment();
				tableFragment.setArguments(args);
				transaction.add(R.id.fl_other_people, tableFragment, "table");
			} else {
				transaction.show(tableFragment);
			}
			break;
		}
		case 2: {
			currentTab = 2;
			markLine.setVisibility(View.VISIBLE);
			markTab.setImageDrawable(getResources().getDrawable(
					R.drawable.personal_mark_background_press));
			if (markFragment == null) {
				markFragment = new MarkFragment();
				markFragment.setArguments(args);
				transaction.add(R.id.fl_other_people, markFragment, "mark");
			} else {
				transaction.show(markFragment);
			}
			break;
		}
		}

		transaction.commit();
	}

	private void hideFragments(FragmentTransaction transaction) {
		if (galleryFragment != null) {
			transaction.hide(galleryFragment);
		}
		if (tableFragment != null) {
			transaction.hide(tableFragment);
		}
		if (markFragment != null) {
			transaction.hide(markFragment);
		}
	}

	private void bindViews() {
		scrollLayout = (MyScrollerLayout) findViewById(R.id.sl_other_people);
		ViewUtils.adjustLayout(scrollLayout);

		backButton = (ImageView) findViewById(R.id.iv_other_people_back);
		nameText = (TextView) findViewById(R.id.tv_other_people_name);

		iconImage = (RoundImageView) findViewById(R.id.iv_other_people_icon);

		pictureCountText = (TextView) findViewById(R.id.tv_other_people_picture_count);
		attentionCountText = (TextView) findViewById(R.id.tv_other_people_attention_count);
		fansCountText = (TextView) findViewById(R.id.tv_other_people_funs_count);

		followLayout = (LinearLayout) findViewById(R.id.ll_other_people_follow);
		followIcon = (ImageView) findViewById(R.id.iv_other_people_follow);
		followText = (TextView) findViewById(R.id.tv_other_people_follow);

		galleryTab = (ImageView) findViewById(R.id.iv_other_people_gallery);
		tableTab = (ImageView) findViewById(R.id.iv_other_people_table);
		markTab = (ImageView) findViewById(R.id.iv_other_people_mark);

		galleryLine = (ImageView) findViewById(R.id.iv_other_people_line1);
		tableLine = (ImageView) findViewById(R.id.iv_other_people_line2);
		markLine = (ImageView) findViewById(R.id.iv_other_people_line3);
	}

	/**
	 * Returns all three tabs to their normal icon and hides the indicators with INVISIBLE, which
	 * keeps their layout space so the tab row does not shift.
	 */
	private void resetTabs() {
		galleryTab.setImageDrawable(getResources().getDrawable(
				R.drawable.personal_gallery_background_normal));
		tableTab.setImageDrawable(getResources().getDrawable(
				R.drawable.personal_table_background_normal));
		markTab.setImageDrawable(getResources().getDrawable(
				R.drawable.personal_mark_background_normal));

		galleryLine.setVisibility(View.INVISIBLE);
		tableLine.setVisibility(View.INVISIBLE);
		markLine.setVisibility(View.INVISIBLE);
	}

	private void bindListeners() {
		backButton.setOnClickListener(new OtherPeopleFinishClickListener(this));
		galleryTab.setOnClickListener(new OtherPeopleTab0ClickListener(this));
		tableTab.setOnClickListener(new OtherPeopleTab1ClickListener(this));
		markTab.setOnClickListener(new OtherPeopleTab2ClickListener(this));
		followLayout.setOnClickListener(new OtherPeopleRefreshClickListener(
				this));
		attentionCountText.setOnClickListener(new OtherPeopleFollowingClickListener(this));
		fansCountText.setOnClickListener(new OtherPeopleFollowedClickListener(this));
		scrollLayout.setOnGiveUpTouchEventListener(new OtherPeopleTouchListener(
				this));
	}

	/**
	 * Updates the button and relation before the server answers. following goes to none and both
	 * goes to followed, each with action cancel; none goes to following and followed goes to both,
	 * each with action follow. A null relation sends nothing and opens LoginActivity instead. Any
	 * other non-null value changes no view but still posts a request with no action set.
	 */
	final void toggleFollow() {
		FollowRequest fr = new FollowRequest();
		fr.setUid(uid);

		if (relation == null) {
			startActivity(new Intent(this, LoginActivity.class));
		} else {
			if (relation.equals("following")) {
				fr.setAction("cancel");
				followLayout.setBackground(getResources().getDrawable(
						R.drawable.follow_btn_background));
				followIcon.setImageDrawable(getResources().getDrawable(
						R.drawable.personal_main_add));
				followText.setText("关注");
				relation = "none";
			} else if (relation.equals("followed")) {
				fr.setAction("follow");
				followLayout.setBackground(getResources().getDrawable(
						R.drawable.not_follow_btn_background));
				followIcon.setImageDrawable(getResources().getDrawable(
						R.drawable.personal_main_both));
				followText.setText("相互关注");
				relation = "both";
			} else if (relation.equals("both")) {
				fr.setAction("cancel");
				followLayout.setBackground(getResources().getDrawable(
						R.drawable.follow_btn_background));
				followIcon.setImageDrawable(getResources().getDrawable(
						R.drawable.personal_main_add));
				followText.setText("关注");
				relation = "followed";
			} else if (relation.equals("none")) {
				fr.setAction("follow");
				followLayout.setBackground(getResources().getDrawable(
						R.drawable.not_follow_btn_background));
				followIcon.setImageDrawable(getResources().getDrawable(
						R.drawable.personal_main_cancel));
				followText.setText("已关注");
				relation = "following";
			}

			// A send failure is only printed, so the button keeps its new state even though no
			// request went out.
			try {
				userApi.postFollow(this, fr, followCallback);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.other_people_layout);

		loadUserInfo();

		bindViews();
		fragmentManager = getSupportFragmentManager();
		// Picks up fragments the FragmentManager restored after recreation, so that showTab shows
		// them instead of adding duplicates under the same tags.
		galleryFragment = (GalleryFragment) fragmentManager.findFragmentByTag("gallery");
		tableFragment = (TableFragment) fragmentManager.findFragmentByTag("table");
		markFragment = (MarkFragment) fragmentManager.findFragmentByTag("mark");
		showTab(0);
		bindListeners();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Skipped while userInfo is null, because the statistic label is built from its author.
		if (userInfo != null) {
			// 2: page end event
			StatHelper.initStatistics(this, MainActivity.config,
					2, "用户:" + userInfo.getAuthor() + "(uid:"
							+ uid + ")");
		}
	}
}
