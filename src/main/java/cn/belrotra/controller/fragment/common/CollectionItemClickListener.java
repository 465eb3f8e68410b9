/*
 * Passes list taps to CollectionFragment.openItem.
 */
package cn.belrotra.controller.fragment.common;

import android.view.View;
import android.widget.AdapterView;

class CollectionItemClickListener implements AdapterView.OnItemClickListener {
    final CollectionFragment fragment;

    CollectionItemClickListener(CollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
        // The position is shifted down by one, so a tap at position 1 opens items[0].
        fragment.openItem(i - 1);
    }
}
