/*
 * Handles the article-list reply for DiscoverFragment. On success, the text is parsed into items
 * and given to the grid adapter; on failure, a short toast asks the user to check the network.
 */
package cn.belrotra.controller.fragment.plaza;

import android.widget.Toast;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.ResponseParser;

class DiscoverListCallback implements StringCallback {
    final DiscoverFragment fragment;

    DiscoverListCallback(DiscoverFragment fragment)
    {
        this.fragment = fragment;
    }

    // 数据装载
    private void updateList(String response) {

        // Replacing the fragment field before calling updateItems keeps the field and the adapter
        // on the same list, so code reading fragment.discoverList sees what the grid shows.
        fragment.discoverList = ResponseParser.parseTermList(response);
        fragment.discoverAdapter.updateItems(fragment.discoverList);
    }

    @Override
    public void onFail(String errMsg) {
        Toast.makeText(fragment.getActivity(), "请检查您的网络", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String result) {

        updateList(result);
    }
}
