/*
 * Tapping the right home title selects page 1 of the home fragment's ViewPager.
 */
package cn.belrotra.controller.fragment;

import android.view.View;

class HomeTitleRightClickListener implements View.OnClickListener {
    final HomePageFragment fragment;
     HomeTitleRightClickListener(HomePageFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.viewPager.setCurrentItem(1);
    }
};
