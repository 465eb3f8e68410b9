/*
 * Applies a page of mark feed items to UserMarkDetailsActivity. Page 0 replaces marks and switches
 * between the list and an error view that is built once and then reused. Later pages are appended.
 * On failure the page counter is stepped back and a network toast is shown.
 */
package cn.belrotra.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.node.Article;
import cn.belrotra.util.ResponseParser;
import cn.belrotra.util.ViewUtils;

/**
 * 加载标签列表数据完成的接口回调函数
 * 
 */
class UserMarkListCallback implements StringCallback {

	final UserMarkDetailsActivity owner;

	UserMarkListCallback(UserMarkDetailsActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onFail(String result) {
		// 加载完数据
		owner.listView.onRefreshComplete();
		// This undoes a pull-up increment: a failed load of page 3 leaves page at 2. Page 0 never
		// goes below 0.
		if (owner.page > 0) {
			owner.page--;
		}
		// 失败后
		Toast.makeText(owner, "您的网络不给力...", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(String result) {
		// 加载完数据
		owner.listView.onRefreshComplete();
		// 解析标签结果
		ArrayList<Article> list = ResponseParser.parseFeedItems(result);
		if (list.size() == 0) {
			if (owner.page == 0) {
				owner.listView.setVisibility(View.GONE);
				// The empty-result view is inflated and added to layout only once. Later empty
				// first pages just make it visible again.
				if (owner.rootView == null) {
					owner.rootView = View.inflate(owner, R.layout.no_date_layout, null);
					// 调整背景;
					LinearLayout tv = (LinearLayout) owner.rootView.findViewById(R.id.ll_no_date);
					ViewUtils.adjustLayout(tv);
					// 调整图片
					ImageView iv = (ImageView) owner.rootView.findViewById(R.id.iv_no_data_image);
					iv.setImageDrawable(owner.getResources().getDrawable(R.drawable.no_net_icon));
					// 设置标题
					((TextView) owner.rootView.findViewById(R.id.tv_no_data_title)).setText("网络出错了");
					// 设置提示内容
					((TextView) owner.rootView.findViewById(R.id.tv_no_data_content)).setText("请检查您的网络设置");
					// Retrying shows the loading dialog and calls loadMarks without changing page.
					owner.rootView.setOnClickListener(new UserMarkRetryClickListener(this));
					owner.layout.addView(owner.rootView);
				} else {
					owner.rootView.setVisibility(View.VISIBLE);
				}
			} else {
				// An empty later page keeps the loaded marks and only says there are no more.
				Toast.makeText(owner, "没有了", Toast.LENGTH_SHORT).show();
			}
		} else {
			if (owner.page == 0) {
				// If the error view was never created, the list was never hidden, so nothing needs
				// switching.
				if (owner.rootView != null) {
					owner.rootView.setVisibility(View.GONE);
					owner.listView.setVisibility(View.VISIBLE);
				}
			} else {
				// This toast appears after the extra items have already arrived.
				Toast.makeText(owner, "正在加载更多", Toast.LENGTH_SHORT).show();
			}
		}
		// 哪一页
		if (owner.page == 0) {
			// Page 0 swaps in the new list. Later pages append, and an empty later page leaves
			// marks unchanged.
			owner.marks = list;
		} else {
			owner.marks.addAll(list);
		}
		// 设置ListView显示内容
		owner.adapter.updateItems(owner.marks);
	}
}
