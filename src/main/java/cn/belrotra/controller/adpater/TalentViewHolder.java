/*
 * Holds the icon, member icon, name and more views of one subjects_talent_item cell, filled in by
 * TalentAdapter.inflateHolder.
 */
package cn.belrotra.controller.adpater;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class TalentViewHolder extends RecyclerView.ViewHolder {
    public TalentViewHolder(View itemView) {
        super(itemView);
    }

    ImageView icon;
    ImageView memberIcon;
    TextView titleView;
    TextView moreView;
}
