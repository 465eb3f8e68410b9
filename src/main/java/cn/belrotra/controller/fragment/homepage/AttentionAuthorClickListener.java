/*
 * Opens a profile screen for the author shown in the attention header when the header's author
 * area is tapped. The screen is chosen from the author's detail title and from whether the stored
 * user id matches the author's title. The author's title is always passed on as the "uid" extra.
 */
package cn.belrotra.controller.fragment.homepage;

import android.content.Intent;
import android.view.View;

import cn.belrotra.controller.OfficialMainActivity;
import cn.belrotra.controller.OtherPeopleActivity;
import cn.belrotra.controller.PersonalActivity;
import cn.belrotra.controller.PlayerActivity;
import cn.belrotra.controller.PlayerCoverActivity;

class AttentionAuthorClickListener implements View.OnClickListener {
    final AttentionFragment fragment;

    AttentionAuthorClickListener(AttentionFragment attentionfragment) {
        fragment = attentionfragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // An empty string comes back when no uid is stored, so with no stored uid a non-empty
        // author title never matches and the other-person screens are chosen.
        String s = fragment.getActivity().getSharedPreferences("user", 0).getString("uid", "");
        String s1 = fragment.userInfo.getDetail().getTitle();
        intent = new Intent();
        // Only "superplayer" and "register" get an own-versus-other choice; every other title,
        // including an unexpected one, goes to the official screen.
        if (s1.equals("superplayer")) {
            if (s.equals(fragment.userInfo.getTitle()))
                intent.setClass(fragment.getActivity(), PlayerActivity.class);
            else
                intent.setClass(fragment.getActivity(), PlayerCoverActivity.class);
        } else if (s1.equals("register")) {
            if (s.equals(fragment.userInfo.getTitle()))
                intent.setClass(fragment.getActivity(), PersonalActivity.class);
            else
                intent.setClass(fragment.getActivity(), OtherPeopleActivity.class);
        } else {
            intent.setClass(fragment.getActivity(), OfficialMainActivity.class);
        }
        intent.putExtra("uid", fragment.userInfo.getTitle());
        fragment.startActivity(intent);
    }
}
