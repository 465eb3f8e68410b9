package cn.belrotra.controller.adpater;

import android.widget.ImageView;
import android.widget.TextView;

import cn.belrotra.view.RoundImageView;

/**
 * Caches a row's child views and is stored as that row's tag.
 */
class FollowingViewHolder {

    RoundImageView avatar;
    TextView nameView;
    ImageView followStatus;

    final FollowingAdapter outer;

    FollowingViewHolder(FollowingAdapter adapter)
    {
        outer = adapter;
    }
}
