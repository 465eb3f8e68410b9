/*
 * Feeds GoodsItem records into a list view, using one collection_item row per entry. Rows are
 * reused through an ItemHolder stored as the row's tag. Data comes in through the constructor or
 * updateItems, and both go through setItems. getView then reads the item at the requested position
 * and fills in the cover image, the hint text and, depending on the item's label, a price line.
 */
package cn.belrotra.controller.adpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrotra.DataApplication;
import cn.belrotra.R;
import cn.belrotra.model.GoodsItem;
import cn.belrotra.util.ViewUtils;

import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;

public class CollectionAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<GoodsItem> items;

    /**
     * Keeps the caller's list itself rather than a copy, so changes the caller makes later show up
     * after the next notify. A null list becomes an empty list, so getCount returns 0 instead of
     * throwing.
     */
    private void setItems(ArrayList<GoodsItem> data) {
        if (data != null) {
            items = data;
        } else {
            items = new ArrayList<GoodsItem>();
        }
    }

    public CollectionAdapter(Context context, ArrayList<GoodsItem> data) {
        this.context = context;
        setItems(data);
    }

    public GoodsItem getItemAt(int index) {
        return items.get(index);
    }

    /**
     * Swaps the data and calls notifyDataSetChanged so the visible rows are rebound from the new
     * list.
     */
    public void updateItems(ArrayList<GoodsItem> data) {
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
        // Row ids are just positions, so after updateItems changes the list, the same id refers to
        // a different item.
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        // Only a fresh row is inflated and has its child views looked up, and that happens once; a
        // recycled row brings its holder back through getTag.
        if (convertView == null) {
            holder = new ItemHolder();
            convertView = View.inflate(context, R.layout.collection_item, null);
            holder.container = (LinearLayout) convertView.findViewById(R.id.ll_collection_item);
            holder.cover = (NetworkImageView) convertView.findViewById(R.id.iv_collection_item_icon);
            holder.title = (TextView) convertView.findViewById(R.id.tv_collection_item_title);
            holder.subtitle = (TextView) convertView.findViewById(R.id.tv_collection_item_money);
            holder.praise = (TextView) convertView.findViewById(R.id.tv_collection_item_unit);
            holder.authorLayout = (LinearLayout) convertView.findViewById(R.id.ll_collection_item_price);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        ViewUtils.adjustLayout(holder.container);
        GoodsItem item = items.get(position);
        holder.cover.setImageUrl(item.getImage(), DataApplication.imageLoader);
        holder.title.setText(item.getHint());
        String type = item.getLabel();
        // The label decides the price line: article, diy, game and experiment hide both price
        // texts, and every other label shows them. getLabel() must not be null here, because
        // equals is called on it.
        if (type.equals("article")) {
            holder.subtitle.setVisibility(View.GONE);
            holder.praise.setVisibility(View.GONE);
        } else if (type.equals("diy") || type.equals("game") || type.equals("experiment")) {
            holder.subtitle.setVisibility(View.GONE);
            holder.praise.setVisibility(View.GONE);
        } else {
            holder.subtitle.setVisibility(View.VISIBLE);
            holder.praise.setVisibility(View.VISIBLE);
            // For priced labels, getUrl() supplies the price text. A null or empty value hides the
            // whole authorLayout. The literal 免费 is shown alone and the unit text is hidden. Any
            // other value, such as 25, is shown as 25 followed by the 元 unit.
            String price = item.getUrl();
            if (price != null && !price.equals("")) {
                holder.authorLayout.setVisibility(View.VISIBLE);
                if ("免费".equals(price)) {
                    holder.subtitle.setText("免费");
                    holder.praise.setVisibility(View.GONE);
                } else {
                    holder.subtitle.setText(price);
                    holder.praise.setText("元");
                }
            } else {
                holder.authorLayout.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
}
