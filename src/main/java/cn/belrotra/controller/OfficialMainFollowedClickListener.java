/*
 * Opens FollowingActivity with "followed" under "relationships" and the account's userId under
 * "uid". The matching following listener differs only in that relationships value.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;

class OfficialMainFollowedClickListener implements View.OnClickListener {

    final OfficialMainActivity activity;

    OfficialMainFollowedClickListener(OfficialMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, FollowingActivity.class);
        intent.putExtra("relationships", "followed");
        intent.putExtra("uid", this.activity.userId);
        this.activity.startActivity(intent);
    }
}
