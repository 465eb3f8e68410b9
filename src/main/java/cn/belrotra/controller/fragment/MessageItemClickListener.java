/*
 * Sends a tap on a message row to a detail screen. Vote and comment messages open the screen for
 * the node they refer to, chosen by the node's type, or show a toast when the node is missing.
 * Every other message opens a profile screen for the message's user, chosen by the user's role and
 * by whether that user is the one stored in the "user" preferences.
 */
package cn.belrotra.controller.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.belrotra.controller.OfficialMainActivity;
import cn.belrotra.controller.OtherPeopleActivity;
import cn.belrotra.controller.PersonalActivity;
import cn.belrotra.controller.PhotoDetailsActivity;
import cn.belrotra.controller.PlayMethodDetailsActivity;
import cn.belrotra.controller.PlayerActivity;
import cn.belrotra.controller.PlayerCoverActivity;
import cn.belrotra.controller.RecreationDetailsActivity;
import cn.belrotra.model.MessageItem;

/**
 * 消息列表项点击监听
 */
class MessageItemClickListener implements AdapterView.OnItemClickListener {
    final MessageFragment fragment;
    MessageItemClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position runs one ahead of the message index, so position 1 maps to messages
        // index 0.
        MessageItem messageItem = (MessageItem) fragment.messages.get(position - 1);
        if (messageItem.getMessageType().equals("message_voting_node_voting") || messageItem.getMessageType().equals("message_comment")) {
            // A null node means the referenced item is gone, so only a toast is shown and no
            // screen starts.
            if (messageItem.getNode() == null){
                Toast.makeText(fragment.getActivity(), "该图片已被删除...", Toast.LENGTH_SHORT).show();
            }else {
                String type = messageItem.getNode().getType();
                Intent intent = new Intent();
                // Share nodes open photo details, which also get the message uid as authorId. Diy,
                // game and experiment nodes share the play-method screen, and any other type falls
                // back to the recreation screen.
                if ("share".equals(type)) {
                    intent.setClass(fragment.getActivity(),
                            PhotoDetailsActivity.class);
                    intent.putExtra("authorId", messageItem.getUid());
                } else if ("diy".equals(type)
                        || "game".equals(type)
                        || "experiment"
                        .equals(type)) {
                    intent.setClass(fragment.getActivity(), PlayMethodDetailsActivity.class);
                } else {
                    intent.setClass(fragment.getActivity(), RecreationDetailsActivity.class);
                }
                intent.putExtra("nid", messageItem.getNode().getId());
                fragment.startActivity(intent);
            }

        } else {
            Intent intent = new Intent();
            // The current user's uid from the "user" preferences tells one's own profile apart
            // from someone else's.
            String uid = fragment.getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).getString("uid", "");
            String role = messageItem.getUser().getTitle();
            // Superplayer users open the player screen for oneself or the player cover screen for
            // others. Register users open the personal or other-people screen in the same way, and
            // any other role opens the official main screen.
            if (role.equals("superplayer")) {
                if (uid.equals(messageItem.getUid())) {
                    intent.setClass(fragment.getActivity(), PlayerActivity.class);
                } else {
                    intent.setClass(fragment.getActivity(), PlayerCoverActivity.class);
                }
            } else if (role.equals("register")) {
                if (uid.equals(messageItem.getUid())) {
                    intent.setClass(fragment.getActivity(), PersonalActivity.class);
                } else {
                    intent.setClass(fragment.getActivity(), OtherPeopleActivity.class);
                }
            } else {
                intent.setClass(fragment.getActivity(), OfficialMainActivity.class);
            }
            intent.putExtra("uid", messageItem.getUid());
            fragment.startActivity(intent);
        }

    }
}
