/*
 * Stores the parsed author data for the attention header in the fragment, where renderFeed reads
 * it on the next page 0. Failures are ignored, so the previous value stays.
 */
package cn.belrotra.controller.fragment.homepage;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.ResponseParser;

class AttentionUserCallback implements StringCallback {
    final AttentionFragment fragment;

    AttentionUserCallback(AttentionFragment attentionfragment) {
        fragment = attentionfragment;
    }

    @Override
    public void onFail(String s) {
    }

    @Override
    public void onSuccess(String s) {
        fragment.userInfo = ResponseParser.parseFollower(s);
    }
}
