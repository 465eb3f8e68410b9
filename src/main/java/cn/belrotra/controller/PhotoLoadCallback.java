/*
 * Handles the photo detail request. On failure it swaps the body for a "photo deleted"
 * placeholder; on success it parses the node and fills the screen.
 */
package cn.belrotra.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.ResponseParser;
import cn.belrotra.util.ViewUtils;

class PhotoLoadCallback implements StringCallback {
	final PhotoDetailsActivity activity;

	PhotoLoadCallback(PhotoDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFail(String err) {
		activity.bodyLayout.setVisibility(View.GONE);
		// The placeholder is inflated lazily and shared with DeleteResultReceiver, so it is added
		// to mainLayout only once and only made visible again afterwards.
		if (activity.rootView == null) {
			activity.rootView = View.inflate(activity,
					R.layout.no_date_layout, null);
			ViewUtils.adjustLayout((LinearLayout) activity.rootView.findViewById(R.id.ll_no_date));
			((ImageView) activity.rootView.findViewById(R.id.iv_no_data_image))
					.setImageDrawable((activity.getResources()
							.getDrawable(R.drawable.no_photo_icon)));
			((TextView) activity.rootView.findViewById(R.id.tv_no_data_title))
					.setText("该照片已被删除");
			((TextView) activity.rootView.findViewById(R.id.tv_no_data_content))
					.setVisibility(View.GONE);
			activity.mainLayout.addView(activity.rootView);
		} else {
			activity.rootView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onSuccess(String response) {
		// The placeholder exists only after an earlier failure, so it is hidden only then.
		if (activity.rootView != null) {
			activity.rootView.setVisibility(View.GONE);
			activity.commentList.setVisibility(View.VISIBLE);
		}
		// photoDetail must be set before fillDetail runs; click listeners also read it, for
		// example for the nid and praise data.
		activity.photoDetail = ResponseParser.parseNode(response);
		activity.fillDetail();
	}

}
