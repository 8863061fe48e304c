/*
 * Loads one page into a WebView and shows a progress bar that tracks loading and disappears at
 * 100. The address comes from getUrl, which reads the "url" extra here; subclasses override it to
 * build their own.
 */
package com.zx.heiguangwang2014051400006.base.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.zx.heiguangwang2014051400006.R;

/**
 * A web page, the "url" extra unless a subclass gives another, with its progress bar.
 */
public class ProgressWebViewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.progress_webview_activity);
		final ProgressBar progressBar = findViewById(R.id.progressbar);
		WebView webView = findViewById(R.id.webview);
		// A plain WebViewClient makes links open inside this view rather than in another app.
		webView.setWebViewClient(new WebViewClient());
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int progress) {
				if (progress == 100) {
					progressBar.setVisibility(View.GONE);
				}
				progressBar.setProgress(progress);
			}
		});
		webView.loadUrl(getUrl());
	}

	protected String getUrl() {
		return getIntent().getStringExtra("url");
	}
}
