/*
 * Shows a profile screen for the uid kept in the "user" shared preferences, with three switchable
 * tabs below the header. onCreate starts a SocialApi detail request for that uid, binds the header
 * views, recovers any tab fragments already attached under the tags "table", "mark" and
 * "collection", opens tab 1 and then attaches the click and touch listeners. Tabs share one
 * container: showTab resets every button and indicator, hides every existing fragment, and then
 * highlights and adds or shows only the chosen one. Fragments are created on first use and kept
 * while hidden. onResume and onPause report the screen and uid to StatHelper.
 */
package cn.belrotra.controller;

import android.content.Context;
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
import cn.belrotra.controller.fragment.personal.MarkFragment;
import cn.belrotra.controller.fragment.player.PlayerTableFragment;
import cn.belrotra.network.SocialApi;
import cn.belrotra.util.ImageCacheFactory;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;
import cn.belrotra.view.MyScrollerLayout;

import com.image.loader.ImageLoader;

public class PlayerActivity extends FragmentActivity {

	ImageView iconImage;
	TextView nameText;
	TextView shareNumText;
	TextView followingNumText;
	TextView followedNumText;

	private ImageView addButton;
	private ImageView settingButton;
	private ImageView editButton;
	private ImageView tableButton;
	private ImageView markButton;
	private ImageView collectionButton;

	private ImageView tableIndicator;
	private ImageView markIndicator;
	private ImageView collectionIndicator;
	/**
	 * Set only inside showTab's switch, so it holds the last valid tab number (1, 2 or 3); any
	 * other index leaves it unchanged.
	 */
	int currentTab;

	private FragmentManager fragmentManager;

	/**
	 * Null until its tab is first shown or until onCreate finds it by tag; a non-null value means
	 * it is already in the FragmentManager, so showTab shows it instead of adding it again.
	 */
	PlayerTableFragment tableFragment;
	MarkFragment markFragment;
	CollectionFragment collectionFragment;

	private MyScrollerLayout scrollerLayout;
	ImageLoader imageLoader;
	private SocialApi dataRequest;

	private String uid;
	/**
	 * Built when the field is initialised, so it already exists when loadPlayerData hands it to
	 * loadDetail.
	 */
	StringCallback loadListener = new PlayerInfoCallback(this);

	/**
	 * 加载玩家数据
	 */
	private void loadPlayerData() {
		// Everything runs in one try: if the SocialApi constructor or loadDetail throws, the later
		// lines are skipped, imageLoader stays null and the exception is only printed.
		try {
			dataRequest = new SocialApi();
			// A missing key yields an empty string, which is still passed to loadDetail.
			uid = getSharedPreferences("user", Context.MODE_PRIVATE).getString(
					"uid", "");
			dataRequest.loadDetail(this, uid, loadListener);
			imageLoader = ImageCacheFactory.createImageCache(this);
			imageLoader.setDefaultImage(R.drawable.default_icon);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 显示Tab
	 */
	void showTab(int index) {
		// Resetting first leaves exactly one tab highlighted; e.g. moving from tab 1 to tab 3
		// turns the table button back to its normal drawable and hides its indicator, then lights
		// the collection ones.
		resetTabs();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		// Hiding in the same transaction makes the container show only the fragment added or shown
		// below.
		hideFragments(fragmentTransaction);
		Bundle bundle = new Bundle();
		// All three tabs get the type "personal", but the bundle only reaches a fragment when it
		// is first created.
		bundle.putString("type", "personal");

		// An index outside 1 to 3 matches no case: all tabs stay reset and all fragments hidden,
		// so the container is empty after the commit.
		switch (index) {
		case 1:
			currentTab = 1;
			tableIndicator.setVisibility(View.VISIBLE);
			tableButton.setImageDrawable(getResources().getDrawable(
					R.drawable.personal_table_background_press));
			if (tableFragment == null) {
				tableFragment = new PlayerTableFragment();
				tableFragment.setArguments(bundle);
				// The tag must match the lookup in onCreate, so a recreated activity reuses this
				// fragment instead of stacking a second one.
				fragmentTransaction.add(R.id.fl_player, tableFragment, "table");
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
				fragmentTransaction.add(R.id.fl_player, markFragment, "mark");
			} else {
				fragmentTransaction.show(markFragment);
			}
			break;
		case 3:
			currentTab = 3;
			collectionIndicator.setVisibility(View.VISIBLE);
			collectionButton.setImageDrawable(getResources().getDrawable(
					R.drawable.personal_collection_background_press));
			if (collectionFragment == null) {
				collectionFragment = new CollectionFragment();
				collectionFragment.setArguments(bundle);
				fragmentTransaction.add(R.id.fl_player, collectionFragment,
						"collection");
			} else {
				fragmentTransaction.show(collectionFragment);
			}
			break;
		}
		// commit schedules the transaction, so the add or show is applied asynchronously, not
		// before this method returns.
		fragmentTransaction.commit();
	}

	/**
	 * 隐藏fragment
	 */
	private void hideFragments(FragmentTransaction fragmentTransaction) {
		if (tableFragment != null) {
			fragmentTransaction.hide(tableFragment);
		}
		if (markFragment != null) {
			fragmentTransaction.hide(markFragment);
		}
		if (collectionFragment != null) {
			fragmentTransaction.hide(collectionFragment);
		}
	}

	/**
	 * 绑定控件
	 */
	private void findViews() {
		scrollerLayout = (MyScrollerLayout) findViewById(R.id.sl_player);
		ViewUtils.adjustLayout(scrollerLayout);

		addButton = (ImageView) findViewById(R.id.iv_player_add);
		addButton.setImageDrawable(getResources().getDrawable(
				R.drawable.details_back_btn_selecter));

		nameText = (TextView) findViewById(R.id.tv_player_name);

		settingButton = (ImageView) findViewById(R.id.iv_player_setting);
		// INVISIBLE hides the button but keeps its space in the layout, unlike GONE.
		settingButton.setVisibility(View.INVISIBLE);

		editButton = (ImageView) findViewById(R.id.iv_player_edit);

		iconImage = (ImageView) findViewById(R.id.iv_player_icon);

		shareNumText = (TextView) findViewById(R.id.tv_player_share_num);
		followingNumText = (TextView) findViewById(R.id.tv_player_following_num);
		followedNumText = (TextView) findViewById(R.id.tv_player_followed_num);

		tableButton = (ImageView) findViewById(R.id.iv_player_table);
		markButton = (ImageView) findViewById(R.id.iv_player_mark);
		collectionButton = (ImageView) findViewById(R.id.iv_player_collection);

		tableIndicator = (ImageView) findViewById(R.id.iv_player_line1);
		markIndicator = (ImageView) findViewById(R.id.iv_player_line2);
		collectionIndicator = (ImageView) findViewById(R.id.iv_player_line3);
	}

	/**
	 * 重置Tabs
	 */
	private void resetTabs() {
		// Needs findViews to have run first, because every button and indicator is dereferenced
		// here.
		tableButton.setImageDrawable(getResources().getDrawable(
				R.drawable.personal_table_background_normal));
		markButton.setImageDrawable(getResources().getDrawable(
				R.drawable.personal_mark_background_normal));
		collectionButton.setImageDrawable(getResources().getDrawable(
				R.drawable.personal_collection_background_normal));

		tableIndicator.setVisibility(View.INVISIBLE);
		markIndicator.setVisibility(View.INVISIBLE);
		collectionIndicator.setVisibility(View.INVISIBLE);
	}

	/**
	 * 绑定事件
	 */
	private void bindListeners() {
		// 顶部添加按钮
		addButton.setOnClickListener(new PlayerFinishClickListener(this));

		// 编辑按钮
		editButton.setOnClickListener(new EditProfileClickListener(this));

		// 功能栏
		followingNumText.setOnClickListener(new FollowingClickListener(this));
		followedNumText.setOnClickListener(new FollowedClickListener(this));
		tableButton.setOnClickListener(new PlayerTabOneClickListener(this));
		markButton.setOnClickListener(new PlayerTabTwoClickListener(this));
		collectionButton.setOnClickListener(new PlayerTabThreeClickListener(
				this));

		// 为ScrollerLayout设置事件监听器
		scrollerLayout
				.setOnGiveUpTouchEventListener(new PlayerTouchListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.player_layout);
		loadPlayerData();
		findViews();
		// Must be set before showTab, which begins its transaction on this manager.
		fragmentManager = getSupportFragmentManager();
		// After recreation the FragmentManager restores fragments by tag; picking them up here
		// stops showTab from adding duplicates.
		tableFragment = (PlayerTableFragment) fragmentManager
				.findFragmentByTag("table");
		markFragment = (MarkFragment) fragmentManager.findFragmentByTag("mark");
		collectionFragment = (CollectionFragment) fragmentManager
				.findFragmentByTag("collection");
		// Every creation, including after restore, opens tab 1 whatever tab was active before.
		showTab(1);
		bindListeners();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Reports code 2 on pause and 1 on resume. If loadPlayerData threw before assigning uid,
		// the label contains the text "null".
		StatHelper.initStatistics(this, MainActivity.config, 2, "个人主页(uid:"
				+ uid + ")");
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatHelper.initStatistics(this, MainActivity.config, 1, "个人主页(uid:"
				+ uid + ")");
	}
}
