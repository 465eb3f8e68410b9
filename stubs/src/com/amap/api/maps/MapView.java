/*
 * Stand-in for the AMap SDK (com.amap.api.*: location and map), which can't be had. Written from the app's calls. A plain renderer: the markers (with their titles when their info window is shown) and the user's location placed around the map's centre by the Web Mercator projection at the map's zoom, on a plain ground.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends View {

	private final AMap map = new AMap(this);
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
	}

	public AMap getMap() {
		return map;
	}

	public void onCreate(Bundle savedInstanceState) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	public void onDestroy() {
	}

	/** The pixel of a point in the world map of 256·2^zoom pixels. */
	private PointF world(double latitude, double longitude) {
		double size = 256 * Math.pow(2, map.zoom);
		double sin = Math.sin(Math.toRadians(latitude));
		double x = (longitude + 180) / 360 * size;
		double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
		return new PointF((float) x, (float) y);
	}

	/** Where a point is drawn in this view. */
	private PointF toScreen(LatLng point) {
		PointF centre = world(map.target.latitude, map.target.longitude);
		PointF p = world(point.latitude, point.longitude);
		return new PointF(getWidth() / 2f + p.x - centre.x, getHeight() / 2f + p.y - centre.y);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.rgb(242, 239, 233));
		float radius = 8 * getResources().getDisplayMetrics().density;
		for (Marker marker : map.markers) {
			if (marker.getPosition() == null) {
				continue;
			}
			PointF p = toScreen(marker.getPosition());
			paint.setColor(marker.getColor());
			canvas.drawCircle(p.x, p.y, radius, paint);
			if (marker.isInfoWindowShown() && marker.getTitle() != null) {
				paint.setColor(Color.BLACK);
				canvas.drawText(marker.getTitle(), p.x - paint.measureText(marker.getTitle()) / 2, p.y - radius * 1.5f, paint);
			}
		}
		if (map.myLocation != null) {
			PointF p = toScreen(new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude()));
			paint.setColor(Color.BLUE);
			canvas.drawCircle(p.x, p.y, radius / 2, paint);
		}
	}
}
