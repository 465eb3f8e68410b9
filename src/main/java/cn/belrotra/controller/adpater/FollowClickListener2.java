/*
 * Toggles the follow relationship for one BookSlot row when its status icon is tapped, or opens
 * LoginActivity if the user is logged out. Otherwise it updates the row's remark and swaps the
 * icon right away. It also sets the static FollowingActivity.needRefresh and PeopleFragment.loaded
 * flags. Then it posts a FollowRequest for the book's id through the adapter's SocialApi, using
 * the adapter's callback. The local change is made before any network result is known.
 */
package cn.belrotra.controller.adpater;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import cn.belrotra.R;
import cn.belrotra.controller.FollowingActivity;
import cn.belrotra.controller.LoginActivity;
import cn.belrotra.controller.MainActivity;
import cn.belrotra.controller.fragment.common.PeopleFragment;
import cn.belrotra.model.BookSlot;
import cn.belrotra.model.FollowRequest;

class FollowClickListener2 implements View.OnClickListener
{
    final FollowingAdapter adapter;
    private final BookSlot item;

    FollowClickListener2(FollowingAdapter adapter, BookSlot item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view)
    {
        // While logged out nothing is posted; the tap only starts the login screen with the
        // adapter's context.
        if(!MainActivity.loggedIn) {
            Intent intent = new Intent(adapter.context, LoginActivity.class);
            adapter.context.startActivity(intent);
        }else {
            // FollowingAdapter.getView attaches this listener to the follow-status ImageView, so
            // the cast matches that view.
            ImageView view2 = (ImageView)view;
            FollowRequest request = new FollowRequest();
            request.setUid(item.getBook().getId());
            // Remark transitions: following→none and both→followed send cancel and clear both
            // flags; null or none→following and followed→both send follow and set both flags. For
            // example, a row showing both ends as followed with the add icon.
            if ("following".equals(item.getRemark())) {
                request.setAction("cancel");
                view2.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.add_following));
                item.setRemark("none");
                FollowingActivity.needRefresh = false;
                PeopleFragment.loaded = false;
            } else if ("both".equals(item.getRemark())) {
                request.setAction("cancel");
                view2.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.add_following));
                item.setRemark("followed");
                FollowingActivity.needRefresh = false;
                PeopleFragment.loaded = false;
            } else if (item.getRemark() == null || item.getRemark().equals("none")) {
                request.setAction("follow");
                view2.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.cancel_following));
                item.setRemark("following");
                FollowingActivity.needRefresh = true;
                PeopleFragment.loaded = true;
            } else if (item.getRemark().equals("followed")) {
                request.setAction("follow");
                view2.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.both));
                item.setRemark("both");

                PeopleFragment.loaded = true;
                FollowingActivity.needRefresh = true;
            }
            // The remark and icon were already changed above and are not rolled back here; an
            // exception is only printed.
            try {
                adapter.userDb.postFollow(adapter.context, request, adapter.callback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
