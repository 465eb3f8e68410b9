/*
 * Volley error callback for the about screen that ignores every failure, so the screen stays as it
 * was.
 */
package cn.belrotra.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AboutErrorListener implements Response.ErrorListener {
    final AboutActivity activity;

    AboutErrorListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
