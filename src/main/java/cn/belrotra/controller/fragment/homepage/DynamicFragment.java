/*
 * Shows a paged, pull-to-refresh list of recent articles. onAttach registers a logout receiver,
 * and onCreateView inflates the layout. onActivityCreated shows the loading dialog, builds the
 * list, requests page 0 and binds the listeners. The listener and receiver classes in this package
 * set pageIndex and requestTime before calling requestFeed, and responses arrive through
 * DynamicFeedCallback to be shown by renderFeed.
 */
package cn.belrotra.controller.fragment.homepage;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.controller.MainActivity;
import cn.belrotra.controller.adpater.FeedAdapter;
import cn.belrotra.model.node.Article;
import cn.belrotra.network.ArticleApi;
import cn.belrotra.util.LoadingDialogHelper;
import cn.belrotra.util.ResponseParser;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class DynamicFragment extends Fragment {
    /**
     * Backing list for the adapter; replaced when page 0 renders and extended by later pages.
     */
    private ArrayList<Article> items;
    private FeedAdapter adapter;
    PullToRefreshListView listView;
    private DynamicLogoutReceiver receiver;
    private ArticleApi feedRequest;
    /**
     * Whole seconds since the epoch, taken when paging restarts and sent with every page request.
     */
    long requestTime;
    /**
     * Zero-based page number; refresh and initData set it to 0, and load-more increments it.
     */
    protected int pageIndex;
    private LinearLayout listContainer;
    /**
     * Built by renderFeed the first time page 0 comes back empty, then only shown or hidden.
     */
    private View emptyView;
    private View rootView;
    StringCallback loadCallback = new DynamicFeedCallback(this);

    /**
     * Installs an adapter over an empty list before any data arrives, and clears emptyView so a
     * new view hierarchy gets its own placeholder.
     */
    private void initViews() {
        listContainer = (LinearLayout) rootView.findViewById(R.id.ll_dynamic);
        emptyView = null;
        listView = (PullToRefreshListView) rootView.findViewById(R.id.lv_dynamic);
        items = new ArrayList<Article>();
        adapter = new FeedAdapter(getActivity(), items, 0);
        listView.setAdapter(adapter);

    }

    /**
     * Starts paging at page 0 anchored to the current second (12,345 ms becomes 12) and issues the
     * first request.
     */
    private void initData() {
        pageIndex = 0;
        requestTime = System.currentTimeMillis() / 1000;
        feedRequest = new ArticleApi();
        requestFeed();
    }

    /**
     * Sends pageIndex and requestTime as they stand, so callers update them first; exceptions
     * thrown while sending are only logged.
     */
    final void requestFeed() {
        try {
            feedRequest.loadRecent(getActivity(), pageIndex, requestTime, loadCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindListeners() {
        listView.setOnRefreshListener(new DynamicRefreshListener(this));
        listView.setOnLastItemVisibleListener(new DynamicLoadMoreListener(this));
    }

    /**
     * An empty first page hides the list behind a placeholder, while an empty later page only
     * shows a toast. The placeholder is built once per view and reused.
     */
    protected void renderFeed(String data) {
        // Runs before parsing so the refresh animation stops whatever the page holds.
        listView.onRefreshComplete();
        // This local list shadows the field until it replaces or joins it below.
        final ArrayList<Article> items = ResponseParser.parseFeedItems(data);

        if (items.size() == 0) {
            if (pageIndex == 0) {
                listView.setVisibility(View.GONE);
                if (emptyView == null) {
                    emptyView = View.inflate(getActivity(), R.layout.no_date_layout, null);
                    LinearLayout linearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_no_date);
                    ViewUtils.adjustLayout(linearLayout);
                    ((ImageView) emptyView.findViewById(R.id.iv_no_data_image)).setImageDrawable(getResources().getDrawable(R.drawable.no_net_icon));
                    ((TextView) emptyView.findViewById(R.id.tv_no_data_title)).setText("网络出错了");
                    ((TextView) emptyView.findViewById(R.id.tv_no_data_content)).setText("请检查您的网络设置");
                    // Tapping the placeholder re-requests with a fresh requestTime.
                    emptyView.setOnClickListener(new DynamicRetryClickListener(this));
                    listContainer.addView(emptyView);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                Toast.makeText(getActivity(), "没有了", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Only a non-empty page 0 brings the list back; later pages leave visibility alone.
            if (pageIndex == 0 && emptyView != null) {
                emptyView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }
        }

        // the first page replaces the list, later pages are appended
        if (pageIndex == 0) {
            // Page 0 gets a new adapter over the new list; later pages go into the existing one,
            // e.g. 20 items plus a page of 10 gives 30.
            this.items = items;
            adapter = new FeedAdapter(getActivity(), this.items, 0);
            listView.setAdapter(adapter);
        } else {
            this.items.addAll(items);
            adapter.updateItems(this.items);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LoadingDialogHelper.showLoading(getActivity());
        initViews();
        initData();
        bindListeners();
    }

    /**
     * Registered on the activity here and unregistered in onDetach.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        receiver = new DynamicLogoutReceiver(DynamicFragment.this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.belrotra.action.user.logout");
        activity.registerReceiver(receiver, filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dynamic_layout, container, false);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LoadingDialogHelper.dismissLoading();
    }

    @Override
    public void onDetach() {
        getActivity().unregisterReceiver(receiver);
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are reported under the same page label, differing only in the numeric
        // code.
        StatHelper.initStatistics(getActivity(), MainActivity.config, 4, "热门页");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatHelper.initStatistics(getActivity(), MainActivity.config, 3, "热门页");
    }
}
