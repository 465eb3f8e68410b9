/*
 * Wraps a task so that, once the task has run, a dismisser is posted to the handler; the dismisser
 * unregisters this listener and closes the dialog. Registration happens in the constructor, so
 * lifecycle callbacks can arrive before run is called.
 */
package cn.belrotra.controller;

import android.app.ProgressDialog;
import android.os.Handler;

/**
 * Runs a task while a progress dialog is up. The dialog is shown while the activity is started
 * and hidden when it stops.
 */
class ProgressDialogTask extends ActivityLifecycleAdapter implements Runnable {
    final MonitoredActivity activity;
    final ProgressDialog dialog;
    private final Handler handler;
    private final Runnable task;
    private final Runnable finishRunnable = new ProgressDialogDismisser(this);

    public ProgressDialogTask(
            MonitoredActivity activity, Runnable task, ProgressDialog dialog, Handler handler) {
        this.activity = activity;
        this.dialog = dialog;
        this.task = task;
        this.activity.addLifecycleListener(this);
        this.handler = handler;
    }

    @Override
    public void onActivityDestroyed(MonitoredActivity activity) {
        // On destroy, the dialog is closed at once and any dismisser still pending on the handler
        // is removed so it does not run a second time.
        finishRunnable.run();
        handler.removeCallbacks(finishRunnable);
    }

    @Override
    public void onActivityStarted(MonitoredActivity activity) {
        dialog.show();
    }

    @Override
    public void onActivityStopped(MonitoredActivity activity) {
        dialog.hide();
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            // The dismisser is posted in finally so that a task which throws still closes its
            // dialog.
            handler.post(finishRunnable);
        }
    }
}
