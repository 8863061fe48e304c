/*
 * Shows the "result" extra as plain text in a TextView made in code; the fixed text1 id lets it be
 * found by id.
 */
package com.zx.heiguangwang2014051400006.library.more;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MoreMessageShowActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setId(android.R.id.text1);
		text.setText(getIntent().getStringExtra("result"));
		setContentView(text);
	}
}
