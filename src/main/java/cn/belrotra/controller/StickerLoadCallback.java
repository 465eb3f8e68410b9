/*
 * Fills the edit screen's sticker strip from the server response and appends a library entry as
 * the last item.
 */
package cn.belrotra.controller;

import android.widget.Toast;

import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.Spec;
import cn.belrotra.util.ResponseParser;

class StickerLoadCallback implements StringCallback {
    final EditImageActivity activity;

    StickerLoadCallback(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.specs = ResponseParser.parseStickerItems(result);

        Spec add = new Spec();
        add.setIconResId(R.drawable.tag_background);
        add.setName("贴纸库");
        // This entry must stay last, because EditImageTagClickListener treats position size-1 as
        // the library entry.
        activity.specs.add(add);

        activity.tagAdapter.updateItems(activity.specs);
    }

    @Override
    public void onFail(String message) {
        Toast.makeText(activity, "您的网络不给力啊", Toast.LENGTH_SHORT).show();

    }
}
