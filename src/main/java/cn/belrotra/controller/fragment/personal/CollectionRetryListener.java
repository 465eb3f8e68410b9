/*
 * Makes a tap on the empty-collection placeholder reload page 0, reaching the fragment through the
 * data callback that built the placeholder.
 */
package cn.belrotra.controller.fragment.personal;

import android.view.View;

class CollectionRetryListener implements View.OnClickListener {

    final CollectionDataCallback dataCallback;

    CollectionRetryListener(CollectionDataCallback collectionDataCallback) {
        this.dataCallback = collectionDataCallback;
    }

    @Override
    public void onClick(View v) {
        dataCallback.fragment.reload();
    }
}
