/*
 * Caches the single label view of one search suggestion row for SearchSuggestAdapter.
 */
package cn.belrotra.controller.adpater;

import android.widget.TextView;

class SearchSuggestViewHolder {
    SearchSuggestViewHolder(SearchSuggestAdapter adapter) {
        this.adapter = adapter;
    }

    final SearchSuggestAdapter adapter;
    TextView label;
}
