/*
 * Static helpers for date formatting, version lookup, phone-number checks, network classification,
 * MD5 hashing and building photo form items. The timestamp formatters take seconds as strings and
 * scale them to milliseconds. formatTimeAgo falls back to formatDateCompact for anything older
 * than seven days. createPhotoItem uses the MD5 of today's date as the file name and pairs it with
 * the Base64 content of the file. Each formatter builds a new SimpleDateFormat per call using the
 * default time zone.
 */
package cn.belrotra.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.belrotra.model.FormItem;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 常用的一些公共方法
 */
@SuppressLint("SimpleDateFormat")
public class CommonUtils {
	/**
	 * 获取今日日期
	 * 
	 * @return 今日日期字符串，格式为yyyy/MM/dd
	 */
	public static String getToday() {
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFm = new SimpleDateFormat("yyyy/MM/dd");
		return dateFm.format(date);
	}
	
	// 获取版本号名
	public static String getVersionName(Context context) {
		String versionName = "";
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pinfo = pm.getPackageInfo(context.getPackageName(),
					0);
			versionName = pinfo.versionName;
			// A missing or empty version name returns ""; if the lookup throws, the initial "" is
			// returned too.
			if (versionName == null || versionName.length() <= 0) {
				return "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionName;
	}
	
	// 验证用户名的合法性，是否是电话号码
	public static boolean isPhoneNumber(String userName){
		// The whole string must be 11 digits, starting with 1 and followed by a second digit of 3,
		// 4, 5, 7 or 8: "13912345678" matches, while "12912345678" and "1391234567" do not.
		Pattern p = Pattern.compile("^(1[34578][0-9])\\d{8}$");
		Matcher m = p.matcher(userName);
        return m.matches();
	}
	
    /**
     * 获取当前网络连接类型
     * @param context
     * @return 0:没有网络, 1：WIFI网络, 2：WAP网络, 3：NET网络
     */
    @SuppressLint("DefaultLocale")
	public static int getNetworkType(Context context) {
        int netType = 0;
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo == null) {
            return netType;
        }
        int nType = networkInfo.getType();
        // Mobile connections are split by APN name: "cmnet" in any letter case gives 3, any other
        // name gives 2, and a missing name gives 0; network types other than mobile and Wi-Fi also
        // give 0.
        if (nType == ConnectivityManager.TYPE_MOBILE) {
            String extraInfo = networkInfo.getExtraInfo();
            if (extraInfo == null || extraInfo.equals("")) {
                return netType;
            }
            if (extraInfo.toLowerCase().equals("cmnet")) {
                netType = 3;
            } else {
                netType = 2;
            }
        } else if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = 1;
        }
        return netType;
    }
    
    /** 
     * 对字符串md5加密 
     *  
     * @param str 
     * @return 十六进制的md5字符串
     * @throws UnsupportedEncodingException 
     */ 
    public static String md5(String str) throws UnsupportedEncodingException { 
        byte[] digest = null; 
        MessageDigest md = null; 
         try { 
             md = MessageDigest.getInstance("MD5"); 
         } catch (Exception e) { 
             e.printStackTrace(); 
             // If no MD5 provider exists, the caller gets an empty string rather than an
             // exception.
             return ""; 
         }
        digest = md.digest(str.getBytes("utf-8")); 
         StringBuffer md5str = new StringBuffer();
         
         //把数组每一字节换成16进制连成md5字符串 
         int digital;
         for (int i = 0; i < digest.length; i++) { 
             digital = digest[i]; 
             // Bytes are signed, so negatives are shifted into 0-255 (-1 becomes 255, "ff"), and
             // values below 16 get a leading zero (10 becomes "0a"). This gives two hex digits per
             // byte and 32 characters for the 16-byte digest.
             if (digital < 0) { 
                 digital += 256; 
         	} 
             if (digital < 16) { 
                 md5str.append("0"); 
             } 
             md5str.append(Integer.toHexString(digital));
        } 
         return md5str.toString();
    }
    
    /**
     * 根据文件路径，生成图片表单项
     * 
     * @param dataPath
     * @return 图片表单项，出错时为null
     */
    public static FormItem createPhotoItem(String dataPath) {
        FormItem item = null;
        try {
        	// The name depends only on the current date, so items built on the same day share a
        	// file name.
        	String fileName = CommonUtils.md5(CommonUtils.getToday()) + ".jpg";
    		String result = Base64FileUtils.encodeFileToBase64(dataPath);
    		item = new FormItem();
			item.setFileName(fileName);
			item.setPath(dataPath);
			item.setData(result);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including reading or encoding the file, yields null instead of a
            // partial item.
            item = null;
        }
        return item;
    }
    
    /**
     * 时间戳转换成日期
     * 
     * @param timeStr
     * @return 时间字符串，格式为yyyy-MM-dd
     */
    public static String formatDate(String timeStr) {
    	// Empty input returns an empty string; formatDateTime has no such check and throws
    	// NumberFormatException on it.
    	if (timeStr.equals("")) {
    		return "";
    	}
    	
    	long timestamp = Long.parseLong(timeStr) * 1000;
    	Date date = new Date(timestamp);
    	SimpleDateFormat dateFm = new SimpleDateFormat("yyyy-MM-dd");
    	return dateFm.format(date);
    }
    
    /**
     * 把时间戳转换成字符串
     * 
     * @param timeStr
     * @return 格式为yyyy-MM-dd HH:mm
     */
    public static String formatDateTime(String timeStr) {
    	long timestamp = Long.parseLong(timeStr) * 1000;
    	Date date = new Date(timestamp);
    	SimpleDateFormat dateFm = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    	return dateFm.format(date);
    }
    
    /**
     * 时间戳转换成字符串
     * 
     * @param timeStr
     * @return 返回时间字符串，格式类似 1分钟前，3天前
     */
    public static String formatTimeAgo(String timeStr) {
    	StringBuffer resLabel = new StringBuffer();
    	
    	long diffTime = 0;
    	// diffTime is in milliseconds, with one extra second subtracted from now.
    	diffTime = (System.currentTimeMillis() - 1000 - Long.parseLong(timeStr) * 1000);
    	long diffSeconds = (long) Math.ceil(diffTime / 1000);
    	long diffMinutes = (long) Math.ceil(diffTime / 60 / 1000f);
    	long diffHours = (long) Math.ceil(diffTime / 60 / 60 / 1000f);
    	long diffDays = (long) Math.ceil(diffTime / 24 / 60 / 60 / 1000f);
    	
    	// Because each unit is rounded up, "x - 1 > 0" means more than one whole unit has passed.
    	// For 90 minutes ago, diffDays is 1 and diffHours is 2, so the hours branch gives "2小时前".
    	// For 30 seconds ago, diffMinutes is 1 and the seconds branch gives "29秒前".
    	if (diffDays - 1 > 0) {
    		if (diffDays > 7) {
    			resLabel.append(formatDateCompact(timeStr));
    		} else {
    			resLabel.append(diffDays + "天");
    		}
    	} else if (diffHours - 1 > 0) {
    		// A difference just under a full day rounds up to 24 hours while diffDays is still 1,
    		// so it reads as one day; exactly 60 rounded minutes below is handled the same way.
    		if (diffHours >= 24) {
    			resLabel.append("1天");
    		} else {
    			resLabel.append(diffHours + "小时");
    		}
    	} else if (diffMinutes - 1 > 0) {
    		if (diffMinutes == 60) {
    			resLabel.append("1小时");
    		} else {
    			resLabel.append(diffMinutes + "分钟");
    		}
    	} else if (diffSeconds - 1 > 0) {
    		if (diffSeconds == 60) {
    			resLabel.append("1分钟");
    		} else {
    			resLabel.append(diffSeconds + "秒");
    		}
    	} else {
    		// Differences of about a second or less, including timestamps in the future, read as
    		// "刚刚".
    		resLabel.append("刚刚");
    	}
    	
    	// Absolute dates for items older than seven days get no "前" suffix.
    	if (!resLabel.toString().equals("刚刚") && diffDays <= 7) {
    		resLabel.append("前");
    	}
    	
    	return resLabel.toString();
    }
    
    /**
     * 把时间戳转换成字符串
     * 
     * @param timeStr
     * @return 格式为yyyy-MM-dd
     */
    public static String formatDateCompact(String timeStr) {
    	// Appending "000" to the digits scales seconds to milliseconds, the same as multiplying by
    	// 1000.
    	long templong = Long.parseLong(timeStr + "000");
    	Date time = new Date(templong);
    	SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    	
    	return df.format(time);
    }
}
