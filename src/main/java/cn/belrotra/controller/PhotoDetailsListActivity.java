/*
 * Pages through a serialized list of photos passed in the Intent, using a ViewPager whose pages
 * come from PhotoListAdapter. It opens at the "position" extra and passes the "isDelete" flag to
 * the adapter. It listens for the same delete-success and delete-error broadcasts as the
 * single-photo screen. The receiver is registered in onCreate and onRestart and unregistered in
 * onStop, so each registration is paired.
 */
package cn.belrotra.controller;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.belrotra.R;
import cn.belrotra.controller.adpater.PhotoListAdapter;
import cn.belrotra.model.PhotoItem;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;

import java.util.ArrayList;

public class PhotoDetailsListActivity extends FragmentActivity{

	private ImageView backView;
	private PhotoListDeleteReceiver deleteReceiver;
	private IntentFilter filter;
	private int position;
	private boolean isDelete;

	ViewPager pager;
	PhotoListAdapter adapter;
	ArrayList<PhotoItem> photos;

	private void readIntent() {
		// Unchecked cast of the "list" extra. A missing extra leaves photos null, and that null
		// goes to the adapter.
		photos = (ArrayList<PhotoItem>) getIntent().getSerializableExtra("list");
		position = getIntent().getIntExtra("position", 0);
		isDelete = getIntent().getBooleanExtra("isDelete", false);
	}

	private void initViews() {
		ViewUtils.adjustLayout((LinearLayout) findViewById(R.id.ll_photo_details_list));
		backView = (ImageView) findViewById(R.id.iv_photo_details_list_back);

		pager = (ViewPager) findViewById(R.id.vp_photo_details_list);
		adapter = new PhotoListAdapter(getSupportFragmentManager(), photos, isDelete);
		pager.setAdapter(adapter);
		// The position is applied after setAdapter, because the pager has no pages before an
		// adapter is set.
		pager.setCurrentItem(position);
	}

	private void bindListeners() {
		backView.setOnClickListener(new PhotoListFinishClickListener(this));
		pager.setOnPageChangeListener(new PhotoListPageChangeListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_details_list);
		readIntent();
		initViews();
		bindListeners();
		deleteReceiver = new PhotoListDeleteReceiver(PhotoDetailsListActivity.this);  
		filter = new IntentFilter();  
		filter.addAction("cn.belrotra.action.delete.photo.success");
		filter.addAction("cn.belrotra.action.delete.photo.error");
		// Registered for the first start; later starts are covered by onRestart.
		registerReceiver(deleteReceiver, filter); 
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The same label goes out with codes 1 and 2 so the resume and pause reports can be
		// matched.
		StatHelper.initStatistics(this, MainActivity.config, 1, "照片详情列表页");
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatHelper.initStatistics(this, MainActivity.config, 2, "照片详情列表页");
	}

	@Override
	protected void onStop() {
		super.onStop();
		unregisterReceiver(deleteReceiver);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		registerReceiver(deleteReceiver, filter);
	}
}
