/*
 * Same page shell for the contactUs alias; the address is built from serverUrl and subsiteCode
 * each time the activity is created.
 */
package com.zx.heiguangwang2014051400006.library.more;

import com.zx.heiguangwang2014051400006.application.AppContext;
import com.zx.heiguangwang2014051400006.base.common.ProgressWebViewActivity;

public class MoreContactUsActivity extends ProgressWebViewActivity {

	@Override
	protected String getUrl() {
		return AppContext.getInstance().serverUrl + "?act=sysConfigView&content=content&alias=contactUs&subsiteCode=" + AppContext.getInstance().subsiteCode;
	}
}
