/*
 * Watches the accelerometer while in front and, on the first reading strong enough to be a shake,
 * asks the server's shake act; a reply becomes the result, name and address on two lines, and
 * closes the screen, while a failure toasts and re-arms.
 */
package com.zx.heiguangwang2014051400006.library.more;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zx.heiguangwang2014051400006.application.AppContext;
import com.zx.heiguangwang2014051400006.base.util.MessageUtil;

/**
 * 摇一摇: a shake returns the server's shake result as the "result" extra.
 */
public class MoreShakeActivity extends Activity implements SensorEventListener {

	private SensorManager sensorManager;
	/**
	 * Set from a shake until its request fails, so a burst of strong readings sends one request.
	 */
	private boolean asking;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("摇一摇手机");
		setContentView(text);
		sensorManager = getSystemService(SensorManager.class);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with onPause, so readings arrive only while visible.
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
	}

	@Override
	protected void onPause() {
		sensorManager.unregisterListener(this);
		super.onPause();
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// A shake: the acceleration is well above gravity.
		if (asking || Math.hypot(Math.hypot(event.values[0], event.values[1]), event.values[2]) < 2 * SensorManager.GRAVITY_EARTH) {
			// The limit is 2g, about 19.61: (1, 2, 9.8) gives about 10.05 and returns here, while
			// (25, 2, 9.8) gives about 26.93 and goes on.
			return;
		}
		asking = true;
		AppContext app = AppContext.getInstance();
		app.request("act=shake&subsiteCode=" + app.subsiteCode, response -> {
			JsonObject merchant = response.getAsJsonObject();
			setResult(RESULT_OK, new Intent().putExtra("result", merchant.get("name").getAsString() + "\n" + merchant.get("address").getAsString()));
			finish();
		}, e -> {
			asking = false;
			MessageUtil.show(this, "摇一摇失败：" + e.getMessage());
		});
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
