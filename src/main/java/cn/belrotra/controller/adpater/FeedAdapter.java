/*
 * Adapts a list of Article items to rows of R.layout.list_item, picking which row sections to show
 * from the node title: "ad", "article", "share", or anything else. getView reuses rows through a
 * ContentViewHolder and calls bindItem. bindItem fills the row, builds tag overlays for share rows
 * through buildTags and addTagViews, and ends by attaching click handlers in bindListeners.
 * togglePraise flips the item's praise state in the model and the row, sends the vote request and
 * rebinds with notifyDataSetChanged. The signed-in user is read once in the constructor into
 * currentUser and compared against node names. saveScreenshot sets imagePath, which shareItem
 * later reads for share items.
 */
package cn.belrotra.controller.adpater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrotra.DataApplication;
import cn.belrotra.R;
import cn.belrotra.controller.LoginActivity;
import cn.belrotra.controller.MainActivity;
import cn.belrotra.controller.OfficialMainActivity;
import cn.belrotra.controller.OtherPeopleActivity;
import cn.belrotra.controller.PersonalActivity;
import cn.belrotra.controller.PhotoDetailsActivity;
import cn.belrotra.controller.PlayerActivity;
import cn.belrotra.controller.PlayerCoverActivity;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.BookDetail;
import cn.belrotra.model.BookPair;
import cn.belrotra.model.Notice;
import cn.belrotra.model.TagData;
import cn.belrotra.model.node.Article;
import cn.belrotra.model.node.Node;
import cn.belrotra.model.node.Summary;
import cn.belrotra.network.ForumApi;
import cn.belrotra.network.PlusApiClient;
import cn.belrotra.network.SocialApi;
import cn.belrotra.util.Config;
import cn.belrotra.util.ImageCacheFactory;
import cn.belrotra.util.ViewUtils;
import cn.belrotra.view.RoundImageView;
import cn.belrotra.view.mark.LeftTagView;
import cn.belrotra.view.mark.RightTagView;
import cn.belrotra.view.mark.TagInfo;
import cn.belrotra.view.mark.TagSide;
import cn.belrotra.view.mark.TagType;
import cn.belrotra.view.mark.TagView;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.android.volley.toolbox.NetworkImageView;
import com.image.loader.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FeedAdapter extends BaseAdapter {

		/**
		 * Click handler bound to one Article that opens that article's profile screen by
		 * delegating to openTarget, which picks the activity from the owner type.
		 */
		private final class ContentClickListener2 implements OnClickListener {
			private final Article item;

			private ContentClickListener2(Article item) {
				this.item = item;
			}

			@Override
			public void onClick(View v) {
				openTarget(item);
			}
		}

		/**
		 * Click handler bound to one Article that always opens OfficialMainActivity with "uid" set
		 * to the node name, whatever the owner type is.
		 */
		private final class ContentClickListener implements OnClickListener {
			private final Article item;

			private ContentClickListener(Article item) {
				this.item = item;
			}

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, OfficialMainActivity.class);
				intent.putExtra("uid", item.getNode().getName());
				context.startActivity(intent);
			}
		}

		Context context;
		/**
		 * Backing list for getCount and getView; setItems replaces null with an empty list, so
		 * this is never null after construction.
		 */
		ArrayList<Article> items;// 请求数据
		SocialApi dataManager;
		private PlusApiClient praiseApi;
		/**
		 * Mode 0 is the only mode that can show the follow button (subtitleText) in bindItem; any
		 * other value keeps it invisible.
		 */
		private int listMode = 0;// 列表类型
		StringCallback clickListener = new FollowResponseCallback(this);
		StringCallback pressListener = new FollowResponseListener(this);
		/**
		 * Signed-in user packed into a BookDetail: id holds "uid", author holds "nickname",
		 * language holds the icon URL and title holds "type". togglePraise inserts this object
		 * into an item's praise list as the user's own avatar entry.
		 */
		BookDetail currentUser;
		private ImageLoader iconLoader;
		/**
		 * Path of the last screenshot, written by saveScreenshot and read by shareItem for "share"
		 * items; it stays null until saveScreenshot has run.
		 */
		String imagePath;
		protected boolean isEnabled;
		protected String typeName;

		@SuppressLint("SimpleDateFormat")
		public FeedAdapter(Context context, ArrayList<Article> items, int listMode) {
			this.context = context;
			this.setItems(items);
			this.listMode = listMode;
			this.praiseApi = new PlusApiClient();
			iconLoader = ImageCacheFactory.createImageCache(this.context);
			iconLoader.setDefaultFailedImage(R.drawable.default_icon);
			this.dataManager = new SocialApi();
			// Mode 0 is Context.MODE_PRIVATE, so this reads the private "user" preference file.
			SharedPreferences sp = context.getSharedPreferences("user", 0);
			currentUser = new BookDetail();
			currentUser.setId(sp.getString("uid", ""));
			currentUser.setAuthor(sp.getString("nickname", ""));
			currentUser.setLanguage(sp.getString("icon", ""));
			currentUser.setTitle(sp.getString("type", "register"));
		}

		/**
		 * 绑定控件数据
		 * 
		 * @param position
		 * @param holder
		 */
		private void bindItem(int position, ContentViewHolder holder) {
			// Collects every TagView added to the cover in this bind, so bindListeners can hand
			// the whole set to the cover's click listener.
			ArrayList<TagView> tagViews = new ArrayList<TagView>();
			Article item = items.get(position);
			Node node = item.getNode();
			// 列表类型为0时显示关注按钮（自己的除外）
			if (listMode == 0) {
				// A recycled row may arrive in any state, so each bind sets the follow button's
				// visibility again. It is hidden when the node name equals the signed-in user's
				// id, meaning the user's own post.
				holder.subtitleText.setVisibility(View.VISIBLE);
				if (currentUser.getId().equals(node.getName())) {
					holder.subtitleText.setVisibility(View.INVISIBLE);
				} else {
					holder.subtitleText.setVisibility(View.VISIBLE);
				}
			} else {
				holder.subtitleText.setVisibility(View.INVISIBLE);
			}
			// 广告特殊显示
			String type = node.getTitle();
			// Ad rows show only the photo frame plus, for some subtypes, the footer and info
			// overlay. All feed-specific sections are set to GONE because a reused row may still
			// show them from an earlier item.
			if ("ad".equals(type)) {
				holder.photoFrame.setVisibility(View.VISIBLE);
				holder.contentLayout.setVisibility(View.GONE);
				holder.timeText.setVisibility(View.GONE);
				holder.shareText.setVisibility(View.GONE);
				holder.actionLayout.setVisibility(View.GONE);
				holder.topLayout.setVisibility(View.GONE);
				holder.badgeText.setVisibility(View.GONE);
				holder.rowLayout.setVisibility(View.GONE);
				holder.coverFrame.setVisibility(View.GONE);
				holder.infoText.setVisibility(View.GONE);
				String subType = node.getSubType();
				// "internal_view" ads show the image alone, with no text overlay.
				if ("internal_view".equals(subType)) {
					holder.footerLayout.setVisibility(View.GONE);
					holder.infoLayout.setVisibility(View.INVISIBLE);
				} else if ("user".equals(subType)) {
					holder.commentText.setVisibility(View.VISIBLE);
					// 该横幅广告有效
					if (node.isActive()) {
						holder.footerLayout.setVisibility(View.VISIBLE);
						holder.infoLayout.setVisibility(View.VISIBLE);
						holder.likeText.setText(node.getSummary());
						if (node.getLink() != null) {
							holder.commentText.setText(node.getLink());
						} else {
							holder.commentText.setVisibility(View.GONE);
						}
					} else {
						holder.footerLayout.setVisibility(View.INVISIBLE);
						holder.infoLayout.setVisibility(View.INVISIBLE);
					}
				} else if ("taxonomy".equals(subType)) {
					holder.commentText.setVisibility(View.VISIBLE);
					// 该横幅广告有效
					if (node.isActive()) {
						holder.footerLayout.setVisibility(View.VISIBLE);
						holder.infoLayout.setVisibility(View.VISIBLE);
						holder.likeText.setText(node.getSummary());
						if (node.getLink() != null) {
							holder.commentText.setText(node.getLink());
						} else {
							holder.commentText.setVisibility(View.GONE);
						}
					} else {
						holder.footerLayout.setVisibility(View.INVISIBLE);
						holder.infoLayout.setVisibility(View.INVISIBLE);
					}
				}
				// The banner is screen-wide with a 5:3 aspect. For example, a width of 1080 px
				// gives a height of 1080 * 3 / 5 = 648 px, with a 10 dp gap below it.
				android.widget.LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
						DataApplication.screenWidth, DataApplication.screenWidth * 3 / 5);
				layoutParam.bottomMargin = (int) (10f * DataApplication.density);
				holder.photoFrame.setLayoutParams(layoutParam);
				// 加载图片
				holder.photoImage.setImageUrl(node.getProfile().getName(), DataApplication.imageLoader);
			} else if ("article".equals(type)) {
				holder.contentLayout.setVisibility(View.VISIBLE);
				holder.actionLayout.setVisibility(View.VISIBLE);
				holder.photoFrame.setVisibility(View.VISIBLE);
				holder.rowLayout.setVisibility(View.VISIBLE);
				holder.coverFrame.setVisibility(View.GONE);
				holder.topLayout.setVisibility(View.GONE);
				holder.badgeText.setVisibility(View.GONE);
				holder.infoText.setVisibility(View.GONE);
				holder.footerLayout.setVisibility(View.VISIBLE);
				holder.timeText.setVisibility(View.GONE);
				holder.shareText.setVisibility(View.GONE);
				holder.likeText.setText(node.getSummary());
				holder.infoLayout.setVisibility(View.VISIBLE);
				holder.commentText.setVisibility(View.VISIBLE);
				if (node.getLink() != null) {
					holder.commentText.setText(node.getLink());
				} else {
					holder.commentText.setVisibility(View.GONE);
				}
				android.widget.LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				params.bottomMargin = (int) (25f * DataApplication.density);
				holder.rowLayout.setLayoutParams(params);
				// 设置图片
				android.widget.LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
						DataApplication.screenWidth, DataApplication.screenWidth * 3 / 5);
				layoutParam.bottomMargin = (int) (0f * DataApplication.density);
				holder.photoFrame.setLayoutParams(layoutParam);
				// The owner's avatar URL is stored in the BookDetail "language" field, the same
				// field used for every avatar in this adapter.
				iconLoader.display(holder.avatar, item.getNode().getOwner().getLanguage());
				if (node.getOwner().getMemberIconUrl() != null) {
					holder.icon.setVisibility(View.VISIBLE);
					iconLoader.display(holder.icon, node.getOwner().getMemberIconUrl());
				} else {
					holder.icon.setVisibility(View.GONE);
				}
				holder.titleText.setText(node.getOwner().getAuthor());
				// Article and default rows load their photo URL from node.getTag().getName(),
				// while ad rows read it from node.getProfile().getName().
				holder.photoImage.setImageUrl(node.getTag().getName(), DataApplication.imageLoader);
				holder.infoText.setText(node.getSummary());
				holder.shareText.setVisibility(View.GONE);
				holder.timeText.setVisibility(View.GONE);
			} else if ("share".equals(type)) {
				holder.contentLayout.setVisibility(View.VISIBLE);
				holder.coverFrame.setVisibility(View.VISIBLE);
				holder.actionLayout.setVisibility(View.VISIBLE);
				holder.topLayout.setVisibility(View.VISIBLE);
				holder.rowLayout.setVisibility(View.VISIBLE);
				holder.photoFrame.setVisibility(View.GONE);
				android.widget.LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				params.bottomMargin = (int) (0f * DataApplication.density);
				holder.rowLayout.setLayoutParams(params);
				// 清除上次添加的标签视图
				if (holder.coverFrame.getChildCount() > 1) {
					holder.coverFrame.removeViews(1, (holder.coverFrame.getChildCount() - 1));
				}
				android.widget.FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
						DataApplication.screenWidth, DataApplication.screenWidth);
				holder.coverImage.setLayoutParams(param);
				iconLoader.display(holder.avatar, item.getNode().getOwner().getLanguage());
				if (node.getOwner().getMemberIconUrl() != null) {
					holder.icon.setVisibility(View.VISIBLE);
					iconLoader.display(holder.icon, node.getOwner().getMemberIconUrl());
				} else {
					holder.icon.setVisibility(View.GONE);
				}
				holder.titleText.setText(node.getOwner().getAuthor());
				holder.coverImage.setImageUrl(node.getProfile().getImageUrl(), DataApplication.imageLoader);
				// An author whose name is null or empty produces no "#...#" label.
				if (node.getAuthor() != null && !"".equals(node.getAuthor().getName())) {
					holder.shareText.setVisibility(View.VISIBLE);
					holder.shareText.setText("#" + node.getAuthor().getName() + "#");
				} else {
					holder.shareText.setVisibility(View.GONE);
				}
				if (node.getContent() != null && !"".equals(node.getContent())) {
					holder.timeText.setVisibility(View.VISIBLE);
					holder.timeText.setText(node.getContent());
				} else {
					holder.timeText.setVisibility(View.GONE);
				}
				// 设置标签
				buildTags(holder, item, tagViews);
				// 设置Comment内部数据
				ArrayList<BookPair> tags = item.getTags();
				if (tags == null) {
					holder.topLayout.setVisibility(View.GONE);
					holder.badgeText.setVisibility(View.GONE);
				} else {
					holder.topLayout.setVisibility(View.VISIBLE);
					holder.topLayout.removeAllViews();
					holder.badgeText.setVisibility(View.VISIBLE);
					holder.badgeText
							.setText("查看所有" + item.getSummary().getDate() + "条评论" + " ");
					for (int i = 0; i < tags.size(); i++) {
						BookPair pair = tags.get(i);
						View commentItem = View.inflate(context, R.layout.list_item_comment_item,
								null);
						LinearLayout linearLayout = (LinearLayout) commentItem
								.findViewById(R.id.ll_list_item_comment_item);
						android.widget.LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								ViewGroup.LayoutParams.WRAP_CONTENT);
						// Only the first comment sits flush against the top; each later one gets a
						// 3 dp gap.
						if (i == 0) {
							tagParams.topMargin = 0;
						} else {
							tagParams.topMargin = (int) (3f * DataApplication.density);
						}
						linearLayout.setLayoutParams(tagParams);
						RoundImageView roundImageView = (RoundImageView) commentItem
								.findViewById(R.id.iv_list_item_comment_item_icon);
						android.widget.LinearLayout.LayoutParams tgparams = new LinearLayout.LayoutParams(
								(int) (24f * DataApplication.density),
								(int) (24f * DataApplication.density));
						roundImageView.setLayoutParams(tgparams);
						TextView textView = (TextView) commentItem
								.findViewById(R.id.tv_list_item_comment_item_body);
						textView.setTypeface(DataApplication.appTypeface);
						textView.setText(pair.getName());
						iconLoader.display(roundImageView, pair.getPrimary().getLanguage());
						roundImageView.setOnClickListener(new FeedNavListener(this, pair));
						// The comment index i is passed along, so the detail listener knows which
						// comment was tapped.
						textView.setOnClickListener(new PhotoDetailsClickListener(this, item, pair, i));
						holder.topLayout.addView(commentItem);
					}
				}
			} else {
				// Any other node title gets a 5:3 photo with the summary shown in infoText on the
				// image, and no ad footer.
				holder.contentLayout.setVisibility(View.VISIBLE);
				holder.actionLayout.setVisibility(View.VISIBLE);
				holder.rowLayout.setVisibility(View.VISIBLE);
				holder.photoFrame.setVisibility(View.VISIBLE);
				holder.coverFrame.setVisibility(View.GONE);
				holder.topLayout.setVisibility(View.GONE);
				holder.footerLayout.setVisibility(View.GONE);
				holder.timeText.setVisibility(View.GONE);
				holder.shareText.setVisibility(View.GONE);
				holder.badgeText.setVisibility(View.GONE);
				holder.infoText.setVisibility(View.VISIBLE);
				holder.infoLayout.setVisibility(View.VISIBLE);
				android.widget.LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				p.bottomMargin = (int) (25f * DataApplication.density);
				holder.rowLayout.setLayoutParams(p);

				// 图片
				android.widget.LinearLayout.LayoutParams pm = new LinearLayout.LayoutParams(
						DataApplication.screenWidth, DataApplication.screenWidth * 3 / 5);
				pm.bottomMargin = (int) (0f * DataApplication.density);
				holder.photoFrame.setLayoutParams(pm);
				iconLoader.display(holder.avatar, item.getNode().getOwner().getLanguage());
				if (node.getOwner().getMemberIconUrl() != null) {
					holder.icon.setVisibility(View.VISIBLE);
					iconLoader.display(holder.icon, node.getOwner().getMemberIconUrl());
				} else {
					holder.icon.setVisibility(View.GONE);
				}
				holder.titleText.setText(node.getOwner().getAuthor());
				holder.photoImage.setImageUrl(node.getTag().getName(), DataApplication.imageLoader);
				holder.infoText.setText(node.getSummary());
				holder.shareText.setVisibility(View.GONE);
				holder.timeText.setVisibility(View.GONE);
			}
			// Ad rows never set a follow label. Other rows map the item body to a label:
			// "following" gives 已关注, "both" gives 相互关注, and "none", "followed" or null give 关注
			// with the add icon.
			if (!("ad".equals(type))) {
				String followType = item.getBody();
				if (followType != null) {
					if (followType.equals("following")) {
						// 已关注
						holder.subtitleText.setText("已关注");
						holder.subtitleText.setCompoundDrawablesWithIntrinsicBounds(context
								.getResources().getDrawable(R.drawable.list_item_following), null,
								null, null);
					} else if (followType.equals("both")) {
						// 相互关注
						holder.subtitleText.setText("相互关注");
						holder.subtitleText.setCompoundDrawablesWithIntrinsicBounds(context
								.getResources().getDrawable(R.drawable.list_item_both), null, null,
								null);
					} else if (followType.equals("none")) {
						// 关注
						holder.subtitleText.setText("关注");
						holder.subtitleText.setCompoundDrawablesWithIntrinsicBounds(context
								.getResources().getDrawable(R.drawable.list_item_add), null, null,
								null);
					} else if (followType.equals("followed")) {
						// 关注
						holder.subtitleText.setText("关注");
						holder.subtitleText.setCompoundDrawablesWithIntrinsicBounds(context
								.getResources().getDrawable(R.drawable.list_item_add), null, null,
								null);
					}
				} else {
					holder.subtitleText.setText("关注");
					holder.subtitleText.setCompoundDrawablesWithIntrinsicBounds(context
							.getResources().getDrawable(R.drawable.list_item_add), null, null,
							null);
				}
			}
			// 显示距离
			if (item.getTitle() == null) {
				holder.extraText.setVisibility(View.GONE);
			} else {
				holder.extraText.setVisibility(View.VISIBLE);
				// Keeps at most one digit after the first dot and adds "km". For example "3.14159" becomes
				// "3.1km". With no dot, the whole value is kept.
				String distance = item.getTitle();
				int dot = distance.indexOf(".");
				holder.extraText.setText((dot < 0 ? distance : distance.substring(0,
						Math.min(dot + 2, distance.length())))
						+ "km");
			}
			Notice tag = item.getCategory();
			// 是否已赞
			boolean isChecked;
			if (tag != null) {
				isChecked = tag.isPraised();
				if (isChecked) {
					holder.tagText.setCompoundDrawablesWithIntrinsicBounds(context.getResources()
							.getDrawable(R.drawable.praise_background_press), null, null, null);
				} else {
					holder.tagText.setCompoundDrawablesWithIntrinsicBounds(context.getResources()
							.getDrawable(R.drawable.praise_background_normal), null, null, null);
				}
			} else {
				holder.tagText.setCompoundDrawablesWithIntrinsicBounds(context.getResources()
						.getDrawable(R.drawable.praise_background_normal), null, null, null);
			}
			holder.tagText.setTextColor(context.getResources().getColor(
					tag != null && tag.isPraised() ? R.color.main_bottom_text_color_press
							: R.color.main_bottom_text_color_normal));
			// 设置数量
			Summary count = item.getSummary();
			if (count != null) {
				if ("0".equals(count.getTitle())) {
					holder.tagText.setText("");
				} else {
					holder.tagText.setText(count.getTitle());
				}
				if ("0".equals(count.getDate())) {
					holder.priceText.setText("");
				} else {
					holder.priceText.setText(count.getDate());
				}
			} else {
				holder.tagText.setText("");
				holder.priceText.setText("");
			}
			// The avatar strip is cleared on every bind, because recycled rows would otherwise
			// keep the avatars of earlier items. getComments must return a non-null list here.
			holder.leftLayout.removeAllViews();
			ArrayList<BookDetail> comments = item.getComments();
			// 没有赞
			if (comments.size() == 0) {
				holder.rowLayout.setVisibility(View.GONE);
			} else {
				holder.rowLayout.setVisibility(View.VISIBLE);
				// 一行能显示的头像数
				int imageCount = (DataApplication.screenWidth - (int) (36f * DataApplication.density) - (int) (66f * DataApplication.density))
						/ (int) (35f * DataApplication.density);

				// With more praisers than fit, only the first imageCount are drawn and the arrow
				// is shown as an entry to the full list. Otherwise the arrow becomes INVISIBLE so
				// the layout does not shift.
				if (comments.size() > imageCount) {
					holder.arrowIcon.setVisibility(View.VISIBLE);
					for (int i = 0; i < imageCount; i++) {
						BookDetail c = comments.get(i);
						View iconItem = View.inflate(context, R.layout.list_item_icon_item, null);
						RoundImageView roundImg = (RoundImageView) iconItem
								.findViewById(R.id.iv_list_item_icon_item);
						android.widget.LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
								(int) (30f * DataApplication.density),
								(int) (30f * DataApplication.density));
						params.rightMargin = (int) (8f * DataApplication.density);
						roundImg.setLayoutParams(params);
						roundImg.setOnClickListener(new UserNavListener(this, c));
						iconLoader.display(roundImg, comments.get(i).getLanguage());
						holder.leftLayout.addView(iconItem);
					}
				} else {
					holder.arrowIcon.setVisibility(View.INVISIBLE);
					for (int i = 0; i < comments.size(); i++) {
						BookDetail c = comments.get(i);
						View iconItem = View.inflate(context, R.layout.list_item_icon_item, null);
						RoundImageView roundImg = (RoundImageView) iconItem
								.findViewById(R.id.iv_list_item_icon_item);
						android.widget.LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
								(int) (30f * DataApplication.density),
								(int) (30f * DataApplication.density));
						params.rightMargin = (int) (8f * DataApplication.density);
						roundImg.setLayoutParams(params);
						roundImg.setOnClickListener(new AuthorNavListener(this, c));
						iconLoader.display(roundImg, comments.get(i).getLanguage());
						holder.leftLayout.addView(iconItem);
					}
				}
			}
			// Listeners are attached after the data, so the cover listener receives the complete
			// tagViews list built during this bind.
			bindListeners(holder, item, tagViews);
		}

		/**
		 * 点赞或取消点赞
		 * 
		 * @param holder
		 * @param item
		 * @param view
		 */
		void togglePraise(ContentViewHolder holder, Article item, View view) {
			// Signed-out users are sent to LoginActivity, and nothing changes locally.
			if (!MainActivity.loggedIn) {
				Intent intent = new Intent(context, LoginActivity.class);
				context.startActivity(intent);
			} else {
				// 请求服务器
				int count = 0;
				if (item.getSummary() != null) {
					// The praise count comes from the summary title, which must be a decimal
					// integer; otherwise parseInt throws NumberFormatException.
					count = Integer.parseInt(item.getSummary().getTitle());
				}
				TextView texView = (TextView) view;
				Notice category = item.getCategory();
				if (category != null) {
					// 请求服务器修改点赞
					boolean praise = category.isPraised();
					// Un-praising updates the row at once, then calls voteNode. Any exception from
					// that call is only printed, so the local state changes even if the request
					// throws.
					if (praise) {
						category.setPraised(false);
						texView.setTextColor(context.getResources().getColor(
								R.color.main_bottom_text_color_normal));
						texView.setCompoundDrawablesWithIntrinsicBounds(context.getResources()
								.getDrawable(R.drawable.praise_background_normal), null, null, null);
						// 请求服务器;
						try {
							praiseApi.voteNode(context, item.getId());
						} catch (Exception e) {
							e.printStackTrace();
						}
						// Removes the first entry whose id matches the signed-in user from both
						// the list and the strip. The view is removed only when its index is below
						// the child count, because the strip may show fewer avatars than the list
						// holds. For example, with 7 avatars shown and the user at index 9, only
						// the list entry is removed.
						for (int i = 0; i < item.getComments().size(); i++) {
							BookDetail c = item.getComments().get(i);
							if (c.getId().equals(currentUser.getId())) {
								if (i < holder.leftLayout.getChildCount()) {
									holder.leftLayout.removeViewAt(i);
								}
								item.getComments().remove(i);
								break;
							}
						}
						// 没有赞时隐藏
						if (item.getComments().size() == 0) {
							holder.rowLayout.setVisibility(View.GONE);
						}
						// 设置数量
						Summary summary = item.getSummary();
						// Decrements the stored count text, for example from "5" to "4".
						// notifyDataSetChanged then rebinds the row from the model, which redraws
						// the strip and labels.
						summary.setTitle(--count + "");
						this.notifyDataSetChanged();
					} else {
						// Praising puts the signed-in user at the front of both the praise list
						// and the avatar strip, matching the order bindItem uses when it redraws.
						category.setPraised(true);
						texView.setTextColor(context.getResources().getColor(
								R.color.main_bottom_text_color_press));
						texView.setCompoundDrawablesWithIntrinsicBounds(context.getResources()
								.getDrawable(R.drawable.praise_background_press), null, null, null);
						// 请求服务器;
						try {
							praiseApi.votePoints(context, item.getId());
						} catch (Exception e) {
							e.printStackTrace();
						}
						View iconItem = View.inflate(context, R.layout.list_item_icon_item, null);
						RoundImageView roundImg = (RoundImageView) iconItem
								.findViewById(R.id.iv_list_item_icon_item);
						android.widget.LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
								(int) (30f * DataApplication.density),
								(int) (30f * DataApplication.density));
						params.rightMargin = (int) (8f * DataApplication.density);
						roundImg.setLayoutParams(params);
						iconLoader.display(roundImg, currentUser.getLanguage());
						item.getComments().add(0, currentUser);
						// 设置数量
						if (!holder.rowLayout.isShown()) {
							holder.rowLayout.setVisibility(View.VISIBLE);
						}
						holder.leftLayout.addView(iconItem, 0);
						Summary summary = item.getSummary();
						summary.setTitle(++count + "");
						this.notifyDataSetChanged();
					}
				} else {
					// An item with no Notice yet has never been praised here, so this creates one
					// marked praised. It also creates a Summary if none exists, so the count
					// starts at 1.
					Notice tag = new Notice();
					tag.setPraised(true);
					texView.setTextColor(context.getResources().getColor(
							R.color.main_bottom_text_color_press));
					texView.setCompoundDrawablesWithIntrinsicBounds(context.getResources()
							.getDrawable(R.drawable.praise_background_press), null, null, null);
					// 请求服务器;
					try {
						praiseApi.votePoints(context, item.getId());
					} catch (Exception e) {
						e.printStackTrace();
					}
					View iconItem = View.inflate(context, R.layout.list_item_icon_item, null);
					RoundImageView roundImg = (RoundImageView) iconItem
							.findViewById(R.id.iv_list_item_icon_item);
					android.widget.LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							(int) (30f * DataApplication.density),
							(int) (30f * DataApplication.density));
					params.rightMargin = (int) (8f * DataApplication.density);
					roundImg.setLayoutParams(params);
					iconLoader.display(roundImg, currentUser.getLanguage());
					item.getComments().add(0, currentUser);
					// 设置数量
					if (!holder.rowLayout.isShown()) {
						holder.rowLayout.setVisibility(View.VISIBLE);
					}
					holder.leftLayout.addView(iconItem, 0);
					if (item.getSummary() == null) {
						Summary summary1 = new Summary();
						// count is still 0 here because there was no summary to parse, so the new
						// title becomes "1".
						summary1.setTitle(++count + "");
						summary1.setId(item.getId());
						item.setSummary(summary1);
					} else {
						item.getSummary().setTitle(++count + "");
					}
					item.setCategory(tag);
					this.notifyDataSetChanged();
				}
			}
		}

		/**
		 * 绑定Listener
		 */
		private void bindListeners(ContentViewHolder holder, Article item,
				ArrayList<TagView> tagViews) {

			// Each handler is built fresh per bind with the current item, so a recycled row never
			// acts on the item it showed earlier. Several of them also receive this adapter to
			// call back into it.
			holder.viewText.setOnClickListener(new ShareClickListener2(this, item, holder));

			holder.coverImage.setOnClickListener(new ListClickListener(this, tagViews));

			holder.photoImage.setOnClickListener(new cn.belrotra.controller.adpater.ContentClickListener2(this, item));

			holder.avatar.setOnClickListener(new TopicClickListener(this, item));

			holder.shareText.setOnClickListener(new TagClickListener3(this, item));

			holder.tagText.setOnClickListener(new CommentClickListener(this, holder, item));

			holder.priceText.setOnClickListener(new cn.belrotra.controller.adpater.ContentClickListener(this, item));

			holder.badgeText.setOnClickListener(new ShareClickListener(this, item));

			holder.arrowIcon.setOnClickListener(new FollowingClickListener(this, item));

			holder.subtitleText.setOnClickListener(new FollowButtonListener(this, item));

		}

		/**
		 * 在图片上添加标签视图
		 */
		private void addTagViews(ArrayList<TagInfo> tagInfoList, ContentViewHolder holder,
				ArrayList<TagView> tagViews) {
			// One ForumApi instance is shared by the listeners of every tag added in this call.
			final ForumApi followApi = new ForumApi();
			for (TagInfo taginfo : tagInfoList) {
				TagView tagView = null;
				// Tag x and y are percentages of the square cover, and both are scaled by the
				// screen width. For example, x = 50 on a 1080 px screen gives xpos = 540.
				double xpos = taginfo.x * DataApplication.screenWidth / 100;
				double ypos = taginfo.y * DataApplication.screenWidth / 100;
				switch (taginfo.side) {
				// A left tag is placed by its left and top margins, offset 15 * Config.scale back
				// from the point. For example, with scale 2, an xpos of 540 gives leftMargin 510.
				case Left:
					tagView = new LeftTagView(context, null);
					taginfo.leftMargin = (int) (xpos - 15 * Config.scale);
					taginfo.topMargin = (int) (ypos - 15 * Config.scale);
					taginfo.rightMargin = 0;
					taginfo.bottomMargin = 0;
					break;
				// A right tag is placed from the right edge instead, rightMargin = width - xpos -
				// 15 * scale. For example, 1080 - 540 - 30 = 510, so the tag ends near the point.
				case Right:
					tagView = new RightTagView(context, null);
					taginfo.leftMargin = 0;
					taginfo.topMargin = (int) (ypos - 15 * Config.scale);
					taginfo.rightMargin = DataApplication.screenWidth - (int) xpos - (int) (15 * Config.scale);
					taginfo.bottomMargin = 0;
					break;
				}
				// 某些特殊字体设置
				ViewUtils.adjustLayout(tagView);
				// buildTags only assigns Left or Right, so one of the two cases has always set
				// tagView before it is used here.
				tagView.setData(taginfo);
				tagView.setTagViewListener(new TagClickListener(this, followApi));
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
				params.setMargins(taginfo.leftMargin, taginfo.topMargin, taginfo.rightMargin, taginfo.bottomMargin);
				holder.coverFrame.addView(tagView, params);
				tagViews.add(tagView);
			}
		}

		/**
		 * Snapshots a view through its drawing cache and returns an independent copy, or null if
		 * the cache could not be built. The view's cache settings and background color are saved
		 * first and restored on both paths.
		 */
		private Bitmap captureView(FrameLayout view) {

			view.clearFocus();
			view.setPressed(false);
			boolean willNotCache = view.willNotCacheDrawing();
			view.setWillNotCacheDrawing(false);
			int color = view.getDrawingCacheBackgroundColor();
			// A background color of 0 makes the cache transparent. A cache built earlier with
			// another color is destroyed so that buildDrawingCache creates a fresh one.
			view.setDrawingCacheBackgroundColor(0);
			if (color != 0) {
				view.destroyDrawingCache();
			}
			view.buildDrawingCache();
			Bitmap cacheBmp = view.getDrawingCache();
			if (cacheBmp == null) {
				view.setWillNotCacheDrawing(willNotCache);
				view.setDrawingCacheBackgroundColor(color);
				return null;
			}
			// The cache bitmap belongs to the view and is released by destroyDrawingCache, so a
			// copy is made first.
			Bitmap bmp = Bitmap.createBitmap(cacheBmp);
			view.destroyDrawingCache();
			view.setWillNotCacheDrawing(willNotCache);
			view.setDrawingCacheBackgroundColor(color);
			return bmp;

		}

		/**
		 * Chooses a profile screen from the node owner's title. "superplayer" opens PlayerActivity
		 * for the user's own node and PlayerCoverActivity otherwise. "register" opens
		 * PersonalActivity or OtherPeopleActivity the same way. Any other value opens
		 * OfficialMainActivity. Both branches pass the node name as "uid".
		 */
		void openTarget(Article aFeedItem) {
			Intent intent = new Intent();
			if (aFeedItem.getNode().getTitle().equals("share")) {
				String type = aFeedItem.getNode().getOwner().getTitle();
				if (type.equals("superplayer")) {
					if (aFeedItem.getNode().getName().equals(currentUser.getId())) {
						intent.setClass(context, PlayerActivity.class);
					} else {
						intent.setClass(context, PlayerCoverActivity.class);
					}
				} else if (type.equals("register")) {
					if (aFeedItem.getNode().getName().equals(currentUser.getId())) {
						intent.setClass(context, PersonalActivity.class);
					} else {
						intent.setClass(context, OtherPeopleActivity.class);
					}
				} else {
					intent.setClass(context, OfficialMainActivity.class);
				}
				intent.putExtra("uid", aFeedItem.getNode().getName());
			} else {
				String type = aFeedItem.getNode().getOwner().getTitle();
				if (type.equals("superplayer")) {
					if (aFeedItem.getNode().getName().equals(currentUser.getId())) {
						intent.setClass(context, PlayerActivity.class);
					} else {
						intent.setClass(context, PlayerCoverActivity.class);
					}
				} else if (type.equals("register")) {
					if (aFeedItem.getNode().getName().equals(currentUser.getId())) {
						intent.setClass(context, PersonalActivity.class);
					} else {
						intent.setClass(context, OtherPeopleActivity.class);
					}
				} else {
					intent.setClass(context, OfficialMainActivity.class);
				}
				intent.putExtra("uid", aFeedItem.getNode().getName());
			}
			context.startActivity(intent);
		}

		/**
		 * 设置Tags;
		 */
		private void buildTags(ContentViewHolder holder, Article item, ArrayList<TagView> tagViews) {
			// Merges two lists into one set of TagInfo: entries from getItems become CustomPoint
			// tags and entries from getExtras become Undefined tags. addTagViews then places them.
			ArrayList<TagInfo> tags = new ArrayList<TagInfo>();
			ArrayList<TagData> exts = item.getNode().getItems();
			if (exts != null) {
				for (int i = 0; i < exts.size(); i++) {
					TagInfo mTag = new TagInfo();
					// 详细TAG
					TagData tagExt = exts.get(i);
					// Point tags must carry numeric x and y, because Double.valueOf throws on null
					// or non-numeric text. The id must parse as a long.
					mTag.x = Double.valueOf(tagExt.getX());
					mTag.y = Double.valueOf(tagExt.getY());

					// Direction "R" maps to TagSide.Left. Any other value, including null, maps to
					// Right.
					if ("R".equals(tagExt.getDirection())) {
						mTag.side = TagSide.Left;
					} else {
						mTag.side = TagSide.Right;
					}
					mTag.name = tagExt.getName();
					mTag.id = Long.parseLong(tagExt.getId());
					mTag.type = TagType.CustomPoint;
					tags.add(mTag);
				}
			}
			ArrayList<TagData> extras = item.getNode().getExtras();
			if (extras != null) {
				for (int i = 0; i < extras.size(); i++) {
					TagInfo mTag = new TagInfo();
					// 自定义Tag
					TagData tagExt = extras.get(i);
					// Extra tags without coordinates are placed at 0, 0, the top-left corner of
					// the cover.
					if (tagExt.getX() != null && tagExt.getY() != null) {
						mTag.x = Double.valueOf(tagExt.getX());
						mTag.y = Double.valueOf(tagExt.getY());
					} else {
						mTag.x = 0.0;
						mTag.y = 0.0;
					}
					if ("R".equals(tagExt.getDirection())) {
						mTag.side = TagSide.Left;
					} else {
						mTag.side = TagSide.Right;
					}
					mTag.id = Long.parseLong(tagExt.getId());
					mTag.name = tagExt.getName();
					mTag.type = TagType.Undefined;
					tags.add(mTag);
				}
			}
			addTagViews(tags, holder, tagViews);
		}

		private void setItems(ArrayList<Article> items) {
			// A null list becomes an empty one, so getCount returns 0 instead of throwing.
			if (items != null) {
				this.items = items;
			} else {
				this.items = new ArrayList<Article>();
			}
		}

		public Article getFeedItem(int position) {
			return items.get(position);
		}

		/**
		 * Save bitmap to a file.
		 * 
		 * @param bmp
		 * @param path
		 */
		protected void saveBitmap(Bitmap bmp, String path) {
			// Writes the bitmap as JPEG at quality 100, creating the file if needed. IO errors are
			// printed and not rethrown, so callers cannot tell whether the save worked. The stream
			// is closed in finally on every path.
			File f = new File(path);
			OutputStream out = null;
			try {
				f.createNewFile();
				out = new FileOutputStream(f);
				bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
				out.flush();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (out != null) {
					try {
						out.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}

		/**
		 * Save screenshot.
		 * 
		 * @param parent
		 */
		@SuppressLint("SimpleDateFormat")
		protected void saveScreenshot(FrameLayout parent) {
			// The file name is a timestamp of the form yyyyMMdd-HHmmss, with no extension, in
			// MainActivity.cameraDir. Two calls within the same second get the same path.
			// imagePath is set before the background thread starts, so it can be read before the
			// file exists.
			Bitmap bmp = captureView(parent);
			// 保存路径
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd-HHmmss");
			// 获取当前时间.进行转换
			Date date = new Date();
			String strDate = sdf.format(date);
			imagePath = MainActivity.cameraDir + "/" + strDate;
			// captureView can return null, and that value is passed on to the thread unchanged.
			new BitmapRecycleThread(this, bmp).start();
		}

		/**
		 * Opens the share sheet. Share items send the local file at imagePath, so saveScreenshot
		 * must have run first. Other items send the remote image URL from node.getTag().getName().
		 */
		protected void shareItem(Article item) {
			ShareSDK.initSDK(context);
			OnekeyShare oks = new OnekeyShare();
			oks.setTitle("来自Lumen的分享");
			if (item.getNode().getTitle().equals("share")) {
				oks.setImagePath(imagePath);
			} else {
				oks.setImageUrl(item.getNode().getTag().getName());
			}
			oks.setSite("Lumen");
			oks.setSiteUrl("http://www.lumen.example");
			oks.setSilent(false);

			oks.show(context);
		}

		/**
		 * Replaces the backing list, with null treated as empty, and asks the list to rebind every
		 * visible row.
		 */
		public void updateItems(ArrayList<Article> items) {
			setItems(items);
			notifyDataSetChanged();
		}

		/**
		 * Flips each marker between GONE and VISIBLE. isShown is false when any ancestor is hidden
		 * too, so a marker inside a hidden cover is switched to VISIBLE.
		 */
		protected void toggleTagVisibility(ArrayList<TagView> tagViews) {
			for (TagView mtagView : tagViews) {
				if (mtagView.isShown()) {
					mtagView.setVisibility(View.GONE);
				} else {
					mtagView.setVisibility(View.VISIBLE);
				}
			}
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return getFeedItem(position);
		}

		@Override
		public long getItemId(int position) {
			// The position is used as the id, so ids are not stable across updateItems calls.
			return position;
		}

		/**
		 * Standard holder pattern: a new row is inflated only when there is no view to reuse, its
		 * child views are looked up once and stored on the view's tag. Reused rows get their
		 * holder back from that tag.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ContentViewHolder feedItemHolder;
			if (null == convertView) {
				// The holder receives this adapter; its fields are filled in right after, before
				// the holder is stored with setTag.
				feedItemHolder = new ContentViewHolder(this);
				convertView = View.inflate(context, R.layout.list_item, null);
				feedItemHolder.headerLayout = (LinearLayout) convertView
						.findViewById(R.id.ll_list_item);
				// 头部
				feedItemHolder.contentLayout = (LinearLayout) convertView
						.findViewById(R.id.ll_list_item_title);
				feedItemHolder.avatar = (RoundImageView) convertView
						.findViewById(R.id.iv_list_item_icon);
				feedItemHolder.icon = (ImageView) convertView
						.findViewById(R.id.iv_list_item_member_icon);
				feedItemHolder.titleText = (TextView) convertView
						.findViewById(R.id.tv_list_item_auther);

				feedItemHolder.subtitleText = (TextView) convertView
						.findViewById(R.id.tv_list_item_follow);
				// 内容
				feedItemHolder.coverFrame = (FrameLayout) convertView
						.findViewById(R.id.fl_list_item_photo_image);
				feedItemHolder.coverImage = (NetworkImageView) convertView
						.findViewById(R.id.iv_list_item_photo_image);

				feedItemHolder.photoFrame = (FrameLayout) convertView
						.findViewById(R.id.fl_list_item_image);
				feedItemHolder.photoImage = (NetworkImageView) convertView
						.findViewById(R.id.iv_list_item_image);
				feedItemHolder.infoLayout = (LinearLayout) convertView
						.findViewById(R.id.ll_list_item_image_background);

				feedItemHolder.infoText = (TextView) convertView
						.findViewById(R.id.tv_list_item_image_title);
				// 广告
				feedItemHolder.footerLayout = (LinearLayout) convertView
						.findViewById(R.id.ll_list_item_ad);

				feedItemHolder.likeText = (TextView) convertView
						.findViewById(R.id.tv_list_item_ad_title);

				feedItemHolder.commentText = (TextView) convertView
						.findViewById(R.id.tv_list_item_ad_description);

				feedItemHolder.shareText = (TextView) convertView
						.findViewById(R.id.tv_list_item_tag_name);

				feedItemHolder.timeText = (TextView) convertView
						.findViewById(R.id.tv_list_item_content);

				// 操作栏
				feedItemHolder.actionLayout = (LinearLayout) convertView
						.findViewById(R.id.ll_list_item_utils);

				feedItemHolder.tagText = (TextView) convertView
						.findViewById(R.id.tv_list_item_praise);

				feedItemHolder.priceText = (TextView) convertView
						.findViewById(R.id.tv_list_item_comment);

				feedItemHolder.viewText = (TextView) convertView
						.findViewById(R.id.tv_list_item_share);

				feedItemHolder.extraText = (TextView) convertView
						.findViewById(R.id.tv_list_item_distance);

				// 底部
				feedItemHolder.rowLayout = (LinearLayout) convertView
						.findViewById(R.id.ll_list_item_praise);
				feedItemHolder.leftLayout = (LinearLayout) convertView
						.findViewById(R.id.ll_list_item_icon);
				feedItemHolder.arrowIcon = (ImageView) convertView
						.findViewById(R.id.iv_list_item_more_praise);

				feedItemHolder.badgeText = (TextView) convertView
						.findViewById(R.id.tv_list_item_more_comment);

				feedItemHolder.topLayout = (LinearLayout) convertView
						.findViewById(R.id.ll_list_item_comment);
				// Storing the holder on the view lets later getView calls skip the findViewById
				// lookups when the row is reused.
				convertView.setTag(feedItemHolder);
			} else {
				feedItemHolder = (ContentViewHolder) convertView.getTag();
			}
			// 先将字体转换
			ViewUtils.adjustLayout(feedItemHolder.headerLayout);
			// 绑定数据
			bindItem(position, feedItemHolder);
			return convertView;
		}

	}
