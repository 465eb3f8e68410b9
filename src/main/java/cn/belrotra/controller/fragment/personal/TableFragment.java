/*
 * Shows the user's own feed entries in a pull-to-refresh list, loaded a page at a time through
 * SocialApi.loadUsersPage and answered by TableDataCallback. onActivityCreated sends the first
 * request only for the personal type, then builds the list with a FeedAdapter and attaches the
 * scroll and pull listeners. No item click listener is set here. A TableShareReceiver for the
 * share-success broadcast lives from onAttach to onDetach, so it spans the fragment's attachment
 * rather than one view tree. page, items, adapter, emptyView and atTop are package-level state
 * shared with those helpers.
 */
package cn.belrotra.controller.fragment.personal;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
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
import cn.belrotra.util.StatHelper;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 我的列表页卡
 *
 */
public class TableFragment extends Fragment {

	/**
	 * fragment布局
	 */
	private View rootView;

	/**
	 * 根布局
	 */
	LinearLayout mainLayout;

	/**
	 * 列表
	 */
	PullToRefreshListView listView;

	/**
	 * 列表数据
	 */
	ArrayList<Article> items;

	/**
	 * 列表适配器
	 */
	FeedAdapter adapter;

	/**
	 * 加载类
	 */
	SocialApi loader;

	/**
	 * 当前页
	 */
	public int page;

	/**
	 * 用户id
	 */
	String uid;

	/**
	 * 空列表占位图
	 */
	protected View emptyView;

	/**
	 * 列表是否在顶部
	 */
	boolean atTop;

	/**
	 * 数据类型，personal为个人
	 */
	private String type;

	/**
	 * 分享成功，更新列表广播接收者
	 */
	private TableShareReceiver shareReceiver;

	/**
	 * 加载数据回调
	 */
	StringCallback callback = new TableDataCallback(this);

	/**
	 * 加载数据
	 */
	private void loadData() {
		try {
			page = 0;
			// Only the personal type loads; otherwise loader and uid stay null, and the statistics
			// labels read uid:null. Without arguments getArguments returns null and the catch
			// below prints the exception.
			type = getArguments().getString("type", "");
			if (!"".equals(type) && type.equals("personal")) {
				uid = getActivity().getSharedPreferences("user",
						Context.MODE_PRIVATE).getString("uid", "");
				loader = new SocialApi();
				// loadData runs before initViews, so the callback for this request relies on the
				// list and adapter that initViews assigns.
				loader.loadUsersPage(getActivity(), uid, page, callback);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		mainLayout = (LinearLayout) rootView.findViewById(R.id.ll_table_main);
		emptyView = null;
		listView = (PullToRefreshListView) rootView.findViewById(R.id.lv_table);
		items = new ArrayList<Article>();
		adapter = new FeedAdapter(getActivity(), items, 1);
		listView.setAdapter(adapter);
	}

	/**
	 * 绑定监听器
	 */
	private void bindListeners() {
		listView.setOnScrollListener(new TableScrollListener(this));
		listView.setOnRefreshListener(new TablePullRefreshListener(this));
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
		try {
			// Resets to page 0 and rereads the uid but reuses the loader from loadData; if none
			// was made, the call throws and the catch only prints it.
			page = 0;
			String uid = getActivity().getSharedPreferences("user",
					Context.MODE_PRIVATE).getString("uid", "");
			loader.loadUsersPage(getActivity(), uid, page, callback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loadData();
		initViews();
		bindListeners();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.table_layout, container, false);
		return rootView;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Each registration here is undone in onDetach. Unregistering a receiver that is not
		// registered throws, so keep the two paired.
		shareReceiver = new TableShareReceiver(this);
		// A fresh receiver is made on each attach, so a re-attached fragment registers a new one
		// after the old one was removed in onDetach.
		IntentFilter filter = new IntentFilter();
		filter.addAction("cn.belrotra.action.share.success");
		activity.registerReceiver(shareReceiver, filter);
	}

	@Override
	public void onDetach() {
		getActivity().unregisterReceiver(shareReceiver);
		super.onDetach();
	}


    @Override
    public void onPause() {
        super.onPause();
        // Pause reports code 4 and resume code 3, labelled with the uid read in loadData.
        StatHelper.initStatistics(getActivity(), MainActivity.config,4,"我的:列表Tab页(uid:"+uid+")");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatHelper.initStatistics(getActivity(),MainActivity.config,3,"我的:列表Tab页(uid:"+uid+")");
    }
}
