/*
 * Comment button handler on the article screen. Guests are sent to the login screen; logged-in
 * users open the compose screen for this article.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;

class CommentClickListener implements View.OnClickListener {
    final ArticleDetailsActivity activity;

    CommentClickListener(ArticleDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!MainActivity.loggedIn) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        } else {
            // The article id goes in as "nid" and the article summary as "name". Unlike an item
            // tap, no "entity" extra is added, so no parent comment is passed.
            Intent intent2 = new Intent(activity, CommentActivity.class);
            intent2.putExtra("nid", activity.articleId);
            intent2.putExtra("name", activity.article.getSummary());
            activity.startActivity(intent2);
        }
    }
}
