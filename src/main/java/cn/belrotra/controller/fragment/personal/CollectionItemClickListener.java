/*
 * Forwards a tap on a collection row to CollectionFragment.openItemDetail, shifting the position
 * down by one so row 1 opens items.get(0).
 */
package cn.belrotra.controller.fragment.personal;

import android.view.View;
import android.widget.AdapterView;

class CollectionItemClickListener implements AdapterView.OnItemClickListener {

    final CollectionFragment fragment;

    CollectionItemClickListener(CollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.openItemDetail(position-1);
    }
}
