/*
 * Keeps every link inside the same WebView by loading the URL itself and returning true, so no
 * outside app is asked to open it.
 */
package cn.belrotra.controller;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ThirdWebViewClient extends WebViewClient {
	final ThirdWebActivity activity;

	ThirdWebViewClient(ThirdWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
