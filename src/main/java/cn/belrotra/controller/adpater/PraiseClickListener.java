/*
 * Toggles the current user's praise on a photo and updates the screen at once, without waiting for
 * the server. Un-praising calls voteNode, removes the user's avatar and list entry, and lowers the
 * count. Praising calls votePoints, puts a new avatar and entry at the front, and raises the
 * count. The avatar row in iconLayout is kept in the same order as detail's praise users.
 */
package cn.belrotra.controller.adpater;

import android.view.View;
import android.widget.LinearLayout;

import cn.belrotra.DataApplication;
import cn.belrotra.R;
import cn.belrotra.model.BookDetail;
import cn.belrotra.view.RoundImageView;

class PraiseClickListener implements View.OnClickListener{

	final PhotoFragment fragment;

	PraiseClickListener(PhotoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The count is read once before branching, so the result is exactly count-1 or count+1.
		// For example, 5 becomes 4 or 6.
		int count=fragment.detail.getPraiseCount();
		if(fragment.praised){
			fragment.praised = false;
			fragment.praiseText.setTextColor(fragment.getResources().getColor(R.color.main_bottom_text_color_normal));	
			fragment.praiseText.setCompoundDrawablesWithIntrinsicBounds(fragment.getResources().getDrawable(R.drawable.praise_background_normal), null, null, null);
			try {
				// A failed request is only logged. The local praised flag, avatars and count stay
				// toggled anyway.
				fragment.photoService.voteNode(fragment.getActivity(), fragment.photoEntity.getNid());
			} catch (Exception e) {
				e.printStackTrace();
			}
			// remove the current user from the praise list
			for (int i = 0; i < fragment.detail.getPraiseUsers().size(); i++) {
				BookDetail mUser=(BookDetail) fragment.detail.getPraiseUsers().get(i);
				if (mUser.getId().equals(fragment.currentUser.getId())) {
					// Avatar i is removed only if it exists, because the icon row may hold fewer
					// views than the list. The list entry is removed either way.
					if(i<fragment.iconLayout.getChildCount()){
						fragment.iconLayout.removeViewAt(i);
					}
					fragment.detail.getPraiseUsers().remove(i);
					break;
				}
			}
			// The praise section is hidden once nobody is left in the list.
			if (fragment.detail.getPraiseUsers().size()==0) {
				fragment.praiseLayout.setVisibility(View.GONE);
			}
			fragment.detail.setPraiseCount(count-1);
		}else{
			fragment.praised = true;
			fragment.praiseText.setTextColor(fragment.getResources().getColor(R.color.main_bottom_text_color_press));	
			fragment.praiseText.setCompoundDrawablesWithIntrinsicBounds(fragment.getResources().getDrawable(R.drawable.praise_background_press), null, null, null);
			try {
				fragment.photoService.votePoints(fragment.getActivity(), fragment.photoEntity.getNid());
			} catch (Exception e) {
				e.printStackTrace();
			}

			View contentView=View.inflate(fragment.getActivity(), R.layout.list_item_icon_item, null);
			RoundImageView imageAvatar=(RoundImageView)contentView.findViewById(R.id.iv_list_item_icon_item);
			// The avatar is 30 dp square with an 8 dp right margin, converted by density. At
			// density 2.0 that is 60 px with a 16 px margin.
			LinearLayout.LayoutParams params=new LinearLayout.LayoutParams((int)(30*DataApplication.density), (int)(30*DataApplication.density));
			params.rightMargin=(int)(8*DataApplication.density);
			imageAvatar.setLayoutParams(params);
			fragment.imageLoader.display(imageAvatar, fragment.currentUser.getLanguage());
			// Inserting at index 0 in both the list and the icon row keeps their positions
			// aligned, which the removal loop above relies on.
			fragment.detail.getPraiseUsers().add(0,fragment.currentUser);
			if (!fragment.praiseLayout.isShown()) {
				fragment.praiseLayout.setVisibility(View.VISIBLE);
			}
			fragment.iconLayout.addView(contentView,0);
			fragment.detail.setPraiseCount(count+1);
		}
	}
	
}
