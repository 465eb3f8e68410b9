/*
 * Handles the server reply for one page of the collection list and applies it to the
 * CollectionFragment it was built with. It reads and writes that fragment's page, items, listView,
 * emptyView and adapter. A failure undoes the page step taken by a pull-up and shows a network
 * toast. A success either shows a placeholder for an empty first page or merges the page into the
 * list. The placeholder gets a CollectionRetryListener, which reaches the fragment back through
 * this callback's fragment field.
 */
package cn.belrotra.controller.fragment.personal;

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

class CollectionDataCallback implements StringCallback {

    final CollectionFragment fragment;

    CollectionDataCallback(CollectionFragment collectionFragment) {
        this.fragment = collectionFragment;
    }

    @Override
        public void onFail(String msg) {
		// The refresh indicator is closed before anything else, so the list leaves its loading
		// state on failure as well.
		fragment.listView.onRefreshComplete();
		// Only a pull-up raises page, so a value above 0 is stepped back to the page last loaded;
		// page 0 is left alone and cannot go negative.
		if (fragment.page > 0) {
			fragment.page--;
		}
            Toast.makeText(fragment.getActivity(), "请检查您的网络", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccess(String msg) {
		fragment.listView.onRefreshComplete();
		ArrayList<GoodsItem> result = ResponseParser.parseEventList(msg);
		if (result.size() == 0) {
			if (fragment.page == 0) {
				fragment.listView.setVisibility(View.GONE);
				if (fragment.emptyView == null) {
					// Built once and kept in fragment.emptyView, then added to mainLayout; a later
					// empty first page only makes it visible again.
					fragment.emptyView = View.inflate(fragment.getActivity(), R.layout.no_date_layout, null);
					LinearLayout noDateLayout = (LinearLayout) fragment.emptyView.findViewById(R.id.ll_no_date);
					ViewUtils.adjustLayout(noDateLayout);
					ImageView no_image = (ImageView) fragment.emptyView.findViewById(R.id.iv_no_data_image);
					no_image.setImageDrawable(fragment.getResources().getDrawable(R.drawable.no_collection_icon));
					TextView no_title = (TextView) fragment.emptyView.findViewById(R.id.tv_no_data_title);
					no_title.setText("没有任何收藏");
					TextView no_content = (TextView) fragment.emptyView.findViewById(R.id.tv_no_data_content);
					no_content.setText("点击首页按钮收藏第一个活动");
					fragment.emptyView.setOnClickListener(new CollectionRetryListener(this));
					fragment.mainLayout.addView(fragment.emptyView);
				} else {
					fragment.emptyView.setVisibility(View.VISIBLE);
				}
			} else {
				// An empty later page marks the end of the list: page keeps its value, and the
				// addAll below adds nothing.
				Toast.makeText(fragment.getActivity(),"没有了",Toast.LENGTH_SHORT).show();
			}
        } else {
			if (fragment.page == 0 && fragment.emptyView != null) {
				fragment.emptyView.setVisibility(View.GONE);
				fragment.listView.setVisibility(View.VISIBLE);
			}
		}
		// Page 0 swaps in the parsed list, so a reload drops older rows; later pages append, e.g.
		// with 10 rows a page, pages 0 to 2 give 30 items.
		if (fragment.page == 0) {
			fragment.items = result;
		} else {
			fragment.items.addAll(result);
		}
		// items may now be a new list object, so the adapter is handed the current one again.
		fragment.adapter.updateItems(fragment.items);
        }
    }
