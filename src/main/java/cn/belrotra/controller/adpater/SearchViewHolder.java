/*
 * Caches the label view of one search list row for SearchListAdapter.
 */
package cn.belrotra.controller.adpater;

import android.widget.TextView;

class SearchViewHolder {
    SearchViewHolder(SearchListAdapter adapter) {
        this.adapter = adapter;
    }

    final SearchListAdapter adapter;
    TextView label;
}
