/*
 * Shows the nickname of Article entries in search_list_item rows. Rows are reused through a
 * SearchTextViewHolder kept in the view tag. Data arrives through the constructor or updateItems,
 * and both pass through setItems, which turns null into an empty list.
 */
package cn.belrotra.controller.adpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.belrotra.DataApplication;
import cn.belrotra.R;
import cn.belrotra.model.Article;

import java.util.ArrayList;

public class SearchTextAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<Article> items;

    /**
     * Keeps a reference to the caller's list rather than a copy, so the caller's later edits
     * appear after the next notify.
     */
    private void setItems(ArrayList<Article> data) {
        if (data != null) {
            items = data;
        } else {
            items = new ArrayList<Article>();
        }
    }

    public SearchTextAdapter(Context context, ArrayList<Article> data) {
        this.context = context;
        setItems(data);
    }

    public Article getItemAt(int index) {
        return items.get(index);
    }

    /**
     * Replaces the list and notifies the view so the rows rebind.
     */
    public void updateItems(ArrayList<Article> data) {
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
        SearchTextViewHolder holder;
        if (convertView == null) {
            holder = new SearchTextViewHolder(this);
            convertView = View.inflate(context, R.layout.search_list_item, null);
            holder.label = (TextView) convertView.findViewById(R.id.tv_search_list_item);
            convertView.setTag(holder);
        } else {
            holder = (SearchTextViewHolder) convertView.getTag();
        }
        Article item = items.get(position);
        // The typeface is set on every bind, so new and recycled rows both get the application
        // typeface.
        holder.label.setTypeface(DataApplication.appTypeface);
        holder.label.setText(item.getNickname());
        return convertView;
    }
}
