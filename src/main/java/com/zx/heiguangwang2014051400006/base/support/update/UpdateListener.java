package com.zx.heiguangwang2014051400006.base.support.update;

/**
 * What an {@link UpdateChecker} found: action 0 offers a newer version.
 */
public interface UpdateListener {

	void onUpdateAction(int actionId);

	void showMessage(String msg);
}
