/*
 * A RecyclerView holder with an image slot and a text slot. The constructor only passes the view
 * up and assigns neither field.
 */
package cn.belrotra.controller.adpater;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ImageTextHolder extends RecyclerView.ViewHolder {
    ImageView image;
    TextView text;
    public ImageTextHolder(View view) {
        super(view);
    }
}
