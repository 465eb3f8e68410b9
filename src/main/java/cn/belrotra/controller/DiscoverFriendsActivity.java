/*
 * Shows a pull-to-refresh list of recommended friends. onCreate starts page tracking, initData
 * resets the page index and starts a friends load through a DataLoader, and initViews shows a
 * loading overlay and attaches a FriendAdapter over an initially empty list. Three LoadListeners,
 * built at field initialization with this activity, are handed to the loader and the adapter.
 * Pausing stops the page tracker and writes a log entry, and resuming writes another.
 */
package cn.belrotra.controller;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.belrotra.R;
import cn.belrotra.controller.adpater.FriendAdapter;
import cn.belrotra.core.api.DataLoader;
import cn.belrotra.core.callback.LoadListener;
import cn.belrotra.core.entity.Friend;
import cn.belrotra.core.util.PageLogger;
import cn.belrotra.core.util.PageTracker;
import cn.belrotra.core.util.ViewUtils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class DiscoverFriendsActivity extends Activity {
	
	private ImageView backButton;
	
	/**
	 * Starts at 0 in initData on every creation of the activity.
	 */
	int pageIndex;
	PullToRefreshListView listView;
	LinearLayout loadingLayout;
	
	ArrayList<Friend> friendList;
	FriendAdapter adapter;
	
	protected ArrayList<Friend> recommendedFriends;
	protected View headerView;
	
	public static boolean isForeground = false;
	
	/**
	 * Set only when starting the load throws. initViews reads it, which is why onCreate calls
	 * initData first.
	 */
	private boolean loadStartFailed = false;
	
	DataLoader loader;
	
	LoadListener dataListener = new FriendsDataListener(DiscoverFriendsActivity.this);
	
	LoadListener adapterListener = new FriendsAdapterListener(DiscoverFriendsActivity.this);
	
	LoadListener loadListener = new FriendsLoadListener(DiscoverFriendsActivity.this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discover_friends);
		PageTracker.start(DiscoverFriendsActivity.this);
		initData();
		initViews();
		bindListeners();
	}
	
	private void initData() {
		pageIndex = 0;
		
		loader = new DataLoader();
		
		try {
			loader.loadFriends(DiscoverFriendsActivity.this, loadListener);
		} catch (Exception e) {
			e.printStackTrace();
			loadStartFailed = true;
		}
		
	}
	
	private void initViews() {
		
		loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
		
		// The overlay is shown first, then hidden at once if the load never started, so the screen
		// does not wait on a result that cannot arrive.
		ViewUtils.showLoading(loadingLayout);
		if (loadStartFailed) {
			loadingLayout.setVisibility(View.GONE);
		}
		
		backButton = (ImageView) findViewById(2131165312);
		
		listView = (PullToRefreshListView) findViewById(R.id.list);
		
		// Starts empty, and the adapter is given this same list object rather than a copy made
		// here.
		friendList = new ArrayList<Friend>();
		
		adapter = new FriendAdapter(DiscoverFriendsActivity.this, friendList, adapterListener);
		
		listView.setAdapter(adapter);
	}
	
	private void bindListeners() {
		
		backButton.setOnClickListener(new DiscoverBackClickListener(DiscoverFriendsActivity.this));
		
		listView.setOnItemClickListener(new FriendItemClickListener(DiscoverFriendsActivity.this));
		
		listView.setOnRefreshListener(new FriendsRefreshListener(DiscoverFriendsActivity.this));
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
		// Stopped here on every pause, while start runs only in onCreate.
		PageTracker.stop();
		
		// Logs with 2 here and 1 in onResume, both under the same page label.
		PageLogger.log(DiscoverFriendsActivity.this, MainActivity.pageTag, 2, "\u8fbe\u4eba\u63a8\u8350\u5217\u8868\u9875");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		PageLogger.log(DiscoverFriendsActivity.this, MainActivity.pageTag, 1, "\u8fbe\u4eba\u63a8\u8350\u5217\u8868\u9875");
	}
	

	
}
