/*
 * Keeps link navigation inside the WebView: each requested URL is loaded into the same view, and
 * returning true tells the WebView the load is already handled.
 */
package com.midemex.chchess.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class UrlOverrideWebViewClient extends WebViewClient {

	final WebViewUI activity;

	UrlOverrideWebViewClient(WebViewUI activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
