/*
 * Callback that receives the clicked row's view and its adapter position.
 */
package cn.belrotra.controller.adpater;

import android.view.View;

public interface OnItemClickListener2 {
    public void onItemClick(View view, int position);
}
