/*
 * Binds ItemSummary records to player_item rows in a list view. Each adapter creates one
 * ImageLoader from ImageCacheFactory and registers default_image through setDefaultFailedImage.
 * Rows are reused through a PlayerViewHolder kept in the view tag. getView loads the container
 * image chosen by screen width, the member icon from getStatus, the name from getType and the body
 * text from getOwner.
 */
package cn.belrotra.controller.adpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrotra.DataApplication;
import cn.belrotra.R;
import cn.belrotra.model.item.ItemSummary;
import cn.belrotra.util.ImageCacheFactory;
import cn.belrotra.util.ViewUtils;

import com.image.loader.ImageLoader;

import java.util.ArrayList;

public class PlayerListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ItemSummary> items;
    private ImageLoader imageLoader;

    /**
     * Stores the caller's list as given; a null list becomes an empty one so the adapter shows
     * zero rows.
     */
    private void setItems(ArrayList<ItemSummary> data) {
        if (data != null) {
            items = data;
        } else {
            items = new ArrayList<ItemSummary>();
        }
    }

    public PlayerListAdapter(Context context, ArrayList<ItemSummary> data) {
        this.context = context;
        setItems(data);
        imageLoader = ImageCacheFactory.createImageCache(context);
        imageLoader.setDefaultFailedImage(R.drawable.default_image);
    }

    public ItemSummary getItemAt(int index) {
        return items.get(index);
    }

    /**
     * Replaces the list and calls notifyDataSetChanged so the visible rows rebind.
     */
    public void updateItems(ArrayList<ItemSummary> data) {
        setItems(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int arg0) {
        return getItemAt(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // Ids are positions, so an id does not follow its item when the list changes.
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PlayerViewHolder holder;
        // A new row is inflated and its views are found once; recycled rows reuse the holder from
        // their tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.player_item, null);
            holder = new PlayerViewHolder(this);
            holder.container = (LinearLayout) convertView.findViewById(R.id.ll_player_item);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_player_item_name);
            holder.memberIcon = (ImageView) convertView.findViewById(R.id.iv_player_item_member_icon);
            holder.bodyView = (TextView) convertView.findViewById(R.id.tv_player_item_body);
            convertView.setTag(holder);
        } else {
            holder = (PlayerViewHolder) convertView.getTag();
        }
        ViewUtils.adjustLayout(holder.container);
        ItemSummary item = items.get(position);
        // screens wider than 750 px load a different image variant
        if (DataApplication.screenWidth > 750) {
            imageLoader.display(holder.container, item.getCreated());
        } else {
            imageLoader.display(holder.container, item.getUpdated());
        }
        holder.nameView.setText(item.getType());
        if (item.getStatus() != null) {
            imageLoader.display(holder.memberIcon, item.getStatus());
        } else {
            // Clears the member icon left over from a recycled row.
            holder.memberIcon.setImageDrawable(null);
        }
        // As with the member icon, a null owner writes an empty body, which clears the text left
        // by the recycled row's previous item.
        if (item.getOwner() != null) {
            holder.bodyView.setText(item.getOwner());
        } else {
            holder.bodyView.setText("");
        }
        return convertView;
    }
}
