/*
 * Shows a list of mark items in a RecyclerView, one mark_mine_item cell per item with a thumbnail
 * and a name. onCreateViewHolder inflates the cell and caches its views in a MineMarkViewHolder.
 * onBindViewHolder fills the cell and, when a listener has been set, attaches a
 * MineMarkClickListener bound to that position. A null list becomes an empty one, and updateItems
 * swaps the list and redraws everything.
 */
package cn.belrotra.controller.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.belrotra.DataApplication;
import cn.belrotra.R;
import cn.belrotra.model.MarkItem;

import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;

public class MineMarkAdapter  extends RecyclerView.Adapter{

    private ArrayList<MarkItem> items;  //标签列表的数据源
    private Context context;
    /**
     * Package-visible so MineMarkClickListener can reach it. It may be null, and then no click
     * handler is attached.
     */
    OnItemClickListener itemClickListener;
    
    public MineMarkAdapter(Context context, ArrayList<MarkItem> items) {
        this.context = context;
        this.setItems(items);
    }

    private void setItems(ArrayList<MarkItem> items) {
        if(items != null)
            this.items = items;
        else
            this.items = new ArrayList<MarkItem>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MineMarkViewHolder) holder, position);
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }
    public MineMarkViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // The cell is inflated with a null parent, so the root layout parameters from the XML are
        // not applied.
        View view = View.inflate(context,R.layout.mark_mine_item,null);
        MineMarkViewHolder holder = new MineMarkViewHolder(view);
        holder.image = (NetworkImageView) view.findViewById(R.id.iv_mark_mine_item_image);
        holder.name = (TextView) view.findViewById(R.id.tv_mark_mine_item_name);
        return holder;
    }
   
    /**
     @todo  设置recycleview的点击事件
     @param listener 输入的具体点击事件监听器
     **/
    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void bindItem(final MineMarkViewHolder holder, int position) {
        holder.image.setImageUrl(items.get(position).getThumbUrl(), DataApplication.imageLoader);
        holder.name.setTypeface(DataApplication.appTypeface);
        holder.name.setText(items.get(position).getName());
        // The listener is checked at bind time, so setting it later only affects rows bound
        // afterwards. The position is captured now, not read at click time.
        if (itemClickListener != null) {
           holder.itemView.setOnClickListener(new MineMarkClickListener(this,holder,position));
        }
    }

    /**
     @todo  更新适配器的标签列表数据
     @param items 输入的标签的数据源列表
     **/
    public void updateItems(ArrayList<MarkItem> items) {
        setItems(items);
        notifyDataSetChanged();
    }

    
}
