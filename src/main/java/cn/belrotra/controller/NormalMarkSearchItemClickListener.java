package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.belrotra.model.ListItem;

/**
 * Picking a result saves its getName() value to history and returns it under "name". This is the
 * same key the confirm button uses.
 */
class NormalMarkSearchItemClickListener implements AdapterView.OnItemClickListener {

    final NormalMarkSearchActivity activity;

    NormalMarkSearchItemClickListener(NormalMarkSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.historyStore.addHistory(((ListItem) this.activity.searchResults.get(position)).getName());
        Intent intent = new Intent();
        intent.putExtra("name", ((ListItem) this.activity.searchResults.get(position)).getName());
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }
}
