/*
 * Holds app-wide state that onCreate sets up once and that the rest of the app reads through
 * static fields: screen size and density, the version code, the Volley request queue with an image
 * loader over it, and the last known position. Each request on that queue has its URL passed
 * through rewriteUrl first, so one system property can move every listed host to another server.
 * The queue, loader and screen values are unset until onCreate has run.
 */
package cn.belrotra;

import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;

public class DataApplication extends Application implements AMapLocationListener {

    /** The hosts the app calls; the setting {@code api.base} sends them to another server. */
    private static final String[] HOSTS = {"https://app.sharing.example", "http://app.sharing.example", "https://app.example", "http://api.dianping.com"};

    public static RequestQueue requestQueue;
    public static ImageLoader imageLoader;
    public static int screenWidth;
    public static int screenHeight;
    public static float density;
    /**
     * Spaces and every other character outside letters, digits, dot, underscore and dash become
     * underscores, so a model "AB 12" gives "AB_12"; a null model gives "android".
     */
    public static String deviceInfo = Build.MODEL == null ? "android" : Build.MODEL.replaceAll("[^A-Za-z0-9._-]", "_");
    public static Typeface appTypeface = Typeface.DEFAULT;
    public static int versionCode;
    public static int syncVersion;
    /**
     * Until the first fix arrives this is an empty Location with provider "default".
     */
    public static Location lastLocation = new Location("default");
    public static String baseFolder = "belrotra";

    @Override
    public void onCreate() {
        super.onCreate();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        density = metrics.density;
        try {
            // If the package manager cannot find this package, the version code falls back to 0.
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            versionCode = 0;
        }
        // HurlStack calls rewriteUrl on each request URL before it opens the connection.
        requestQueue = Volley.newRequestQueue(this, new HurlStack(DataApplication::rewriteUrl));
        // sizeOf is not overridden, so LruCache counts entries and keeps at most 32 bitmaps under
        // the keys that ImageLoader passes in.
        final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(32);
        imageLoader = new ImageLoader(requestQueue, new ImageLoader.ImageCache() {
            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
        // 启动时定位一次，未定位过的页面（如筛选）用这个位置
        LocationManagerProxy.getInstance(this).requestLocationData("lbs", -1L, 0.0F, this);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null fix leaves the previous position in place.
        if (amapLocation != null) {
            lastLocation = amapLocation;
        }
    }

    /**
     * Only the AMap callback updates lastLocation; the plain Location and provider callbacks do
     * nothing.
     */
    @Override
    public void onLocationChanged(Location location) {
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

    /** Sends the app's hosts to the server named by the system property {@code api.base}; without it the URL stays. */
    public static String rewriteUrl(String url) {
        String base = System.getProperty("api.base");
        // Without the property, or for a null URL, the URL comes back unchanged.
        if (base == null || url == null) {
            return url;
        }
        for (String host : HOSTS) {
            if (url.startsWith(host)) {
                // Hosts are tried in array order and the first that prefixes the URL is cut off
                // and replaced by base, so host + "/a?b=1" becomes base + "/a?b=1".
                return base + url.substring(host.length());
            }
        }
        return url;
    }
}
