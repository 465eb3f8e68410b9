/*
 * Caches the single label view of one article search row for SearchTextAdapter.
 */
package cn.belrotra.controller.adpater;

import android.widget.TextView;

class SearchTextViewHolder {
    SearchTextViewHolder(SearchTextAdapter adapter) {
        this.adapter = adapter;
    }

    final SearchTextAdapter adapter;
    TextView label;
}
