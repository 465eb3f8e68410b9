/*
 * When the last row of the player list becomes visible, requests the next page into
 * fragment.dataCallback. The page counter is raised first and rolled back if starting the request
 * throws, so no page is skipped.
 */
package cn.belrotra.controller.fragment.plaza;

import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;

class PlayerListLoadMoreListener implements OnLastItemVisibleListener {
    final PlayerListFragment fragment;
    
    PlayerListLoadMoreListener(PlayerListFragment fragment) {
     this.fragment=fragment;
    }
    
    @Override
    public void onLastItemVisible() {
     fragment.pageIndex += 1;
     try {
      fragment.playerRequest.loadTopics(fragment.getActivity(), fragment.pageIndex,
        fragment.dataCallback);
     } catch (Exception e) {
      fragment.pageIndex -= 1;
      e.printStackTrace();
     }
    }

   }
