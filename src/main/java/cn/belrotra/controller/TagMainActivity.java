/*
 * Shows a tag's detail page with two tabs that switch between a gallery fragment and a table
 * fragment in one container. onCreate reads the tag id and starts the detail request, binds the
 * views, recovers fragments the manager already holds, shows tab 0 and attaches listeners. Both
 * fragments get the arguments type tag plus the tag id, so the id must be read before the first
 * showTab call. A choose dialog leads to a photo, and onActivityResult sends it to
 * CropImageActivity together with the tag.
 */
package cn.belrotra.controller;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrotra.R;
import cn.belrotra.controller.fragment.common.GalleryFragment;
import cn.belrotra.controller.fragment.common.TableFragment;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;
import cn.belrotra.view.MyScrollerLayout;

import com.android.volley.toolbox.NetworkImageView;

public class TagMainActivity extends FragmentActivity {
    int tabIndex;
    public cn.belrotra.model.MarkItem tag;
    GalleryFragment galleryFragment;
    TableFragment tableFragment;
    private LinearLayout usedLayout;
    private ImageView backButton;
    private cn.belrotra.network.TopicApi tagRequest;

    NetworkImageView image;
    TextView titleView;
    TextView descriptionView;

    private ImageView galleryButton;
    private ImageView tableButton;
    private ImageView galleryLine;
    private ImageView tableLine;

    private MyScrollerLayout scrollerLayout;
    private FragmentManager fragmentManager;
    /**
     * Read from the tid extra in loadTag and handed to each fragment as its tid argument.
     */
    private String tagId;

    /**
     * 加载Tab代码，根据Tab的不同加载不同的Fragment代码，若默认进入Fragment就会加载相应的初始化列表数据，
     *
     * @param index Tab下标
     */
    @SuppressLint("CommitTransaction")
    void showTab(int index) {
        // 每次选中之前先清楚掉上次的选中状态
        resetTabs();
        // 开启一个Fragment事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragments(transaction);

        // A fresh bundle is built on each call but is used only when a fragment is first created;
        // a fragment already added keeps the arguments it got the first time.
        Bundle bundle = new Bundle();
        bundle.putString("type", "tag");
        bundle.putString("tid", tagId);

        // 选中
        switch (index) {
            case 0:
                tabIndex = 0;
                galleryLine.setVisibility(View.VISIBLE);
                galleryButton.setImageDrawable(getResources().getDrawable(
                        R.drawable.personal_gallery_background_press));

                // After recreation this field holds the fragment found by tag in onCreate, so it
                // is shown rather than added a second time.
                if (galleryFragment == null) {
                    // 如果GalleryFragment还没有实例化，则实例化一个，并且设置bundle，进行初始化加载
                    galleryFragment = new GalleryFragment();
                    galleryFragment.setArguments(bundle);
                    transaction.add(R.id.fl_tag_main, galleryFragment, "gallery");
                } else {
                    // 如果GalleryFragment已经实例化，则直接显示出来
                    transaction.show(galleryFragment);
                }
                break;
            case 1:
                tabIndex = 1;
                tableLine.setVisibility(View.VISIBLE);
                tableButton.setImageDrawable(getResources().getDrawable(
                        R.drawable.personal_table_background_press));
                if (tableFragment == null) {
                    tableFragment = new TableFragment();
                    tableFragment.setArguments(bundle);
                    transaction.add(R.id.fl_tag_main, tableFragment, "table");
                } else {
                    transaction.show(tableFragment);
                }
                break;
        }
        // One commit covers the hides and the show or add, so the two fragments are never visible
        // together. An index other than 0 or 1 only hides both and resets the tabs.
        transaction.commit();
    }

    /**
     * A null uri is ignored, so no crop starts without an image.
     */
    private void cropPhoto(Uri data) {// 裁剪图片
        if (data != null) {
            startCrop(data, null, 102);
        }
    }

    /**
     * The image uri and the tag go to CropImageActivity as image_uri and entity, and the crop is
     * started for a result with requestCode 102.
     */
    private void startCrop(Uri uri, String outputPath, int requestCode) {
        Intent intent = new Intent(TagMainActivity.this, CropImageActivity.class);
        intent.putExtra("image_uri", uri);
        intent.putExtra("entity", tag);
        startActivityForResult(intent, requestCode);
    }

    // 将所有的Fragment都置为隐藏状态。
    private void hideFragments(FragmentTransaction transaction) {
        if (galleryFragment != null) {
            transaction.hide(galleryFragment);
        }
        if (tableFragment != null) {
            transaction.hide(tableFragment);
        }
    }

    // 清除掉所有的选中状态。
    private void resetTabs() {
        galleryButton.setImageDrawable(getResources().getDrawable(
                R.drawable.personal_gallery_background_normal));
        tableButton.setImageDrawable(getResources().getDrawable(
                R.drawable.personal_table_background_normal));

        galleryLine.setVisibility(View.INVISIBLE);
        tableLine.setVisibility(View.INVISIBLE);
    }

    /**
     * listener is already set by its field initializer before onCreate runs. Any exception is
     * printed, and creation continues without tag details.
     */
    private void loadTag() {
        try {
            tagId = getIntent().getStringExtra("tid");
            tagRequest = new cn.belrotra.network.TopicApi();
            tagRequest.loadTopicDetail(this, tagId, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        ViewUtils.adjustLayout((LinearLayout) findViewById(R.id.ll_tag_main));
        scrollerLayout = (MyScrollerLayout) findViewById(R.id.sl_tag_main);
        backButton = (ImageView) findViewById(R.id.iv_tag_main_back);

        image = (NetworkImageView) findViewById(R.id.iv_tag_main_image);
        titleView = (TextView) findViewById(R.id.tv_tag_main_title);
        descriptionView = (TextView) findViewById(R.id.tv_tag_main_description);

        usedLayout = (LinearLayout) findViewById(R.id.ll_tag_main_used);

        // 各个Tab按钮的初始化。
        galleryButton = (ImageView) findViewById(R.id.iv_tag_main_gallery);
        tableButton = (ImageView) findViewById(R.id.iv_tag_main_table);

        // 各个Tab下面的横条的初始化。
        galleryLine = (ImageView) findViewById(R.id.iv_tag_main_line1);
        tableLine = (ImageView) findViewById(R.id.iv_tag_main_line2);
    }

    private void bindListeners() {
        backButton.setOnClickListener(new TagMainCloseClickListener(this));

        // 根据tab的选择情况来决定显示或者隐藏内容
        galleryButton.setOnClickListener(new TagMainTabZeroClickListener(this));
        tableButton.setOnClickListener(new TagMainTabOneClickListener(this));

        usedLayout.setOnClickListener(new TagMainActionClickListener(this));

        scrollerLayout.setOnGiveUpTouchEventListener(new TagMainTouchListener(this));
    }

    cn.belrotra.callback.StringCallback listener = new TagMainLoadCallback(this);

    protected void showChooseDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();

        try {
            // show() comes before setContentView because an AlertDialog builds its own content
            // when first shown, which would replace a layout set earlier; a failed show is printed
            // and setup still goes on.
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setContentView(R.layout.camera_choose_dialog);
        TextView cameraButton = (TextView) window.findViewById(R.id.tv_camera_choose_dialog_camera);
        // This local shadows the galleryButton tab field; it is the dialog's gallery option and
        // gets a listener only here.
        TextView galleryButton = (TextView) window
                .findViewById(R.id.tv_camera_choose_dialog_gallery);
        cameraButton.setOnClickListener(new TagMainPhotoClickListener(this, dialog));
        galleryButton.setOnClickListener(new GalleryOptionListener(this, dialog));
    }

    /**
     * Uri of the photo to crop when requestCode 203 returns; if it is still null, cropPhoto does
     * nothing.
     */
    Uri photoUri;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only RESULT_OK results act: 201 takes the uri from the returned intent, 203 uses
        // photoUri, and any other code or result is ignored.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == 201) {
                    Uri uri = intent.getData();
                    if (uri != null) {
                        this.cropPhoto(uri);
                    }
                } else if (requestCode == 203) {
                    this.cropPhoto(photoUri);
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tag_main_layout);

        // 加载TAG详情
        loadTag();

        // 初始化所有的Views
        initViews();

        // 获得Fragment管理器。
        fragmentManager = this.getSupportFragmentManager();
        // Fragments the manager kept across recreation are found by their tags here, so showTab
        // reuses them instead of adding duplicates.
        galleryFragment = (GalleryFragment) fragmentManager.findFragmentByTag("gallery");
        tableFragment = (TableFragment) fragmentManager.findFragmentByTag("table");

        // 初始化默认显示的Tab。
        showTab(0);

        // 开始初始化各控件的事件的监听
        bindListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatHelper.initStatistics(this, MainActivity.config, 2, "贴纸主页");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatHelper.initStatistics(this, MainActivity.config, 1, "贴纸主页");
    }
}
