/*
 * Shows a place passed in the "location" intent extra as a marker titled with its address on an
 * AMap map. The camera is centred there and zoomed to 12 when the country is "CN", otherwise to 9.
 * The activity is also the map's LocationSource: activate starts AMap location updates, and each
 * fix is stored in DataApplication.lastLocation and drawn as an extra marker until deactivate
 * stops them. Lifecycle calls are forwarded to the MapView, and page statistics are sent with
 * MainActivity.config on resume and pause.
 */
package cn.belrotra.controller;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.widget.LinearLayout;

import cn.belrotra.DataApplication;
import cn.belrotra.R;
import cn.belrotra.model.Location2;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

public class MapActivity extends Activity implements LocationSource,
		AMapLocationListener {
	private MapView mapView;
	private AMap aMap;
	private Location2 locationInfo;
	private LatLng latLng;
	private OnLocationChangedListener locationListener;
	private LocationManagerProxy locationManager;

	private void loadLocation() {
		// The extra must be present and its latitude and longitude must parse as numbers;
		// otherwise this throws and onCreate fails.
		locationInfo = (Location2) getIntent().getSerializableExtra("location");
		latLng = new LatLng(Double.parseDouble(locationInfo.getLatitude()),
				Double.parseDouble(locationInfo.getLongitude()));
	}

	/**
	 * 初始化地图
	 */
	private void initMap() {
		// The null check makes setupMap run only once per instance.
		if (aMap == null) {
			aMap = mapView.getMap();
			setupMap();
		}
	}

	/**
	 * 设置地图显示属性
	 */
	private void setupMap() {
		final MarkerOptions option = new MarkerOptions();
		option.position(latLng);
		option.title(locationInfo.getAddress());
		// The info window is opened at once, so the address shows without a tap.
		aMap.addMarker(option).showInfoWindow();
		aMap.setMyLocationRotateAngle(180);
		// This activity provides the my-location data through activate and deactivate; the enabled
		// location button and layer rely on it.
		aMap.setLocationSource(this);// 设置定位监听
		aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
		aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
		aMap.setMyLocationType(1);
		// The camera is centred first and then zoomed in a separate step.
		aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
		// 判断是否是国内还是海外
		if (locationInfo.getCountry().equals("CN"))
			aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
		else
			aMap.moveCamera(CameraUpdateFactory.zoomTo(9));
	}

	@Override
	public void activate(OnLocationChangedListener listener) {
		locationListener = listener;
		// Location data is requested once per activation; later activate calls only replace the
		// listener until deactivate stops it.
		if (locationManager == null) {
			locationManager = LocationManagerProxy.getInstance(this);
			locationManager.requestLocationData(
					"lbs", -1, 0,
					MapActivity.this);
		}
	}

	@Override
	public void deactivate() {
		// Clearing the listener makes onLocationChanged ignore any later fixes. A second call
		// finds locationManager null and only clears the listener again.
		locationListener = null;
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destroy();
		}
		locationManager = null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map_layout);
		// 提取相应的地址
		loadLocation();
		// 调整主界面布局
		ViewUtils.adjustLayout((LinearLayout) findViewById(R.id.ll_map));
		// 返回
		findViewById(R.id.iv_map_back).setOnClickListener(new MapBackClickListener(this));
		mapView = (MapView) findViewById(R.id.am_map);
		// 必须要写
		mapView.onCreate(savedInstanceState);
		// 初始化地图
		initMap();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops location updates even if the map never called deactivate.
		deactivate();
		mapView.onDestroy();
	}

	/**
	 * Only the AMapLocation overload below acts on fixes.
	 */
	@Override
	public void onLocationChanged(Location location) {
	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		// Each accepted fix adds a new marker, and earlier ones stay on the map.
		if (locationListener != null && location != null) {
			// Stored app-wide so that other code can read the latest fix.
			DataApplication.lastLocation = location;
			MarkerOptions options = new MarkerOptions();
			options.icon(BitmapDescriptorFactory.defaultMarker(0));
			options.position(new LatLng(location.getLatitude(), location
					.getLongitude()));
			aMap.addMarker(options);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Statistics pass 2 here and 1 in onResume, each with the address.
		mapView.onPause();
		// 页面统计
		StatHelper.initStatistics(this, MainActivity.config, 2, "地图:"
				+ locationInfo.getAddress());
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
		// 页面统计
		StatHelper.initStatistics(this, MainActivity.config, 1, "地图:"
				+ locationInfo.getAddress());
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// MapView needs its state saved with the activity's.
		mapView.onSaveInstanceState(outState);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}
}
