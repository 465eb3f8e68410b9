/*
 * Shows the details of one recreation entry. onCreate sets the layout, then initData reads the nid
 * and comment extras, requests the entry's detail and the first page of comments, and prepares the
 * image loader; after that, initViews looks up the views and bindListeners attaches the click,
 * refresh and load handlers. fillDetails fills the header area (banner, title, price, map,
 * organiser, marks) from the details field, and addSections appends views for each section, then
 * the note tips, to contentLayout. Both methods use views found in initViews and the details
 * field, so they can only run once onCreate has finished and details has been set.
 * toggleCollection flips the collected state on screen and sends it with the stored user id, and
 * the lifecycle methods stop the banner, log a stat event and reload comments.
 */
package cn.belrotra.controller;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import cn.belrotra.DataApplication;
import cn.belrotra.R;
import cn.belrotra.controller.adpater.CommentAdapter;
import cn.belrotra.model.BookItem;
import cn.belrotra.model.BookPair;
import cn.belrotra.model.Choice;
import cn.belrotra.model.HomeBlock;
import cn.belrotra.model.Location2;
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
import cn.belrotra.view.BannerClickListener;
import cn.belrotra.view.ImageCycleView;
import cn.belrotra.view.MyScrollView;
import cn.belrotra.view.NoScrollListView;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.image.loader.ImageLoader;

import java.util.ArrayList;

public class RecreationDetailsActivity extends Activity {
	
    private ImageView backView;

    private ImageView shareView;

    private ImageView collectView;

    private ImageView mapView;

    protected View emptyView;

    protected View tipsView;

    private FrameLayout bannerFrame;

    private ImageCycleView bannerView;

    private TextView titleView;

    private TextView dateView;

    private TextView ageView;

    private TextView priceView;

    private TextView phoneView;

    private TextView addressView;

    private TextView nameView;
    
    /**
     * Extra price text, set in fillDetails only when the extra is neither null nor empty;
     * otherwise it keeps its previous value, which is null on the first fill.
     */
    String priceDetail;

    private LinearLayout marksLayout;

    private LinearLayout priceLayout;
    
    private Button priceButton;

    private LinearLayout contentLayout;

    LinearLayout commentLayout;

    private TextView commentEntry;

    private LinearLayout phoneLayout;

    /**
     * Comment rows are added to the inner layout with no scrolling of their own, so the outer
     * MyScrollView handles all scrolling.
     */
    NoScrollListView commentList;

    private TextView priceIcon;

    CommentAdapter commentAdapter;

    /**
     * Created empty in initViews and handed to commentAdapter, so this field and the adapter refer
     * to the same list object.
     */
    ArrayList<BookPair> comments;

    MyScrollView scrollView;

    ImageView topView;

    /**
     * Static map image address built in fillDetails from coordinates; it is shown in mapView.
     */
    private String mapUrl;

    /**
     * Read from the user preferences under uid, with an empty string when nothing is stored; it is
     * sent as the extra of every collection request.
     */
    String userId;

    ApiClient commentFetcher;

    ScreenRequestManager requester;

    /**
     * Public and assigned outside this class. fillDetails, addSections, share and toggleCollection
     * all dereference it without a null check; only onPause checks it first.
     */
    public ScreenData details;

    Location2 location;

    ImageLoader imageLoader;

    /**
     * Taken from the nid intent extra. It keys the detail request, every comment load, the
     * collection request and both stat labels.
     */
    String recreationId;

    /**
     * Longitude first, then latitude, joined by a comma, for example 121.47,31.23; the map URL
     * uses the same string for both the centre and the marker.
     */
    private String coordinates;
    
    /**
     * Set from the organiser info in fillDetails; nameView is enabled only when this value is
     * non-null.
     */
    String website;

    InputMethodManager inputMethodManager;

    private ArrayList<String> bannerUrls;

    /**
     * From the comment intent extra, false by default; when true, addSections posts a scroll
     * runnable after it has built the content.
     */
    private boolean showComments;

    /**
     * Comment page index. Both initData and onRestart set it to 0 before they request the first
     * page.
     */
    int page;
    
    /**
     * Created along with the activity on the main thread, so runnables posted to it run on the UI
     * thread.
     */
    Handler handler = new Handler();
    
    private BannerClickListener bannerListener = new RecreationImageCallback(this);

    /**
     * Each callback is given this activity so it can reach the activity's fields and methods. All
     * of them are built with the instance, before onCreate, so they already exist when initData
     * passes them to the requests.
     */
    StringCallback sectionCallback = new RecreationShowResultCallback(this);

    StringCallback collectCallback = new RecreationDetailsCollectCallback(this);

    StringCallback commentCallback = new RecreationDetailsCommentCallback(this);

    StringCallback tipsCallback = new RecreationDetailsRequestCallback(this);

    StringCallback detailsCallback = new RecreationDetailsFavoriteCallback(this);

    StringCallback commentPostCallback = new RecreationDetailsInfoCallback(this);
    
    /**
     * 初始化数据
     */
    private void initData() {
        try {
            // A new request starts from the first comment page.
            page = 0;
            requester = new ScreenRequestManager();

            // If the nid extra is missing, recreationId is null and that null is still passed to
            // both requests.
            recreationId = getIntent().getStringExtra("nid");
            showComments = getIntent().getBooleanExtra("comment", false);
            // The detail response comes back through detailsCallback; the header and sections are
            // filled only from there.
            requester.getNodeDetail(this, recreationId, detailsCallback);

            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences preferences = getSharedPreferences("user", 0);

            userId = preferences.getString("uid", "");

            commentFetcher = new ApiClient();

            // Loads the first comment page into commentCallback, at the same time as the detail
            // request.
            commentFetcher.loadComments(this, recreationId, page, commentCallback);

            inputMethodManager = (InputMethodManager)getSystemService(
                    Context.INPUT_METHOD_SERVICE);

            imageLoader = ImageCacheFactory.createImageCache(this);

            // The same drawable is used for loading and for failure, so an image that never loads
            // looks the same as one still on its way.
            imageLoader.setDefaultLoadingImage(R.drawable.default_image);
            imageLoader.setDefaultFailedImage(R.drawable.default_image);
        } catch (Exception e) {
            // Any exception here is only printed, and onCreate goes on; fields after the failing
            // step stay null.
            e.printStackTrace();
        }
    }

    /**
     * 初始化视图
     */
    private void initViews() {

        // Adjusts the root layout before the child views are looked up.
        ViewUtils.adjustLayout((LinearLayout)findViewById(R.id.ll_recreation_details_main));
        
        scrollView = (MyScrollView)findViewById(R.id.sv_recreation_details);

        topView = (ImageView)findViewById(R.id.iv_recreation_details_top);

        backView = (ImageView) findViewById(R.id.iv_recreation_details_back);

        shareView = (ImageView) findViewById(R.id.iv_recreation_details_share);

        collectView = (ImageView) findViewById(R.id.iv_recreation_details_collection);

        bannerFrame = (FrameLayout) findViewById(R.id.fl_recreation_details);

        // banner height is three fifths of the screen width
        LayoutParams layoutParams = new LayoutParams(
                DataApplication.screenWidth, DataApplication.screenWidth * 3 / 5);

        // For example, a 1080 pixel wide screen gives a banner frame of 1080 by 648, since
        // 1080*3/5 uses integer division.
        bannerFrame.setLayoutParams(layoutParams);

        bannerView = (ImageCycleView) findViewById(R.id.iv_recreation_details_banner);

        titleView = (TextView) findViewById(R.id.tv_recreation_details_title);

        dateView = (TextView) findViewById(R.id.tv_recreation_details_date);

        ageView = (TextView) findViewById(R.id.tv_recreation_details_age);

        priceIcon = (TextView) findViewById(R.id.tv_recreation_details_price_icon);

        priceView = (TextView) findViewById(R.id.tv_recreation_details_price);

        phoneLayout = (LinearLayout) findViewById(R.id.ll_recreation_details_phone);

        phoneView = (TextView) findViewById(R.id.tv_recreation_details_phone);

        addressView = (TextView) findViewById(R.id.tv_recreation_details_address);

        nameView = (TextView) findViewById(R.id.tv_recreation_details_name);

        marksLayout = (LinearLayout) findViewById(R.id.ll_recreation_details_marks);

        contentLayout = (LinearLayout) findViewById(R.id.ll_recreation_details);

        commentLayout = (LinearLayout) findViewById(R.id.ll_recreation_details_comment);

        commentEntry = (TextView) findViewById(R.id.tv_recreation_details_comment);

        commentList = (NoScrollListView) findViewById(R.id.lv_recreation_details_comment);

        comments = new ArrayList<BookPair>();

        commentAdapter = new CommentAdapter(this, comments);

        // The adapter is attached while the list is still empty, so rows appear only after
        // comments are added to the shared list.
        commentList.setAdapter(commentAdapter);

        mapView = (ImageView) findViewById(R.id.iv_recreation_details_map);

        priceLayout = (LinearLayout)findViewById(R.id.ll_recreation_details_price);

        priceButton = (Button)findViewById(R.id.btn_recreation_details_price);
    }

    /**
     * Must run after initViews, because every target view is looked up there. Each listener is
     * given this activity so it can call back into it.
     */
    private void bindListeners() {
        backView.setOnClickListener(new RecreationDetailsBackListener(this));

        shareView.setOnClickListener(new RecreationDetailsActionListener(this));

        collectView.setOnClickListener(new RecreationLikeClickListener(this));

        commentEntry.setOnClickListener(new RecreationCommentClickListener(this));

        nameView.setOnClickListener(new RecreationOfficialClickListener(this));

        mapView.setOnClickListener(new RecreationMapClickListener(this));

        topView.setOnClickListener(new RecreationScrollTopClickListener(this));

        commentList.setOnItemClickListener(new RecreationCommentItemClickListener(this));

        // Pull-to-refresh, load-more and show events of the scroll view each get their own
        // listener.
        scrollView.setOnRefreshListener(new RecreationRefreshListener(this));

        scrollView.setOnLoadListener(new RecreationLoadMoreListener(this));

        scrollView.setOnShowListener(new RecreationFocusListener(this));
        
        // The price button is only reachable when priceLayout is visible, which fillDetails allows
        // only for a non-empty extra.
        priceButton.setOnClickListener(new RecreationThirdWebClickListener(this));
    }

    /**
     * Needs details to be set and the views to be found. Fills the header area once, and appends
     * marks to marksLayout without removing earlier ones.
     */
    final void fillDetails() {
        bannerUrls = new ArrayList<String>();
        // The header picture always comes first, followed by one photo per section in section
        // order. A header with 3 sections makes the banner cycle 4 images, and a null sections
        // list leaves only the header picture.
        bannerUrls.add(details.getHeader().getPicUrl());
        if (details.getSections() != null) {
            for (int i = 0; i < details.getSections().size(); i++) {
                bannerUrls.add(details.getSections().get(i).getPhotoUrl());
            }
        }
        bannerView.setImageList(bannerUrls, bannerListener);

        String title = details.getCover();

        titleView.setText(title);
 
        // Logs code 1 once the title is known. onPause logs code 2 with the same label, built as
        // title, 详情页面, then (nid:id).
        StatHelper.initStatistics(this, MainActivity.config, 1,
                title + "详情页面" + "(nid:" + recreationId + ")");

        // The collection icon follows the visible flag; toggleCollection later flips the flag and
        // the icon together.
        if (details.isVisible()) {
            collectView.setImageDrawable(getResources().getDrawable(
                    R.drawable.details_collection_background));
        } else {
            collectView.setImageDrawable(getResources().getDrawable(
                    R.drawable.details_uncollection_background));
        }

        // The date line shows the details' url field and the age line shows its author field.
        dateView.setText(details.getUrl());

        ageView.setText(details.getAuthor());

        // The price icon is INVISIBLE rather than GONE, so the price text keeps its place when the
        // description is null or equals 免费.
        if (details.getDescription() == null
                || details.getDescription().equals("免费")) {
            priceIcon.setVisibility(View.INVISIBLE);
        } else {
            priceIcon.setVisibility(View.VISIBLE);
        }

        priceView.setText(details.getDescription());

        // A null or empty extra hides the whole price row, including priceButton.
        if (details.getExtra() == null
                || "".equals(details.getExtra())) {
            priceLayout.setVisibility(View.GONE);
        } else {
            priceDetail = details.getExtra();
            priceLayout.setVisibility(View.VISIBLE);
        }

        location = details.getFooter();

        // Built as longitude then latitude, the order the static map URL expects for location and
        // markers.
        coordinates = location.getLongitude()
                + "," + location.getLatitude();

        // static map of the venue; venues in China get a closer zoom
        if (location.getCountry().equals("CN")) {
            // Both URLs ask the AMap static map service for a 300 by 300 image with one small
            // marker at the same coordinates; only the zoom differs, 14 or 8.
            mapUrl = "http://restapi.amap.com/v3/staticmap?location="
                    + coordinates + "&size=300*300&zoom=14&markers=small,"
                    + "0xffa500,A:"
                    + coordinates
                    + "&key=YOUR_AMAP_KEY";

        } else {
            mapUrl = "http://restapi.amap.com/v3/staticmap?location="
                    + coordinates + "&size=300*300&zoom=8&markers=small,"
                    + "0xffa500,A:"
                    + coordinates
                    + "&key=YOUR_AMAP_KEY";
        }

        addressView.setText(location.getAddress());

        // The map image loads asynchronously through the shared loader and shows the default image
        // until it arrives or if it fails.
        imageLoader.display(mapView, mapUrl);

        BookItem bookItem = details.getInfo();

        website = bookItem.getWebsite();

        // A null name shows 无. A name without a website shows as plain text with the view
        // disabled, so the organiser listener bound in bindListeners does not fire; with a website
        // the name is underlined and the view enabled.
        if (bookItem.getName() == null) {
            nameView.setText("无");
        } else {
            if (bookItem.getWebsite() == null) {
                nameView.setEnabled(false);
                nameView.setText(bookItem.getName());
            } else {
                nameView.setEnabled(true);
                nameView.setText(Html.fromHtml("<u>" + bookItem.getName() + "</u>"));
            }
        }

        // With no phone the whole phone row is removed; otherwise only the number is set.
        if (bookItem.getPhone() == null) {
            phoneLayout.setVisibility(View.GONE);
        } else {
            phoneView.setText(bookItem.getPhone());
        }

        // One LayoutParams object is shared by all the mark views. Its right margin of 14 is in
        // raw pixels, not scaled by density like the section margins.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        layoutParams.rightMargin = 14;

        ArrayList<Spec> userData = details.getItems();

        if (userData != null) {
            for (int i = 0; i < userData.size(); i++) {
                Spec datum = userData.get(i);

                TextView addView = new TextView(this);
                // Each mark is underlined blue text at 14sp, and its join listener keeps its own
                // Spec, so a tap acts on that mark's entry.
                addView.setText(Html.fromHtml("<u>" + datum.getName() + "</u>"));
                addView.setTextSize(14);
                addView.setTypeface(DataApplication.appTypeface);

                addView.setTextColor(Color.parseColor("#14B6EE"));

                addView.setLayoutParams(layoutParams);

                addView.setOnClickListener(new RecreationDetailsJoinListener(
                        this, datum));

                marksLayout.addView(addView);
            }
        }
    }

    protected void share() {

        // The share SDK is initialised on each call before the share dialog is built.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle("来自Joyhub的分享");
        // The shared image is the header picture, the same one that opens the banner.
        oks.setImageUrl(details.getHeader().getPicUrl());
        oks.setSite("Joyhub");
        oks.setSiteUrl("http://www.joyhub.example");
        oks.setSilent(false);

        // 启动分享GUI
        oks.show(this);
    }

    /**
     * Appends views to contentLayout and never clears it. For each category the order is: title,
     * content, thumb, duration, then each item's title, thumb, duration, body, thumbs and info
     * rows, then the category's thumbs and info rows. After all categories come the note tips. The
     * homeBlock item list must be non-null, because its size is read directly.
     */
    public void addSections(HomeBlock homeBlock) {

        ArrayList<Category> sectionArray = homeBlock.getItems();

        for (int i = 0; i < sectionArray.size(); i++) {

            Category section = sectionArray.get(i);

            String title = section.getTitle();

            String content = section.getContent();

            // a tips section with only a title is not shown
            if (section.getType().equals("tips")
                    && title != null && content == null) {
                continue;
            }

            // Sections of other types that have a title but no content still get their title view.
            // From here on, each part is added only when present, so a section can produce no
            // views at all or many.
            TextView titleView = null;
            if (title != null) {
                LayoutParams layoutParams = new LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

                // Margins are written in dp and turned into pixels by density, then truncated; at
                // density 1.5, 15 becomes 22 and 10 becomes 15.
                layoutParams.topMargin = (int) (15 * DataApplication.density);
                layoutParams.leftMargin = (int) (10 * DataApplication.density);
                layoutParams.rightMargin = (int) (10 * DataApplication.density);

                titleView = new TextView(this);
                titleView.setTypeface(DataApplication.appTypeface);
                titleView.setLayoutParams(layoutParams);

                titleView.setText(title);
                titleView.setTextColor(Color.parseColor("#f86b0f"));
                titleView.setTextSize(16);

                contentLayout.addView(titleView);
            }

            TextView descriptionView = null;
            // Content text gets a 25 dp bottom margin and 1.5 line spacing, which separates it
            // from whatever comes next.
            if (content != null) {
                LayoutParams layoutParams1 = new LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

                layoutParams1.topMargin = (int) (15 * DataApplication.density);
                layoutParams1.bottomMargin = (int) (25 * DataApplication.density);
                layoutParams1.leftMargin = (int) (10 * DataApplication.density);
                layoutParams1.rightMargin = (int) (10 * DataApplication.density);

                descriptionView = new TextView(this);
                descriptionView.setTypeface(DataApplication.appTypeface);
                descriptionView.setLayoutParams(layoutParams1);

                descriptionView.setText(content);
                descriptionView.setTextColor(Color.parseColor("#333333"));
                descriptionView.setTextSize(14);
                descriptionView.setLineSpacing(0, 1.5f);
                contentLayout.addView(descriptionView);
            }

            Chapter thumb = section.getThumb();

            ImageView thumbView = null;
            // adjustViewBounds, a full-width match-parent width and caps of one screen width and
            // two screen heights let the wrap-content image keep its aspect ratio as it scales.
            if (thumb != null) {
                LayoutParams layoutParams = new LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

                layoutParams.topMargin = (int) (15 * DataApplication.density);

                thumbView = new ImageView(this);

                thumbView.setLayoutParams(layoutParams);
                thumbView.setAdjustViewBounds(true);

                thumbView.setMaxWidth(DataApplication.screenWidth);

                thumbView.setMaxHeight(DataApplication.screenHeight * 2);

                imageLoader.display(thumbView, thumb.getImageUrl());

                contentLayout.addView(thumbView);
            }

            DateRange duration = section.getDuration();

            if (duration != null) {
                LayoutParams layoutParams = new LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

                layoutParams.topMargin = (int) (15 * DataApplication.density);
                layoutParams.bottomMargin = (int) (25 * DataApplication.density);
                layoutParams.leftMargin = (int) (10 * DataApplication.density);
                layoutParams.rightMargin = (int) (10 * DataApplication.density);

                TextView timeView = new TextView(this);

                timeView.setLayoutParams(layoutParams);

                // A range whose start equals its end prints one formatted time; otherwise the
                // start and end are joined with 至. Item ranges further down are joined with 到
                // instead.
                if (duration.getStart().equals(duration.getEnd())) {
                    timeView.setText(CommonUtils.formatDateTime(duration
                            .getStart()));
                } else {
                    timeView.setText(CommonUtils.formatDateTime(duration
                            .getStart())
                            + " 至 "
                            + CommonUtils.formatDateTime(duration
                                    .getEnd()));
                }

                timeView.setTypeface(DataApplication.appTypeface);
                timeView.setTextColor(Color.parseColor("#333333"));
                timeView.setTextSize(14);

                contentLayout.addView(timeView);
            }

            ArrayList<ContentItem> sectionItemArray = section.getItems();

            // A null or empty item list skips the whole per-item block.
            if (sectionItemArray != null
                    && sectionItemArray.size() != 0) {

                for (int j = 0; j < sectionItemArray.size(); j++) {

                    ContentItem itemData = sectionItemArray.get(j);

                    String itemTitle = itemData.getTitle();

                    // Item titles are black 16sp text with a bullet drawable on the left, 20 raw
                    // pixels from the text.
                    if (itemTitle != null) {
                        LayoutParams layoutParams = new LayoutParams(
                                LayoutParams.WRAP_CONTENT,
                                LayoutParams.WRAP_CONTENT);

                        layoutParams.topMargin = (int) (15 * DataApplication.density);
                        layoutParams.leftMargin = (int) (10 * DataApplication.density);
                        layoutParams.rightMargin = (int) (10 * DataApplication.density);

                        TextView itemTitleView = new TextView(this);

                        itemTitleView.setLayoutParams(layoutParams);
                        itemTitleView.setText(itemTitle);
                        itemTitleView.setTypeface(DataApplication.appTypeface);
                        itemTitleView.setTextColor(Color.parseColor("#000000"));
                        Drawable dr = getResources().getDrawable(
                                R.drawable.details_title_point);
                        itemTitleView.setCompoundDrawablesWithIntrinsicBounds(
                                dr, null, null, null);
                        itemTitleView.setCompoundDrawablePadding(20);

                        itemTitleView.setTextSize(16);

                        contentLayout.addView(itemTitleView);
                    }

                    Chapter itemThumb = itemData.getThumb();

                    if (itemThumb != null) {

                        LayoutParams layoutParams = new LayoutParams(
                                LayoutParams.MATCH_PARENT,
                                LayoutParams.WRAP_CONTENT);

                        layoutParams.topMargin = (int) (15 * DataApplication.density);

                        ImageView thumbView1 = new ImageView(this);

                        thumbView1.setLayoutParams(layoutParams);
                        thumbView1.setAdjustViewBounds(true);

                        thumbView1.setMaxWidth(DataApplication.screenWidth);

                        thumbView1.setMaxHeight(DataApplication.screenHeight * 2);

                        imageLoader.display(thumbView1, itemThumb.getImageUrl());

                        contentLayout.addView(thumbView1);
                    }

                    DateRange itemDuration = itemData.getDuration();

                    if (itemDuration != null) {

                        LayoutParams layoutParams = new LayoutParams(
                                LayoutParams.WRAP_CONTENT,
                                LayoutParams.WRAP_CONTENT);

                        layoutParams.topMargin = (int) (15 * DataApplication.density);
                        layoutParams.leftMargin = (int) (10 * DataApplication.density);
                        layoutParams.rightMargin = (int) (10 * DataApplication.density);

                        TextView itemTimeView = new TextView(this);

                        itemTimeView.setLayoutParams(layoutParams);

                        // Same single-or-range rule as the section duration, but the item range is
                        // joined with 到.
                        if (itemDuration.getStart().equals(itemDuration.getEnd())) {
                            itemTimeView.setText(CommonUtils
                                    .formatDateTime(itemDuration.getStart()));
                        } else {
                            itemTimeView.setText(CommonUtils
                                    .formatDateTime(itemDuration.getStart())
                                    + "到"
                                    + CommonUtils.formatDateTime(itemDuration
                                            .getEnd()));
                        }

                        itemTimeView.setTypeface(DataApplication.appTypeface);
                        itemTimeView.setTextColor(Color.parseColor("#333333"));
                        itemTimeView.setTextSize(14);

                        contentLayout.addView(itemTimeView);
                    }

                    String itemBody = itemData.getBody();

                    // Body text uses the same 1.5 line spacing as section content, but has no
                    // bottom margin.
                    if (itemBody != null) {

                        LayoutParams layoutParams = new LayoutParams(
                                LayoutParams.WRAP_CONTENT,
                                LayoutParams.WRAP_CONTENT);

                        layoutParams.topMargin = (int) (15 * DataApplication.density);
                        layoutParams.leftMargin = (int) (10 * DataApplication.density);
                        layoutParams.rightMargin = (int) (10 * DataApplication.density);

                        TextView itemBodyView = new TextView(this);

                        itemBodyView.setTypeface(DataApplication.appTypeface);
                        itemBodyView.setLayoutParams(layoutParams);
                        itemBodyView.setText(itemBody);
                        itemBodyView.setLineSpacing(0, 1.5f);
                        itemBodyView.setTextColor(Color.parseColor("#333333"));
                        itemBodyView.setTextSize(14);

                        contentLayout.addView(itemBodyView);
                    }

                    ArrayList<Chapter> itemThumbArray = itemData.getThumbs();

                    // Thumbs in a list get only a 3 dp top margin, so consecutive images stack
                    // close together, unlike single thumbs, which get 15 dp.
                    if (itemThumbArray != null
                            && itemThumbArray.size() != 0) {

                        for (int k = 0; k < itemThumbArray.size(); k++) {

                            Chapter itemThumbData = itemThumbArray
                                    .get(k);
                            LayoutParams layoutParams = new LayoutParams(
                                    LayoutParams.MATCH_PARENT,
                                    LayoutParams.WRAP_CONTENT);

                            layoutParams.topMargin = (int) (3 * DataApplication.density);

                            ImageView thumbView1 = new ImageView(this);

                            thumbView1.setLayoutParams(layoutParams);
                            thumbView1.setAdjustViewBounds(true);
                            thumbView1.setMaxWidth(DataApplication.screenWidth);
                            thumbView1.setMaxHeight(DataApplication.screenHeight * 2);
                            imageLoader.display(thumbView1,
                                    itemThumbData.getImageUrl());

                            contentLayout.addView(thumbView1);
                        }
                    }

                    ArrayList<KeyValue> itemDataArray = itemData.getInfos();

                    if (itemDataArray != null && itemDataArray.size() != 0) {

                        for (int k = 0; k < itemDataArray.size(); k++) {
                            KeyValue itemData1 = itemDataArray.get(k);

                            LayoutParams layoutParams = new LayoutParams(
                                    LayoutParams.WRAP_CONTENT,
                                    LayoutParams.WRAP_CONTENT);

                            layoutParams.topMargin = (int) (15 * DataApplication.density);
                            layoutParams.leftMargin = (int) (10 * DataApplication.density);
                            layoutParams.rightMargin = (int) (10 * DataApplication.density);

                            TextView itemInfoView = new TextView(this);

                            itemInfoView.setTypeface(DataApplication.appTypeface);
                            itemInfoView.setLayoutParams(layoutParams);

                            // Each info row reads key：value with a full-width colon; a null key or
                            // value prints as null.
                            itemInfoView.setText(itemData1.getKey() + "："
                                    + itemData1.getValue());

                            itemInfoView.setTextColor(Color.parseColor("#333333"));
                            itemInfoView.setTextSize(14);

                            contentLayout.addView(itemInfoView);
                        }
                    }
                }
            }

            // The section's own thumbs come after all of its items, so they appear below the item
            // content.
            ArrayList<Chapter> thumbArray = section.getThumbs();

            if (thumbArray != null
                    && thumbArray.size() != 0) {
                for (int j = 0; j < thumbArray.size(); j++) {

                    Chapter thumbData = thumbArray.get(j);

                    LayoutParams layoutParams = new LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT);

                    layoutParams.topMargin = (int) (3 * DataApplication.density);

                    ImageView thumbView1 = new ImageView(this);

                    thumbView1.setLayoutParams(layoutParams);
                    thumbView1.setAdjustViewBounds(true);

                    thumbView1.setMaxWidth(DataApplication.screenWidth);

                    thumbView1.setMaxHeight(DataApplication.screenHeight * 2);

                    imageLoader.display(thumbView1, thumbData
                            .getImageUrl());

                    contentLayout.addView(thumbView1);
                }
            }

            ArrayList<KeyValue> dataArray = section
                    .getInfos();

            // Section info rows use a 10 dp top margin, smaller than the 15 dp item info rows.
            if (dataArray != null && dataArray.size() != 0) {

                for (int j = 0; j < dataArray.size(); j++) {
                    KeyValue data = dataArray.get(j);

                    LayoutParams layoutParams = new LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT);

                    layoutParams.topMargin = (int) (10 * DataApplication.density);
                    layoutParams.leftMargin = (int) (10 * DataApplication.density);
                    layoutParams.rightMargin = (int) (10 * DataApplication.density);

                    TextView infoView = new TextView(this);

                    infoView.setLayoutParams(layoutParams);
                    infoView.setTypeface(DataApplication.appTypeface);
                    infoView.setText(data.getKey() + "："
                            + data.getValue());
                    infoView.setTextColor(Color.parseColor("#333333"));
                    infoView.setTextSize(14);
                    contentLayout.addView(infoView);
                }

                // empty view as bottom spacing after the info rows
                LayoutParams layoutParams1 = new LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // The spacer adds only its 10 dp margin plus an empty TextView's height, and is
                // added only when the section has info rows.
                layoutParams1.topMargin = (int) (10 * DataApplication.density);
                TextView customView = new TextView(this);
                customView.setLayoutParams(layoutParams1);
                contentLayout.addView(customView);
            }
        }

        // The note is read from details, not from homeBlock, so every call appends another tips
        // block.
        String tips = details.getNote();

        if (tips != null) {

            tips = tips.trim();

            // Splits on newlines, one tips row per line, so a note of a then b on two lines gives
            // two rows; a note that trims to empty still gives one empty row.
            String[] spec = tips.split("\n");

            if (spec != null) {
                // Kept in the tipsView field, so the field refers to the tips block from the
                // latest call.
                tipsView = View.inflate(this, R.layout.details_tips_layout, null);

                LinearLayout tipsLayout = (LinearLayout) tipsView
                        .findViewById(R.id.ll_play_method_details_tips);

                for (int k = 0; k < spec.length; k++) {

                    View tipView = View.inflate(this,
                            R.layout.details_tips_item, null);

                    TextView tipsItemView = (TextView) tipView
                            .findViewById(R.id.tv_details_tips_item_body);

                    tipsItemView.setText(spec[k]);
                    tipsItemView.setTypeface(DataApplication.appTypeface);

                    tipsLayout.addView(tipView);
                }

                contentLayout.addView(tipsView);
            }
        }
        if (showComments) {
        	// Posted rather than run at once, so the scroll runs on a later turn of the main loop,
        	// after this method has added its views.
        	handler.post(new RecreationDetailsScrollRunnable(this));
        }
    }

    /**
     * Updates the flag and the icon before sending the request; the request result goes only to
     * collectCallback, which this method does not wait for.
     */
    protected void toggleCollection() {

        try {
            String flag = null;

            if (details.isVisible()) {

                // unflag is sent when the entry was collected and flag when it was not, so the
                // label always names the new state.
                flag = "unflag";

                details.setVisible(false);

                collectView.setImageDrawable(getResources().getDrawable(
                        R.drawable.details_uncollection_background));
            } else {

                flag = "flag";

                collectView.setImageDrawable(getResources().getDrawable(
                        R.drawable.details_collection_background));

                details.setVisible(true);

            }

            // The request carries the collection key, the entry id as value, the flag as label and
            // the user id, which may be an empty string, as extra.
            Choice choice = new Choice();
            choice.setKey("collection");
            choice.setValue(recreationId);
            choice.setLabel(flag);
            choice.setExtra(userId);

            requester.submitFlag(this, choice, collectCallback);

        } catch (Exception e) {
            // Any failure is only printed. If the request throws, the local flag and icon have
            // already been flipped.
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData sends requests before initViews finds the views, and bindListeners needs those
        // views, so the three calls must keep this order.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.recreation_details);

        initData();

        initViews();

        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the banner's automatic cycling when the activity is destroyed.
        bannerView.pauseAutoScroll();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Skipped until details has been set, so leaving before the detail loads logs nothing.
        if (details != null) {
        StatHelper.initStatistics(this, MainActivity.config, 2,
                details.getCover() + "详情页面" + "(nid:" + recreationId
                + ")");
        }
    }

    @Override
    protected void onRestart() {
        // Reloads comments from page 0 each time the activity comes back from being stopped, so
        // the list starts again from the first page.
        super.onRestart();

        try {
            page = 0;
            commentFetcher.loadComments(this, recreationId, page, commentCallback);
        } catch (Exception e) {
            // A failed reload is only printed and the activity stays open.
            e.printStackTrace();
        }
    }
}
