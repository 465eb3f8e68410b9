/*
 * Builds a discovery screen made of a non-scrolling grid of items and two square panels, "mark"
 * and "address", of six tiles each. onActivityCreated first looks up every view and builds the
 * grid adapter. It then starts three ArticleApi2 requests, each answered by its own StringCallback
 * that holds this fragment. Last, it attaches one click listener to the grid and one to each tile.
 * Those callbacks and listeners live in the same package and read or write the package-visible
 * fields here, so these fields are the state they share. requestDetail and openMarkDetail are the
 * two item actions the listeners can trigger.
 */
package cn.belrotra.controller.fragment.plaza;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.belrotra.DataApplication;
import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.controller.MainActivity;
import cn.belrotra.controller.OtherMarkMainActivity;
import cn.belrotra.controller.adpater.GridAdapter;
import cn.belrotra.model.MarkItem;
import cn.belrotra.network.ArticleApi2;
import cn.belrotra.network.ForumApi;
import cn.belrotra.util.ImageCacheFactory;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;
import cn.belrotra.view.NoScrollGridview;

import com.image.loader.ImageLoader;

import java.util.ArrayList;

public class DiscoverFragment extends Fragment{


    /**
     * Created in initData; requestDetail calls through it, so it must only run after initData has
     * assigned this field.
     */
    private ForumApi markDetailRequest;

    ArrayList<MarkItem> recommendedList;
    GridAdapter discoverAdapter;

    /**
     * Starts as the empty list handed to discoverAdapter in initViews; DiscoverListCallback later
     * replaces the reference with parsed data and pushes the new list to the adapter.
     */
    ArrayList<MarkItem> discoverList;
    ArrayList<MarkItem> featuredList;
    ImageLoader imageLoader;

    /**
     * Each callback is built with this fragment when the fragment is constructed, so all four
     * exist before initData names them as reply targets. listCallback answers loadArticleList,
     * bannerCallback answers favoriteArticle, countCallback answers likeArticle, and
     * detailCallback answers ForumApi thread lookups.
     */
    StringCallback listCallback = new DiscoverListCallback(this);
    StringCallback bannerCallback = new DiscoverRecommendLoadCallback(this);
    StringCallback countCallback = new DiscoverHotLoadCallback(this);
    StringCallback detailCallback = new DiscoverDataLoadCallback(this);

    /**
     * Inflated in onCreateView, which the fragment lifecycle runs before onActivityCreated, so
     * every findViewById in initViews searches this tree.
     */
    private View rootView;
    private NoScrollGridview markGrid;
    private LinearLayout markLayout;
    /**
     * Tile views are package-visible so callbacks in this package can fill the titles and counts
     * and listeners can attach to the layouts; each tile is one layout plus a title text and a
     * count text.
     */
    RelativeLayout markLeftLayout;
    TextView markLeftTitle;
    TextView markLeftCount;
    RelativeLayout markRightUpLayout;
    TextView markRightUpTitle;
    TextView markRightUpCount;
    RelativeLayout markRightDownLayout;
    TextView markRightDownTitle;
    TextView markRightDownCount;
    RelativeLayout markBottomLeftLayout;
    TextView markBottomLeftTitle;
    TextView markBottomLeftCount;
    RelativeLayout markBottomMiddleLayout;
    TextView markBottomMiddleTitle;
    TextView markBottomMiddleCount;
    RelativeLayout markBottomRightLayout;
    TextView markBottomRightTitle;
    TextView markBottomRightCount;
    /**
     * The address panel repeats the mark panel's six-tile arrangement under its own view ids.
     */
    private LinearLayout addressLayout;
    RelativeLayout addressLeftLayout;
    TextView addressLeftTitle;
    TextView addressLeftCount;
    RelativeLayout addressRightUpLayout;
    TextView addressRightUpTitle;
    TextView addressRightUpCount;
    RelativeLayout addressRightDownLayout;
    TextView addressRightDownTitle;
    TextView addressRightDownCount;
    RelativeLayout addressBottomLeftLayout;
    TextView addressBottomLeftTitle;
    TextView addressBottomLeftCount;
    RelativeLayout addressBottomMiddleLayout;
    TextView addressBottomMiddleTitle;
    TextView addressBottomMiddleCount;
    RelativeLayout addressBottomRightLayout;
    TextView addressBottomRightTitle;
    TextView addressBottomRightCount;

    /**
     * Looks up every view by id once and keeps it in a field; the callbacks and bindListeners
     * later dereference these fields without looking them up again.
     */
    private void initViews() {
        // Root view
        LinearLayout discoverRootLayout = (LinearLayout) rootView.findViewById(R.id.ll_discover);
        ViewUtils.adjustLayout(discoverRootLayout);
        // Middle grid view
        markGrid = (NoScrollGridview) rootView.findViewById(R.id.gv_discover);
        // The adapter keeps this list instance until DiscoverListCallback supplies a new one
        // through updateItems.
        discoverList = new ArrayList<>();
        discoverAdapter = new GridAdapter(getActivity(),1,discoverList);
        markGrid.setAdapter(discoverAdapter);
        // The panel height equals the screen width and its width is MATCH_PARENT, so a panel
        // spanning the screen is square; for example, a screenWidth of 1080 gives a panel 1080
        // pixels tall.
        int height = DataApplication.screenWidth;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        markLayout = (LinearLayout) rootView.findViewById(R.id.ll_discover_mark);
        markLayout.setLayoutParams(params);
        markLeftLayout = (RelativeLayout) rootView.findViewById(R.id.rl_discover_mark_left);
        markLeftTitle = (TextView) rootView.findViewById(R.id.tv_discover_mark_left_title);
        markLeftCount = (TextView) rootView.findViewById(R.id.tv_discover_mark_left_count);
        markRightUpLayout = (RelativeLayout) rootView.findViewById(R.id.rl_discover_mark_right_up);
        markRightUpTitle = (TextView) rootView.findViewById(R.id.tv_discover_mark_right_up_title);
        markRightUpCount = (TextView) rootView.findViewById(R.id.tv_discover_mark_right_up_count);
        markRightDownLayout = (RelativeLayout) rootView.findViewById(R.id.rl_discover_mark_right_down);
        markRightDownTitle = (TextView) rootView.findViewById(R.id.tv_discover_mark_right_down_title);
        markRightDownCount = (TextView) rootView.findViewById(R.id.tv_discover_mark_right_down_count);
        markBottomLeftLayout = (RelativeLayout) rootView.findViewById(R.id.rl_discover_mark_bottom_left);
        markBottomLeftTitle = (TextView) rootView.findViewById(R.id.tv_discover_mark_bottom_left_title);
        markBottomLeftCount = (TextView) rootView.findViewById(R.id.tv_discover_mark_bottom_left_count);
        markBottomMiddleLayout = (RelativeLayout) rootView.findViewById(R.id.rl_discover_mark_bottom_middle);
        markBottomMiddleTitle = (TextView) rootView.findViewById(R.id.tv_discover_mark_bottom_middle_title);
        markBottomMiddleCount = (TextView) rootView.findViewById(R.id.tv_discover_mark_bottom_middle_count);
        markBottomRightLayout = (RelativeLayout) rootView.findViewById(R.id.rl_discover_mark_bottom_right);
        markBottomRightTitle = (TextView) rootView.findViewById(R.id.tv_discover_mark_bottom_right_title);
        markBottomRightCount = (TextView) rootView.findViewById(R.id.tv_discover_mark_bottom_right_count);

        addressLayout = (LinearLayout) rootView.findViewById(R.id.ll_discover_address);
        // The same params object is reused, so the address panel gets the identical height.
        addressLayout.setLayoutParams(params);
        addressLeftLayout = (RelativeLayout) rootView.findViewById(R.id.rl_discover_address_left);
        addressLeftTitle = (TextView) rootView.findViewById(R.id.tv_discover_address_left_title);
        addressLeftCount = (TextView) rootView.findViewById(R.id.tv_discover_address_left_count);
        addressRightUpLayout = (RelativeLayout) rootView.findViewById(R.id.rl_discover_address_right_up);
        addressRightUpTitle = (TextView) rootView.findViewById(R.id.tv_discover_address_right_up_title);
        addressRightUpCount = (TextView) rootView.findViewById(R.id.tv_discover_address_right_up_count);
        addressRightDownLayout = (RelativeLayout) rootView.findViewById(R.id.rl_discover_address_right_down);
        addressRightDownTitle = (TextView) rootView.findViewById(R.id.tv_discover_address_right_down_title);
        addressRightDownCount = (TextView) rootView.findViewById(R.id.tv_discover_address_right_down_count);
        addressBottomLeftLayout = (RelativeLayout) rootView.findViewById(R.id.rl_discover_address_bottom_left);
        addressBottomLeftTitle = (TextView) rootView.findViewById(R.id.tv_discover_address_bottom_left_title);
        addressBottomLeftCount = (TextView) rootView.findViewById(R.id.tv_discover_address_bottom_left_count);
        addressBottomMiddleLayout = (RelativeLayout) rootView.findViewById(R.id.rl_discover_address_bottom_middle);
        addressBottomMiddleTitle = (TextView) rootView.findViewById(R.id.tv_discover_address_bottom_middle_title);
        addressBottomMiddleCount = (TextView) rootView.findViewById(R.id.tv_discover_address_bottom_middle_count);
        addressBottomRightLayout = (RelativeLayout) rootView.findViewById(R.id.rl_discover_address_bottom_right);
        addressBottomRightTitle = (TextView) rootView.findViewById(R.id.tv_discover_address_bottom_right_title);
        addressBottomRightCount = (TextView) rootView.findViewById(R.id.tv_discover_address_bottom_right_count);
    }

    /**
     * Sends a ForumApi thread request for the item, with the reply going to detailCallback. The
     * numeric tid becomes text through string concatenation, so a tid of 42 is sent as "42". Any
     * exception thrown while starting the request is printed and swallowed, leaving the screen as
     * it was.
     */
    final void requestDetail(MarkItem item)
    {
        try{
            markDetailRequest.loadThread(getActivity(),item.getTid()+"", detailCallback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Creates the detail API wrapper, fires the three list requests with their callbacks, then
     * sets up the image loader. All of these steps share one try block, so an exception in any
     * step skips the ones after it. For example, if loadArticleList throws, neither the other two
     * requests nor imageLoader are set up.
     */
    private void initData() {
        try{
            // Request API wrappers
            markDetailRequest = new ForumApi();
            ArticleApi2 discoverRequest = new ArticleApi2();
            discoverRequest.loadArticleList(getActivity(), listCallback);
            discoverRequest.favoriteArticle(getActivity(), bannerCallback);
            discoverRequest.likeArticle(getActivity(), countCallback);
            //图片加载
            imageLoader = ImageCacheFactory.createImageCache(getActivity());
            // The loading placeholder and the failure placeholder use the same default drawable.
            imageLoader.setDefaultLoadingImage(R.drawable.default_image);
            imageLoader.setDefaultFailedImage(R.drawable.default_image);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Starts OtherMarkMainActivity with the item stored under the extra key "entity", which the
     * receiving activity must read back with the same key. putExtra only accepts a MarkItem if
     * that type is Serializable or Parcelable.
     */
    final void openMarkDetail(MarkItem item)
    {
        Intent intent = new Intent(getActivity(), OtherMarkMainActivity.class);
        intent.putExtra("entity",item);
        startActivity(intent);
    }

    /**
     * Attaches one listener to the grid and one to each of the twelve tiles, and every listener
     * gets a reference to this fragment. Because it dereferences the view fields, it must run
     * after initViews.
     */
    private void bindListeners() {
        //点击标签
        markGrid.setOnItemClickListener(new DiscoverGridItemClickListener(this));

        markLeftLayout.setOnClickListener(new DiscoverRecommendSlotOneClickListener(this));
        markRightUpLayout.setOnClickListener(new DiscoverRecommendSlotTwoClickListener(this));
        markRightDownLayout.setOnClickListener(new DiscoverRecommendSlotThreeClickListener(this));
        markBottomLeftLayout.setOnClickListener(new DiscoverRecommendSlotFourClickListener(this));
        markBottomMiddleLayout.setOnClickListener(new DiscoverRecommendSlotFiveClickListener(this));
        markBottomRightLayout.setOnClickListener(new DiscoverRecommendSlotSixClickListener(this));

        addressLeftLayout.setOnClickListener(new DiscoverHotSlotOneClickListener(this));
        addressRightUpLayout.setOnClickListener(new DiscoverHotSlotTwoClickListener(this));
        addressRightDownLayout.setOnClickListener(new DiscoverHotSlotThreeClickListener(this));
        addressBottomLeftLayout.setOnClickListener(new DiscoverHotSlotFourClickListener(this));
        addressBottomMiddleLayout.setOnClickListener(new DiscoverHotSlotFiveClickListener(this));
        addressBottomRightLayout.setOnClickListener(new DiscoverHotSlotSixClickListener(this));
    }

    /**
     * Order matters: initViews creates the views and adapter that the replies and listeners use,
     * initData starts the requests, and bindListeners needs the views that initViews found.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        initData();
        bindListeners();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.discover_layout, container, false);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the pause to StatHelper with code 4, under the same page label that onResume
        // reports with code 3.
        StatHelper.initStatistics(getActivity(), MainActivity.config, 4, "发现Fragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatHelper.initStatistics(getActivity(), MainActivity.config, 3, "发现Fragment");
    }
}
