package com.welvotia.common.model;

import android.content.Context;

import com.welvotia.utils.storage.SpUtils;

public class QxClientInfo {
    /**
     * SpUtils key; SecretActivity and the tests read the choice under it.
     */
    public static final String SPKEY_AGREE_PRIVACY = "agree_privacy";

    /**
     * Keeps the privacy choice where SecretActivity reads it at launch.
     */
    public static void setAgreeSecret(Context context, boolean agree) {
        // Only agreeing calls this; refusing writes nothing.
        SpUtils.setBooleanValue(context, SPKEY_AGREE_PRIVACY, agree);
    }
}
