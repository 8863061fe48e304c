/*
 * Robolectric tests that drive the More pages through real activities against a local
 * VendorServer. Each test starts a server on a data file and points AppContext.serverUrl at it,
 * and AsyncTask background work runs on the calling thread. Helpers open whatever activity a click
 * started, read texts, toasts and loaded URLs, and hand a started activity's result back to the
 * home screen. Expected URLs carry the subsite code 2014051400006.
 */
package com.zx.heiguangwang2014051400006.library.more;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import android.app.*;
import android.content.Intent;
import android.hardware.*;
import android.location.*;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.zx.heiguangwang2014051400006.R;
import com.zx.heiguangwang2014051400006.application.AppContext;
import com.zx.heiguangwang2014051400006.entity.AppConfig;

import vendor.VendorServer;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {
	private final AppContext app = AppContext.getInstance();
	/**
	 * Declared after app because serve writes app.serverUrl and initializers run in order.
	 */
	private VendorServer server = serve("stubs/vendor-data.json");
	private HomeIntentActivity home;

	private VendorServer serve(String dataFile) {
		try {
			server = new VendorServer(dataFile);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		// Each server takes a free port, so the URL is set again on every serve.
		app.serverUrl = server.url();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // answers come back when the main looper idles
		return server;
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private HomeIntentActivity home(String config) {
		// A null argument keeps the config read at startup; otherwise JsonParser's lenient parsing
		// accepts the relaxed JSON the tests pass, with unquoted keys and single quotes.
		app.appConfig = config == null ? app.appConfig : new AppConfig(JsonParser.parseString(config).getAsJsonObject());
		// setupActivity runs create, start, resume and visible before returning.
		return home = Robolectric.setupActivity(HomeIntentActivity.class);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static <T extends Activity> T open(Activity from, int id) throws Exception {
		from.findViewById(id).performClick();
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Builds the started activity from the recorded intent's class name and runs it through
		// setup; the casts are unchecked, so T must match.
		return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
	}

	private static String toast() {
		// No toast yet gives the text "null", so callers can still use startsWith.
		return String.valueOf(ShadowToast.getTextOfLatestToast());
	}

	private static String loadedUrl(Activity activity) {
		return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
	}

	/** The text that the More page shows for the result, or null. */
	private String returnResult(Activity started) {
		// Delivers the result as onActivityResult would; whatever home starts in reply is built
		// and its text1 read, and no start gives null.
		shadowOf(home).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
		Intent shown = shadowOf(home).getNextStartedActivity();
		return shown == null ? null : text(Robolectric.buildActivity(MoreMessageShowActivity.class, shown).setup().get(), android.R.id.text1);
	}

	@Test
	public void startShowsTheMorePage() {
		home(null);
		assertEquals("更多当前版本：2.1.0", text(home, R.id.title) + text(home, R.id.more_version));
		assertEquals("检查更新联系我们代理加盟常见问题", text(home, R.id.textView_1) + text(home, R.id.textView_2) + text(home, R.id.textView_3) + text(home, R.id.textView_4));
		// Index 1 of getCompoundDrawables is the top drawable.
		assertNotNull(((TextView) home.findViewById(R.id.textView_4)).getCompoundDrawables()[1]);
		assertEquals(View.GONE, home.findViewById(R.id.textView_5).getVisibility());
	}

	@Test
	public void modulesTakeTheNextSlotAndOpenTheirFragment() throws Exception {
		home("{main_style: 'x', module_shop: true, module_help: true}");
		assertEquals("常见问题", text(home, R.id.textView_2));
		assertNull(((TextView) home.findViewById(R.id.textView_3)).getCompoundDrawables()[1]);
		HomeIntentActivity faq = open(home, R.id.textView_2);
		assertEquals("常见问题", text(faq, R.id.title));
		// The help entry opens another HomeIntentActivity whose fragment loads the FAQ alias.
		assertTrue(loadedUrl(faq).endsWith("alias=FAQ&subsiteCode=2014051400006"));
	}

	@Test
	public void contactUsAndAgentJoinShowTheirPages() throws Exception {
		Activity contactUs = open(home(null), R.id.textView_2);
		assertEquals(app.serverUrl + "?act=sysConfigView&content=content&alias=contactUs&subsiteCode=2014051400006", loadedUrl(contactUs));
		WebView webView = contactUs.findViewById(R.id.webview);
		// Fired by hand because Robolectric's WebView loads nothing and reports no progress.
		shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
		assertEquals(View.GONE, contactUs.findViewById(R.id.progressbar).getVisibility());
		assertTrue(loadedUrl(open(home, R.id.textView_3)).endsWith("alias=agentJoin&subsiteCode=2014051400006"));
	}

	@Test
	public void backButtonShowsOnlyInTheFourStyles() {
		for (AppConfig.MainStyle style : AppConfig.MainStyle.values()) {
			// Every name getName gives shows a back button whose click finishes home.
			home("{main_style: '" + style.getName() + "'}").findViewById(R.id.back).performClick();
			assertTrue(home.isFinishing());
		}
		// Any other style hides it.
		assertEquals(View.GONE, home("{main_style: 'list'}").findViewById(R.id.back).getVisibility());
	}

	@Test
	public void checkUpdateOffersANewerVersion() {
		home(null).findViewById(R.id.textView_1).performClick();
		// Lets the posted onPostExecute run so the listener fires.
		idleMainLooper();
		assertEquals("发现新版本 2.2.0", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
	}

	@Test
	public void checkUpdateTellsOfTheSameVersionAndOfAFailure() {
		// Restarts the server on another data file; the later stop leaves no server, so the next
		// request fails.
		server.stop();
		serve("src/test/resources/same-version.json");
		home(null).findViewById(R.id.textView_1).performClick();
		idleMainLooper();
		assertEquals("当前已是最新版本", toast());
		server.stop();
		home.findViewById(R.id.textView_1).performClick();
		idleMainLooper();
		assertTrue(toast().startsWith("检查更新失败"));
	}

	@Test
	public void nearbyShowsTheMerchantsNearTheDevice() throws Exception {
		MoreNearbyActivity nearby = open(home(null), R.id.more_nearby_relativelayout);
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(39.915);
		location.setLongitude(116.404);
		ShadowLocationManager device = shadowOf(nearby.getSystemService(LocationManager.class));
		// The fix reaches LocationClient through LocationManager's GPS provider.
		device.simulateLocation(location);
		idleMainLooper();
		// 39.915 degrees as microdegrees.
		assertEquals(39915000, nearby.mapController.getCenter().getLatitudeE6());
		assertEquals(116.404, nearby.locationOverlay.getMyLocation().longitude, 0);
		// The server sorts by distance, so index 0 is the nearer merchant.
		assertEquals(2, nearby.merchantOverlay.size());
		assertEquals("书店", nearby.merchantOverlay.get(0).getTitle());
		assertEquals("茶庄", nearby.merchantOverlay.get(1).getTitle());
		server.stop();
		// Same fix with no server: the failure toast.
		device.simulateLocation(location);
		idleMainLooper();
		assertTrue(toast().startsWith("获取附近商家失败"));
	}

	@Test
	public void scanShowsTheTextOfACodeAndNothingWithoutOne() throws Exception {
		// CaptureActivity decodes the picture this property names; nothing is decoded from the
		// second, so it cancels and nothing is shown.
		System.setProperty("capture.picture", "src/test/resources/code.png");
		assertEquals("code 42", returnResult(open(home(null), R.id.more_scan_relativelayout)));
		System.setProperty("capture.picture", "src/main/res/drawable/more_icon_a.png");
		assertNull(returnResult(open(home, R.id.more_scan_relativelayout)));
	}

	@Test
	public void shakeShowsTheServerResultOnAStrongShakeOnly() throws Exception {
		SensorManager sensors = app.getSystemService(SensorManager.class);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		MoreShakeActivity shake = open(home(null), R.id.more_shake_relativelayout);
		// 1 gives a magnitude near 10.05 and leaves the activity running; 25 gives near 26.93,
		// past 2g, and the answer then finishes it.
		for (float x : new float[] { 1, 25 }) {
			assertFalse(shake.isFinishing());
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { x, 2, 9.8f }).build());
			idleMainLooper();
		}
		// The server picks a merchant at random, so any of the three passes.
		assertTrue(returnResult(shake).matches("书店\\n1号|茶庄\\n2号|上海店\\n8号"));
	}

	@Test
	public void searchOpensTheResultsPageOfAKeyword() throws Exception {
		MoreSearchActivity search = open(home(null), R.id.more_search_relativelayout);
		search.findViewById(R.id.search).performClick();
		assertEquals("请输入关键字", toast());
		assertNull(shadowOf(search).getNextStartedActivity());
		((TextView) search.findViewById(R.id.keyword)).setText("茶 叶");
		assertEquals(app.serverUrl + "?act=search&subsiteCode=2014051400006&keyword=%E8%8C%B6%20%E5%8F%B6", loadedUrl(open(search, R.id.search)));
	}
}
