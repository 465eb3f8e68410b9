/*
 * Restyles the two home title tabs whenever the ViewPager settles on a page. It also sends a
 * logged-out user to the login screen when any page other than 0 is chosen. Only page selection is
 * handled; the two scroll callbacks are left empty.
 */
package cn.belrotra.controller.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager.OnPageChangeListener;

import cn.belrotra.R;
import cn.belrotra.controller.LoginActivity;
import cn.belrotra.controller.MainActivity;

/**
 * 监听ViewPager页面改变的事件
 */
class HomePageChangeListener implements OnPageChangeListener {
    final HomePageFragment fragment;
    HomePageChangeListener(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int index) {
        // Page 0 gives the left tab the pressed drawable and white text, and returns the right tab
        // to its normal drawable and grey text. Every other index gives the reverse styling.
        if (index == 0) {
            fragment.hotTab.setBackground(fragment.getActivity().getResources().getDrawable(R.drawable.homepage_title_left_press));
            fragment.hotTab.setTextColor(Color.WHITE);
            fragment.followedTab.setBackground(fragment.getActivity().getResources().getDrawable(R.drawable.homepage_title_right_normal));
            fragment.followedTab.setTextColor(Color.parseColor("#848484"));

        }else {
            // The login screen is started, but the page change still goes ahead and the right tab
            // is styled as selected below.
            if (!MainActivity.loggedIn){
                Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
                fragment.startActivity(intent);
            }
            fragment.hotTab.setBackground(fragment.getActivity().getResources().getDrawable(R.drawable.homepage_title_left_normal));
            fragment.hotTab.setTextColor(Color.parseColor("#848484"));
            fragment.followedTab.setBackground(fragment.getActivity().getResources().getDrawable(R.drawable.homepage_title_right_press));
            fragment.followedTab.setTextColor(Color.WHITE);

        }
    }
}
