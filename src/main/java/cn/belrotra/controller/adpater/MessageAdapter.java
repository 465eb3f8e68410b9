/*
 * Binds message items to list rows and reuses inflated rows through a view holder stored as each
 * row's tag. Each row takes its type icon from the message type and shows the related node's image
 * only for voting and comment messages. It also shows a relative time and the sender's avatar and
 * name. Tapping the avatar opens a screen chosen from the sender's title and from whether the
 * message uid matches the uid stored in the "user" preferences. refresh swaps the backing list and
 * redraws.
 */
package cn.belrotra.controller.adpater;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.belrotra.R;
import cn.belrotra.controller.OfficialMainActivity;
import cn.belrotra.controller.OtherPeopleActivity;
import cn.belrotra.controller.PersonalActivity;
import cn.belrotra.controller.PlayerActivity;
import cn.belrotra.controller.PlayerCoverActivity;
import cn.belrotra.model.MessageItem;
import cn.belrotra.util.CommonUtils;
import cn.belrotra.util.ImageCacheFactory;
import cn.belrotra.util.ViewUtils;
import cn.belrotra.view.RoundImageView;

import com.image.loader.ImageLoader;

import java.util.ArrayList;

public class MessageAdapter extends BaseAdapter {
	Context context;
	private ImageLoader imageLoader;
	private ArrayList<MessageItem> messages;

	public MessageAdapter(Context context,ArrayList<MessageItem> messages) {
		this.context=context;
		setMessages(messages);
		imageLoader=ImageCacheFactory.createImageCache(context);
		imageLoader.setDefaultImage(R.drawable.default_icon);
	}
	
	/**
	 * A null list is replaced by an empty one, so getCount and getView always have a list. A
	 * non-null list is kept by reference, not copied.
	 */
	private void setMessages(ArrayList<MessageItem> messages){
		if(messages!=null){
			this.messages=messages;
		}else{
			this.messages=new ArrayList<MessageItem>();
		}
	}
	
	public MessageItem getMessage(int position){
		return messages.get(position);
	}

	public void refresh(ArrayList<MessageItem> messages){
		setMessages(messages);
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return getMessage(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they identify a row slot, not a message, and shift after
		// refresh.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MessageViewHolder holder;
		// A row is inflated only when no recycled view is passed in. Its child views are looked up
		// once and cached in the holder for later binds.
		if (convertView==null) {
			convertView=View.inflate(context, R.layout.message_item, null);
			holder=new MessageViewHolder();
			holder.rootLayout=(RelativeLayout)convertView.findViewById(R.id.rl_message_item);
			holder.typeIcon=(ImageView)convertView.findViewById(R.id.iv_message_item_type);
			holder.dateText=(TextView)convertView.findViewById(R.id.tv_message_item_date);
			holder.avatar=(RoundImageView)convertView.findViewById(R.id.iv_message_item_icon);
			holder.nameText=(TextView)convertView.findViewById(R.id.tv_message_item_name);
			holder.typeText=(TextView)convertView.findViewById(R.id.tv_message_item_type);
			holder.contentImage=(ImageView)convertView.findViewById(R.id.iv_message_item_image);
			convertView.setTag(holder);
		}else {
			holder=(MessageViewHolder)convertView.getTag();
		}
		ViewUtils.adjustLayout(holder.rootLayout);
		
		MessageItem message=messages.get(position);
		String mType=message.getMessageType();
		// Follow rows hide the content image with INVISIBLE, which keeps its space in the layout.
		// Any type other than follow or voting falls into the comment branch.
		if(mType.equals("message_relatoinships_follow")){
			holder.typeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.message_item_add));
			holder.typeText.setText(message.getContent());
			holder.contentImage.setVisibility(View.INVISIBLE);
		}else if(mType.equals("message_voting_node_voting")){
			holder.typeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.message_item_praise));
			holder.typeText.setText(message.getContent());
			holder.contentImage.setVisibility(View.VISIBLE);
		}else{
			holder.typeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.message_item_comment));
			holder.typeText.setText(message.getContent());
			holder.contentImage.setVisibility(View.VISIBLE);
		}
		// An image is loaded only for voting and "message_comment" types with a non-null node. Any
		// other type that reached the comment branch above stays VISIBLE but gets an empty
		// drawable here.
		if((message.getMessageType().equals("message_voting_node_voting")||message.getMessageType().equals("message_comment"))&&message.getNode()!=null){
			String url;
			// Nodes of type "share" show their share image URL. Every other node type shows its
			// regular image URL.
			if("share".equals(message.getNode().getType())){
				url=message.getNode().getShareImageUrl();
			}else{
				url=message.getNode().getImageUrl();
			}
			imageLoader.display(holder.contentImage, url);
		}else{
			// Clearing the drawable stops a recycled row from still showing the image of the
			// message it displayed before.
			holder.contentImage.setImageDrawable(null);
		}
		holder.dateText.setText(CommonUtils.formatTimeAgo(message.getTime()));

		imageLoader.display(holder.avatar,message.getUser().getSource());
		holder.nameText.setText(message.getUser().getAuthor());
		// A new listener is set on each bind so the click uses this row's message, not the message
		// from a recycled row.
		holder.avatar.setOnClickListener(new MessageAvatarClickListener(message));
		return convertView;
	}
	
	/**
	 * Holds the child views of one inflated row so that rebinding skips findViewById.
	 */
	private class MessageViewHolder{
		RelativeLayout rootLayout;
		ImageView typeIcon;
		TextView dateText;
		RoundImageView avatar;
		TextView nameText;
		TextView typeText;
		ImageView contentImage;
	}
	
	/**
	 * Chooses the profile screen for a message's sender when their avatar is tapped.
	 */
	private class MessageAvatarClickListener implements View.OnClickListener{

		private final MessageItem message;

		MessageAvatarClickListener(MessageItem message) {
			this.message = message;
		}

		@Override
		public void onClick(View v) {
			Intent intent=new Intent();
			SharedPreferences preferences=context.getSharedPreferences("user", Context.MODE_PRIVATE);
			String myId=preferences.getString("uid", "");
			String title=message.getUser().getTitle();
			// "superplayer" opens the player screens and "register" opens the personal screens. In
			// both cases the own-or-other screen depends on whether the message uid equals the
			// stored uid. Any other title opens OfficialMainActivity.
			if(title.equals("superplayer")){
				if(myId.equals(message.getUid())){
					intent.setClass(context, PlayerActivity.class);
				}else{
					intent.setClass(context, PlayerCoverActivity.class);
				}
			}else if(title.equals("register")){
				if(myId.equals(message.getUid())){
					intent.setClass(context, PersonalActivity.class);
				}else{
					intent.setClass(context, OtherPeopleActivity.class);
				}
			}else {
				intent.setClass(context, OfficialMainActivity.class);
			}
			// Every branch passes the message's uid as the "uid" extra.
			intent.putExtra("uid",message.getUid());
			context.startActivity(intent);
		}
	}
}
