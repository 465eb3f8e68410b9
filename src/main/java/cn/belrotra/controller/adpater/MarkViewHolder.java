/*
 * Caches the views of one mark_item row so MarkListAdapter.getView can skip findViewById when a
 * row is recycled.
 */
package cn.belrotra.controller.adpater;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

class MarkViewHolder {
    RelativeLayout markRoot;
    LinearLayout bottomBar;
    NetworkImageView imageUp , imageLeft , imageMid , imageRight;
    TextView nameText , countText;
    final MarkListAdapter owner;
    MarkViewHolder(MarkListAdapter owner){
    	this.owner = owner;
    }
}
