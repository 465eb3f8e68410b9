/*
 * Reloads comments from page 0 on refresh. If the call throws, the index is left at 0, which is
 * already the refresh target.
 */
package cn.belrotra.controller.adpater;

import android.view.View;

import cn.belrotra.view.OnRefreshListener;

class PhotoRefreshListener implements OnRefreshListener{

	final PhotoFragment fragment;

	PhotoRefreshListener(PhotoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(View view) {
		fragment.pageIndex = 0;
		try {
			fragment.praiseLoader.loadComments(fragment.getActivity(), fragment.photoEntity.getNid(),fragment.pageIndex,fragment.praiseCallback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
