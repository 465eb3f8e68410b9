/*
 * Writes five values from a BookDetail into the "user" preferences under the keys icon, nickname,
 * sex, time and type.
 */
package cn.belrotra.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.belrotra.model.BookDetail;

public class UserPrefs {

    public static void saveUserInfo(Context context, BookDetail user) {
        // Mode 0 is Context.MODE_PRIVATE. Each commit writes synchronously, so this makes five
        // separate writes, and an interruption partway can leave only some keys updated.
        SharedPreferences userPrefs = context
                .getSharedPreferences("user", 0);
        userPrefs.edit()
                .putString("icon", user.getLanguage()).commit();
        userPrefs.edit()
                .putString("nickname", user.getAuthor())
                .commit();
        userPrefs.edit().putString("sex", user.getIntro())
                .commit();
        userPrefs.edit().putString("time", user.getPublisher())
                .commit();
        userPrefs.edit().putString("type", user.getTitle())
                .commit();
    }

}
