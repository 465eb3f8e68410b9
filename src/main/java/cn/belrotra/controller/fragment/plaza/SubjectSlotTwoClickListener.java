/*
 * Requests the detail of the second subject when its slot is tapped. Taps are ignored until
 * subjectList holds at least two entries, which keeps get(1) within bounds.
 */
package cn.belrotra.controller.fragment.plaza;

import android.view.View;
import android.view.View.OnClickListener;

import cn.belrotra.model.MarkItem;

class SubjectSlotTwoClickListener implements OnClickListener {
    final SubjectsFragment fragment;

    SubjectSlotTwoClickListener(SubjectsFragment fragment) {
     this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
     if (fragment.subjectList.size() >= 2) {
      MarkItem item = fragment.subjectList.get(1);
      fragment.requestDetail(item);
     }
    }

   }
