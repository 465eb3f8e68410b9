/*
 * Click handler for the bottom-right subjects tile: it requests details for subjectList index 5,
 * and only when the list holds at least six items, so tapping an unfilled tile does nothing.
 */
package cn.belrotra.controller.fragment.plaza;

import android.view.View;

import cn.belrotra.model.MarkItem;

class SubjectsMarkBottomRightListener implements View.OnClickListener {
    final SubjectsFragment fragment;

    SubjectsMarkBottomRightListener(SubjectsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if(fragment.subjectList.size()>=6) {
            MarkItem item = fragment.subjectList.get(5);
            fragment.requestDetail(item);
        }
    }
}
