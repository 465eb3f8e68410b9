/*
 * On a successful reply, parses the sticker list into the activity's tagList and adds one titled
 * section to tagContainer. The section holds a grid of those stickers, and clicking a grid item
 * returns the chosen sticker to the caller. A failed request only shows a network toast and adds
 * nothing.
 */
package cn.belrotra.controller;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.belrotra.DataApplication;
import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.controller.adpater.GridAdapter;
import cn.belrotra.util.ResponseParser;
import cn.belrotra.view.NoScrollGridview;

class MoreTagCallback implements StringCallback {

    final MoreTagListActivity activity;

    MoreTagCallback(MoreTagListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(String error) {
        Toast.makeText(this.activity, "获得更多失败，请检查您的网络", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String result) {
        // The list is stored on the activity rather than in a local because
        // MoreTagItemClickListener reads it by click position, so it must be the same list the
        // adapter shows.
        this.activity.tagList = ResponseParser.parseStickerList(result);
        View itemView = View.inflate(this.activity, R.layout.more_tag_item, null);
        TextView titleView = (TextView) itemView.findViewById(R.id.tv_more_tag_item_title);
        titleView.setTypeface(DataApplication.appTypeface);
        titleView.setText("热门贴纸");
        NoScrollGridview gridView = (NoScrollGridview) itemView.findViewById(R.id.gv_more_tag_item);
        GridAdapter adapter = new GridAdapter(this.activity, 2, this.activity.tagList);
        gridView.setAdapter(adapter);
        // The section is attached before the adapter is refreshed and the click listener is set,
        // and it is added alongside any views already in tagContainer.
        this.activity.tagContainer.addView(itemView);
        adapter.updateItems(this.activity.tagList);
        // The listener receives this callback and reaches the activity and its tagList through it.
        gridView.setOnItemClickListener(new MoreTagItemClickListener(this));
    }
}
