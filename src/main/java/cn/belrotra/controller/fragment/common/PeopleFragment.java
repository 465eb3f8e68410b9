/*
 * Shows a pull-to-refresh list of people for a tag or a place, loaded through ForumApi.
 * onActivityCreated sends the first page request before it looks up the list and builds the
 * adapter. Two callbacks are created with the fragment: one receives page responses, and the other
 * is handed to the adapter. Helper listener and callback classes in the package read the
 * package-private type, arguments, page, peopleApi, items, adapter and listView fields directly.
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
import cn.belrotra.controller.adpater.FollowingAdapter;
import cn.belrotra.model.BookSlot;
import cn.belrotra.network.ForumApi;
import cn.belrotra.util.StatHelper;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class PeopleFragment extends Fragment {
	LinearLayout container;
	PullToRefreshListView listView;
	private View rootView;
	protected View placeholderView;

	/**
	 * 传入类型
	 */
	String type;
	/**
	 * 加载数据使用
	 */
	Bundle arguments;
	/**
	 * Zero-based page number; it is set to 0 before the first request.
	 */
	int page;
	/**
	 * Created in loadArguments and kept in a field, so the same API object can be used after the
	 * first load.
	 */
	ForumApi peopleApi;
	ArrayList<BookSlot> items;

	private String tid;


	FollowingAdapter adapter;

	StringCallback callback = new PeopleLoadCallback(this);
	/**
	 * Given to FollowingAdapter in initViews, so actions started from list rows report through
	 * this callback.
	 */
	StringCallback followCallback = new PeopleFollowCallback(this);

	private void loadArguments() {
		try {
			page = 0;
			arguments = getArguments();
			type = arguments.getString("type", "");
			peopleApi = new ForumApi();
			// An empty type or "tags" loads by tid through loadNotifyPage, and "places" uses
			// loadCommentPage. Any other type sends nothing.
			if ("".equals(type) || type.equals("tags")) {
				tid = arguments.getString("tid", "");

				peopleApi.loadNotifyPage(getActivity(), tid, page, callback);
			} else if (type.equals("places")) {// 地点页
				tid = arguments.getString("tid", "");
				peopleApi.loadCommentPage(getActivity(), tid, page, callback);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 初始化界面,设置数据源
	 */
	private void initViews() {
		container = (LinearLayout) rootView.findViewById(R.id.ll_people_main);
		
		listView = (PullToRefreshListView) rootView.findViewById(R.id.lv_people);
		items = new ArrayList<BookSlot>();
		adapter = new FollowingAdapter(getActivity(), items, followCallback);
		listView.setAdapter(adapter);
	}

	/**
	 * 设置监听
	 */
	private void setListeners() {
		listView.setOnItemClickListener(new PeopleItemClickListener(this));

		listView.setOnRefreshListener(new PeopleRefreshListener(this));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// loadArguments runs before initViews, so the first request goes out before items and
		// adapter exist.
		loadArguments();
		initViews();
		setListeners();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.people_layout, container, false);
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Both lifecycle hooks report this list with its tid.
		StatHelper.initStatistics(getActivity(), MainActivity.config, 4,
				"普通标签:分享的人列表页(tid:" + tid + ")");
	}

	@Override
	public void onResume() {
		super.onResume();
		StatHelper.initStatistics(getActivity(), MainActivity.config, 3,
				"普通标签:分享的人列表页(tid:" + tid + ")");
	}

	public static boolean loaded;

}
