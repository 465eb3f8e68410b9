/*
 * Shows the signed-in user's shared photos in a pull-to-refresh grid, loaded a page at a time
 * through SocialApi.loadUserPage. onActivityCreated sends the first request, builds the grid and
 * adapter, and attaches the click, scroll and refresh listeners. It also registers a
 * GalleryShareReceiver for the share-success broadcast, which onDestroyView unregisters. The
 * listeners and GalleryDataCallback work on the package-level page, photos, adapter, emptyView and
 * atTop fields. The uid is read from the user preferences file each time a request or the photo
 * screen needs it.
 */
package cn.belrotra.controller.fragment.personal;

import android.content.Context;
import android.content.Intent;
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
import cn.belrotra.controller.PhotoDetailsListActivity;
import cn.belrotra.controller.adpater.GalleryAdapter;
import cn.belrotra.model.PhotoItem;
import cn.belrotra.network.SocialApi;
import cn.belrotra.util.StatHelper;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.ArrayList;

/**
 * 我的照片平铺页卡
 *
 */
public class GalleryFragment extends Fragment {

	/**
	 * fragment布局
	 */
	private View rootView;

	/**
	 * 根布局
	 */
	LinearLayout mainLayout;

	/**
	 * 照片平铺
	 */
	PullToRefreshGridView gridView;

	/**
	 * 照片数据
	 */
	ArrayList<PhotoItem> photos;

	/**
	 * 照片适配器
	 */
	GalleryAdapter adapter;

	/**
	 * 加载类
	 */
	SocialApi loader;

	/**
	 * 当前页
	 */
	public int page;

	/**
	 * 空列表占位图
	 */
	protected View emptyView;

	/**
	 * 列表是否在顶部
	 */
	protected boolean atTop;

	/**
	 * 数据类型，personal为个人
	 */
	private String type;

	/**
	 * 自己uid
	 */
	private String uid;

	/**
	 * 分享照片，更新列表广播接收者
	 */
	private GalleryShareReceiver shareReceiver;

	/**
	 * 加载数据回调
	 */
	StringCallback callback = new GalleryDataCallback(this);

	/**
	 * 加载数据
	 */
	private void loadData() {
		try {
			page = 0;
			// A missing type argument reads as empty, so the request is sent only for personal;
			// otherwise loader stays null. With no arguments set, getArguments returns null and
			// the catch below prints the exception.
			type = getArguments().getString("type", "");
			if (!"".equals(type) && type.equals("personal")) {
				// The uid field is kept for the statistics labels; when the type is not personal
				// it stays null and the labels read uid:null.
				uid = getActivity().getSharedPreferences("user",
						Context.MODE_PRIVATE).getString("uid", "");
				loader = new SocialApi();
				loader.loadUserPage(getActivity(), uid, page, callback);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		mainLayout = (LinearLayout) rootView.findViewById(R.id.ll_gallery_main);
		emptyView = null;
		gridView = (PullToRefreshGridView) rootView.findViewById(R.id.gv_personal_gallery);
		photos = new ArrayList<PhotoItem>();
		adapter = new GalleryAdapter(getActivity(), photos);
		gridView.setAdapter(adapter);
	}

	/**
	 * 绑定监听器
	 */
	private void bindListeners() {
		gridView.setOnItemClickListener(new GalleryItemClickListener(this));
		gridView.setOnScrollListener(new GalleryScrollListener(this));
		gridView.setOnRefreshListener(new GalleryRefreshListener(this));
	}

	/**
	 * 开启照片列表页
	 *
	 * @param position 照片位置
	 */
	protected void openPhotoList(int position) {
		String uid = getActivity().getSharedPreferences("user",
				Context.MODE_PRIVATE).getString("uid", "");
		Intent i = new Intent(getActivity(), PhotoDetailsListActivity.class);
		// The tapped grid position indexes straight into this list, with no header offset, and
		// page is the last page index requested, counted from 0.
		i.putExtra("list", photos);
		i.putExtra("isDelete", true);
		i.putExtra("position", position);
		i.putExtra("page", page);
		i.putExtra("uid", uid);
		startActivity(i);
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
			// Reuses the loader from loadData; if none was made because the type was not personal,
			// the call throws and is only printed.
			page = 0;
			String uid = getActivity().getSharedPreferences("user",
					Context.MODE_PRIVATE).getString("uid", "");
			loader.loadUserPage(getActivity(), uid, page, callback);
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
		// A new receiver is made on each onActivityCreated and matched by the unregister in
		// onDestroyView, so each registration is undone once.
		shareReceiver = new GalleryShareReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("cn.belrotra.action.share.success");
		getActivity().registerReceiver(shareReceiver, filter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.gallery_layout, container, false);
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		getActivity().unregisterReceiver(shareReceiver);
	}


    @Override
    public void onPause() {
        super.onPause();
        // Pause reports code 4 and resume code 3, labelled with the uid read in loadData.
        StatHelper.initStatistics(getActivity(), MainActivity.config, 4, "我的:照片平铺页(uid:"+uid+")");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatHelper.initStatistics(getActivity(), MainActivity.config,3, "我的:照片平铺页(uid:"+uid+")");
    }
}
