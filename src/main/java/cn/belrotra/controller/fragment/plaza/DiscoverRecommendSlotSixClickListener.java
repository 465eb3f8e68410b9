/*
 * Requests the detail of the sixth recommended item when its slot is tapped. Taps are ignored
 * until recommendedList holds at least six entries, which keeps get(5) in range.
 */
package cn.belrotra.controller.fragment.plaza;

import android.view.View;
import android.view.View.OnClickListener;

import cn.belrotra.model.MarkItem;

   class DiscoverRecommendSlotSixClickListener implements OnClickListener {
    final DiscoverFragment fragment;

    DiscoverRecommendSlotSixClickListener(DiscoverFragment fragment) {
     this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
     if (fragment.recommendedList.size() >= 6) {
      MarkItem item = fragment.recommendedList.get(5);
      fragment.requestDetail(item);
     }
    }

   }
