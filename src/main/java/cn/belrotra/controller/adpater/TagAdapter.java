/*
 * RecyclerView adapter that shows Spec entries as more_tag_list_item cells, each with an image and
 * a name. onCreateViewHolder and onBindViewHolder forward to inflateHolder and bindHolder. The
 * image comes either from the code URL through the adapter's ImageLoader, with default_image set
 * for loading and failure, or from the item's icon resource. Clicks reach a TagItemClickListener
 * through a TagClickListener2 attached while binding.
 */
package cn.belrotra.controller.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.belrotra.DataApplication;
import cn.belrotra.R;
import cn.belrotra.model.Spec;
import cn.belrotra.util.ImageCacheFactory;

import com.image.loader.ImageLoader;

import java.util.ArrayList;

public class TagAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<Spec> items;
    private ImageLoader imageLoader;

    private void setItems(ArrayList<Spec> data) {
        if (data != null) {
            items = data;
        } else {
            items = new ArrayList<Spec>();
        }
    }

    public TagAdapter(Context context, ArrayList<Spec> data) {
        this.context = context;
        setItems(data);
        imageLoader = ImageCacheFactory.createImageCache(context);
        imageLoader.setDefaultLoadingImage(R.drawable.default_image);
        imageLoader.setDefaultFailedImage(R.drawable.default_image);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder arg0, int arg1) {
        // The cast holds because onCreateViewHolder builds every holder through inflateHolder.
        bindHolder((ImageTextHolder) arg0, arg1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup arg0, int arg1) {
        return inflateHolder(arg0, arg1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the image and text views once per created holder, so binding only has to set content.
     */
    public ImageTextHolder inflateHolder(ViewGroup container, int viewType) {
        View view = View.inflate(context, R.layout.more_tag_list_item, null);
        ImageTextHolder holder = new ImageTextHolder(view);
        holder.image = (ImageView) view.findViewById(R.id.iv_tag_item);
        holder.text = (TextView) view.findViewById(R.id.tv_tag_item);
        return holder;
    }

    /**
     * Must be set before rows are bound, because bindHolder attaches click handlers only while a
     * listener exists; rows bound earlier get one on their next bind.
     */
    TagItemClickListener listener;
    public void setOnItemClickListener(TagItemClickListener listener) {
        this.listener = listener;
    }

    public void bindHolder(ImageTextHolder holder, final int position) {
        Spec item = items.get(position);
        // remote image when present, otherwise the bundled drawable
        if (item.getCode() != null) {
            imageLoader.display(holder.image, item.getCode());
        } else {
            holder.image.setImageDrawable(context.getResources().getDrawable(item.getIconResId()));
        }
        holder.text.setTypeface(DataApplication.appTypeface);
        holder.text.setText(item.getName());
        if (listener != null) {
            // The position is captured at bind time and reported unchanged when the cell is
            // clicked.
            holder.itemView.setOnClickListener(new TagClickListener2(this, holder, position));
        }
    }

    public void updateItems(ArrayList<Spec> data) {
        setItems(data);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int index) {
        return index;
    }
}
