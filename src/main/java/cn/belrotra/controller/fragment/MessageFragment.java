/*
 * Shows the message list tab: the layout is inflated, a pull-to-refresh list is bound to an
 * adapter over an in-memory list, and page 0 is requested through a ShareLoginCallback whose
 * results go to the messageCallback field. The same first-page request runs again each time the
 * fragment is unhidden, and onResume and onPause pass the tab's label to
 * StatHelper.initStatistics.
 */
package cn.belrotra.controller.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.MessageItem;
import cn.belrotra.network.ShareLoginCallback;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;
import cn.belrotra.controller.MainActivity;
import cn.belrotra.controller.adpater.MessageAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class MessageFragment extends Fragment {
    private View rootView;
    LinearLayout messageLayout;
    private ImageView addFriendsButton;
    PullToRefreshListView messageList;
    ArrayList<MessageItem> messages;
    MessageAdapter messageAdapter;
    ShareLoginCallback messageLoader;
    protected View emptyView;
    /**
     * Reset to 0 before every request made in this file.
     */
    protected int pageIndex;

    /**
     * Built at construction with a reference to this fragment and reused for every request, the
     * first load and each reload alike.
     */
    StringCallback messageCallback = new MessageLoadCallback(this);

    private void initViews() {
        this.messageLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_message_main);
        ViewUtils.adjustLayout(this.messageLayout);
        this.addFriendsButton = (ImageView) this.rootView.findViewById(R.id.iv_message_add_friends);
        this.messageList = (PullToRefreshListView) this.rootView.findViewById(R.id.lv_message);
        this.messages = new ArrayList<>();
        this.messageAdapter = new MessageAdapter(getActivity(), this.messages);
        this.messageList.setAdapter(this.messageAdapter);
    }

    /**
     * Always requests page 0 with a new ShareLoginCallback; a failure is only logged and nothing else is
     * changed.
     */
    private void loadMessages() {
        try {
            this.pageIndex = 0;
            this.messageLoader = new ShareLoginCallback();
            // The loader is replaced on each call; the field holds only the most recent one.
            this.messageLoader.loadMessages(getActivity(), this.pageIndex, this.messageCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        this.addFriendsButton.setOnClickListener(new MessageAddFriendsClickListener(this));
        this.messageList.setOnRefreshListener(new MessageRefreshListener(this));
        this.messageList.setOnLastItemVisibleListener(new MessageLoadMoreListener(this));
        this.messageList.setOnItemClickListener(new MessageItemClickListener(this));
    }

    /**
     * initViews runs first so the list and adapter exist before the request starts, and
     * setListeners last because it dereferences views that initViews looks up.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        loadMessages();
        setListeners();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.message_layout, container, false);
        return this.rootView;
    }

    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reload the first page whenever the tab becomes visible again
            try {
                // Same steps as loadMessages: a new loader each time and the page index back to 0,
                // with any exception printed and swallowed.
                this.pageIndex = 0;
                this.messageLoader = new ShareLoginCallback();
                this.messageLoader.loadMessages(getActivity(), this.pageIndex, this.messageCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onPause() {
        super.onPause();
        // Paired with onResume: the same tab label with 4 here and 3 there, so the two calls
        // bracket the resumed period.
        StatHelper.initStatistics(getActivity(), MainActivity.config, 4, "消息Tab");
    }

    public void onResume() {
        super.onResume();
        StatHelper.initStatistics(getActivity(), MainActivity.config, 3, "消息Tab");
    }
}
