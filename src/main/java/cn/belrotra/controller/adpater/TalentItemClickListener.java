/*
 * Callback for a tapped talent cell, given its view and bound position.
 */
package cn.belrotra.controller.adpater;

import android.view.View;

public interface TalentItemClickListener {
    void onItemClick(View view, int position);
}
