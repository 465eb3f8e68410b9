/*
 * Opens the detail of the fifth featured place when its slot is tapped. The size check ignores
 * taps until featuredList holds at least five entries, which keeps get(4) in range.
 */
package cn.belrotra.controller.fragment.plaza;

import android.view.View;
import android.view.View.OnClickListener;

import cn.belrotra.model.MarkItem;

class DiscoverHotSlotFiveClickListener implements OnClickListener {
    final DiscoverFragment fragment;

    DiscoverHotSlotFiveClickListener(DiscoverFragment fragment) {
     this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
     if (fragment.featuredList.size() >= 5) {
      MarkItem item = fragment.featuredList.get(4);
      fragment.openMarkDetail(item);
     }
    }

   }
