/*
 * Stand-in for the AMap SDK (com.amap.api.*: location and map), which can't be had. Written from the app's calls. The device's location is a setting: the system properties location.lat, location.lon and location.city, by default the centre of Beijing. A request tells the listener on the main thread, once when minTime is not above 0, else every minTime ms until removeUpdates.
 */
package com.amap.api.location;

import java.util.HashMap;
import java.util.Map;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LocationManagerProxy {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Map<AMapLocationListener, Runnable> requests = new HashMap<AMapLocationListener, Runnable>();

	private LocationManagerProxy() {
	}

	public static LocationManagerProxy getInstance(Context context) {
		return new LocationManagerProxy();
	}

	static AMapLocation currentLocation() {
		return new AMapLocation(Double.parseDouble(System.getProperty("location.lat", "39.9042")),
				Double.parseDouble(System.getProperty("location.lon", "116.4074")), System.getProperty("location.city", "北京市"));
	}

	public void requestLocationData(String provider, final long minTime, float minDistance, final AMapLocationListener listener) {
		removeUpdates(listener);
		Runnable fix = new Runnable() {
			@Override
			public void run() {
				if (minTime > 0) {
					handler.postDelayed(this, minTime);
				} else {
					requests.remove(listener);
				}
				listener.onLocationChanged(currentLocation());
			}
		};
		requests.put(listener, fix);
		handler.post(fix);
	}

	public void removeUpdates(AMapLocationListener listener) {
		Runnable fix = requests.remove(listener);
		if (fix != null) {
			handler.removeCallbacks(fix);
		}
	}

	public void destroy() {
		for (Runnable fix : requests.values()) {
			handler.removeCallbacks(fix);
		}
		requests.clear();
	}
}
