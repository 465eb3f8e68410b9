/*
 * Lists articles for one category received through the intent, with pull-to-refresh and load-more
 * on the last visible item. loadData reads a MarkItem from the "entity" extra and asks
 * ScreenRequestManager for page 0 of that category's node list. Replies go to handleListResult,
 * which either shows an empty placeholder or fills the FeedAdapter, replacing the items on page 0
 * and appending them on later pages. requestData repeats the query for the current page, either by
 * category tid or, in filter mode, with the static playFilter. A broadcast receiver registered in
 * onCreate and removed in onDestroy listens for the screen list success and error actions.
 */
package cn.belrotra.controller;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.controller.adpater.FeedAdapter;
import cn.belrotra.model.MarkItem;
import cn.belrotra.model.list.LabeledRecord;
import cn.belrotra.model.node.Article;
import cn.belrotra.network.ScreenRequestManager;
import cn.belrotra.util.ResponseParser;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class RecreationListActivity extends Activity {

    private ImageView backButton;
    private ImageView screenButton;

    private TextView titleText;

    private PullToRefreshListView listView;
    private FeedAdapter adapter;
    private ArrayList<Article> items;
    protected View emptyView;

    private ScreenRequestManager listRequest;
    private RecreationListReceiver resultReceiver;

    /**
     * Set from the intent in loadData. Its tid drives the requests, and its name fills the title
     * and the statistics labels.
     */
    MarkItem category;
    StringCallback requestCallback;
    /**
     * 0 means the first page: handleListResult replaces the items on 0 and appends them on any
     * other value.
     */
    int page;
    /**
     * Static, so one filter is shared by every instance and read whenever requestData runs in
     * filter mode.
     */
    public static LabeledRecord playFilter;

    private LinearLayout mainLayout;

    /**
     * Reset to false by loadData. While true, requestData picks its call by filterType instead of
     * querying by category.
     */
    boolean filterMode;
    //过滤器的类型
    int filterType;

    public RecreationListActivity() {
        // Created at construction so the callback exists before loadData hands it to the first
        // request.
        requestCallback = new RecreationListCallback(this);
    }

    private void loadData() {
        try {
            filterMode = false;
            page = 0;
            category = (MarkItem) getIntent().getSerializableExtra(
                    "entity");
            listRequest = new ScreenRequestManager();
            listRequest.getNodeList(this, category.getTid(), page, requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void handleListResult(String result) {
        // Ends the pull-to-refresh indicator before the result is examined, whatever it holds.
        listView.onRefreshComplete();
        ArrayList<Article> rt = ResponseParser.parseFeedItems(result);
        if (rt.size() == 0) {
            // An empty first page means the category has nothing, so the list is hidden behind a
            // placeholder. An empty later page only shows a toast saying there is nothing more.
            if (page == 0) {

                listView.setVisibility(View.GONE);
                // The placeholder is inflated and added to mainLayout only once; later empty first
                // pages just make it visible again. Tapping it goes to
                // RecreationListReloadListener.
                if (emptyView == null) {
                    emptyView = View.inflate(RecreationListActivity.this,
                            R.layout.no_date_layout, null);
                    ViewUtils.adjustLayout((LinearLayout)emptyView.findViewById(R.id.ll_no_date));

                    ((ImageView) emptyView
                            .findViewById(R.id.iv_no_data_image))
                            .setImageDrawable(RecreationListActivity.this
                                    .getResources().getDrawable(
                                            R.drawable.no_collection_icon));

                    ((TextView) emptyView.findViewById(R.id.tv_no_data_title))
                            .setText("暂无活动");
                    ((TextView) emptyView.findViewById(R.id.tv_no_data_content))
                            .setVisibility(View.GONE);
                    emptyView.setOnClickListener(new RecreationListReloadListener(
                            this));

                    mainLayout.addView(emptyView);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }

            } else {
                Toast.makeText(RecreationListActivity.this, "没有了",
                        Toast.LENGTH_SHORT).show();
            }

        } else {
            // A non-empty first page after an empty one swaps the placeholder back out for the
            // list.
            if (page == 0 && emptyView != null) {
                emptyView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }
        }
        if (page == 0) {
            // The field now points at the parsed list itself, not the list given to the adapter's
            // constructor, and later pages are appended to it. Passing items to updateItems keeps
            // the adapter on the current list.
            items = rt;
        } else {
            items.addAll(rt);
        }
        adapter.updateItems(items);
    }

    private void initViews() {
        mainLayout = (LinearLayout) findViewById(R.id.ll_recreation_list_main);
        ViewUtils.adjustLayout(mainLayout);
        screenButton = (ImageView) findViewById(R.id.iv_recreation_list_screen);
        // The screen button is hidden here, though it still gets a click listener in
        // bindListeners.
        screenButton.setVisibility(View.INVISIBLE);
        titleText = (TextView) findViewById(R.id.tv_recreation_list_title);
        // Needs category, so loadData must run before initViews.
        titleText.setText(category.getName());
        backButton = (ImageView) findViewById(R.id.iv_recreation_list_back);
        listView = (PullToRefreshListView) findViewById(R.id.lv_recreation_list);
        items = new ArrayList<Article>();
        adapter = new FeedAdapter(this, items, 0);
        listView.setAdapter(adapter);
    }

    private void bindListeners() {
        backButton.setOnClickListener(new RecreationListBackListener(this));
        screenButton.setOnClickListener(new RecreationListScreenClickListener(
                this));
        listView.setOnRefreshListener(new RecreationListRefreshListener(this));
        listView.setOnLastItemVisibleListener(new RecreationListLoadMoreListener(this));
    }

    final void requestData() {
        try {
            if (filterMode) {
                // Type 0 requests the recreation list and type 1 the plays list, both with
                // playFilter and the current page but no callback; any other type sends nothing.
                // The receiver registered in onCreate listens for actions named after these two
                // lists.
                switch (filterType) {
                    case 0:
                        listRequest.getRecreationList(RecreationListActivity.this, playFilter, page);
                        break;
                    case 1:
                        listRequest.getPlaysList(RecreationListActivity.this, playFilter, page);
                        break;
                }

            } else {
                // Same call as loadData but with the current page, so the refresh and load-more
                // listeners can set page before calling this.
                listRequest.getNodeList(this, category.getTid(),  page,  requestCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recreation_list_layout);
        loadData();
        initViews();
        bindListeners();

        resultReceiver = new RecreationListReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.belrotra.action.get.screen.recreation.list.success");
        filter.addAction("cn.belrotra.action.get.screen.recreation.list.error");
        filter.addAction("cn.belrotra.action.get.screen.plays.list.success");
        filter.addAction("cn.belrotra.action.get.screen.plays.list.error");
        // Registered for the lifetime of the activity and paired with unregisterReceiver in
        // onDestroy.
        registerReceiver(resultReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(resultReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The statistics label joins the category name and tid, with code 2 on pause and 1 on
        // resume.
        StatHelper.initStatistics(this, MainActivity.config,2,"分类:" + category.getName() + "(tid:" + category.getTid() + ")");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatHelper.initStatistics(this, MainActivity.config,1,"分类:" + category.getName() + "(tid:" + category.getTid() + ")");
    }

}
