/*
 * Fills the featured-places panel of the discover screen from a server response.
 * ResponseParser.parsePlaceList turns the text into MarkItems, which replace
 * fragment.featuredList. The first six items are then written into six fixed slots, each with an
 * image layout, a title and a count, using the fragment's imageLoader. The DiscoverHotSlot click
 * listeners read the same list by index, so slot order here must match theirs.
 */
package cn.belrotra.controller.fragment.plaza;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.MarkItem;
import cn.belrotra.util.ResponseParser;

class DiscoverHotLoadCallback implements StringCallback {
 final DiscoverFragment fragment;

 DiscoverHotLoadCallback(DiscoverFragment fragment) {
  this.fragment = fragment;
 }

 private void loadHot(String response) {
  // The list is reassigned rather than appended to, so the slot listeners always see the items
  // from the latest response.
  fragment.featuredList = ResponseParser.parsePlaceList(response);
  if (fragment.featuredList.size() == 0) {

  } else {
   // Items past index 5 are parsed but have no slot. With fewer than six items, the unused slots
   // keep whatever they showed before.
   for (int i = 0; i < fragment.featuredList.size(); i++) {
    MarkItem item = fragment.featuredList.get(i);
    if (i == 0) {
     // Only the first slot skips the image load when the URL is null or empty.
     if (item.getImageUrl() != null
       && !"".equals(item.getImageUrl())) {
      fragment.imageLoader.display(fragment.addressLeftLayout,
        item.getImageUrl());
     }
     fragment.addressLeftTitle.setText(item.getName());
     // Concatenating with "" turns the numeric count into text for setText.
     fragment.addressLeftCount.setText(item.getStats().getCount()+ "");
    } else if (i == 1) {
     fragment.imageLoader.display(fragment.addressRightUpLayout,
       item.getImageUrl());
     fragment.addressRightUpTitle.setText(item.getName());
     fragment.addressRightUpCount.setText(item.getStats().getCount()+ "");
    } else if (i == 2) {
     fragment.imageLoader.display(fragment.addressRightDownLayout,
       item.getImageUrl());
     fragment.addressRightDownTitle.setText(item.getName());
     fragment.addressRightDownCount.setText(item.getStats().getCount()
       + "");
    } else if (i == 3) {
     fragment.imageLoader.display(fragment.addressBottomLeftLayout,
       item.getImageUrl());
     fragment.addressBottomLeftTitle.setText(item.getName());
     fragment.addressBottomLeftCount.setText(item.getStats().getCount()
       + "");
    } else if (i == 4) {
     fragment.imageLoader.display(fragment.addressBottomMiddleLayout,
       item.getImageUrl());
     fragment.addressBottomMiddleTitle.setText(item.getName());
     fragment.addressBottomMiddleCount.setText(item.getStats()
       .getCount() + "");
    } else if (i == 5) {
     fragment.imageLoader.display(fragment.addressBottomRightLayout,
       item.getImageUrl());
     fragment.addressBottomRightTitle.setText(item.getName());
     fragment.addressBottomRightCount.setText(item.getStats().getCount()
       + "");
    }
   }

  }
 }

 @Override
 public void onSuccess(String response) {
  // Only success updates the panel. onFail does nothing, so the previous list and slots stay in
  // place.
  loadHot(response);
 }

 @Override
 public void onFail(String response) {
 }

}
