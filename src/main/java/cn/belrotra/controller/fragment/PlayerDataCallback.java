/*
 * Fills the player page header from a profile response. The parsed profile is stored on the
 * fragment so the follow-list listeners can use it. A failure only shows a login prompt toast.
 */
package cn.belrotra.controller.fragment;

import android.widget.Toast;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.ResponseParser;

/**
 * 玩家数据加载回调
 */
class PlayerDataCallback implements StringCallback {
    final PlayerFragment fragment;

    PlayerDataCallback(PlayerFragment fragment) {
        this.fragment = fragment;
    }


    private void updatePlayerInfo(String response) {
        fragment.profileInfo = ResponseParser.parseUserProfileBrief(response);

        fragment.nameText.setText(fragment.profileInfo.getAuthor());
        fragment.imageLoader.display(fragment.avatarImage, fragment.profileInfo.getSource());
        // Unlike the personal page, the displayed count is built from the share, play and blog
        // counts together, not the share count alone.
        fragment.shareNumText.setText(new StringBuilder().append(fragment.profileInfo.getShareCount() + fragment.profileInfo.getPlayCount() + fragment.profileInfo.getBlogCount()).toString());
        fragment.followingNumText.setText(fragment.profileInfo.getFollowingCount());
        fragment.followedNumText.setText(fragment.profileInfo.getFollowedCount());
    }

    @Override
    public void onFail(String response) {
        Toast.makeText(fragment.getActivity(), "请您先登录", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String response) {
        updatePlayerInfo(response);
    }
}
