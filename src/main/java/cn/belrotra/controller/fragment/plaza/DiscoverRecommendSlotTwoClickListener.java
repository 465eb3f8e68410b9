/*
 * Requests the detail of the second recommended item when its slot is tapped. Taps are ignored
 * until recommendedList holds at least two entries, which keeps get(1) in range.
 */
package cn.belrotra.controller.fragment.plaza;

import android.view.View;
import android.view.View.OnClickListener;

import cn.belrotra.model.MarkItem;

   class DiscoverRecommendSlotTwoClickListener implements OnClickListener {
    final DiscoverFragment fragment;

    DiscoverRecommendSlotTwoClickListener(DiscoverFragment fragment) {
     this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
     if (fragment.recommendedList.size() >= 2) {
      MarkItem item = fragment.recommendedList.get(1);
      fragment.requestDetail(item);
     }
    }

   }
