/*
 * Send button handler that packs the typed comment into a FileItem and posts it through the
 * comment API.
 */
package cn.belrotra.controller;

import android.view.View;

import cn.belrotra.model.FileItem;

class CommentSendListener implements View.OnClickListener {
    final CommentActivity activity;

    CommentSendListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any exception, including one from postComment, is only logged, so the user gets no
        // feedback.
        try {
            String content = activity.commentInput.getText().toString();
            // Only the exact empty string is skipped, so whitespace-only text is still posted.
            if (content != null && !"".equals(content)) {
                FileItem fileItem = new FileItem();
                // The FileItem fields carry comment data: name is the article id, size is the
                // first character, type is the full text, and url is the parent comment id for
                // replies.
                fileItem.setName(activity.articleId);
                // substring(0, 1) cannot throw here because content has at least one character.
                fileItem.setSize(content.substring(0, 1));
                fileItem.setType(content);

                if (activity.parentComment != null) {
                    fileItem.setUrl(activity.parentComment.getId());
                }

                activity.commentApi.postComment(activity, fileItem, activity.sendListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
