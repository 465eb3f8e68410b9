/*
 * Holds the thumbnail and name views of a mark_mine_item cell. MineMarkAdapter assigns them after
 * inflating and fills them on each bind.
 */
package cn.belrotra.controller.adpater;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

public class MineMarkViewHolder extends RecyclerView.ViewHolder {

	 NetworkImageView image;
     TextView name;

	public MineMarkViewHolder(View view) {
		super(view);
	}

}
