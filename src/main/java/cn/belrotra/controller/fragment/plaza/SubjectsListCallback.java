/*
 * Fills the six-tile panel of SubjectsFragment from the favoriteArticle reply. The response is
 * parsed into weighted terms, which are stored in subjectList. Each of the first six items is then
 * drawn into its tile as an image, a name and a count. Failures are ignored, so the tiles stay as
 * they were.
 */
package cn.belrotra.controller.fragment.plaza;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.MarkItem;
import cn.belrotra.util.ResponseParser;

class SubjectsListCallback implements StringCallback {
    final SubjectsFragment fragment;

    SubjectsListCallback(SubjectsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onFail(String str) {
    }

    // 数据装载
    @Override
    public void onSuccess(String result) {
        // The parsed list replaces subjectList, which the tile click listeners index into.
        fragment.subjectList = ResponseParser.parseWeightedTerms(result);
        // An empty list draws nothing; a non-empty list fills the tiles by position.
        if(fragment.subjectList.size() != 0)
        {
            // The index picks the tile: 0 left, 1 right-up, 2 right-down, 3 bottom-left, 4
            // bottom-middle, 5 bottom-right. Items past index 5 are skipped. With four items, for
            // example, the bottom-middle and bottom-right tiles keep their previous content.
            for(int i = 0 ; i<fragment.subjectList.size() ; i++){
                MarkItem item = fragment.subjectList.get(i);
                if(i == 0){
                    // Only the first tile checks that the image URL is neither null nor empty
                    // before loading it.
                    if(item.getImageUrl() != null && !"".equals(item.getImageUrl())) {
                        fragment.imageLoader.display(fragment.markLeftLayout, item.getImageUrl());
                    }
                    fragment.markLeftTitle.setText(item.getName());
                    // The count becomes text through concatenation, so a count of 12 shows as
                    // "12".
                    fragment.markLeftCount.setText(item.getStats().getCount()+"");
                }else if(i == 1){
                    fragment.imageLoader.display(fragment.markRightUpLayout, item.getImageUrl());
                    fragment.markRightUpTitle.setText(item.getName());
                    fragment.markRightUpCount.setText(item.getStats().getCount()+"");
                }else if(i == 2){
                    fragment.imageLoader.display(fragment.markRightDownLayout, item.getImageUrl());
                    fragment.markRightDownTitle.setText(item.getName());
                    fragment.markRightDownCount.setText(item.getStats().getCount()+"");
                }else if(i == 3){
                    fragment.imageLoader.display(fragment.markBottomLeftLayout, item.getImageUrl());
                    fragment.markBottomLeftTitle.setText(item.getName());
                    fragment.markBottomLeftCount.setText(item.getStats().getCount()+"");
                }else if(i == 4){
                    fragment.imageLoader.display(fragment.markBottomMiddleLayout, item.getImageUrl());
                    fragment.markBottomMiddleTitle.setText(item.getName());
                    fragment.markBottomMiddleCount.setText(item.getStats().getCount()+"");
                }else if(i == 5){
                    fragment.imageLoader.display(fragment.markBottomRightLayout, item.getImageUrl());
                    fragment.markBottomRightTitle.setText(item.getName());
                    fragment.markBottomRightCount.setText(item.getStats().getCount()+"");
                }
            }
        }

    }
}
