/*
 * Shows the logged-in user's own profile. The uid comes from the "user" SharedPreferences, the
 * profile is requested through SocialApi, and four tabs switch lazily created fragments in one
 * container by hiding every fragment and then adding or showing the selected one. onCreate must
 * run bindViews and obtain fragmentManager before showTab(0), since showTab touches the tab views
 * and begins a transaction. Page begin and end statistics are sent from onResume and onPause under
 * the same uid label.
 */
package cn.belrotra.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.controller.fragment.personal.CollectionFragment;
import cn.belrotra.controller.fragment.personal.GalleryFragment;
import cn.belrotra.controller.fragment.personal.MarkFragment;
import cn.belrotra.controller.fragment.personal.TableFragment;
import cn.belrotra.network.SocialApi;
import cn.belrotra.util.ImageCacheFactory;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;
import cn.belrotra.view.MyScrollerLayout;

import com.image.loader.ImageLoader;

public class PersonalActivity extends FragmentActivity {
	/**
	 * Read from SharedPreferences key "uid"; it is the empty string when nothing is stored, and
	 * then the request and the statistic labels carry an empty uid.
	 */
	private String userId;
	ImageLoader imageLoader;

	private MyScrollerLayout scrollLayout;

	private ImageView addButton;
	TextView nameText;
	private ImageView settingButton;
	private ImageView editButton;

	ImageView iconImage;
	TextView shareCountText;
	TextView followingCountText;
	TextView followedCountText;

	private ImageView galleryTab;
	private ImageView tableTab;
	private ImageView markTab;
	private ImageView collectionTab;

	private ImageView galleryLine;
	private ImageView tableLine;
	private ImageView markLine;
	private ImageView collectionLine;

	/**
	 * Last tab chosen through showTab, 0 to 3.
	 */
	int currentTab;

	GalleryFragment galleryFragment;
	TableFragment tableFragment;
	MarkFragment markFragment;
	/**
	 * Each fragment stays null until it is first shown, unless onCreate recovers it by tag from a
	 * recreated activity.
	 */
	CollectionFragment collectionFragment;

	private FragmentManager fragmentManager;

	private SocialApi userApi;

	StringCallback userInfoCallback = new PersonalInfoCallback(this);

	/**
	 * Exceptions are printed and swallowed; if one is thrown before createImageCache, imageLoader
	 * stays null.
	 */
	private void loadUserInfo() {
		try {
			userApi = new SocialApi();
			SharedPreferences sp = getSharedPreferences("user",
					Context.MODE_PRIVATE);
			userId = sp.getString("uid", "");
			userApi.loadUserInfo(this, userId, userInfoCallback);

			imageLoader = ImageCacheFactory.createImageCache(this);
			imageLoader.setDefaultFailedImage(R.drawable.default_icon);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses the same hide-all-then-show scheme as the other profile screen, but with four tabs. Any
	 * index outside 0 to 3 commits a transaction that only hides fragments, leaving no tab
	 * highlighted and currentTab unchanged.
	 */
	void showTab(int index) {
		resetTabs();

		FragmentTransaction transaction = fragmentManager.beginTransaction();
		hideFragments(transaction);

		// Only type "personal" is passed, with no uid, and a fragment receives the arguments only
		// when it is created.
		Bundle args = new Bundle();
		args.putString("type", "personal");
		switch (index) {
		case 0: {
			currentTab = 0;
			galleryLine.setVisibility(View.VISIBLE);
			galleryTab.setImageDrawable(getResources().getDrawable(
					R.drawable.personal_gallery_background_press));
			if (galleryFragment == null) {
				galleryFragment = new GalleryFragment();
				galleryFragment.setArguments(args);
				transaction.add(R.id.fl_personal, galleryFragment, "gallery");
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
				transaction.add(R.id.fl_personal, tableFragment, "table");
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
				transaction.add(R.id.fl_personal, markFragment, "mark");
			} else {
				transaction.show(markFragment);
			}
			break;
		}
		case 3: {
			currentTab = 3;
			collectionLine.setVisibility(View.VISIBLE);
			collectionTab.setImageDrawable(getResources().getDrawable(
					R.drawable.personal_collection_background_press));
			if (collectionFragment == null) {
				collectionFragment = new CollectionFragment();
				collectionFragment.setArguments(args);
				// The tag "collection" must match the lookup in onCreate so that a restored
				// fragment is reused rather than added again.
				transaction.add(R.id.fl_personal, collectionFragment, "collection");
			} else {
				transaction.show(collectionFragment);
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
		if (collectionFragment != null) {
			transaction.hide(collectionFragment);
		}
	}

	private void bindViews() {
		scrollLayout = (MyScrollerLayout) findViewById(R.id.sl_personal);
		ViewUtils.adjustLayout(scrollLayout);

		addButton = (ImageView) findViewById(R.id.iv_personal_add);
		// The add button is given the back drawable, and bindListeners wires it to a finish
		// listener.
		addButton.setImageDrawable(getResources().getDrawable(
				R.drawable.details_back_btn_selecter));

		nameText = (TextView) findViewById(R.id.tv_personal_name);

		settingButton = (ImageView) findViewById(R.id.iv_personal_setting);
		// INVISIBLE rather than GONE keeps the setting button's space in the header layout.
		settingButton.setVisibility(View.INVISIBLE);
		editButton = (ImageView) findViewById(R.id.iv_personal_edit);

		iconImage = (ImageView) findViewById(R.id.iv_personal_icon);

		shareCountText = (TextView) findViewById(R.id.tv_personal_share_num);
		followingCountText = (TextView) findViewById(R.id.tv_personal_following_num);
		followedCountText = (TextView) findViewById(R.id.tv_personal_followed_num);

		galleryTab = (ImageView) findViewById(R.id.iv_personal_gallery);
		tableTab = (ImageView) findViewById(R.id.iv_personal_table);
		markTab = (ImageView) findViewById(R.id.iv_personal_mark);
		collectionTab = (ImageView) findViewById(R.id.iv_personal_collection);

		galleryLine = (ImageView) findViewById(R.id.iv_personal_line1);
		tableLine = (ImageView) findViewById(R.id.iv_personal_line2);
		markLine = (ImageView) findViewById(R.id.iv_personal_line3);
		collectionLine = (ImageView) findViewById(R.id.iv_personal_line4);
	}

	/**
	 * Sets normal icons on all four tabs and hides every indicator; showTab then highlights the
	 * chosen tab.
	 */
	private void resetTabs() {
		galleryTab.setImageDrawable(getResources().getDrawable(
				R.drawable.personal_gallery_background_normal));
		tableTab.setImageDrawable(getResources().getDrawable(
				R.drawable.personal_table_background_normal));
		markTab.setImageDrawable(getResources().getDrawable(
				R.drawable.personal_mark_background_normal));
		collectionTab.setImageDrawable(getResources().getDrawable(
				R.drawable.personal_collection_background_normal));
		galleryLine.setVisibility(View.INVISIBLE);
		tableLine.setVisibility(View.INVISIBLE);
		markLine.setVisibility(View.INVISIBLE);
		collectionLine.setVisibility(View.INVISIBLE);
	}

	private void bindListeners() {
		addButton.setOnClickListener(new PersonalFinishClickListener(this));
		editButton.setOnClickListener(new PersonalEditOpenClickListener(this));
		followingCountText.setOnClickListener(new PersonalFollowingClickListener(this));
		followedCountText.setOnClickListener(new PersonalFollowedClickListener(this));
		galleryTab.setOnClickListener(new PersonalTab0ClickListener(this));
		tableTab.setOnClickListener(new PersonalTab1ClickListener(this));
		markTab.setOnClickListener(new PersonalTab2ClickListener(this));
		collectionTab.setOnClickListener(new PersonalTab3ClickListener(this));
		scrollLayout.setOnGiveUpTouchEventListener(new PersonalTouchListener(
				this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_layout);

		loadUserInfo();

		bindViews();

		fragmentManager = getSupportFragmentManager();
		// Restored fragments are found under the same tags that showTab uses when adding them.
		galleryFragment = (GalleryFragment) fragmentManager.findFragmentByTag("gallery");
		tableFragment = (TableFragment) fragmentManager.findFragmentByTag("table");
		markFragment = (MarkFragment) fragmentManager.findFragmentByTag("mark");
		collectionFragment = (CollectionFragment) fragmentManager.findFragmentByTag("collection");
		showTab(0);
		bindListeners();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 2: page end event
		StatHelper.initStatistics(this, MainActivity.config,
				2, "个人主页(uid:" + userId + ")");
	}

	/**
	 * Paired with onPause, so each visible period of the page is bracketed by a begin and an end
	 * event with the same label.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// 1: page begin event
		StatHelper.initStatistics(this, MainActivity.config,
				1, "个人主页(uid:" + userId + ")");
	}

}
