/*
 * Builds a subjects screen from a non-scrolling grid, a horizontal recycler of commended entries,
 * and a square panel of six tiles. onActivityCreated starts the requests first, then looks up
 * views and builds adapters, then attaches listeners. Four StringCallback objects holding this
 * fragment receive the replies and write into its package-visible fields. The bottom tile
 * listeners call requestDetail, whose ForumApi reply goes to detailCallback.
 */
package cn.belrotra.controller.fragment.plaza;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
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
import cn.belrotra.controller.adpater.SubjectsAdapter;
import cn.belrotra.controller.adpater.TalentAdapter;
import cn.belrotra.model.BookRef;
import cn.belrotra.model.MarkItem;
import cn.belrotra.network.ArticleApi2;
import cn.belrotra.network.ForumApi;
import cn.belrotra.network.SocialApi;
import cn.belrotra.util.ImageCacheFactory;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;
import cn.belrotra.view.NoScrollGridview;

import com.image.loader.ImageLoader;

import java.util.ArrayList;

public class SubjectsFragment extends Fragment {


    /**
     * SocialApi wrapper for paged recommended loads; initRequests sets it and loadSubjects uses it
     * together with pageIndex.
     */
    private SocialApi subjectRequest;
    private int pageIndex;

    private ForumApi subjectDetailRequest;

    /**
     * Backing list for the grid adapter, empty until a reply supplies items.
     */
    ArrayList<MarkItem> subjectGridItems;
    SubjectsAdapter gridAdapter;

    ArrayList<BookRef> commendedList;
    TalentAdapter commendedAdapter;
    /**
     * Filled by SubjectsListCallback from the favoriteArticle reply. Its indices 0 to 5 match the
     * six tiles, and the tile listeners check its size before reading an index.
     */
    ArrayList<MarkItem> subjectList;
    ImageLoader imageLoader;

    /**
     * Reply targets: listCallback for shareArticle, bannerCallback for favoriteArticle,
     * detailCallback for thread lookups, and pageCallback for loadRecommended pages.
     */
    StringCallback listCallback = new SubjectsRequestCallback(this);
    StringCallback bannerCallback = new SubjectsListCallback(this);
    StringCallback detailCallback = new SubjectsToastCallback(this);
    StringCallback pageCallback = new SubjectsLoadCallback(this);

    private View rootView;
    private NoScrollGridview subjectGrid;
    private LinearLayout markLayout;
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
    private RecyclerView recyclerView;

    /**
     * Starts the share and favorite requests, then the first recommended page, then sets up the
     * image loader. One try block covers all of these, so an exception stops the remaining steps.
     * This runs before initViews, while the callbacks that fill tiles and adapters read view
     * fields that only initViews assigns.
     */
    private void initRequests() {
        Context context = getActivity();
        try{
            // Request API wrappers
            subjectDetailRequest = new ForumApi();
            // This local variable shadows the SocialApi field of the same name, which is why the
            // field is assigned through this below.
            ArticleApi2 subjectRequest = new ArticleApi2();
            subjectRequest.shareArticle(context, listCallback);
            subjectRequest.favoriteArticle(context, bannerCallback);
            // 加载精选列表
            pageIndex = 0;
            this.subjectRequest = new SocialApi();
            loadSubjects();
            //图片加载
            imageLoader = ImageCacheFactory.createImageCache(getActivity());
            imageLoader.setDefaultLoadingImage(R.drawable.default_image);
            imageLoader.setDefaultFailedImage(R.drawable.default_image);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Thread request for the tapped item, with the reply going to detailCallback, which passes it
     * on to ActivityNavigator. The tid becomes text through concatenation, so a tid of 7 is sent
     * as "7". Failures while starting the request are printed and swallowed.
     */
    final void requestDetail(MarkItem item)
    {
        try{
            subjectDetailRequest.loadThread(getActivity(), item.getTid()+"", detailCallback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends the current pageIndex with pageCallback as the reply target, so callers choose the
     * page by setting pageIndex first.
     */
    private void loadSubjects() {
        Context context = getActivity();
        try{
            subjectRequest.loadRecommended(context, pageIndex, pageCallback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Looks up views, binds both adapters to empty lists, and sizes the tile panel.
     */
    private void initViews() {
        // Root view
        LinearLayout coterieRootLayout = (LinearLayout) rootView.findViewById(R.id.ll_subjects);
        ViewUtils.adjustLayout(coterieRootLayout);
        // Middle grid view
        subjectGrid = (NoScrollGridview) rootView.findViewById(R.id.gv_subjects);
        subjectGridItems = new ArrayList<>();

        gridAdapter = new SubjectsAdapter(getActivity(),subjectGridItems,0);
        subjectGrid.setAdapter(gridAdapter);
        // Talent recycler view
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_subjects_talent_commended);
        // Horizontal orientation lays the commended entries out side by side in one scrollable
        // row.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(OrientationHelper.HORIZONTAL);
        recyclerView.setLayoutManager(manager);

        commendedList = new ArrayList<>();

        commendedAdapter = new TalentAdapter(getActivity(),commendedList);
        recyclerView.setAdapter(commendedAdapter);

        //专题精选
        int height = DataApplication.screenWidth;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        markLayout = (LinearLayout) rootView.findViewById(R.id.ll_subjects_mark);
        markLayout.setLayoutParams(params);
        markLeftLayout = (RelativeLayout) rootView.findViewById(R.id.rl_subjects_mark_left);
        markLeftTitle = (TextView) rootView.findViewById(R.id.tv_subjects_mark_left_title);
        markLeftCount = (TextView) rootView.findViewById(R.id.tv_subjects_mark_left_count);
        markRightUpLayout = (RelativeLayout) rootView.findViewById(R.id.rl_subjects_mark_right_up);
        markRightUpTitle = (TextView) rootView.findViewById(R.id.tv_subjects_mark_right_up_title);
        markRightUpCount = (TextView) rootView.findViewById(R.id.tv_subjects_mark_right_up_count);
        markRightDownLayout = (RelativeLayout) rootView.findViewById(R.id.rl_subjects_mark_right_down);
        markRightDownTitle = (TextView) rootView.findViewById(R.id.tv_subjects_mark_right_down_title);
        markRightDownCount = (TextView) rootView.findViewById(R.id.tv_subjects_mark_right_down_count);
        markBottomLeftLayout = (RelativeLayout) rootView.findViewById(R.id.rl_subjects_mark_bottom_left);
        markBottomLeftTitle = (TextView) rootView.findViewById(R.id.tv_subjects_mark_bottom_left_title);
        markBottomLeftCount = (TextView) rootView.findViewById(R.id.tv_subjects_mark_bottom_left_count);
        markBottomMiddleLayout = (RelativeLayout) rootView.findViewById(R.id.rl_subjects_mark_bottom_middle);
        markBottomMiddleTitle = (TextView) rootView.findViewById(R.id.tv_subjects_mark_bottom_middle_title);
        markBottomMiddleCount = (TextView) rootView.findViewById(R.id.tv_subjects_mark_bottom_middle_count);
        markBottomRightLayout = (RelativeLayout) rootView.findViewById(R.id.rl_subjects_mark_bottom_right);
        markBottomRightTitle = (TextView) rootView.findViewById(R.id.tv_subjects_mark_bottom_right_title);
        markBottomRightCount = (TextView) rootView.findViewById(R.id.tv_subjects_mark_bottom_right_count);
    }

    /**
     * The grid listener goes on the view itself, but the commended listener goes on TalentAdapter,
     * because RecyclerView has no built-in item click listener. Every listener receives this
     * fragment.
     */
    private void bindListeners() {
        subjectGrid.setOnItemClickListener(new SubjectsGridItemClickListener(this));
        commendedAdapter.setOnItemClickListener(new SubjectsItemClickCallback(this));

        markLeftLayout.setOnClickListener(new SubjectSlotOneClickListener(this));
        markRightUpLayout.setOnClickListener(new SubjectSlotTwoClickListener(this));
        markRightDownLayout.setOnClickListener(new SubjectSlotThreeClickListener(this));
        markBottomLeftLayout.setOnClickListener(new SubjectsMarkBottomLeftListener(this));
        markBottomMiddleLayout.setOnClickListener(new SubjectsMarkBottomMiddleListener(this));
        markBottomRightLayout.setOnClickListener(new SubjectsMarkBottomRightListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order: requests first, then views and adapters, then listeners, which need both the tile
        // views and commendedAdapter.
        initRequests();
        initViews();
        bindListeners();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.subjects_layout, container, false);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume report to StatHelper with codes 4 and 3 under one page label.
        StatHelper.initStatistics(getActivity(), MainActivity.config, 4, "发现Fragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatHelper.initStatistics(getActivity(), MainActivity.config, 3, "发现Fragment");
    }

}
