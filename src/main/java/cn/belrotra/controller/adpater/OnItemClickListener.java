/*
 * Callback for item clicks, given the item view and its position.
 */
package cn.belrotra.controller.adpater;

import android.view.View;

public interface OnItemClickListener {

	void onItemClick(View view, int position);
}
