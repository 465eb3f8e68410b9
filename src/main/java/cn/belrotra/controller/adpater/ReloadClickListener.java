/*
 * Click handler that only forwards the click to the fragment's showDeleteDialog method and ignores
 * the clicked view.
 */
package cn.belrotra.controller.adpater;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    ReloadClickListener(PhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showDeleteDialog();
    }

    final PhotoFragment fragment;
}
