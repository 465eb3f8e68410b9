/*
 * Shows the value text of KeyValue entries in search_list_item rows, the same layout the other
 * search adapters use. Rows are reused through a SearchSuggestViewHolder kept in the view tag.
 * Data arrives through the constructor or updateItems, and both pass through setItems, which turns
 * null into an empty list.
 */
package cn.belrotra.controller.adpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.belrotra.DataApplication;
import cn.belrotra.R;
import cn.belrotra.model.KeyValue;

import java.util.ArrayList;

public class SearchSuggestAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<KeyValue> items;

    /**
     * Keeps a reference to the caller's list rather than a copy, so the caller's later edits
     * appear after the next notify.
     */
    private void setItems(ArrayList<KeyValue> data) {
        if (data != null) {
            items = data;
        } else {
            items = new ArrayList<KeyValue>();
        }
    }

    public SearchSuggestAdapter(Context context, ArrayList<KeyValue> data) {
        this.context = context;
        setItems(data);
    }

    public KeyValue getItemAt(int index) {
        return items.get(index);
    }

    /**
     * Replaces the list and notifies the view so the rows rebind.
     */
    public void updateItems(ArrayList<KeyValue> data) {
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
        // Ids are plain positions, so they are not stable across updates.
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchSuggestViewHolder holder;
        if (convertView == null) {
            holder = new SearchSuggestViewHolder(this);
            convertView = View.inflate(context, R.layout.search_list_item, null);
            holder.label = (TextView) convertView.findViewById(R.id.tv_search_list_item);
            convertView.setTag(holder);
        } else {
            holder = (SearchSuggestViewHolder) convertView.getTag();
        }
        KeyValue item = items.get(position);
        // The typeface is set on every bind, so new and recycled rows both get the application
        // typeface.
        holder.label.setTypeface(DataApplication.appTypeface);
        holder.label.setText(item.getValue());
        return convertView;
    }
}
