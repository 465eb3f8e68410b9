/*
 * Handles taps in the sticker tag strip. The last entry opens the sticker library for a result;
 * any other entry becomes the current spec and loads its image.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;

import cn.belrotra.model.Spec;
import cn.belrotra.controller.adpater.TagItemClickListener;

class EditImageTagClickListener implements TagItemClickListener {
    final EditImageActivity activity;

    EditImageTagClickListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The last item opens the full sticker library
        if (position == activity.specs.size() - 1) {
            Intent intent = new Intent(activity, MoreTagListActivity.class);
            // Request code 10086 identifies this launch when its result comes back.
            activity.startActivityForResult(intent, 10086);
        } else {
            activity.currentSpec = (Spec) activity.specs.get(position);
            activity.loadFilterImage(position);
        }
    }
}
