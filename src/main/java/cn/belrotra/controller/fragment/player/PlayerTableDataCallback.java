/*
 * Handles the string result of a paged feed request for PlayerTableFragment. Both outcomes first
 * end the pull-to-refresh animation. A failure steps the page counter back and shows a network
 * toast; a success parses articles and either replaces the list on page zero or appends to it on
 * later pages. An empty first page hides the list behind a no-data view that is inflated once and
 * reused, while an empty later page only shows a "no more" toast.
 */
package cn.belrotra.controller.fragment.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.node.Article;
import cn.belrotra.util.ResponseParser;
import cn.belrotra.util.ViewUtils;

import java.util.ArrayList;

class PlayerTableDataCallback implements StringCallback {

	final PlayerTableFragment fragment;

	PlayerTableDataCallback(PlayerTableFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFail(String response) {
		fragment.listView.onRefreshComplete();
		// Undoes the increment PlayerPullRefreshListener made before loading: a failed page 3
		// leaves page at 2, so the next pull asks for page 3 again. Page zero is never
		// decremented.
		if (fragment.page > 0) {
			fragment.page--;
		}
		Toast.makeText(fragment.getActivity(), "请检查您的网络", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(String response) {
		fragment.listView.onRefreshComplete();
		ArrayList<Article> temp = ResponseParser.parseFeedItems(response);
		//判断是否有更多的数据
		if (temp.size() == 0) {
			// Only an empty first page shows the placeholder; later empty pages keep the items
			// already loaded.
			if (fragment.page == 0) {
				fragment.listView.setVisibility(View.GONE);
				if (fragment.emptyView == null) {
					fragment.emptyView = View.inflate(fragment.getActivity(), R.layout.no_date_layout, null);
					LinearLayout ll_no_date = (LinearLayout) fragment.emptyView.findViewById(R.id.ll_no_date);
					ViewUtils.adjustLayout(ll_no_date);
					ImageView imageView = (ImageView) fragment.emptyView.findViewById(R.id.iv_no_data_image);
					imageView.setImageDrawable(fragment.getResources().getDrawable(R.drawable.no_photo_icon));
					TextView title = (TextView) fragment.emptyView.findViewById(R.id.tv_no_data_title);
					title.setText("没有任何图片");
					TextView content = (TextView) fragment.emptyView.findViewById(R.id.tv_no_data_content);
					content.setText("点击拍照按钮添加第一张照片");
					// Tapping the empty view calls the fragment's refresh, which starts again from
					// page zero.
					fragment.emptyView.setOnClickListener(new PlayerEmptyRetryClickListener(this));
					fragment.mainLayout.addView(fragment.emptyView);
				} else {
					fragment.emptyView.setVisibility(View.VISIBLE);
				}
			} else {
				Toast.makeText(fragment.getActivity(), "没有了", Toast.LENGTH_SHORT).show();
			}
		} else {
			// Data on the first page hides an empty view left from an earlier empty result and
			// shows the list again.
			if (fragment.page == 0) {
				if (fragment.emptyView != null) {
					fragment.emptyView.setVisibility(View.GONE);
					fragment.listView.setVisibility(View.VISIBLE);
				}
			}
		}
		//数据添加
		if (fragment.page == 0) {
			// The parsed list becomes the fragment's items, so a refresh drops older pages; e.g.
			// 15 items plus a 15-item second page gives 30.
			fragment.items = temp;
		} else {
			fragment.items.addAll(temp);
		}
		fragment.adapter.updateItems(fragment.items);
	}
}
