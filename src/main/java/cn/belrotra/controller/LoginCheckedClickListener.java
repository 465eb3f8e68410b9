/*
 * Collection button handler: logged-in users toggle the article's collection state, and guests
 * only get a please-log-in toast.
 */
package cn.belrotra.controller;

import android.view.View;
import android.widget.Toast;

class LoginCheckedClickListener implements View.OnClickListener {
    final ArticleDetailsActivity activity;

    LoginCheckedClickListener(ArticleDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (MainActivity.loggedIn) {
            activity.toggleCollection();
        } else {
            Toast.makeText(activity, "请您先登录", Toast.LENGTH_SHORT).show();
        }
    }
}
