/*
 * Requests the detail of the first subject when its slot is tapped. Taps are ignored while
 * subjectList is empty, which keeps get(0) within the list's bounds.
 */
package cn.belrotra.controller.fragment.plaza;

import android.view.View;
import android.view.View.OnClickListener;

import cn.belrotra.model.MarkItem;

class SubjectSlotOneClickListener implements OnClickListener {
    final SubjectsFragment fragment;

    SubjectSlotOneClickListener(SubjectsFragment fragment) {
     this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
     if (fragment.subjectList.size() >= 1) {
      MarkItem item = fragment.subjectList.get(0);
      fragment.requestDetail(item);
     }
    }

   }
