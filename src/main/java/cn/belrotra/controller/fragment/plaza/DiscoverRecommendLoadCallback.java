/*
 * Fills the recommended panel of the discover screen from a server response.
 * ResponseParser.parseWeightedTerms yields MarkItems that replace fragment.recommendedList. The
 * first six items go into six fixed slots, each with an image layout, a title and a count, through
 * the fragment's imageLoader. The DiscoverRecommendSlot click listeners index into the same list,
 * so slot order must match theirs.
 */
package cn.belrotra.controller.fragment.plaza;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.MarkItem;
import cn.belrotra.util.ResponseParser;

class DiscoverRecommendLoadCallback implements StringCallback {
 final DiscoverFragment fragment;

 DiscoverRecommendLoadCallback(DiscoverFragment fragment) {
  this.fragment = fragment;
 }

 // 显示推荐图片
 private void loadRecommend(String response) {
  // The list is replaced, not extended, so each response fully defines what the slot listeners can
  // open.
  fragment.recommendedList = ResponseParser.parseWeightedTerms(response);
  if (fragment.recommendedList.size() == 0) {

  } else {

   // Only indices 0 to 5 have slots, so extra items are ignored. With a short list, the remaining
   // slots keep their old content.
   for (int i = 0; i < fragment.recommendedList.size(); i++) {

    MarkItem item = fragment.recommendedList.get(i);
    if (i == 0) {
     // The null-or-empty URL guard exists for the first slot only.
     if (item.getImageUrl() != null && !"".equals(item.getImageUrl())) {
      fragment.imageLoader.display(fragment.markLeftLayout,
        item.getImageUrl());
     }
     fragment.markLeftTitle.setText(item.getName());
     // Appending "" converts the numeric count to a string for setText.
     fragment.markLeftCount.setText(item.getStats().getCount()+ "");
    } else if (i == 1) {
     fragment.imageLoader.display(fragment.markRightUpLayout,
       item.getImageUrl());
     fragment.markRightUpTitle.setText(item.getName());
     fragment.markRightUpCount.setText(item.getStats().getCount()+ "");
    } else if (i == 2) {
     fragment.imageLoader.display(fragment.markRightDownLayout,
       item.getImageUrl());
     fragment.markRightDownTitle.setText(item.getName());
     fragment.markRightDownCount.setText(item.getStats().getCount()
       + "");
    } else if (i == 3) {
     fragment.imageLoader.display(fragment.markBottomLeftLayout,
       item.getImageUrl());
     fragment.markBottomLeftTitle.setText(item.getName());
     fragment.markBottomLeftCount.setText(item.getStats().getCount()+ "");
    } else if (i == 4) {
     fragment.imageLoader.display(fragment.markBottomMiddleLayout,
       item.getImageUrl());
     fragment.markBottomMiddleTitle.setText(item.getName());
     fragment.markBottomMiddleCount.setText(item.getStats()
       .getCount() + "");
    } else if (i == 5) {
     fragment.imageLoader.display(fragment.markBottomRightLayout,
       item.getImageUrl());
     fragment.markBottomRightTitle.setText(item.getName());
     fragment.markBottomRightCount.setText(item.getStats().getCount()
       + "");
    }

   }

  }
 }

 @Override
 public void onSuccess(String response) {
  // Only success changes the panel. A failure leaves the previous list and slots as they were.
  loadRecommend(response);
 }

 @Override
 public void onFail(String response) {
 }
}
