/*
 * Stand-in for the AMap SDK (com.amap.api.*: location and map), which can't be had. Written from the app's calls. Told of location fixes.
 */
package com.amap.api.location;

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {
	void onLocationChanged(AMapLocation location);
}
