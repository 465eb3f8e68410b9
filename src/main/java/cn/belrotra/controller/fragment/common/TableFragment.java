/*
 * Shows a pull-to-refresh list of articles for the "tag" type, loaded by tid through TopicApi, or
 * for the "other" type, loaded by uid through SocialApi. onActivityCreated sends the first request
 * for page 0 before it looks up the list and attaches the scroll and refresh listeners. Helper
 * classes in the package read and change the package-private listView, container, adapter, atTop
 * and items fields and the public page field. reload resets the page to 0 and requests it again
 * through the shared TableLoadCallback.
 */
package cn.belrotra.controller.fragment.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.controller.MainActivity;
import cn.belrotra.controller.adpater.FeedAdapter;
import cn.belrotra.model.node.Article;
import cn.belrotra.network.SocialApi;
import cn.belrotra.network.TopicApi;
import cn.belrotra.util.StatHelper;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

import org.json.JSONException;

public class TableFragment extends Fragment {
	PullToRefreshListView listView;
	LinearLayout container;

	private View rootView;

	/**
	 * 传入类型
	 */
	private String type;
	private Bundle arguments;
	protected View emptyView;
	/**
	 * Zero-based page number passed to every request.
	 */
	public int page;

	private String tid;

	FeedAdapter adapter;
	/**
	 * Returned by isAtTop.
	 */
	boolean atTop;
	ArrayList<Article> items;
	/**
	 * The same callback receives every page response from the first load, reload and
	 * pull-to-refresh.
	 */
	StringCallback callback = new TableLoadCallback(this);

	private String uid;

	/**
	 * 加载数据
	 */
	private void loadArguments() {
		try {
			// Starting at 0 makes the first request ask for the first page.
			page = 0;

			arguments = getArguments();
			type = arguments.getString("type", "");
			loadData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initViews() {
		container = (LinearLayout) rootView.findViewById(R.id.ll_table_main);
		
		listView = (PullToRefreshListView) rootView.findViewById(R.id.lv_table);
		items = new ArrayList<Article>();
		adapter = new FeedAdapter(getActivity(), items, 1);
		listView.setAdapter(adapter);
	}

	private void setListeners() {
		listView.setOnScrollListener(new TableScrollListener(this));

		listView.setOnRefreshListener(new TableRefreshListener(this));
	}

	/**
	 * 加载数据
	 * 
	 * @throws JSONException
	 */
	final void loadData() throws JSONException {
		// Only "tag" and "other" send a request; an empty or unknown type leaves the list empty.
		if (!"".equals(type)) {
			if (type.equals("tag")) {
				tid = arguments.getString("tid", "");
				new TopicApi().loadTopicReplyPage(getActivity(), tid, page, callback);
			}else if (type.equals("other")) {
				// Only this branch sets uid, and the "other" statistics label uses that value.
				uid = arguments.getString("uid", "");
				new SocialApi().loadUidsPage(getActivity(), uid, page, callback);
			}
		}
	}

	public boolean isAtTop() {
		return atTop;
	}

	public void reload() {
		try {
			page = 0;
			loadData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The request is sent before initViews assigns listView, items and adapter.
		loadArguments();
		initViews();
		setListeners();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.table_layout, container, false);
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		// The "other" type is labelled with its uid; every other type gets the sticker label with
		// its tid.
		if (type.equals("other")) {
			StatHelper.initStatistics(getActivity(), MainActivity.config, 4,
					"他人:照片列表Tab页(uid:" + uid + ")");
		}else{
		StatHelper.initStatistics(getActivity(), MainActivity.config, 4,
				"贴纸:照片列表Tab页(tid:" + tid + ")");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Matches onPause and differs only in the numeric argument passed to StatHelper.
		if (type.equals("other")) {
			StatHelper.initStatistics(getActivity(), MainActivity.config, 3,
					"他人:照片列表Tab页(uid:" + uid + ")");
		}else{
		StatHelper.initStatistics(getActivity(), MainActivity.config, 3,
				"贴纸:照片列表Tab页(tid:" + tid + ")");
			}
	}
}
