/*
 * Error callback for edit-screen Volley requests that does nothing, so any request failure is
 * silently ignored.
 */
package cn.belrotra.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class EditImageErrorListener implements Response.ErrorListener {
    final EditImageActivity activity;

    EditImageErrorListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
