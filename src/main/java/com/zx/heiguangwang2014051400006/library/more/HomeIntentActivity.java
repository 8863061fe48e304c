/*
 * Adds a single fragment to R.id.container on first creation only; after a recreation the fragment
 * manager restores the earlier fragment, and adding again would stack a second copy.
 */
package com.zx.heiguangwang2014051400006.library.more;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import com.zx.heiguangwang2014051400006.R;

/**
 * The launcher: the More page, or the fragment that the "className" extra names.
 */
public class HomeIntentActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_intent_activity);
		if (savedInstanceState == null) {
			String className = getIntent().getStringExtra("className");
			// instantiate builds the named class by reflection.
			Fragment fragment = className == null ? new MoreFragment() : Fragment.instantiate(this, className);
			getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
		}
	}
}
