/*
 * Reads and writes booleans in one private preferences file; a key that was never written reads as
 * false.
 */
package com.welvotia.utils.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {
    private static final String SP_NAME = "jhsdk_sp";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBooleanValue(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static void setBooleanValue(Context context, String key, boolean value) {
        // apply writes to disk in the background, while reads see the new value at once.
        sp(context).edit().putBoolean(key, value).apply();
    }
}
