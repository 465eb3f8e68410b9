/*
 * Click handler bound to one Spec item: each click creates a new ForumApi and loads the thread
 * whose tid the item carries, with the reply going to the activity's sectionCallback.
 */
package cn.belrotra.controller;

import android.view.View;

import cn.belrotra.model.Spec;
import cn.belrotra.network.ForumApi;

class RecreationDetailsJoinListener implements View.OnClickListener {
    final RecreationDetailsActivity activity;
    private final Spec item;

    RecreationDetailsJoinListener(RecreationDetailsActivity activity, Spec item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        try {
            ForumApi api = new ForumApi();
            api.loadThread(activity,item.getTid(), activity.sectionCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
