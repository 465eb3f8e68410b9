/*
 * Stores the tag counts parsed from a search reply as the activity's searchResults and pushes them
 * to resultAdapter. A failed request is ignored, so the previous results stay on screen.
 */
package cn.belrotra.controller;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.ResponseParser;

class NormalMarkSearchCallback implements StringCallback {

    final NormalMarkSearchActivity activity;

    NormalMarkSearchCallback(NormalMarkSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(String error) {
    }

    @Override
    public void onSuccess(String result) {
        // searchResults lives on the activity because the result click handler reads it by
        // position.
        this.activity.searchResults = ResponseParser.parseTagCounts(result);
        this.activity.resultAdapter.updateItems(this.activity.searchResults);
    }
}
