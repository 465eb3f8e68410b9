package cn.belrotra.controller.adpater;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.belrotra.DataApplication;
import cn.belrotra.R;
import cn.belrotra.model.Hint;

import java.util.ArrayList;

/**
 * RecyclerView adapter over a list of Hint entries. The list is kept by reference, so callers that
 * change it must notify the adapter themselves.
 */
public class FilterAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<Hint> items;
    OnItemClickListener2 listener;

    // Provide a suitable constructor (depends on the kind of dataset)
    public FilterAdapter(Context context, ArrayList<Hint> items) {
        this.context = context;
        this.items = items;
    }

    // Create new views (invoked by the layout manager)
    public FilterViewHolder createItemViewHolder(ViewGroup parent,
                                                   int viewType) {
        // create a new view
        View v = View.inflate(context, R.layout.filter_list_item, null);
        FilterViewHolder vh = new FilterViewHolder(v);
        vh.icon = (ImageView) v.findViewById(R.id.iv_filter_item);
        vh.name = (TextView) v.findViewById(R.id.iv_filter_item_name);
        return vh;
    }

    public void setListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    // Replace the contents of a view (invoked by the layout manager)
    public void bindItem(FilterViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        Hint item = items.get(position);
        // getIndex() is used directly as a drawable resource id, so it must hold a valid resource
        // id.
        holder.icon.setImageResource(item.getIndex());
        holder.name.setText(item.getTitle());
        // getText() must be a color string that Color.parseColor accepts, such as "#RRGGBB". Any
        // other value throws IllegalArgumentException.
        holder.name.setBackgroundColor(Color.parseColor(item.getText()));
        holder.name.setTypeface(DataApplication.appTypeface);
        // A click listener is attached only if one was set before this bind. Rows bound earlier do
        // not get a listener set later.
        if(listener!=null) {
            holder.itemView.setOnClickListener(new ItemClickListener(this, holder, position));
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only creates FilterViewHolder instances.
        bindItem((FilterViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }
}
