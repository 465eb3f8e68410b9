/*
 * Text watcher for AddressSearchActivity that starts a new place search once each edit is
 * complete; the other two hooks do nothing.
 */
package cn.belrotra.controller;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Searches places again on every change of the typed text.
 */
class AddressSearchWatcher implements TextWatcher {

    final AddressSearchActivity activity;

    AddressSearchWatcher(AddressSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs once per edit, when the Editable already holds the new text.
        activity.onSearchTextChanged();
    }
}
