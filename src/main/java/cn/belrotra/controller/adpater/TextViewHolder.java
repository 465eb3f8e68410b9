package cn.belrotra.controller.adpater;

import android.widget.TextView;

/**
 * Holds a row's text view together with the adapter that created it.
 */
class TextViewHolder{
	TextView textView;
	final SimpleTextAdapter adapter;

	TextViewHolder(SimpleTextAdapter adapter) {
		this.adapter = adapter;
	}
}
