/*
 * Requests the detail of the third subject when its slot is tapped. Taps are ignored until
 * subjectList holds at least three entries, which keeps get(2) within bounds.
 */
package cn.belrotra.controller.fragment.plaza;

import android.view.View;
import android.view.View.OnClickListener;

import cn.belrotra.model.MarkItem;

class SubjectSlotThreeClickListener implements OnClickListener {
    final SubjectsFragment fragment;

    SubjectSlotThreeClickListener(SubjectsFragment fragment) {
     this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
     if (fragment.subjectList.size() >= 3) {
      MarkItem item = fragment.subjectList.get(2);
      fragment.requestDetail(item);
     }
    }

   }
