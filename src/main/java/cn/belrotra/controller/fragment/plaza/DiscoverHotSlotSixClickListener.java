/*
 * Opens the detail of the sixth featured place when its slot is tapped. The size check ignores
 * taps until featuredList holds at least six entries, which keeps get(5) in range.
 */
package cn.belrotra.controller.fragment.plaza;

import android.view.View;
import android.view.View.OnClickListener;

import cn.belrotra.model.MarkItem;

class DiscoverHotSlotSixClickListener implements OnClickListener {
    final DiscoverFragment fragment;
    DiscoverHotSlotSixClickListener(DiscoverFragment fragment) {
     this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
     if (fragment.featuredList.size() >= 6) {
      MarkItem item = fragment.featuredList.get(5);
      fragment.openMarkDetail(item);
     }
    }

   }
