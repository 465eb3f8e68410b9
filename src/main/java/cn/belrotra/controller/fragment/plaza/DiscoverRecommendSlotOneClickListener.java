/*
 * Requests the detail of the first recommended item when its slot is tapped. Taps are ignored
 * while recommendedList is empty, which keeps get(0) within the list's bounds.
 */
package cn.belrotra.controller.fragment.plaza;

import android.view.View;
import android.view.View.OnClickListener;

import cn.belrotra.model.MarkItem;

   class DiscoverRecommendSlotOneClickListener implements OnClickListener {

    final DiscoverFragment fragment;

    DiscoverRecommendSlotOneClickListener(DiscoverFragment fragment) {
     this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
     if (fragment.recommendedList.size() >= 1) {
      MarkItem item = fragment.recommendedList.get(0);
      fragment.requestDetail(item);
     }
    }

   }
