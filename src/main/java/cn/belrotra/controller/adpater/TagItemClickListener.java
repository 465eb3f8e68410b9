/*
 * Callback for a tapped tag cell, given its view and bound position.
 */
package cn.belrotra.controller.adpater;

import android.view.View;

public interface TagItemClickListener {
    void onItemClick(View view, int position);
}
