/*
 * Volley error listener for image edit requests; the empty callback means errors produce no
 * message and no state change.
 */
package cn.belrotra.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class EditImageRequestErrorListener implements Response.ErrorListener {
    final EditImageActivity activity;

    EditImageRequestErrorListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
