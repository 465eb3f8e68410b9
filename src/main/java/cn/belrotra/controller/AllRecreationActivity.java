/*
 * Shows the all-activities page. It binds the back, search, nearby and by-date controls to their
 * listeners and requests the content through ArticleApi2.collectArticle. The reply goes to an
 * AllRecreationCallback that was created with this activity.
 */
package cn.belrotra.controller;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.network.ArticleApi2;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;

/**
 * 所有活动
 */
public class AllRecreationActivity extends Activity {
	// 返回
	private ImageView backButton;
	// 搜索
	private ImageView searchButton;
	// 离我最近
	private LinearLayout nearLayout;
	// 按日期
	private LinearLayout dateLayout;
	// 活动
	LinearLayout listLayout;
	/**
	 * Created together with the activity, before onCreate, so it exists when loadData passes it to
	 * the request.
	 */
	StringCallback callback = new AllRecreationCallback(AllRecreationActivity.this);

	private void initViews() {

		backButton = (ImageView) findViewById(R.id.iv_all_recreation_back);
		searchButton = (ImageView) findViewById(R.id.iv_all_recreation_search);
		nearLayout = (LinearLayout) findViewById(R.id.ll_all_recreation_near);
		dateLayout = (LinearLayout) findViewById(R.id.ll_all_recreation_date);
		listLayout = (LinearLayout) findViewById(R.id.ll_all_recreation);

		ViewUtils.adjustLayout(listLayout);
	}

	private void loadData() {
		// A failure to start the request is printed and ignored.
		try {
			new ArticleApi2().collectArticle(AllRecreationActivity.this,
					callback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initListeners() {
		backButton.setOnClickListener(new AllRecreationBackListener(this));
		searchButton.setOnClickListener(new AllRecreationSearchListener(this));
		nearLayout.setOnClickListener(new AllRecreationNearbyListener(this));
		dateLayout.setOnClickListener(new AllRecreationDateListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.all_recreation_layout);
		
		// The views are looked up before loadData, so listLayout is already set when the callback,
		// which holds this activity, receives the reply.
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
