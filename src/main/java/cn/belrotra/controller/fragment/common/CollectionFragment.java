/*
 * Shows a pull-to-refresh list of favourite items for the "official" type, loads pages through
 * ForumApi, and routes taps to a details screen chosen by each item's label. Package-level helper
 * classes read and write its package-private fields directly: the data callback changes listView,
 * container, emptyView, items and page; the refresh listener moves page; the scroll listener sets
 * atTop. onActivityCreated sends the first request and then looks up the views and attaches the
 * listeners. The page field counts from 0 and rises on each pull-up.
 */
package cn.belrotra.controller.fragment.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.controller.ArticleDetailsActivity;
import cn.belrotra.controller.MainActivity;
import cn.belrotra.controller.PlayMethodDetailsActivity;
import cn.belrotra.controller.RecreationDetailsActivity;
import cn.belrotra.controller.adpater.CollectionAdapter;
import cn.belrotra.model.GoodsItem;
import cn.belrotra.network.ForumApi;
import cn.belrotra.util.StatHelper;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

import org.json.JSONException;

public class CollectionFragment extends Fragment {
	PullToRefreshListView listView;
	LinearLayout container;

	private View rootView;
	protected View emptyView;

	/**
	 * Written by CollectionScrollListener while scrolling and exposed through isAtTop.
	 */
	boolean atTop;

	/**
	 * 传入类型
	 */
	private String type;
	private Bundle arguments;
	public int page;

	private String tid;

	CollectionAdapter adapter;
	ArrayList<GoodsItem> items;
	/**
	 * A single shared callback receives every page response, whether it comes from the first load,
	 * reload or pull-up.
	 */
	StringCallback callback = new CollectionDataCallback(this);

	private void loadArguments() {
		try {
			// Starting at page 0 makes the first response replace the items and decide whether the
			// empty view is shown.
			page = 0;

			arguments = getArguments();
			type = arguments.getString("type", "");
			loadData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initViews() {
		container = (LinearLayout) rootView.findViewById(R.id.ll_collection_main);

		listView = (PullToRefreshListView) rootView.findViewById(R.id.lv_collection);
		items = new ArrayList<GoodsItem>();
		adapter = new CollectionAdapter(getActivity(), items);
		listView.setAdapter(adapter);
	}

	private void setListeners() {
		listView.setOnItemClickListener(new CollectionItemClickListener(this));

		listView.setOnRefreshListener(new CollectionRefreshListener(this));
		listView.setOnScrollListener(new CollectionScrollListener(this));
	}

	/**
	 * 加载数据
	 * 
	 * @throws JSONException
	 */
	final void loadData() throws JSONException {
		// Only the "official" type sends a request; for any other type the list stays empty and no
		// callback arrives.
		if (!"".equals(type) && type.equals("official")) {
			tid = arguments.getString("tid", "");

			new ForumApi().loadFavoritePage(getActivity(), tid, page, callback);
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

	/**
	 * 点击列表跳转到对应的页面
	 * @param position
	 */
	protected void openItem(int position) {
		// The label picks the screen: "article" opens article details; "diy", "game" and
		// "experiment" open play-method details; any other label opens recreation details.
		String type = items.get(position).getLabel();
		if (type.equals("article")) {
			Intent intent = new Intent(getActivity(), ArticleDetailsActivity.class);
			// Each target screen gets the item's title under the "nid" extra.
			intent.putExtra("nid", items.get(position).getTitle());
			startActivity(intent);
		} else if (type.equals("diy") || type.equals("game") || type.equals("experiment")) {
			Intent intent = new Intent(getActivity(), PlayMethodDetailsActivity.class);
			intent.putExtra("nid", items.get(position).getTitle());
			startActivity(intent);
		} else {
			Intent intent = new Intent(getActivity(), RecreationDetailsActivity.class);
			intent.putExtra("nid", items.get(position).getTitle());
			startActivity(intent);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// loadArguments runs before initViews, so the request is sent before listView, items and
		// adapter are assigned.
		loadArguments();
		initViews();
		setListeners();
	}

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.collection_layout, container, false);
		return rootView;
	}
	

	@Override
	public void onPause() {
		super.onPause();
		// onPause and onResume both report this page with its tid to StatHelper and differ only in
		// the numeric argument.
		StatHelper.initStatistics(getActivity(), MainActivity.config, 4,
				"官方标签:相关活动页(tid:" + tid + ")");
	}

	@Override
	public void onResume() {
		super.onResume();
		StatHelper.initStatistics(getActivity(), MainActivity.config, 3,
				"官方标签:相关活动页(tid:" + tid + ")");
	}
}
