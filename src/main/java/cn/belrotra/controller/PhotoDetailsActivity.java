/*
 * Shows one photo post, whose id comes from the "nid" extra. initData reads the signed-in profile
 * from the "user" preferences and starts a detail request and a first comment-page request. Once a
 * callback has set photoDetail, fillDetail fills the header, the square photo, the topic, the
 * text, the praise state, the tag overlays and the row of praise icons. Tapping the photo shows or
 * hides the tags. captureAndShare snapshots the image frame for sharing. A broadcast receiver
 * waits for the delete-success and delete-error actions while the screen is started. onCreate must
 * call initData before initViews, which reads currentUid, currentUser and inputManager.
 */
package cn.belrotra.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.belrotra.DataApplication;
import cn.belrotra.R;
import cn.belrotra.controller.adpater.PhotoCommentAdapter;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.BookDetail;
import cn.belrotra.model.BookPair;
import cn.belrotra.model.Node;
import cn.belrotra.model.TagData;
import cn.belrotra.network.ApiClient;
import cn.belrotra.network.ArticleApi2;
import cn.belrotra.network.ForumApi;
import cn.belrotra.network.PlusApiClient;
import cn.belrotra.util.CommonUtils;
import cn.belrotra.util.Config;
import cn.belrotra.util.ImageCacheFactory;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;
import cn.belrotra.view.MyScrollView;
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
import java.util.List;

/**
 * Listener and callback classes are built with this activity, and the package-private fields and
 * methods are reachable from them because they share its package.
 */
@SuppressLint("ClickableViewAccessibility")
public class PhotoDetailsActivity extends Activity{

	protected View rootView;

	private ImageView backView;
	private RoundImageView iconView;
	private TextView authorView;
	private TextView dateView;

	private TextView tagNameView;
	private TextView contentView;
	FrameLayout imageLayout;
	private NetworkImageView photoView;

	TextView praiseView;
	private TextView shareView;
	private TextView commentView;
	private TextView deleteView;

	ArrayList<BookPair> comments;
	ListView commentList;
	PhotoCommentAdapter commentAdapter;

	LinearLayout iconLayout;
	private ImageView morePraiseView;
	LinearLayout praiseLayout;
	LinearLayout mainLayout;

	EditText commentEdit;
	/**
	 * -1 means a plain comment with no reply target; showReplyHint replaces it with the
	 * "commentId" extra, which also defaults to -1.
	 */
	int commentId = -1;

	private IntentFilter filter;
	private DeleteResultReceiver deleteReceiver;

	LinearLayout bodyLayout;
	MyScrollView scrollView;

	String noteId;
	BookDetail currentUser;
	InputMethodManager inputManager;
	private String authorId;
	private String currentUid;
	/**
	 * Mirrors photoDetail.isPraised() as last applied by fillDetail, together with the praise text
	 * color and icon.
	 */
	boolean praised;
	private boolean showComment;
	/**
	 * Set by captureAndShare and read by share; it stays null until a capture has run.
	 */
	String imagePath;

	private FrameLayout sendLayout;

	/**
	 * Comment page index, reset to 0 in initData and sent with the first loadComments request.
	 */
	int page;
	/**
	 * Must be assigned before fillDetail runs, because fillDetail, loadTags and showPraiseIcons
	 * dereference it without null checks.
	 */
	public Node photoDetail;
	ImageLoader imageLoader;
	ApiClient detailLoader;
	ArticleApi2 praiseLoader;
	PlusApiClient actionLoader;
	ForumApi deleteLoader;
	/**
	 * Created while the activity is constructed, so posted Runnables run on the main thread.
	 */
	Handler handler = new Handler();

	/**
	 * Each callback keeps this activity; initData pairs praiseCallback with the ArticleApi2 detail
	 * request and commentCallback with the comment-page request.
	 */
	StringCallback loadCallback = new PhotoDetailsCallback(this);
	StringCallback praiseCallback = new PhotoLoadCallback(this);
	StringCallback commentCallback = new CommentLoadCallback(this);
	StringCallback deleteCallback = new CommentPostCallback2(this);

	/**
	 * Holds every tag view that layoutTags has added, so toggleTags can reach them.
	 */
	private List<TagView> tagViews = new ArrayList<TagView>();
	private List<TagInfo> tagInfos = new ArrayList<TagInfo>();

	/**
	 * Snapshots the layout through a temporary drawing cache with a transparent background. The
	 * cache bitmap is copied before destroyDrawingCache releases it. It returns null when no cache
	 * can be built, and both cache settings go back to their old values on either path.
	 */
	private Bitmap captureLayout(FrameLayout layout) {
		// Focus and pressed states are cleared so their highlights are not drawn into the
		// snapshot.
		layout.clearFocus();
		layout.setPressed(false);

		boolean willNotCache = layout.willNotCacheDrawing();
		layout.setWillNotCacheDrawing(false);

		int color = layout.getDrawingCacheBackgroundColor();
		layout.setDrawingCacheBackgroundColor(0);

		// A cache already built on a non-zero background color is dropped, so the rebuild uses the
		// transparent color set above.
		if (color != 0) {
			layout.destroyDrawingCache();
		}
		layout.buildDrawingCache();
		Bitmap cacheBitmap = layout.getDrawingCache();
		if (cacheBitmap == null) {
			layout.setWillNotCacheDrawing(willNotCache);
			layout.setDrawingCacheBackgroundColor(color);
			return null;
		}

		Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);

		layout.destroyDrawingCache();
		layout.setWillNotCacheDrawing(willNotCache);
		layout.setDrawingCacheBackgroundColor(color);

		return bitmap;

	}
	/**
	 * Copies stored profile values into a BookDetail. "nickname" goes to setAuthor, which
	 * showReplyHint compares against, and "icon" goes to setLanguage. An exception is only
	 * printed, so a failure part way leaves every later field, such as inputManager or
	 * imageLoader, null.
	 */
	private void initData() {
		try {
			SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
			currentUser = new BookDetail();
			currentUser.setId(sp.getString("uid", ""));
			currentUser.setAuthor(sp.getString("nickname", ""));
			currentUser.setIntro(sp.getString("sex", ""));
			currentUser.setPublisher(sp.getString("time", ""));
			currentUser.setLanguage(sp.getString("icon", ""));
			currentUser.setTitle(sp.getString("type", "register"));
			page = 0;
			noteId = getIntent().getStringExtra("nid");
			showComment = getIntent().getBooleanExtra("comment", false);
			authorId = getIntent().getStringExtra("authorId");
			// Defaults to "", so it is never null and the equals call in initViews still works
			// when the "authorId" extra is missing.
			currentUid = getSharedPreferences("user", MODE_PRIVATE).getString("uid", "");
			praiseLoader = new ArticleApi2();
			praiseLoader.loadNidDetail(this, noteId, praiseCallback);
			detailLoader = new ApiClient();
			detailLoader.loadComments(this, noteId, page, commentCallback);
			actionLoader = new PlusApiClient();
			inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			deleteLoader = new ForumApi();

			imageLoader = ImageCacheFactory.createImageCache(this);
			imageLoader.setDefaultLoadingImage(R.drawable.default_icon);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * A reply target comes from the "name" extra. Replying to your own nickname is skipped;
	 * otherwise the input gets a "回复name:" hint, the target comment id and the soft keyboard. It
	 * needs currentUser and inputManager from initData and commentEdit from initViews.
	 */
	private void showReplyHint() {
		String replyName = getIntent().getStringExtra("name");
		if (replyName != null && !replyName.equals(currentUser.getAuthor())) {
			commentEdit.requestFocus();
			commentEdit.setHint("回复" + replyName + ":");
			commentId = getIntent().getIntExtra("commentId", -1);
			inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	private void initViews() {
		mainLayout = (LinearLayout) findViewById(R.id.ll_photo_details_main);
		ViewUtils.adjustLayout(mainLayout);
		bodyLayout = (LinearLayout) findViewById(R.id.ll_photo_details_body);
		scrollView = (MyScrollView) findViewById(R.id.msv_photo_details);
		LinearLayout titleLayout = (LinearLayout) findViewById(R.id.ll_photo_details_title);
		titleLayout.setVisibility(View.VISIBLE);
		backView = (ImageView) findViewById(R.id.iv_photo_details_back);

		iconView = (RoundImageView) findViewById(R.id.iv_photo_details_icon);
		authorView = (TextView) findViewById(R.id.tv_photo_details_auther);
		dateView = (TextView) findViewById(R.id.tv_photo_details_date);
		imageLayout = (FrameLayout) findViewById(R.id.fl_photo_details_image);
		photoView = (NetworkImageView) findViewById(R.id.iv_photo_details_image);
		// The photo is square, screenWidth on each side, and layoutTags relies on that when it
		// maps percentages to pixels.
		FrameLayout.LayoutParams ivlp = new FrameLayout.LayoutParams(DataApplication.screenWidth, DataApplication.screenWidth);
		photoView.setLayoutParams(ivlp);
		tagNameView = (TextView) findViewById(R.id.tv_photo_details_tag_name);
		contentView = (TextView) findViewById(R.id.tv_photo_details_content);

		praiseView = (TextView) findViewById(R.id.tv_photo_details_praise);
		shareView = (TextView) findViewById(R.id.tv_photo_details_share);
		commentView = (TextView) findViewById(R.id.tv_photo_details_comment);
		deleteView = (TextView) findViewById(R.id.tv_photo_details_delete);
		// Delete is offered only when the "authorId" extra is the stored uid; a push gives none.
		if (currentUid.equals(authorId)) {
			deleteView.setVisibility(View.VISIBLE);
		} else {
			deleteView.setVisibility(View.GONE);
		}

		praiseLayout = (LinearLayout) findViewById(R.id.ll_photo_details_praise);
		iconLayout = (LinearLayout) findViewById(R.id.ll_photo_details_icon);
		morePraiseView = (ImageView) findViewById(R.id.iv_photo_details_more_praise);
		commentList = (ListView) findViewById(R.id.lv_photo_details_comment);
		comments = new ArrayList<BookPair>();
		commentAdapter = new PhotoCommentAdapter(PhotoDetailsActivity.this, comments);
		commentList.setAdapter(commentAdapter);
		commentEdit = (EditText) findViewById(R.id.et_photo_details_comment);
		commentEdit.setFocusable(true);
		sendLayout = (FrameLayout) findViewById(R.id.fl_photo_details_send);
		// Called last because it uses commentEdit, which is looked up just above.
		showReplyHint();
	}
	private void showPraiseIcons() {
		ArrayList<BookDetail> list = photoDetail.getPraiseUsers();
		// getPraiseUsers() must not be null; an empty list hides the whole row.
		if (list.size() == 0) {
			praiseLayout.setVisibility(View.GONE);
		} else {
			praiseLayout.setVisibility(View.VISIBLE);
			// number of praise icons that fit into one row
			int maxNum = (DataApplication.screenWidth - ((int) (36 * DataApplication.density) + (int) (66 * DataApplication.density))) / ((int) (35*DataApplication.density));
			if (list.size() > maxNum) {
				morePraiseView.setVisibility(View.VISIBLE);
			} else {
				// INVISIBLE keeps the arrow's space in the row, unlike GONE.
				morePraiseView.setVisibility(View.INVISIBLE);
			}
			for (int i = 0; i < list.size(); i++) {
				final BookDetail user = list.get(i);

				View iconItem = View.inflate(this, R.layout.list_item_icon_item, null);
				RoundImageView iconItemView = (RoundImageView) iconItem.findViewById(R.id.iv_list_item_icon_item);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (30 * DataApplication.density), (int) (30 * DataApplication.density));
				lp.rightMargin = (int) (8*DataApplication.density);
				iconItemView.setLayoutParams(lp);
				iconItemView.setOnClickListener(new UserItemClickListener(this, user));
				imageLoader.display(iconItemView, list.get(i).getLanguage());
				iconLayout.addView(iconItem);
			}
		}

	}
	/**
	 * Must run after initViews, since every view used here is looked up there.
	 */
	private void bindListeners() {
		backView.setOnClickListener(new PhotoFinishClickListener(this));
		tagNameView.setOnClickListener(new TagMainClickListener(this));
		photoView.setOnClickListener(new ToggleInfoClickListener(this));
		commentView.setOnClickListener(new CommentHintClickListener(this));
		iconView.setOnClickListener(new PhotoDetailsProfileClickListener(this));
		commentList.setOnItemClickListener(new PhotoDetailsItemClickListener(this));
		sendLayout.setOnClickListener(new CommentSendListener2(this));

		scrollView.setOnRefreshListener(new RefreshClickListener(this));
		scrollView.setOnLoadListener(new LoadMoreClickListener(this));
		shareView.setOnClickListener(new ViewSwitchClickListener(this));

		praiseView.setOnClickListener(new PraiseClickListener(this));
		deleteView.setOnClickListener(new OpenPhotoClickListener(this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_details_layout);
		initData();
		initViews();
		bindListeners();
		// Registered here for the first start; onStop unregisters it and onRestart registers it
		// again, so each registration is paired and broadcasts arrive only while the screen is
		// started.
		deleteReceiver = new DeleteResultReceiver(PhotoDetailsActivity.this);
		filter = new IntentFilter();
		filter.addAction("cn.belrotra.action.delete.photo.success");
		filter.addAction("cn.belrotra.action.delete.photo.error");
		registerReceiver(deleteReceiver, filter);
	}

	/**
	 * Shares the file at imagePath, which captureAndShare sets. ShareSDK.initSDK is called before
	 * the OnekeyShare dialog is built.
	 */
	protected void share() {
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		oks.setTitle("来自PhotoMate的分享");
		oks.setImagePath(imagePath);
		oks.setSite("PhotoMate");
		oks.setSiteUrl("http://www.photomate.example");

		oks.setSilent(false);

		oks.show(this);
	}

	/**
	 * The layout is set after dialog.show() because AlertDialog builds its window content on show,
	 * which would replace a layout set earlier. A failing show is only printed, and setup
	 * continues.
	 */
	protected void showDeleteDialog() {
		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		try {
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setContentView(R.layout.exit_dialog);
		LinearLayout layout = (LinearLayout) window.findViewById(R.id.ll_exit_dialog);
		ViewUtils.adjustLayout(layout);
		TextView title = (TextView) window.findViewById(R.id.tv_dialog_title);
		title.setText("是否要删除该照片？");
		Button deleteBtn = (Button) window.findViewById(R.id.btn_dialog_confirm);
		Button cancelBtn = (Button) window.findViewById(R.id.btn_dialog_cancel);
		deleteBtn.setOnClickListener(new DeleteConfirmListener(PhotoDetailsActivity.this, dialog));
		cancelBtn.setOnClickListener(new DialogCancelListener(PhotoDetailsActivity.this, dialog));

	}

	/**
	 * Writes the bitmap as JPEG at quality 100. createNewFile has no effect on an existing file,
	 * and FileOutputStream then truncates it. Only IOException is caught, so a null bitmap throws.
	 * The stream is closed in finally whether or not the write worked.
	 */
	protected void saveBitmap(Bitmap bitmap, String path) {
		File file = null;
		OutputStream out = null;
		try {
			file = new File(path);
			file.createNewFile();
			out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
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
	 * photoDetail and its author must be non-null. The topic row shows only when a topic with a
	 * non-empty name exists, and the text row hides when the content is null or empty.
	 */
	final void fillDetail() {
		imageLoader.display(iconView, photoDetail.getAuthor().getLanguage());
		authorView.setText(photoDetail.getAuthor().getAuthor());
		dateView.setText(CommonUtils.formatTimeAgo(photoDetail.getDate()));

		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(DataApplication.screenWidth, DataApplication.screenWidth);
		photoView.setLayoutParams(lp);
		photoView.setImageUrl(photoDetail.getImageUrl(), DataApplication.imageLoader);
		if (photoDetail.getTopic() != null) {
			tagNameView.setVisibility(View.VISIBLE);
			if (photoDetail.getTopic().getName() != null && !"".equals(photoDetail.getTopic().getName())) {
				tagNameView.setText("#" + photoDetail.getTopic().getName() + "#");
			} else {
				tagNameView.setVisibility(View.GONE);
			}
		} else {
			tagNameView.setVisibility(View.GONE);
		}

		if (photoDetail.getContent() == null || "".equals(photoDetail.getContent())) {
			contentView.setVisibility(View.GONE);
		} else {
			contentView.setText(photoDetail.getContent());
		}
		if (photoDetail.isPraised()) {
			praised = true;
			praiseView.setTextColor(getResources().getColor(R.color.main_bottom_text_color_press));
			praiseView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.praise_background_press), null, null, null);
		} else {
			praised = false;
			praiseView.setTextColor(getResources().getColor(R.color.main_bottom_text_color_normal));
			praiseView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.praise_background_normal), null, null, null);
		}

		loadTags();
		showPraiseIcons();

		// Posting waits until the new content has been laid out, so the heights are current.
		// Scrolling to child height minus viewport height reaches the bottom: 3000 - 1200 scrolls
		// to 1800.
		if (showComment) {
			handler.post(new Runnable() {
				public void run() { 
					scrollView.scrollTo(0, scrollView.getChildAt(0).getHeight() - scrollView.getHeight());
				}
			});
		}
	}

	/**
	 * Rebuilds tagInfos from the custom tags and then the undefined tags, and hands them to
	 * layoutTags. A null or non-numeric x, y or id throws from Double.valueOf or Long.parseLong,
	 * and nothing here catches it.
	 */
	private void loadTags() {
		tagInfos = new ArrayList<TagInfo>();
		ArrayList<TagData> primaryTags = photoDetail.getCustomTags();
		if (primaryTags != null) {
			for (int i = 0; i < primaryTags.size(); i++) {
				TagInfo info = new TagInfo();
				TagData data = primaryTags.get(i);
				info.x = Double.valueOf(data.getX());
				info.y = Double.valueOf(data.getY());
				// side "R" is drawn with the left tag view
				if ("R".equals(data.getDirection())) {
					info.side = TagSide.Left;
				} else {
					info.side = TagSide.Right;
				}
				info.id = Long.parseLong(data.getId());
				info.name = data.getName();
				info.type = TagType.CustomPoint;
				tagInfos.add(info);
			}
		}

		ArrayList<TagData> secondaryTags = photoDetail.getUndefinedTags();
		if (secondaryTags != null) {
			for (int i = 0; i < secondaryTags.size(); i++) {
				TagInfo info = new TagInfo();
				TagData data = secondaryTags.get(i);
				info.x = Double.valueOf(data.getX());
				info.y = Double.valueOf(data.getY());
				if ("R".equals(data.getDirection())) {
					info.side = TagSide.Left;
				} else {
					info.side = TagSide.Right;
				}
				info.id = Long.parseLong(data.getId());
				info.name = data.getName();
				info.type = TagType.Undefined;
				tagInfos.add(info);
			}
		}
		layoutTags();
	}

	/**
	 * Places each tag so its anchor sits 15 * Config.scale from the point. Left tags use a left
	 * margin, Right tags a right margin. With screenWidth 720, scale 1.5 and x = 50, y = 25, the
	 * point is (360, 180). A Left tag gets leftMargin 337 and topMargin 157; a Right tag gets
	 * rightMargin 720 - 360 - 22 = 338.
	 */
	private void layoutTags() {
		for (TagInfo tagInfo : tagInfos) {
			// tag coordinates are percentages of the square photo
			double xCoordinate = tagInfo.x * DataApplication.screenWidth / 100;
			double yCoordinate = tagInfo.y * DataApplication.screenWidth / 100;
			TagView tagView = null;
			switch (tagInfo.side) {
			case Left:
				tagView = new LeftTagView(PhotoDetailsActivity.this, null);
				tagInfo.leftMargin = (int) (xCoordinate - 15 * Config.scale);
				tagInfo.topMargin = (int) (yCoordinate - 15 * Config.scale);
				tagInfo.rightMargin = 0;
				tagInfo.bottomMargin = 0;
				break;
			case Right:
				tagView = new RightTagView(PhotoDetailsActivity.this, null);
				tagInfo.leftMargin = 0;
				tagInfo.topMargin = (int) (yCoordinate - 15 * Config.scale);
				tagInfo.rightMargin = DataApplication.screenWidth - (int) xCoordinate - (int) (15 * Config.scale);
				tagInfo.bottomMargin = 0;
				break;

			default:
				break;
			}
			ViewUtils.adjustLayout(tagView);
			tagView.setData(tagInfo);
			tagView.setTagViewListener(new TagClickListener(this));
			FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			p.setMargins(tagInfo.leftMargin, tagInfo.topMargin, tagInfo.rightMargin, tagInfo.bottomMargin);
			imageLayout.addView(tagView, p);
			tagViews.add(tagView);
		}
	}
	@SuppressLint("SimpleDateFormat")
	protected void captureAndShare(FrameLayout layout) {
		Bitmap bitmap = captureLayout(layout);
		imagePath = MainActivity.cameraDir + "/"
				+ new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date());
		BitmapProcessThread thread = new BitmapProcessThread(this, bitmap);
		thread.start();
	}
	/**
	 * Each view flips on its own isShown(), which is also false when an ancestor is hidden.
	 */
	protected void toggleTags() {
		for (TagView view : tagViews) {
			if (view.isShown()) {
				view.setVisibility(View.GONE);
			} else {
				view.setVisibility(View.VISIBLE);
			}
		}

	}

	@Override
	protected void onResume() {
		super.onResume();  
		// onResume and onPause send the same label with codes 1 and 2 so the two calls can be
		// matched. A null authorId shows up as "null" in the label.
		StatHelper.initStatistics(this, MainActivity.config, 1, "照片分享(nid:"+noteId+",uid:"+authorId+")");
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatHelper.initStatistics(this, MainActivity.config, 2, "照片分享(nid:"+noteId+",uid:"+authorId+")");
	}
	@Override
	protected void onStop() {
		super.onStop();
		// Pairs with the registration in onCreate or onRestart, so the receiver is never
		// registered twice.
		unregisterReceiver(deleteReceiver);
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		registerReceiver(deleteReceiver, filter);
	}
}
