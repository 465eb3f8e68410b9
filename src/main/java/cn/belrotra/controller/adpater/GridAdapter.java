/*
 * Grid adapter that binds each MarkItem to a cell with an image and a name, sized by a mode chosen
 * at construction. Cells are recycled through a GridViewHolder kept in the view tag. Each bind
 * first runs ViewUtils.adjustLayout on the container, then sets explicit image layout params for
 * the mode, then loads the URL through the ImageCacheFactory loader. A null list is replaced by an
 * empty one, and updateItems swaps the list and notifies the view.
 */
package cn.belrotra.controller.adpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrotra.DataApplication;
import cn.belrotra.R;
import cn.belrotra.model.MarkItem;
import cn.belrotra.util.ImageCacheFactory;
import cn.belrotra.util.ViewUtils;

import com.image.loader.ImageLoader;

import java.util.ArrayList;

public class GridAdapter extends BaseAdapter {

    private ArrayList<MarkItem> items;
    private Context context;
    /**
     * Fixed for the adapter's lifetime: 0, 1 and 2 select the sizing branches in getView, and any
     * other value binds nothing after adjustLayout.
     */
    private int mode;
    private ImageLoader imageLoader;

    public GridAdapter(Context context, int mode, ArrayList<MarkItem> items) {
        this.context = context;
        this.mode = mode;
        imageLoader = ImageCacheFactory.createImageCache(context);
        setItems(items);
    }

    /**
     * Keeps items non-null; the caller's list is used directly, so changes made to it appear after
     * the next notify.
     */
    private void setItems(ArrayList<MarkItem> items) {
        if(items != null) {
            this.items = items;
        }else{
            this.items = new ArrayList<>();
        }
    }

    public MarkItem getItemAt(int position) {
        return items.get(position);
    }

    public void updateItems(ArrayList<MarkItem> list) {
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
        GridViewHolder holder;
        if(convertView == null) {
            convertView = View.inflate(context, R.layout.image_gridview_item, null);
            holder = new GridViewHolder(this);
            holder.container = (LinearLayout) convertView.findViewById(R.id.ll_image_girdview_item);
            holder.image = (ImageView) convertView.findViewById(R.id.iv_image_gridview_item);
            holder.name = (TextView) convertView.findViewById(R.id.tv_image_gridview_item_name);

            convertView.setTag(holder);
        }else{
            holder = (GridViewHolder) convertView.getTag();
        }
        ViewUtils.adjustLayout(holder.container);
        MarkItem item = items.get(position);
        if(mode == 0) {

            // Four columns after subtracting 25dp and 15dp. For example, width 1080 at density 3
            // gives (1080-75-45)/4 = 240 wide and 240-75 = 165 high.
            int width = (int) ((DataApplication.screenWidth - 25*DataApplication.density - 15*DataApplication.density)/4);
            int height = width - (int) (25*DataApplication.density);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            holder.image.setLayoutParams(params);
            imageLoader.display(holder.image, item.getImageUrl());
            holder.name.setText(item.getName());
        }
        else if(mode == 1) {

            // Same as mode 0 but without the 15dp: width 1080 at density 3 gives 1005/4 = 251 wide
            // (cast down) and 251-75 = 176 high.
            int width = (int) ((DataApplication.screenWidth - 25*DataApplication.density)/4);
            int height = width - (int) (25*DataApplication.density);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            holder.image.setLayoutParams(params);
            imageLoader.display(holder.image, item.getImageUrl());
            holder.name.setText(item.getName());
            // the eighth cell is shown as a "more" entry
            if(position == 7) {
                // Set after the item's own name, so index 7 always reads 更多 ("more") whatever that
                // item's name is.
                holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.more_recreation));
                holder.name.setText("更多");
            }
        }else if (mode == 2){
            // Raw pixels, not scaled by density: width 1080 gives (1080-20)/4 = 265 px square
            // cells, with 20 px padding on each side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((DataApplication.screenWidth - 20) / 4, (DataApplication.screenWidth - 20) / 4);
            holder.image.setLayoutParams(params);
            holder.image.setPadding(20, 20, 20, 20);
            imageLoader.display(holder.image, item.getImageUrl());

            // Only this mode changes visibility; modes 0 and 1 never set it.
            holder.name.setVisibility(View.GONE);
        }
        return convertView;
    }


}
