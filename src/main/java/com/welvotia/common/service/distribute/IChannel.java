/*
 * Lists the calls the SDK makes on a channel plug-in, from startup through login, orders and pay,
 * role reports and exit. In ChannelApiTest, init registers the game listener and the platform
 * callback that later calls report to, and it runs before login, getOrderId and pay.
 */
package com.welvotia.common.service.distribute;

import android.app.Activity;

import com.welvotia.common.JHSDK;
import com.welvotia.common.model.JHInitParams;
import com.welvotia.common.model.JHOrder;
import com.welvotia.common.model.JHRoleData;
import com.welvotia.utils.callback.Callback1;
import com.welvotia.utils.httpdns.HttpsRequest;

/**
 * A channel plug-in, as the SDK drives it.
 */
public interface IChannel {
    void initBeforeSDK(Activity activity, Callback1 callback1);

    void init(Activity activity, JHInitParams info, JHSDK.onSDKListener back, IPlatformCallback iPlatformCallback);

    void login(Activity activity);

    void logout(Activity activity);

    String getPlatformName();

    String getPlatformVersion();

    void getOrderId(JHOrder info, Activity context, HttpsRequest.ResultInfoCallBack resultInfoCallBack);

    boolean hasExitView();

    void onDestroy(Activity context);

    boolean showExitView(Activity activity);

    void pay(Activity activity, JHOrder chargeInfo);

    boolean isNeedChargeSign();

    void submitGameData(Activity activity, JHRoleData data);

    String getUserId();

    void setDebug(boolean debug);
}
