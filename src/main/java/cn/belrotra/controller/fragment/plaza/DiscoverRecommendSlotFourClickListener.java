/*
 * Requests the detail of the fourth recommended item when its slot is tapped. Taps are ignored
 * until recommendedList holds at least four entries, which keeps get(3) in range.
 */
package cn.belrotra.controller.fragment.plaza;

import android.view.View;
import android.view.View.OnClickListener;

import cn.belrotra.model.MarkItem;

   class DiscoverRecommendSlotFourClickListener implements OnClickListener {
    final DiscoverFragment fragment;

    DiscoverRecommendSlotFourClickListener(DiscoverFragment fragment) {
     this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
     if (fragment.recommendedList.size() >= 4) {
      MarkItem item = fragment.recommendedList.get(3);
      fragment.requestDetail(item);
     }
    }

   }
