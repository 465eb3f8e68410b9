/*
 * Shows the user's collected items in a pull-to-refresh list, loaded a page at a time through
 * SocialApi.loadPage. After onCreateView inflates the layout, onActivityCreated sends the first
 * request, builds the list and adapter, and attaches this package's click, refresh and scroll
 * listeners. Those listeners and CollectionDataCallback share the package-level fields here. page
 * is moved by pull-ups and reloads, items and adapter are rewritten by the callback, and atTop is
 * written by the scroll listener and read through isAtTop. onResume and onPause report the page to
 * StatHelper.
 */
package cn.belrotra.controller.fragment.personal;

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
import cn.belrotra.network.SocialApi;
import cn.belrotra.util.StatHelper;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 我的收藏页卡
 *
 */
public class CollectionFragment extends Fragment {

	/**
	 * fragment布局
	 */
	private View rootView;

	/**
	 * 根布局
	 */
	LinearLayout mainLayout;

	/**
	 * 活动列表
	 */
	PullToRefreshListView listView;

	/**
	 * 列表数据
	 */
	ArrayList<GoodsItem> items;

	/**
	 * 列表适配器
	 */
	CollectionAdapter adapter;

	/**
	 * 加载类
	 */
	SocialApi loader;

	/**
	 * 当前页
	 */
	public int page;

	/**
	 * 列表是否在顶部
	 */
	boolean atTop;

	/**
	 * 空列表占位图
	 */
	protected View emptyView;


	/**
	 * 加载数据回调
	 */
	StringCallback callback = new CollectionDataCallback(this);

	/**
	 * 加载数据
	 */
	private void loadData() {
		// Always starts from page 0 and creates the loader that reload and the refresh listener
		// reuse; an exception while starting the request is only printed.
		try {
			page = 0;
			loader = new SocialApi();
			loader.loadPage(getActivity(), page, callback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		mainLayout = (LinearLayout) rootView.findViewById(R.id.ll_collection_main);
		// Cleared for each new view tree, so the callback inflates a fresh placeholder rather than
		// reusing one from an older layout.
		emptyView = null;
		listView = (PullToRefreshListView) rootView.findViewById(R.id.lv_collection);
		items = new ArrayList<GoodsItem>();
		// The adapter starts on the empty list; the callback later passes it the current list
		// through updateItems, since page 0 swaps in a new list object.
		adapter = new CollectionAdapter(getActivity(), items);
		listView.setAdapter(adapter);
	}

	/**
	 * 绑定监听器
	 */
	private void bindListeners() {
		listView.setOnItemClickListener(new CollectionItemClickListener(this));
		listView.setOnRefreshListener(new CollectionRefreshListener(this));
		listView.setOnScrollListener(new CollectionScrollListener(this));
	}

	/**
	 * 打开活动详情
	 *
	 * @param position 列表位置
	 */
	protected void openItemDetail(int position) {
		// The label picks the screen: article, then the diy, game and experiment group, then any
		// other label; every branch passes the item's getTitle value as the nid extra.
		String type = items.get(position).getLabel();
		if (type.equals("article")) {
			Intent i = new Intent(getActivity(), ArticleDetailsActivity.class);
			i.putExtra("nid", items.get(position).getTitle());
			startActivity(i);
		} else if (type.equals("diy") || type.equals("game") || type.equals("experiment")) {
			Intent i = new Intent(getActivity(), PlayMethodDetailsActivity.class);
			i.putExtra("nid", items.get(position).getTitle());
			startActivity(i);
		} else {
			Intent i = new Intent(getActivity(), RecreationDetailsActivity.class);
			i.putExtra("nid", items.get(position).getTitle());
			startActivity(i);
		}
	}

	/**
	 * 列表是否在顶部
	 */
	public boolean isAtTop() {
		return atTop;
	}

	/**
	 * 重新刷新
	 */
	public void reload() {
		// Reuses the loader made in loadData, so this needs loadData to have run; with page back
		// at 0 the callback replaces items instead of appending.
		try {
			page = 0;
			loader.loadPage(getActivity(), page, callback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// loadData only sends the request; the callback reads listView, items, adapter and
		// mainLayout, which initViews assigns.
		loadData();
		initViews();
		bindListeners();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.collection_layout, container, false);
		return rootView;
	}


    @Override
    public void onPause() {
        super.onPause();
        // Pause reports code 4 and resume code 3, both with the same page label.
        StatHelper.initStatistics(getActivity(), MainActivity.config,4,"我的:收藏的活动页");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatHelper.initStatistics(getActivity(), MainActivity.config, 3, "我的:收藏的活动页");
    }
}
