/*
 * Backs a comment list. Each row shows the commenter's avatar, a relative time, the author and the
 * body, plus a parent author when one is present. A tap on the avatar opens a profile through
 * AvatarClickListener. The comment list is never null and is replaced as a whole by
 * updateComments.
 */
package cn.belrotra.controller.adpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrotra.R;
import cn.belrotra.model.BookPair;
import cn.belrotra.util.CommonUtils;
import cn.belrotra.util.ImageCacheFactory;
import cn.belrotra.util.ViewUtils;
import cn.belrotra.view.RoundImageView;

import com.image.loader.ImageLoader;

import java.util.ArrayList;

public class CommentAdapter extends BaseAdapter {

	/**
	 * Package-visible so that AvatarClickListener can read preferences from it and start
	 * activities.
	 */
	Context context;
	private ImageLoader imageLoader;
	
	private ArrayList<BookPair> comments;

	public CommentAdapter(Context context, ArrayList<BookPair> comments) {
		this.context = context;
		setComments(comments);
		imageLoader=ImageCacheFactory.createImageCache(context);
		imageLoader.setDefaultFailedImage(R.drawable.default_icon);
	}
	
	private void setComments(ArrayList<BookPair> comments) {
		if (comments != null) {
			this.comments = comments;
		} else {
			this.comments = new ArrayList<BookPair>();
		}
	}

	public BookPair getComment(int position) {
		return comments.get(position);
	}
	
	/**
	 * Passing null empties the list. Either way the ListView is told to redraw.
	 */
	public void updateComments(ArrayList<BookPair> comments) {
		this.setComments(comments);
		this.notifyDataSetChanged();
	}

	public int getCount() {
		return this.comments.size();
	}

	public Object getItem(int position) {
		return getComment(position);
	}

	public long getItemId(int id) {
		return id;
	}

	/**
	 * Child views are looked up only when a row is first inflated. A recycled row takes its holder
	 * from the view's tag.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.comment_item, null);
			holder = new CommentHolder();
			holder.container = (LinearLayout)convertView.findViewById(R.id.ll_comment_item);
			holder.avatar = (RoundImageView) convertView.findViewById(R.id.iv_comment_item_icon);
			holder.date = (TextView) convertView.findViewById(R.id.tv_comment_item_date);
			holder.author = (TextView) convertView.findViewById(R.id.tv_comment_item_auther);
			holder.body = (TextView) convertView.findViewById(R.id.tv_comment_item_body);
			holder.nameBody = (TextView) convertView.findViewById(R.id.tv_comment_item_name_body);
			holder.parent = (TextView) convertView.findViewById(R.id.tv_comment_item_parent);

			convertView.setTag(holder);
		} else {
			holder = (CommentHolder) convertView.getTag();
		}

		ViewUtils.adjustLayout(holder.container);
		
		BookPair model = comments.get(position);
		imageLoader.display(holder.avatar, model.getPrimary().getSource());
		holder.date.setText(CommonUtils.formatTimeAgo(model.getRemark()));
		holder.body.setText(model.getName());
		holder.author.setText(model.getPrimary().getAuthor());
		
		// The parent line is shown only when both desc and secondary are non-null. Otherwise both
		// views are reset to GONE, because a recycled row may still show the previous item's
		// parent author.
		if (model.getDesc() != null && model.getSecondary() != null) {
			holder.nameBody.setVisibility(View.VISIBLE);
			holder.parent.setVisibility(View.VISIBLE);
			holder.parent.setText(model.getSecondary().getAuthor());
		} else {
			holder.nameBody.setVisibility(View.GONE);
			holder.parent.setVisibility(View.GONE);
		}

		// A fresh listener on every bind ties the tap to the comment this row shows now.
		holder.avatar.setOnClickListener(new AvatarClickListener(this, model));

		return convertView;
	}
}
