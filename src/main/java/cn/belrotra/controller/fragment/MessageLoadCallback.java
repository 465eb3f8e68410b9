/*
 * Handles the result of a message page request for MessageFragment. It shares pageIndex with the
 * refresh, load-more and retry listeners. Both outcomes end the pull-to-refresh animation. On
 * failure the page counter steps back so the next load asks for the same page. On success the
 * parsed items replace the list on page 0 or are appended otherwise, and an empty first page swaps
 * the list for a tappable empty view.
 */
package cn.belrotra.controller.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.belrotra.R;
import cn.belrotra.model.MessageItem;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.ResponseParser;
import cn.belrotra.util.ViewUtils;

import java.util.ArrayList;

/**
 * 在消息界面加载消息数据的回调
 */
class MessageLoadCallback implements StringCallback {
    final MessageFragment fragment;
    MessageLoadCallback(MessageFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onFail(String response) {
        fragment.messageList.onRefreshComplete();
        // The counter only steps back when it is above 0, so a failed first-page load leaves it at
        // 0.
        if (fragment.pageIndex > 0) {
            fragment.pageIndex--;
        }
        Toast.makeText(fragment.getActivity(), "请检查您的网络", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String response) {
        fragment.messageList.onRefreshComplete();
        ArrayList<MessageItem> messageItems = ResponseParser.parseMessageList(response);
        if (messageItems.size() == 0){
            if (fragment.pageIndex == 0){
                fragment.messageList.setVisibility(View.GONE);
                // The empty view is inflated and added to the layout only once; later empty first
                // pages just show it again. Tapping it reloads from page 0.
                if (fragment.emptyView == null){

                    fragment.emptyView = View.inflate(fragment.getActivity(), R.layout.no_date_layout, null);
                    ViewUtils.adjustLayout((LinearLayout)fragment.emptyView.findViewById(R.id.ll_no_date));
                    ((ImageView)fragment.emptyView.findViewById(R.id.iv_no_data_image)).setImageDrawable(fragment.getResources().getDrawable(R.drawable.no_everything_icon));
                    ((TextView)fragment.emptyView.findViewById(R.id.tv_no_data_title)).setText("没有任何消息");
                    ((TextView)fragment.emptyView.findViewById(R.id.tv_no_data_content)).setVisibility(View.GONE);
                    fragment.emptyView.setOnClickListener(new MessageRetryClickListener(this));
                    fragment.messageLayout.addView(fragment.emptyView);
                }else {
                    fragment.emptyView.setVisibility(View.VISIBLE);
                }

            }else {
                Toast.makeText(fragment.getActivity(), "没有了", Toast.LENGTH_SHORT).show();
            }
        }else {
            // A non-empty later page only shows a toast. A non-empty page 0 hides a previously
            // shown empty view and brings the list back.
            if (fragment.pageIndex != 0){
                Toast.makeText(fragment.getActivity(), "正在加载更多", Toast.LENGTH_SHORT).show();
            }else {
                if (fragment.emptyView != null){
                    fragment.emptyView.setVisibility(View.GONE);
                    fragment.messageList.setVisibility(View.VISIBLE);
                }
            }
        }
        // Page 0 replaces the list, so a refresh drops earlier pages. For example, page 2 adds its
        // items after those already held from pages 0 and 1.
        if (fragment.pageIndex == 0) {
            fragment.messages = messageItems;
        } else {
            fragment.messages.addAll(messageItems);
        }
        fragment.messageAdapter.refresh(fragment.messages);
    }
}
