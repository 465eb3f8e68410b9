/*
 * Builds the plaza tab: the layout is inflated, a pager backed by the child fragment manager gets
 * two lazily created pages, the tab strip is bound to that pager, and the search row gets a click
 * listener. A broadcast receiver for one plaza action is registered in onAttach and unregistered
 * in onDestroy, so unlike the view setup it spans the whole fragment lifetime, including views
 * destroyed and rebuilt in between.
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

import cn.belrotra.R;
import cn.belrotra.util.ViewUtils;
import cn.belrotra.controller.fragment.plaza.PlayerListFragment;
import cn.belrotra.controller.fragment.plaza.SubjectsFragment;
import cn.belrotra.view.PagerSlidingTabStrip;

public class PlazaFragment extends Fragment {
    private View rootView;
    /**
     * Page fields are filled only when the adapter's getItem runs; a page the child manager
     * already holds is reused without calling getItem, so a field can stay null while its page
     * exists.
     */
    SubjectsFragment subjectsFragment;
    PlayerListFragment playerListFragment;
    private PagerSlidingTabStrip tabStrip;
    ViewPager viewPager;
    private LinearLayout searchLayout;

    /**
     * A new receiver is made on each attach; it stays registered from onAttach to onDestroy.
     */
    private PlazaBroadcastReceiver plazaReceiver;

    private void initViews() {
        ViewUtils.adjustLayout((LinearLayout) this.rootView.findViewById(R.id.ll_plaza));
        this.searchLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_plaza_search);
        this.viewPager = (ViewPager) this.rootView.findViewById(R.id.plaza_pager);
        this.tabStrip = (PagerSlidingTabStrip) this.rootView.findViewById(R.id.plaza_tabs);
        // Pages go into this fragment's child manager, not the activity's fragment manager.
        this.viewPager.setAdapter(new MyPagerAdapter(this, getChildFragmentManager()));
        this.tabStrip.setViewPager(this.viewPager);
        setupTabStrip();
    }

    private void setupTabStrip() {
        this.tabStrip.setShouldExpand(true);
    }

    private void setListeners() {
        this.searchLayout.setOnClickListener(new PlazaSearchClickListener(this));
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        setListeners();
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.plazaReceiver = new PlazaBroadcastReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.belrotra.action.super.player.plaza");
        activity.registerReceiver(this.plazaReceiver, filter);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.plaza_layout, container, false);
        return this.rootView;
    }

    public void onDestroy() {
        super.onDestroy();
        // getActivity still returns the host here, since detach comes after onDestroy; this
        // unregister matches the registration in onAttach.
        getActivity().unregisterReceiver(this.plazaReceiver);
    }

    public static class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Explicit reference to the host, since the class is static; getItem writes the created
         * pages into its fields.
         */
        final PlazaFragment plazaFragment;
        private final String[] titles = new String[]{"发现", "大玩家"};

        public MyPagerAdapter(PlazaFragment plazaFragment, FragmentManager fm) {
            super(fm);
            this.plazaFragment = plazaFragment;
        }

        /**
         * Page count comes from the title array, so each title needs a case in getItem or that
         * position yields a null page.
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
                    if (this.plazaFragment.subjectsFragment == null) {
                        this.plazaFragment.subjectsFragment = new SubjectsFragment();
                    }
                    fragment = this.plazaFragment.subjectsFragment;
                    break;
                case 1:
                    if (this.plazaFragment.playerListFragment == null) {
                        this.plazaFragment.playerListFragment = new PlayerListFragment();
                    }
                    fragment = this.plazaFragment.playerListFragment;
                    break;
            }
            return fragment;
        }
    }
}
