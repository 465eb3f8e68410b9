/*
 * Builds the home tab: onCreateView inflates the layout, then onActivityCreated looks up the
 * views, gives the pager an adapter backed by this fragment's child manager, attaches the
 * page-change and title click listeners, and registers the receiver that onAttach created. The
 * adapter makes each page on first request and stores it in this fragment's page fields, so the
 * outer class and code handed this fragment can reach the live page instances. Registration and
 * unregistration follow the view's lifetime, so a view rebuilt from the back stack registers the
 * same receiver object again.
 */
package cn.belrotra.controller.fragment;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrotra.R;
import cn.belrotra.util.ViewUtils;
import cn.belrotra.controller.fragment.homepage.AttentionFragment;
import cn.belrotra.controller.fragment.homepage.DynamicFragment;

/**
 * Hosts a two-page ViewPager with two title tabs, and listens for the logout and share-success
 * broadcasts from view creation until its view is destroyed.
 */
public class HomePageFragment extends Fragment {
    /**
     * Package-private, like the two tab labels, so classes in this package that are handed this
     * fragment, such as the listeners, can read them.
     */
    ViewPager viewPager;
    TextView hotTab;
    TextView followedTab;

    private View rootView;
    /**
     * Created once per attach in onAttach, before onActivityCreated needs it; the same instance is
     * registered on each view creation and unregistered in onDestroyView.
     */
    private HomeLogoutReceiver userEventReceiver;

    /**
     * Null until the adapter's getItem first runs for that position; a page the child manager
     * already holds is reused by the pager without calling getItem, so this field can stay null
     * while the page exists.
     */
    DynamicFragment dynamicFragment;
    AttentionFragment attentionFragment;

    private void initViews() {
        ViewUtils.adjustLayout((LinearLayout) this.rootView.findViewById(R.id.ll_home_page));
        this.hotTab = (TextView) this.rootView.findViewById(R.id.tv_home_page_hot);
        this.followedTab = (TextView) this.rootView.findViewById(R.id.tv_home_page_followed);
        this.viewPager = (ViewPager) this.rootView.findViewById(R.id.home_page_pager);
        // Pages go into this fragment's child manager, not the activity's fragment manager, so
        // they are tracked inside this fragment rather than alongside it.
        this.viewPager.setAdapter(new MyPagerAdapter(this, getChildFragmentManager()));
    }

    private void setListeners() {
        this.viewPager.setOnPageChangeListener(new HomePageChangeListener(this));
        this.hotTab.setOnClickListener(new HomeTitleLeftClickListener(this));
        this.followedTab.setOnClickListener(new HomeTitleRightClickListener(this));
    }

    /**
     * initViews must run before setListeners, which dereferences the pager and both labels that
     * initViews fills in.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        setListeners();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.belrotra.action.user.logout");
        filter.addAction("cn.belrotra.action.share.success");
        getActivity().registerReceiver(this.userEventReceiver, filter);
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.userEventReceiver = new HomeLogoutReceiver(this);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.home_page_layout, container, false);
        return this.rootView;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in onActivityCreated; unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        getActivity().unregisterReceiver(this.userEventReceiver);
    }

    public static class MyPagerAdapter extends FragmentPagerAdapter {
        final HomePageFragment homeFragment;
        private final String[] titles = new String[]{"热门", "关注"};

        public MyPagerAdapter(HomePageFragment homeFragment, FragmentManager fm) {
            super(fm);
            this.homeFragment = homeFragment;
        }

        /**
         * The title array doubles as the page count, so the pager only asks for positions 0 and 1,
         * and each title needs a matching case in getItem or that page is null.
         */
        public int getCount() {
            return this.titles.length;
        }

        public CharSequence getPageTitle(int position) {
            return this.titles[position];
        }

        public Fragment getItem(int position) {
            // Pages are created once and kept on the parent fragment
            Fragment fragment = null;
            switch (position) {
                case 0:
                    if (this.homeFragment.dynamicFragment == null) {
                        this.homeFragment.dynamicFragment = new DynamicFragment();
                    }
                    fragment = this.homeFragment.dynamicFragment;
                    break;
                case 1:
                    if (this.homeFragment.attentionFragment == null) {
                        this.homeFragment.attentionFragment = new AttentionFragment();
                    }
                    fragment = this.homeFragment.attentionFragment;
                    break;
            }
            return fragment;
        }
    }
}
