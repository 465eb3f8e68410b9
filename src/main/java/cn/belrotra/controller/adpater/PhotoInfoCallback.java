/*
 * Shows the photo's details when the detail request succeeds, or a "photo deleted" placeholder
 * when it fails. The placeholder is kept in fragment.contentView, and that shared field decides
 * whether a failure inflates a new placeholder or reuses the existing one.
 */
package cn.belrotra.controller.adpater;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.ResponseParser;
import cn.belrotra.util.ViewUtils;

class PhotoInfoCallback implements StringCallback{

	final PhotoFragment fragment;

	PhotoInfoCallback(PhotoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFail(String message) {
		// The body is hidden on every failure so only the placeholder shows.
		fragment.bodyLayout.setVisibility(View.GONE);
		// The placeholder is inflated and added when absent; later failures just make it visible
		// again.
		if(fragment.contentView==null){
			fragment.contentView=View.inflate(fragment.getActivity(), R.layout.no_date_layout, null);
			LinearLayout container=(LinearLayout) fragment.contentView.findViewById(R.id.ll_no_date);
			ViewUtils.adjustLayout(container);
			ImageView imageView=(ImageView)fragment.contentView.findViewById(R.id.iv_no_data_image);
			imageView.setImageDrawable(fragment.getResources().getDrawable(R.drawable.no_photo_icon));
			TextView title=(TextView)fragment.contentView.findViewById(R.id.tv_no_data_title);
			title.setText("该照片已被删除");
			TextView content=(TextView)fragment.contentView.findViewById(R.id.tv_no_data_content);
			content.setVisibility(View.GONE);
			fragment.mainLayout.addView(fragment.contentView);
		}else{
			fragment.contentView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onSuccess(String message) {
		// After an earlier failure, success removes the placeholder and clears the field, so a
		// later failure builds a new one. The comment list is made visible again.
		if(fragment.contentView!=null){
			fragment.mainLayout.removeView(fragment.contentView);
			fragment.contentView=null;
			fragment.commentList.setVisibility(View.VISIBLE);
		}
		// The parsed node becomes the fragment's detail, and updateViews renders it.
		// PraiseClickListener and TagOpenClickListener also read this detail, so they depend on
		// this having run.
		fragment.detail=ResponseParser.parseNode(message);
		fragment.updateViews();
	}
}
