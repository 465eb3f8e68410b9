/*
 * Requests the detail of the fifth recommended item when its slot is tapped. Taps are ignored
 * until recommendedList holds at least five entries, which keeps get(4) in range.
 */
package cn.belrotra.controller.fragment.plaza;

import android.view.View;
import android.view.View.OnClickListener;

import cn.belrotra.model.MarkItem;

   class DiscoverRecommendSlotFiveClickListener implements OnClickListener {
    final DiscoverFragment fragment;

    DiscoverRecommendSlotFiveClickListener(DiscoverFragment fragment) {
     this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
     if (fragment.recommendedList.size() >= 5) {
      MarkItem item = fragment.recommendedList.get(4);
      fragment.requestDetail(item);
     }
    }

   }
