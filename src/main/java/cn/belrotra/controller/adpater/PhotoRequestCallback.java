/*
 * On success, opens the mark screen and passes it the response text unparsed. On failure, shows a
 * toast asking the user to check the network.
 */
package cn.belrotra.controller.adpater;

import android.widget.Toast;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.ActivityNavigator;

class PhotoRequestCallback implements
		StringCallback {

	final PhotoFragment fragment;

	PhotoRequestCallback(PhotoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFail(String message) {
		Toast.makeText(fragment.getActivity(),"请检查您的网络",Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void onSuccess(String message) {
		ActivityNavigator.openMarkActivity(fragment.getActivity(), message);
	}
}
