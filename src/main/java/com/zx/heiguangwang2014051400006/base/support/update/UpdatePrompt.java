/*
 * A dialog that offers a newer version: the title shows versionName, the body the notes, and the
 * download button opens the url with an ACTION_VIEW intent. The VersionInfo travels as a
 * Serializable argument, so a dialog recreated after rotation still finds it.
 */
package com.zx.heiguangwang2014051400006.base.support.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zx.heiguangwang2014051400006.entity.VersionInfo;

public class UpdatePrompt extends DialogFragment {

	public static void show(Activity activity, FragmentManager manager, VersionInfo info, boolean cancelable) {
		UpdatePrompt prompt = new UpdatePrompt();
		Bundle args = new Bundle();
		args.putSerializable("info", info);
		prompt.setArguments(args);
		// Passing false stops back presses and outside taps from closing it.
		prompt.setCancelable(cancelable);
		prompt.show(manager, "update");
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		VersionInfo info = (VersionInfo) getArguments().getSerializable("info");
		return new AlertDialog.Builder(getActivity()).setTitle("发现新版本 " + info.versionName).setMessage(info.notes)
				.setPositiveButton("下载", (dialog, which) -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.url))))
				.setNegativeButton("取消", null).create();
	}
}
