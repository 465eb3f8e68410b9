/*
 * Click handler for the bottom-middle subjects tile: it requests details for subjectList index 4,
 * and only when the list holds at least five items, so tapping an unfilled tile does nothing.
 */
package cn.belrotra.controller.fragment.plaza;

import android.view.View;

import cn.belrotra.model.MarkItem;

class SubjectsMarkBottomMiddleListener implements View.OnClickListener {
    final SubjectsFragment fragment;

    SubjectsMarkBottomMiddleListener(SubjectsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if(fragment.subjectList.size()>=5) {
            MarkItem item = fragment.subjectList.get(4);
            fragment.requestDetail(item);
        }
    }
}
