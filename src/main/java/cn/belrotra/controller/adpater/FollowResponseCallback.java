/*
 * StringCallback tied to a FeedAdapter. On failure it shows a short toast in the adapter's context
 * asking the user to check the network. On success it passes the returned string to
 * ActivityNavigator.openMarkActivity.
 */
package cn.belrotra.controller.adpater;

import android.widget.Toast;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.ActivityNavigator;

class FollowResponseCallback implements StringCallback {

    final FeedAdapter owner;

    FollowResponseCallback(FeedAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onFail(String message) {
        Toast.makeText(owner.context, "请检查您的网络", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String message) {
        ActivityNavigator.openMarkActivity(owner.context, message);
    }
}
