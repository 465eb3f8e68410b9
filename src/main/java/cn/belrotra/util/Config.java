/*
 * Holds shared mutable static settings. versionCode copies DataApplication.screenWidth once, when
 * this class first loads.
 */
package cn.belrotra.util;

import cn.belrotra.DataApplication;

public class Config {

    public static int stateFlag = 0;
    public static int stateCode = 0;
    public static float scale = 0;
    public static int versionCode = DataApplication.screenWidth;
    public static String cacheDir = "";
}
