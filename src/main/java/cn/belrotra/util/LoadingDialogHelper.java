/*
 * Keeps one shared loading dialog. showLoading creates it on first use and shows it,
 * dismissLoading hides and drops it, and the showing flag follows those two calls.
 */
package cn.belrotra.util;

import android.content.Context;

import cn.belrotra.view.LoadingDialog;

public class LoadingDialogHelper {

    private static LoadingDialog loadingDialog;

    private static boolean showing;

    public static void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Dropping the dialog makes the next showLoading build a fresh one for that call's
            // context.
            loadingDialog = null;

            showing = false;
        }
    }

    public static void showLoading(Context context) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.createDialog(context);
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();

        showing = true;
    }

    public static boolean isLoadingShowing() {
        return showing;
    }
}
