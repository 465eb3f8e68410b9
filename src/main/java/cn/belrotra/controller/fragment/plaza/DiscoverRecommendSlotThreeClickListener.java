/*
 * Requests the detail of the third recommended item when its slot is tapped. Taps are ignored
 * until recommendedList holds at least three entries, which keeps get(2) in range.
 */
package cn.belrotra.controller.fragment.plaza;

import android.view.View;
import android.view.View.OnClickListener;

import cn.belrotra.model.MarkItem;

   class DiscoverRecommendSlotThreeClickListener implements OnClickListener {
    final DiscoverFragment fragment;

    DiscoverRecommendSlotThreeClickListener(DiscoverFragment fragment) {
     this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
     if (fragment.recommendedList.size() >= 3) {
      MarkItem item = fragment.recommendedList.get(2);
      fragment.requestDetail(item);
     }
    }

   }
