/*
 * Opens the relationship list screen in "following" mode with the profile author's name. Taps do
 * nothing until PlayerDataCallback has set profileInfo.
 */
package cn.belrotra.controller.fragment;

import android.content.Intent;
import android.view.View;

import cn.belrotra.controller.FollowingActivity;

class PlayerFollowingClickListener implements View.OnClickListener {
    final PlayerFragment fragment;
    PlayerFollowingClickListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.profileInfo == null) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), FollowingActivity.class);
        intent.putExtra("relationships", "following");
        intent.putExtra("name", fragment.profileInfo.getAuthor());
        fragment.startActivity(intent);
    }
}
