/*
 * Confirm action of the tag-delete dialog: closes the dialog and removes the tag from the layout
 * and from the activity's view and info lists.
 */
package cn.belrotra.controller;

import android.app.AlertDialog;
import android.view.View;

import cn.belrotra.view.mark.TagInfo;

class TagRemoveClickListener implements View.OnClickListener{

    final AddMarkActivity activity;
    private final AlertDialog dialog;
    private final TagInfo tagInfo;
    private final View tagView;
    TagRemoveClickListener(AddMarkActivity activity, AlertDialog dialog, View tagView, TagInfo tagInfo) {
        this.activity = activity;
        this.dialog = dialog;
        this.tagView = tagView;
        this.tagInfo = tagInfo;
    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();

        // All three removals are needed so the on-screen tag, its tagViews entry and its TagInfo
        // stay in step.
        activity.tagLayout.removeView(tagView);
        activity.tagViews.remove(tagView);
        activity.tagInfos.remove(tagInfo);
    }
}
