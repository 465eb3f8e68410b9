/*
 * Applies a page of loaded comments to the article screen and switches between the list and an
 * empty-state view. Page 0 replaces the list; later pages append to it. It reads activity.page,
 * which the caller sets before the request, to choose the case, and rolls the page back on
 * failure. The empty-state view is built once, kept in activity.rootView, and afterwards only
 * shown or hidden.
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

class CommentsLoadCallback implements StringCallback {
    final ArticleDetailsActivity activity;

    CommentsLoadCallback(ArticleDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        ArrayList<BookPair> newCommentList = ResponseParser.parseCommentList(result);
        // An empty result on page 0 means there are no comments at all. On a later page it means
        // the end was reached, so for example an empty page 3 only shows a no-more toast.
        if (newCommentList.size() == 0) {
            if (activity.page == 0) {
                activity.commentListView.setVisibility(View.GONE);
                // The empty-state view is inflated and added to commentLayout only the first time;
                // after that it is just made visible again.
                if (activity.rootView == null) {
                    activity.rootView = View.inflate(activity, R.layout.no_date_layout, null);
                    ViewUtils.adjustLayout((LinearLayout) activity.rootView.findViewById(R.id.ll_no_date));
                    ImageView noDataImg = (ImageView) activity.rootView.findViewById(R.id.iv_no_data_image);
                    noDataImg.setVisibility(View.GONE);
                    TextView noDataTitle = (TextView) activity.rootView.findViewById(R.id.tv_no_data_title);
                    noDataTitle.setText("暂无评价");
                    TextView noDataContent = (TextView) activity.rootView.findViewById(R.id.tv_no_data_content);
                    noDataContent.setVisibility(View.INVISIBLE);
                    // Tapping the empty-state view retries from page 0 through
                    // CommentsRetryListener.
                    activity.rootView.setOnClickListener(new CommentsRetryListener(this));
                    activity.commentLayout.addView(activity.rootView);
                } else {
                    activity.rootView.setVisibility(View.VISIBLE);
                }
            } else {
                Toast.makeText(activity, "没有了", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (activity.page == 0) {
                // The empty-state view is hidden and the list re-shown only if that view exists.
                // If it was never built, the list was never hidden.
                if (activity.rootView != null) {
                    activity.rootView.setVisibility(View.GONE);
                    activity.commentListView.setVisibility(View.VISIBLE);
                }
            }
        }
        // This runs after the visibility checks in every case. An empty later page leaves comments
        // unchanged, since adding nothing changes nothing.
        if (activity.page == 0) {
            activity.comments = newCommentList;
        } else {
            // Appending requires that comments was already set by an earlier page-0 load.
            activity.comments.addAll(newCommentList);
        }
        activity.commentAdapter.updateComments(activity.comments);
    }

    @Override
    public void onFail(String message) {
        // Undoes the increment made before a load-more request, so page 2 drops back to 1; page 0
        // is never decremented.
        if (activity.page > 0) {
            activity.page--;
        }
    }
}
