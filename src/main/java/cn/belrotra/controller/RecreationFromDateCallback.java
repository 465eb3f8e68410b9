/*
 * Fills the date-filtered event list of RecreationFromDateActivity from paged replies. Each reply,
 * success or failure, first ends the pull-to-refresh animation. A success parses the events,
 * replaces the list on pageIndex 0 or appends to it on later pages, and then gives the adapter the
 * whole list. pageIndex is shared with RecreationFromDateRefreshListener, which raises it before
 * each request, so onFail lowers it again. An empty first page hides the list and shows an empty
 * view inside stickyContent.
 */
package cn.belrotra.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.GoodsItem;
import cn.belrotra.util.ResponseParser;
import cn.belrotra.util.ViewUtils;

import java.util.ArrayList;

class RecreationFromDateCallback implements StringCallback {
    final RecreationFromDateActivity activity;

    RecreationFromDateCallback(RecreationFromDateActivity activity) {
        this.activity = activity;
    }

    private void showActivities(String result) {
        // Called first, so the refresh indicator has already stopped before any parsing or view
        // changes run.
        activity.recreationList.onRefreshComplete();
        ArrayList<GoodsItem> goodsList = ResponseParser.parseEventList(result);
        // 判断是否有活动
        if (goodsList.size() == 0) {
            if (activity.pageIndex == 0) {
                activity.recreationList.setVisibility(View.GONE);
                // Built once and reused; a later empty first page only makes it visible again.
                if (activity.emptyView == null) {
                    activity.emptyView = View.inflate(activity, R.layout.no_date_layout, null);
                    ViewUtils.adjustLayout((LinearLayout) activity.emptyView.findViewById(R.id.ll_no_date));
                    ((ImageView) activity.emptyView.findViewById(R.id.iv_no_data_image)).setImageDrawable(activity.getResources().getDrawable(R.drawable.no_collection_icon));
                    ((TextView) activity.emptyView.findViewById(R.id.tv_no_data_title)).setText("当天暂无活动");
                    ((TextView) activity.emptyView.findViewById(R.id.tv_no_data_content)).setVisibility(View.INVISIBLE);
                    activity.stickyContent.addView(activity.emptyView);
                } else {
                    activity.emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                // An empty later page marks the end of the data: the toast appears and the list
                // keeps the items it already has.
                Toast.makeText(activity, "没有了", Toast.LENGTH_SHORT).show();
            }
        } else {
            // A filled first page clears any empty state left by an earlier reply.
            if (activity.pageIndex == 0 && activity.emptyView != null) {
                activity.emptyView.setVisibility(View.GONE);
                activity.recreationList.setVisibility(View.VISIBLE);
            }
        }
        // 更新活动列表
        if (activity.pageIndex == 0) {
            activity.recreationItems = goodsList;
        } else {
            activity.recreationItems.addAll(goodsList);
        }
        activity.recreationAdapter.updateItems(activity.recreationItems);
    }

    @Override
    public void onFail(String exception) {
        activity.recreationList.onRefreshComplete();
        // A failed later page is requested again on the next pull-up.
        if (activity.pageIndex > 0) {
            activity.pageIndex--;
        }
        Toast.makeText(activity, "当天暂无活动！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String result) {
        showActivities(result);
    }
}
