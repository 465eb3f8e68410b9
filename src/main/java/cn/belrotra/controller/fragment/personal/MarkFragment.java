/*
 * Shows the user's tag page inside a scroll view: a grid of the user's own tags and a horizontal
 * strip of followed tags with a title above it. onActivityCreated builds the views first and then
 * sends two SocialApi requests for the uid stored in the user preferences file. loadFans is
 * answered by countCallback and loadUser by followCallback, after which the listeners are bound.
 * MarkDataCallback replaces followItems and toggles followRecycler and followText, which is why
 * those fields are package-level. atTop starts false and is read through isAtTop.
 */
package cn.belrotra.controller.fragment.personal;

import android.content.Context;
import android.content.SharedPreferences;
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

import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.controller.MainActivity;
import cn.belrotra.controller.adpater.MarkListAdapter;
import cn.belrotra.controller.adpater.MineMarkAdapter;
import cn.belrotra.model.MarkItem;
import cn.belrotra.model.MarkTag;
import cn.belrotra.network.SocialApi;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;
import cn.belrotra.view.NoScrollGridview;

import java.util.ArrayList;

/**
 * 我的标签页卡
 *
 */
public class MarkFragment extends Fragment {

	/**
	 * fragment布局
	 */
	private View rootView;

	/**
	 * 根布局
	 */
	LinearLayout mainLayout;

	/**
	 * 列表头布局
	 */
	protected View headerView;

	/**
	 * 标签平铺
	 */
	NoScrollGridview tagGrid;

	/**
	 * 关注标签列表
	 */
	RecyclerView followRecycler;

	/**
	 * 关注标签列表数据
	 */
	ArrayList<MarkItem> followItems;

	/**
	 * 关注标签列表适配器
	 */
	MineMarkAdapter followAdapter;

	/**
	 * 我的标签数据
	 */
	ArrayList<MarkTag> tags;

	/**
	 * 我的标签适配器
	 */
	MarkListAdapter tagAdapter;

	/**
	 * 加载类
	 */
	private SocialApi loader;

	/**
	 * 用户id
	 */
	private String uid;

	/**
	 * 关注标签标题tv
	 */
	TextView followText;

	/**
	 * 滑动布局
	 */
	private ScrollView scrollView;

	/**
	 * 是否在顶部
	 */
	boolean atTop;

	/**
	 * 加载关注标签数据回调
	 */
	StringCallback followCallback = new MarkDataCallback(this);

	/**
	 * 加载标签数据回调
	 */
	StringCallback countCallback = new MarkDataCallback2(this);

	/**
	 * 初始化控件
	 */
	private void initViews() {
		scrollView = (ScrollView) rootView.findViewById(R.id.sv_mark);
		ViewUtils.adjustLayout(scrollView);
		mainLayout = (LinearLayout) rootView.findViewById(R.id.ll_mark_main);
		headerView = null;
		TextView title = (TextView) rootView.findViewById(R.id.tv_mark_title);
		title.setText("我的标签");
		tagGrid = (NoScrollGridview) rootView.findViewById(R.id.gv_personal_mark);
		tags = new ArrayList<MarkTag>();
		tagAdapter = new MarkListAdapter(getActivity(), tags);
		tagGrid.setAdapter(tagAdapter);
		followText = (TextView) rootView.findViewById(R.id.tv_mark_follow);
		followRecycler = (RecyclerView) rootView.findViewById(R.id.rv_mark);
		followItems = new ArrayList<MarkItem>();
		// A horizontal LinearLayoutManager lays the followed tags out in one sideways-scrolling
		// row.
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		followRecycler.setLayoutManager(layoutManager);
		followAdapter = new MineMarkAdapter(getActivity(), followItems);
		followRecycler.setAdapter(followAdapter);
	}

	/**
	 * 加载数据
	 */
	private void loadData() {
		try {
			// The strip starts visible on each load; MarkDataCallback hides it again if the reply
			// holds no tags.
			followRecycler.setVisibility(View.VISIBLE);
			// 从缓存中读取自己的id
			SharedPreferences user = getActivity().getSharedPreferences("user",
					Context.MODE_PRIVATE);
			// A missing uid comes back as an empty string and is still sent with both requests.
			uid = user.getString("uid", "");
			// The loader is created only here and reused by reload, so reload needs loadData to
			// have run.
			loader = new SocialApi();
			// countCallback takes the loadFans reply, and followCallback, a MarkDataCallback,
			// takes the loadUser reply and parses it as the followed-tag list.
			loader.loadFans(getActivity(), uid, countCallback);
			loader.loadUser(getActivity(), uid, followCallback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 绑定监听器
	 */
	private void bindListeners() {
		tagGrid.setOnItemClickListener(new MarkItemClickListener(this));
		followAdapter.setItemClickListener(new OfficialMarkItemClickListener(this));
		scrollView.setOnTouchListener(new MarkScrollTouchListener(this));
	}

	/**
	 * 是否在顶部
	 */
	public boolean isAtTop() {
		return atTop;
	}

	/**
	 * 重新刷新
	 */
	public void reload() {
		try {
			// 从缓存中读取自己的id
			SharedPreferences user = getActivity().getSharedPreferences("user",
					Context.MODE_PRIVATE);
			// The uid is reread so a changed login is picked up; both requests repeat without
			// resetting the views, and only a non-empty reply shows the strip again.
			uid = user.getString("uid", "");
			loader.loadFans(getActivity(), uid, countCallback);
			loader.loadUser(getActivity(), uid, followCallback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initViews runs before loadData here because loadData touches followRecycler, which must
		// already be found.
		initViews();
		loadData();
		bindListeners();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.mark_layout, container, false);
		return rootView;
	}


    @Override
    public void onPause() {
        super.onPause();
        // Pause reports code 4 and resume code 3, labelled with the uid read on the last load.
        StatHelper.initStatistics(getActivity(),MainActivity.config,4,"我的:标签Tab页(uid:"+uid+")");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatHelper.initStatistics(getActivity(),MainActivity.config,3,"我的:标签Tab页(uid:"+uid+")");
    }
}
