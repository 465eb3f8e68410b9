/*
 * Runs a keyword search over one of three kinds, users (0), activities (1) or tags (2), shown in
 * one ListView. switchSearchType swaps in a fresh list and adapter for the chosen kind, restyles
 * the tabs and the empty view, then calls search. search and submitSearch clear the current list
 * and start the ProfileApi request for currentType with that kind's callback. onCreate must build
 * the loader and views and select type 0 before the listeners are bound, since search relies on
 * searchLoader, the views and the adapter fields.
 */
package cn.belrotra.controller;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.belrotra.R;
import cn.belrotra.controller.adpater.SearchListAdapter;
import cn.belrotra.controller.adpater.SearchSuggestAdapter;
import cn.belrotra.controller.adpater.SearchTextAdapter;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.Article;
import cn.belrotra.model.KeyValue;
import cn.belrotra.model.ListItem;
import cn.belrotra.network.ProfileApi;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;

import java.util.ArrayList;

public class SearchActivity extends Activity {

	/**
	 * 文本框输入框
	 */
	EditText searchInput;
	/**
	 * 清空按钮
	 */
	private ImageView clearButton;
	/**
	 * 用户TabView
	 */
	private TextView userTab;
	/**
	 * 课程TabView
	 */
	private TextView activityTab;
	/**
	 * 标签TabView
	 */
	private TextView tagTab;
	/**
	 * 用户下标签
	 */
	private ImageView userIndicator;
	/**
	 * 课程下标签
	 */
	private ImageView activityIndicator;
	/**
	 * 标签下标签
	 */
	private ImageView tagIndicator;

	/**
	 * 关键字View
	 */
	private LinearLayout keywordLayout;
	/**
	 * 关键字Text
	 */
	private TextView keywordText;
	/**
	 * 搜索类型Text
	 */
	private TextView typeTitle;

	/**
	 * Shared by all three kinds; switchSearchType replaces its adapter on each change.
	 */
	ListView resultList;

	/**
	 * 用户集合
	 */
	ArrayList<Article> userList;
	/**
	 * 用户适配器
	 */
	SearchTextAdapter userAdapter;
	/**
	 * 课程集合
	 */
	ArrayList<KeyValue> activityList;
	/**
	 * 课程适配器
	 */
	SearchSuggestAdapter activityAdapter;
	/**
	 * 标签集合
	 */
	ArrayList<ListItem> tagList;
	/**
	 * 标签适配器
	 */
	SearchListAdapter tagAdapter;

	/**
	 * 当前搜索类型，0：用户，1：课程，2：标签
	 */
	int currentType;

	/**
	 * 基本Layout
	 */
	private LinearLayout mainLayout;

	/**
	 * 无数据布局
	 */
	View emptyView;
	private ImageView emptyIcon;
	private TextView emptyTitleView;

	/**
	 * 用户、课程、标签查询请求管理器
	 */
	private ProfileApi searchLoader;

	/**
	 * Handed to the requests: userCallback for type 0, activityCallback for type 1 and tagCallback
	 * for type 2. They are built in the field initialisers, before onCreate runs.
	 */
	StringCallback tagCallback = new SearchUserLoadCallback(
			this);
	StringCallback userCallback = new SearchPostsLoadCallback(this);
	StringCallback activityCallback = new SearchArticlesLoadCallback(this);

	/**
	 * 转换搜索类型
	 */
	final void switchSearchType(int type) {
		// resetTabs unstyles all tabs and sets currentType to 0; each case then restyles one tab
		// and sets its own type. A new empty list and adapter are made each time, so results of
		// the previous kind are dropped. An index outside 0 to 2 leaves every tab plain and
		// currentType 0.
		resetTabs();
		switch (type) {
		case 0:
			userList = new ArrayList<Article>();
			userAdapter = new SearchTextAdapter(SearchActivity.this, userList);
			resultList.setAdapter(userAdapter);
			currentType = 0;
			typeTitle.setText("用户");
			userIndicator.setVisibility(View.VISIBLE);
			userTab.setTextColor(getResources().getColor(
					R.color.main_bottom_text_color_press));
			searchInput.setHint("搜索用户");
			emptyTitleView.setText("抱歉，没有搜索到用户！");
			emptyIcon.setImageDrawable(getResources().getDrawable(
					R.drawable.no_people_icon));
			break;
		case 1:

			activityList = new ArrayList<KeyValue>();
			activityAdapter = new SearchSuggestAdapter(SearchActivity.this,
					activityList);
			resultList.setAdapter(activityAdapter);

			currentType = 1;
			typeTitle.setText("活动");
			activityIndicator.setVisibility(View.VISIBLE);
			activityTab.setTextColor(getResources().getColor(
					R.color.main_bottom_text_color_press));
			searchInput.setHint("搜索活动");

			emptyIcon.setImageDrawable(getResources().getDrawable(
					R.drawable.no_collection_icon));
			emptyTitleView.setText("抱歉，没有搜索到相关活动！");
			break;
		case 2:
			tagList = new ArrayList<ListItem>();
			tagAdapter = new SearchListAdapter(SearchActivity.this, tagList);
			resultList.setAdapter(tagAdapter);
			typeTitle.setText("标签");

			currentType = 2;
			tagIndicator.setVisibility(View.VISIBLE);
			tagTab.setTextColor(getResources().getColor(
					R.color.main_bottom_text_color_press));
			searchInput.setHint("搜索标签");

			emptyIcon.setImageDrawable(getResources().getDrawable(
					R.drawable.no_mark_icon));
			emptyTitleView.setText("抱歉，没有搜索到相关标签！");

			break;
		}
		// Reruns the current input against the new kind, so switching tabs with text typed starts
		// a new request.
		this.search();

	}

	/**
	 * 初始化ProfileApi
	 */
	private void initLoader() {
		searchLoader = new ProfileApi();
	}

	private void initViews() {
		mainLayout = (LinearLayout) findViewById(R.id.ll_search_main);
		ViewUtils.adjustLayout(mainLayout);
		searchInput = (EditText) findViewById(R.id.et_search);
		clearButton = (ImageView) findViewById(R.id.iv_search_clear);

		// Tab
		userTab = (TextView) this.findViewById(R.id.tv_search_user);
		activityTab = (TextView) this.findViewById(R.id.tv_search_recreation);
		tagTab = (TextView) this.findViewById(R.id.tv_search_mark);

		// Indicator
		userIndicator = (ImageView) findViewById(R.id.iv_search_line1);
		activityIndicator = (ImageView) findViewById(R.id.iv_search_line2);
		tagIndicator = (ImageView) findViewById(R.id.iv_search_line3);

		keywordLayout = (LinearLayout) this.findViewById(R.id.ll_search);

		keywordText = (TextView) findViewById(R.id.tv_search_body);
		typeTitle = (TextView) this.findViewById(R.id.tv_search_type);
		resultList = (ListView) this.findViewById(R.id.lv_search);

		// 查询结果-无数据布局
		emptyView = View.inflate(SearchActivity.this, R.layout.no_date_layout,
				null);
		LinearLayout no_data_layout = (LinearLayout) emptyView
				.findViewById(R.id.ll_no_date);
		ViewUtils.adjustLayout(no_data_layout);
		emptyIcon = (ImageView) emptyView
				.findViewById(R.id.iv_no_data_image);
		emptyIcon.setImageDrawable(getResources().getDrawable(
				R.drawable.no_people_icon));
		emptyTitleView = (TextView) emptyView
				.findViewById(R.id.tv_no_data_title);

		// Appended to mainLayout; the empty view and the result list both start hidden.
		mainLayout.addView(emptyView);
		emptyView.setVisibility(View.GONE);
		resultList.setVisibility(View.GONE);

	}

	/**
	 * 重置所有主Tab为未选中状态
	 */
	private void resetTabs() {

		userTab.setTextColor(getResources().getColor(R.color.text_color));
		activityTab.setTextColor(getResources().getColor(R.color.text_color));
		tagTab.setTextColor(getResources().getColor(R.color.text_color));

		userIndicator.setVisibility(View.INVISIBLE);
		activityIndicator.setVisibility(View.INVISIBLE);

		tagIndicator.setVisibility(View.INVISIBLE);
		// The caller switchSearchType sets currentType again for the chosen kind.
		currentType = 0;
	}

	private void bindListeners() {
		// 自动清除输入框字体
		clearButton.setOnClickListener(new SearchCloseClickListener(this));
		// 类型选择

		userTab.setOnClickListener(new SearchTab0ClickListener(this));
		activityTab.setOnClickListener(new SearchTab1ClickListener(this));
		tagTab.setOnClickListener(new SearchTab2ClickListener(this));
		// 获取关键字
		searchInput.addTextChangedListener(new SearchTextWatcher(
				this));
		// 搜索确认
		keywordLayout.setOnClickListener(new SearchRetryClickListener(this));
		// 点击条目
		resultList.setOnItemClickListener(new SearchResultItemClickListener(this));
	}

	/**
	 * 根据关键字展示搜索结果
	 */
	final void search() {

		try {

			// Blank or whitespace-only input hides the keyword bar and empties the current list
			// without a request. Otherwise the untrimmed text is sent, and the keyword bar shows
			// it with a space appended.
			if ((searchInput.getText().toString().trim() == null)
					|| ("".equals(searchInput.getText().toString().trim()))) {
				keywordLayout.setVisibility(View.GONE);

				switch (currentType) {
				case 0:
					userList.clear();
					userAdapter.updateItems(userList);
					break;
				case 1:
					activityList.clear();
					activityAdapter.updateItems(activityList);
					break;
				case 2:
					tagList.clear();
					tagAdapter.updateItems(tagList);

					break;
				default:
					break;
				}
				return;
			}
			String keyword = searchInput.getText().toString();
			keywordLayout.setVisibility(View.VISIBLE);
			keywordText.setText(keyword + " ");
			// 开始搜索

			switch (currentType) {
			// Each branch empties its list and pushes it to the adapter before the request starts,
			// so earlier results are removed first.
			case 0:
				userList.clear();
				userAdapter.updateItems(userList);
				searchLoader.updateNickname(SearchActivity.this, keyword,
						userCallback);
				break;
			case 1:
				activityList.clear();
				activityAdapter.updateItems(activityList);
				searchLoader.updateTitle(SearchActivity.this, keyword,
						activityCallback);
				break;
			case 2:
				tagList.clear();
				tagAdapter.updateItems(tagList);
				searchLoader.updateName(SearchActivity.this, keyword,
						tagCallback);
				break;
			default:
				break;
			}

		} catch (Exception e) {
			// Any exception is printed and dropped, leaving the list as it was at that point.
			e.printStackTrace();
		}
	}

	/**
	 * Reads the keyword back from the keyword bar and trims it, so the space added by search is
	 * removed: input " cat" is shown as " cat " and sent as "cat". It uses a second set of
	 * ProfileApi methods with the same per-kind callbacks and hides the keyword bar.
	 */
	protected void submitSearch() {
		try {

			String keyword = keywordText.getText().toString().trim();
			keywordLayout.setVisibility(View.GONE);

			switch (currentType) {
			case 0:
				userList.clear();
				userAdapter.updateItems(userList);
				searchLoader.updateDisplayName(SearchActivity.this, keyword,
						userCallback);
				break;
			case 1:
				activityList.clear();
				activityAdapter.updateItems(activityList);
				searchLoader.updateTopicTitle(SearchActivity.this, keyword,
						activityCallback);
				break;
			case 2:
				tagList.clear();
				tagAdapter.updateItems(tagList);
				searchLoader.updateAlias(SearchActivity.this, keyword,
						tagCallback);
				break;
			default:
				break;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.search_layout);

		// The loader and views must exist before switchSearchType(0), because it calls search;
		// with the input still empty, that call only clears the new user list.
		initLoader();

		initViews();
		// 默认选中用户搜索
		switchSearchType(0);

		bindListeners();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Reports the page under the same label as onResume, passing 2 here where onResume passes
		// 1.
		StatHelper.initStatistics(this, MainActivity.config,
				2, "搜索页面");
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatHelper.initStatistics(this, MainActivity.config,
				1, "搜索页面");
	}
}
