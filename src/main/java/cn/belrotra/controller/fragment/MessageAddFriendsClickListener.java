/*
 * Opens the add-friends screen when the message page's add-friends button is tapped. The intent
 * uses the fragment's host activity as its context and is started through the fragment.
 */
package cn.belrotra.controller.fragment;

import android.content.Intent;
import android.view.View;

import cn.belrotra.controller.AddFriendsActivity;

/**
 * 监听添加朋友按钮点击事件
 */
class MessageAddFriendsClickListener implements View.OnClickListener{
    final MessageFragment fragment;
    MessageAddFriendsClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), AddFriendsActivity.class);
        fragment.startActivity(intent);
    }
}
