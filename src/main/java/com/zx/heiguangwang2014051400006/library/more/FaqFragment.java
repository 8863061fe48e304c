/*
 * Shows the help page for the current subsite in an embedded WebView with a progress bar. onCreate
 * builds the page address, onCreateView inflates the shared web layout, and onViewCreated wires
 * the clients and starts the load. The fragment lifecycle runs onCreate first, so the address is
 * already set when the load starts.
 */
package com.zx.heiguangwang2014051400006.library.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.zx.heiguangwang2014051400006.R;
import com.zx.heiguangwang2014051400006.application.AppContext;
import com.zx.heiguangwang2014051400006.base.core.BaseFragment;

/**
 * 常见问题
 */
public class FaqFragment extends BaseFragment {

	private WebView webView;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The query ends with AppContext's subsiteCode, so each subsite gets its own page.
		// MoreFragment passes the same address to ProgressWebViewActivity.
		faqUrl = "http://www.vendor.example/3/mobile.do?act=sysConfigView&content=content&alias=FAQ&subsiteCode=" + AppContext.getInstance().subsiteCode;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.progress_webview_activity, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		webView = view.findViewById(R.id.webview);
		progressBar = view.findViewById(R.id.progressbar);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the link in this same view and returning true keeps navigation inside
				// the fragment instead of handing the link to another app.
				view.loadUrl(url);
				return true;
			}
		});

		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int progress) {
				// The bar is hidden once progress reaches 100, and nothing here shows it again, so
				// later loads update a hidden bar.
				if (progress == 100) {
					progressBar.setVisibility(View.GONE);
				}
				progressBar.setProgress(progress);
			}

		});
		webView.loadUrl(faqUrl);
	}


	private String faqUrl;
	ProgressBar progressBar;


	@Override
	protected String getTitle() {
		return getString(R.string.nav_indexO);
	}

	
}
