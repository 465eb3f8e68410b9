package cn.belrotra.controller.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import cn.belrotra.DataApplication;
import cn.belrotra.util.ApiUrls;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Asks for the unread message count now and then every minute until it is stopped. MainActivity
 * runs it only while the user is logged in and gets each reply by broadcast: the success action
 * carries the reply under "result", the error action nothing.
 */
public class GetMessageService extends Service implements Runnable {

	private static final long INTERVAL = 60 * 1000;

	private Handler handler = new Handler();

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// MainActivity starts it on every onStart; one polling loop is kept.
		handler.removeCallbacks(this);
		handler.post(this);
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		handler.removeCallbacks(this);
	}

	@Override
	public void run() {
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiUrls.unreadCountUrl, new JSONObject(),
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Intent intent = new Intent("cn.belrotra.action.get.unread.count.success");
						intent.setPackage(getPackageName());
						intent.putExtra("result", response.toString());
						sendBroadcast(intent);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Intent intent = new Intent("cn.belrotra.action.get.unread.count.error");
						intent.setPackage(getPackageName());
						sendBroadcast(intent);
					}
				}) {
			@Override
			public Map<String, String> getHeaders() {
				String token = getSharedPreferences("connect", 0).getString("token", "");
				String cookie = getSharedPreferences("connect", 0).getString("cookie", "");
				Map<String, String> map = new HashMap<String, String>();
				map.put("X-CSRF-Token", token);
				map.put("Cookie", cookie);
				return map;
			}
		};
		DataApplication.requestQueue.add(request);
		handler.postDelayed(this, INTERVAL);
	}
}
