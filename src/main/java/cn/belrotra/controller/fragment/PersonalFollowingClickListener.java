/*
 * Opens the relationship list screen in "following" mode and passes it the profile author's name.
 * Taps are ignored while profileInfo is still null, because the name comes from it.
 */
package cn.belrotra.controller.fragment;

import android.content.Intent;
import android.view.View;

import cn.belrotra.controller.FollowingActivity;

class PersonalFollowingClickListener implements View.OnClickListener {
    final PersonalFragment fragment;
    PersonalFollowingClickListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.profileInfo == null) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), FollowingActivity.class);
        intent.putExtra("relationships", "following");
        intent.putExtra("name", fragment.profileInfo.getAuthor());
        fragment.startActivity(intent);
    }
}
