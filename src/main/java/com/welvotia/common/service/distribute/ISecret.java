package com.welvotia.common.service.distribute;

import android.app.Activity;

import com.welvotia.utils.callback.Callback1;

/**
 * The privacy agreement, as a channel plug-in shows it.
 */
public interface ISecret {
    /**
     * whether gets true on agree, false on refuse.
     */
    void onUserAgreement(Activity context, Callback1 whether);

    /**
     * agree may be null: the read-only view never answers.
     */
    void showPrivacy(Activity context, Callback1 agree);
}
