/*
 * Holds the container, name, member icon and body views of one player_item row so that
 * PlayerListAdapter looks them up only once.
 */
package cn.belrotra.controller.adpater;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class PlayerViewHolder {
    PlayerViewHolder(PlayerListAdapter adapter) {
        this.adapter = adapter;
    }

    final PlayerListAdapter adapter;
    LinearLayout container;
    TextView nameView;
    ImageView memberIcon;
    TextView bodyView;
}
