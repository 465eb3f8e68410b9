/*
 * Shows another user's tags in a grid for the "other" type, with a horizontal recycler list and a
 * follow view laid out below. onActivityCreated looks up the views first, then reads the arguments
 * and requests the user's status through SocialApi with the shared callback, and then attaches the
 * listeners. Its package-private container, grid, gridItems, gridAdapter and atTop fields can be
 * reached by helper classes in the same package, such as the load callback and the item-click and
 * touch listeners. reload repeats the status request. There is no paging.
 */
package cn.belrotra.controller.fragment.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.belrotra.DataApplication;
import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.controller.MainActivity;
import cn.belrotra.controller.adpater.MarkListAdapter;
import cn.belrotra.controller.adpater.MineMarkAdapter;
import cn.belrotra.model.MarkItem;
import cn.belrotra.model.MarkTag;
import cn.belrotra.network.SocialApi;
import cn.belrotra.util.StatHelper;
import cn.belrotra.view.NoScrollGridview;

import java.util.ArrayList;

public class MarkFragment extends Fragment {
	private ScrollView scrollView;
	LinearLayout container;
	/**
	 * A NoScrollGridview holds the tags that are loaded into gridItems.
	 */
	NoScrollGridview tagGrid;
	private TextView followView;
	private RecyclerView recyclerView;

	private View rootView;
	protected View placeholderView;

	/**
	 * Returned by isAtTop.
	 */
	boolean atTop;

	MarkListAdapter gridAdapter;// 标签gridview
	private MineMarkAdapter recyclerAdapter;// 标签recyclerview
	ArrayList<MarkTag> gridItems;
	private ArrayList<MarkItem> recyclerItems;

	/**
	 * fragment的类型
	 */
	private String type;
	private Bundle arguments;
	private String uid;

	/**
	 * One callback handles the status response from both the first load and reload.
	 */
	StringCallback callback = new MarkLoadCallback(this);

	private void initViews() {

		scrollView = (ScrollView) rootView.findViewById(R.id.sv_mark);
		container = (LinearLayout) rootView.findViewById(R.id.ll_mark_main);

		TextView titleView = (TextView) rootView.findViewById(R.id.tv_mark_title);
		titleView.setTypeface(DataApplication.appTypeface);
		// The title uses the application's shared typeface.
		titleView.setText("Ta的标签");

		tagGrid = (NoScrollGridview) rootView.findViewById(R.id.gv_personal_mark);
		gridItems = new ArrayList<MarkTag>();
		gridAdapter = new MarkListAdapter(getActivity(), gridItems);
		tagGrid.setAdapter(gridAdapter);

		followView = (TextView) rootView.findViewById(R.id.tv_mark_follow);

		recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_mark);
		recyclerItems = new ArrayList<MarkItem>();
		LinearLayoutManager manager = new LinearLayoutManager(getActivity());
		// Horizontal orientation makes the recycler scroll sideways.
		manager.setOrientation(LinearLayoutManager.HORIZONTAL);// 设置为横向
		recyclerView.setLayoutManager(manager);// 设置LayoutManager

		recyclerAdapter = new MineMarkAdapter(getActivity(), recyclerItems);
		recyclerView.setAdapter(recyclerAdapter);
	}

	/**
	 * 读取传入参数,请求数据
	 */
	private void loadArguments() {
		try {
			arguments = getArguments();
			type = arguments.getString("type", "");
			// Only the "other" type sends a request; any other type leaves the screen with its
			// empty lists.
			if (!"".equals(type)) {
				if (type.equals("other")) {// 查看他人的标签

					// When viewing another user's tags, the recycler and follow views are hidden.
					recyclerView.setVisibility(View.GONE);
					followView.setVisibility(View.GONE);

					uid = arguments.getString("uid", "");
					new SocialApi().loadStatus(getActivity(), uid, callback);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置监听器
	 */
	private void setListeners() {
		tagGrid.setOnItemClickListener(new MarkItemClickListener(this));
		scrollView.setOnTouchListener(new MarkTouchListener(this));
	}

	public boolean isAtTop() {
		return atTop;
	}

	/**
	 * Fetches the same user's status again; unlike the paged fragments, there is no page counter
	 * to reset.
	 */
	public void reload() {
		try {
			if (!"".equals(type)) {
				if (type.equals("other")) {// 查看他人的标签
					// The uid is read from the arguments again rather than taken from the field.
					String uid = arguments.getString("uid", "");
					new SocialApi().loadStatus(getActivity(), uid, callback);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initViews has to run first here because loadArguments hides recyclerView and followView,
		// which must already be looked up.
		initViews();
		loadArguments();
		setListeners();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.mark_layout, container, false);
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pause and resume report this tab with the viewed user's uid.
		StatHelper.initStatistics(getActivity(), MainActivity.config, 4,
				"他人:标签Tab页(uid:" + uid + ")");
	}

	@Override
	public void onResume() {
		super.onResume();
		StatHelper.initStatistics(getActivity(), MainActivity.config, 3,
				"他人:标签Tab页(uid:" + uid + ")");
	}

}
