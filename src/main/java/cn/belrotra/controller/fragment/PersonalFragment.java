/*
 * Runs a profile page for the user whose uid is stored in the "user" preferences: it asks
 * SocialApi for that user's info with userCallback, and keeps four content tabs as child fragments
 * in the fl_personal container. showTab swaps tabs in one transaction by resetting every icon and
 * underline, hiding every tab fragment that exists, then adding the chosen one on first use or
 * showing it again. currentTab and the four fragment fields are the shared state: showTab writes
 * them, and onHiddenChanged reads them to refresh the profile and only the visible tab when the
 * page is shown again.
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
import cn.belrotra.controller.fragment.personal.GalleryFragment;
import cn.belrotra.controller.fragment.personal.MarkFragment;
import cn.belrotra.controller.fragment.personal.TableFragment;
import cn.belrotra.view.MyScrollerLayout;

import com.image.loader.ImageLoader;

public class PersonalFragment extends Fragment {
    private MyScrollerLayout scrollLayout;
    private View rootView;
    private FragmentManager fragmentManager;
    protected BookDetail profileInfo;
    ImageLoader imageLoader;
    /**
     * Created with the fragment and shared by the first load and every refresh in onHiddenChanged.
     */
    StringCallback userCallback = new PersonalDataCallback(this);
    /**
     * Set only in loadUserInfo; onHiddenChanged reuses it, so it relies on onActivityCreated
     * having run first.
     */
    private SocialApi userService;
    TextView nameText;
    ImageView avatarImage;
    TextView shareNumText;
    TextView followingNumText;
    TextView followedNumText;
    private ImageView galleryTabIcon;
    private ImageView tableTabIcon;
    private ImageView markTabIcon;
    private ImageView collectionTabIcon;
    private ImageView galleryLine;
    private ImageView tableLine;
    private ImageView markLine;
    private ImageView collectionLine;
    private ImageView addButton;
    private ImageView settingButton;
    private ImageView editButton;
    /**
     * Index of the selected tab, 0 to 3; written only by showTab for those values and read by
     * onHiddenChanged to pick the fragment to reload.
     */
    int currentTab;
    /**
     * Each tab fragment is null until showTab first adds it, or is taken back from the child
     * manager by tag in onActivityCreated.
     */
    GalleryFragment galleryFragment;
    TableFragment tableFragment;
    MarkFragment markFragment;
    CollectionFragment collectionFragment;

    private void loadUserInfo() {
        try {
            this.userService = new SocialApi();
            // Mode 0 is Context.MODE_PRIVATE; with no stored uid the lookup yields an empty
            // string, which is still sent.
            String userId = getActivity().getSharedPreferences("user", 0).getString("uid", "");
            // The request starts before the image loader is built here and before initViews looks
            // up any view; an exception stops the block, so fields assigned after the failing call
            // stay as they were.
            this.userService.loadUserInfo(getActivity(), userId, this.userCallback);
            this.imageLoader = ImageCacheFactory.createImageCache(getActivity());
            this.imageLoader.setDefaultFailedImage(R.drawable.default_icon);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets all four icons and underlines, hides every existing tab fragment, then highlights the
     * chosen tab and adds or shows its fragment, all committed in one transaction. New fragments
     * get a bundle with type set to personal; a fragment that already exists keeps the arguments
     * it was created with. Example: showTab(2) after showTab(0) hides the gallery, creates the
     * mark fragment and adds it under tag mark; a later showTab(0) hides both and shows the
     * gallery again. A value outside 0 to 3 leaves every tab hidden and currentTab unchanged.
     */
    void showTab(int which) {
        this.resetTabIcons();
        FragmentTransaction ft = this.fragmentManager.beginTransaction();
        this.hideFragments(ft);
        Bundle bundle = new Bundle();
        bundle.putString("type", "personal");
        switch (which) {
            case 0:
                this.currentTab = 0;
                this.galleryLine.setVisibility(View.VISIBLE);
                this.galleryTabIcon.setImageDrawable(this.getResources().getDrawable(R.drawable.personal_gallery_background_press));
                if (this.galleryFragment == null) {
                    this.galleryFragment = new GalleryFragment();
                    this.galleryFragment.setArguments(bundle);
                    // The tag must match the one looked up in onActivityCreated, so a restored
                    // fragment is found and shown instead of being added a second time.
                    ft.add(R.id.fl_personal, this.galleryFragment, "gallery");
                } else {
                    ft.show(this.galleryFragment);
                }
                break;
            case 1:
                this.currentTab = 1;
                this.tableLine.setVisibility(View.VISIBLE);
                this.tableTabIcon.setImageDrawable(this.getResources().getDrawable(R.drawable.personal_table_background_press));
                if (this.tableFragment == null) {
                    this.tableFragment = new TableFragment();
                    this.tableFragment.setArguments(bundle);
                    ft.add(R.id.fl_personal, this.tableFragment, "table");
                } else {
                    ft.show(this.tableFragment);
                }
                break;
            case 2:
                this.currentTab = 2;
                this.markLine.setVisibility(View.VISIBLE);
                this.markTabIcon.setImageDrawable(this.getResources().getDrawable(R.drawable.personal_mark_background_press));
                if (this.markFragment == null) {
                    this.markFragment = new MarkFragment();
                    this.markFragment.setArguments(bundle);
                    ft.add(R.id.fl_personal, this.markFragment, "mark");
                } else {
                    ft.show(this.markFragment);
                }
                break;
            case 3:
                this.currentTab = 3;
                this.collectionLine.setVisibility(View.VISIBLE);
                this.collectionTabIcon.setImageDrawable(this.getResources().getDrawable(R.drawable.personal_collection_background_press));
                if (this.collectionFragment == null) {
                    this.collectionFragment = new CollectionFragment();
                    this.collectionFragment.setArguments(bundle);
                    ft.add(R.id.fl_personal, this.collectionFragment, "collection");
                } else {
                    ft.show(this.collectionFragment);
                }
                break;
        }
        // commit schedules the transaction rather than running it at once.
        ft.commit();
    }

    /**
     * Null checks skip tabs never opened, since a tab fragment exists only after its first
     * showTab.
     */
    private void hideFragments(FragmentTransaction ft) {
        if (this.galleryFragment != null) {
            ft.hide(this.galleryFragment);
        }
        if (this.tableFragment != null) {
            ft.hide(this.tableFragment);
        }
        if (this.markFragment != null) {
            ft.hide(this.markFragment);
        }
        if (this.collectionFragment != null) {
            ft.hide(this.collectionFragment);
        }
    }

    /**
     * Only looks up views and adjusts the scroll layout; it must run before showTab, resetTabIcons
     * or setListeners, which all dereference these fields.
     */
    private void initViews() {
        this.scrollLayout = (MyScrollerLayout) this.rootView.findViewById(R.id.sl_personal);
        ViewUtils.adjustLayout(this.scrollLayout);
        this.addButton = (ImageView) this.rootView.findViewById(R.id.iv_personal_add);
        this.nameText = (TextView) this.rootView.findViewById(R.id.tv_personal_name);
        this.settingButton = (ImageView) this.rootView.findViewById(R.id.iv_personal_setting);
        this.editButton = (ImageView) this.rootView.findViewById(R.id.iv_personal_edit);
        this.avatarImage = (ImageView) this.rootView.findViewById(R.id.iv_personal_icon);
        this.shareNumText = (TextView) this.rootView.findViewById(R.id.tv_personal_share_num);
        this.followingNumText = (TextView) this.rootView.findViewById(R.id.tv_personal_following_num);
        this.followedNumText = (TextView) this.rootView.findViewById(R.id.tv_personal_followed_num);
        this.galleryTabIcon = (ImageView) this.rootView.findViewById(R.id.iv_personal_gallery);
        this.tableTabIcon = (ImageView) this.rootView.findViewById(R.id.iv_personal_table);
        this.markTabIcon = (ImageView) this.rootView.findViewById(R.id.iv_personal_mark);
        this.collectionTabIcon = (ImageView) this.rootView.findViewById(R.id.iv_personal_collection);
        this.galleryLine = (ImageView) this.rootView.findViewById(R.id.iv_personal_line1);
        this.tableLine = (ImageView) this.rootView.findViewById(R.id.iv_personal_line2);
        this.markLine = (ImageView) this.rootView.findViewById(R.id.iv_personal_line3);
        this.collectionLine = (ImageView) this.rootView.findViewById(R.id.iv_personal_line4);
    }

    /**
     * Puts every tab into its unselected look; showTab then restyles only the chosen one.
     */
    private void resetTabIcons() {
        this.galleryTabIcon.setImageDrawable(this.getResources().getDrawable(R.drawable.personal_gallery_background_normal));
        this.tableTabIcon.setImageDrawable(this.getResources().getDrawable(R.drawable.personal_table_background_normal));
        this.markTabIcon.setImageDrawable(this.getResources().getDrawable(R.drawable.personal_mark_background_normal));
        this.collectionTabIcon.setImageDrawable(this.getResources().getDrawable(R.drawable.personal_collection_background_normal));
        this.galleryLine.setVisibility(View.INVISIBLE);
        this.tableLine.setVisibility(View.INVISIBLE);
        this.markLine.setVisibility(View.INVISIBLE);
        this.collectionLine.setVisibility(View.INVISIBLE);
    }

    /**
     * Runs last in onActivityCreated, so no click can reach showTab before the child manager and
     * tab fields are set.
     */
    private void setListeners() {
        this.addButton.setOnClickListener(new PersonalAddFriendsClickListener(this));
        this.settingButton.setOnClickListener(new PersonalSettingsClickListener(this));
        this.editButton.setOnClickListener(new PersonalEditClickListener(this));
        this.followingNumText.setOnClickListener(new PersonalFollowingClickListener(this));
        this.followedNumText.setOnClickListener(new PersonalFollowedClickListener(this));
        this.galleryTabIcon.setOnClickListener(new PersonalTabZeroClickListener(this));
        this.tableTabIcon.setOnClickListener(new PersonalTabOneAltClickListener(this));
        this.markTabIcon.setOnClickListener(new PersonalTabTwoClickListener(this));
        this.collectionTabIcon.setOnClickListener(new PersonalTabThreeClickListener(this));
        this.scrollLayout.setOnGiveUpTouchEventListener(new PersonalTouchListener(this));
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadUserInfo();
        initViews();
        // This fragment's own child manager, so sub-fragments are nested under this fragment,
        // into a container inside its layout.
        this.fragmentManager = getChildFragmentManager();
        // Re-reads existing tab fragments by tag from the child manager, so after the fragment is
        // recreated showTab shows them rather than adding duplicates.
        this.galleryFragment = (GalleryFragment) this.fragmentManager.findFragmentByTag("gallery");
        this.tableFragment = (TableFragment) this.fragmentManager.findFragmentByTag("table");
        this.markFragment = (MarkFragment) this.fragmentManager.findFragmentByTag("mark");
        this.collectionFragment = (CollectionFragment) this.fragmentManager.findFragmentByTag("collection");
        // Always opens the first tab when the activity is created; currentTab is not saved across
        // recreation.
        showTab(0);
        setListeners();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.personal_layout, container, false);
        return this.rootView;
    }

    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Refresh the profile and the currently selected tab when shown again
            try {
                String userId = getActivity().getSharedPreferences("user", 0).getString("uid", "");
                // Reuses the service and callback from loadUserInfo but re-reads the uid, so a uid
                // stored since then is used.
                this.userService.loadUserInfo(getActivity(), userId, this.userCallback);
                // Only the tab recorded in currentTab is reloaded and the other tab fragments are
                // not touched; any exception raised in this block is printed and swallowed.
                switch (this.currentTab) {
                    case 0:
                        this.galleryFragment.reload();
                        break;
                    case 1:
                        this.tableFragment.reload();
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
        StatHelper.initStatistics(getActivity(), MainActivity.config, 4, "我的Tab");
    }

    public void onResume() {
        super.onResume();
        StatHelper.initStatistics(getActivity(), MainActivity.config, 3, "我的Tab");
    }
}
