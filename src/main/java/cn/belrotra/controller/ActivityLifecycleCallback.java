/*
 * Declares four notifications for creation, start, stop and destruction, and each one passes the
 * MonitoredActivity concerned.
 */
package cn.belrotra.controller;

public abstract interface ActivityLifecycleCallback {

    public abstract void onActivityCreated(MonitoredActivity activity);

    public abstract void onActivityStarted(MonitoredActivity activity);

    public abstract void onActivityStopped(MonitoredActivity activity);

    public abstract void onActivityDestroyed(MonitoredActivity activity);
}
