package cn.belrotra.controller.fragment.plaza;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.belrotra.controller.PlayerActivity;
import cn.belrotra.controller.PlayerCoverActivity;

class PlayerItemClickListener implements AdapterView.OnItemClickListener {
    final PlayerListFragment fragment;

    PlayerItemClickListener(PlayerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the list header, so row n shows players[n - 1]. Every row is a super
        // player: the own uid opens PlayerActivity, any other the cover screen.
        String uid = fragment.players.get(position - 1).getId();
        String ownUid = fragment.getActivity()
                .getSharedPreferences("user", Activity.MODE_PRIVATE)
                .getString("uid", "");
        Intent intent = new Intent();
        if (uid.equals(ownUid)) {
            intent.setClass(fragment.getActivity(), PlayerActivity.class);
        } else {
            intent.setClass(fragment.getActivity(), PlayerCoverActivity.class);
        }
        intent.putExtra("uid", uid);
        fragment.startActivity(intent);
    }
}
