/*
 * Shows every subject in a non-scrolling grid. SubjectsAdapter is backed by the subjects list, and
 * the content is requested through the same ArticleApi2.collectArticle call, with the reply going
 * to AllSubjectsCallback. onCreate sets up the views and adapter, then requests the data, then
 * binds the back, search, nearby and by-date controls and grid item clicks.
 */
package cn.belrotra.controller;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrotra.R;
import cn.belrotra.controller.adpater.SubjectsAdapter;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.MarkItem;
import cn.belrotra.network.ArticleApi2;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;
import cn.belrotra.view.NoScrollGridview;

import java.util.ArrayList;

/**
 * 所有专题
 */
public class AllSubjectsActivity extends Activity  {
	// 返回
	private ImageView backButton;
	// 搜索
	private ImageView searchButton;
	// 离我最近
	private TextView nearText;
	// 最新收录
	private TextView  fromDateText;
	// 九宫格视图
	private NoScrollGridview gridView;
	// 九宫格的适配器
	SubjectsAdapter adapter;
	// 普通标签列表
	ArrayList<MarkItem> subjects;
	// 活动
	private LinearLayout listLayout;
	
	/**
	 * Created together with the activity, before onCreate, and passed to the request in loadData.
	 */
	StringCallback loadCallback = new AllSubjectsCallback(AllSubjectsActivity.this);
	
	private void initViews(){
		backButton = (ImageView) findViewById(R.id.iv_all_subjects_back);
		searchButton = (ImageView) findViewById(R.id.iv_all_subjects_search);
		nearText = (TextView) findViewById(R.id.tv_all_subjects_near);
		fromDateText = (TextView) findViewById(R.id.tv_all_subjects_from_date);
		gridView = (NoScrollGridview) findViewById(R.id.gv_all_subjects);
		
		// subjects starts empty and is the list the adapter is given, so it exists before loading
		// starts.
		subjects = new ArrayList<MarkItem>();
		adapter = new SubjectsAdapter(AllSubjectsActivity.this,subjects,1);
		gridView.setAdapter(adapter);
		
		listLayout = (LinearLayout) findViewById(R.id.ll_all_subjects);
		ViewUtils.adjustLayout(listLayout);
	}
	
	private void loadData() {
		try {
			// A failure to start the request is printed and ignored.
			new ArticleApi2().collectArticle(AllSubjectsActivity.this, loadCallback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

	private void initListeners(){
		backButton.setOnClickListener(new AllSubjectsBackListener(this));
		searchButton.setOnClickListener(new AllSubjectsSearchListener(this));
		nearText.setOnClickListener(new AllSubjectsNearbyListener(this));
		fromDateText.setOnClickListener(new AllSubjectsDateListener(this));
		// Taps on a grid item go to SubjectItemClickListener, which is given this activity.
		gridView.setOnItemClickListener(new SubjectItemClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.all_subjects_layout);
		
		initViews();		
		loadData();		
		initListeners();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		StatHelper.initStatistics(this,MainActivity.config,1,"所有活动页");
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatHelper.initStatistics(this,MainActivity.config,2,"所有活动页");
	}
}
