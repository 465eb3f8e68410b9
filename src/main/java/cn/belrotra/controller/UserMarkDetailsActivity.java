/*
 * Lists the posts behind a user's mark, which arrives as the entity extra. initData reads the mark
 * and starts the page request before initViews, which uses the mark for the title and the official
 * icon and then creates the marks list and adapter. Pull-to-refresh and reaching the last item go
 * to listeners built with this activity, and results arrive in UserMarkListCallback.
 */
package cn.belrotra.controller;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrotra.R;
import cn.belrotra.controller.adpater.FeedAdapter;
import cn.belrotra.model.MarkTag;
import cn.belrotra.model.node.Article;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class UserMarkDetailsActivity extends Activity {
    protected View rootView;
    LinearLayout layout;
    private ImageView backButton;
    private TextView titleView;

    private ImageView officialIcon;
    /**
     * Read in initData and used by loadMarks, initViews and both statistics calls, so the entity
     * extra is required.
     */
    MarkTag mark;

    ArrayList<Article> marks;
    FeedAdapter adapter;
    PullToRefreshListView listView;

    /**
     * Set to 0 in initData; loadMarks sends whatever value it holds at call time.
     */
    protected int page;
    private cn.belrotra.network.ForumApi markRequest;

    private void initData() {

        page = 0;
        mark = (MarkTag) getIntent().getSerializableExtra("entity");

        markRequest = new cn.belrotra.network.ForumApi();
        loadMarks();
    }


    final void loadMarks() {
        try {
            // Official marks load a thread page by user id and mark id; any other mark loads that
            // user's posts by uid alone, without its id.
            if (mark.isOfficial()) {
                markRequest.loadUserThreadPage(this, mark.getUid(), mark.getId(), page, loadListener);
            } else {
                markRequest.loadUserPostsPage(this, mark.getUid(), page, loadListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    cn.belrotra.callback.StringCallback loadListener = new UserMarkListCallback(this);

    private void initViews() {

        layout = (LinearLayout) findViewById(R.id.ll_user_details_main);
        ViewUtils.adjustLayout(layout);

        backButton = (ImageView) findViewById(R.id.iv_user_mark_details_back);

        titleView = (TextView) findViewById(R.id.tv_user_mark_details_title);
        // Every non-official mark shares one fixed title instead of its own name.
        if (mark.isOfficial()) {
            titleView.setText(mark.getName());
        } else {
            titleView.setText("其他标签");
        }

        officialIcon = (ImageView) findViewById(R.id.iv_user_mark_details_official);
        if (mark.isOfficial()) {
            officialIcon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the header layout stays the
            // same for both kinds of mark.
            officialIcon.setVisibility(View.INVISIBLE);
        }

        listView = (PullToRefreshListView) findViewById(R.id.lv_user_mark);

        marks = new ArrayList<>();
        adapter = new FeedAdapter(this, marks, 0);
        listView.setAdapter(adapter);
    }

    private void bindListeners() {
        backButton.setOnClickListener(new UserMarkCloseClickListener(this));
        officialIcon.setOnClickListener(new UserMarkOfficialClickListener(this));
        listView.setOnRefreshListener(new MarkDetailsRefreshListener(this));

        // Reaching the last visible item goes to MarkDetailsLoadMoreListener, separate from the
        // pull-to-refresh listener.
        listView.setOnLastItemVisibleListener(new MarkDetailsLoadMoreListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.user_mark_details_layout);

        // 加载数据
        initData();

        // 初始化所有的Views
        initViews();

        // 开始初始化各控件的事件的监听
        bindListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatHelper.initStatistics(this, MainActivity.config, 2, "用户标签详情列表(uid:" + mark.getUid() + ")");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatHelper.initStatistics(this, MainActivity.config, 1, "用户标签详情列表(uid:" + mark.getUid() + ")");
    }
}
