/*
 * Finishes ScreenActivity when clicked, closing the screen without changing any filter state.
 */
package cn.belrotra.controller;

import android.view.View;

/**
 * 点击返回按钮
 */
class ScreenBackListener implements View.OnClickListener {
    final ScreenActivity activity;

    ScreenBackListener(ScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
