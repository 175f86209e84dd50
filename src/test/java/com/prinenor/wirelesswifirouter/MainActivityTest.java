package com.prinenor.wirelesswifirouter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static int picture(MainActivity activity) {
		ImageView toggle = (ImageView) activity.findViewById(R.id.imgwifitogle);
		return shadowOf(toggle.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void startsWithProgressGoneAndToggleOffWhileHotspotIsOff() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(View.GONE, activity.findViewById(R.id.process).getVisibility());
		assertEquals(R.drawable.toggle_off, picture(activity));
	}
}
