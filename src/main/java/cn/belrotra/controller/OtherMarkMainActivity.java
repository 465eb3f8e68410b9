/*
 * Page for an ordinary tag, with a photo tab and a people tab shown as fragments in one container.
 * loadData reads the MarkItem, keeps its type and requests the tag's data through ForumApi, with
 * results arriving through OtherMarkRequestCallback. onCreate looks up fragments already attached
 * under "gallery" and "people", then selects tab 0. selectTab hides both fragments, then shows the
 * chosen one or creates it on first use with the tag's type and tid. Statistics are recorded on
 * resume and pause, labelled with the type, the name and the tid.
 */
package cn.belrotra.controller;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.MarkItem;
import cn.belrotra.network.ForumApi;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;
import cn.belrotra.controller.fragment.common.GalleryFragment;
import cn.belrotra.controller.fragment.common.PeopleFragment;

/**
 * 普通标签主页
 *
 */
public class OtherMarkMainActivity extends FragmentActivity {
    // 标签数据
    private MarkItem markEntity;
    // 标签加载器
    private ForumApi markLoader;
    // Fragment Manager实例
    private FragmentManager fragmentManager;
    // 所需要显示的Fragment
    private GalleryFragment galleryFragment;
    //人物页的fragment
    private PeopleFragment peopleFragment;
    // 返回键
    private ImageView backButton;
    // 选项条
    private LinearLayout photoTab;
    TextView photoCountView;
    private LinearLayout peopleTab; // 人物
    TextView peopleCountView;
    private ImageView photoLine;
    private ImageView peopleLine;
    /**
     * May be null or empty; it is passed on unchanged as the "type" argument and starts the
     * statistics label.
     */
    private String markType;

    // Http请求回调
    StringCallback loadCallback = new OtherMarkRequestCallback(this);

    /**
     * The tag type picks the endpoint: "places" uses loadSection, and null, empty or any
     * other type uses loadThread. markType is kept for the fragment arguments and the stats
     * names. markEntity must arrive in the "entity" extra, since initViews, selectTab and the
     * stats calls all read it.
     */
    private void loadData() {
        try {
            markLoader = new ForumApi();
            markEntity = (MarkItem) getIntent().getSerializableExtra("entity");
            markType=markEntity.getType();
            if(markType==null||"".equals(markType)){
                markLoader.loadThread(this, markEntity.getTid(), loadCallback);
            }else if(markType.equals("places")){
                markLoader.loadSection(this, markEntity.getTid(), loadCallback);
            }else{
                markLoader.loadThread(this, markEntity.getTid(), loadCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 切换到指定的选项卡
     */
    private void selectTab(int index) {
        // 先恢复所有选项卡的样式
        resetTabs();
        // 获取FragmentTransaction的实例
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // 先隐藏所有的Fragment，然后下面根据点击来显示出要显示的Fragment
        hideFragments(fragmentTransaction);

        // The fragments get the tag's own type here, where OfficialMarkMainActivity always passes
        // "official".
        Bundle bundle = new Bundle();
        bundle.putString("type",markType);
        bundle.putString("tid", markEntity.getTid());
        // An index other than 0 or 1 resets the tabs and hides both fragments, leaving nothing
        // shown.
        switch (index) {
            case 0: // 照片页
                photoLine.setVisibility(View.VISIBLE);
                photoCountView.setTextColor(getResources().getColor(R.color.main_bottom_text_color_press));
                // 如果fragment==null，就重新创建 和加载
                if (galleryFragment == null) {
                    galleryFragment = new GalleryFragment();
                    galleryFragment.setArguments(bundle);
                    // The "gallery" tag is the one onCreate looks up, so a recreated activity
                    // reuses this fragment instead of adding another.
                    fragmentTransaction.add(R.id.fl_other_mark_main, galleryFragment, "gallery");
                } else {
                    fragmentTransaction.show(galleryFragment);
                }
                break;
            case 1:
                peopleLine.setVisibility(View.VISIBLE);
                peopleCountView.setTextColor(getResources().getColor(R.color.main_bottom_text_color_press));
                if (peopleFragment == null) {
                    peopleFragment = new PeopleFragment();
                    peopleFragment.setArguments(bundle);
                    // Registered as "people" for the same lookup in onCreate.
                    fragmentTransaction.add(R.id.fl_other_mark_main,peopleFragment, "people");
                } else {
                    fragmentTransaction.show(peopleFragment);
                }
                break;
        }
        // 不要忘记提交
        fragmentTransaction.commit();
    }

    /**
     * Both fragments are hidden before the chosen one is shown, so at most one of them is visible
     * after the commit.
     */
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        // 每次选中之前先将所有的fragment隐藏
        if (galleryFragment != null) {
            fragmentTransaction.hide(galleryFragment);
        }
        if (peopleFragment != null) {
            fragmentTransaction.hide(peopleFragment);
        }
    }

    // 供选项卡的点击监听切换页面
    static void switchTab(OtherMarkMainActivity activity, int index) {
        activity.selectTab(index);
    }

    private void initViews() {
        LinearLayout mainLayout = (LinearLayout) findViewById(R.id.ll_other_mark_main);
        ViewUtils.adjustLayout(mainLayout);
        backButton = (ImageView) findViewById(R.id.iv_other_mark_main_back);
        TextView titleView=(TextView) findViewById(R.id.tv_other_mark_main_title);
        // The title comes from the entity, so loadData must have set markEntity before this runs.
        titleView.setText(markEntity.getName());
        photoTab = (LinearLayout) findViewById(R.id.ll_other_mark_main_photo);
        photoCountView = (TextView) findViewById(R.id.tv_other_mark_main_photo_count);
        peopleTab = (LinearLayout) findViewById(R.id.ll_other_mark_main_people);
        peopleCountView = (TextView) findViewById(R.id.tv_other_mark_main_people_count);
        photoLine = (ImageView) findViewById(R.id.iv_other_mark_main_line1);
        peopleLine = (ImageView) findViewById(R.id.iv_other_mark_main_line2);

    }

    private void resetTabs() {
        photoCountView.setTextColor(getResources().getColor(R.color.text_color));
        peopleCountView.setTextColor(getResources().getColor(R.color.text_color));
        photoLine.setVisibility(View.INVISIBLE);
        peopleLine.setVisibility(View.INVISIBLE);
    }

    private void setListeners() {
        backButton.setOnClickListener(new OtherMarkFinishClickListener(this));
        photoTab.setOnClickListener(new OtherMarkTab0ClickListener(this));
        peopleTab.setOnClickListener(new OtherMarkTab1ClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.other_mark_main);
        loadData();
        initViews();

        fragmentManager = getSupportFragmentManager();
        // Fragments restored with the activity are found here before selectTab(0) runs, so the tab
        // switch hides or shows them rather than adding duplicates.
        galleryFragment = (GalleryFragment) fragmentManager.findFragmentByTag("gallery");
        peopleFragment = (PeopleFragment) fragmentManager.findFragmentByTag("people");
        selectTab(0);

        setListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // String concatenation turns a null type into the text "null". A tag of type "places"
        // named Park with tid 7 gives "places标签:Park(tid:7)".
        StatHelper.initStatistics(this, MainActivity.config, 2,this.markType+"标签:"
                + this.markEntity.getName() +"(tid:" + this.markEntity.getTid() + ")");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatHelper.initStatistics(this, MainActivity.config, 1, this.markType+"标签:"
                + this.markEntity.getName() +"(tid:" + this.markEntity.getTid()+ ")");
    }

}
