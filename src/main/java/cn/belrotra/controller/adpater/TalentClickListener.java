/*
 * Click handler made for each bound talent cell; it hands the cell's itemView and the position
 * captured at bind time to the adapter's current listener.
 */
package cn.belrotra.controller.adpater;

import android.view.View;

class TalentClickListener implements View.OnClickListener {
    TalentClickListener(TalentAdapter adapter, TalentViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(holder.itemView, position);
    }

    private final TalentViewHolder holder;
    private final int position;
    final TalentAdapter adapter;
}
