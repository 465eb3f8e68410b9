/*
 * Runs a profile page variant with three content tabs numbered 1 to 3, kept as child fragments in
 * the fl_player container. The uid read from the "user" preferences is stored in the userId field,
 * sent with userCallback to SocialApi, and passed to each tab fragment in its arguments when that
 * fragment is first created. showTab resets all icons and underlines, hides every existing tab
 * fragment, then adds or shows the chosen one in a single transaction; onHiddenChanged re-reads
 * the uid, reloads the profile and refreshes just the tab in currentTab.
 */
package cn.belrotra.controller.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.BookDetail;
import cn.belrotra.network.SocialApi;
import cn.belrotra.util.ImageCacheFactory;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;
import cn.belrotra.controller.MainActivity;
import cn.belrotra.controller.fragment.personal.CollectionFragment;
import cn.belrotra.controller.fragment.personal.MarkFragment;
import cn.belrotra.controller.fragment.player.PlayerTableFragment;
import cn.belrotra.view.MyScrollerLayout;

import com.image.loader.ImageLoader;

public class PlayerFragment extends Fragment {
    private MyScrollerLayout scrollLayout;
    private View rootView;
    private FragmentManager fragmentManager;
    /**
     * Shared by loadUserInfo, showTab and onHiddenChanged; showTab copies its value at that moment
     * into a new fragment's arguments.
     */
    private String userId;
    protected BookDetail profileInfo;
    ImageLoader imageLoader;
    StringCallback userCallback = new PlayerDataCallback(this);
    private SocialApi userService;
    TextView nameText;
    ImageView avatarImage;
    TextView shareNumText;
    TextView followingNumText;
    TextView followedNumText;
    private ImageView tableTabIcon;
    private ImageView markTabIcon;
    private ImageView collectionTabIcon;
    private ImageView line1;
    private ImageView line2;
    private ImageView line3;
    private ImageView addButton;
    private ImageView settingButton;
    private ImageView editButton;
    /**
     * Stays 0 until showTab(1) runs in onActivityCreated; valid tab values are 1 to 3, and with 0
     * onHiddenChanged refreshes no tab.
     */
    int currentTab;
    /**
     * Null until showTab first adds the tab or onActivityCreated finds it in the child manager by
     * its tab1, tab2 or tab3 tag.
     */
    PlayerTableFragment playerTableFragment;
    MarkFragment markFragment;
    CollectionFragment collectionFragment;

    private void loadUserInfo() {
        try {
            this.userService = new SocialApi();
            this.userId = getActivity().getSharedPreferences("user", 0).getString("uid", "");
            // The first load calls loadDetail, while onHiddenChanged later calls loadUserInfo;
            // both use userCallback. An exception stops the block, so imageLoader stays unset if
            // an earlier call throws.
            this.userService.loadDetail(getActivity(), this.userId, this.userCallback);
            this.imageLoader = ImageCacheFactory.createImageCache(getActivity());
            this.imageLoader.setDefaultFailedImage(R.drawable.default_icon);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tabs are numbered 1 to 3 here; any other value, 0 included, hides every tab fragment and
     * leaves currentTab as it was. Example: with a stored uid of 42, showTab(3) on first use
     * builds a CollectionFragment whose arguments hold uid 42 and adds it under tag tab3; later
     * calls only show it, so those arguments are never updated.
     */
    void showTab(int which) {
        this.resetTabIcons();
        FragmentTransaction ft = this.fragmentManager.beginTransaction();
        this.hideFragments(ft);
        Bundle bundle = new Bundle();
        bundle.putString("uid", this.userId);
        switch (which) {
            case 1:
                this.currentTab = 1;
                this.line1.setVisibility(View.VISIBLE);
                this.tableTabIcon.setImageDrawable(this.getResources().getDrawable(R.drawable.personal_table_background_press));
                if (this.playerTableFragment == null) {
                    this.playerTableFragment = new PlayerTableFragment();
                    this.playerTableFragment.setArguments(bundle);
                    // Tags tab1 to tab3 must match the lookups in onActivityCreated so a restored
                    // fragment is reused instead of added twice.
                    ft.add(R.id.fl_player, this.playerTableFragment, "tab1");
                } else {
                    ft.show(this.playerTableFragment);
                }
                break;
            case 2:
                this.currentTab = 2;
                this.line2.setVisibility(View.VISIBLE);
                this.markTabIcon.setImageDrawable(this.getResources().getDrawable(R.drawable.personal_mark_background_press));
                if (this.markFragment == null) {
                    this.markFragment = new MarkFragment();
                    this.markFragment.setArguments(bundle);
                    ft.add(R.id.fl_player, this.markFragment, "tab2");
                } else {
                    ft.show(this.markFragment);
                }
                break;
            case 3:
                this.currentTab = 3;
                this.line3.setVisibility(View.VISIBLE);
                this.collectionTabIcon.setImageDrawable(this.getResources().getDrawable(R.drawable.personal_collection_background_press));
                if (this.collectionFragment == null) {
                    this.collectionFragment = new CollectionFragment();
                    this.collectionFragment.setArguments(bundle);
                    ft.add(R.id.fl_player, this.collectionFragment, "tab3");
                } else {
                    ft.show(this.collectionFragment);
                }
                break;
        }
        // A single commit applies the hides and the add or show together, so no two tabs are left
        // visible.
        ft.commit();
    }

    /**
     * Skips tabs that were never opened, since their fields are still null.
     */
    private void hideFragments(FragmentTransaction ft) {
        if (this.playerTableFragment != null) {
            ft.hide(this.playerTableFragment);
        }
        if (this.markFragment != null) {
            ft.hide(this.markFragment);
        }
        if (this.collectionFragment != null) {
            ft.hide(this.collectionFragment);
        }
    }

    /**
     * Must run before showTab and setListeners, which dereference the views found here.
     */
    private void initViews() {
        this.scrollLayout = (MyScrollerLayout) this.rootView.findViewById(R.id.sl_player);
        ViewUtils.adjustLayout(this.scrollLayout);
        this.addButton = (ImageView) this.rootView.findViewById(R.id.iv_player_add);
        this.nameText = (TextView) this.rootView.findViewById(R.id.tv_player_name);
        this.settingButton = (ImageView) this.rootView.findViewById(R.id.iv_player_setting);
        this.editButton = (ImageView) this.rootView.findViewById(R.id.iv_player_edit);
        this.avatarImage = (ImageView) this.rootView.findViewById(R.id.iv_player_icon);
        this.shareNumText = (TextView) this.rootView.findViewById(R.id.tv_player_share_num);
        this.followingNumText = (TextView) this.rootView.findViewById(R.id.tv_player_following_num);
        this.followedNumText = (TextView) this.rootView.findViewById(R.id.tv_player_followed_num);
        this.tableTabIcon = (ImageView) this.rootView.findViewById(R.id.iv_player_table);
        this.markTabIcon = (ImageView) this.rootView.findViewById(R.id.iv_player_mark);
        this.collectionTabIcon = (ImageView) this.rootView.findViewById(R.id.iv_player_collection);
        this.line1 = (ImageView) this.rootView.findViewById(R.id.iv_player_line1);
        this.line2 = (ImageView) this.rootView.findViewById(R.id.iv_player_line2);
        this.line3 = (ImageView) this.rootView.findViewById(R.id.iv_player_line3);
    }

    /**
     * Unselected look for every tab; showTab restyles only the chosen one afterwards.
     */
    private void resetTabIcons() {
        this.tableTabIcon.setImageDrawable(this.getResources().getDrawable(R.drawable.personal_table_background_normal));
        this.markTabIcon.setImageDrawable(this.getResources().getDrawable(R.drawable.personal_mark_background_normal));
        this.collectionTabIcon.setImageDrawable(this.getResources().getDrawable(R.drawable.personal_collection_background_normal));
        this.line1.setVisibility(View.INVISIBLE);
        this.line2.setVisibility(View.INVISIBLE);
        this.line3.setVisibility(View.INVISIBLE);
    }

    /**
     * Called last in onActivityCreated, so tab clicks reach showTab only after the child manager
     * and tab fields are ready.
     */
    private void setListeners() {
        this.addButton.setOnClickListener(new PlayerAddFriendsClickListener(this));
        this.settingButton.setOnClickListener(new PlayerSettingsClickListener(this));
        this.editButton.setOnClickListener(new PlayerEditClickListener(this));
        this.followingNumText.setOnClickListener(new PlayerFollowingClickListener(this));
        this.followedNumText.setOnClickListener(new PlayerFollowedClickListener(this));
        this.tableTabIcon.setOnClickListener(new PlayerTabOneClickListener(this));
        this.markTabIcon.setOnClickListener(new PlayerTabTwoClickListener(this));
        this.collectionTabIcon.setOnClickListener(new PlayerTabThreeClickListener(this));
        this.scrollLayout.setOnGiveUpTouchEventListener(new PlayerTouchListener(this));
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // loadUserInfo runs first because showTab below copies userId into new tabs' arguments.
        loadUserInfo();
        initViews();
        this.fragmentManager = getChildFragmentManager();
        // Picks up tab fragments the child manager already holds, so showTab shows them instead of
        // adding duplicates.
        this.playerTableFragment = (PlayerTableFragment) this.fragmentManager.findFragmentByTag("tab1");
        this.markFragment = (MarkFragment) this.fragmentManager.findFragmentByTag("tab2");
        this.collectionFragment = (CollectionFragment) this.fragmentManager.findFragmentByTag("tab3");
        // Opens tab 1 on every activity creation; currentTab is not saved across recreation.
        showTab(1);
        setListeners();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.player_layout, container, false);
        return this.rootView;
    }

    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Refresh the profile and the currently selected tab when shown again
            try {
                // The userId field takes the current stored uid, which sub-fragments created later get.
                this.userId = getActivity().getSharedPreferences("user", 0).getString("uid", "");
                // Reuses userService from loadUserInfo, so this depends on onActivityCreated
                // having run.
                this.userService.loadUserInfo(getActivity(), this.userId, this.userCallback);
                switch (this.currentTab) {
                    case 1:
                        // The table tab is refreshed with refresh(), the other two with reload();
                        // a thrown exception is printed and swallowed.
                        this.playerTableFragment.refresh();
                        break;
                    case 2:
                        this.markFragment.reload();
                        break;
                    case 3:
                        this.collectionFragment.reload();
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onPause() {
        super.onPause();
        // Paired with onResume: the same label with 4 here and 3 there.
        StatHelper.initStatistics(getActivity(), MainActivity.config, 4, "我的(大玩家)Tab");
    }

    public void onResume() {
        super.onResume();
        StatHelper.initStatistics(getActivity(), MainActivity.config, 3, "我的(大玩家)Tab");
    }
}
