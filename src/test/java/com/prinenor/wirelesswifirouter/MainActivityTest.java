/*
 * Drives MainActivity through Robolectric to check the hotspot toggle, its progress indicator, the
 * settings dialog and the back key. Tests that need the hidden hotspot calls first install a
 * HotspotWifiManager as the application's Wi-Fi service through registerHotspot, before the
 * activity is built, so the activity reads that manager's state when it starts. Each tap is
 * followed by idling the main looper, because the toggle only settles after delayed work runs. Ad
 * calls are counted through the log entries the ad classes write.
 */
package com.prinenor.wirelesswifirouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import device.HotspotWifiManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Must run before buildActivity so the activity picks up this manager. It is returned so a
	 * test can set or read hotspot and Wi-Fi state directly.
	 */
	private static HotspotWifiManager registerHotspot() {
		HotspotWifiManager wifiManager = new HotspotWifiManager(RuntimeEnvironment.getApplication());
		shadowOf(RuntimeEnvironment.getApplication()).setSystemService(Context.WIFI_SERVICE, wifiManager);
		return wifiManager;
	}

	private static int picture(MainActivity activity) {
		ImageView toggle = (ImageView) activity.findViewById(R.id.imgwifitogle);
		// Returns the resource id the toggle's drawable was built from, so tests can compare it
		// with R.drawable.toggle_on or R.drawable.toggle_off.
		return shadowOf(toggle.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void startsWithProgressGoneAndToggleOffWhileHotspotIsOff() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(View.GONE, activity.findViewById(R.id.process).getVisibility());
		assertEquals(R.drawable.toggle_off, picture(activity));
	}

	@Test
	public void startsWithToggleOnWhileHotspotIsOn() {
		// This manager ignores the configuration argument and only stores the flag, so null is
		// accepted here.
		registerHotspot().setWifiApEnabled(null, true);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(R.drawable.toggle_on, picture(activity));
	}

	@Test
	public void tapsSwitchTheHotspotOnThenOff() {
		HotspotWifiManager wifiManager = registerHotspot();
		// Client Wi-Fi is switched on first so that the check after the tap shows the tap turned
		// it off while switching the hotspot on.
		wifiManager.setWifiEnabled(true);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		View toggle = activity.findViewById(R.id.imgwifitogle);
		View progress = activity.findViewById(R.id.process);

		toggle.performClick();
		assertFalse(toggle.isEnabled());
		assertEquals(View.VISIBLE, progress.getVisibility());
		assertFalse(wifiManager.isWifiEnabled());
		assertTrue(wifiManager.isWifiApEnabled());

		// Three seconds of idling lets the delayed work finish. Until then the toggle stays
		// disabled and the progress indicator stays visible.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertTrue(toggle.isEnabled());
		assertEquals(View.GONE, progress.getVisibility());
		assertEquals(R.drawable.toggle_on, picture(activity));

		toggle.performClick();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertFalse(wifiManager.isWifiApEnabled());
		assertEquals(R.drawable.toggle_off, picture(activity));
	}

	@Test
	public void withoutHiddenHotspotCallsTheToggleCallFailsAndReadsOff() {
		Context context = RuntimeEnvironment.getApplication();
		// With no hotspot manager installed, the default Wi-Fi service lacks the hidden calls, so
		// both the toggle call and the state read return false.
		assertFalse(MainActivity.configApState(context));
		assertFalse(MainActivity.isApOn(context));

		// A tap whose call fails leaves the toggle showing the hotspot's real state.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.findViewById(R.id.imgwifitogle).performClick();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertEquals(R.drawable.toggle_off, picture(activity));
	}

	private static AlertDialog openSettings(MainActivity activity) {
		activity.findViewById(R.id.settings).performClick();
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	private static int startAppAdsShown() {
		// Counts every log entry under that tag, one per showAd or onBackPressed call. Each step
		// below therefore expects the total to grow by exactly one.
		return ShadowLog.getLogsForTag("StartAppAd").size();
	}

	@Test
	public void settingsDialogLeadsToTetheringOrCancelsWithAStartAppAdInstead() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The interstitial never loads, so a StartApp ad is shown at start.
		assertEquals(1, startAppAdsShown());

		AlertDialog dialog = openSettings(activity);
		assertEquals("Configure Router", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.android.settings", started.getComponent().getPackageName());
		assertEquals("com.android.settings.TetherSettings", started.getComponent().getClassName());
		assertEquals(2, startAppAdsShown());

		dialog = openSettings(activity);
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertEquals(3, startAppAdsShown());

		// Without a tethering screen, OK opens nothing and the app goes on.
		shadowOf(activity.getApplication()).checkActivities(true);
		openSettings(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(4, startAppAdsShown());
	}

	@Test
	public void backFinishesTheActivity() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
