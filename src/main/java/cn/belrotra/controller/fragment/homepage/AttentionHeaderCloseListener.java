/*
 * Removes the attention header when its close button is tapped and clears showHeader. Refresh and
 * share reloads then skip header data, and renderFeed no longer re-adds the header.
 */
package cn.belrotra.controller.fragment.homepage;

import android.view.View;
import android.widget.ListView;

class AttentionHeaderCloseListener implements View.OnClickListener {
    final AttentionFragment fragment;

    AttentionHeaderCloseListener(AttentionFragment attentionfragment) {
        fragment = attentionfragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showHeader = false;
        ((ListView) fragment.listView.getRefreshableView()).removeHeaderView(fragment.headerView);
    }
}
