/*
 * Lets the user build a filter for an activities or plays list and sends it off. onCreate reads an
 * ItemList and a tid from the intent. It shows only the tabs and sections that the entity's title,
 * items and tags ask for, then attaches the click and seek bar listeners. Tab, age, distance and
 * day choices all write into one shared LabeledRecord: age into note and flag, distance into
 * value, and at submit time location into code and day type into label. submitFilter stores that
 * record in RecreationListActivity.playFilter, starts the matching ScreenRequestManager request
 * and closes the screen.
 */
package cn.belrotra.controller;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.belrotra.DataApplication;
import cn.belrotra.R;
import cn.belrotra.model.list.ItemList;
import cn.belrotra.model.list.LabeledRecord;
import cn.belrotra.network.ScreenRequestManager;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;

import java.util.ArrayList;

/**
 * 筛选视图
 */
public class ScreenActivity extends Activity {

	/**
	 * 返回按钮
	 */
	private ImageView backButton;
	/**
	 * 创建课程TabView
	 */
	private TextView recreationTab;
	/**
	 * 课程布局
	 */
	private LinearLayout recreationLayout;
	/**
	 * 玩法TabView
	 */
	private TextView playMethodTab;
	/**
	 * 玩法布局
	 */
	private LinearLayout playMethodLayout;
	/**
	 * 距离拖动条
	 */
	private SeekBar distanceSeekBar;
	/**
	 * Labels for the four seek bar stops; selectDistance colours the one matching progress 0 to 3
	 * and returns the others to text_color.
	 */
	private TextView distanceFive;
	private TextView distanceTen;
	private TextView distanceFifteen;
	private TextView distanceTwenty;
	/**
	 * 适合宝宝年龄：课程筛选0岁
	 */
	private TextView recreationAgeZero;
	/**
	 * 适合宝宝年龄：课程筛选3岁
	 */
	private TextView recreationAgeThree;
	/**
	 * 适合宝宝年龄：课程筛选6岁
	 */
	private TextView recreationAgeSix;
	/**
	 * 适合宝宝年龄：课程筛选9岁
	 */
	private TextView recreationAgeNine;
	/**
	 * 周末
	 */
	Button weekendButton;
	/**
	 * 平时
	 */
	Button weekdayButton;
	/**
	 * 适合宝宝年龄：玩法筛选0岁
	 */
	private TextView playMethodAgeZero;
	/**
	 * 适合宝宝年龄：玩法筛选3岁
	 */
	private TextView playMethodAgeThree;
	/**
	 * 适合宝宝年龄：玩法筛选6岁
	 */
	private TextView playMethodAgeSix;
	/**
	 * 适合宝宝年龄：玩法筛选9岁
	 */
	private TextView playMethodAgeNine;
	/**
	 * 确定按钮
	 */
	private Button confirmButton;

	/**
	 * 当前选中的是课程还是玩法
	 */
	private String selectedType;
	/**
	 * 周末、平时是否选中
	 */
	boolean[] dayFlags;
	/**
	 * 筛选条件
	 */
	private LabeledRecord recreationFilter;

	/**
	 * Filter description passed in the intent under "entity"; its title picks the tab, its items
	 * pick the visible course sections and its tags pick the play age section.
	 */
	private ItemList screenEntity;

	/**
	 * Sends the finished filter in submitFilter.
	 */
	private ScreenRequestManager recreationLoader;

	/**
	 * Must run before initViews, because initViews reads screenEntity and the reset helpers it
	 * calls write to recreationFilter and dayFlags. The tid extra becomes the filter's name, and
	 * both day flags start false.
	 */
	private void initData() {
		screenEntity = (ItemList) this.getIntent().getSerializableExtra(
				"entity");

		String tid = this.getIntent().getStringExtra("tid");

		recreationFilter = new LabeledRecord();
		recreationFilter.setName(tid);

		dayFlags = new boolean[2];

		recreationLoader = new ScreenRequestManager();
	}

	/**
	 * 点击创建课程Bar类型时
	 */
	final void selectRecreationTab(int index) {
		// Both tabs are cleared first, so index 0 or 1 leaves exactly one tab checked with its
		// layout visible; any other index leaves both hidden and selectedType null.
		resetRecreationTab();
		switch (index) {
		case 0:
			// selectedType decides in submitFilter which request is sent.
			selectedType = "activities";
			recreationTab.setTextColor(getResources().getColor(
					R.color.main_bottom_text_color_press));
			recreationTab.setCompoundDrawablesWithIntrinsicBounds(getResources()
					.getDrawable(R.drawable.screen_check), null, null, null);
			recreationLayout.setVisibility(View.VISIBLE);

			break;
		case 1:
			selectedType = "plays";
			playMethodTab.setTextColor(getResources().getColor(
					R.color.main_bottom_text_color_press));
			playMethodTab.setCompoundDrawablesWithIntrinsicBounds(getResources()
					.getDrawable(R.drawable.screen_check), null, null, null);
			playMethodLayout.setVisibility(View.VISIBLE);
			break;
		}
	}

	/**
	 * Puts both tabs in the unchecked look, hides both layouts and drops the selected type; the
	 * select method then turns one back on.
	 */
	private void resetRecreationTab() {
		recreationTab.setTextColor(getResources().getColor(R.color.text_color));
		recreationTab.setCompoundDrawablesWithIntrinsicBounds(
				getResources().getDrawable(R.drawable.screen_not_check), null,
				null, null);
		recreationLayout.setVisibility(View.GONE);

		playMethodTab.setTextColor(getResources().getColor(R.color.text_color));
		playMethodTab.setCompoundDrawablesWithIntrinsicBounds(
				getResources().getDrawable(R.drawable.screen_not_check), null,
				null, null);
		playMethodLayout.setVisibility(View.GONE);

		selectedType = null;
	}

	/**
	 * 点击玩法适合宝宝年龄时
	 */
	final void selectPlayMethodAge(int index) {
		// Only the four play age checkboxes are reset here, yet note and flag are shared with the
		// course age group, so the last choice in either group decides the age range sent. Index
		// 0, 3, 6 or 9 stores that age as note and the age plus 3 as flag, e.g. 6 gives note "6"
		// and flag "9". Any other index leaves both null.
		resetPlayMethodAges();
		switch (index) {
		case 0:
			playMethodAgeZero.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources().getDrawable(
							R.drawable.checkbox_background_checked), null,
					null);
			recreationFilter.setNote("0");
			recreationFilter.setFlag("3");
			break;
		case 3:
			playMethodAgeThree.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources().getDrawable(
							R.drawable.checkbox_background_checked), null,
					null);
			recreationFilter.setNote("3");
			recreationFilter.setFlag("6");
			break;
		case 6:
			playMethodAgeSix.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources().getDrawable(
							R.drawable.checkbox_background_checked), null,
					null);
			recreationFilter.setNote("6");
			recreationFilter.setFlag("9");
			break;
		case 9:
			playMethodAgeNine.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources().getDrawable(
							R.drawable.checkbox_background_checked), null,
					null);
			recreationFilter.setNote("9");
			recreationFilter.setFlag("12");
			break;
		}
	}

	/**
	 * Title "all" shows both tabs with the course tab selected; "activities" keeps only the course
	 * tab; any other title keeps only the play tab. The reset calls at the end leave no age, no
	 * day and no highlight chosen.
	 */
	private void initViews() {

		LinearLayout ll_main = (LinearLayout) findViewById(R.id.ll_screen);
		ViewUtils.adjustLayout(ll_main);
		backButton = (ImageView) findViewById(R.id.iv_screen_back);

		// 类型的总布局
		LinearLayout recreationAndPlayMethodLayout = (LinearLayout) findViewById(R.id.ll_screen_type);

		recreationTab = (TextView) findViewById(R.id.tv_screen_recreation);
		recreationLayout = (LinearLayout) this
				.findViewById(R.id.ll_screen_recreation);

		playMethodTab = (TextView) findViewById(R.id.tv_screen_play_method);
		playMethodLayout = (LinearLayout) this
				.findViewById(R.id.ll_screen_play_method);

		// 课程类型
		String screenTitle = screenEntity.getTitle();
		if (screenTitle.equals("all")) {
			selectRecreationTab(0);
		} else {
			// For a single-type title the tab bar is hidden and selectedType is overwritten with
			// the title itself, so any title other than "activities" takes the plays branch in
			// submitFilter.
			if (screenTitle.equals("activities")) {
				selectRecreationTab(0);
				playMethodTab.setVisibility(View.INVISIBLE);
				playMethodLayout.setVisibility(View.GONE);
				recreationAndPlayMethodLayout.setVisibility(View.GONE);
				selectedType = screenTitle;
			} else {
				selectRecreationTab(1);
				recreationTab.setVisibility(View.INVISIBLE);
				recreationLayout.setVisibility(View.GONE);
				recreationAndPlayMethodLayout.setVisibility(View.GONE);
				selectedType = screenTitle;
			}
		}

		// 创建课程组件
		LinearLayout distanceLinearLayout = (LinearLayout) findViewById(R.id.ll_screen_distance);
		LinearLayout ageLinearLayout = (LinearLayout) this
				.findViewById(R.id.ll_screen_age_range);
		LinearLayout dateLinearLayout = (LinearLayout) this
				.findViewById(R.id.ll_screen_date_type);

		// These sections are only ever made visible here. Each recognised item name shows its
		// section, unknown names are ignored, and a null list shows none of them.
		ArrayList<String> itemList = screenEntity.getItems();
		if (itemList != null) {
			for (int i = 0; i < itemList.size(); i++) {

				String tag = itemList.get(i);
				if (tag.equals("distance")) {
					distanceLinearLayout.setVisibility(View.VISIBLE);
				} else if (tag.equals("age_range")) {
					ageLinearLayout.setVisibility(View.VISIBLE);
				} else if (tag.equals("date_type")) {
					dateLinearLayout.setVisibility(View.VISIBLE);
				}
			}
		}

		// 玩法组件
		LinearLayout palyMethodLinearLayout = (LinearLayout) findViewById(R.id.ll_play_method_age_range);

		// Only the "age_range" tag has an effect; it shows the play age section.
		ArrayList<String> tagsList = screenEntity.getTags();
		if (tagsList != null) {
			for (int i = 0; i < tagsList.size(); i++) {
				String tag = tagsList.get(i);
				if (tag.equals("age_range")) {
					palyMethodLinearLayout.setVisibility(View.VISIBLE);
				}
			}
		}

		// 距离筛选
		distanceSeekBar = (SeekBar) findViewById(R.id.sb_screen);

		distanceFive = (TextView) findViewById(R.id.tv_screen_five);
		distanceTen = (TextView) this.findViewById(R.id.tv_screen_ten);
		distanceFifteen = (TextView) this.findViewById(R.id.tv_screen_fifteen);
		distanceTwenty = (TextView) this.findViewById(R.id.tv_screen_twenty);
		// The seek bar listener is attached later in bindListeners, so this reset does not reach
		// selectDistance and the filter value is not touched.
		if (distanceLinearLayout.isShown()) {
			distanceSeekBar.setProgress(0);
		}

		// 创建课程适合宝宝年龄
		recreationAgeZero = (TextView) this
				.findViewById(R.id.tv_screen_recreation_age_zero);
		recreationAgeThree = (TextView) this
				.findViewById(R.id.tv_screen_recreation_age_three);
		recreationAgeSix = (TextView) this
				.findViewById(R.id.tv_screen_recreation_age_six);
		recreationAgeNine = (TextView) this
				.findViewById(R.id.tv_screen_recreation_age_nine);
		// Both age resets clear note and flag on the shared filter, so the screen opens with no
		// age range chosen.
		resetRecreationAges();

		// 日期筛选
		weekendButton = (Button) findViewById(R.id.btn_screen_weekend);
		weekdayButton = (Button) findViewById(R.id.btn_screen_weekday);
		// Also sets both day flags to false.
		resetDateButtons();

		// 玩法里的适合宝宝年龄
		playMethodAgeZero = (TextView) this
				.findViewById(R.id.tv_screen_play_method_age_zero);
		playMethodAgeThree = (TextView) this
				.findViewById(R.id.tv_screen_play_method_age_three);
		playMethodAgeSix = (TextView) findViewById(R.id.tv_screen_play_method_age_six);
		playMethodAgeNine = (TextView) this
				.findViewById(R.id.tv_screen_play_method_age_nine);
		resetPlayMethodAges();

		// 确定筛选按钮
		confirmButton = (Button) findViewById(R.id.btn_screen);
	}

	/**
	 * 点击创建课程适合宝宝年龄时
	 */
	final void selectRecreationAge(int index) {
		// Mirrors selectPlayMethodAge for the course age checkboxes and writes the same note and
		// flag fields; e.g. index 9 gives note "9" and flag "12".
		resetRecreationAges();
		switch (index) {
		case 0:
			recreationAgeZero.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources().getDrawable(
							R.drawable.checkbox_background_checked), null,
					null);
			recreationFilter.setNote("0");
			recreationFilter.setFlag("3");
			break;
		case 3:
			recreationAgeThree.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources().getDrawable(
							R.drawable.checkbox_background_checked), null,
					null);
			recreationFilter.setNote("3");
			recreationFilter.setFlag("6");
			break;
		case 6:
			recreationAgeSix.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources().getDrawable(
							R.drawable.checkbox_background_checked), null,
					null);
			recreationFilter.setNote("6");
			recreationFilter.setFlag("9");
			break;
		case 9:
			recreationAgeNine.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources().getDrawable(
							R.drawable.checkbox_background_checked), null,
					null);
			recreationFilter.setNote("9");
			recreationFilter.setFlag("12");
			break;
		}
	}

	/**
	 * 初始化"玩法"的"适合宝宝年龄"
	 */
	private void resetPlayMethodAges() {
		playMethodAgeZero.setCompoundDrawablesWithIntrinsicBounds(null,
				getResources().getDrawable(
						R.drawable.checkbox_background_not_checked), null,
				null);
		playMethodAgeThree.setCompoundDrawablesWithIntrinsicBounds(null,
				getResources().getDrawable(
						R.drawable.checkbox_background_not_checked), null,
				null);
		playMethodAgeSix.setCompoundDrawablesWithIntrinsicBounds(null,
				getResources().getDrawable(
						R.drawable.checkbox_background_not_checked), null, null);
		playMethodAgeNine.setCompoundDrawablesWithIntrinsicBounds(null,
				getResources().getDrawable(
						R.drawable.checkbox_background_not_checked), null, null);
		recreationFilter.setNote(null);
		recreationFilter.setFlag(null);
	}

	/**
	 * Restores both day buttons to the normal background and text colour and clears both flags,
	 * which submitFilter later reads as a pair.
	 */
	private void resetDateButtons() {
		weekendButton
				.setBackgroundResource(R.drawable.screen_date_btn_background_normal);
		weekendButton.setTextColor(getResources().getColor(
				R.color.text_color));
		weekdayButton
				.setBackgroundResource(R.drawable.screen_date_btn_background_normal);
		weekdayButton.setTextColor(getResources().getColor(
				R.color.text_color));
		dayFlags[0] = false;
		dayFlags[1] = false;
	}

	/**
	 * 初始化"创建课程"的"适合宝宝年龄"
	 */
	private void resetRecreationAges() {
		recreationAgeZero.setCompoundDrawablesWithIntrinsicBounds(null,
				getResources().getDrawable(
						R.drawable.checkbox_background_not_checked), null,
				null);
		recreationAgeThree.setCompoundDrawablesWithIntrinsicBounds(null,
				getResources().getDrawable(
						R.drawable.checkbox_background_not_checked), null,
				null);
		recreationAgeSix.setCompoundDrawablesWithIntrinsicBounds(null,
				getResources().getDrawable(
						R.drawable.checkbox_background_not_checked), null, null);
		recreationAgeNine.setCompoundDrawablesWithIntrinsicBounds(null,
				getResources().getDrawable(
						R.drawable.checkbox_background_not_checked), null, null);
		recreationFilter.setNote(null);
		recreationFilter.setFlag(null);
	}

	/**
	 * Must run after initViews, since every control used here is looked up there; each listener is
	 * built with this activity.
	 */
	private void bindListeners() {

		// 返回按钮
		backButton.setOnClickListener(new ScreenBackListener(this));

		// 创建课程Bar的类型
		recreationTab.setOnClickListener(new ScreenOption0ClickListener(this));

		// 玩法Bar的类型
		playMethodTab.setOnClickListener(new ScreenOption1ClickListener(this));

		// 距离筛选
		distanceSeekBar.setOnSeekBarChangeListener(new ScreenSeekBarListener(this));

		// 创建课程适合宝宝年龄
		// 年龄筛选（0 ~ 3岁）
		recreationAgeZero.setOnClickListener(new ScreenTab0ClickListener(this));
		// 年龄筛选（3 ~ 6岁）
		recreationAgeThree.setOnClickListener(new ScreenTab3ClickListener(this));
		// 年龄筛选（6 ~ 9岁）
		recreationAgeSix.setOnClickListener(new ScreenTab6ClickListener(this));
		// 年龄筛选（9 ~ 12岁）
		recreationAgeNine.setOnClickListener(new ScreenTab9ClickListener(this));

		// 周末
		weekendButton.setOnClickListener(new ScreenDateToggleClickListener(this));

		// 平时
		weekdayButton.setOnClickListener(new ScreenDateToggleListener(this));

		// 玩法适合宝宝的年龄
		// 年龄筛选（0~3岁）
		playMethodAgeZero.setOnClickListener(new ScreenSelectZeroListener(this));
		// 年龄筛选（3~6岁）
		playMethodAgeThree.setOnClickListener(new ScreenSelectThreeListener(this));
		// 年龄筛选（6~9岁）
		playMethodAgeSix.setOnClickListener(new ScreenSelectSixListener(this));
		// 年龄筛选（9~12岁）
		playMethodAgeNine.setOnClickListener(new ScreenOption9ClickListener(this));

		// 确定筛选按钮
		confirmButton.setOnClickListener(new ScreenResetClickListener(this));
	}

	/**
	 * Clears the distance highlight and the filter's value, so selectDistance always starts from
	 * no distance chosen.
	 */
	private void resetDistanceColors() {
		distanceFive.setTextColor(getResources().getColor(R.color.text_color));
		distanceTen.setTextColor(getResources().getColor(R.color.text_color));
		distanceFifteen.setTextColor(getResources().getColor(
				R.color.text_color));
		distanceTwenty
				.setTextColor(getResources().getColor(R.color.text_color));

		recreationFilter.setValue(null);
	}

	/**
	 * Only "activities" gets coordinates and a day type; every other selectedType goes straight to
	 * the plays request. Request exceptions are printed and dropped, and finish runs either way,
	 * so the screen closes even when no request started.
	 */
	protected void submitFilter() {

		// The filter's code becomes latitude and longitude from DataApplication.lastLocation
		// joined by a comma, e.g. 1.5 and 2.5 give "1.5,2.5".
		if (selectedType.equals("activities")) {
			// 经纬度
			recreationFilter.setCode(DataApplication.lastLocation.getLatitude()
					+ "," + DataApplication.lastLocation.getLongitude());

			// Both flags set gives "weekend working_day", only the second gives "working_day",
			// only the first gives "weekend", and neither leaves the label null.
			String where = null;
			if (dayFlags[0] || dayFlags[1]) {
				if (dayFlags[0] && dayFlags[1]) {
					where = "weekend working_day";

				} else if (!dayFlags[0] && dayFlags[1]) {
					where = "working_day";

				} else {
					where = "weekend";

				}
			}
			recreationFilter.setLabel(where);

			try {
				// The filter is stored statically before the request starts, so
				// RecreationListActivity sees the same object that was sent.
				RecreationListActivity.playFilter = recreationFilter;
				recreationLoader.getRecreationList(ScreenActivity.this,
						recreationFilter, 0);

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				RecreationListActivity.playFilter = recreationFilter;
				recreationLoader.getPlaysList(ScreenActivity.this,
						recreationFilter, 0);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		finish();
	}

	/**
	 * Stops map to the filter value: 0 clears it, 1 sets "10", 2 sets "20" and 3 sets "30". Any
	 * other progress keeps only the reset from resetDistanceColors.
	 */
	protected void selectDistance(int progress) {
		resetDistanceColors();

		switch (progress) {
		case 0:
			distanceFive.setTextColor(getResources().getColor(
					R.color.main_bottom_text_color_press));
			recreationFilter.setValue(null);
			break;
		case 1:
			distanceTen.setTextColor(getResources().getColor(
					R.color.main_bottom_text_color_press));
			recreationFilter.setValue("10");
			break;
		case 2:
			distanceFifteen.setTextColor(getResources().getColor(
					R.color.main_bottom_text_color_press));
			recreationFilter.setValue("20");
			break;
		case 3:
			distanceTwenty
					.setTextColor(getResources().getColor(R.color.main_bottom_text_color_press));
			recreationFilter.setValue("30");
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews looks views up, and initData must precede
		// initViews.
		this.setContentView(R.layout.screen_layout);

		initData();

		initViews();
		bindListeners();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Reports the page under the same label as onResume, passing 2 here where onResume passes
		// 1.
		StatHelper.initStatistics(this, MainActivity.config,
				2, "筛选页面");
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatHelper.initStatistics(this, MainActivity.config,
				1, "筛选页面");
	}
}
