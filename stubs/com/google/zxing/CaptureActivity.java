// Stand-in for zxing's camera scanner (a device): it decodes the picture file that the system
// property "capture.picture" names in place of camera frames.
package com.google.zxing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.google.zxing.common.HybridBinarizer;

public class CaptureActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bitmap picture = BitmapFactory.decodeFile(System.getProperty("capture.picture"));
		int width = picture.getWidth(), height = picture.getHeight();
		int[] pixels = new int[width * height];
		picture.getPixels(pixels, 0, width, 0, 0, width, height);
		try {
			Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
			setResult(RESULT_OK, new Intent().putExtra("result", result.getText()));
		} catch (NotFoundException e) {
			setResult(RESULT_CANCELED);
		}
		finish();
	}
}
