/*
 * Tapping a comment opens the compose screen as a reply to that comment, passing the comment as
 * "entity"; guests get the login screen instead.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import java.io.Serializable;

class CommentItemClickListener implements AdapterView.OnItemClickListener {
    final ArticleDetailsActivity activity;

    CommentItemClickListener(ArticleDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!MainActivity.loggedIn) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent2 = new Intent(activity, CommentActivity.class);
            intent2.putExtra("nid", activity.articleId);
            intent2.putExtra("name", activity.article.getSummary());
            // The position indexes the activity's comments list directly, so the list view must
            // show that list in the same order with no extra rows. The entry is passed as a
            // Serializable extra.
            intent2.putExtra("entity", (Serializable) activity.comments.get(position));
            activity.startActivity(intent2);
            // toggleSoftInput flips the keyboard's state after the compose screen is launched: a
            // shown keyboard is hidden, a hidden one is shown.
            activity.inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
