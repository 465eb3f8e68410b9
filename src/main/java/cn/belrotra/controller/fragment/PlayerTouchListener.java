/*
 * Decides whether to intercept a touch based on whether the current tab's child fragment is
 * scrolled to its top. Tabs 1 to 3 use the player table, mark and collection fragments. Tab 0 and
 * any other value give false.
 */
package cn.belrotra.controller.fragment;

import android.view.MotionEvent;

import cn.belrotra.view.TouchInterceptor;

/**
 * 按当前标签页决定是否拦截触摸事件
 */
class PlayerTouchListener implements TouchInterceptor {
    final PlayerFragment fragment;
    PlayerTouchListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onInterceptTouch(MotionEvent event) {
        boolean flag = false;
        switch (fragment.currentTab) {
            case 1:
                flag = fragment.playerTableFragment.isAtTop();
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
