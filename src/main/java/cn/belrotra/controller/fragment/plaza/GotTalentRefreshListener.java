/*
 * Drives paging for the talent grid. Pulling down reloads from page 0, and pulling up asks for the
 * next page. Both deliver results to fragment.dataCallback.
 */
package cn.belrotra.controller.fragment.plaza;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

   class GotTalentRefreshListener implements OnRefreshListener2<GridView> {
      final GotTalentFragment fragment;
      GotTalentRefreshListener(GotTalentFragment fragment) {
       this.fragment=fragment;
      }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
     // 下拉时获取数据
     fragment.pageIndex = 0;
     // An exception thrown while starting the request is only logged. pageIndex is already at its
     // reset value of 0.
     try {
      fragment.talentRequest.loadHotPage(fragment.getActivity(), fragment.pageIndex,
        fragment.dataCallback);
     } catch (Exception e) {
      e.printStackTrace();
     }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {

     // 上拉的时候获取数据
     fragment.pageIndex += 1;
     // The page was raised before this call and is lowered again if starting the request throws,
     // so a failed start does not skip a page.
     try {
      fragment.talentRequest.loadHotPage(fragment.getActivity(), fragment.pageIndex,
        fragment.dataCallback);
     } catch (Exception e) {
      fragment.pageIndex -= 1;
      e.printStackTrace();
     }
    }

   }
