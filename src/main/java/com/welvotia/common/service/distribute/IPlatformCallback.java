package com.welvotia.common.service.distribute;

import com.welvotia.common.model.JHOrder;
import com.welvotia.utils.httpdns.HttpsRequest;

import org.json.JSONObject;

/**
 * The platform side that a channel plug-in reports to.
 */
public interface IPlatformCallback {
    /**
     * ext carries the channel's auth token under "authtoken".
     */
    void onLoginSuccess(String uid, String userName, JSONObject ext, String token, String extra);

    /**
     * Asks the platform for an order; the reply's data is JSON with an "ext" object.
     */
    void getOrderId(JSONObject params, JHOrder order, HttpsRequest.ResultInfoCallBack callBack);
}
