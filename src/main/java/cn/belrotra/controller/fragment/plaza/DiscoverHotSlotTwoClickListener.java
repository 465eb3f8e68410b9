/*
 * Opens the detail of the second featured place when its slot is tapped. The size check ignores
 * taps until featuredList holds at least two entries, which keeps get(1) in range.
 */
package cn.belrotra.controller.fragment.plaza;

import android.view.View;
import android.view.View.OnClickListener;

import cn.belrotra.model.MarkItem;

class DiscoverHotSlotTwoClickListener implements OnClickListener {
    final DiscoverFragment fragment;

    DiscoverHotSlotTwoClickListener(DiscoverFragment fragment) {
     this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
     if (fragment.featuredList.size() >= 2) {
      MarkItem item = fragment.featuredList.get(1);
      fragment.openMarkDetail(item);
     }
    }

   }
