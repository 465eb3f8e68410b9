/*
 * Receives the string result of a tag request for MarkFragment and switches the fragment between
 * its tag grid and a placeholder. On failure or an empty parsed list, the grid is hidden and a
 * no-data header is inflated into the fragment's main layout the first time; later calls only make
 * that same header visible again. Tapping the header calls the fragment's reload. On a non-empty
 * list an existing header is hidden and the grid shown again. Every success replaces the
 * fragment's tags and pushes them to its tag adapter, and MarkItemClickListener later reads that
 * list by position.
 */
package cn.belrotra.controller.fragment.personal;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import cn.belrotra.DataApplication;
import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.ResponseParser;
import cn.belrotra.util.ViewUtils;

/**
 * Holds no state of its own; all views and data it changes belong to the fragment passed in.
 */
class MarkDataCallback2 implements StringCallback {

	final MarkFragment fragment;

	MarkDataCallback2(MarkFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFail(String response) {
		fragment.tagGrid.setVisibility(View.GONE);
		// The header is built only once and reused afterwards, so repeated failures never add a
		// second copy to mainLayout.
		if (fragment.headerView == null) {
			fragment.headerView = View.inflate(fragment.getActivity(), R.layout.no_date_layout, null);
			LinearLayout ll_no_date = (LinearLayout) fragment.headerView.findViewById(R.id.ll_no_date);
			ViewUtils.adjustLayout(ll_no_date);
			ImageView imageView = (ImageView) fragment.headerView.findViewById(R.id.iv_no_data_image);
			imageView.setImageDrawable(fragment.getResources().getDrawable(R.drawable.no_mark_icon));
			TextView title = (TextView) fragment.headerView.findViewById(R.id.tv_no_data_title);
			title.setText("没有任何标签");
			TextView content = (TextView) fragment.headerView.findViewById(R.id.tv_no_data_content);
			content.setText("点击拍照按钮添加第一张照片");
			fragment.headerView.setOnClickListener(new MarkFailRetryClickListener(this));
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// The margin is given in density-independent units: with a density of 2.0 the header
			// gets 160 pixels below it.
			params.bottomMargin = (int) (80 * DataApplication.density);
			params.gravity = Gravity.CENTER;
			fragment.headerView.setLayoutParams(params);
			fragment.mainLayout.addView(fragment.headerView);
		} else {
			fragment.headerView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onSuccess(String response) {

		// The parsed list replaces the previous tags rather than being merged into them.
		fragment.tags = ResponseParser.parseOfficialTags(response);
		if (fragment.tags.size() == 0) {
			fragment.tagGrid.setVisibility(View.GONE);
			if (fragment.headerView == null) {
				fragment.headerView = View.inflate(fragment.getActivity(), R.layout.no_date_layout, null);
				LinearLayout ll_no_date = (LinearLayout) fragment.headerView.findViewById(R.id.ll_no_date);
				ViewUtils.adjustLayout(ll_no_date);
				ImageView imageView = (ImageView) fragment.headerView.findViewById(R.id.iv_no_data_image);
				imageView.setImageDrawable(fragment.getResources().getDrawable(R.drawable.no_mark_icon));
				TextView title = (TextView) fragment.headerView.findViewById(R.id.tv_no_data_title);
				title.setText("没有任何标签");
				TextView content = (TextView) fragment.headerView.findViewById(R.id.tv_no_data_content);
				content.setText("点击拍照按钮添加第一张照片");
				// Same placeholder as the failure path, differing only in its click listener
				// class; both listeners end in reload.
				fragment.headerView.setOnClickListener(new MarkEmptyRetryClickListener(this));
				LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params.bottomMargin = (int) (80 * DataApplication.density);
				params.gravity = Gravity.CENTER;
				fragment.headerView.setLayoutParams(params);
				fragment.mainLayout.addView(fragment.headerView);
			} else {
				fragment.headerView.setVisibility(View.VISIBLE);
			}
		} else if (fragment.headerView != null) {
			fragment.headerView.setVisibility(View.GONE);
			fragment.tagGrid.setVisibility(View.VISIBLE);
		}
		// Runs for empty lists too, which clears any tags the grid showed before.
		fragment.tagAdapter.updateMarks(fragment.tags);

	}

}
