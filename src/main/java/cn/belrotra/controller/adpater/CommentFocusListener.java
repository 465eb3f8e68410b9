/*
 * Click handler that moves focus to the fragment's comment input, resets its hint, sets
 * selectedPosition to -1 and then toggles the soft keyboard.
 */
package cn.belrotra.controller.adpater;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class CommentFocusListener implements View.OnClickListener {
    CommentFocusListener(PhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.commentInput.requestFocus();
        fragment.commentInput.setHint("说点什么吧...");
        fragment.selectedPosition = -1;
        fragment.inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    final PhotoFragment fragment;
}
