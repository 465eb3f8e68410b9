/*
 * Stand-in for the AMap SDK (com.amap.api.*: location and map), which can't be had. Written from the app's calls. A change of the map's centre and/or zoom.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdate {

	final LatLng target;
	final Float zoom;

	CameraUpdate(LatLng target, Float zoom) {
		this.target = target;
		this.zoom = zoom;
	}
}
