/*
 * Caches a row's single TextView and keeps the AddressListAdapter it was created for.
 */
package cn.belrotra.controller.adpater;

import android.widget.TextView;

class TextViewHolder{
	TextView textView;
	final AddressListAdapter adapter;

	TextViewHolder(AddressListAdapter adapter) {
		this.adapter = adapter;
	}
}
