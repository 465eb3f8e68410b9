/*
 * Opens RecreationListActivity for a tapped grid item. The item is passed as the entity extra, and
 * the new activity is started from the callback's activity.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;
import java.util.ArrayList;

class RecreationItemClickListener implements AdapterView.OnItemClickListener {
    final AllRecreationCallback parent;
    private final ArrayList recreations;


    RecreationItemClickListener(AllRecreationCallback allRecreationCallback, ArrayList arrayList) {
        parent = allRecreationCallback;
        recreations = arrayList;
    }

    @Override
    public void onItemClick(AdapterView<?> parentView, View v, int position, long id) {
        Intent intent = new Intent(parent.activity, RecreationListActivity.class);
        // position indexes the list given to the grid adapter; the element must be Serializable or
        // the cast throws.
        intent.putExtra("entity", (Serializable) recreations.get(position));
        parent.activity.startActivity(intent);
    }
}
