/*
 * Shows one article with its comments, and lets the user share it, add it to their collection, or
 * open more comments. onCreate runs three steps in order. loadData reads the "nid" extra, starts
 * the article request and the page-0 comment request, and sets up the image loader. initViews
 * binds the layout. initListeners wires the buttons. When the article arrives, showArticle builds
 * the header and appends a view tree for every chapter group into contentLayout. It reads
 * imageLoader and the bound views, so it must only run once loadData and initViews have finished.
 * toggleCollection flips the article's Notice summary between "1" and "0" and reports the change
 * through articleApi. onRestart reloads the comments from page 0.
 */
package cn.belrotra.controller;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import cn.belrotra.DataApplication;
import cn.belrotra.R;
import cn.belrotra.controller.adpater.CommentAdapter;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.BookPage;
import cn.belrotra.model.BookPair;
import cn.belrotra.model.ChapterGroup;
import cn.belrotra.model.Choice;
import cn.belrotra.model.Notice;
import cn.belrotra.core.model.media.Chapter;
import cn.belrotra.network.ApiClient;
import cn.belrotra.network.ScreenRequestManager;
import cn.belrotra.util.ImageCacheFactory;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;
import cn.belrotra.view.MyScrollView;
import cn.belrotra.view.NoScrollListView;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.image.loader.ImageLoader;

import java.util.ArrayList;

public class ArticleDetailsActivity extends Activity{
	
	/**
	 * Created when the activity is constructed, so it posts to the main looper; showArticle uses
	 * it to defer the scroll to the comments.
	 */
	Handler handler = new Handler();
	protected View rootView;
	private ImageView backButton;
	private ImageView shareButton;
	private ImageView collectionButton;
	private LinearLayout titleLayout;
	private TextView titleView;
	private TextView mainTitleView;
	private TextView contentView;
	private LinearLayout contentLayout;
	LinearLayout commentLayout;
	NoScrollListView commentListView;
	private TextView commentButton;
	MyScrollView scrollView;
	
	/**
	 * Each callback holds this activity. collectionListener receives the result of the flag
	 * submitted in toggleCollection, commentsListener the comment pages, and articleListener the
	 * article request started in loadData.
	 */
	StringCallback collectionListener = new ArticleFavoriteCallback(this);
	StringCallback commentsListener =  new CommentsLoadCallback(this);
	StringCallback pageListener = new CommentSubmitCallback(this);
	StringCallback articleListener = new ArticleLoadCallback(this);

	private ScreenRequestManager articleApi;
	ApiClient commentApi;	
	
	InputMethodManager inputMethodManager;	
	private ImageLoader imageLoader;
	
	private String userId;
	/**
	 * Null until an article has been loaded; share and toggleCollection dereference it, while
	 * onPause checks for null first.
	 */
	protected BookPage article;
	String articleId;
	/**
	 * Index of the comment page to request next; loadData and onRestart both reset it to 0 before
	 * fetching.
	 */
	int page;	
	/**
	 * Taken from the boolean "comment" extra, default false; when true, showArticle scrolls to the
	 * bottom once the content is built.
	 */
	private boolean scrollToComment;
	
	/**
	 * The same list instance is given to commentAdapter in initViews, so filling this list changes
	 * what the adapter shows.
	 */
	ArrayList<BookPair> comments;
	CommentAdapter commentAdapter;
	
	/**
	 * Any exception is printed and swallowed, so the fields after the failing step stay null;
	 * showArticle, for example, needs imageLoader.
	 */
	private void loadData() {
		
		try{
			
			page = 0;		
			
			articleApi = new ScreenRequestManager();
			
			articleId = getIntent().getStringExtra("nid");
			scrollToComment = getIntent().getBooleanExtra("comment", false);
			articleApi.getNodeShares(this, articleId, articleListener);
						
			// userId becomes "" when no "uid" is stored; that value is sent as the extra of every
			// collection request.
			SharedPreferences spf = this.getSharedPreferences("user",	Activity.MODE_PRIVATE);
			userId = spf.getString("uid", "");
				
			commentApi = new ApiClient();
			commentApi.loadComments(this, articleId, page, commentsListener);

			inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
			
			imageLoader = ImageCacheFactory.createImageCache(this);
			imageLoader.setDefaultImage(R.drawable.default_image);
			
		} catch (Exception e){
			e.printStackTrace();
		}		
	}
	
	/**
	 * Must run after setContentView, because every findViewById here resolves against that layout.
	 */
	private void initViews() {
		
		scrollView = (MyScrollView) findViewById(R.id.sv_article_details);
		ViewUtils.adjustLayout(scrollView);
		
		backButton = (ImageView) findViewById(R.id.iv_article_details_back);
		shareButton = (ImageView) findViewById(R.id.iv_article_details_share);
		collectionButton = (ImageView)findViewById(R.id.iv_article_details_collection);
		
		titleLayout = (LinearLayout) findViewById(R.id.ll_article_details_title);
		// The header is full screen width and three fifths as tall; a 1080-pixel-wide screen gives
		// a 1080x648 block.
		LayoutParams params = new LinearLayout.LayoutParams(
				DataApplication.screenWidth, DataApplication.screenWidth * 3 / 5);
		titleLayout.setLayoutParams(params);
		titleView = (TextView) findViewById(R.id.tv_article_details_title);
		contentView = (TextView) findViewById(R.id.tv_article_details_content);
		mainTitleView = (TextView)findViewById(R.id.tv_article_details_title_main);
		contentLayout = (LinearLayout) findViewById(R.id.ll_article_details);
		commentLayout = (LinearLayout) findViewById(R.id.ll_article_details_comment);
		commentListView = (NoScrollListView) findViewById(R.id.lv_article_details_comment);
		comments = new ArrayList<BookPair>();
		commentAdapter = new CommentAdapter(ArticleDetailsActivity.this,comments);
		commentListView.setAdapter(commentAdapter);
		commentButton = (TextView) findViewById(R.id.tv_article_details_comment);
		
	}	
	
	/**
	 * Each listener is built around this activity and calls back into it, for example share or
	 * toggleCollection; run this only after initViews, or the views are null.
	 */
	private void initListeners() {
		
		backButton.setOnClickListener(new FinishClickListener(this));		
		shareButton.setOnClickListener(new ArticleActionClickListener(this));
		collectionButton.setOnClickListener(new LoginCheckedClickListener(this));
		commentButton.setOnClickListener(new CommentClickListener(this));
		commentListView.setOnItemClickListener(new CommentItemClickListener(this));
		scrollView.setOnRefreshListener(new ArticleReloadListener(this));	
		scrollView.setOnLoadListener(new ArticleNextPageListener(this));
		
	}
	
	/**
	 * Requires article to be loaded, because its tags value supplies the shared image URL.
	 */
	protected void share() {
		
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		oks.setTitle("来自Play+的分享");
		oks.setImageUrl(article.getTags());
		oks.setSite("Play+");
		oks.setSiteUrl("http://www.appsite.example");
		oks.setSilent(false);
		oks.show(this);
	}

	/**
	 * Logs the page-view start (type 1, closed by type 2 in onPause) and then fills the screen.
	 * Views are appended to contentLayout and never removed, so calling this twice duplicates the
	 * content.
	 */
	public void showArticle(BookPage item){
		
		StatHelper.initStatistics(ArticleDetailsActivity.this,MainActivity.config, 1, item.getSummary()+ "文章详情页(nid:" + articleId + ")");
		
		// A notice whose summary is "1" marks the article as collected and shows the filled icon;
		// any other summary, or no notice, shows the plain icon.
		if(item.getNotice()!=null){
			if(item.getNotice().getSummary().equals("1")){
				collectionButton.setImageDrawable(getResources().getDrawable(R.drawable.details_collection_background));
			}else{
				collectionButton.setImageDrawable(getResources().getDrawable(R.drawable.article_details_collection_background));
			}
		}else{
			collectionButton.setImageDrawable(getResources().getDrawable(R.drawable.article_details_collection_background));
		}
		
		// There are three header cases. If flag is set, the header image comes from tags.
		// Otherwise, if lastChapter is non-null, that value is used as the image URL. If neither
		// applies, the header is hidden and the main title shows status, or summary when status is
		// null.
		if(item.isFlag()){
			titleLayout.setVisibility(View.VISIBLE);
			imageLoader.display(titleLayout, item.getTags());
			titleView.setText(item.getSummary());			
			if(item.getGenre()!=null){
				contentView.setText(item.getGenre());		
			}			
			if(item.getStatus()==null){
				mainTitleView.setVisibility(View.GONE);
			}else{
				mainTitleView.setVisibility(View.VISIBLE);
				mainTitleView.setText(item.getStatus());				
			}
		}else if(item.getLastChapter()!=null){
			titleLayout.setVisibility(View.VISIBLE);
			imageLoader.display(titleLayout, item.getLastChapter());
			titleView.setText(item.getSummary());
			if(item.getGenre()!=null){
				contentView.setText(item.getGenre());
			}
			if(item.getStatus()==null){
				mainTitleView.setVisibility(View.GONE);
			}else{
				mainTitleView.setVisibility(View.VISIBLE);
				mainTitleView.setText(item.getStatus());
			}			
		}else{
			titleLayout.setVisibility(View.GONE);
			mainTitleView.setVisibility(View.VISIBLE);			
			if (item.getStatus()!=null){
				mainTitleView.setText(item.getStatus());
			}else{
				mainTitleView.setText(item.getSummary());
			}
		}

		// Groups are rendered in list order. For each group, an optional red title goes first,
		// then an optional grey intro with 1.5 line spacing, then each chapter as a full-width
		// image with an optional caption row.
		ArrayList<ChapterGroup> groups = item.getGroups();
		
		if(groups!=null){
			for(int i = 0;i <groups.size();i++){
				
				ChapterGroup group = groups.get(i);
				
				String groupTitle = group.getTitle();
				if(groupTitle!=null){
					LayoutParams params_title = new LinearLayout.LayoutParams(
							LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					// Margins are given in dp and converted to pixels; at density 3, 20 dp becomes
					// 60 px and 15 dp becomes 45 px.
					params_title.topMargin = (int)(20 * DataApplication.density);
					params_title.leftMargin = (int)(15 * DataApplication.density);
					params_title.rightMargin = (int)(15 * DataApplication.density);
					TextView chapterTitle = new TextView(ArticleDetailsActivity.this);
					chapterTitle.setTypeface(DataApplication.appTypeface);
					chapterTitle.setLayoutParams(params_title);
					chapterTitle.setText(groupTitle);
					chapterTitle.setTextColor(Color.parseColor("#f3635e"));
					chapterTitle.setTextSize(14);
					contentLayout.addView(chapterTitle);
				}
				
				String groupIntroduction = group.getName();
				if(groupIntroduction!=null){
					LayoutParams params_title = new LinearLayout.LayoutParams(
							LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					params_title.topMargin = (int)(20 * DataApplication.density);
					params_title.leftMargin = (int)(15 * DataApplication.density);
					params_title.rightMargin = (int)(15 * DataApplication.density);
					TextView chapterTitle = new TextView(ArticleDetailsActivity.this);
					chapterTitle.setTypeface(DataApplication.appTypeface);
					chapterTitle.setLayoutParams(params_title);
					chapterTitle.setText(groupIntroduction);
					chapterTitle.setLineSpacing(0,1.5f);
					chapterTitle.setTextColor(Color.parseColor("#333333"));
					chapterTitle.setTextSize(14);
					contentLayout.addView(chapterTitle);
				}
				
				ArrayList<Chapter> chapters = group.getItems();
				if(chapters!=null){
					for(int j = 0; j<chapters.size();j++){
						final Chapter part = chapters.get(j);

						LayoutParams params_image = new LinearLayout.LayoutParams(
								LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
						params_image.topMargin = (int)(10 * DataApplication.density);
						
						ImageView chapterMedia = new ImageView(ArticleDetailsActivity.this);
						chapterMedia.setLayoutParams(params_image);
						// With MATCH_PARENT width, adjustViewBounds lets the height follow the
						// image's aspect ratio, capped at the screen size.
						chapterMedia.setAdjustViewBounds(true);
						chapterMedia.setMaxWidth(DataApplication.screenWidth);
						chapterMedia.setMaxHeight(DataApplication.screenHeight);					
						
						String mediaUrl = part.getImageUrl();				
						imageLoader.display(chapterMedia, mediaUrl);
						
						contentLayout.addView(chapterMedia);
						
						String mediaTitle = part.getCaption();
						if(mediaTitle!=null){
							LayoutParams params_title = new LinearLayout.LayoutParams(
									LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
							params_title.topMargin = (int)(12 * DataApplication.density);
							params_title.leftMargin = (int)(10 * DataApplication.density);
							params_title.rightMargin = (int)(10 * DataApplication.density);
							params_title.bottomMargin = (int)(10 * DataApplication.density);
							
							// This local variable shadows the titleLayout field; it only holds the
							// icon and caption for this one chapter.
							LinearLayout titleLayout = new LinearLayout(ArticleDetailsActivity.this);
							titleLayout.setOrientation(LinearLayout.HORIZONTAL);
							titleLayout.setGravity(Gravity.TOP);
							titleLayout.setLayoutParams(params_title);
							
							ImageView icon = new ImageView(ArticleDetailsActivity.this);
							icon.setPadding(0, 5, 0, 0);
							icon.setImageDrawable(getResources().getDrawable(R.drawable.article_details_icon_background));
							
							TextView chapterIntroduction = new TextView(ArticleDetailsActivity.this);
							
							chapterIntroduction.setText(mediaTitle);
							chapterIntroduction.setTypeface(DataApplication.appTypeface);
							chapterIntroduction.setTextColor(Color.parseColor("#666666"));
							chapterIntroduction.setCompoundDrawablePadding(5);
							chapterIntroduction.setTextSize(12);
							titleLayout.addView(icon);
							titleLayout.addView(chapterIntroduction);
							
							contentLayout.addView(titleLayout);
						}				
					
						
					}
				}
			}
		}
		
		// Posting defers the scroll to a later message on the main looper, after this method has
		// added all its views.
		if(scrollToComment){
			handler.post(new ScrollToBottomTask(this));
		}

	}
	
	/**
	 * There are three cases. With no notice, one is created with summary "1" and label "flag". A
	 * summary of "1" becomes "0" with label "unflag". Anything else becomes "1" with label "flag".
	 * The local state changes before the request is sent, so the icon reflects the new state
	 * immediately.
	 */
	protected void toggleCollection() {
		try{
			Notice tempNotice = this.article.getNotice();
			String label = "";
			
			if(tempNotice==null){
				label = "flag";
				collectionButton.setImageDrawable(getResources().getDrawable(R.drawable.details_collection_background));
				tempNotice = new Notice();
				tempNotice.setSummary("1");
				this.article.setNotice(tempNotice);
			}else{
				if(tempNotice.getSummary().equals("1")){
					label = "unflag";
					tempNotice.setSummary("0");
					collectionButton.setImageDrawable(getResources().getDrawable(R.drawable.article_details_collection_background));	
				}else{
					label = "flag";
					collectionButton.setImageDrawable(getResources().getDrawable(R.drawable.details_collection_background));
					tempNotice.setSummary("1");
				}
			}

			// The request carries key "collection", value articleId, the flag or unflag label, and
			// userId as the extra.
			Choice item = new Choice();
			item.setKey("collection");
			item.setValue(articleId);
			item.setLabel(label);
			item.setExtra(userId);		
			articleApi.submitFlag(ArticleDetailsActivity.this, item, collectionListener);
			
			if(label.equals("flag")){
				collectionButton.setImageDrawable(getResources().getDrawable(R.drawable.details_collection_background));
			}else{
				collectionButton.setImageDrawable(getResources().getDrawable(R.drawable.article_details_collection_background));
			}
				
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.article_details_layout);
		
		loadData();
		initViews();
		initListeners();
		
	}

	/**
	 * Logs the page-view end (type 2) to pair with the start logged in showArticle; this is
	 * skipped if no article was ever loaded.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		
		if(article!=null){
			StatHelper.initStatistics(ArticleDetailsActivity.this,MainActivity.config, 2, article.getSummary()+ "文章详情页(nid:" + articleId + ")");
		}
	}
	
	/**
	 * Runs when the stopped activity comes back. Only the comments are refetched from page 0; the
	 * article is not reloaded.
	 */
	@Override
	protected void onRestart(){
	
		super.onRestart();
		
		try{
			
			page = 0;
			commentApi.loadComments(this, articleId, page, commentsListener);
			
		}catch(Exception e){
			e.printStackTrace();
		}		

	}


}
