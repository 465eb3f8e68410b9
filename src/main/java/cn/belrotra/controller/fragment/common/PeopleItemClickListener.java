/*
 * Routes a tap on a people list row to a screen chosen by the row's type and by whether the row
 * belongs to the signed-in user. The book title serves as the type string and the book id as the
 * user id. That id is compared with the uid saved in the private user preferences, and it is
 * always passed on as the uid extra.
 */
package cn.belrotra.controller.fragment.common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.belrotra.controller.OfficialMainActivity;
import cn.belrotra.controller.OtherPeopleActivity;
import cn.belrotra.controller.PersonalActivity;
import cn.belrotra.controller.PlayerActivity;
import cn.belrotra.controller.PlayerCoverActivity;

class PeopleItemClickListener implements AdapterView.OnItemClickListener {
  final PeopleFragment fragment;

  PeopleItemClickListener(PeopleFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    Intent intent = new Intent();
    // Subtracting one maps position 1 to items index 0. Position 0 would give index -1, which the
    // list rejects with an IndexOutOfBoundsException.
    String type = fragment.items.get(position - 1).getBook().getTitle();
    // The uid read here decides between the own-profile and other-profile screens below.
    String uid = fragment.getActivity()
        .getSharedPreferences("user", Activity.MODE_PRIVATE)
        .getString("uid", "");
    // superplayer rows open the player screen for the current user and the player cover screen for
    // anyone else.
    if (type.equals("superplayer")) {
      if (uid.equals(fragment.items.get(position - 1).getBook().getId())) {
        intent.setClass(fragment.getActivity(), PlayerActivity.class);
      } else {
        intent.setClass(fragment.getActivity(), PlayerCoverActivity.class);
      }
    } else if (type.equals("register")) {
      if (uid.equals(fragment.items.get(position - 1).getBook().getId())) {
        intent.setClass(fragment.getActivity(), PersonalActivity.class);
      } else {
        intent.setClass(fragment.getActivity(), OtherPeopleActivity.class);
      }
    } else {
      // Any other type opens the official main screen without checking the uid.
      intent.setClass(fragment.getActivity(), OfficialMainActivity.class);
    }
    intent.putExtra("uid", fragment.items.get(position - 1).getBook().getId());
    fragment.startActivity(intent);
  }
}
