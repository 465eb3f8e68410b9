/*
 * Opens the add-friends screen when the personal page's add-friends button is tapped. The
 * fragment's host activity serves as the intent's context.
 */
package cn.belrotra.controller.fragment;

import android.content.Intent;
import android.view.View;

import cn.belrotra.controller.AddFriendsActivity;

/**
 * 监听点击添加朋友按钮事件
 */
class PersonalAddFriendsClickListener implements View.OnClickListener{
    final PersonalFragment fragment;
    PersonalAddFriendsClickListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), AddFriendsActivity.class);
        fragment.startActivity(intent);
    }
}
