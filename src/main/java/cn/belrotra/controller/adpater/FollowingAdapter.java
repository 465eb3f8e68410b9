/*
 * ListView adapter that shows one row per BookSlot: an avatar loaded from the book's source, the
 * author name in the app typeface, and a follow-status icon chosen from the slot's remark. Rows
 * are recycled through a FollowingViewHolder kept in the view tag. Each bind attaches a new
 * FollowClickListener2, which uses this adapter's context, SocialApi and callback to post follow
 * changes. A null list is replaced by an empty one, so counts and lookups always have a list.
 */
package cn.belrotra.controller.adpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.belrotra.DataApplication;
import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.BookSlot;
import cn.belrotra.network.SocialApi;
import cn.belrotra.util.ImageCacheFactory;
import cn.belrotra.view.RoundImageView;

import com.image.loader.ImageLoader;

import java.util.ArrayList;

public class FollowingAdapter extends BaseAdapter{

    private ArrayList<BookSlot> items;
    Context context;
    private ImageLoader imageLoader;

    /**
     * Shared with FollowClickListener2, which posts every follow or cancel request through it.
     */
    SocialApi userDb;
    /**
     * The current user's uid from the "user" preferences, or empty if none is stored; rows whose
     * book id equals it hide the follow icon.
     */
    private String userId;

    /**
     * Passed unchanged to postFollow for each follow request made from this list.
     */
    StringCallback callback;

    public FollowingAdapter(Context context, ArrayList<BookSlot> items, StringCallback callback) {
        this.context = context;
        setItems(items);
        imageLoader = ImageCacheFactory.createImageCache(context);
        imageLoader.setDefaultFailedImage(R.drawable.default_icon);
        userDb = new SocialApi();
        userId = context.getSharedPreferences("user", 0).getString("uid", "");
        this.callback = callback;
    }

    /**
     * Keeps items non-null; the caller's list is used directly rather than copied.
     */
    private void setItems(ArrayList<BookSlot> items) {
        if(items != null) {
            this.items = items;
        }else{
            this.items = new ArrayList<>();
        }
    }

    public BookSlot getItemAt(int position) {
        return items.get(position);
    }

    /**
     * Replaces the data and redraws; passing null empties the list.
     */
    public void updateItems(ArrayList<BookSlot> list) {
        setItems(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FollowingViewHolder holder;
        // Only new rows are inflated and have their child views looked up; recycled rows take the
        // holder back from the tag.
        if(convertView == null) {
            convertView = View.inflate(context, R.layout.following_item, null);
            holder = new FollowingViewHolder(this);
            holder.avatar = (RoundImageView) convertView.findViewById(R.id.iv_following_item_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_following_item_name);
            holder.followStatus = (ImageView) convertView.findViewById(R.id.iv_following_item_follow_status);

            convertView.setTag(holder);
        }else{
            holder = (FollowingViewHolder) convertView.getTag();
        }
        BookSlot item = items.get(position);
        imageLoader.display(holder.avatar, item.getBook().getSource());
        holder.nameView.setTypeface(DataApplication.appTypeface);
        holder.nameView.setText(item.getBook().getAuthor());
        // INVISIBLE keeps the icon's space in the layout, unlike GONE.
        if(userId.equals(item.getBook().getId())) {
            holder.followStatus.setVisibility(View.INVISIBLE);
        }else{
            holder.followStatus.setVisibility(View.VISIBLE);
        }
        // Remark to icon: following shows cancel, both shows both, and none, followed or null show
        // add. Any other value leaves whatever icon the recycled view already had.
        String remark = item.getRemark();
        if(remark!=null) {
            if (remark.equals("following")) {
                holder.followStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.cancel_following));
            } else if (remark.equals("both")) {
                holder.followStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.both));
            } else if (remark.equals("none")) {
                holder.followStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.add_following));
            } else if (remark.equals("followed")) {
                holder.followStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.add_following));
            }
        }else{
            holder.followStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.add_following));
        }
        // A new listener is made on every bind and captures the current item, so a recycled row
        // acts on the item it now shows.
        holder.followStatus.setOnClickListener(new FollowClickListener2(this, item));
        return convertView;
    }
}
