/*
 * Lists users for one relationship chosen by the "relationships" intent extra, loading one page at
 * a time through SocialApi. initData sends the first request before initViews builds the list and
 * adapter, and FollowingResultCallback receives the result. FollowingAdapter reports row actions
 * to actionCallback. Both callback fields are created at construction, so they exist before
 * onCreate runs.
 */
package cn.belrotra.controller;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrotra.R;
import cn.belrotra.network.SocialApi;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.BookSlot;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;
import cn.belrotra.controller.adpater.FollowingAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class FollowingActivity extends Activity {

	public static boolean needRefresh;

	PullToRefreshListView listView;

	ArrayList<BookSlot> items;

	FollowingAdapter adapter;

	String uid;

	String relationship;

	int page;

	private SocialApi socialApi;

	LinearLayout rootLayout;

	protected View rootView;

	private ImageView backView;

	private String userName;

	private String pageTitle;

	private void initData() {
		// The first request asks for page 0.
		page = 0;
		uid = getIntent().getStringExtra("uid");
		userName = getIntent().getStringExtra("name");
		// A missing or empty uid falls back to the uid stored in "user" preferences, or to "" if
		// none is stored.
		if ("".equals(uid) || uid == null) {
			uid = getSharedPreferences("user", 0).getString("uid", "");
		}
		socialApi = new SocialApi();
		// Called before initViews, so the request is already in flight when the list is created.
		loadData();
	}

	final void loadData() {
		try {
			// The extra is read again on each call. "praise" loads the comments page for the "nid"
			// extra, "following" loads the fans page, and any other value loads the following
			// page. In every case the current page field decides which page is asked for.
			relationship = getIntent().getStringExtra("relationships");
			if (relationship.equals("praise")) {
				// 加载赞过的人的列表
				String nid = getIntent().getStringExtra("nid");
				socialApi.loadCommentsPage(this, nid, page, resultCallback);
			} else if (relationship.equals("following")) {
				socialApi.loadFansPage(this, uid, page, resultCallback);
			} else {
				socialApi.loadFollowingPage(this, uid, page, resultCallback);				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	StringCallback resultCallback = new FollowingResultCallback(this);

	private void initViews() {
		rootLayout = (LinearLayout) findViewById(R.id.ll_following_main);
		ViewUtils.adjustLayout(rootLayout);
		backView = (ImageView) findViewById(R.id.iv_following_back);
		TextView titleView = (TextView) findViewById(R.id.tv_following_title);
		// These branches mirror loadData. pageTitle is set only for the two non-praise cases.
		if (relationship.equals("praise")) {
			titleView.setText("赞过的人");
		} else if (relationship.equals("following")) {
			pageTitle = "关注";
			titleView.setText("关注");
		} else {
			pageTitle = "粉丝";
			titleView.setText("粉丝");
		}
		listView = (PullToRefreshListView) findViewById(R.id.lv_following);
		items = new ArrayList<BookSlot>();
		// items starts empty. actionCallback is created at construction, so it is non-null here
		// even though it is declared below.
		adapter = new FollowingAdapter(this, items, actionCallback);
		listView.setAdapter(adapter);
	}
	
	StringCallback actionCallback = new FollowingActionCallback(this);

	private void initListeners() {
		backView.setOnClickListener(new FollowingBackClickListener(this));
		
		listView.setOnItemClickListener(new FollowingItemClickListener(this));
		listView.setOnRefreshListener(new FollowingRefreshListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.following_layout);
		initData();
		initViews();
		initListeners();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Example label: with pageTitle "关注", userName "A" and uid "42", this gives
		// "关注列表:A(uid:42)". It is sent with flag 2 here and 1 in onResume.
		StatHelper.initStatistics(this, MainActivity.config, 2, pageTitle + "列表" + ":"
				+ userName + "(uid:" + uid + ")");
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatHelper.initStatistics(this, MainActivity.config,
				1, pageTitle + "列表" + ":" + userName + "(uid:"
						+ uid + ")");
	}
}
