/*
 * Caches a grid cell's container, image and name views so GridAdapter.getView can reuse them;
 * outer is the adapter that created it.
 */
package cn.belrotra.controller.adpater;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class GridViewHolder {

    LinearLayout container;
    ImageView image;
    TextView name;

    final GridAdapter outer;

    GridViewHolder(GridAdapter adapter)
    {
        outer = adapter;
    }
}
