/*
 * Handles taps on the talent placeholder by resetting the fragment to page 0 and reloading it
 * through fragment.dataCallback. The listener reaches the fragment through the load callback that
 * created it.
 */
package cn.belrotra.controller.fragment.plaza;

import android.view.View;
import android.view.View.OnClickListener;

   class GotTalentRetryClickListener implements OnClickListener {
    final GotTalentLoadCallback callback;
    GotTalentRetryClickListener(GotTalentLoadCallback callback) {
     this.callback = callback;
    }
    @Override
    public void onClick(View v) {
     callback.fragment.pageIndex = 0;
     try {
      callback.fragment.talentRequest.loadHotPage(callback.fragment.getActivity(), callback.fragment.pageIndex,
        callback.fragment.dataCallback);
     } catch (Exception e) {
      e.printStackTrace();
     }
    }
   }
