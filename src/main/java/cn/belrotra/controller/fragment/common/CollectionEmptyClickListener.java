/*
 * Click handler for the empty view that resets the owning fragment to page 0 and requests data
 * again.
 */
package cn.belrotra.controller.fragment.common;

import android.view.View;

class CollectionEmptyClickListener implements View.OnClickListener {
    final CollectionDataCallback callback;

    CollectionEmptyClickListener(CollectionDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.fragment.reload();
    }
}
