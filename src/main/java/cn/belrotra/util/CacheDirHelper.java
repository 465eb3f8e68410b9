/*
 * Returns a "MediaShare/cache" folder, on external storage when it is mounted and under the app's
 * internal cache directory otherwise, creating missing folders on the way.
 */
package cn.belrotra.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class CacheDirHelper {
    private static String externalDir = Environment.getExternalStorageDirectory().getPath();
    /**
     * Static but set by the constructor, so the most recently built instance decides the internal
     * path for all instances.
     */
    private static String internalCacheDir = null;

    public CacheDirHelper(Context context) {
        internalCacheDir = context.getCacheDir().getPath();
    }

    private String getBaseDirectory() {
        return (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) ? externalDir
                + "/MediaShare" : internalCacheDir
                + "/MediaShare";
    }

    public String getCacheDirectory() {

        String my_cache_dir = getBaseDirectory();
        // mkdir makes only one level, so "MediaShare" has to exist before "cache" is created below
        // it.
        if (!new File(my_cache_dir).exists()) {
            new File(my_cache_dir).mkdir();
        }

        my_cache_dir = my_cache_dir + "/cache";
        if (!new File(my_cache_dir).exists()) {
            new File(my_cache_dir).mkdir();
        }

        return my_cache_dir;
    }
}
