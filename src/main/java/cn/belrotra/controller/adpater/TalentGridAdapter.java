/*
 * Backs a two-column grid of posts. Each cell shows a square cover, content text, a praise state
 * and the author's avatar and name. Three inner listeners are bound to the cell's Node on every
 * getView: one opens photo details, one opens the author's profile and one toggles praise. The
 * praise state lives on the Node's Notice when one exists and on the Node itself otherwise.
 * getView and PraiseClickListener check these in the same order, so a toggle looks the same when
 * the cell is redrawn.
 */
package cn.belrotra.controller.adpater;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrotra.DataApplication;
import cn.belrotra.R;
import cn.belrotra.controller.OtherPeopleActivity;
import cn.belrotra.controller.PhotoDetailsActivity;
import cn.belrotra.model.Node;
import cn.belrotra.model.Notice;
import cn.belrotra.network.PlusApiClient;
import cn.belrotra.util.ViewUtils;
import cn.belrotra.view.RoundImageView;

import com.android.volley.toolbox.NetworkImageView;
import com.image.loader.ImageLoader;

import java.util.ArrayList;

public class TalentGridAdapter extends BaseAdapter {

    /**
     * Package-visible; the inner listeners use it to load resources and start activities.
     */
    Context context;
    private ImageLoader imageLoader;
    /**
     * Shared by every PraiseClickListener to send vote requests.
     */
    PlusApiClient praiseService;

    /**
     * This list is never null, because setTalents puts an empty list in place of null. A non-null
     * list is kept by reference.
     */
    private ArrayList<Node> talents;

    public TalentGridAdapter(Context context, ArrayList<Node> talents) {
        this.context = context;
        setTalents(talents);
        praiseService= new PlusApiClient();
        this.imageLoader=cn.belrotra.util.ImageCacheFactory.createImageCache(context);
        imageLoader.setDefaultFailedImage(R.drawable.default_icon);
    }

    private void setTalents(ArrayList<Node> talents) {
        if (talents != null) {
            this.talents = talents;
        } else {
            this.talents = new ArrayList<Node>();
        }
    }

    public Node getTalent(int position) {
        return talents.get(position);
    }

    /**
     * Replaces the list and redraws the grid. Passing null empties it.
     */
    public void updateTalents(ArrayList<Node> talents) {
        this.setTalents(talents);
        this.notifyDataSetChanged();
    }

    public int getCount() {
        return this.talents.size();
    }

    public Object getItem(int position) {
        return getTalent(position);
    }

    /**
     * The position is returned as the id, so ids shift when the list changes.
     */
    public long getItemId(int id) {
        return id;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        TalentGridHolder holder;
        // Child views are looked up only when a cell is first inflated. A recycled cell takes its
        // holder from its tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.talent_gridview_item, null);
            holder = new TalentGridHolder();
            holder.container = (LinearLayout) convertView.findViewById(R.id.ll_talent_girdview_item);
            holder.cover = (NetworkImageView) convertView.findViewById(R.id.iv_talent_gridview_item_image);
            holder.content = (TextView) convertView.findViewById(R.id.tv_talent_gridview_item_content);
            holder.praise = (TextView) convertView.findViewById(R.id.tv_talent_item_praise);
            holder.authorLayout = (LinearLayout) convertView.findViewById(R.id.ll_talent_gridview_item_author);
            holder.avatar = (RoundImageView) convertView.findViewById(R.id.iv_talent_gridview_item_icon);
            holder.authorName = (TextView) convertView.findViewById(R.id.tv_talent_gridview_item_name);
            convertView.setTag(holder);
        } else {
            holder = (TalentGridHolder) convertView.getTag();
        }

        ViewUtils.adjustLayout(holder.container);
        // The cover is a square half of the screen width less 30, using integer division. For
        // example, a width of 1080 gives (1080-30)/2 = 525 on each side, and 1081 also gives 525.
        // The size is recomputed on every bind.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams((DataApplication.screenWidth-30)/2, (DataApplication.screenWidth-30)/2);
        holder.cover.setLayoutParams(linearParams);

        Node model = talents.get(position);

        // The default image is set first, so it is in place before setImageUrl starts the load
        // through the shared application loader.
        holder.cover.setDefaultImageResId(R.drawable.default_image);
        holder.cover.setImageUrl(model.getImageUrl(), DataApplication.imageLoader);

        holder.content.setText(model.getContent());

        // Both the pressed and the normal branch set the color and the icon, so a recycled cell
        // never keeps the previous item's praise look. The praise text itself is never set here.
        Notice notice = model.getNotice();
        if (notice != null) {
            if (notice.isPraised()) {
                holder.praise.setTextColor(context.getResources().getColor(R.color.main_bottom_text_color_press));
                holder.praise.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.praise_background_press), null, null, null);
            } else {
                holder.praise.setTextColor(context.getResources().getColor(R.color.main_bottom_text_color_normal));
                holder.praise.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.praise_background_normal), null, null, null);
            }
        } else {
            if (model.isPraised()) {
                holder.praise.setTextColor(context.getResources().getColor(R.color.main_bottom_text_color_press));
                holder.praise.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.praise_background_press), null, null, null);
            } else {
                holder.praise.setTextColor(context.getResources().getColor(R.color.main_bottom_text_color_normal));
                holder.praise.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.praise_background_normal), null, null, null);
            }
        }
        // The author's source supplies the avatar URL, and its author field supplies the displayed
        // name.
        imageLoader.display(holder.avatar, model.getAuthor().getSource());
        holder.authorName.setText(model.getAuthor().getAuthor());
        // New listeners on every bind make taps act on the Node that this cell shows now.
        holder.cover.setOnClickListener(new PhotoClickListener(model));
        holder.authorLayout.setOnClickListener(new ProfileClickListener(model));
        holder.praise.setOnClickListener(new PraiseClickListener(model));

        return convertView;
    }

    /**
     * Flips the praised flag on the same object getView reads, the Notice if present and the Node
     * otherwise. It restyles the tapped view at once, then sends a request: voteNode when removing
     * praise, votePoints when adding it. Exceptions from the service are printed, and the local
     * toggle stays.
     */
    private class PraiseClickListener implements View.OnClickListener {

        private final Node talent;

        public PraiseClickListener(Node talent) {
            this.talent = talent;
        }

        @Override
        public void onClick(View v) {
            // The cast holds because this listener is only set on holder.praise, which is a
            // TextView.
            TextView tv=(TextView)v;
            Notice notice=talent.getNotice();
            if(notice!=null){
                if(notice.isPraised()){
                    notice.setPraised(false);
                    tv.setTextColor(context.getResources().getColor(R.color.main_bottom_text_color_normal));
                    tv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.praise_background_normal), null, null, null);
                    try {
                        praiseService.voteNode(context, talent.getNid());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    notice.setPraised(true);
                    tv.setTextColor(context.getResources().getColor(R.color.main_bottom_text_color_press));
                    tv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.praise_background_press), null, null, null);
                    try {
                        praiseService.votePoints(context,talent.getNid());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }else{
                if(talent.isPraised()){
                    talent.setPraised(false);
                    tv.setTextColor(context.getResources().getColor(R.color.main_bottom_text_color_normal));
                    tv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.praise_background_normal), null, null, null);
                    try {
                        praiseService.voteNode(context, talent.getNid());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    talent.setPraised(true);
                    tv.setTextColor(context.getResources().getColor(R.color.main_bottom_text_color_press));
                    tv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.praise_background_press), null, null, null);
                    try {
                        praiseService.votePoints(context,talent.getNid());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }

    /**
     * Opens PhotoDetailsActivity with the node's id and author id as the "nid" and "authorId"
     * extras.
     */
    private class PhotoClickListener implements View.OnClickListener {
        private final Node talent;

        public PhotoClickListener(Node talent) {
            this.talent = talent;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, PhotoDetailsActivity.class);
            intent.putExtra("nid", talent.getNid());
            intent.putExtra("authorId", talent.getAuthorId());
            context.startActivity(intent);
        }
    }

    /**
     * Opens OtherPeopleActivity with the post's author id as "uid". Unlike AvatarClickListener, it
     * does not compare that id with the current user's uid.
     */
    private class ProfileClickListener implements View.OnClickListener {
        private final Node talent;

        public ProfileClickListener(Node talent) {
            this.talent = talent;
        }


        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(context, OtherPeopleActivity.class);
            intent.putExtra("uid", talent.getAuthorId());
            context.startActivity(intent);
        }

    }
}
