package cn.belrotra.controller;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

public class MonitoredActivity extends Activity {

	/**
	 * Holds no duplicates. Listeners may remove themselves inside the destroyed callback, which
	 * walks a copy; in the other callbacks they must not, or the for-each loop throws
	 * ConcurrentModificationException.
	 */
	private final ArrayList<ActivityLifecycleCallback> listeners = new ArrayList<ActivityLifecycleCallback>();
	
	/**
	 * 添加生命周期监听器
	 */
	public void addLifecycleListener(ActivityLifecycleCallback listener) {
		
		if (!listeners.contains(listener))
			listeners.add(listener);
	}
	
	/**
	 * 移除生命周期监听器
	 */
	public void removeLifecycleListener(ActivityLifecycleCallback listener) {
		
		listeners.remove(listener);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// Listeners are notified after the superclass call; only those registered before this
		// point receive the created event.
		super.onCreate(savedInstanceState);
		
		for (ActivityLifecycleCallback listener : listeners)
			listener.onActivityCreated(this);
	}
	
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
		
		for (ActivityLifecycleCallback listener : new ArrayList<ActivityLifecycleCallback>(listeners))
			listener.onActivityDestroyed(this);
	}
	
	@Override protected void onStart()
	{
		super.onStart();

		for (ActivityLifecycleCallback listener : listeners) {
			listener.onActivityStarted(this);
		}
	}

	@Override protected void onStop()
	{
		super.onStop();

		for (ActivityLifecycleCallback listener : listeners) {
			listener.onActivityStopped(this);
		}
	}
}
