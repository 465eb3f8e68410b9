/*
 * Grid adapter that shows each PhotoItem as a square NetworkImageView, one third of the screen
 * width on each side. Images are loaded through the shared Volley image loader in DataApplication.
 * Cells are recycled through a GalleryViewHolder kept in the view tag, and a null list is replaced
 * by an empty one.
 */
package cn.belrotra.controller.adpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import cn.belrotra.DataApplication;
import cn.belrotra.R;
import cn.belrotra.model.PhotoItem;

import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;

/**
 * Grid View 适配
 * */
public class GalleryAdapter extends BaseAdapter{

    private ArrayList<PhotoItem> items;
    private Context context;

    public GalleryAdapter(Context context, ArrayList<PhotoItem> items) {
        this.context = context;
        setItems(items);
    }

    /**
     * Keeps items non-null so getCount and getView always have a list; the given list is not
     * copied.
     */
    private void setItems(ArrayList<PhotoItem> items) {
        if(items != null) {
            this.items = items;
        }else{
            this.items = new ArrayList<PhotoItem>();
        }
    }

    public PhotoItem getItemAt(int position) {
        return items.get(position);
    }

    /**
     * Swaps in the new list, or an empty one for null, and notifies the grid.
     */
    public void updateItems(ArrayList<PhotoItem> list) {
        setItems(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GalleryViewHolder holder;
        if(convertView == null) {
            convertView = View.inflate(context, R.layout.gallery_item, null);
            holder = new GalleryViewHolder(this);
            holder.image = (NetworkImageView) convertView.findViewById(R.id.iv_personal_gallery_item_image);
            convertView.setTag(holder);
        }else{
            holder = (GalleryViewHolder) convertView.getTag();
        }
        PhotoItem item = items.get(position);
        // Integer division sets the side length; for example, a screen width of 1080 gives 360×360
        // px, and 1000 gives 333×333.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DataApplication.screenWidth/3, DataApplication.screenWidth/3);
        holder.image.setLayoutParams(params);
        // Called on every bind, so a recycled cell switches to the current item's URL.
        holder.image.setImageUrl(item.getImageUrl(), DataApplication.imageLoader);
        return convertView;
    }
}
