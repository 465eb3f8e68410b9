/*
 * Shows the detail screen for one node, whose id arrives as the "nid" intent extra. onCreate reads
 * the intent and starts the detail and comment requests, then looks up the views and attaches
 * click and scroll handlers. The public methods showDetails and showContentBlocks take loaded data
 * and build the banner, title, marks, content blocks and tips. The shared fields nodeId, userId,
 * pageIndex and methodDetails tie these steps together. Sharing, collecting, pausing and the tips
 * section all read methodDetails, so they depend on it being set first.
 */
package cn.belrotra.controller;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrotra.DataApplication;
import cn.belrotra.R;
import cn.belrotra.controller.adpater.CommentAdapter;
import cn.belrotra.model.BookPair;
import cn.belrotra.model.Choice;
import cn.belrotra.model.HomeBlock;
import cn.belrotra.model.ScreenData;
import cn.belrotra.model.Spec;
import cn.belrotra.core.bean.detail.Category;
import cn.belrotra.core.model.media.Chapter;
import cn.belrotra.core.bean.detail.ContentItem;
import cn.belrotra.core.bean.detail.DateRange;
import cn.belrotra.core.bean.detail.KeyValue;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.network.ApiClient;
import cn.belrotra.network.ScreenRequestManager;
import cn.belrotra.util.CommonUtils;
import cn.belrotra.util.ImageCacheFactory;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;
import cn.belrotra.view.ImageCycleView;
import cn.belrotra.view.BannerClickListener;
import cn.belrotra.view.MyScrollView;
import cn.belrotra.view.NoScrollListView;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.image.loader.ImageLoader;

import java.util.ArrayList;

/**
 * 玩法详情
 */
public class PlayMethodDetailsActivity extends Activity {
	
	protected View emptyView;
	/** 小贴士视图 */
	protected View tipsView;
	/** 图片加载器 */
	ImageLoader imageLoader;
	/** 主线程handler */
	Handler handler = new Handler();
	/** 滚动视图 */
	MyScrollView scrollView;
	/** 评论列表 */
	NoScrollListView commentListView;
	/**
	 * Backing list handed to commentAdapter in initViews, so changes to it show up in the comment
	 * list. It is created only in initViews, after loadData has already started the first comment
	 * request.
	 */
	ArrayList<BookPair> commentItems;
	/** 评论列表适配器 */
	CommentAdapter commentAdapter;
	/** 顶部图片 */
	ImageView topImage;
	/** 返回按钮 */
	private ImageView backButton;
	/** 分享按钮 */
	private ImageView shareButton;
	/** 收藏按钮 */
	private ImageView collectionButton;
	/** 轮播图片控件 */
	private ImageCycleView banner;
	/**
	 * Container for the banner, resized in initViews to a fixed width-to-height ratio of 5:3.
	 */
	private FrameLayout detailsFrame;
	/**
	 * Rebuilt on each showDetails call: the header picture comes first, followed by one photo per
	 * section.
	 */
	private ArrayList<String> imageUrls;
	private TextView titleView;
	private TextView ageView;
	private LinearLayout marksLayout;
	
	/**
	 * Container that showContentBlocks and the tips section append their generated views to.
	 * Nothing in this class clears it.
	 */
	private LinearLayout detailsLayout;
	/** 评论布局 */
	LinearLayout commentLayout;
	/** 评论按钮 */
	private TextView commentButton;
	
	/** 页面跳转后，是否直接执行到评论模块 */
	private boolean showComment;
	
	/** 服务请求 */
	ScreenRequestManager detailsRequester;
	/** 分页索引 */
	int pageIndex;
	/** 玩法详情数据 */
	public ScreenData methodDetails;
	/** 节点id */
	String nodeId;
	/** 当前用户id */
	String userId;
	/** 评论加载器 */
	ApiClient commentLoader;
	/** 输入法管理器 */
	InputMethodManager inputMethodManager;
	
	/**
	 * The order matters: the content view must be set before initViews can find views, and
	 * initListeners dereferences the views that initViews assigns. loadData starts the network
	 * requests before any view is looked up.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.play_method_detais);
		loadData();
		initViews();
		initListeners();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the banner's automatic scrolling when the activity goes away. banner is assigned
		// in initViews.
		banner.pauseAutoScroll();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		try {
			// Going back to page 0 makes the reload fetch the first comment page again instead of
			// continuing from the last page loaded.
			pageIndex = 0;
			commentLoader.loadComments(this, nodeId, pageIndex, commentListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 加载页面初始化数据
	 */
	private void loadData() {
		try {
			// Each visit starts with the first comment page.
			pageIndex = 0;
			detailsRequester = new ScreenRequestManager();
			// getStringExtra returns null when the extra is absent, and that null is then passed
			// to both requests.
			nodeId = getIntent().getStringExtra("nid");
			// When true, showContentBlocks later posts a runnable that moves the view to the
			// comments.
			showComment = getIntent().getBooleanExtra("comment", false);
			// The listener fields are instance initializers, so they already exist when this is
			// called from onCreate.
			detailsRequester.getNodeDetail(this, nodeId, detailListener);
			// Mode 0 is Context.MODE_PRIVATE. If no "uid" is stored, userId becomes "" and is sent
			// as-is in collection requests.
			SharedPreferences sharedPreferences = getSharedPreferences("user", 0);
			userId = sharedPreferences.getString("uid", "");
			commentLoader = new ApiClient();
			commentLoader.loadComments(this, nodeId, pageIndex, commentListener);
			inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imageLoader = ImageCacheFactory.createImageCache(this);
			imageLoader.setDefaultLoadingImage(R.drawable.default_image);
			imageLoader.setDefaultFailedImage(R.drawable.default_image);
		} catch (Exception e) {
			// Any failure here is only printed, so the fields assigned after the failing step stay
			// null.
			e.printStackTrace();
		}
	}

	/**
	 * 初始化页面空间
	 */
	private void initViews() {
		scrollView = (MyScrollView) findViewById(R.id.sv_play_method_details);
		ViewUtils.adjustLayout(scrollView);
		topImage = (ImageView) findViewById(R.id.iv_play_method_details_top);
		backButton = (ImageView) findViewById(R.id.iv_play_method_details_back);
		shareButton = (ImageView) findViewById(R.id.iv_play_method_details_share);
		collectionButton = (ImageView) findViewById(R.id.iv_play_method_details_collection);
		detailsFrame = (FrameLayout) findViewById(R.id.fl_play_method_details);
		// Integer arithmetic, multiply first: a screen width of 1080 gives a height of 1080 * 3 /
		// 5 = 648 px.
		LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(DataApplication.screenWidth, DataApplication.screenWidth * 3 / 5);
		detailsFrame.setLayoutParams(frameParams);
		banner = (ImageCycleView) findViewById(R.id.iv_play_method_details_banner);
		titleView = (TextView) findViewById(R.id.tv_play_method_details_title);
		ageView = (TextView) findViewById(R.id.tv_play_method_details_age);
		marksLayout = (LinearLayout) findViewById(R.id.ll_play_method_details_marks);
		detailsLayout = (LinearLayout) findViewById(R.id.ll_play_method_details);
		commentLayout = (LinearLayout) findViewById(R.id.ll_play_method_details_comment);
		commentListView = (NoScrollListView) findViewById(R.id.lv_play_method_details_comment);
		// The adapter keeps this list instance, so it must not be replaced by a new list later,
		// only modified in place.
		commentItems = new ArrayList<BookPair>();
		commentAdapter = new CommentAdapter(this, commentItems);
		commentListView.setAdapter(commentAdapter);
		commentButton = (TextView) findViewById(R.id.tv_play_method_details_comment);
	}
	
	/**
	 * 初始化监听器
	 */
	private void initListeners() {
		
		/**
		 * 返回按钮点击事件
		 */
		backButton.setOnClickListener(new FinishClickListener2(this));
		
		/**
		 * 分享按钮点击事件
		 */
		shareButton.setOnClickListener(new ActionClickListener(this));
		
		/**
		 * 收藏按钮点击事件
		 */
		collectionButton.setOnClickListener(new PlayMethodLoginClickListener(this));
		
		/**
		 * 顶部图片点击事件
		 */
		topImage.setOnClickListener(new PlayMethodScrollTopListener(this));
		
		/**
		 * 评论按钮点击事件
		 */
		commentButton.setOnClickListener(new PlayMethodCommentEntryListener(this));
		
		/**
		 * 评论listview条目点击事件
		 */
		commentListView.setOnItemClickListener(new PlayMethodCommentItemClickListener(this));
		
		// The scroll view's refresh, load-more and show events each get a handler that holds this
		// activity.
		scrollView.setOnRefreshListener(new PlayMethodRefreshListener(this));
		
		scrollView.setOnLoadListener(new PlayMethodLoadMoreListener(this));

		scrollView.setOnShowListener(new PlayMethodFocusListener(this));
	}
	
	/**
	 * 分享对话框
	 */
	protected void showShareDialog() {
		
		// The SDK is initialised on every call before the share dialog is built. methodDetails
		// must already be loaded, because its header picture is dereferenced below.
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		oks.setTitle("来自Lumo的分享");
		oks.setImageUrl(methodDetails.getHeader().getPicUrl());
		oks.setSite("Lumo");
		oks.setSiteUrl("http://www.lumo.example");
		oks.setSilent(false);
		oks.show(this);
	}
	
	/**
	 * 显示活动详情
	 */
	public void showDetails(ScreenData details) {
		
		
		// Example: a header with three sections gives four banner images, the header picture at
		// index 0 and the section photos at indices 1 to 3.
		imageUrls = new ArrayList<String>();
		
		imageUrls.add(details.getHeader().getPicUrl());
		
		// A null section list leaves the banner with only the header picture. A section with a
		// null photo URL still adds an entry.
		if (details.getSections() != null) {
			for (int i = 0; i < details.getSections().size(); i++) {
				imageUrls.add(details.getSections().get(i).getPhotoUrl());
			}
		}
		banner.setImageList(imageUrls, bannerListener);
		
		titleView.setText(details.getCover());
		// Sends the opening statistics event (type 1) labelled with the cover text and node id.
		// onPause sends type 2 with the same label.
		StatHelper.initStatistics(this, MainActivity.config, 1, details.getCover() + "详情页(nid:" + nodeId + ")");
		// The collection icon mirrors isVisible. toggleCollection flips the same flag.
		if (details.isVisible()) {
			collectionButton.setImageDrawable(getResources().getDrawable(R.drawable.details_collection_background));
		} else {
			collectionButton.setImageDrawable(getResources().getDrawable(R.drawable.details_uncollection_background));
		}
		
		
		ageView.setText(details.getAuthor());
		// One params object is shared by every mark. Its right margin of 14 is raw pixels and is
		// not scaled by density.
		LinearLayout.LayoutParams markParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		markParams.rightMargin = 14;
		TextView tv;
		// marksLayout is not cleared first, so calling showDetails again adds a second set of
		// marks.
		ArrayList<Spec> markItems = details.getItems();
		if (markItems != null) {
			for (int i = 0; i < markItems.size(); i++) {
				Spec mark = markItems.get(i);
				tv = new TextView(this);
				tv.setTypeface(DataApplication.appTypeface);
				// The name is parsed as HTML, so any markup inside it is rendered rather than shown as
				// text.
				tv.setText(Html.fromHtml("<u>" + mark.getName() + "</u>"));
				tv.setTextSize(14);
				tv.setTextColor(Color.parseColor("#14B6EE"));
				tv.setLayoutParams(markParams);
				// Each mark's click handler receives its own Spec.
				tv.setOnClickListener(new PlayMethodActionClickListener(this, mark));
				marksLayout.addView(tv);
			}
		}
	}
	
	/**
	 * 根据接口返回数据生成内容模块
	 */
	public void showContentBlocks(HomeBlock homeBlock) {
		
		// Views are appended to detailsLayout in a fixed order per block: title, desc, cover
		// picture, date range, items, block pictures, then key values. Nothing is cleared here, so
		// a second call appends another full copy. homeBlock.getItems() must not be null.
		ArrayList<Category> blockInfos = homeBlock.getItems();
		
		// Assumes getItems() returned a non-null list. An empty list adds no block views but still
		// builds the tips.
		for (int i = 0; i < blockInfos.size(); i++) {
			Category blockInfo = blockInfos.get(i);
			String title = blockInfo.getTitle();
			String desc = blockInfo.getContent();
			// A block is skipped only when its type is "tips", it has a title and it has no
			// content. Example: type "tips", title "A", content null is skipped, while content "B"
			// is rendered. getType() must be non-null for equals to run.
			if(!blockInfo.getType().equals("tips") || title == null || desc != null) {
				if(title != null) {
					TextView titleView;
					LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
					// Margins are given in dp and converted by multiplying by density: 15 * 2.0 =
					// 30 px on a density-2 screen.
					titleParams.topMargin = (int)(15 * DataApplication.density);
					titleParams.leftMargin = (int)(10 * DataApplication.density);
					titleParams.rightMargin = (int)(10 * DataApplication.density);
					titleView = new TextView(this);
					titleView.setTypeface(DataApplication.appTypeface);
					titleView.setLayoutParams(titleParams);
					titleView.setText(title);
					titleView.setTextColor(Color.parseColor("#f86b0f"));
					titleView.setTextSize(16);
					detailsLayout.addView(titleView);
				}
				
				if (desc != null) {
					TextView descView;
					LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
					descParams.topMargin = (int)(15 * DataApplication.density);
					descParams.bottomMargin = (int)(25 * DataApplication.density);
					descParams.leftMargin = (int)(10 * DataApplication.density);
					descParams.rightMargin = (int)(10 * DataApplication.density);
					descView = new TextView(this);
					descView.setLayoutParams(descParams);
					descView.setTypeface(DataApplication.appTypeface);
					descView.setText(desc);
					descView.setLineSpacing(0, (float) 1.5);
					descView.setTextColor(Color.parseColor("#333333"));
					descView.setTextSize(15);
					detailsLayout.addView(descView);
				}
				
				//显示block封面图片
				Chapter blockpPicture = blockInfo.getThumb();
				if (blockpPicture != null) {
					LinearLayout.LayoutParams blockPictureParams = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
					blockPictureParams.topMargin = (int)(15 * DataApplication.density);
					ImageView blockPictureView = new ImageView(this);
					blockPictureView.setLayoutParams(blockPictureParams);
					// With adjustViewBounds and full-screen maxima, the image keeps its aspect
					// ratio while filling the width from the MATCH_PARENT params.
					blockPictureView.setAdjustViewBounds(true);  
					blockPictureView.setMaxWidth(DataApplication.screenWidth);
					blockPictureView.setMaxHeight(DataApplication.screenHeight); 
					imageLoader.display(blockPictureView, blockpPicture.getImageUrl());
					detailsLayout.addView(blockPictureView);
				}
				
				//显示block时间段
				DateRange blockDateRange = blockInfo.getDuration();
				if (blockDateRange != null) {
					LinearLayout.LayoutParams blockDateRangeParams = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
					blockDateRangeParams.topMargin = (int)(15 * DataApplication.density);
					blockDateRangeParams.bottomMargin = (int)(25 * DataApplication.density);
					blockDateRangeParams.leftMargin = (int)(10 * DataApplication.density);
					blockDateRangeParams.rightMargin = (int)(10 * DataApplication.density);
					TextView blockDateRangeView = new TextView(this);
					blockDateRangeView.setLayoutParams(blockDateRangeParams);
					// getStart() must be non-null. When start equals end only one formatted time
					// is shown, otherwise "start 至 end".
					if (blockDateRange.getStart().equals(blockDateRange.getEnd())) {
						blockDateRangeView.setText(CommonUtils.formatDateTime(blockDateRange.getStart()));
					} else {
						blockDateRangeView.setText(CommonUtils.formatDateTime(blockDateRange.getStart()) + " 至 " + CommonUtils.formatDateTime(blockDateRange.getEnd()));
					}
					blockDateRangeView.setTypeface(DataApplication.appTypeface);
					blockDateRangeView.setTextColor(Color.parseColor("#333333"));
					blockDateRangeView.setTextSize(15);
					detailsLayout.addView(blockDateRangeView);
				}
				
				//显示block的items
				ArrayList<ContentItem> blockItems = blockInfo.getItems();
				// Each item's views go in this order: title, picture, time, body text, pictures,
				// then key-value lines, all directly into detailsLayout.
				if (blockItems != null && blockItems.size() != 0) {
					for (int j = 0; j < blockItems.size(); j++) {
						ContentItem blockItem = blockItems.get(j);
						
						//显示itemtitle
						String blockItemTitle = blockItem.getTitle();
						if (blockItemTitle != null) {
							TextView itemTitleView;
							LinearLayout.LayoutParams itemTitleParams = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
							itemTitleParams.topMargin = (int)(15 * DataApplication.density);
							itemTitleParams.leftMargin = (int)(10 * DataApplication.density);
							itemTitleParams.rightMargin = (int)(10 * DataApplication.density);
							itemTitleView = new TextView(this);
							itemTitleView.setLayoutParams(itemTitleParams);
							itemTitleView.setText(blockItemTitle);
							itemTitleView.setTypeface(DataApplication.appTypeface);
							itemTitleView.setTextColor(Color.parseColor("#000000"));
							// The bullet drawable sits to the left of the title text, with 20 raw
							// pixels of padding that is not scaled by density.
							itemTitleView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.details_title_point), null, null, null);
							itemTitleView.setCompoundDrawablePadding(20);
							itemTitleView.setTextSize(16);
							detailsLayout.addView(itemTitleView);
						}
						
						//显示itemImage
						Chapter itemPicture = blockItem.getThumb();
						if (itemPicture != null) {
							LinearLayout.LayoutParams itemPictureParams = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
							itemPictureParams.topMargin = (int)(15 * DataApplication.density);
							ImageView itemPictureView = new ImageView(this);
							itemPictureView.setLayoutParams(itemPictureParams);
							itemPictureView.setAdjustViewBounds(true);  
							itemPictureView.setMaxWidth(DataApplication.screenWidth);
							itemPictureView.setMaxHeight(DataApplication.screenHeight); 
							imageLoader.display(itemPictureView, itemPicture.getImageUrl());
							detailsLayout.addView(itemPictureView);
						}
						
						//显示itemdatetime
						DateRange itemDateRange = blockItem.getDuration();
						if (itemDateRange != null) {
							LinearLayout.LayoutParams itemDateRangeParams = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
							itemDateRangeParams.topMargin = (int)(15 * DataApplication.density);
							itemDateRangeParams.leftMargin = (int)(10 * DataApplication.density);
							itemDateRangeParams.rightMargin = (int)(10 * DataApplication.density);
							TextView itemDateRangeView = new TextView(this);
							itemDateRangeView.setLayoutParams(itemDateRangeParams);
							// Same rule as the block range, but item ranges are joined with "到"
							// and use 14 sp text.
							if (itemDateRange.getStart().equals(itemDateRange.getEnd())) {
								itemDateRangeView.setText(CommonUtils.formatDateTime(itemDateRange.getStart()));
							} else {
								itemDateRangeView.setText(CommonUtils.formatDateTime(itemDateRange.getStart()) + "到" + CommonUtils.formatDateTime(itemDateRange.getEnd()));
							}
							itemDateRangeView.setTypeface(DataApplication.appTypeface);
							itemDateRangeView.setTextColor(Color.parseColor("#333333"));
							itemDateRangeView.setTextSize(14);
							detailsLayout.addView(itemDateRangeView);
						}
						
						//显示item的text内容
						String blockItemText = blockItem.getBody();
						if (blockItemText != null) {
							TextView descriptionView;
							LinearLayout.LayoutParams descriptionParams = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
							descriptionParams.topMargin = (int)(15 * DataApplication.density);
							descriptionParams.leftMargin = (int)(10 * DataApplication.density);
							descriptionParams.rightMargin = (int)(10 * DataApplication.density);
							descriptionView = new TextView(this);
							descriptionView.setLayoutParams(descriptionParams);
							descriptionView.setText(blockItemText);
							descriptionView.setTypeface(DataApplication.appTypeface);
							descriptionView.setLineSpacing(0, (float) 1.5);
							descriptionView.setTextColor(Color.parseColor("#333333"));
							descriptionView.setTextSize(14);
							detailsLayout.addView(descriptionView);
						}
						
						//显示item的多张图片
						ArrayList<Chapter> blockItemPictures= blockItem.getThumbs();
						if (blockItemPictures != null && blockItemPictures.size() != 0) {
							for (int k = 0; k < blockItemPictures.size(); k++) {
								Chapter blockItemPicture = blockItemPictures.get(k);
								LinearLayout.LayoutParams blockPictureParams = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
								// 15 / 5 is integer division giving 3, so the gap is 3 * density,
								// for example 6 px at density 2.0, which is tighter than the 15-dp
								// gaps elsewhere.
								blockPictureParams.topMargin = (int)(15 / 5 * DataApplication.density);
								ImageView blockPictureView = new ImageView(this);
								blockPictureView.setLayoutParams(blockPictureParams);
								blockPictureView.setAdjustViewBounds(true);  
								blockPictureView.setMaxWidth(DataApplication.screenWidth);
								blockPictureView.setMaxHeight(DataApplication.screenHeight); 
								imageLoader.display(blockPictureView, blockItemPicture.getImageUrl());
								detailsLayout.addView(blockPictureView);
							}
						}
						
						//显示itemkeyvalue
						ArrayList<KeyValue> blockItemKeyValues = blockItem.getInfos();
						if (blockItemKeyValues != null && blockItemKeyValues.size() != 0) {
							for (int l = 0; l < blockItemKeyValues.size(); l++) {
								KeyValue blockItemKeyValue = blockItemKeyValues.get(l);
								TextView keyvalueView;
								LinearLayout.LayoutParams keyvalueParams = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
								keyvalueParams.topMargin = (int)(15 * DataApplication.density);
								keyvalueParams.leftMargin = (int)(10 * DataApplication.density);
								keyvalueParams.rightMargin = (int)(10 * DataApplication.density);
								keyvalueView = new TextView(this);
								keyvalueView.setTypeface(DataApplication.appTypeface);
								keyvalueView.setLayoutParams(keyvalueParams);
								// Key and value are joined with a full-width colon. A null key or
								// value is printed as the text "null" by string concatenation.
								keyvalueView.setText(blockItemKeyValue.getKey() + "：" + blockItemKeyValue.getValue());
								keyvalueView.setLineSpacing(0, (float) 1.5);
								keyvalueView.setTextColor(Color.parseColor("#333333"));
								keyvalueView.setTextSize(14);
								detailsLayout.addView(keyvalueView);
							}
						}
					}	
				}

				//显示block的多张图片
				ArrayList<Chapter> blockPictures = blockInfo.getThumbs();
				if (blockPictures != null && blockPictures.size() != 0) {
					for (int k = 0; k < blockPictures.size(); k++) {
						Chapter blockPicture = blockPictures.get(k);
						// Unlike item pictures, block pictures use WRAP_CONTENT width, so they are
						// not stretched to the screen width.
						LinearLayout.LayoutParams blockPictureParams = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
						blockPictureParams.topMargin = (int)(15 / 5 * DataApplication.density);
						ImageView blockPictureView = new ImageView(this);
						blockPictureView.setLayoutParams(blockPictureParams);
						blockPictureView.setAdjustViewBounds(true);  
						blockPictureView.setMaxWidth(DataApplication.screenWidth);
						blockPictureView.setMaxHeight(DataApplication.screenHeight); 
						imageLoader.display(blockPictureView, blockPicture.getImageUrl());
						detailsLayout.addView(blockPictureView);
					}
				}
				
				//显示typekeyvalue
				ArrayList<KeyValue> blockKeyValues = blockInfo.getInfos();
				if (blockKeyValues != null && blockKeyValues.size() != 0) {
					for (int m = 0; m < blockKeyValues.size(); m++) {
						KeyValue blockKeyValue = blockKeyValues.get(m);
						TextView keyvalueView;
						LinearLayout.LayoutParams keyvalueParams = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
						keyvalueParams.topMargin = (int)(10 * DataApplication.density);
						keyvalueParams.leftMargin = (int)(10 * DataApplication.density);
						keyvalueParams.rightMargin = (int)(10 * DataApplication.density);
						keyvalueView = new TextView(this);
						keyvalueView.setTypeface(DataApplication.appTypeface);
						keyvalueView.setLayoutParams(keyvalueParams);
						keyvalueView.setText(blockKeyValue.getKey() + "：" + blockKeyValue.getValue());
						keyvalueView.setTextColor(Color.parseColor("#333333"));
						keyvalueView.setTextSize(14);
						detailsLayout.addView(keyvalueView);
					}
					// An empty TextView with a top margin follows the last key-value line and acts
					// as spacing before the next block.
					LinearLayout.LayoutParams otherParams = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
					otherParams.topMargin = (int)(10 * DataApplication.density);
					TextView otherView = new TextView(this);
					otherView.setLayoutParams(otherParams);
					detailsLayout.addView(otherView);
				}
			}
		}
		
		/**
		 * 显示小贴士
		 */
		String notes = methodDetails.getNote();
		if (notes != null) {
			notes = notes.trim();
			// Trimming drops the leading and trailing newlines first. Example: "a\n\nb\n" trims to
			// "a\n\nb" and splits into "a", "" and "b", giving three rows, one of them empty.
			String[] tips = notes.split("\n");
			if (tips != null) {
				tipsView = View.inflate(this, R.layout.details_tips_layout, null);
				LinearLayout tipsLayout = (LinearLayout) tipsView.findViewById(R.id.ll_play_method_details_tips);
				View itemView;
				TextView tipsBodyView;
				for (int i = 0; i < tips.length; i++) {
					itemView = View.inflate(this, R.layout.details_tips_item, null);
					tipsBodyView = (TextView) itemView.findViewById(R.id.tv_details_tips_item_body);
					tipsBodyView.setTypeface(DataApplication.appTypeface);
					tipsBodyView.setText(tips[i]);
					tipsLayout.addView(itemView);
				}
				// The tips section is added after all blocks. A new tipsView is inflated on each
				// call, and the field keeps only the latest one.
				detailsLayout.addView(tipsView);
			}
		}

		/**
		 * 页面要求直接显示评论时，投递到主线程处理
		 */
		if (showComment)
			handler.post(new PlayMethodScrollBottomRunnable(this));
	}
	
	/**
	 * 改变收藏状态
	 */
	protected void toggleCollection() {
		
		// The local flag and the icon change before the request is sent, so the screen updates
		// without waiting for the server's response.
		try {
			String condition;
			if (methodDetails.isVisible()) {
				condition = "unflag";
				methodDetails.setVisible(false);
				collectionButton.setImageDrawable(getResources().getDrawable(R.drawable.details_uncollection_background));
			} else {
				condition = "flag";
				collectionButton.setImageDrawable(getResources().getDrawable(R.drawable.details_collection_background));
				methodDetails.setVisible(true);
			}
			
			// The request carries "collection" as the key, the node id as the value, "flag" or
			// "unflag" as the label, and the user id as the extra.
			Choice conditionInfo = new Choice();
			conditionInfo.setKey("collection");
			conditionInfo.setValue(nodeId);
			conditionInfo.setLabel(condition);
			conditionInfo.setExtra(userId);
			detailsRequester.submitFlag(this, conditionInfo, collectionListener);
			// Sets the icon to match the label again after submitting, using the same drawables as
			// the branch above.
			if (condition.equals("flag")) {
				collectionButton.setImageDrawable(getResources().getDrawable(R.drawable.details_collection_background));
			} else {
				collectionButton.setImageDrawable(getResources().getDrawable(R.drawable.details_uncollection_background));
			}
		} catch (Exception e) {
			// Any exception, including a null methodDetails, is only printed. If the flag has
			// already flipped, it stays flipped without a request being sent.
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// The null check covers leaving before the details have arrived. In that case no closing
		// statistics event is sent.
		if (methodDetails != null)
			StatHelper.initStatistics(this, MainActivity.config, 2, methodDetails.getCover() + "详情页(nid:" + nodeId + ")");
	}
	
	/*************************************************
	 * 监听器
	 *************************************************/
	
	private BannerClickListener bannerListener = new PlayMethodImageLoader(this);
	
	/** 收藏监听器  */
	StringCallback collectionListener = new CollectToastCallback(this);
	
	/**
	 * A callback object holding this activity, which gives it access to the fields above.
	 */
	StringCallback refreshListener = new ShowResultCallback(this);
	
	/** 评论加载数据监听器  */
	StringCallback commentListener = new CommentListCallback(this);
	
	/**
	 * Another StringCallback that holds this activity.
	 */
	StringCallback loadMoreListener = new CommentSubmitCallback2(this);
	
	/** 请求详情 服务接口返回监听器 */
	StringCallback detailListener = new DetailLoadCallback(this);
	
	/**
	 * A StringCallback built with this activity, in the same way as the others.
	 */
	StringCallback shareListener = new PlayMethodInfoCallback(this);
}
