/*
 * Answers each intercept query with the activity's isLoading flag, which
 * OfficialMainScrollListener sets to true only while the list is at its top.
 */
package cn.belrotra.controller;

import android.view.MotionEvent;

import cn.belrotra.view.TouchInterceptor;

class OfficialMainTouchInterceptor implements TouchInterceptor {

    final OfficialMainActivity activity;

    OfficialMainTouchInterceptor(OfficialMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onInterceptTouch(MotionEvent event) {
        return this.activity.isLoading;
    }
}
