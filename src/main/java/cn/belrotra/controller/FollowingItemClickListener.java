/*
 * Opens the screen that fits a tapped entry in the follow list, choosing by the entry's type and
 * by whether it is the signed-in user, and passes the entry's id on as the uid extra.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.belrotra.model.BookSlot;

class FollowingItemClickListener implements AdapterView.OnItemClickListener {
    final FollowingActivity activity;

    FollowingItemClickListener(FollowingActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // Positions are one ahead of item indexes: position 1 reads items index 0. The entry's
        // type is held in its title.
        String type = ((BookSlot) this.activity.items.get(position - 1)).getBook().getTitle();
        // The own uid is read from prefs on every click; activity.uid stays the listed user's,
        // which loadData needs for the next page.
        String uid = this.activity.getSharedPreferences("user", 0).getString("uid", "");
        // superplayer entries open the player screen for one's own id and the cover screen
        // otherwise; register entries open the personal or the other-people screen the same way;
        // every other type opens the official main screen.
        if (type.equals("superplayer")) {
            // The signed-in uid from preferences is compared with the entry's id to detect
            // oneself.
            if (uid.equals(((BookSlot) this.activity.items.get(position - 1)).getBook().getId())) {
                intent.setClass(this.activity, PlayerActivity.class);
            } else {
                intent.setClass(this.activity, PlayerCoverActivity.class);
            }
        } else if (type.equals("register")) {
            if (uid.equals(((BookSlot) this.activity.items.get(position - 1)).getBook().getId())) {
                intent.setClass(this.activity, PersonalActivity.class);
            } else {
                intent.setClass(this.activity, OtherPeopleActivity.class);
            }
        } else {
            intent.setClass(this.activity, OfficialMainActivity.class);
        }
        // Every branch passes the same tapped entry's id.
        intent.putExtra("uid", ((BookSlot) this.activity.items.get(position - 1)).getBook().getId());
        this.activity.startActivity(intent);
    }
}
