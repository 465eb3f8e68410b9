/*
 * Passes a tapped tag's view and its TagInfo to the add-mark activity's showDeleteDialog, so each
 * tag click goes through that one activity method.
 */
package cn.belrotra.controller;

import android.view.View;

import cn.belrotra.view.mark.OnTagClickListener;
import cn.belrotra.view.mark.TagInfo;

class AddMarkTagListener implements OnTagClickListener {

    final AddMarkActivity activity;

    AddMarkTagListener(AddMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTagClick(View tagView, TagInfo tagInfo) {

        activity.showDeleteDialog(tagView, tagInfo);
    }
}
