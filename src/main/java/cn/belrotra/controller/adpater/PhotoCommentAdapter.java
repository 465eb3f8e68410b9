/*
 * Binds comment pairs to list rows and reuses rows through a holder stored as the view tag. In
 * each pair the primary user is the author whose avatar and name are shown, getRemark is formatted
 * as a relative time, and getName is the comment text. When both getDesc and a secondary user are
 * present, the row also shows the author being replied to. Tapping the avatar opens a player or
 * personal screen for the author, chosen by title and by comparing the author's id with the uid in
 * the "user" preferences.
 */
package cn.belrotra.controller.adpater;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrotra.R;
import cn.belrotra.controller.OtherPeopleActivity;
import cn.belrotra.controller.PersonalActivity;
import cn.belrotra.controller.PlayerActivity;
import cn.belrotra.controller.PlayerCoverActivity;
import cn.belrotra.model.BookPair;
import cn.belrotra.util.CommonUtils;
import cn.belrotra.util.ImageCacheFactory;
import cn.belrotra.util.ViewUtils;
import cn.belrotra.view.RoundImageView;

import com.image.loader.ImageLoader;

import java.util.ArrayList;

public class PhotoCommentAdapter extends BaseAdapter {
	
	Context context;
	private ImageLoader imageLoader;
	private ArrayList<BookPair> comments;

	public PhotoCommentAdapter(Context context,ArrayList<BookPair> comments) {
		this.context=context;
		setComments(comments);
		imageLoader=ImageCacheFactory.createImageCache(context);
		imageLoader.setDefaultImage(R.drawable.default_icon);
	}
	
	/**
	 * A null list becomes an empty one, so getCount never sees null. A non-null list is kept by
	 * reference, so later changes to it show up after notifyDataSetChanged.
	 */
	private void setComments(ArrayList<BookPair> comments){
		if(comments!=null){
			this.comments=comments;
		}else{
			this.comments=new ArrayList<BookPair>();
		}
	}
	
	public BookPair getComment(int position){
		return comments.get(position);
	}

	public void refresh(ArrayList<BookPair> comments){
		setComments(comments);
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return comments.size();
	}
	@Override
	public Object getItem(int position) {
		return getComment(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder;
		// Only a missing convertView triggers inflation and the holder lookups. Recycled rows
		// reuse the holder from their tag.
		if (convertView==null) {
			convertView=View.inflate(context, R.layout.photo_comment_item, null);
			holder=new CommentViewHolder();
			holder.container=(LinearLayout)convertView.findViewById(R.id.ll_photo_comment_item);
			holder.avatar=(RoundImageView)convertView.findViewById(R.id.iv_photo_comment_item_icon);
			holder.dateText=(TextView)convertView.findViewById(R.id.tv_photo_comment_item_date);
			holder.authorText=(TextView)convertView.findViewById(R.id.tv_photo_comment_item_auther);
			holder.nameBodyText=(TextView)convertView.findViewById(R.id.tv_photo_comment_item_name_body);
			holder.parentText=(TextView)convertView.findViewById(R.id.tv_photo_comment_item_parent);
			holder.contentText=(TextView)convertView.findViewById(R.id.tv_photo_comment_item_content);
			convertView.setTag(holder);
		}else {
			holder=(CommentViewHolder)convertView.getTag();
		}
		ViewUtils.adjustLayout(holder.container);
		BookPair comment = comments.get(position);
		imageLoader.display(holder.avatar, comment.getPrimary().getSource());
		holder.dateText.setText(CommonUtils.formatTimeAgo(comment.getRemark()));
		holder.contentText.setText(comment.getName());
		holder.authorText.setText(comment.getPrimary().getAuthor());
		// The reply marker and parent name appear only when both getDesc and getSecondary are
		// non-null. Otherwise both are set to GONE, so a recycled row does not keep a previous
		// reply label.
		if(comment.getDesc()!=null&&comment.getSecondary()!=null){
			holder.nameBodyText.setVisibility(View.VISIBLE);
			holder.parentText.setVisibility(View.VISIBLE);
			holder.parentText.setText(comment.getSecondary().getAuthor());
		}else{
			holder.nameBodyText.setVisibility(View.GONE);
			holder.parentText.setVisibility(View.GONE);
		}
		// A new listener is set on each bind so a recycled avatar opens this comment's author, not
		// the previous one.
		holder.avatar.setOnClickListener(new CommentAvatarClickListener(comment));
		return convertView;
	}

	/**
	 * Caches the child views of one comment row.
	 */
	private class CommentViewHolder{
		LinearLayout container;
		RoundImageView avatar;
		TextView dateText;
		TextView authorText;
		TextView nameBodyText;
		TextView parentText;
		TextView contentText;
	}
	
	/**
	 * Opens the profile screen of the comment's author when their avatar is tapped.
	 */
	private class CommentAvatarClickListener implements View.OnClickListener{

		private final BookPair comment;

		CommentAvatarClickListener(BookPair comment) {
			this.comment = comment;
		}

		@Override
		public void onClick(View v) {
			Intent intent=new Intent();
			String type=comment.getPrimary().getTitle();
			SharedPreferences preferences=context.getSharedPreferences("user", Context.MODE_PRIVATE);
			String myId=preferences.getString("uid", "");
			// Only "superplayer" is singled out. Every other title opens PersonalActivity for the
			// signed-in user or OtherPeopleActivity for anyone else.
			if(type.equals("superplayer")){
				if(comment.getPrimary().getId().equals(myId)){
					intent.setClass(context, PlayerActivity.class);
				}else{
					intent.setClass(context, PlayerCoverActivity.class);
				}
			}else{
				if(comment.getPrimary().getId().equals(myId)){
					intent.setClass(context, PersonalActivity.class);
				}else{
					intent.setClass(context, OtherPeopleActivity.class);
				}
			}
			// The author's id is always passed as the "uid" extra, whichever screen is chosen.
			intent.putExtra("uid", comment.getPrimary().getId());
			context.startActivity(intent);
			
		}
		
	}
}
