/*
 * Stand-in for the AMap SDK (com.amap.api.*: location and map), which can't be had. Written from the app's calls. A marker on the map; its info window shows its title.
 */
package com.amap.api.maps.model;

import android.graphics.Color;

public class Marker {

	private final MarkerOptions options;
	private boolean infoWindowShown;
	private final Runnable redraw;

	public Marker(MarkerOptions options, Runnable redraw) {
		this.options = options;
		this.redraw = redraw;
	}

	public LatLng getPosition() {
		return options.position;
	}

	public String getTitle() {
		return options.title;
	}

	public int getColor() {
		return Color.HSVToColor(new float[] { options.icon.hue, 1, 1 });
	}

	public boolean isInfoWindowShown() {
		return infoWindowShown;
	}

	public void showInfoWindow() {
		infoWindowShown = true;
		redraw.run();
	}
}
