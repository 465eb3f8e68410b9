/*
 * When external storage is mounted, points the static apkDirectory and apkFile fields at the base
 * folder and "<name>.apk" inside it, creating either one if absent. Otherwise both fields keep
 * their earlier values, which are null before the first mounted call.
 */
package cn.belrotra.util;

import android.os.Environment;

import cn.belrotra.DataApplication;

import java.io.File;
import java.io.IOException;

public class ApkFileHelper {

    public static File apkDirectory = null;
    public static File apkFile = null;

    public static void prepareApkFile(String apkName) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            apkDirectory = new File(Environment.getExternalStorageDirectory() + "/" + DataApplication.baseFolder);
            apkFile = new File(apkDirectory + "/"+ apkName+".apk");

            if (!apkDirectory.exists())
                apkDirectory.mkdirs();
            if (!apkFile.exists()) {
                try {
                    // A creation failure is only printed, and apkFile still refers to the path.
                    apkFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
