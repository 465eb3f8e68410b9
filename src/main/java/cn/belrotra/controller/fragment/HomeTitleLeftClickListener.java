/*
 * Tapping the left home title selects page 0 of the home fragment's ViewPager.
 */
package cn.belrotra.controller.fragment;

import android.view.View;

class HomeTitleLeftClickListener implements View.OnClickListener {
   final HomePageFragment fragment;
    HomeTitleLeftClickListener(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.viewPager.setCurrentItem(0);
    }
};
