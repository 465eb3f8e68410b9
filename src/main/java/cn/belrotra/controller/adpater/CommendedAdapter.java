/*
 * Backs a list of recommended users. Each row shows an avatar, the author name and a follow button
 * whose look depends on the row's summary string. A tap on the button goes to a
 * FollowClickListener, which uses this adapter's context, SocialApi and callback to send the
 * request and restyle the row in place. The current user's uid is read once at construction and
 * hides the button on that user's own row.
 */
package cn.belrotra.controller.adpater;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.BookRef;
import cn.belrotra.network.SocialApi;
import cn.belrotra.util.ViewUtils;
import cn.belrotra.view.RoundImageView;

import com.image.loader.ImageLoader;

import java.util.ArrayList;

public class CommendedAdapter extends BaseAdapter {

	/**
	 * The context, dataService and callback fields are package-visible so that FollowClickListener
	 * can reach them.
	 */
	Context context;
	private ImageLoader imageLoader;
	SocialApi dataService;
	StringCallback callback;
	/**
	 * This value is read once from the "user" preferences. Every row compares against it, so a
	 * later login change is only seen by a newly built adapter.
	 */
	private String currentUid;
	
	/**
	 * This list is never null, because setTalents replaces a null argument with an empty list. A
	 * non-null list is kept by reference, not copied.
	 */
	private ArrayList<BookRef> talents;

	public CommendedAdapter(Context context, ArrayList<BookRef> talents, StringCallback callback) {
		this.context = context;
		setTalents(talents);
		this.imageLoader=cn.belrotra.util.ImageCacheFactory.createImageCache(context);
		imageLoader.setDefaultFailedImage(R.drawable.default_icon);
		this.dataService=new SocialApi();
		this.callback=callback;
		currentUid=context.getSharedPreferences("user", 0).getString("uid", "");
	}
	
	/**
	 * A new listener is set on every bind, because a recycled row must act on the item it shows
	 * now, not on the one it first held.
	 */
	private void bindFollowButton(CommendedHolder holder, BookRef model) {
		holder.relationLayout.setOnClickListener(new FollowClickListener(this, model, holder));
	}

	private void setTalents(ArrayList<BookRef> talents) {
		if (talents != null) {
			this.talents = talents;
		} else {
			this.talents = new ArrayList<BookRef>();
		}
	}

	public BookRef getTalent(int position) {
		return talents.get(position);
	}
	
	/**
	 * Replaces the whole list and asks the ListView to redraw. Passing null empties the list.
	 */
	public void updateTalents(ArrayList<BookRef> talents) {
		this.setTalents(talents);
		this.notifyDataSetChanged();
	}

	public int getCount() {
		return this.talents.size();
	}

	public Object getItem(int position) {
		return getTalent(position);
	}

	/**
	 * The row position is used as the id, so ids shift when the list is replaced.
	 */
	public long getItemId(int id) {
		return id;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		CommendedHolder holder;
		// Child views are looked up only for a freshly inflated row. A recycled row takes the
		// holder stored in its tag.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.talent_commended_item, null);
			holder = new CommendedHolder();
			holder.container = (LinearLayout) convertView.findViewById(R.id.ll_talent_commended_item);
			holder.avatar = (RoundImageView) convertView.findViewById(R.id.iv_talent_commended_item_icon);
			holder.name = (TextView) convertView.findViewById(R.id.tv_talent_commended_item_name);
			holder.relationLayout = (FrameLayout) convertView.findViewById(R.id.fl_talent_commended_item_relationships);
			holder.relationLabel = (TextView) convertView.findViewById(R.id.tv_talent_commended_item_relationships);

			convertView.setTag(holder);
		} else {
			holder = (CommendedHolder) convertView.getTag();
		}

		ViewUtils.adjustLayout(holder.container);
		
		BookRef model = talents.get(position);
		imageLoader.display(holder.avatar, model.getDetail().getSource());
		holder.name.setText(model.getDetail().getAuthor());
		
		// INVISIBLE, unlike GONE, keeps the button's space, so the user's own row keeps the same
		// layout as the others.
		if (currentUid.equals(model.getDetail().getId())) {
			holder.relationLayout.setVisibility(View.INVISIBLE);
		} else {
			holder.relationLayout.setVisibility(View.VISIBLE);
		}
		
//		 relationship  following, followed, both, none
		//关系  （关注 追随 相互关注  无）
		
		String status = model.getSummary();
		// Each branch sets all four of background, text color, icon and label, because a recycled
		// row may still show another item's state. Null, "none" and "followed" share the "加关注"
		// style. "following" and "both" share the other style but have different labels. Any other
		// value leaves whatever style the row last had.
		if (status == null) {
			holder.relationLayout.setBackground(context.getResources().getDrawable(R.drawable.talent_commended_folowled_background));
			holder.relationLabel.setTextColor(Color.parseColor("#f86b0f"));
			holder.relationLabel.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.talent_commended_add), null, null, null);
			holder.relationLabel.setText("加关注");
		} else if (status.equals("following")) {
			holder.relationLayout.setBackground(context.getResources().getDrawable(R.drawable.talent_commented_not_folowled_background));
			holder.relationLabel.setTextColor(Color.parseColor("#d1d1d1"));
			holder.relationLabel.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.talent_commended_followed), null, null, null);
			holder.relationLabel.setText("已关注");
		} else if (status.equals("both")) {
			holder.relationLayout.setBackground(context.getResources().getDrawable(R.drawable.talent_commented_not_folowled_background));
			holder.relationLabel.setTextColor(Color.parseColor("#d1d1d1"));
			holder.relationLabel.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.talent_commended_followed), null, null, null);
			holder.relationLabel.setText("相互关注");
		} else if (status.equals("none")) {
			holder.relationLayout.setBackground(context.getResources().getDrawable(R.drawable.talent_commended_folowled_background));
			holder.relationLabel.setTextColor(Color.parseColor("#f86b0f"));
			holder.relationLabel.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.talent_commended_add), null, null, null);
			holder.relationLabel.setText("加关注");
		} else if (status.equals("followed")) {
			holder.relationLayout.setBackground(context.getResources().getDrawable(R.drawable.talent_commended_folowled_background));
			holder.relationLabel.setTextColor(Color.parseColor("#f86b0f"));
			holder.relationLabel.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.talent_commended_add), null, null, null);
			holder.relationLabel.setText("加关注");
		}
		
		// The listener keeps this holder and model, so a tap restyles this row directly without
		// notifyDataSetChanged.
		bindFollowButton(holder, model);
		
		return convertView;
	}
}
