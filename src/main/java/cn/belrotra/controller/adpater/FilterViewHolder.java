/*
 * RecyclerView holder for one filter row; FilterAdapter sets icon and name right after
 * construction, so both are null until then.
 */
package cn.belrotra.controller.adpater;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class FilterViewHolder extends RecyclerView.ViewHolder {
    ImageView icon;
    TextView name;

    public FilterViewHolder(View itemView) {
        super(itemView);
    }
}
