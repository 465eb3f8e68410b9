/*
 * After a comment is submitted from the article screen, comments reload from the first page; a
 * failure shows a special-characters toast.
 */
package cn.belrotra.controller;

import android.util.Log;
import android.widget.Toast;

import cn.belrotra.callback.StringCallback;

class CommentSubmitCallback implements StringCallback {
    final ArticleDetailsActivity activity;

    CommentSubmitCallback(ArticleDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            Log.i("info", "result:  " + result);
            // The page is reset to 0 so the reload starts over and the new comment is fetched with
            // the first page.
            activity.page = 0;
            activity.commentApi.loadComments(activity, activity.articleId, activity.page, activity.commentsListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(String message) {
        Toast.makeText(activity, "不能含有特殊字符", Toast.LENGTH_SHORT).show();
    }
}
