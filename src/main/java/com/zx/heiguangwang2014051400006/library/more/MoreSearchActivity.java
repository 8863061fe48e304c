/*
 * Takes a keyword from the field and opens the server's search act for it in
 * ProgressWebViewActivity, through the url extra.
 */
package com.zx.heiguangwang2014051400006.library.more;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import com.zx.heiguangwang2014051400006.R;
import com.zx.heiguangwang2014051400006.application.AppContext;
import com.zx.heiguangwang2014051400006.base.common.ProgressWebViewActivity;
import com.zx.heiguangwang2014051400006.base.util.MessageUtil;

/**
 * 搜索: opens the vendor server's results page for a keyword.
 */
public class MoreSearchActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_search_activity);
		final EditText keywordText = findViewById(R.id.keyword);
		findViewById(R.id.search).setOnClickListener(v -> {
			String keyword = keywordText.getText().toString().trim();
			// Trimmed first, so whitespace alone counts as empty: a toast, and nothing starts.
			if (keyword.isEmpty()) {
				MessageUtil.show(this, "请输入关键字");
				return;
			}
			AppContext app = AppContext.getInstance();
			// Uri.encode escapes the keyword as UTF-8 percent codes, with a space as %20: "茶 叶"
			// becomes "%E8%8C%B6%20%E5%8F%B6".
			startActivity(new Intent(this, ProgressWebViewActivity.class).putExtra("url",
					app.serverUrl + "?act=search&subsiteCode=" + app.subsiteCode + "&keyword=" + Uri.encode(keyword)));
		});
	}
}
