/*
 * Applies a page of talent results to TalentCommendedActivity. Page 0 replaces the list and
 * switches between the list and an empty view that is built once and then reused. Later pages are
 * appended. On failure the page counter is stepped back, so the next pull-up asks for the same
 * page again.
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
import cn.belrotra.model.BookRef;
import cn.belrotra.util.ResponseParser;
import cn.belrotra.util.ViewUtils;

/**
 * 加载达人界面加载列表完成后的接口回调
 * 
 */
class TalentListCallback implements StringCallback {

	final TalentCommendedActivity owner;

	TalentListCallback(TalentCommendedActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onFail(String result) {
		// 加载完成
		owner.listView.onRefreshComplete();
		// This undoes the increment from a pull-up: a failed load of page 2 leaves page at 1. Page
		// 0 stays at 0.
		if (owner.page > 0) {
			owner.page--;
		}
	}

	@Override
	public void onSuccess(String result) {
		// 加载完成
		owner.listView.onRefreshComplete();
		// 达人列表结果
		ArrayList<BookRef> list = new ArrayList<BookRef>();
		// 解析达人列表结果
		list = ResponseParser.parseFollowers(result);
		if (list.size() == 0) {
			if (owner.page == 0) {
				owner.listView.setVisibility(View.GONE);
				// The empty view is inflated and added to layout only once. Later empty first
				// pages just make it visible again.
				if (owner.rootView == null) {
					owner.rootView = View.inflate(owner, R.layout.no_date_layout, null);
					// 调整背景;
					LinearLayout tv = (LinearLayout) owner.rootView.findViewById(R.id.ll_no_date);
					ViewUtils.adjustLayout(tv);

					// 调整图片
					ImageView iv = (ImageView) owner.rootView.findViewById(R.id.iv_no_data_image);
					iv.setImageDrawable(owner.getResources().getDrawable(R.drawable.no_talent_icon));

					TextView nodate = (TextView) owner.rootView.findViewById(R.id.tv_no_data_title);
					nodate.setText("您已关注了所有的达人");
					// 隐藏描述文字
					TextView content = (TextView) owner.rootView.findViewById(R.id.tv_no_data_content);
					content.setVisibility(View.GONE);
					// Tapping the empty view sets page back to 0 and reloads.
					owner.rootView.setOnClickListener(new TalentEmptyRetryClickListener(this));
					owner.layout.addView(owner.rootView);
				} else {
					owner.rootView.setVisibility(View.VISIBLE);
				}
			} else {
				// An empty later page keeps the items already loaded and only says there are no
				// more.
				Toast.makeText(owner, "没有了", Toast.LENGTH_SHORT).show();
			}
		} else {
			if (owner.page == 0) {
				// If the empty view was never created, the list was never hidden, so nothing needs
				// switching.
				if (owner.rootView != null) {
					owner.rootView.setVisibility(View.GONE);
					owner.listView.setVisibility(View.VISIBLE);
				}
			}
		}

		// An empty later page appends nothing, so talents stays as it was before the adapter is
		// refreshed.
		if (owner.page == 0) {
			owner.talents = list;
		} else {
			owner.talents.addAll(list);
		}
		owner.adapter.updateTalents(owner.talents);
	}

}
