package com.prinenor.wirelesswifirouter;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import device.HotspotWifiManager;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

// Starts the app as a phone would: builds MainActivity, prints what it shows and writes the
// screen to target/screen.png. Run with: mvn -B -ntp test -Dtest=Launch
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void start() throws Exception {
		// The phone hands the app its Wi-Fi service, hotspot calls included.
		shadowOf(RuntimeEnvironment.getApplication()).setSystemService(Context.WIFI_SERVICE,
				new HotspotWifiManager(RuntimeEnvironment.getApplication()));
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ImageView toggle = (ImageView) activity.findViewById(R.id.imgwifitogle);
		// getCreatedFromResId tells which drawable the toggle was given, so it can be told apart
		// without comparing pixels.
		int picture = shadowOf(toggle.getDrawable()).getCreatedFromResId();
		System.out.println("Hotspot on: " + MainActivity.isApOn(activity));
		System.out.println("Toggle shows: " + (picture == R.drawable.toggle_on ? "toggle_on" : "toggle_off"));

		View screen = activity.getWindow().getDecorView();
		// setup() has measured and laid out the decor view, so its size is the screen's; NATIVE
		// graphics mode makes draw() paint real pixels.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The target folder must already exist, as it does under Maven; otherwise the stream
		// throws.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen written to target/screen.png");
	}
}
