/*
 * Shows a pull-to-refresh grid of photos whose source depends on the "type" argument. Each type
 * maps to one API call that takes an id, a page number and the shared GalleryDataCallback. Helper
 * listener and callback classes in the package read and write the grid, container, emptyView,
 * items, adapter, page and atTop fields directly. onActivityCreated sends the first request before
 * it looks up the views. Tapping a photo passes the whole loaded list to a detail screen.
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
import cn.belrotra.controller.MainActivity;
import cn.belrotra.controller.PhotoDetailsListActivity;
import cn.belrotra.controller.adpater.GalleryAdapter;
import cn.belrotra.model.PhotoItem;
import cn.belrotra.network.ForumApi;
import cn.belrotra.network.SocialApi;
import cn.belrotra.network.TopicApi;
import cn.belrotra.util.StatHelper;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.ArrayList;

import org.json.JSONException;

public class GalleryFragment extends Fragment {
	PullToRefreshGridView gridView;

	private View rootView;
	LinearLayout container;
	protected View emptyView;

	/**
	 * 传入类型
	 */
	private String type;
	private Bundle arguments;
	/**
	 * Exposed through isAtTop for whatever listener keeps it up to date.
	 */
	protected boolean atTop;

	GalleryAdapter adapter;
	ArrayList<PhotoItem> items;

	private String tid;
	/**
	 * Zero-based page number used in every request; the data callback steps it back when a request
	 * fails.
	 */
	int page;
	private String uid;

	/**
	 * One callback handles the responses for every type and page.
	 */
	StringCallback callback = new GalleryDataCallback(this);

	private void loadArguments() {
		try {
			// Page 0 makes the first response replace the items and control the empty view.
			page = 0;

			arguments = getArguments();
			type = arguments.getString("type", "");
			loadData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initViews() {
		container = (LinearLayout) rootView.findViewById(R.id.ll_gallery_main);
		gridView = (PullToRefreshGridView) rootView.findViewById(R.id.gv_personal_gallery);
		items = new ArrayList<PhotoItem>();
		adapter = new GalleryAdapter(getActivity(), items);
		gridView.setAdapter(adapter);
	}

	private void setListeners() {
		gridView.setOnItemClickListener(new GalleryItemClickListener(this));// 照片点击事件
		gridView.setOnScrollListener(new GalleryScrollListener(this));

		gridView.setOnRefreshListener(new GalleryRefreshListener(this));
	}

	final void loadData() throws JSONException {
		// An empty type is treated the same as "official" and "tags". Each branch calls a
		// different API with the current page. A type that matches no branch sends no request.
		if ("".equals(type) || type.equals("official") || type.equals("tags")) {
			tid = arguments.getString("tid", "");
			new ForumApi().loadReplyPage(getActivity(), tid, page, callback);
		} else if (type.equals("tag")) {
			tid = arguments.getString("tid", "");
			new TopicApi().loadTopicPage(getActivity(), tid, page, callback);
		} else if (type.equals("places") ) {
			tid = arguments.getString("tid", "");
			new ForumApi().loadThreadPage(getActivity(), tid, page, callback);
		} else if (type.equals("other")) {
			// Only the "other" type reads the uid argument into the field, and that value is later
			// used in the statistics label.
			uid = arguments.getString("uid", "");
			new SocialApi().loadFavoritesPage(getActivity(), uid, page, callback);
		}
	}

	/**
	 * 打开图片详细页
	 * 
	 * @param position
	 */
	protected void openItem(int position) {
		// The uid is read again from the arguments here, so it is "" for types that never stored
		// one.
		String uid = arguments.getString("uid", "");

		Intent intent = new Intent(getActivity(), PhotoDetailsListActivity.class);
		// The full loaded list goes along with the tapped position and the current page number.
		intent.putExtra("list", items);
		intent.putExtra("isDelete", false);
		intent.putExtra("position", position);
		intent.putExtra("page", page);
		intent.putExtra("uid", uid);
		startActivity(intent);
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

		// The request is sent before initViews assigns the grid, items and adapter.
		loadArguments();
		initViews();
		setListeners();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.gallery_layout, container, false);
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		// The "other" type is labelled with its uid; every other type is labelled with the type
		// name followed by its tid.
		if (type.equals("other")) {
			StatHelper.initStatistics(getActivity(), MainActivity.config, 4,
					"他人:照片平铺页(uid:" + uid + ")");
		} else {
			StatHelper.initStatistics(getActivity(), MainActivity.config, 4,
					type + "照片平铺页(tid:" + tid + ")");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (type.equals("other")) {
			StatHelper.initStatistics(getActivity(), MainActivity.config, 3,
					"他人:照片平铺页(uid:" + uid + ")");
		} else {
			StatHelper.initStatistics(getActivity(), MainActivity.config, 3,
					type + "照片平铺页(tid:" + tid + ")");
		}
	}
}
