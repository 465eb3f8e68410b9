/*
 * Supplies empty bodies for all four lifecycle callbacks, so a subclass overrides only the events
 * it needs and inherits no-ops for the rest.
 */
package cn.belrotra.controller;

public class ActivityLifecycleAdapter implements ActivityLifecycleCallback {

    @Override
    public void onActivityCreated(MonitoredActivity activity) {
    }

    @Override
    public void onActivityStarted(MonitoredActivity activity) {
    }

    @Override
    public void onActivityStopped(MonitoredActivity activity) {
    }

    @Override
    public void onActivityDestroyed(MonitoredActivity activity) {
    }
}
