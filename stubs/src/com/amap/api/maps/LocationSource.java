/*
 * Stand-in for the AMap SDK (com.amap.api.*: location and map), which can't be had. Written from the app's calls. Gives the map the user's location once the map's location layer is enabled.
 */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
	void activate(OnLocationChangedListener listener);

	void deactivate();

	interface OnLocationChangedListener {
		void onLocationChanged(Location location);
	}
}
