/*
 * Ends a ProgressDialogTask: it unregisters the task from the activity's lifecycle and dismisses
 * the dialog if it still has a window.
 */
package cn.belrotra.controller;

class ProgressDialogDismisser implements Runnable {
    final ProgressDialogTask owner;

    ProgressDialogDismisser(ProgressDialogTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.removeLifecycleListener(owner);
        if (owner.dialog.getWindow() != null) {
            owner.dialog.dismiss();
        }
    }
}
