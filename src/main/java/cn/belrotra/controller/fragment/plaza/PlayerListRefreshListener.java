/*
 * On pull-down, stamps the refresh header with the current time and reloads the player list from
 * page 0 through fragment.dataCallback.
 */
package cn.belrotra.controller.fragment.plaza;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class PlayerListRefreshListener implements OnRefreshListener<ListView> {
   final PlayerListFragment fragment;
    
   PlayerListRefreshListener(PlayerListFragment fragment) {
    this.fragment=fragment;
   }
    
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
     // 下拉时获取数据

     // 显示最后更新的时间
     String label = DateUtils.formatDateTime(fragment.getActivity(), System.currentTimeMillis(),
       DateUtils.FORMAT_SHOW_TIME);
     // The label is set before the request starts, so it records when the pull happened rather
     // than when data arrived.
     refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

     fragment.pageIndex = 0;
     // An exception thrown while starting the request is only logged. pageIndex is already 0, so
     // nothing needs undoing.
     try {
      fragment.playerRequest.loadTopics(fragment.getActivity(), fragment.pageIndex,
        fragment.dataCallback);
     } catch (Exception e) {
      e.printStackTrace();
     }
    }

   }
