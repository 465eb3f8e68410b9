/*
 * Handles the thread reply from SubjectsFragment.requestDetail by passing the raw response text
 * and the host activity to ActivityNavigator.openMarkActivity. Failures are ignored, so a failed
 * lookup opens nothing.
 */
package cn.belrotra.controller.fragment.plaza;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.ActivityNavigator;

class SubjectsToastCallback implements StringCallback {
    final SubjectsFragment fragment;
    SubjectsToastCallback(SubjectsFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onFail(String str) {

    }

    @Override
    public void onSuccess(String result) {

        ActivityNavigator.openMarkActivity(fragment.getActivity(), result);
    }
}
