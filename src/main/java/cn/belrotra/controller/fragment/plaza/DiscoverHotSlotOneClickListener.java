/*
 * Opens the detail of the first featured place when its slot is tapped. The size check ignores
 * taps while featuredList is still empty, which keeps get(0) in range.
 */
package cn.belrotra.controller.fragment.plaza;

import android.view.View;
import android.view.View.OnClickListener;

import cn.belrotra.model.MarkItem;

 class DiscoverHotSlotOneClickListener implements OnClickListener {

  final DiscoverFragment fragment;

  DiscoverHotSlotOneClickListener(DiscoverFragment fragment) {
   this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
   if (fragment.featuredList.size() >= 1) {
    MarkItem item = fragment.featuredList.get(0);
    fragment.openMarkDetail(item);
   }

  }
 }
