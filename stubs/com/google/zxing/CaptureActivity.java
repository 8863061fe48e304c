// Stand-in for zxing's camera scanner (a device): in place of camera frames it decodes the picture
// file named by the system property "capture.picture", and returns the code's text as the
// "result" extra, or RESULT_CANCELED when the picture holds no code.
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
		int[] pixels = new int[picture.getWidth() * picture.getHeight()];
		picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
		try {
			Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels))));
			setResult(RESULT_OK, new Intent().putExtra("result", result.getText()));
		} catch (NotFoundException e) {
			setResult(RESULT_CANCELED);
		}
		finish();
	}
}
