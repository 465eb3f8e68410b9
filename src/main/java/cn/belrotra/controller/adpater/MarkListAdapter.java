/*
 * Feeds a list of mark tags into an AdapterView, one mark_item row per tag. Each row shows the tag
 * name with a leading #, a count, and up to four item images sized from the screen width. A null
 * list is replaced by an empty one, so getCount returns zero rather than failing. updateMarks
 * swaps the list and redraws. Rows are recycled through a MarkViewHolder stored as the view's tag.
 */
package cn.belrotra.controller.adpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.belrotra.DataApplication;
import cn.belrotra.R;
import cn.belrotra.model.MarkItem;
import cn.belrotra.model.MarkTag;
import cn.belrotra.util.ViewUtils;

import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;

public class MarkListAdapter extends BaseAdapter {

    private ArrayList<MarkTag> marks; //标签列表对应的列表数据
    private Context context;

    public MarkListAdapter(Context context,ArrayList<MarkTag> marks) {
        this.context = context;
        this.setMarks(marks);
    }

    /**
     * Keeps the given list itself, not a copy, so later changes by the caller show on the next
     * redraw.
     */
    private void setMarks(ArrayList<MarkTag> marks) {
        if(marks != null)
            this.marks = marks;
        else
            this.marks = new ArrayList<MarkTag>();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getCount() minus one.
     */
    public MarkTag getMark(int position) {
        return marks.get(position);
    }

    /**
     @todo  更新适配器的标签列表数据
     @param marks 输入的标签列表数据
     **/
    public void updateMarks(ArrayList<MarkTag> marks) {
        setMarks(marks);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return marks.size();
    }

    @Override
    public Object getItem(int position) {
        return getMark(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay with a tag across updateMarks.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MarkViewHolder viewHolder = null;
        // A new row is inflated without a parent, and its views are cached in a holder tagged on
        // the view. A recycled row gets its holder back from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.mark_item, null);
            viewHolder  = new MarkViewHolder(this);
            viewHolder.markRoot= (RelativeLayout) convertView.findViewById(R.id.rl_mark_item);
            viewHolder.bottomBar = (LinearLayout) convertView.findViewById(R.id.ll_personal_mark_item_bottom);
            viewHolder.imageUp = (NetworkImageView) convertView.findViewById(R.id.iv_personal_mark_item_up);
            viewHolder.imageLeft = (NetworkImageView) convertView.findViewById(R.id.iv_personal_mark_item_left);
            viewHolder.imageMid  = (NetworkImageView) convertView.findViewById(R.id.iv_personal_mark_item_mid);
            viewHolder.imageRight = (NetworkImageView) convertView.findViewById(R.id.iv_personal_mark_item_right);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_mark_item_name);
            viewHolder.countText = (TextView) convertView.findViewById(R.id.tv_mark_item_count);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (MarkViewHolder) convertView.getTag();
        }
        ViewUtils.adjustLayout(viewHolder.markRoot);
        // The top image is a square of half the screen width less 30 px: a 1080 px screen gives
        // (1080-30)/2 = 525 px on each side. Sizes are reapplied on every bind.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((DataApplication.screenWidth-30)/2, (DataApplication.screenWidth-30)/2);
        viewHolder.imageUp.setLayoutParams(layoutParams);

        // The bottom bar fills the width, and its height is a third of half the screen less 60 px,
        // using integer division: 1080 gives (1080-60)/2/3 = 170 px, plus a 10 px top margin.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, (DataApplication.screenWidth-60)/2/3);
        layoutParams1.setMargins(0, 10, 0, 0);
        viewHolder.bottomBar.setLayoutParams(layoutParams1);

        MarkTag mark = marks.get(position);
        // Tags without a name show a fixed fallback label instead of #name.
        if (mark.hasName()) {
            viewHolder.nameText.setText("#"+mark.getName());
        }else {
            viewHolder.nameText.setText("其他标签");
        }
        // The count text shows the style's height value as a string.
        viewHolder.countText.setText(mark.getStyle().getHeight() + "");
        ArrayList<MarkItem> items = mark.getItems();
        // The first item fills the top image and the next three fill left, mid and right. Items
        // past the fourth are ignored. With fewer items, the remaining slots are cleared.
        if (items.size() > 4) {
            for (int i = 0; i < 4; i++) {
                    if (i == 0) {
                        viewHolder.imageUp.setImageUrl(items.get(i).getImageUrl(), DataApplication.imageLoader);
                    }else if (i == 1) {
                        viewHolder.imageLeft.setImageUrl(items.get(i).getImageUrl(), DataApplication.imageLoader);
                    }else if (i == 2) {
                        viewHolder.imageMid.setImageUrl(items.get(i).getImageUrl(), DataApplication.imageLoader);
                    } else if (i == 3) {
                        viewHolder.imageRight.setImageUrl(items.get(i).getImageUrl(), DataApplication.imageLoader);
                    }
            }
        }else {         
            // Exactly four items also land here: all four slots are filled and none are cleared.
            int itemsSize = items.size();
            for (int i = 0; i < itemsSize; i++) {
                    if (i == 0) {
                        viewHolder.imageUp.setImageUrl(items.get(i).getImageUrl(), DataApplication.imageLoader);
                    }else if (i == 1) {
                        viewHolder.imageLeft.setImageUrl(items.get(i).getImageUrl(), DataApplication.imageLoader);
                    }else if (i == 2) {
                        viewHolder.imageMid.setImageUrl(items.get(i).getImageUrl(), DataApplication.imageLoader);
                    } else if (i == 3) {
                        viewHolder.imageRight.setImageUrl(items.get(i).getImageUrl(), DataApplication.imageLoader);
                    }
            }
            // Slots with no item are cleared so a recycled row does not keep images from the tag
            // it showed before. With two items, for example, mid and right are set to null.
            if (itemsSize < 1) viewHolder.imageUp.setImageUrl(null, DataApplication.imageLoader);
            if (itemsSize < 2) viewHolder.imageLeft.setImageUrl(null, DataApplication.imageLoader);
            if (itemsSize < 3) viewHolder.imageMid.setImageUrl(null, DataApplication.imageLoader);
            if (itemsSize < 4) viewHolder.imageRight.setImageUrl(null, DataApplication.imageLoader);
        }
        return convertView;
    }
   

}
