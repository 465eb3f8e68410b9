/*
 * Opens a profile screen for the author of the fragment's detail when clicked. The target activity
 * depends on the author's title and on whether the author id matches the uid stored in the user
 * preferences. The author id is passed as the uid extra in every case.
 */
package cn.belrotra.controller.adpater;

import android.content.Intent;
import android.view.View;

import cn.belrotra.controller.OfficialMainActivity;
import cn.belrotra.controller.OtherPeopleActivity;
import cn.belrotra.controller.PersonalActivity;
import cn.belrotra.controller.PlayerActivity;
import cn.belrotra.controller.PlayerCoverActivity;

class ProfileClickListener implements View.OnClickListener {
    ProfileClickListener(PhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Reads uid from the user preferences file, opened with mode 0 (MODE_PRIVATE), and falls
        // back to an empty string.
        String selfUid = fragment.getActivity().getSharedPreferences("user", 0).getString("uid", "");
        // The author's getTitle() must not be null, because equals() is called on it.
        String type = fragment.detail.getAuthor().getTitle();
        Intent intent = new Intent();
        // Authors titled superplayer or register get their own-profile screen or the other-person
        // screen depending on the uid match; any other title goes to OfficialMainActivity.
        if (type.equals("superplayer")) {
            if (selfUid.equals(fragment.detail.getAuthorId())) {
                intent.setClass(fragment.getActivity(), PlayerActivity.class);
            } else {
                intent.setClass(fragment.getActivity(), PlayerCoverActivity.class);
            }
        } else if (type.equals("register")) {
            if (selfUid.equals(fragment.detail.getAuthorId())) {
                intent.setClass(fragment.getActivity(), PersonalActivity.class);
            } else {
                intent.setClass(fragment.getActivity(), OtherPeopleActivity.class);
            }
        } else {
            intent.setClass(fragment.getActivity(), OfficialMainActivity.class);
        }
        intent.putExtra("uid", fragment.detail.getAuthorId());
        fragment.startActivity(intent);
    }

    final PhotoFragment fragment;
}
