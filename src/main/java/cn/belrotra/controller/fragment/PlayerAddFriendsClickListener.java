/*
 * Opens the add-friends screen when the player page's add-friends button is tapped. The fragment's
 * host activity serves as the intent's context.
 */
package cn.belrotra.controller.fragment;

import android.content.Intent;
import android.view.View;

import cn.belrotra.controller.AddFriendsActivity;

class PlayerAddFriendsClickListener implements View.OnClickListener{
    final PlayerFragment fragment;

    PlayerAddFriendsClickListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), AddFriendsActivity.class);
        fragment.startActivity(intent);
    }
}
