/*
 * Lays out MarkItem entries as subjects_item cells in one of two shapes chosen by the mode passed
 * to the constructor. Mode 0 gives square cells three across, with the sixth cell turned into a
 * more entry. Mode 1 gives wider cells two across with a fixed aspect ratio and cover images. Each
 * bind sets the container's layout params from the current screen width and density, hands the
 * container to the adapter's own ImageLoader, and fills in the title and description. Any other
 * mode leaves the row as it was inflated or recycled.
 */
package cn.belrotra.controller.adpater;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrotra.DataApplication;
import cn.belrotra.R;
import cn.belrotra.model.MarkItem;
import cn.belrotra.util.ImageCacheFactory;
import cn.belrotra.util.ViewUtils;

import com.image.loader.ImageLoader;

import java.util.ArrayList;

public class SubjectsAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<MarkItem> items;
    private int mode;
    private ImageLoader imageLoader;

    /**
     * Stores the caller's list itself; a null list becomes an empty one so getCount returns 0.
     */
    private void setItems(ArrayList<MarkItem> data) {
        if (data != null) {
            items = data;
        } else {
            items = new ArrayList<MarkItem>();
        }
    }

    public SubjectsAdapter(Context context, ArrayList<MarkItem> data, int mode) {
        this.context = context;
        this.mode = mode;
        imageLoader = ImageCacheFactory.createImageCache(context);
        setItems(data);
    }

    public MarkItem getItemAt(int index) {
        return items.get(index);
    }

    public void updateItems(ArrayList<MarkItem> data) {
        setItems(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int arg0) {
        return getItemAt(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SubjectsViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.subjects_item, null);
            holder = new SubjectsViewHolder(this);
            holder.container = (LinearLayout) convertView.findViewById(R.id.ll_subjects_item);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_subjects_item_title);
            holder.contentView = (TextView) convertView.findViewById(R.id.tv_subjects_item_content);
            convertView.setTag(holder);
        } else {
            holder = (SubjectsViewHolder) convertView.getTag();
        }
        ViewUtils.adjustLayout(holder.container);
        MarkItem item = items.get(position);
        if (mode == 0) {
            // The cell side is a third of the screen width after 4 dp is taken off. For example, a
            // 1080 px screen at density 3 gives (1080 - 12) / 3 = 356 px, used for both width and
            // height.
            int width = (int) ((DataApplication.screenWidth - 4.0f * DataApplication.density) / 3.0f);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
            holder.container.setLayoutParams(params);
            imageLoader.display(holder.container, item.getImageUrl());
            holder.titleView.setText(item.getName());
            holder.contentView.setVisibility(View.VISIBLE);
            holder.contentView.setText(item.getDescription());
            // the sixth cell is turned into a "more" entry
            if (position == 5) {
                holder.container.setBackground(context.getResources().getDrawable(R.drawable.subjects_more_icon));
                holder.titleView.setText("点击更多");
                holder.contentView.setVisibility(View.GONE);
            }
        } else if (mode == 1) {
            // Two cells fit per row after 22 dp is taken off, and the height is scaled by 429/571.
            // A 1080 px screen at density 3 gives a width of (1080 - 66) / 2 = 507 and a height of
            // 429 * 507 / 571 = 380 after integer division.
            int width = (int) ((DataApplication.screenWidth - 22.0f * DataApplication.density) / 2.0f);
            int height = 429 * width / 571;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            holder.container.setLayoutParams(params);
            imageLoader.display(holder.container, item.getCoverUrl());
            holder.titleView.setText(item.getName());
            holder.contentView.setVisibility(View.VISIBLE);
            // Mode 1 uses getCoverUrl instead of getImageUrl and draws the description in white.
            holder.contentView.setTextColor(Color.WHITE);
            holder.contentView.setText(item.getDescription());
        }
        return convertView;
    }
}
