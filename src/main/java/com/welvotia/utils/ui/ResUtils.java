/*
 * Looks up a resource id by type and name in the context's package; getIdentifier returns 0 when
 * nothing matches.
 */
package com.welvotia.utils.ui;

import android.content.Context;

public class ResUtils {

    public static int getResId(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
