/*
 * Volley error listener for the image edit screen; its callback is empty, so failed requests
 * change nothing shown.
 */
package cn.belrotra.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class EditImageErrorHandler implements Response.ErrorListener {
    final EditImageActivity activity;

    EditImageErrorHandler(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
