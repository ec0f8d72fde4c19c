package com.welvotia.utils.ui;

import com.welvotia.ressdk.R;

/**
 * Finds a resource id by its name in the SDK's R classes.
 */
public class FindResHelper {

    public static int RLayout(String name) {
        return find(R.layout.class, name);
    }

    public static int RId(String name) {
        return find(R.id.class, name);
    }

    private static int find(Class<?> type, String name) {
        try {
            // Static fields, so no receiver. An unknown name throws, as "no resource id/img_back".
            return type.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no resource " + type.getSimpleName() + "/" + name, e);
        }
    }
}
