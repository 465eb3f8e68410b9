/*
 * Applies a photo-page response to a GalleryFragment's grid view, page counter, items, adapter and
 * empty view. A failure ends the refresh animation and steps the page back. A success parses the
 * photos, switches between the grid and the empty view on page 0, and then replaces or extends the
 * item list before passing it to the adapter.
 */
package cn.belrotra.controller.fragment.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.PhotoItem;
import cn.belrotra.util.ResponseParser;
import cn.belrotra.util.ViewUtils;

import java.util.ArrayList;

class GalleryDataCallback implements StringCallback {
    final GalleryFragment fragment;

    GalleryDataCallback(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFail(String error) {
        fragment.gridView.onRefreshComplete();// 刷新模块
        // The page is never decremented below 0, so a failed first load stays on page 0 and a
        // failed page 2 returns to 1.
        if (fragment.page > 0) {
            fragment.page--;
        }
    }

    @Override
    public void onSuccess(String response) {
        // Unlike the collection callback, the response is parsed before the refresh animation is
        // ended.
        ArrayList<PhotoItem> response_items = ResponseParser.parseShareImages(response);
        fragment.gridView.onRefreshComplete();
        // No photos on page 0 means the gallery is empty; no photos on a later page only shows a
        // short toast.
        if (response_items.size() == 0) {
            if (fragment.page == 0) {
                fragment.gridView.setVisibility(View.GONE);
                // The empty view is inflated and added to the container once; later empty first
                // pages only make it visible again.
                if (fragment.emptyView == null) {
                    fragment.emptyView = View.inflate(fragment.getActivity(), R.layout.no_date_layout, null);
                    LinearLayout llNoDate = (LinearLayout) fragment.emptyView.findViewById(R.id.ll_no_date);
                    ViewUtils.adjustLayout(llNoDate);

                    ImageView imageView = (ImageView) fragment.emptyView.findViewById(R.id.iv_no_data_image);
                    imageView.setImageDrawable(fragment.getResources().getDrawable(R.drawable.no_photo_icon));
                    TextView titleTextView = (TextView) fragment.emptyView.findViewById(R.id.tv_no_data_title);
                    titleTextView.setText("没有任何图片");
                    TextView contentTextView = (TextView) fragment.emptyView.findViewById(R.id.tv_no_data_content);
                    contentTextView.setVisibility(View.GONE);
                    // Tapping the empty view calls the fragment's reload, which starts again from
                    // page 0.
                    fragment.emptyView.setOnClickListener(new GalleryEmptyClickListener(this));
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
                fragment.gridView.setVisibility(View.VISIBLE);
            }
        }
        // Page 0 replaces the list; later pages append, so a second page of 12 photos grows 24
        // items to 36.
        if (fragment.page == 0) {
            fragment.items = response_items;
        } else {
            fragment.items.addAll(response_items);
        }
        fragment.adapter.updateItems(fragment.items);
    }
}
