/*
 * Page for an official tag, with a photo tab and an activity tab shown as fragments in one
 * container. loadData reads the MarkItem from the "entity" extra, requests its thread through
 * ForumApi and reads the logged-in uid from the "user" preferences. onCreate first looks up
 * fragments already attached under the tags "gallery" and "collection", then selects tab 0.
 * selectTab hides every fragment, then shows the chosen one or creates it on first use.
 * toggleFollow flips the followed flag, redraws the button and submits a Choice through
 * ScreenRequestManager.
 */
package cn.belrotra.controller;

import android.content.Context;
import android.graphics.Color;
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
import cn.belrotra.model.Choice;
import cn.belrotra.model.MarkItem;
import cn.belrotra.network.ForumApi;
import cn.belrotra.network.ScreenRequestManager;
import cn.belrotra.util.ImageCacheFactory;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;
import cn.belrotra.controller.fragment.common.CollectionFragment;
import cn.belrotra.controller.fragment.common.GalleryFragment;
import cn.belrotra.view.MyScrollerLayout;
import cn.belrotra.view.RoundImageView;

import com.image.loader.ImageLoader;

/**
 * 官方标签主页面
 * 
 */
public class OfficialMarkMainActivity extends FragmentActivity {

	// Http请求回调
	StringCallback loadCallback = new OfficialMarkMainInfoCallback(this);
	StringCallback followCallback = new OfficialMarkMainFollowCallback(this);

	// Fragment Manager实例
	private FragmentManager fragmentManager;
	// 所需要显示的Fragment
	GalleryFragment galleryFragment;
	CollectionFragment collectionFragment;

	ImageLoader imageLoader;

	// HTTP请求工具类
	private ScreenRequestManager followLoader;
	private ForumApi markLoader;

	/**
	 * Read from the "user" preferences under "uid", and "" when nothing is stored; it is sent as
	 * the Choice extra.
	 */
	private String userId; // 当前登陆用户的id
	/**
	 * Starts false; only toggleFollow changes it, and each call inverts it.
	 */
	boolean followed;

	private MarkItem markEntity; // 当前标签实体

	// 返回键
	private ImageView backButton;

	private MyScrollerLayout scrollerLayout;
	RoundImageView iconView;

	// 标题
	private TextView titleView;

	// 关注按钮
	LinearLayout followLayout;

	ImageView followIcon;

	TextView followText;

	// 选项条
	private LinearLayout photoTab;

	TextView photoCountView;

	private LinearLayout recreationTab; // 活动

	TextView recreationCountView;

	private ImageView photoLine;

	private ImageView recreationLine;

	/**
	 * selectTab sets this to 0 or 1; any other index leaves it unchanged.
	 */
	int currentTab;

	private void loadData() {
		try {
			// The entity must be present: initViews, selectTab and both statistics calls read its
			// name or tid.
			markEntity = (MarkItem) getIntent().getSerializableExtra("entity");
			markLoader = new ForumApi();
			markLoader.loadThread(this, markEntity.getTid(), loadCallback);
			userId = getSharedPreferences("user", Context.MODE_PRIVATE)
					.getString("uid", "");
			followLoader = new ScreenRequestManager();
			imageLoader = ImageCacheFactory.createImageCache(this);
			imageLoader.setDefaultFailedImage(R.drawable.default_icon);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 切换到指定的选项卡
	 */
	private void selectTab(int index) {
		// 先恢复所有选项卡的样式
		resetTabs();
		// 获取FragmentTransaction的实例
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		// 先隐藏所有的Fragment，然后下面根据点击来显示出要显示的Fragment
		hideFragments(fragmentTransaction);

		// The arguments are set only when a fragment is first created, so a fragment that is shown
		// again keeps the type "official" and tid it was given then.
		Bundle bundle = new Bundle();
		bundle.putString("type", "official");
		bundle.putString("tid", markEntity.getTid());
		// An index other than 0 or 1 still resets the tabs and hides every fragment, then commits
		// with nothing shown.
		switch (index) {
		case 0: // 照片页

			currentTab = 0;
			photoLine.setVisibility(View.VISIBLE);
			photoCountView.setTextColor(getResources().getColor(
					R.color.main_bottom_text_color_press));

			// 如果fragment==null，就重新创建 和加载
			if (galleryFragment == null) {
				galleryFragment = new GalleryFragment();
				galleryFragment.setArguments(bundle);
				fragmentTransaction.add(R.id.fl_official_mark_main,
						galleryFragment, "gallery");
			} else {
				fragmentTransaction.show(galleryFragment);
			}

			break;
		case 1:
			currentTab = 1;
			recreationLine.setVisibility(View.VISIBLE);
			recreationCountView.setTextColor(getResources().getColor(
					R.color.main_bottom_text_color_press));
			if (collectionFragment == null) {
				collectionFragment = new CollectionFragment();
				collectionFragment.setArguments(bundle);
				fragmentTransaction.add(R.id.fl_official_mark_main,
						collectionFragment, "collection");
			} else {
				fragmentTransaction.show(collectionFragment);
			}
			break;
		}
		// 不要忘记提交
		fragmentTransaction.commit();
	}

	private void hideFragments(FragmentTransaction fragmentTransaction) {
		// 每次选中之前先将所有的fragment隐藏
		if (galleryFragment != null) {
			fragmentTransaction.hide(galleryFragment);
		}
		if (collectionFragment != null) {
			fragmentTransaction.hide(collectionFragment);
		}
	}

	// 供选项卡的点击监听切换页面
	static void switchTab(OfficialMarkMainActivity activity, int index) {
		activity.selectTab(index);
	}

	private void initViews() {
		LinearLayout mainLayout = (LinearLayout) findViewById(R.id.ll_official_mark_main);
		ViewUtils.adjustLayout(mainLayout);
		
		scrollerLayout = (MyScrollerLayout) findViewById(R.id.sl_officail_mark_main);
		backButton = (ImageView) findViewById(R.id.iv_official_mark_main_back);
		titleView = (TextView) findViewById(R.id.tv_official_mark_main_title);
		titleView.setText(markEntity.getName());

		iconView = (RoundImageView) findViewById(R.id.iv_official_mark_main_icon);

		followLayout = (LinearLayout) findViewById(R.id.ll_official_mark_main_follow);
		followIcon = (ImageView) findViewById(R.id.iv_official_mark_main_follow);
		followText = (TextView) findViewById(R.id.tv_official_mark_main_follow);

		photoTab = (LinearLayout) findViewById(R.id.ll_official_mark_main_photo);
		photoCountView = (TextView) findViewById(R.id.tv_official_mark_main_photo_count);
		recreationTab = (LinearLayout) findViewById(R.id.ll_official_mark_main_recreation);
		recreationCountView = (TextView) findViewById(R.id.tv_official_mark_main_recreation_count);
		photoLine = (ImageView) findViewById(R.id.iv_official_mark_main_line1);
		recreationLine = (ImageView) findViewById(R.id.iv_official_mark_main_line2);
	}

	/**
	 * Puts both tabs in the unselected state so that selectTab only has to highlight the chosen
	 * one.
	 */
	private void resetTabs() {
		photoCountView.setTextColor(getResources().getColor(
				R.color.text_color));
		recreationCountView.setTextColor(getResources()
				.getColor(R.color.text_color));
		photoLine.setVisibility(View.INVISIBLE);
		recreationLine.setVisibility(View.INVISIBLE);
	}

	private void setListeners() {
		backButton.setOnClickListener(new OfficialMarkMainBackListener(this));
		photoTab.setOnClickListener(new OfficialMarkMainTopClickListener(this));
		recreationTab.setOnClickListener(new OfficialMarkMainSecondClickListener(this));
		followLayout.setOnClickListener(new OfficialMarkMainRefreshClickListener(this));
		scrollerLayout.setOnGiveUpTouchEventListener(new OfficialMarkTouchListener(this));
	}

	/**
	 * The request carries key "follow", the tag tid as its value and the user id as its extra,
	 * with the label "flag" to follow or "unflag" to stop. The button is redrawn and followed is
	 * flipped before submitFlag is called; any exception is printed and dropped.
	 */
	final void toggleFollow() {
		try {
			Choice choice = new Choice();
			choice.setKey("follow");
			choice.setValue(markEntity.getTid());
			choice.setExtra(userId);
			if (followed) {
				choice.setLabel("unflag");
				followLayout.setBackground(getResources().getDrawable(
						R.drawable.follow_btn_background));
				followIcon.setImageDrawable(getResources().getDrawable(
						R.drawable.personal_main_add));
				followText.setTextColor(Color.WHITE);
				followText.setText("关注");
				followed = false;
			} else {
				choice.setLabel("flag");
				followLayout.setBackground(getResources().getDrawable(
						R.drawable.personal_not_follow_btn_background));
				followIcon.setImageDrawable(getResources().getDrawable(
						R.drawable.mark_main_cancel));
				followText.setTextColor(Color.parseColor("#656565"));
				followText.setText("已关注");
				followed = true;
			}
			followLoader.submitFlag(this, choice, followCallback);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.official_mark_main);
		loadData();
		initViews();

		// Existing fragments are looked up before selectTab(0), so that after recreation
		// hideFragments and show work on the attached fragments.
		fragmentManager = getSupportFragmentManager();
		galleryFragment = (GalleryFragment) fragmentManager.findFragmentByTag("gallery");
		collectionFragment = (CollectionFragment) fragmentManager
				.findFragmentByTag("collection");

		selectTab(0);

		setListeners();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// onPause reports code 2 and onResume reports code 1, both labelled with the tag name and
		// tid.
		StatHelper.initStatistics(this, MainActivity.config, 2, "官方标签:"
				+ this.markEntity.getName() +"(tid:" + this.markEntity.getTid() + ")");
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatHelper.initStatistics(this, MainActivity.config, 1, "官方标签:"
				+ this.markEntity.getName() +"(tid:" + this.markEntity.getTid()+ ")");
	}

}
