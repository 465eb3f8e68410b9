/*
 * Lists recommended talents in a pull-to-refresh list. onCreate starts the page 0 request through
 * loadTalents before initViews creates the talents list and adapter, then wires the back,
 * item-click and refresh listeners. Responses go to TalentListCallback, and the adapter rows get
 * TalentFollowCallback; both are created by field initializers with this activity.
 */
package cn.belrotra.controller;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.belrotra.R;
import cn.belrotra.controller.adpater.CommendedAdapter;
import cn.belrotra.model.BookRef;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class TalentCommendedActivity extends Activity {
    protected View rootView;

    ArrayList<BookRef> talents;
    CommendedAdapter adapter;
    PullToRefreshListView listView;
    LinearLayout layout;
    private ImageView backButton;

    /**
     * Page number sent with each request: initData sets it to 0, and loadTalents sends whatever
     * value it holds at call time.
     */
    int page;
    private cn.belrotra.network.SocialApi talentRequest;

    /**
     * Static, so one flag is shared by every instance and keeps its value after this activity
     * finishes.
     */
    public static boolean loading = false;

    private void initData() {
        page = 0;
        talentRequest = new cn.belrotra.network.SocialApi();
        loadTalents();
    }


    /**
     * Can be called again by the listeners in this package; an exception from the request is
     * printed and swallowed.
     */
    final void loadTalents() {
        try {
            talentRequest.loadRecommended(this, page, loadListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    cn.belrotra.callback.StringCallback loadListener = new TalentListCallback(this);

    private void initViews() {
        layout = (LinearLayout) findViewById(R.id.ll_talent_commended);
        ViewUtils.adjustLayout(layout);
        backButton = (ImageView) findViewById(R.id.iv_talent_commended_back);

        listView = (PullToRefreshListView) findViewById(R.id.lv_talent_recommended);
        talents = new ArrayList<BookRef>();

        // itemAdapterListener is already set here because field initializers run before onCreate.
        adapter = new CommendedAdapter(TalentCommendedActivity.this, talents, itemAdapterListener);
        listView.setAdapter(adapter);
    }

    cn.belrotra.callback.StringCallback itemAdapterListener = new TalentFollowCallback(this);

    private void bindListeners() {
        backButton.setOnClickListener(new TalentCloseClickListener(this));
        listView.setOnItemClickListener(new TalentItemClickListener(this));

        // 下拉刷新
        listView.setOnRefreshListener(new TalentRefreshListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.talent_recommended_layout);

        // 加载数据
        initData();

        // 初始化所有的Views
        initViews();
        // 初始化所有的控件的事件监听器
        // 开始初始化各控件的事件的监听
        bindListeners();

    }

    @Override
    protected void onPause() {
        super.onPause();
        StatHelper.initStatistics(this, MainActivity.config, 2, "达人推荐列表页");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatHelper.initStatistics(this, MainActivity.config, 1, "达人推荐列表页");
    }
}
