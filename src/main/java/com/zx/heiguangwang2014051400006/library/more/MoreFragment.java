/*
 * Builds the "more" screen. It has fixed entries for scanning, shaking, nearby, search and update
 * checking, plus a grid of text items filled from the module flags in AppContext's appConfig.
 * onCreateView looks up every view and wires the fixed entries to one shared click listener. It
 * then calls addMenuItem once for each enabled module; each call takes the next free slot of
 * menuItems and replaces that view's listener. Clicking an item starts its target directly when
 * the target is an Activity, and otherwise passes the class name through HomeIntentActivity. Scan
 * and shake results come back through onActivityResult, and update checks report back through the
 * UpdateListener callbacks.
 */
package com.zx.heiguangwang2014051400006.library.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.CaptureActivity;
import com.zx.heiguangwang2014051400006.R;
import com.zx.heiguangwang2014051400006.application.AppContext;
import com.zx.heiguangwang2014051400006.base.common.ProgressWebViewActivity;
import com.zx.heiguangwang2014051400006.base.core.BaseFragment;
import com.zx.heiguangwang2014051400006.base.support.update.UpdateChecker;
import com.zx.heiguangwang2014051400006.base.support.update.UpdateListener;
import com.zx.heiguangwang2014051400006.base.support.update.UpdatePrompt;
import com.zx.heiguangwang2014051400006.base.util.ActivityTransition;
import com.zx.heiguangwang2014051400006.base.util.LogUtil;
import com.zx.heiguangwang2014051400006.base.util.MessageUtil;
import com.zx.heiguangwang2014051400006.entity.AppConfig;

public class MoreFragment extends BaseFragment implements UpdateListener {

	RelativeLayout scanLayout;
	RelativeLayout shakeLayout;
	RelativeLayout nearbyLayout;
	RelativeLayout searchLayout;

	TextView faqView;
	TextView checkUpdateView;
	TextView contactUsView;
	TextView agentJoinView;

	/**
	 * Created anew on each check-update click and read back in onUpdateAction; it stays null until
	 * the first click.
	 */
	UpdateChecker updater;

	private TextView versionText;
	private TextView menuItem5;
	private TextView menuItem6;
	private TextView menuItem7;
	private TextView menuItem8;
	private TextView menuItem9;
	private TextView menuItem10;
	private TextView menuItem11;
	private TextView menuItem12;
	private TextView menuItem13;
	private TextView menuItem14;
	private TextView menuItem15;
	private TextView menuItem16;
	private TextView menuItem17;
	private TextView menuItem18;
	private TextView menuItem19;
	private TextView menuItem20;
	private TextView menuItem21;
	private TextView menuItem22;
	private TextView menuItem23;
	private TextView menuItem24;
	private TextView menuItem25;
	private TextView menuItem26;
	private TextView menuItem27;
	/**
	 * 26 slots, one for each of textView_2 to textView_27. textView_1, the check-update entry, is
	 * not in the grid, so it keeps its fixed role.
	 */
	private TextView[] menuItems = new TextView[27 - 1];
	/**
	 * Index of the last filled slot, where -1 means none. addMenuItem increments before writing,
	 * so the first enabled module lands in slot 0.
	 */
	private int itemIndex = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Reset on every inflate because each new view hierarchy starts with empty slots. Without
		// the reset, a re-created view would keep counting from the old index.
		itemIndex = -1;
		View view = inflater.inflate(R.layout.more_fragment, container, false);
		scanLayout = view.findViewById(R.id.more_scan_relativelayout);
		shakeLayout = view.findViewById(R.id.more_shake_relativelayout);
		nearbyLayout = view.findViewById(R.id.more_nearby_relativelayout);
		searchLayout = view.findViewById(R.id.more_search_relativelayout);
		checkUpdateView = view.findViewById(R.id.textView_1);
		contactUsView = view.findViewById(R.id.textView_2);
		agentJoinView = view.findViewById(R.id.textView_3);
		faqView = view.findViewById(R.id.textView_4);
		versionText = view.findViewById(R.id.more_version);
		menuItem5 = view.findViewById(R.id.textView_5);
		menuItem6 = view.findViewById(R.id.textView_6);
		menuItem7 = view.findViewById(R.id.textView_7);
		menuItem8 = view.findViewById(R.id.textView_8);
		menuItem9 = view.findViewById(R.id.textView_9);
		menuItem10 = view.findViewById(R.id.textView_10);
		menuItem11 = view.findViewById(R.id.textView_11);
		menuItem12 = view.findViewById(R.id.textView_12);
		menuItem13 = view.findViewById(R.id.textView_13);
		menuItem14 = view.findViewById(R.id.textView_14);
		menuItem15 = view.findViewById(R.id.textView_15);
		menuItem16 = view.findViewById(R.id.textView_16);
		menuItem17 = view.findViewById(R.id.textView_17);
		menuItem18 = view.findViewById(R.id.textView_18);
		menuItem19 = view.findViewById(R.id.textView_19);
		menuItem20 = view.findViewById(R.id.textView_20);
		menuItem21 = view.findViewById(R.id.textView_21);
		menuItem22 = view.findViewById(R.id.textView_22);
		menuItem23 = view.findViewById(R.id.textView_23);
		menuItem24 = view.findViewById(R.id.textView_24);
		menuItem25 = view.findViewById(R.id.textView_25);
		menuItem26 = view.findViewById(R.id.textView_26);
		menuItem27 = view.findViewById(R.id.textView_27);
		// Shows the installed version name, read through AppUtil, under a fixed Chinese label.
		versionText.setText("当前版本：" + com.beanu.arad.utils.AppUtil.getVersionName());
		// Some of these listeners may be replaced later. contactUsView, agentJoinView and faqView
		// are also slots 0 to 2 of menuItems, and setOnClickListener keeps only the last listener
		// set on a view.
		scanLayout.setOnClickListener(clickListener);
		shakeLayout.setOnClickListener(clickListener);
		nearbyLayout.setOnClickListener(clickListener);
		searchLayout.setOnClickListener(clickListener);
		checkUpdateView.setOnClickListener(clickListener);
		agentJoinView.setOnClickListener(clickListener);
		faqView.setOnClickListener(clickListener);
		contactUsView.setOnClickListener(clickListener);

		// Slots follow the layout ids textView_2 to textView_27 in order. Which module fills a
		// slot depends only on how many enabled modules are checked before it. For example, with
		// contact-us off and agent-join on, agent-join takes slot 0, so contactUsView shows the
		// agent-join text and opens MoreAgentActivity.
		menuItems[0] = contactUsView;
		menuItems[1] = agentJoinView;
		menuItems[2] = faqView;
		menuItems[3] = menuItem5;
		menuItems[4] = menuItem6;
		menuItems[5] = menuItem7;
		menuItems[6] = menuItem8;
		menuItems[7] = menuItem9;
		menuItems[8] = menuItem10;
		menuItems[9] = menuItem11;
		menuItems[10] = menuItem12;
		menuItems[11] = menuItem13;
		menuItems[12] = menuItem14;
		menuItems[13] = menuItem15;
		menuItems[14] = menuItem16;
		menuItems[15] = menuItem17;
		menuItems[16] = menuItem18;
		menuItems[17] = menuItem19;
		menuItems[18] = menuItem20;
		menuItems[19] = menuItem21;
		menuItems[20] = menuItem22;
		menuItems[21] = menuItem23;
		menuItems[22] = menuItem24;
		menuItems[23] = menuItem25;
		menuItems[24] = menuItem26;
		menuItems[25] = menuItem27;
		
		// Modules are checked in this fixed order, which sets their order in the grid. Each
		// enabled module takes one slot, so at most 26 can be enabled at once.
		if (AppContext.getInstance().appConfig.isModule_contact_us()) {
			addMenuItem(this.getString(R.string.nav_indexAA), MoreContactUsActivity.class, R.drawable.more_icon_aa);
		}
		if (AppContext.getInstance().appConfig.isModule_agent_join()) {
			addMenuItem(this.getString(R.string.nav_indexP), MoreAgentActivity.class, R.drawable.more_icon_p);
		}
		if (AppContext.getInstance().appConfig.isModule_help()) {
			addMenuItem(this.getString(R.string.nav_indexO), FaqFragment.class, R.drawable.more_icon_o);
		}
		if (AppContext.getInstance().appConfig.isModule_shop()) {
			try {
				// Class.forName is evaluated before addMenuItem runs. A name that cannot be loaded
				// prints a stack trace and consumes no slot, and the next enabled module takes
				// that slot instead.
				addMenuItem(this.getString(R.string.nav_indexA), Class.forName("com.zx.heiguangwang2014051400006.library.shop.a"), R.drawable.more_icon_a);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		if (AppContext.getInstance().appConfig.isModule_enterprise()) {
			try {
				addMenuItem(this.getString(R.string.nav_indexB), Class.forName("com.zx.heiguangwang2014051400006.library.enterprise.c"), R.drawable.more_icon_b);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}

		if (AppContext.getInstance().appConfig.isModule_deal()) {
			try {
				addMenuItem(this.getString(R.string.nav_indexC), Class.forName("com.zx.heiguangwang2014051400006.library.deal.b"), R.drawable.more_icon_c);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}

		if (AppContext.getInstance().appConfig.isModule_user()) {
			try {
				addMenuItem(this.getString(R.string.nav_indexD), Class.forName("com.zx.heiguangwang2014051400006.library.user.a"), R.drawable.more_icon_d);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}

		if (AppContext.getInstance().appConfig.isModule_news()) {
			try {
				addMenuItem(this.getString(R.string.nav_indexF), Class.forName("com.zx.heiguangwang2014051400006.library.news.a"), R.drawable.more_icon_f);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		
		if (AppContext.getInstance().appConfig.isModule_shopC()) {
			try {
				addMenuItem(this.getString(R.string.nav_indexG), Class.forName("qx"), R.drawable.more_icon_g);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		if (AppContext.getInstance().appConfig.isModule_shopD()) {
			try {
				addMenuItem(this.getString(R.string.nav_indexH), Class.forName("rd"), R.drawable.more_icon_h);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}

		if (AppContext.getInstance().appConfig.isModule_enterprise_yellowpage()) {
			try {

				addMenuItem(this.getString(R.string.nav_indexI), Class.forName("com.zx.heiguangwang2014051400006.library.enterprise.a"), R.drawable.more_icon_i);

			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}

		if (AppContext.getInstance().appConfig.isModule_product()) {
			try {
				addMenuItem(this.getString(R.string.nav_indexJ), Class.forName("com.zx.heiguangwang2014051400006.library.deal.f"), R.drawable.more_icon_j);

			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}

		if (AppContext.getInstance().appConfig.isModule_department()) {
			try {
				addMenuItem(this.getString(R.string.nav_indexQ), Class.forName("com.zx.heiguangwang2014051400006.base.model.department.a"), R.drawable.more_icon_q);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}

		if (AppContext.getInstance().appConfig.isModule_imagecollection()) {
			try {
				addMenuItem(this.getString(R.string.nav_indexR), Class.forName("lw"), R.drawable.more_icon_r);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}

		if (AppContext.getInstance().appConfig.isModule_imgtextcollection()) {
			try {
				addMenuItem(this.getString(R.string.nav_indexS), Class.forName("com.zx.heiguangwang2014051400006.base.model.imgtextcollection.a"), R.drawable.more_icon_s);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}

		if (AppContext.getInstance().appConfig.isModule_deal_supply()) {
			try {
				// Passes the same target class as the product entry above, so both entries route
				// to one class and differ only in label and icon.
				addMenuItem(this.getString(R.string.nav_indexT), Class.forName("com.zx.heiguangwang2014051400006.library.deal.f"), R.drawable.more_icon_t);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}

		if (AppContext.getInstance().appConfig.isModule_deal_buy()) {
			try {
				addMenuItem(this.getString(R.string.nav_indexU), Class.forName("com.zx.heiguangwang2014051400006.library.deal.a"), R.drawable.more_icon_u);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}

		// 我的位置
		if (AppContext.getInstance().appConfig.isModule_my_position()) {
			try {
				addMenuItem(this.getString(R.string.nav_indexV), Class.forName("com.zx.heiguangwang2014051400006.base.model.myposition.a"), R.drawable.more_icon_v);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}

		// 加入我们
		if (AppContext.getInstance().appConfig.isModule_join_us()) {
			try {
				addMenuItem(this.getString(R.string.nav_indexW), Class.forName("com.zx.heiguangwang2014051400006.base.model.joinus.a"), R.drawable.more_icon_w);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}

		// 企业文化
		if (AppContext.getInstance().appConfig.isModule_enterprise_culture()) {
			try {
				addMenuItem(this.getString(R.string.nav_indexX), Class.forName("lv"), R.drawable.more_icon_x);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}

		// 官网
		if (AppContext.getInstance().appConfig.isModule_offcial_website()) {
			try {
				addMenuItem(this.getString(R.string.nav_indexY), Class.forName("ly"), R.drawable.more_icon_y);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}

		// 一键拨号
		if (AppContext.getInstance().appConfig.isModule_onekey_dail()) {
			try {
				addMenuItem(this.getString(R.string.nav_indexZ), Class.forName("lu"), R.drawable.more_icon_z);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		
		//天气
		if (AppContext.getInstance().appConfig.isModule_weather()) {
			try {
				addMenuItem(this.getString(R.string.nav_indexAB), Class.forName("lz"), R.drawable.more_icon_ab);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		
		if (AppContext.getInstance().appConfig.isModule_shopB()) {
			try {
				addMenuItem(this.getString(R.string.nav_indexAC), Class.forName("qu"), R.drawable.more_icon_ac);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		
		
		if (AppContext.getInstance().appConfig.isModule_video()) {
			try {
				addMenuItem(this.getString(R.string.nav_indexAD), Class.forName("com.zx.heiguangwang2014051400006.library.video.b"), R.drawable.more_icon_ad);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		
		if (AppContext.getInstance().appConfig.isModule_cart()) {
			try {
				addMenuItem(this.getString(R.string.nav_indexAE), Class.forName("com.zx.heiguangwang2014051400006.library.cart.a"), R.drawable.more_icon_ae);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		
		return view;
	}

	/**
	 * 添加menu
	 * 
	 * @param itemText
	 * @param targetClass
	 * @param drawable
	 */
	@SuppressWarnings("unchecked")
	private void addMenuItem(String itemText, final Class targetClass, int drawable) {
		// Incrementing first means itemIndex always names the slot just filled. The text, click
		// listener, visibility and top icon are all set on that one view.
		itemIndex++;
		menuItems[itemIndex].setText(itemText);
		menuItems[itemIndex].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Subclasses of Activity are started directly. Any other class, such as
				// FaqFragment, goes in the className extra and is opened through
				// HomeIntentActivity.
				if (Activity.class.isAssignableFrom(targetClass)) {
					Intent intent = new Intent(MoreFragment.this.getActivity(), targetClass);
					startActivity(intent);
					ActivityTransition.afterStart(getActivity());
				} else {
					Intent intent = new Intent(MoreFragment.this.getActivity(), HomeIntentActivity.class);
					intent.putExtra("className", targetClass.getName());
					startActivity(intent);
					ActivityTransition.afterStart(getActivity());
				}
			}
		});
		// addMenuItem never touches slots that no module fills, so those keep the visibility the
		// layout gives them.
		menuItems[itemIndex].setVisibility(View.VISIBLE);
		// Draws the icon above the text at the drawable's own size, with no drawables on the other
		// three sides.
		menuItems[itemIndex].setCompoundDrawablesWithIntrinsicBounds(null, this.getResources().getDrawable(drawable), null, null);

	}

	/**
	 * 按钮事件处理接口
	 */
	private OnClickListener clickListener = new OnClickListener() {
		@Override
		public void onClick(View view) {
			// Each branch compares the clicked view by identity with a stored view. The checks are
			// separate ifs, but a view matches at most one of them.
			if (view == scanLayout) { // 二维码扫描功能
				Intent intent = new Intent(getActivity(), CaptureActivity.class);
				// Scan and shake both use request code 0, so onActivityResult cannot tell them
				// apart and handles both the same way.
				startActivityForResult(intent, 0);
			}

			if (view == shakeLayout) { // 摇一摇
				Intent intent = new Intent(getActivity(), MoreShakeActivity.class);
				startActivityForResult(intent, 0);
			}

			// Reached only while agentJoinView holds no module. Once addMenuItem fills slot 1,
			// that slot's own listener replaces this one.
			if (view == agentJoinView) {
				Intent intent = new Intent(getActivity(), MoreAgentActivity.class);
				startActivity(intent);
				ActivityTransition.afterStart(getActivity());
			}

			// Search and nearby start without ActivityTransition.afterStart, unlike agent-join
			// above.
			if (view == searchLayout) {
				Intent intent = new Intent(getActivity(), MoreSearchActivity.class);
				startActivity(intent);
			}

			if (view == checkUpdateView) {
				// Storing the checker in the field lets onUpdateAction read its version info when
				// the callback arrives later.
				updater = new UpdateChecker(MoreFragment.this);
				updater.check();
			}

			if (view == nearbyLayout) {
				Intent intent = new Intent(getActivity(), MoreNearbyActivity.class);
				startActivity(intent);
			}

			// Reached only while slot 2 is empty. When a module fills it, the module's listener
			// replaces this one, and this direct FAQ page is no longer reachable from faqView.
			if (view == faqView) {
				Intent intent = new Intent(getActivity(), ProgressWebViewActivity.class);
				intent.putExtra("url", "http://www.vendor.example/3/mobile.do?act=sysConfigView&content=content&alias=FAQ&subsiteCode=" + AppContext.getInstance().subsiteCode);
				startActivity(intent);
			}

			if (view == contactUsView) {
				Intent intent = new Intent(getActivity(), MoreContactUsActivity.class);
				startActivity(intent);
			}
		}
	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		LogUtil.log("");
		// Only RESULT_OK is handled, and cancelled results are ignored. The returned extras are
		// copied unchanged into MoreMessageShowActivity for display.
		if (resultCode == Activity.RESULT_OK) { // 处理扫描结果（在界面上显示）
			Intent moreInfoIntent = new Intent(getActivity(), MoreMessageShowActivity.class);
			moreInfoIntent.putExtras(intent.getExtras());
			startActivity(moreInfoIntent);
		}
	}

	@Override
	protected String getTitle() {
		// The title comes from a string resource and does not depend on which modules are enabled.
		return super.getResources().getString(R.string.nav_indexE);
	}

	@Override
	public void onUpdateAction(int actionId) {
		// Only action 0 is handled. The null check covers a callback that arrives before any
		// check-update click has created updater.
		switch (actionId) {
		case 0:
			// 判断是否有版本更新信息
			if (updater != null) {
				UpdatePrompt.show(getActivity(), this.getFragmentManager(), updater.getVersionInfo(), true);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void showMessage(String msg) {
		MessageUtil.show(getActivity(), msg);
	}

	@Override
	protected boolean configureBackButton(Button button) {
		// Only the four listed main styles get a back handler, which forwards to the host
		// activity's onBackPressed. The return value is true exactly when that handler was
		// installed.
		if (AppContext.getInstance().appConfig.getMain_style().equals(AppConfig.MainStyle.STYLE_BIGSCREEN.getName()) || AppContext.getInstance().appConfig.getMain_style().equals(AppConfig.MainStyle.STYLE_Furniture.getName()) || AppContext.getInstance().appConfig.getMain_style().equals(AppConfig.MainStyle.STYLE_Color.getName())
				|| AppContext.getInstance().appConfig.getMain_style().equals(AppConfig.MainStyle.STYLE_Colorful.getName())) {
			button.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					MoreFragment.this.getActivity().onBackPressed();
				}
			});
			return true;
		} else {
			return false;
		}
	}
}
