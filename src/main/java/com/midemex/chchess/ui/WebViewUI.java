/*
 * Shows the http or https page named by the intent_url extra in a full-screen WebView with
 * JavaScript on. The back key steps back through that page history before it leaves the activity.
 */
package com.midemex.chchess.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

public class WebViewUI extends Activity {

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		webView = new WebView(this);
		
	    setContentView(webView);

		// 启用JavaScript支持
	    webView.getSettings().setJavaScriptEnabled(true);
		// 设置事件处理回调
		
		webView.setWebViewClient(new UrlOverrideWebViewClient(this));
		String url = getIntent().getStringExtra("intent_url");
		
		if (isWebUrl(url)) {
			webView.loadUrl(url);
		}
	}

	private static boolean isWebUrl(String url) {
		if (url == null) {
			return false;
		}
		// A string with no scheme, such as "page.html", gives a null scheme and fails both checks;
		// the case-insensitive match also accepts "HTTPS".
		String scheme = Uri.parse(url).getScheme();
		return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;		
		// Back is consumed only while the WebView has history; on the first page the key goes to
		// the Activity's default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (webView.canGoBack()))
        {
          webView.goBack();
          handled = true;
        } else {
			
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

		    
}
