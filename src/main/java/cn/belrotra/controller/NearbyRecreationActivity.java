/*
 * Shows a pull-to-refresh list of nearby activity articles, loaded for the device's current
 * position. onCreate shows a loading dialog and starts an AMap location request before building
 * the list and its listeners. Each location fix is stored locally and in DataApplication, then
 * sent with pageIndex to ScreenRequestManager.getNearbyList; results come back through
 * NearbyRecreationCallback. A 12-second timeout posted on the handler stops location if no fix has
 * arrived, and onDestroy always stops it.
 */
package cn.belrotra.controller;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.belrotra.DataApplication;
import cn.belrotra.R;
import cn.belrotra.controller.adpater.FeedAdapter;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.node.Article;
import cn.belrotra.network.ScreenRequestManager;
import cn.belrotra.util.LoadingDialogHelper;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 附近活动列表页面
 *
 */
public class NearbyRecreationActivity extends Activity implements AMapLocationListener, Runnable {
    private ImageView backButton;

    LinearLayout mainLayout;

    PullToRefreshListView listView;

    protected View rootView;
    /**
     * The same list object is handed to the FeedAdapter, so filling it and notifying the adapter
     * updates the list view.
     */
    ArrayList<Article> items;
    FeedAdapter adapter;

    LocationManagerProxy locationManager;
    /**
     * Stays null until the first fix; run() checks it to decide whether the timeout should stop
     * location.
     */
    AMapLocation lastLocation;
    private Handler handler = new Handler();

    ScreenRequestManager nearbyLoader;

    /**
     * Reset to 0 by startLocation and sent as the page of every nearby request made from
     * onLocationChanged.
     */
    int pageIndex;

    StringCallback loadCallback = new NearbyRecreationCallback(this);

    /**
     * The loader is created before location is requested because onLocationChanged calls
     * nearbyLoader for every fix.
     */
    private void startLocation() {
        nearbyLoader = new ScreenRequestManager();
        pageIndex = 0;
        requestLocation();
    }

    /**
     * Recreates the manager and posts the timeout again when the timeout or onDestroy has
     * stopped location.
     */
    void requestLocation() {
        if (locationManager == null) {
            locationManager = LocationManagerProxy.getInstance(this);
            // 超时后仍未定位则停止定位
            handler.postDelayed(this, 12000);
        }
        locationManager.requestLocationData("lbs", -1L, 0.0F, this);
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.iv_nearby_back);
        mainLayout = (LinearLayout) findViewById(R.id.ll_nearby_main);
        ViewUtils.adjustLayout(mainLayout);
        listView = (PullToRefreshListView) findViewById(R.id.lv_nearby);
        items = new ArrayList<Article>();
        // The third argument is 0 here, while OfficialMainActivity passes 1 to the same adapter.
        adapter = new FeedAdapter(this, items, 0);
        listView.setAdapter(adapter);
    }

    private void setListeners() {
        backButton.setOnClickListener(new NearbyBackListener(this));
        listView.setOnRefreshListener(new NearbyRefreshListener(this));
        listView.setOnLastItemVisibleListener(new NearbyLoadMoreListener(this));
    }

    /**
     * Nulling the field lets requestLocation build a new manager and post the timeout again. The
     * null check makes a second call do nothing, such as onDestroy after the timeout has already
     * stopped location.
     */
    private void stopLocation()
    {
        if(locationManager != null)
        {
            locationManager.removeUpdates(this);
            locationManager.destroy();
        }
        locationManager = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nearby_layout);
        // The dialog is shown before location starts and is dismissed in onDestroy.
        LoadingDialogHelper.showLoading(this);
        startLocation();
        initViews();
        setListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoadingDialogHelper.dismissLoading();
        stopLocation();
    }

    /**
     * Only the AMapLocation overload does any work; this platform overload is left empty.
     */
    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if(amapLocation != null)
        {
            lastLocation = amapLocation;
            DataApplication.lastLocation = amapLocation;
            try {
                // The position is sent as "latitude,longitude"; for example latitude 31.2 and
                // longitude 121.5 give "31.2,121.5". Any exception from the request is printed and
                // dropped.
                nearbyLoader.getNearbyList(this, amapLocation.getLatitude() + "," + amapLocation.getLongitude(), pageIndex, loadCallback);
            } catch (Exception e) {
                e.printStackTrace();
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

    /**
     * Timeout posted by requestLocation. It stops location only when no fix has arrived within 12
     * seconds; otherwise location keeps running until onDestroy.
     */
    @Override
    public void run() {
        if(lastLocation == null)
        {
            stopLocation();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause reports code 2 and onResume reports code 1, both with the same page label.
        StatHelper.initStatistics(this, MainActivity.config, 2, "附近活动列表页");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatHelper.initStatistics(this, MainActivity.config, 1, "附近活动列表页");
    }

}
