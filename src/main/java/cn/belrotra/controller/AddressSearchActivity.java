/*
 * Finds places for an address tag. It first gets a device fix from the AMap location service, then
 * lists places near that fix or, once the user types, places matching the text in the fix's city.
 * Both kinds of search run on worker threads that are given this activity and a parameter map.
 * When locating starts, a 12-second timer is posted that stops locating if no fix has arrived. A
 * keyword search needs currentLocation for the city, so until the first fix, typing only asks for
 * location again.
 */
package cn.belrotra.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.belrotra.R;
import cn.belrotra.controller.adpater.AddressListAdapter;
import cn.belrotra.model.BookBrief;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 搜索地址
 */
@SuppressLint("HandlerLeak")
public class AddressSearchActivity extends Activity implements AMapLocationListener, Runnable {
	// 顶部的输入框
	private EditText searchEdit;
	// 清除文本
	private ImageView clearButton;
	// 底部的搜索入口
	private LinearLayout resultLayout;
	// 输入文本
	TextView bodyText;
	// 定位文字
	TextView locationText;
	// 定位的城市名
	private TextView locationNameText;
	// 结果列表视图
	private ListView listView;

	/**
	 * Created by requestLocation when null, and destroyed and set to null by stopLocation, so a
	 * later request builds a new one and posts a new timeout.
	 */
	LocationManagerProxy locationManager;
	AddressListAdapter adapter;

	/**
	 * Latest fix. It stays null until the first location arrives, and keyword searches read the
	 * city from it.
	 */
	private AMapLocation currentLocation;
	ArrayList<BookBrief> results;

	/**
	 * Runs this activity's run() as the location timeout.
	 */
	Handler handler = new AddressSearchHandler(this);

	/**
	 * 高德搜索列表
	 * 
	 * @param keywords
	 */
	private void searchPlaces(String keywords) {
		// The city is cut at the first 市, so 杭州市 becomes 杭州, and it is sent with the keywords as
		// typed.
		Map<String, String> params = new HashMap<String, String>();
		String city = currentLocation.getCity();
		
		if(city.contains("市")){
			city = city.substring(0, city.indexOf("市"));
		}
		params.put("city", city);
		params.put("keyword", keywords);		
		new BusinessSearchThread(AddressSearchActivity.this, params).start();
	}

	private void initViews() {

		ViewUtils.adjustLayout((LinearLayout) findViewById(R.id.ll_address_search_main));

		searchEdit = (EditText) findViewById(R.id.et_search);
		clearButton = (ImageView) findViewById(R.id.iv_search_clear);
		resultLayout = (LinearLayout) findViewById(R.id.ll_address_search);
		bodyText = (TextView) findViewById(R.id.tv_address_search_body);
		locationText = (TextView) findViewById(R.id.tv_address_search_location);
		locationText.setText("正在定位...");
		locationNameText = (TextView) findViewById(R.id.tv_address_search_location_name);
		listView = (ListView) findViewById(R.id.lv_address_search_list);
	}

	private void startLocation() {
		requestLocation();

		results = new ArrayList<BookBrief>();
		adapter = new AddressListAdapter(AddressSearchActivity.this, results);
		listView.setAdapter(adapter);
	}

	private void initListeners() {
		clearButton.setOnClickListener(new AddressSearchCancelListener(this));
		searchEdit.addTextChangedListener(new AddressSearchWatcher(this));
		listView.setOnItemClickListener(new AddressResultClickListener(this));
		resultLayout.setOnClickListener(new AddressSearchConfirmListener(this));
		locationText.setOnClickListener(new AddressLocateClickListener(this));
	}

	void requestLocation() {
		if (locationManager == null) {
			locationManager = LocationManagerProxy.getInstance(AddressSearchActivity.this);
			// The timeout is posted only when a new manager is created; later calls reuse the
			// manager and just request again.
			handler.postDelayed(this, 12 * 1000);
		}
		locationManager.requestLocationData("lbs",
				-1, 0, this);
	}

	private void stopLocation() {
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destroy();
		}
		locationManager = null;
	}

	/**
	 * If the trimmed text is empty, the search entry is hidden, the list is cleared and location
	 * is requested again so nearby places reload. Otherwise the entry shows the text and old
	 * results are cleared. With no fix yet, it only requests location, and onLocationChanged calls
	 * this method again once a fix arrives.
	 */
	protected void onSearchTextChanged() {

		try {
			if (searchEdit.getText().toString().trim() == null
					|| "".equals(searchEdit.getText().toString().trim())) {
				resultLayout.setVisibility(View.GONE);
				requestLocation();
				results.clear();
				adapter.updateAddresses(results);

				locationText.setText("正在定位...");
				return;
			}

			String keywords = searchEdit.getText().toString();
			resultLayout.setVisibility(View.VISIBLE);
			bodyText.setText(keywords + " ");
			results.clear();
			adapter.updateAddresses(results);
			if (currentLocation == null) {
				requestLocation();
				return;
			}
			searchPlaces(keywords);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 搜索周边地点
	 * 
	 * @param aMapLocation
	 *        当前定位
	 */
	public void loadNearbyPlaces(AMapLocation aMapLocation) {

		// Searches near the fix's coordinates within its city, using BusinessSearchRetryThread
		// rather than the keyword thread.
		Map<String, String> params = new HashMap<String, String>();
		String city = showLocated(aMapLocation);

		params.put("city", city);
		params.put("offset_type", "1");
		params.put("latitude", String.valueOf(aMapLocation.getLatitude()));
		params.put("longitude", String.valueOf(aMapLocation.getLongitude()));
		params.put("sort", "7");

		new BusinessSearchRetryThread(AddressSearchActivity.this, params).start();	
	}

	/**
	 * Shows the fix's city, without its "市", and offers to locate again; returns that city.
	 */
	private String showLocated(AMapLocation aMapLocation) {
		String city = aMapLocation.getCity();		
		if(city.contains("市")){
			city = city.substring(0, city.indexOf("市"));
		}
		
		locationNameText.setText(city);
		locationText.setText("重新定位");
		return city;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.address_search_layout);
		initViews();
		startLocation();
		initListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops location updates and releases the manager.
		stopLocation();
	}

	@Override
	public void onLocationChanged(Location location) {
	}

	@Override
	public void onLocationChanged(AMapLocation aLocation) {
		// A null fix is ignored. With empty text, the fix loads nearby places; otherwise it
		// updates the city label and reruns the keyword search, which now has currentLocation.
		if (aLocation != null) {
			currentLocation = aLocation;
			if ("".equals(searchEdit.getText().toString().trim())) {
				loadNearbyPlaces(aLocation);
			} else {
				showLocated(aLocation);
				onSearchTextChanged();
			}
		}
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void run() {
		// 定位超时
		if (currentLocation == null) {
			stopLocation();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatHelper.initStatistics(this,MainActivity.config,1,"地点标签搜索页");
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatHelper.initStatistics(this,MainActivity.config,2,"地点标签搜索页");
	}
}
