/*
 * RecyclerView adapter that shows BookRef entries as subjects_talent_item cells. A BookRef with a
 * detail becomes a talent cell showing the detail's source image, an optional member icon and the
 * author text. A BookRef without a detail becomes a more cell with the bundled more-talent icon
 * and the more text. onCreateViewHolder and onBindViewHolder forward to inflateHolder and
 * bindHolder, and clicks pass through TalentClickListener to a TalentItemClickListener.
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
import cn.belrotra.model.BookDetail;
import cn.belrotra.model.BookRef;
import cn.belrotra.util.ImageCacheFactory;

import com.image.loader.ImageLoader;

import java.util.ArrayList;

public class TalentAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<BookRef> items;
    private ImageLoader imageLoader;

    /**
     * Keeps the caller's list itself; a null list becomes an empty one so getItemCount returns 0.
     */
    private void setItems(ArrayList<BookRef> data) {
        if (data != null) {
            items = data;
        } else {
            items = new ArrayList<BookRef>();
        }
    }

    public TalentAdapter(Context context, ArrayList<BookRef> data) {
        this.context = context;
        setItems(data);
        imageLoader = ImageCacheFactory.createImageCache(context);
        imageLoader.setDefaultFailedImage(R.drawable.default_icon);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder arg0, int arg1) {
        // The cast holds because onCreateViewHolder builds every holder through inflateHolder as a
        // TalentViewHolder.
        bindHolder((TalentViewHolder) arg0, arg1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup arg0, int arg1) {
        return inflateHolder(arg0, arg1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public TalentViewHolder inflateHolder(ViewGroup container, int viewType) {
        View view = View.inflate(context, R.layout.subjects_talent_item, null);
        TalentViewHolder holder = new TalentViewHolder(view);
        holder.icon = (ImageView) view.findViewById(R.id.iv_subjects_talent_item_icon);
        holder.memberIcon = (ImageView) view.findViewById(R.id.iv_subjects_talent_item_member_icon);
        holder.titleView = (TextView) view.findViewById(R.id.tv_subjects_talent_item_name);
        holder.moreView = (TextView) view.findViewById(R.id.tv_subjects_talent_item_more);
        return holder;
    }

    /**
     * Read at bind time, so cells bound before it is set get no click handler until they are bound
     * again.
     */
    TalentItemClickListener listener;
    public void setOnItemClickListener(TalentItemClickListener listener) {
        this.listener = listener;
    }

    public void bindHolder(TalentViewHolder holder, final int position) {
        BookRef bookRef = items.get(position);
        BookDetail book = bookRef.getDetail();
        // Typefaces are set on every bind so new and recycled cells match.
        holder.titleView.setTypeface(DataApplication.appTypeface);
        holder.moreView.setTypeface(DataApplication.appTypeface);
        // Each branch sets the content or visibility of all four views, so a recycled cell that
        // switches between the talent and more shapes shows no leftovers. INVISIBLE keeps the
        // hidden views' space.
        if (book != null) {
            imageLoader.display(holder.icon, bookRef.getDetail().getSource());
            // A null member icon url hides memberIcon.
            if (book.getMemberIconUrl() != null) {
                holder.memberIcon.setVisibility(View.VISIBLE);
                imageLoader.display(holder.memberIcon, bookRef.getDetail().getMemberIconUrl());
            } else {
                holder.memberIcon.setVisibility(View.INVISIBLE);
            }
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(bookRef.getDetail().getAuthor());
            holder.moreView.setVisibility(View.INVISIBLE);
        } else {
            holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.subjects_more_talent_icon));
            holder.memberIcon.setVisibility(View.INVISIBLE);
            holder.moreView.setVisibility(View.VISIBLE);
            holder.titleView.setVisibility(View.INVISIBLE);
        }
        if (listener != null) {
            // The position is fixed at bind time and handed back unchanged on click.
            holder.itemView.setOnClickListener(new TalentClickListener(this, holder, position));
        }
    }

    @Override
    public long getItemId(int index) {
        return index;
    }
}
