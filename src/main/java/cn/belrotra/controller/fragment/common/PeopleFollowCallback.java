/*
 * Reports the outcome of a follow request with a toast, and on success also logs the raw response.
 */
package cn.belrotra.controller.fragment.common;

import android.util.Log;
import android.widget.Toast;

import cn.belrotra.callback.StringCallback;

class PeopleFollowCallback implements StringCallback {
  final PeopleFragment fragment;

  PeopleFollowCallback(PeopleFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onFail(String result) {
    Toast.makeText(fragment.getActivity(), "请检查您的网络！", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onSuccess(String result) {
    Log.i("info", result);

    // The message depends on the static PeopleFragment.loaded flag, which all instances share, and
    // not on the response. True shows followed, false shows unfollowed.
    if (PeopleFragment.loaded) {
      Toast.makeText(fragment.getActivity(), "已关注", Toast.LENGTH_SHORT).show();
    } else {
      Toast.makeText(fragment.getActivity(), "取消关注", Toast.LENGTH_SHORT).show();
    }
  }
}
