/*
 * Click handler for the bottom-left subjects tile: it requests details for subjectList index 3,
 * and only when the list holds at least four items, so tapping an unfilled tile does nothing.
 */
package cn.belrotra.controller.fragment.plaza;

import android.view.View;

import cn.belrotra.model.MarkItem;

class SubjectsMarkBottomLeftListener implements View.OnClickListener {
    final SubjectsFragment fragment;

    SubjectsMarkBottomLeftListener(SubjectsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if(fragment.subjectList.size()>=4) {
            MarkItem item = fragment.subjectList.get(3);
            fragment.requestDetail(item);
        }
    }
}
