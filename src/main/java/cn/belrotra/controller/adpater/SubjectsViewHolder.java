/*
 * Caches the container, title and content views of one subjects_item cell so SubjectsAdapter can
 * reuse them.
 */
package cn.belrotra.controller.adpater;

import android.widget.LinearLayout;
import android.widget.TextView;

class SubjectsViewHolder {
    SubjectsViewHolder(SubjectsAdapter adapter) {
        this.adapter = adapter;
    }

    final SubjectsAdapter adapter;
    LinearLayout container;
    TextView titleView;
    TextView contentView;
}
