/*
 * Shows the names of ListItem entries in search_list_item rows, with one TextView per row. Rows
 * are reused through a SearchViewHolder stored in the view tag. The list is set by the constructor
 * or by updateItems through setItems, which turns null into an empty list.
 */
package cn.belrotra.controller.adpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.belrotra.DataApplication;
import cn.belrotra.R;
import cn.belrotra.model.ListItem;

import java.util.ArrayList;

public class SearchListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ListItem> items;

    /**
     * Keeps a reference to the caller's list rather than a copy, so the caller's later edits
     * appear after the next notify.
     */
    private void setItems(ArrayList<ListItem> data) {
        if (data != null) {
            items = data;
        } else {
            items = new ArrayList<ListItem>();
        }
    }

    public SearchListAdapter(Context context, ArrayList<ListItem> data) {
        this.context = context;
        setItems(data);
    }

    public ListItem getItemAt(int index) {
        return items.get(index);
    }

    /**
     * Replaces the list and notifies the view so the rows rebind.
     */
    public void updateItems(ArrayList<ListItem> data) {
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
        SearchViewHolder holder;
        if (convertView == null) {
            holder = new SearchViewHolder(this);
            convertView = View.inflate(context, R.layout.search_list_item, null);
            holder.label = (TextView) convertView.findViewById(R.id.tv_search_list_item);
            convertView.setTag(holder);
        } else {
            holder = (SearchViewHolder) convertView.getTag();
        }
        ListItem item = items.get(position);
        // The typeface is set on every bind, so new and recycled rows both get the application
        // typeface.
        holder.label.setTypeface(DataApplication.appTypeface);
        holder.label.setText(item.getName());
        return convertView;
    }
}
