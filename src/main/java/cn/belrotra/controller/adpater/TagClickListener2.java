/*
 * Click handler built for each bound tag cell that reports the cell's itemView and the position
 * captured at bind time to the adapter's current listener.
 */
package cn.belrotra.controller.adpater;

import android.view.View;

class TagClickListener2 implements View.OnClickListener {
    TagClickListener2(TagAdapter adapter, ImageTextHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(holder.itemView, position);
    }

    private final ImageTextHolder holder;
    private final int position;
    final TagAdapter adapter;
}
