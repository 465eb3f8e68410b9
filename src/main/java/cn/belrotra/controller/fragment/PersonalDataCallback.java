/*
 * Fills the personal page header from a profile response. On success the parsed profile is stored
 * on the fragment, and its name, avatar, share count and follow counts are shown. On failure only
 * a login prompt toast appears.
 */
package cn.belrotra.controller.fragment;

import android.widget.Toast;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.ResponseParser;

/**
 * 个人主页数据加载回调
 */
class PersonalDataCallback implements StringCallback {
    final PersonalFragment fragment;
    PersonalDataCallback(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    private void updatePersonalInfo(String response){
        // Storing profileInfo here is what enables the following and followed click listeners,
        // which do nothing while it is null.
        fragment.profileInfo = ResponseParser.parseUserProfileBrief(response);
        fragment.nameText.setText(fragment.profileInfo.getAuthor());
        fragment.imageLoader.display(fragment.avatarImage, fragment.profileInfo.getSource());
        fragment.shareNumText.setText(new StringBuilder().append(fragment.profileInfo.getShareCount()).toString());
        fragment.followingNumText.setText(fragment.profileInfo.getFollowingCount());
        fragment.followedNumText.setText(fragment.profileInfo.getFollowedCount());
    }
    @Override
    public void onFail(String response) {
        Toast.makeText(fragment.getActivity(), "请您先登录", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String response) {
        updatePersonalInfo(response);
    }
}
