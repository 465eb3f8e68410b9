package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;

/**
 * Confirms the typed text as it is. It is saved to history and returned under "name" with
 * RESULT_OK.
 */
class NormalMarkSearchConfirmListener implements View.OnClickListener {

    final NormalMarkSearchActivity activity;

    NormalMarkSearchConfirmListener(NormalMarkSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.historyStore.addHistory(this.activity.searchText.getText().toString());
        Intent intent = new Intent();
        intent.putExtra("name", this.activity.searchText.getText().toString());
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }
}
