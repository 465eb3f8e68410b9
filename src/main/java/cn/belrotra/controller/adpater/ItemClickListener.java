/*
 * Row click handler that FilterAdapter attaches only when it has a listener. It passes the
 * holder's item view and the position captured at bind time to the adapter's current listener.
 */
package cn.belrotra.controller.adpater;

import android.view.View;

class ItemClickListener implements View.OnClickListener
{
    final FilterAdapter adapter;
    private final FilterViewHolder holder;
    private final int position;

    ItemClickListener(FilterAdapter adapter, FilterViewHolder holder, int position)
    {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        adapter.listener.onItemClick(holder.itemView, position);
    }

}
