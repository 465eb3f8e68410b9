/*
 * Decides whether to intercept a touch by asking the child fragment of the current tab whether it
 * is scrolled to its top. Tabs 0 to 3 map to the gallery, table, mark and collection fragments.
 * Any other tab value yields false.
 */
package cn.belrotra.controller.fragment;

import android.view.MotionEvent;

import cn.belrotra.view.TouchInterceptor;

/**
 * 按当前标签页决定是否拦截触摸事件
 */
class PersonalTouchListener implements TouchInterceptor{
    final PersonalFragment fragment;
    PersonalTouchListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onInterceptTouch(MotionEvent event) {
        boolean flag = false;
        switch (fragment.currentTab) {
            case 0:
                flag = fragment.galleryFragment.isAtTop();
                break;
            case 1:
                flag = fragment.tableFragment.isAtTop();
                break;
            case 2:
                flag = fragment.markFragment.isAtTop();
                break;
            case 3:
                flag = fragment.collectionFragment.isAtTop();
                break;

        }
        return flag;
    }
}
