/*
 * Handles the response to a favourite-page request for a CollectionFragment by writing straight
 * into the fragment's list view, page counter, item list, adapter and empty view. Both outcomes
 * first end the pull-to-refresh animation. A failure rolls the page counter back, so the next
 * pull-up asks for the same page again. A success parses the items, switches between the list and
 * the empty view on page 0, and then either replaces or extends the fragment's items before
 * handing them to the adapter.
 */
package cn.belrotra.controller.fragment.common;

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

    CollectionDataCallback(CollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFail(String error) {
        fragment.listView.onRefreshComplete();// 刷新模块
        // Page 0 is never decremented, so a failed first load stays at 0, while a failed page 1
        // goes back to 0.
        if (fragment.page > 0) {
            fragment.page--;
        }
    }

    @Override
    public void onSuccess(String response) {
        fragment.listView.onRefreshComplete();
        ArrayList<GoodsItem> response_items = ResponseParser.parseEventList(response);

        // An empty page 0 means there is nothing to show at all; an empty later page only means
        // the end of the data was reached.
        if (response_items.size() == 0) {
            if (fragment.page == 0) {
                fragment.listView.setVisibility(View.GONE);
                // The empty view is inflated and added to the container only on the first empty
                // result; after that it is just shown again.
                if (fragment.emptyView == null) {
                    fragment.emptyView = View.inflate(fragment.getActivity(), R.layout.no_date_layout, null);
                    LinearLayout llNoDate = (LinearLayout) fragment.emptyView.findViewById(R.id.ll_no_date);
                    ViewUtils.adjustLayout(llNoDate);

                    ImageView imageView = (ImageView) fragment.emptyView.findViewById(R.id.iv_no_data_image);
                    imageView.setImageDrawable(fragment.getResources().getDrawable(R.drawable.no_everything_icon));
                    TextView titleTextView = (TextView) fragment.emptyView.findViewById(R.id.tv_no_data_title);
                    titleTextView.setText("没有任何活动");
                    TextView contentTextView = (TextView) fragment.emptyView.findViewById(R.id.tv_no_data_content);
                    contentTextView.setVisibility(View.GONE);
                    // Tapping the empty view calls the fragment's reload, which starts again from
                    // page 0.
                    fragment.emptyView.setOnClickListener(new CollectionEmptyClickListener(this));
                    fragment.container.addView(fragment.emptyView);
                } else {
                    fragment.emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                Toast.makeText(fragment.getActivity(), "没有了", Toast.LENGTH_SHORT).show();
            }
        } else {
            // 如果已经显示了空布局就要隐藏
            if (fragment.page == 0 && fragment.emptyView != null) {
                fragment.emptyView.setVisibility(View.GONE);
                fragment.listView.setVisibility(View.VISIBLE);
            }
        }
        // Page 0 replaces the list, for example after reload. Any other page appends, so page 2
        // with 10 items grows a 20-item list to 30.
        if (fragment.page == 0) {
            fragment.items = response_items;
        } else {
            fragment.items.addAll(response_items);
        }
        fragment.adapter.updateItems(fragment.items);
    }
}
