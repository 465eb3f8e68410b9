/*
 * Shows one shared photo: author, date, a square image with positioned tag markers, caption,
 * praise avatars and comments, with actions to praise, comment, share, save and delete. onCreate
 * reads the arguments set by newInstance, onCreateView inflates rootView, and onActivityCreated
 * then runs initData, initViews and bindListeners in that order, which also starts the comment and
 * detail requests. updateViews, which needs detail assigned, fills the header and image and then
 * builds the tag markers and the praise row. Fields left package-private are reachable from the
 * same-package callbacks and listeners, each of which is constructed with this fragment.
 */
package cn.belrotra.controller.adpater;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import cn.belrotra.controller.MainActivity;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.BookDetail;
import cn.belrotra.model.BookPair;
import cn.belrotra.model.Node;
import cn.belrotra.model.PhotoItem;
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

public class PhotoFragment extends Fragment {

	/**
	 * Must be assigned before updateViews runs, since updateViews, loadTags and showPraiseIcons
	 * all read it.
	 */
	protected Node detail;
	private ArrayList<TagInfo> tags;
	/**
	 * Holds every marker added to imageLayout, so toggleTags can reach them; loadTags appends to
	 * it without clearing it.
	 */
	private List<TagView> tagViews = new ArrayList<TagView>();
	
	InputMethodManager inputMethodManager;
	EditText commentInput;
	private FrameLayout sendLayout;
	
	LinearLayout mainLayout;
	FrameLayout imageLayout;
	private MyScrollView scrollView;
	
	protected View contentView;
	
	private View rootView;
	private RoundImageView authorIcon;
	private TextView authorName;
	private TextView dateText;
	private NetworkImageView photoImage;
	private TextView tagName;
	private TextView contentText;
	
	TextView praiseText;
	private TextView shareText;
	private TextView commentText;
	private TextView deleteText;
	
	ListView commentList;
	PhotoCommentAdapter commentAdapter;
	ArrayList<BookPair> comments;
	
	LinearLayout bodyLayout;
	LinearLayout iconLayout;
	LinearLayout praiseLayout;
	private ImageView morePraiseIcon;
	
	/**
	 * Comes from the "isDelete" argument and decides only whether the delete label is visible.
	 */
	private boolean canDelete;
	BookDetail currentUser;
	int pageIndex;
	PhotoItem photoEntity;
	ImageLoader imageLoader;
	/**
	 * Mirrors detail.isPraised() as last applied by updateViews.
	 */
	boolean praised;
	
	ForumApi dataService;
	PlusApiClient photoService;
	ApiClient praiseLoader;
	ArticleApi2 commentLoader;

	/**
	 * Each callback is constructed with this fragment; initData hands praiseCallback to
	 * loadComments and initViews hands commentCallback to loadNidDetail.
	 */
	StringCallback loadCallback = new PhotoRequestCallback(this);
	StringCallback commentCallback = new PhotoInfoCallback(this);
	StringCallback praiseCallback = new CommentListCallback(this);
	StringCallback deleteCallback = new CommentSendCallback(this);

	int selectedPosition = -1;
	
	/**
	 * The photo and the flag go into the arguments bundle, which the framework keeps when it
	 * recreates the fragment, and onCreate reads them back; the photo must be Serializable.
	 */
	public static PhotoFragment newInstance(PhotoItem photo, boolean isAuthor) {
		PhotoFragment fragment = new PhotoFragment();
		Bundle data = new Bundle();
		data.putSerializable("entity", photo);
		data.putBoolean("isDelete", isAuthor);
		fragment.setArguments(data);
		return fragment;
	}
	
	/**
	 * Returns a copy of what the layout draws, or null if no drawing cache could be built; the two
	 * cache settings it changes are put back on either path.
	 */
	private Bitmap captureLayout(FrameLayout layout) {
		// Clear any pressed state
		layout.clearFocus();
		layout.setPressed(false);

		// Make sure the drawing cache is enabled
		boolean willNotCache = layout.willNotCacheDrawing();
		layout.setWillNotCacheDrawing(false);

		// Draw the cache on a transparent background
		int color = layout.getDrawingCacheBackgroundColor();
		layout.setDrawingCacheBackgroundColor(0);

		// A cache built on a non-zero background holds that color, so it is dropped and rebuilt on
		// the transparent background.
		if (color != 0) {
			layout.destroyDrawingCache();
		}

		// Capture the layout as a bitmap
		layout.buildDrawingCache();
		Bitmap cache = layout.getDrawingCache();

		if (cache == null) {
			layout.setWillNotCacheDrawing(willNotCache);
			layout.setDrawingCacheBackgroundColor(color);
			return null;
		}

		// Copy the cache to a new bitmap
		Bitmap screenshot = Bitmap.createBitmap(cache);

		// Release the drawing cache
		layout.destroyDrawingCache();

		// Restore the layout flags
		layout.setWillNotCacheDrawing(willNotCache);
		layout.setDrawingCacheBackgroundColor(color);

		return screenshot;
	}
	
	/**
	 * Loads the saved user from the "user" preferences, with "type" defaulting to "register" and
	 * the rest to "", then requests page 0 of comments and creates the services. Any exception is
	 * only logged, so a failure part way leaves every later field in the block null.
	 */
	private void initData() {
		try {
			SharedPreferences sp = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
			currentUser = new BookDetail();
			currentUser.setId(sp.getString("uid", ""));
			currentUser.setAuthor(sp.getString("nickname", ""));
			currentUser.setIntro(sp.getString("sex", ""));
			currentUser.setPublisher(sp.getString("time", ""));
			currentUser.setLanguage(sp.getString("icon", ""));
			currentUser.setTitle(sp.getString("type", "register"));
			pageIndex = 0;	
			
			praiseLoader = new ApiClient();
			// Requests comment page pageIndex for this photo's nid; the response goes to
			// praiseCallback, which is a CommentListCallback.
			praiseLoader.loadComments(getActivity(), photoEntity.getNid(), pageIndex, praiseCallback);
			
			dataService = new ForumApi();
			photoService = new PlusApiClient();
			commentLoader = new ArticleApi2();
			imageLoader = ImageCacheFactory.createImageCache(getActivity());
			// This loader draws the author avatar in updateViews and the praise avatars in
			// showPraiseIcons.
			imageLoader.setDefaultImage(R.drawable.default_icon);
			
			inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Needs rootView from onCreateView and commentLoader from initData.
	 */
	private void initViews() {
		mainLayout = (LinearLayout) rootView.findViewById(R.id.ll_photo_details_main);
		ViewUtils.adjustLayout(mainLayout);
		bodyLayout = (LinearLayout) rootView.findViewById(R.id.ll_photo_details_body);
		scrollView = (MyScrollView) rootView.findViewById(R.id.msv_photo_details);
		((LinearLayout)rootView.findViewById(R.id.ll_photo_details_title)).setVisibility(View.GONE);
		authorIcon = (RoundImageView) rootView.findViewById(R.id.iv_photo_details_icon);
		authorName = (TextView) rootView.findViewById(R.id.tv_photo_details_auther);
		dateText = (TextView) rootView.findViewById(R.id.tv_photo_details_date);
		imageLayout = (FrameLayout) rootView.findViewById(R.id.fl_photo_details_image);
		photoImage = (NetworkImageView) rootView.findViewById(R.id.iv_photo_details_image);
		// The image is a screenWidth square, the same width addTagViews scales tag percentages by,
		// which keeps each marker on its point.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DataApplication.screenWidth, DataApplication.screenWidth);
		photoImage.setLayoutParams(params);
		tagName = (TextView) rootView.findViewById(R.id.tv_photo_details_tag_name);
		contentText = (TextView) rootView.findViewById(R.id.tv_photo_details_content);
		praiseText = (TextView) rootView.findViewById(R.id.tv_photo_details_praise);
		shareText = (TextView) rootView.findViewById(R.id.tv_photo_details_share);
		commentText = (TextView) rootView.findViewById(R.id.tv_photo_details_comment);
		deleteText = (TextView) rootView.findViewById(R.id.tv_photo_details_delete);
		if (canDelete) {
			deleteText.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the label's space in the action row.
			deleteText.setVisibility(View.INVISIBLE);
		}
		commentList = (ListView) rootView.findViewById(R.id.lv_photo_details_comment);
		comments = new ArrayList<BookPair>();
		commentAdapter = new PhotoCommentAdapter(getActivity(), comments);
		commentList.setAdapter(commentAdapter);
		praiseLayout = (LinearLayout) rootView.findViewById(R.id.ll_photo_details_praise);
		iconLayout = (LinearLayout) rootView.findViewById(R.id.ll_photo_details_icon);
		morePraiseIcon = (ImageView) rootView.findViewById(R.id.iv_photo_details_more_praise);
		commentInput = (EditText) rootView.findViewById(R.id.et_photo_details_comment);
		commentInput.setFocusable(true);
		sendLayout = (FrameLayout) rootView.findViewById(R.id.fl_photo_details_send);
		
		try {
			// Fetches the photo's details by nid; the result goes to commentCallback, which is a
			// PhotoInfoCallback, and a thrown exception is only logged.
			commentLoader.loadNidDetail(getActivity(), photoEntity.getNid(), commentCallback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Runs after initViews because every view it binds is found there; each listener gets this
	 * fragment and acts through its fields and methods.
	 */
	private void bindListeners() {
		tagName.setOnClickListener(new TagOpenClickListener(this));
		
		photoImage.setOnClickListener(new PhotoReloadClickListener(this));
		
		commentText.setOnClickListener(new CommentFocusListener(this));

		authorIcon.setOnClickListener(new ProfileClickListener(this));

		deleteText.setOnClickListener(new ReloadClickListener(this));
		
		commentList.setOnItemClickListener(new CommentItemClickListener(this));
		
		sendLayout.setOnClickListener(new SendCommentClickListener(this));
		
		scrollView.setOnRefreshListener(new PhotoRefreshListener(this));
		scrollView.setOnLoadListener(new PhotoLoadMoreListener(this));
		
		shareText.setOnClickListener(new PhotoContentClickListener(this));
		
		praiseText.setOnClickListener(new PraiseClickListener(this));
	}
	
	/**
	 * Builds one 30dp avatar per praising user and hides the row when there are none; the row
	 * capacity only decides whether the more icon shows, because every avatar is added.
	 */
	private void showPraiseIcons() {
		ArrayList<BookDetail> icons = detail.getPraiseUsers();
		if (icons.size() == 0) {
			praiseLayout.setVisibility(View.GONE);
		} else {
			praiseLayout.setVisibility(View.VISIBLE);
			// Number of icons that fit into one row
			int screenWidth = DataApplication.screenWidth - ((int)(36 * DataApplication.density)) 
					- ((int)(66 * DataApplication.density));
			int iconPadding = (int)(35 * DataApplication.density);
			// Slots are 35dp each within the screen width less 36dp and 66dp: at 1080px and
			// density 3 that is (1080-108-198)/105 = 774/105 = 7 avatars.
			int count = screenWidth / iconPadding;
			// With 8 users and room for 7 the more icon is shown; with 7 or fewer it stays
			// INVISIBLE and keeps its space.
			if (icons.size() > count) {
				morePraiseIcon.setVisibility(View.VISIBLE);
			} else {
				morePraiseIcon.setVisibility(View.INVISIBLE);
			}
			for (int i = 0; i < icons.size(); i++) {
				BookDetail user = icons.get(i);
				View iconItem = View.inflate(getActivity(), R.layout.list_item_icon_item, null);
				RoundImageView icon = (RoundImageView) iconItem.findViewById(R.id.iv_list_item_icon_item);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)(30 * DataApplication.density), 
						(int)(30 * DataApplication.density));
				params.rightMargin = (int)(8 * DataApplication.density);
				icon.setLayoutParams(params);
				icon.setOnClickListener(new PhotoUserClickListener(this, user));
				// Avatars use getLanguage as the image source, the same field that initData fills
				// from the saved "icon".
				imageLoader.display(icon, icons.get(i).getLanguage());
				iconLayout.addView(iconItem);
			}
		}
	}
	
	/**
	 * Turns the custom tags and then the undefined ones into TagInfo entries and hands them to
	 * addTagViews; a null list is skipped.
	 */
	private void loadTags() {
		tags = new ArrayList<TagInfo>();
		
		ArrayList<TagData> rTags = detail.getCustomTags();
		if (rTags != null) {
			for (int i = 0; i < rTags.size(); i++) {
				TagInfo info = new TagInfo();
				TagData data = rTags.get(i);
				info.x = Double.valueOf(data.getX());
				info.y = Double.valueOf(data.getY());
				// "R" gives a TagSide.Left marker, and any other direction, null included, gives
				// Right.
				if ("R".equals(data.getDirection())) {
					info.side = TagSide.Left;
				} else {
					info.side = TagSide.Right;
				}
				// A non-numeric id makes parseLong throw NumberFormatException, which leaves this
				// method before addTagViews runs.
				info.id = Long.parseLong(data.getId());
				info.name = data.getName();
				info.type = TagType.CustomPoint;
				tags.add(info);
			}
		}
		
		ArrayList<TagData> uTags = detail.getUndefinedTags();
		if (uTags != null) {
			for (int i = 0; i < uTags.size(); i++) {
				TagInfo info = new TagInfo();
				TagData data = uTags.get(i);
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
				tags.add(info);
			}
		}

		addTagViews();
	}
	
	/**
	 * Places a marker view over the image for each tag, converting its percentage coordinates to
	 * pixels of the square image.
	 */
	private void addTagViews() {
		for (TagInfo tag : tags) {
			// Tag positions are given in percent of the square image
			double x = tag.x * DataApplication.screenWidth / 100;
			double y = tag.y * DataApplication.screenWidth / 100;
			TagView tagView = null;
			switch (tag.side) {
			case Left:
				tagView = new LeftTagView(getActivity(), null);
				// Left markers are placed from the left and top edges: x=50 on a 1080px screen is
				// 540px, and with Config.scale 1.5 the left margin is (int)(540-22.5) = 517.
				tag.leftMargin = (int) (x - 15 * Config.scale);
				tag.topMargin = (int) (y - 15 * Config.scale);
				tag.rightMargin = 0;
				tag.bottomMargin = 0;
				break;
			case Right:
				tagView = new RightTagView(getActivity(), null);
				tag.leftMargin = 0;
				tag.topMargin = (int) (y - 15 * Config.scale);
				// Right markers are placed from the right edge instead: the same point gives
				// 1080-540-(int)22.5 = 518, so the view ends near the point.
				tag.rightMargin = DataApplication.screenWidth - (int) x - (int) (15 * Config.scale);
				tag.bottomMargin = 0;
				break;
			}
			ViewUtils.adjustLayout(tagView);
			tagView.setData(tag);
			tagView.setTagViewListener(new TagMarkClickListener(this));
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(tag.leftMargin, tag.topMargin, tag.rightMargin, tag.bottomMargin);
			imageLayout.addView(tagView, params);
			tagViews.add(tagView);
		}
	}
	
	/**
	 * Shows a confirm dialog. show() runs before setContentView because an AlertDialog installs
	 * its own layout when shown, which would replace one set earlier; a failure in show() is only
	 * logged and setup continues.
	 */
	protected void showDeleteDialog() {
		AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
		try {
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setContentView(R.layout.exit_dialog);

		LinearLayout viewGroup = (LinearLayout) window.findViewById(R.id.ll_exit_dialog);
		ViewUtils.adjustLayout(viewGroup);
		
		TextView titleText = (TextView) window.findViewById(R.id.tv_dialog_title);
		titleText.setText("是否要删除该照片？");

		Button confirm = (Button) window.findViewById(R.id.btn_dialog_confirm);
		Button cancel = (Button) window.findViewById(R.id.btn_dialog_cancel);

		confirm.setOnClickListener(new DeleteConfirmClickListener(this, dialog));
		
		cancel.setOnClickListener(new DialogCancelClickListener(this, dialog));
	}
	
	/**
	 * Writes the bitmap as a JPEG at quality 100. If the file exists, createNewFile does nothing
	 * and the stream overwrites it; IOExceptions are only logged, and the stream is closed in
	 * finally.
	 */
	protected void saveBitmap(Bitmap bitmap, String path){
		OutputStream fileOutputStream = null;
		try {
			File file = new File(path);
			file.createNewFile();
			fileOutputStream = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
			fileOutputStream.flush();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Set by saveLayoutAsImage and read by shareImage, so sharing uses the last saved path, and
	 * the path is null before any save.
	 */
	String imagePath;
	@SuppressLint("SimpleDateFormat")
	protected void saveLayoutAsImage(FrameLayout layout) {
		Bitmap bitmap = captureLayout(layout);
		// The name follows yyyyMMdd-HHmmss with no extension, so two saves in the same second map
		// to the same file.
		imagePath = MainActivity.cameraDir + "/" + new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date());
		// The captured bitmap, which is null if capture failed, is handed with this fragment to a
		// thread started here.
		BitmapRecycleThread2 t = new BitmapRecycleThread2(this, bitmap);
		t.start();
	}
	
	/**
	 * Flips each marker on its own; isShown is also false while an ancestor is hidden, so such
	 * markers are set VISIBLE.
	 */
	protected void toggleTags() {
		for (TagView tagView : tagViews) {
			if (tagView.isShown()) {
				tagView.setVisibility(View.GONE);
			} else {
				tagView.setVisibility(View.VISIBLE);
			}
		}
	}
	
	protected void shareImage() {
		// The share SDK is initialised before the one-key share of the image saved at imagePath is
		// built.
		ShareSDK.initSDK(getActivity());
		OnekeyShare oks = new OnekeyShare();
		oks.setTitle("来自Play+的分享");
		oks.setImagePath(imagePath);
		oks.setSite("Play+");
		oks.setSiteUrl("http://www.photo-share.example");
		oks.setSilent(false);
		oks.show(getActivity());
	}
	
	/**
	 * Needs detail and imageLoader; fills the author, relative date and image, then the topic,
	 * caption and praise state.
	 */
	protected void updateViews() {	
		imageLoader.display(authorIcon, detail.getAuthor().getLanguage());
		authorName.setText(detail.getAuthor().getAuthor());
		dateText.setText(CommonUtils.formatTimeAgo(detail.getDate()));
		
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DataApplication.screenWidth, DataApplication.screenWidth);
		photoImage.setLayoutParams(params);
		photoImage.setImageUrl(detail.getImageUrl(), DataApplication.imageLoader);
		
		if (detail.getTopic() != null) {
			tagName.setVisibility(View.VISIBLE);
			// A topic with a null or empty name hides the label; otherwise a name such as "travel"
			// is shown as "#travel#".
			if (detail.getTopic().getName() == null || "".equals(detail.getTopic().getName())) {
				tagName.setVisibility(View.GONE);
			} else {
				tagName.setText("#" + detail.getTopic().getName() + "#");
			}
		} else {
			tagName.setVisibility(View.GONE);
		}
		if (detail.getContent() == null || "".equals(detail.getContent())) {
			contentText.setVisibility(View.GONE);
		} else {
			contentText.setText(detail.getContent());
		}
		// The praised flag and the pressed or normal color and icon are set together, so the label
		// matches the state.
		if (detail.isPraised()) {
			praised = true;
			praiseText.setTextColor(getResources().getColor(R.color.main_bottom_text_color_press));
			praiseText.setCompoundDrawablesWithIntrinsicBounds(
					getResources().getDrawable(R.drawable.praise_background_press), null, null, null);
		} else {
			praised = false;
			praiseText.setTextColor(getResources().getColor(R.color.main_bottom_text_color_normal));
			praiseText.setCompoundDrawablesWithIntrinsicBounds(
					getResources().getDrawable(R.drawable.praise_background_normal), null, null, null);
		}
		// Built last because both read detail's tag and praise lists.
		loadTags();
		showPraiseIcons();
	}
	
	/**
	 * initData must come first because initViews uses commentLoader, and bindListeners comes last
	 * because its views come from initViews.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initData();
		initViews();
		bindListeners();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments come from newInstance; without them getArguments() returns null and this line
		// throws.
		photoEntity = (PhotoItem) getArguments().getSerializable("entity");
		canDelete = getArguments().getBoolean("isDelete", false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.photo_details_layout, container, false);
		return rootView;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Pause reports code 4 and resume reports code 3 to StatHelper, both labelled with the
		// photo nid.
		StatHelper.initStatistics(getActivity(), MainActivity.config, 4, "照片分享(nid:" + photoEntity.getNid() + ")");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		StatHelper.initStatistics(getActivity(), MainActivity.config, 3, "照片分享(nid:" + photoEntity.getNid() + ")");
	}
}
