package cn.belrotra.controller.fragment.plaza;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.MarkItem;
import cn.belrotra.util.ResponseParser;

/**
 * Fills the six featured tiles from the weighted-term reply. It also stores the list for the tile
 * click listeners.
 */
class SubjectsListCallback implements StringCallback {
    final SubjectsFragment fragment;

    SubjectsListCallback(SubjectsFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * Failures are ignored, and the tiles keep what they already show.
     */
    @Override
    public void onFail(String str) {
    }

    // 数据装载
    @Override
    public void onSuccess(String result) {
        // Tile i shows item i. The click listeners read the same indexes, so the order here must
        // match theirs.
        fragment.subjectList = ResponseParser.parseWeightedTerms(result);
        if(fragment.subjectList.size() != 0)
        {
            // Only indexes 0 to 5 have tiles, and later items stay in the list but are not shown.
            // With fewer than six items the remaining tiles stay unchanged.
            for(int i = 0 ; i<fragment.subjectList.size() ; i++){
                MarkItem item = fragment.subjectList.get(i);
                if(i == 0){
                    // Only the first tile skips loading on a null or empty URL. The others pass
                    // the URL through as is.
                    if(item.getUrl() != null && !"".equals(item.getUrl())) {
                        fragment.imageLoader.a(fragment.markLeftLayout, item.getUrl());
                    }
                    fragment.markLeftTitle.setText(item.getTitle());
                    // The count text is the summary's id turned into a string.
                    fragment.markLeftCount.setText(item.getItemSummary().getId()+"");
                }else if(i == 1){
                    fragment.imageLoader.a(fragment.markRightUpLayout, item.getUrl());
                    fragment.markRightUpTitle.setText(item.getTitle());
                    fragment.markRightUpCount.setText(item.getItemSummary().getId()+"");
                }else if(i == 2){
                    fragment.imageLoader.a(fragment.markRightDownLayout, item.getUrl());
                    fragment.markRightDownTitle.setText(item.getTitle());
                    fragment.markRightDownCount.setText(item.getItemSummary().getId()+"");
                }else if(i == 3){
                    fragment.imageLoader.a(fragment.markBottomLeftLayout, item.getUrl());
                    fragment.markBottomLeftTitle.setText(item.getTitle());
                    fragment.markBottomLeftCount.setText(item.getItemSummary().getId()+"");
                }else if(i == 4){
                    fragment.imageLoader.a(fragment.markBottomMiddleLayout, item.getUrl());
                    fragment.markBottomMiddleTitle.setText(item.getTitle());
                    fragment.markBottomMiddleCount.setText(item.getItemSummary().getId()+"");
                }else if(i == 5){
                    fragment.imageLoader.a(fragment.markBottomRightLayout, item.getUrl());
                    fragment.markBottomRightTitle.setText(item.getTitle());
                    fragment.markBottomRightCount.setText(item.getItemSummary().getId()+"");
                }
            }
        }

    }
}
