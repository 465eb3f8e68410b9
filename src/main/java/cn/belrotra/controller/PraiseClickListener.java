/*
 * Toggles the user's praise on the photo and updates the screen at once, without waiting for the
 * server. Praising marks the button as pressed, sends votePoints and puts the user's avatar first.
 * Unpraising sends voteNode and removes that avatar.
 */
package cn.belrotra.controller;

import android.view.View;

import cn.belrotra.DataApplication;
import cn.belrotra.R;
import cn.belrotra.view.RoundImageView;

class PraiseClickListener implements View.OnClickListener {
	final PhotoDetailsActivity activity;

	PraiseClickListener(PhotoDetailsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {

		// The count is read once before either branch, so the new value is always this count plus
		// or minus one.
		int praiseNum = activity.photoDetail.getPraiseCount();

		if (!activity.praised) {
			activity.praised = true;
			activity.praiseView.setTextColor(activity.getResources().getColor(
					R.color.main_bottom_text_color_press));
			activity.praiseView.setCompoundDrawablesWithIntrinsicBounds(
					activity.getResources().getDrawable(R.drawable.praise_background_press),
					null, null, null);
			// A failed request is only printed; the local state has already changed.
			try {
				activity.actionLoader.votePoints(activity,
						activity.photoDetail.getNid());
			} catch (Exception e) {
				e.printStackTrace();
			}

			// show the current user's avatar first in the praise list
			View item = View.inflate(activity, R.layout.list_item_icon_item,
					null);
			RoundImageView image = (RoundImageView) item
					.findViewById(R.id.iv_list_item_icon_item);
			// A 30dp square with an 8dp right margin; at density 2 that gives 60px and 16px.
			android.widget.LinearLayout.LayoutParams p = new android.widget.LinearLayout.LayoutParams(
					(int) (30 * DataApplication.density),
					(int) (30 * DataApplication.density));
			p.rightMargin = (int) (8 * DataApplication.density);
			image.setLayoutParams(p);

			activity.imageLoader.display(image, activity.currentUser.getLanguage());
			// Inserting at index 0 in both the praise users and iconLayout keeps list index i
			// matching child view i, which the removal loop relies on.
			activity.photoDetail.getPraiseUsers().add(0, activity.currentUser);

			if (!activity.praiseLayout.isShown()) {
				activity.praiseLayout.setVisibility(View.VISIBLE);
			}
			activity.iconLayout.addView(item, 0);
			activity.photoDetail.setPraiseCount(praiseNum + 1);
		} else {
			activity.praised = false;
			activity.praiseView.setTextColor(activity.getResources().getColor(
					R.color.main_bottom_text_color_normal));
			activity.praiseView.setCompoundDrawablesWithIntrinsicBounds(
					activity.getResources().getDrawable(R.drawable.praise_background_normal),
					null, null, null);

			try {
				activity.actionLoader.voteNode(activity,
						activity.photoDetail.getNid());
			} catch (Exception e) {
				e.printStackTrace();
			}
			// A match by user id removes the same index from the icon row, if that view exists,
			// and from the list.
			for (int i = 0; i < activity.photoDetail.getPraiseUsers().size(); ++i) {
				if (activity.photoDetail.getPraiseUsers().get(i).getId()
						.equals(activity.currentUser.getId())) {
					if (i < activity.iconLayout.getChildCount()) {
						activity.iconLayout.removeViewAt(i);
					}
					activity.photoDetail.getPraiseUsers().remove(i);
					break;
				}
			}

			// With no praisers left, the whole praise row is hidden.
			if (activity.photoDetail.getPraiseUsers().size() == 0) {
				activity.praiseLayout.setVisibility(View.GONE);
			}
			activity.photoDetail.setPraiseCount(praiseNum - 1);

		}

	}

}
