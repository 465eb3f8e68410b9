/*
 * Turns a comment reply into the detail screen's list: page 0 replaces activity.comments, later
 * pages append to it, and the adapter always gets the whole list. The activity's page counter is
 * shared with the code that sends requests, so a failure steps it back and the same page is asked
 * for again. An empty first page swaps the list for an empty view that is built lazily.
 */
package cn.belrotra.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.BookPair;
import cn.belrotra.util.ResponseParser;
import cn.belrotra.util.ViewUtils;

import java.util.ArrayList;

/**
 * 评论
 */
class RecreationDetailsCommentCallback implements StringCallback {
    final RecreationDetailsActivity activity;

    RecreationDetailsCommentCallback(RecreationDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onFail(String exception) {
		// Page 0 is never decremented, which keeps the counter at zero or above.
		if (activity.page > 0) {
			activity.page--;
		}
	}

	@Override
	public void onSuccess(String result) {
        // 服务器返回评论列表
        ArrayList<BookPair> comments = ResponseParser.parseCommentList(result);
        // 如果为空，隐藏评论列表，显示空视图
        if (comments.size() == 0) {
            if (activity.page == 0) {
                activity.commentList.setVisibility(View.GONE);
                // Inflated once, then reused by showing it again on later empty first pages.
                if (activity.emptyView == null) {
                    activity.emptyView = View.inflate(activity, R.layout.no_date_layout, null);
                    ViewUtils.adjustLayout((LinearLayout) activity.emptyView.findViewById(R.id.ll_no_date));
                    ((ImageView) activity.emptyView.findViewById(R.id.iv_no_data_image)).setVisibility(View.GONE);
                    ((TextView) activity.emptyView.findViewById(R.id.tv_no_data_title)).setText("暂无评价");
                    ((TextView) activity.emptyView.findViewById(R.id.tv_no_data_content)).setVisibility(View.INVISIBLE);
                    // Tapping the empty view reloads page 0 through
                    // RecreationDetailsRetryListener.
                    activity.emptyView.setOnClickListener(new RecreationDetailsRetryListener(this));
                    activity.commentLayout.addView(activity.emptyView);
                } else {
                    activity.emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                Toast.makeText(activity,"没有了" ,Toast.LENGTH_SHORT).show();
            }
        } else {
            // A non-empty first page undoes any empty state left by an earlier empty reply.
            if (activity.page == 0 && activity.emptyView != null) {
                activity.emptyView.setVisibility(View.GONE);
                activity.commentList.setVisibility(View.VISIBLE);
            }
        }
        // 刷新评论列表
        if (activity.page == 0) {
            activity.comments = comments;
        } else {
            activity.comments.addAll(comments);
        }
        activity.commentAdapter.updateComments(activity.comments);
	}
}
