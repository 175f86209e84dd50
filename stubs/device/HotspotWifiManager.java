// Stand-in for the Wi-Fi service of a phone that still has the hidden hotspot calls
// (isWifiApEnabled, setWifiApEnabled): it holds the hotspot's state. Client Wi-Fi stays
// Robolectric's own.
package device;

import android.content.Context;
import android.net.wifi.IWifiManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.ServiceManager;

public class HotspotWifiManager extends WifiManager {

	private boolean apEnabled;

	public HotspotWifiManager(Context context) {
		super(context, IWifiManager.Stub.asInterface(ServiceManager.getService(Context.WIFI_SERVICE)), context.getMainLooper());
	}

	public boolean isWifiApEnabled() {
		return apEnabled;
	}

	/**
	 * Always reports success; a real phone can refuse and return false.
	 */
	public boolean setWifiApEnabled(WifiConfiguration wifiConfig, boolean enabled) {
		apEnabled = enabled;
		return true;
	}
}
