/*
 * Applies the server reply for one page of the user's shared photos to the GalleryFragment it was
 * built with. It reads and writes that fragment's page, photos, gridView, emptyView and adapter. A
 * failure undoes a pull-up's page step and shows a toast asking the user to log in. A success
 * shows a placeholder for an empty first page, a toast for an empty later page, or merges the
 * photos into the grid. The placeholder's GalleryRetryListener reaches the fragment through this
 * callback.
 */
package cn.belrotra.controller.fragment.personal;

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
        public void onFail(String msg) {
            fragment.gridView.onRefreshComplete();
            // Only a pull-up raises page, so anything above 0 is stepped back to the page last
            // loaded; page 0 is left alone.
            if (fragment.page > 0) {
                fragment.page--;
            }
            Toast.makeText(fragment.getActivity(), "请您先登录", Toast.LENGTH_SHORT).show();
        }

    @Override
        public void onSuccess(String msg) {
            ArrayList<PhotoItem> result = ResponseParser.parseShareImages(msg);
		fragment.gridView.onRefreshComplete();
		if (result.size() == 0) {
			if (fragment.page == 0) {
				fragment.gridView.setVisibility(View.GONE);
				if (fragment.emptyView == null) {
					// Created once per view tree and added to mainLayout; a later empty first page
					// only shows it again.
					fragment.emptyView = View.inflate(fragment.getActivity(), R.layout.no_date_layout, null);
					LinearLayout noDateLayout = (LinearLayout) fragment.emptyView.findViewById(R.id.ll_no_date);
					ViewUtils.adjustLayout(noDateLayout);
					ImageView no_image = (ImageView) fragment.emptyView.findViewById(R.id.iv_no_data_image);
					no_image.setImageDrawable(fragment.getResources().getDrawable(R.drawable.no_photo_icon));
					TextView no_title = (TextView) fragment.emptyView.findViewById(R.id.tv_no_data_title);
					no_title.setText("没有任何图片");
					TextView no_content = (TextView) fragment.emptyView.findViewById(R.id.tv_no_data_content);
					no_content.setText("点击拍照按钮添加第一张照片");
					fragment.emptyView.setOnClickListener(new GalleryRetryListener(this));
					fragment.mainLayout.addView(fragment.emptyView);
				} else {
					fragment.emptyView.setVisibility(View.VISIBLE);
				}
			} else {
				// An empty later page leaves page and photos as they are; addAll of an empty list
				// below adds nothing.
				Toast.makeText(fragment.getActivity(),"没有了",Toast.LENGTH_SHORT).show();
			}
        } else {
			if (fragment.page == 0 && fragment.emptyView != null) {
				fragment.emptyView.setVisibility(View.GONE);
				fragment.gridView.setVisibility(View.VISIBLE);
			}
		}
		// Page 0 swaps in the parsed list, so a reload drops the older pages; later pages append
		// to it.
		if (fragment.page == 0) {
			fragment.photos = result;
		} else {
			fragment.photos.addAll(result);
		}
		// photos may now be a new list object, so the adapter is handed the current one again.
		fragment.adapter.updateItems(fragment.photos);
        }
    }
