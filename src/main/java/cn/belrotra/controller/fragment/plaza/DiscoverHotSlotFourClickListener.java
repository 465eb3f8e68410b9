/*
 * Opens the detail of the fourth featured place when its slot is tapped. The size check ignores
 * taps until featuredList holds at least four entries, which keeps get(3) in range.
 */
package cn.belrotra.controller.fragment.plaza;

import android.view.View;
import android.view.View.OnClickListener;

import cn.belrotra.model.MarkItem;

class DiscoverHotSlotFourClickListener implements OnClickListener {
    final DiscoverFragment fragment;

    DiscoverHotSlotFourClickListener(DiscoverFragment fragment) {
     this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
     if (fragment.featuredList.size() >= 4) {
      MarkItem item = fragment.featuredList.get(3);
      fragment.openMarkDetail(item);
     }
    }

   }
