package com.zx.heiguangwang2014051400006.base.core;

import android.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zx.heiguangwang2014051400006.R;

/**
 * A page under the host's title bar: its title and, when it says so, a back button.
 */
public abstract class BaseFragment extends Fragment {

	protected abstract String getTitle();

	protected boolean configureBackButton(Button button) {
		return false;
	}

	@Override
	public void onStart() {
		super.onStart();
		((TextView) getActivity().findViewById(R.id.title)).setText(getTitle());
		Button back = getActivity().findViewById(R.id.back);
		back.setVisibility(configureBackButton(back) ? View.VISIBLE : View.GONE);
	}
}
