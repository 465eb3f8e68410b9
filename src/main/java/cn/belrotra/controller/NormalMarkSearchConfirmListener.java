package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;

/**
 * Confirms the typed text without the space the echo adds after it. It is saved to history and
 * returned under "name" with RESULT_OK.
 */
class NormalMarkSearchConfirmListener implements View.OnClickListener {

    final NormalMarkSearchActivity activity;

    NormalMarkSearchConfirmListener(NormalMarkSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.historyStore.addHistory(this.activity.searchText.getText().toString().trim());
        Intent intent = new Intent();
        intent.putExtra("name", this.activity.searchText.getText().toString().trim());
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }
}
