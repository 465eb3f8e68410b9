/*
 * Shows a pull-to-refresh list of articles from followed authors, optionally topped by a header
 * about one author. onAttach registers a share and logout receiver, and onCreateView inflates the
 * layout. onActivityCreated then builds the list and header, requests header data and the first
 * page, and binds listeners, which need the views already built. The helper classes in this
 * package set pageIndex and requestTime before calling requestFeed, and results come back through
 * renderFeed. userInfo is filled by the user callback and read when a first page renders.
 */
package cn.belrotra.controller.fragment.homepage;

import android.app.Activity;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.belrotra.DataApplication;
import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.controller.MainActivity;
import cn.belrotra.controller.adpater.FeedAdapter;
import cn.belrotra.model.BookRef;
import cn.belrotra.model.node.Article;
import cn.belrotra.network.ArticleApi;
import cn.belrotra.util.ImageCacheFactory;
import cn.belrotra.util.LoadingDialogHelper;
import cn.belrotra.util.ResponseParser;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;
import cn.belrotra.view.RoundImageView;

import com.image.loader.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class AttentionFragment extends Fragment {
    /**
     * Backing list for the adapter; replaced when page 0 renders and extended by later pages.
     */
    private ArrayList<Article> items;
    private FeedAdapter adapter;
    PullToRefreshListView listView;
    ArticleApi feedRequest;
    protected BookRef userInfo;
    View headerView;
    /**
     * Zero-based page to request; refresh, retry and the broadcasts reset it to 0, and load-more
     * increments it.
     */
    protected int pageIndex;
    /**
     * Only ever set to false in this package, by the header close button, after which refresh and
     * share reloads skip header data and renderFeed stops touching the header.
     */
    boolean showHeader = true;
    /**
     * Whole seconds since the epoch, taken whenever paging restarts and sent unchanged with every
     * later page request.
     */
    long requestTime;
    private ImageView headerDeleteButton;
    private LinearLayout headerAuthorLayout;
    private RoundImageView headerIcon;
    private TextView headerAuthorName;
    private TextView headerDiscoverText;
    private AttentionBroadcastReceiver receiver;
    private LinearLayout listContainer;
    /**
     * Placeholder shown instead of the list when page 0 is empty; stays null until first needed.
     */
    private View emptyView;
    private View rootView;
    private ImageLoader imageLoader;
    /**
     * Receives feed pages and hands them to renderFeed or reports failure.
     */
    StringCallback loadCallback = new AttentionFeedCallback(this);
    /**
     * Receives the header author data and stores it in userInfo.
     */
    StringCallback userCallback = new AttentionUserCallback(this);

    /**
     * Installs an adapter over an empty list before any data arrives, and clears emptyView so a
     * new view hierarchy gets its own placeholder.
     */
    private void initViews() {
        listContainer = (LinearLayout) rootView.findViewById(R.id.ll_attention);
        emptyView = null;
        listView = (PullToRefreshListView) rootView.findViewById(R.id.lv_attention);
        items = new ArrayList<Article>();
        adapter = new FeedAdapter(getActivity(), items, 0);
        listView.setAdapter(adapter);
        // The header is built and added only while showHeader is true.
        if (showHeader) {
            initHeader();
        }
    }

    private void initHeader() {
        headerView = View.inflate(getActivity(), R.layout.home_list_header_layout, null);
        ((ListView) listView.getRefreshableView()).addHeaderView(headerView);
        LinearLayout headerContainer = (LinearLayout) headerView.findViewById(R.id.ll_home_list_header);
        ViewUtils.adjustLayout(headerContainer);
        headerDeleteButton = (ImageView) headerView.findViewById(R.id.iv_home_list_header_delete);
        headerAuthorLayout = (LinearLayout) headerView.findViewById(R.id.ll_home_list_header_auther);
        headerIcon = (RoundImageView) headerView.findViewById(R.id.iv_home_list_header_icon);
        headerAuthorName = (TextView) headerView.findViewById(R.id.tv_home_list_header_auther);
        headerDiscoverText = (TextView) headerView.findViewById(R.id.tv_home_list_header_dicover);
    }

    /**
     * Creates the image loader used for the header icon, starts paging at page 0 with the current
     * second, and sends the header request through userCallback before the first feed request
     * through loadCallback.
     */
    private void loadFirstPage() {
        imageLoader = ImageCacheFactory.createImageCache(getActivity());
        imageLoader.setDefaultImage(R.drawable.default_icon);
        pageIndex = 0;


        requestTime = System.currentTimeMillis() / 1000;
        feedRequest = new ArticleApi();
        try {
            feedRequest.loadFeatured(getActivity(), userCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestFeed();

    }

    /**
     * Common entry for every feed request: it sends pageIndex and requestTime as they currently
     * stand, so callers set those first. Exceptions thrown while sending are only logged.
     */
    final void requestFeed() {
        try {
            feedRequest.loadArticles(getActivity(), pageIndex, requestTime, loadCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the header views that initHeader created, so it runs after initViews.
     */
    private void bindListeners() {
        listView.setOnRefreshListener(new AttentionRefreshListener(this));
        listView.setOnLastItemVisibleListener(new AttentionLoadMoreListener(this));
        headerAuthorLayout.setOnClickListener(new AttentionAuthorClickListener(this));
        headerDeleteButton.setOnClickListener(new AttentionHeaderCloseListener(this));
        headerDiscoverText.setOnClickListener(new TalentCommendClickListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This loading dialog is dismissed by renderFeed or by the feed callback's onFail.
        LoadingDialogHelper.showLoading(getActivity());
        initViews();
        loadFirstPage();
        bindListeners();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registered on the activity here and unregistered in onDestroy.
        receiver = new AttentionBroadcastReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.belrotra.action.share.success");
        filter.addAction("cn.belrotra.action.user.logout");
        getActivity().registerReceiver(receiver, filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.attention_layout, container, false);
        return rootView;
    }

    /**
     * Handles one page of feed text: it stops the refresh and loading indicators, parses the
     * articles, toggles the placeholder, then replaces or extends the list. With pageIndex 0 and
     * no articles the list is hidden and the placeholder shown; with pageIndex 2 and no articles
     * only a toast appears and the list is kept.
     */
    protected void renderFeed(String data) {
        LoadingDialogHelper.dismissLoading();

        listView.onRefreshComplete();
        // This local list shadows the field until it replaces or joins it below.
        final ArrayList<Article> items = ResponseParser.parseFeedItems(data);

        if (items.size() == 0) {
            if (pageIndex == 0) {
                listView.setVisibility(View.GONE);
                // The placeholder is built once per view and afterwards only toggled between
                // visible and gone.
                if (emptyView == null) {
                    emptyView = View.inflate(getActivity(), R.layout.no_date_layout, null);
                    LinearLayout linearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_no_date);
                    ViewUtils.adjustLayout(linearLayout);
                    ((ImageView) emptyView.findViewById(R.id.iv_no_data_image)).setImageDrawable(getResources().getDrawable(R.drawable.no_talent_icon));
                    ((TextView) emptyView.findViewById(R.id.tv_no_data_title)).setText("没有关注任何达人");
                    ((TextView) emptyView.findViewById(R.id.tv_no_data_content)).setText("点击刷新");

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // The 50 is scaled by DataApplication.density, so a density of 2.0 gives a top
                    // margin of 100.
                    params.topMargin = (int) (50 * DataApplication.density);
                    Button talentCommendBtn = new Button(getActivity());
                    talentCommendBtn.setBackgroundResource(R.drawable.talent_commended_btn_background);
                    talentCommendBtn.setText("达人推荐");
                    talentCommendBtn.setTextColor(Color.WHITE);
                    talentCommendBtn.setTextSize(16);
                    talentCommendBtn.setLayoutParams(params);
                    talentCommendBtn.setTypeface(DataApplication.appTypeface);
                    linearLayout.addView(talentCommendBtn);
                    // The button leads to recommendations or to login; tapping elsewhere on the
                    // placeholder retries page 0.
                    talentCommendBtn.setOnClickListener(new TalentCommendLoginClickListener(this));
                    emptyView.setOnClickListener(new AttentionRetryClickListener(this));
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
            // The new list gets a fresh adapter and the selection is moved to position 0.
            this.items = items;
            adapter = new FeedAdapter(getActivity(), this.items, 0);
            listView.setAdapter(adapter);
            ((ListView) listView.getRefreshableView()).setSelection(0);

            if (showHeader) {
                // Without author data the header is removed; with it, the header is added back
                // only when the list reports exactly one header view.
                if (userInfo == null) {
                    ((ListView) listView.getRefreshableView()).removeHeaderView(headerView);
                } else {
                    if (((ListView) listView.getRefreshableView()).getHeaderViewsCount() == 1) {
                        ((ListView) listView.getRefreshableView()).addHeaderView(headerView);
                    }
                    // The icon comes from the detail's source and the name from the detail's
                    // author.
                    imageLoader.display(headerIcon, userInfo.getDetail().getSource());
                    headerAuthorName.setText(userInfo.getDetail().getAuthor());
                }
            }
        } else {
            // Later pages are added to the field list and handed to the existing adapter, e.g. 10
            // items plus a page of 10 gives 20.
            this.items.addAll(items);
            adapter.updateItems(this.items);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any loading dialog still open and unregisters the receiver from onAttach.
        LoadingDialogHelper.dismissLoading();
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are reported under the same page label, differing only in the numeric
        // code.
        StatHelper.initStatistics(getActivity(), MainActivity.config, 4, "关注Fragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatHelper.initStatistics(getActivity(), MainActivity.config, 3, "关注Fragment");
    }

}
