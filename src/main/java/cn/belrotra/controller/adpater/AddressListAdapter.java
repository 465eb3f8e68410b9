/*
 * Binds a list of BookBrief entries to a ListView, one text row per entry, reusing row views
 * through a TextViewHolder stored as each view's tag. The list is held by reference and replaced
 * through updateAddresses, which also makes the list view redraw; each row shows the entry's title
 * cut before its first "(".
 */
package cn.belrotra.controller.adpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.belrotra.DataApplication;
import cn.belrotra.R;
import cn.belrotra.model.BookBrief;

import java.util.ArrayList;

public class AddressListAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<BookBrief> addresses;
	
	public AddressListAdapter(Context context, ArrayList<BookBrief> addresses) {
		this.context = context;
		setAddresses(addresses);
	}
	
	/**
	 * A null list becomes an empty one, so getCount returns 0 and the other methods need no null
	 * check.
	 */
	private void setAddresses(ArrayList<BookBrief> addresses) {
		if (addresses != null) {
			this.addresses = addresses;
		} else {
			this.addresses = new ArrayList<BookBrief>();
		}
	}
	
	public BookBrief getAddress(int position) {
		return addresses.get(position);
	}
	
	public void updateAddresses(ArrayList<BookBrief> newAddresses) {
		setAddresses(newAddresses);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return addresses.size();
	}

	@Override
	public Object getItem(int item) {
		return getAddress(item);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextViewHolder holder;
		if (convertView == null) {
			holder = new TextViewHolder(this);
			convertView = View.inflate(context, R.layout.address_list_item, null);
			holder.textView = (TextView) convertView.findViewById(R.id.tv_address_list_item_name);
			convertView.setTag(holder);
		} else {
			holder = (TextViewHolder) convertView.getTag();
		}
		// Show only the part of the title before an opening parenthesis
		String content = addresses.get(position).getTitle();
		String title;
		// For "Park (East)", indexOf gives 5, so the row shows "Park " with its trailing space; a
		// title without "(" is shown whole.
		if (content.contains("(")) {
			title = content.substring(0, content.indexOf("("));
		} else {
			title = content;
		}
		holder.textView.setTypeface(DataApplication.appTypeface);
		holder.textView.setText(title);
		return convertView;
	}
}
