/*
 * Opens the detail of the third featured place when its slot is tapped. The size check ignores
 * taps until featuredList holds at least three entries, which keeps get(2) in range.
 */
package cn.belrotra.controller.fragment.plaza;

import android.view.View;
import android.view.View.OnClickListener;

import cn.belrotra.model.MarkItem;

class DiscoverHotSlotThreeClickListener implements OnClickListener {
    final DiscoverFragment fragment;

    DiscoverHotSlotThreeClickListener(DiscoverFragment fragment) {
     this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
     if (fragment.featuredList.size() >= 3) {
      MarkItem item = fragment.featuredList.get(2);
      fragment.openMarkDetail(item);
     }
    }

   }
