/*
 * Stand-in for the AMap SDK (com.amap.api.*: location and map), which can't be had. Written from the app's calls. The map's controls.
 */
package com.amap.api.maps;

public class UiSettings {

	boolean myLocationButtonEnabled;

	public void setMyLocationButtonEnabled(boolean enabled) {
		myLocationButtonEnabled = enabled;
	}
}
