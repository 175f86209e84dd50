/*
 * Runs a single screen that switches the device's Wi-Fi hotspot on and off, with banner and
 * interstitial ads around it. On start it reads the hotspot state through isApOn to set isRouterOn
 * and the toggle image. A tap flips isRouterOn, disables the toggle for the three seconds of
 * pbTimer, turns client Wi-Fi off and asks configApState to switch the hotspot. When the timer
 * ends, the image is redrawn from isRouterOn, not from a fresh read of the device. The settings
 * dialog sends the user to the system tethering screen, and each of its buttons ends by showing an
 * interstitial, or a StartApp ad when no AdMob ad is loaded.
 */
package com.prinenor.wirelesswifirouter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.lang.reflect.Method;

public class MainActivity extends Activity {
	
	public Context context;
	
	ImageView imgWifiToggle;
	boolean isHotSpotOn;
	/**
	 * Holds what the toggle should show; it is set from isApOn in onCreate and afterwards changed
	 * only by taps.
	 */
	boolean isRouterOn = false;
	
	CountDownTimer countDownTimer,pbTimer;
	
	ProgressBar progressBar;
	RelativeLayout settings;
	
	private AdView mAdView;
    private InterstitialAd mInterstitialAd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		context=this;
		
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
		
		MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
		   
	    // If the AdMob interstitial fails to load, a StartApp ad is shown at once instead.
	    mInterstitialAd.setAdListener(new AdListener(){
	    	@Override
	    	public void onAdFailedToLoad(int errorCode) {
	    		Log.d("DDDDD", "onAdFailedToLoad");
	    		StartAppAd.showAd(context);
	        }
	    	@Override
	    	public void onAdClosed() {
	        }
	    });
	    mAdView = (AdView) findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The same request object is used for both the banner load and the interstitial load.
        mInterstitialAd.loadAd(adRequest);
        isHotSpotOn = false;
        
        imgWifiToggle=(ImageView)findViewById(R.id.imgwifitogle);
        settings=(RelativeLayout)findViewById(R.id.settings);
        
        progressBar=(ProgressBar)findViewById(R.id.process);
        progressBar.setVisibility(View.GONE);
        
        if(isApOn(context)){
        	isRouterOn=true;
        	imgWifiToggle.setImageResource(R.drawable.toggle_on);
        }else{
        	isRouterOn=false;
        	imgWifiToggle.setImageResource(R.drawable.toggle_off);
        }
		
        // Runs for 3000 ms with 1000 ms ticks that do nothing; only onFinish matters, as it ends
        // the busy state that a tap starts.
        pbTimer = new CountDownTimer(3000, 1000) {

			public void onTick(long millisUntilFinished) {
			}

			public void onFinish() {
				
				imgWifiToggle.setEnabled(true);
				progressBar.setVisibility(View.GONE);
				
				// The flag already includes any rollback from a failed configApState call, because
				// that call returns within the tap, well before the timer ends.
				if (isRouterOn) {
					imgWifiToggle.setImageResource(R.drawable.toggle_on);
				} else {
					imgWifiToggle.setImageResource(R.drawable.toggle_off);
				}
			}
		};
		
        
        imgWifiToggle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Stays disabled so a second tap cannot flip the flag again until pbTimer's
				// onFinish re-enables it.
				imgWifiToggle.setEnabled(false);
				// The flag flips before configApState runs and is rolled back if the call
				// returns false.
				if(isRouterOn){
					isRouterOn=false;
				}
				else
				{
					isRouterOn=true;
				}
				
				progressBar.setVisibility(View.VISIBLE);
				pbTimer.start();
				WifiManager wifimanager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			    // Client Wi-Fi is switched off before the hotspot call whenever it is on.
			    if(wifimanager.isWifiEnabled())
			    {
			        wifimanager.setWifiEnabled(false);
			    }
				if(!configApState(context)){
					isRouterOn=!isRouterOn;
				}
			}
		});
	}

	public void settings(View v){
		showSettingsDialog(v);
	}
	private void showSettingsDialog(View v) {
		
		AlertDialog.Builder settingAlert = new AlertDialog.Builder(context);
		settingAlert.setIcon(R.drawable.ic_launcher);
		settingAlert.setTitle("Configure Router");
		settingAlert.setMessage("To change Password, follow the instructions:\n\n1. Press OK\n2. Click on \"Configure/Setup Wi-Fi Hotspot\"\n3. Change Password\n4. Click Save");
		settingAlert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				 // Cancel also ends by showing an interstitial after the dialog closes.
				 showInterstitial();
			}
		});
		settingAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				// Opens the system tethering screen by explicit class name; nothing opens if that
				// activity is missing.
				Intent tetherSettings = new Intent();
		        tetherSettings
		                .setClassName("com.android.settings", "com.android.settings.TetherSettings");
		        try {
		        	startActivity(tetherSettings);
		        } catch (ActivityNotFoundException e) {
		        	e.printStackTrace();
		        }
		        showInterstitial();
			}
		});
		settingAlert.show();
	}

	// Toggles the hotspot through the hidden WifiManager.setWifiApEnabled, reached by reflection.
	public static boolean configApState(Context context) {
	    WifiManager wifimanager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
	    WifiConfiguration wificonfiguration = null;
	    try {
	        if(isApOn(context)) {
	            wifimanager.setWifiEnabled(false);
	        }
	        
	        // getMethod finds only public methods; a missing method or a failed invoke lands in
	        // the catch and yields false.
	        Method method = wifimanager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class);
	        // The target is the opposite of the state read again here; for example, with the
	        // hotspot off, isApOn gives false and true is passed. The configuration argument is
	        // null. A true return means the call went through, not that the hotspot has already
	        // changed.
	        method.invoke(wifimanager, wificonfiguration, !isApOn(context));
	        return true;
	     } 
	    catch (Exception e) {
	        e.printStackTrace();
	        return false;
	    }
	}
	// Reads the hotspot state through the hidden WifiManager.isWifiApEnabled; false if unavailable.
	public static boolean isApOn(Context context) {
	    WifiManager wifimanager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
	    try {
	        // getDeclaredMethod looks only at the runtime class itself, and setAccessible allows a
	        // non-public method. Any Throwable, including a failed Boolean cast, falls through to
	        // false.
	        Method method = wifimanager.getClass().getDeclaredMethod("isWifiApEnabled");
	        method.setAccessible(true);
	        return (Boolean) method.invoke(wifimanager);
	    }catch (Throwable ignored) {}
	    return false;
	}
	
	@Override
	public void onBackPressed() {
		// Lets StartApp handle the back press before the activity finishes.
		StartAppAd.onBackPressed(context);
		super.onBackPressed();
	}
	private void showInterstitial() {
	       // Falls back to StartApp when no AdMob interstitial exists or it has not finished
	       // loading.
	       if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
	           mInterstitialAd.show();
	       } else {
	           StartAppAd.showAd(context);
	       }
	   }
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	@Override
	public void onPause() {
	    // The banner is paused before super.onPause and resumed only after super.onResume.
	    if (mAdView != null) {
	        mAdView.pause();
	    }
	    super.onPause();
	}

	@Override
	public void onResume() {
	    super.onResume();
	    if (mAdView != null) {
	        mAdView.resume();
	    }
	}

}
