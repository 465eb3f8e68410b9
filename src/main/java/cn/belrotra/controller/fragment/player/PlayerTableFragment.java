/*
 * Shows a paged, pull-to-refresh list of articles for one user, with helper listeners and
 * PlayerTableDataCallback working on its package-visible fields. onActivityCreated resolves the
 * uid and starts the first load, then builds the list, adapter and listeners. Pull-up increments
 * page and calls loadData, while refresh resets to page zero. The callback reads page to choose
 * between replacing and appending items and writes results back into items, adapter and emptyView.
 * A broadcast receiver is registered on attach and unregistered on detach, and statistics are
 * reported on resume and pause.
 */
package cn.belrotra.controller.fragment.player;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.belrotra.R;
import cn.belrotra.controller.MainActivity;
import cn.belrotra.controller.adpater.FeedAdapter;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.node.Article;
import cn.belrotra.network.SocialApi;
import cn.belrotra.util.StatHelper;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class PlayerTableFragment extends Fragment {

	private View rootView;
	LinearLayout mainLayout;
	/**
	 * Written by PlayerScrollListener on each scroll and read through isAtTop.
	 */
	boolean atTop;

	PullToRefreshListView listView;
	protected View emptyView;
	/**
	 * One callback is created with the fragment and shared by the first load, paging and refresh,
	 * so it exists before any request.
	 */
	StringCallback callback = new PlayerTableDataCallback(this);

	FeedAdapter adapter;
	private SocialApi requester;
	private String uid;
	/**
	 * Zero-based page index; zero makes the callback replace items and possibly show the empty
	 * view, higher values append.
	 */
	protected int page;
	/**
	 * Fixed once in initData and sent with every page, so all pages are requested against the same
	 * moment.
	 */
	private long timestamp;
	private ShareSuccessReceiver shareReceiver;

	ArrayList<Article> items;

	private void initData() {
		page = 0;
		// Milliseconds are turned into whole seconds by integer division: 12,345 ms becomes 12.
		timestamp = System.currentTimeMillis() / 1000;
		uid = getArguments().getString("uid", "");
		// An empty or absent "uid" argument falls back to the uid stored in the private "user"
		// preferences.
		if (uid.equals("")) {
			uid = getActivity().getSharedPreferences("user", Activity.MODE_PRIVATE).getString("uid", "");
		}
		requester = new SocialApi();
		// The request starts before initViews runs, so the list, adapter and items must be set up
		// before a response reaches the callback.
		loadData();
	}

	final void loadData() {
		try {
			// Exceptions thrown by the request are printed and swallowed, leaving page unchanged.
			requester.loadUpdatesSince(getActivity(), uid, page, timestamp, callback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initViews() {
		mainLayout = (LinearLayout) rootView.findViewById(R.id.ll_table_main);
		emptyView = null;
		listView = (PullToRefreshListView) rootView.findViewById(R.id.lv_table);
		items = new ArrayList<Article>();
		// The adapter starts with the same list object held in items.
		adapter = new FeedAdapter(getActivity(), items, 1);
		listView.setAdapter(adapter);
	}

	private void initListeners() {
		listView.setOnScrollListener(new PlayerScrollListener(this));
		listView.setOnRefreshListener(new PlayerPullRefreshListener(this));
	}

	public boolean isAtTop() {
		return atTop;
	}

	/**
	 * Resets to page zero and requests the first page with loadUsersPage for the uid stored in
	 * preferences, so the callback replaces the items.
	 */
	public void refresh() {
		try {
			page = 0;
			String uid = getActivity().getSharedPreferences("user", Activity.MODE_PRIVATE).getString("uid", "");
			requester.loadUsersPage(getActivity(), uid, page, callback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Data is initialised first so uid and requester exist before the views and listeners that
		// depend on them.
		initData();
		initViews();
		initListeners();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The receiver is registered on the activity here and unregistered in onDetach.
		shareReceiver = new ShareSuccessReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("cn.belrotra.action.share.success");
		activity.registerReceiver(shareReceiver, filter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.table_layout, container, false);
		return rootView;
	}

	@Override
	public void onDetach() {
		// Unregistration runs before super.onDetach while getActivity still returns the activity
		// the receiver was registered on.
		getActivity().unregisterReceiver(shareReceiver);
		super.onDetach();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Reports a statistics event labelled with the uid on each pause; onResume sends the same
		// label with a different code.
		StatHelper.initStatistics(getActivity(), MainActivity.config, 4, "大玩家我的:列表Tab页(uid:" + uid + ")");
	}

	@Override
	public void onResume() {
		super.onResume();
		StatHelper.initStatistics(getActivity(), MainActivity.config, 3, "大玩家我的:列表Tab页(uid:" + uid + ")");
	}
}
