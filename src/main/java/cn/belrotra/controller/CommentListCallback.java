/*
 * Handles one page of the comment list response for the details activity, sharing its pageIndex,
 * commentItems, adapter and emptyView. A failure steps the page index back. An empty first page
 * hides the list and shows a placeholder, which is built once and then reused. An empty later page
 * only toasts that nothing is left. Results then replace or extend commentItems before the adapter
 * is refreshed.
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

class CommentListCallback implements StringCallback {

	final PlayMethodDetailsActivity activity;

	CommentListCallback(PlayMethodDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFail(String tag) {
		// The guard keeps the index from dropping below zero.
		if(activity.pageIndex > 0) {
			activity.pageIndex--;
		}
	}

	@Override
	public void onSuccess(String tag) {
		ArrayList<BookPair> items = ResponseParser.parseCommentList(tag);
		if(items.size() == 0) {
			if(activity.pageIndex == 0) {
				activity.commentListView.setVisibility(View.GONE);
				// The placeholder is inflated and added to commentLayout only the first time;
				// later empty first pages just make it visible again.
				if(activity.emptyView == null) {
					activity.emptyView =
							View.inflate(activity, R.layout.no_date_layout,null);
					LinearLayout centerLayout = (LinearLayout)activity.emptyView
							.findViewById(R.id.ll_no_date);
					ViewUtils.adjustLayout(centerLayout);
					ImageView headImage = (ImageView)activity.emptyView
							.findViewById(R.id.iv_no_data_image);
					headImage.setVisibility(View.GONE);
					TextView headText = (TextView)activity.emptyView
							.findViewById(R.id.tv_no_data_title);
					headText.setText("暂无评价");
					TextView bodyText = (TextView)activity.emptyView
							.findViewById(R.id.tv_no_data_content);
					bodyText.setVisibility(View.INVISIBLE);
					// Tapping the placeholder reloads the comments from page zero.
					activity.emptyView.setOnClickListener(new ReloadCommentsClickListener(this));
					activity.commentLayout.addView(activity.emptyView);
				} else {
					activity.emptyView.setVisibility(View.VISIBLE);
				}
			} else {
				Toast.makeText(activity, "没有了", Toast.LENGTH_SHORT).show();
			}
		} else {
			// Only a non-empty first page needs to swap the placeholder back for the list.
			if(activity.pageIndex == 0 && activity.emptyView != null) {
				activity.emptyView.setVisibility(View.GONE);
				activity.commentListView.setVisibility(View.VISIBLE);
			}
		}
		if(activity.pageIndex == 0) {
			// Page zero replaces the list and drops the old items; later pages append, so an empty
			// later page leaves it unchanged.
			activity.commentItems = items;
		} else {
			activity.commentItems.addAll(items);
		}
		activity.commentAdapter.updateComments(activity.commentItems);
	}
}
