/*
 * Opens the relationship list screen in "followed" mode and passes it the profile author's name.
 * Taps are ignored until PersonalDataCallback has loaded profileInfo, because the name comes from
 * it.
 */
package cn.belrotra.controller.fragment;

import android.content.Intent;
import android.view.View;

import cn.belrotra.controller.FollowingActivity;

/**
 * 打开"followed"关系列表
 */
class PersonalFollowedClickListener implements View.OnClickListener{
    final PersonalFragment fragment;
    PersonalFollowedClickListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.profileInfo == null) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), FollowingActivity.class);
        intent.putExtra("relationships", "followed");
        intent.putExtra("name", fragment.profileInfo.getAuthor());
        fragment.startActivity(intent);
    }
}
