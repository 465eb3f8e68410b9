/*
 * Reacts to delete broadcasts for the photo detail screen. The success action closes the screen
 * with a toast. Any other action hides the body and shows a "photo deleted" placeholder instead.
 */
package cn.belrotra.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.belrotra.R;
import cn.belrotra.util.ViewUtils;

class DeleteResultReceiver extends BroadcastReceiver {
	final PhotoDetailsActivity activity;

	DeleteResultReceiver(PhotoDetailsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("cn.belrotra.action.delete.photo.success")) {
			Log.i("info", intent.getStringExtra("result"));
			Toast.makeText(activity, "删除成功！",
					Toast.LENGTH_SHORT).show();
			activity.finish();

		} else {
			// PhotoLoadCallback.onFail builds the same placeholder and shares rootView, so
			// whichever runs first inflates it and later calls only make it visible again.
			activity.bodyLayout.setVisibility(View.GONE);
			if (activity.rootView == null) {
				activity.rootView = View.inflate(activity,
						R.layout.no_date_layout, null);
				// The placeholder hides its content line and keeps only the icon and title.
				ViewUtils.adjustLayout((LinearLayout) activity.rootView.findViewById(R.id.ll_no_date));
				((ImageView) activity.rootView
						.findViewById(R.id.iv_no_data_image))
						.setImageDrawable((activity.getResources()
								.getDrawable(R.drawable.no_photo_icon)));
				((TextView) activity.rootView
						.findViewById(R.id.tv_no_data_title)).setText("该照片已被删除");
				((TextView) activity.rootView
						.findViewById(R.id.tv_no_data_content))
						.setVisibility(View.GONE);
				// Adding the view once keeps repeated broadcasts from stacking several
				// placeholders.
				activity.mainLayout.addView(activity.rootView);
			} else {
				activity.rootView.setVisibility(View.VISIBLE);
			}
		}
	}

}
