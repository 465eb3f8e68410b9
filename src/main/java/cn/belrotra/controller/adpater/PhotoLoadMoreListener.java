/*
 * Requests the next comment page when the list asks for more. The page index is advanced before
 * the call and stepped back if the call throws, so a request that fails to start does not skip a
 * page.
 */
package cn.belrotra.controller.adpater;

import android.view.View;

import cn.belrotra.view.LoadMoreListener;

class PhotoLoadMoreListener implements LoadMoreListener{

	final PhotoFragment fragment;

	PhotoLoadMoreListener(PhotoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore(View view) {
		fragment.pageIndex++;
		try {
			fragment.praiseLoader.loadComments(fragment.getActivity(), fragment.photoEntity.getNid(),fragment.pageIndex,fragment.praiseCallback);
		} catch (Exception e) {
			fragment.pageIndex--;
			e.printStackTrace();
		}
	}
	
}
