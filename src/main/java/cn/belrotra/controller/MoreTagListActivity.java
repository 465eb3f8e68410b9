/*
 * Shows a sticker-tag page. It asks TopicApi.followTopic for the followed topics, with
 * MoreTagCallback handling the reply. It also builds a "最近使用" section from two preference files:
 * imageList maps tag name to image url, and tidList maps tag id to tag name. The section is
 * skipped when either file is empty. Clicking a grid cell gives MoreTagListClickListener a list of
 * ids that matches the grid's positions.
 */
package cn.belrotra.controller;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrotra.DataApplication;
import cn.belrotra.R;
import cn.belrotra.controller.adpater.GridAdapter;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.MarkItem;
import cn.belrotra.network.TopicApi;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;
import cn.belrotra.view.NoScrollGridview;

import java.util.ArrayList;
import java.util.Map.Entry;
import java.util.Set;

/**
 * 更多贴纸列表管理类<br/>
 */
public class MoreTagListActivity extends Activity {

	private ImageView backButton;

	LinearLayout tagContainer;// 标签容器
	ArrayList<MarkItem> recentTags;// 标签集合
	ArrayList<MarkItem> tagList;// 标签集合
	private SharedPreferences imageCache;// 贴纸图片记录
	private SharedPreferences tagCache;// 贴纸ID记录
	/**
	 * Created in loadTags for each screen.
	 */
	private TopicApi tagLoader;
	StringCallback loadCallback = new MoreTagCallback(this);

	/**
	 * 获取标签列表
	 */
	private void loadTags() {
		try {
			// The preference files are opened only after followTopic returns without throwing, and
			// initViews needs both, so loadTags must run first.
			tagLoader = new TopicApi();
			tagLoader.followTopic(this, loadCallback);
			imageCache = getSharedPreferences("imageList", Context.MODE_PRIVATE);
			tagCache = getSharedPreferences("tidList", Context.MODE_PRIVATE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initViews() {

		// 调整主界面布局
		ViewUtils.adjustLayout((LinearLayout) findViewById(R.id.ll_more_tag_list_main));
		backButton = (ImageView) findViewById(R.id.iv_more_tag_list_back);
		// backButton is found before the early return that follows, so initListeners works even
		// when the section is skipped.
		tagContainer = (LinearLayout) findViewById(R.id.ll_more_tag_list);
		// 判断是否有标签记录，没有不显示
		if (imageCache.getAll().size() == 0 || tagCache.getAll().size() == 0)
			return;
		View tagView = View.inflate(this, R.layout.more_tag_item, null);
		TextView tagTitle = (TextView) tagView
				.findViewById(R.id.tv_more_tag_item_title);
		tagTitle.setTypeface(DataApplication.appTypeface);
		tagTitle.setText("最近使用");// 设置标题
		NoScrollGridview tagGrid = (NoScrollGridview) tagView
				.findViewById(R.id.gv_more_tag_item);
		// 获取标签及其图片集合
		recentTags = new ArrayList<MarkItem>();
		// Grid order follows the iteration order of the map returned by getAll.
		Set<? extends Entry<String, ?>> imageTags = imageCache.getAll().entrySet();
		for (Entry<String, ?> map : imageTags) {
			MarkItem tagItem = new MarkItem();
			tagItem.setName(map.getKey());
			// Each imageList value must be a String, or the cast throws.
			tagItem.setImageUrl((String) map.getValue());
			recentTags.add(tagItem);
		}
		// 获取标签id集合
		Set<? extends Entry<String, ?>> tidTags = tagCache.getAll().entrySet();
		// Tag ids are the keys of tidList whose value is the recent tag's name, taken in the order
		// of recentTags, and are passed to the click listener.
		ArrayList<String> tids = new ArrayList<String>();
		for (MarkItem tagItem : recentTags) {
			// Example: for tag "cat" with tidList {"17":"cat"}, the list gets "17". With no match
			// it gets null, and when several ids map to "cat", the last one iterated wins.
			String tagId = null;
			for (Entry<String, ?> map : tidTags)
				if (TextUtils.equals(tagItem.getName(), (String) map.getValue()))
					tagId = map.getKey();
			tids.add(tagId);
		}
		// The adapter gets the same recentTags list, so grid position i matches tids.get(i).
		tagGrid.setAdapter(new GridAdapter(this, 2, recentTags));
		tagContainer.addView(tagView);
		tagGrid.setOnItemClickListener(new MoreTagListClickListener(this, tids));// 标签点击监听器
	}

	private void initListeners() {

		backButton.setOnClickListener(new MoreTagBackListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_tag_list_layout);
		loadTags();
		initViews();
		initListeners();
	}

	@Override
	protected void onPause() {

		super.onPause();
		// 页面统计
		StatHelper.initStatistics(this, MainActivity.config, 2, "更多贴纸页");
	}

	@Override
	protected void onResume() {

		super.onResume();
		// 页面统计
		StatHelper.initStatistics(this, MainActivity.config, 1, "更多贴纸页");
	}
}
