/*
 * Forwards a cell click to the adapter's item listener, passing the cell view and the position
 * captured when the cell was bound.
 */
package cn.belrotra.controller.adpater;

import android.view.View;

class MineMarkClickListener implements View.OnClickListener {

	private final MineMarkViewHolder holder;
	private final int position;
	final MineMarkAdapter owner;
	MineMarkClickListener(MineMarkAdapter owner,MineMarkViewHolder viewHolder,int pos){
		this.owner = owner;
		this.holder = viewHolder;
		this.position = pos;
	}

	@Override
	public void onClick(View v) {
		owner.itemClickListener.onItemClick(holder.itemView, position);
		
	}

}
