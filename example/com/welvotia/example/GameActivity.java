/*
 * Runs the example game end to end against the channel plug-in. onCreate starts the plug-in with
 * this activity as both the game listener and the platform callback, then asks for login at once.
 * A successful login stores the uid in the User singleton and asks the channel for an order.
 * getOrderId here answers that request on the spot, and the reply callback then pays, reports a
 * role and opens the exit view. Exit confirmation ends the activity through onExitSuccess, and
 * every step prints a tagged line to standard output.
 */
package com.welvotia.example;

import android.app.Activity;
import android.os.Bundle;

import com.welvotia.channel.api.ChannelApi;
import com.welvotia.common.JHSDK;
import com.welvotia.common.api.config.Constants;
import com.welvotia.common.model.JHInitParams;
import com.welvotia.common.model.JHOrder;
import com.welvotia.common.model.JHRoleData;
import com.welvotia.common.model.User;
import com.welvotia.common.service.distribute.IPlatformCallback;
import com.welvotia.utils.httpdns.HttpsRequest;
import com.welvotia.utils.httpdns.ResultInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The example game, the host of the SDK: SecretActivity starts it (GAME_MAIN_CLASS) once the
 * privacy agreement is kept. It loads the channel plug-in as a loader does, plays the platform in
 * its IPlatformCallback, and walks through login, order, pay, role report and exit.
 */
public class GameActivity extends Activity implements JHSDK.onSDKListener, IPlatformCallback {
    /**
     * Every channel call in this activity goes to this one plug-in instance, which gets the
     * application first and then init.
     */
    private final ChannelApi channel = new ChannelApi();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        channel.applicationOnCreate(getApplication());
        // This activity is passed twice: as the onSDKListener the game hears on, and as the
        // IPlatformCallback that answers login and order requests.
        channel.init(this, new JHInitParams(), this, this);
        print("init " + channel.getPlatformName() + " " + channel.getPlatformVersion());
        // asked before init is done: the channel retries it until it is
        channel.login(this);
    }

    @Override
    public void onInitSuccess() {
        print("onInitSuccess");
    }

    @Override
    public void onLogout() {
        print("onLogout");
    }

    @Override
    public void onExitSuccess() {
        print("onExitSuccess");
        // The activity closes only when the channel reports a confirmed exit, so cancelling the
        // exit dialog leaves the game running.
        finish();
    }

    @Override
    public void onLoginSuccess(String uid, String userName, JSONObject ext, String token, String extra) {
        // Stored before the order is built, so channel.getUserId() returns this uid when it is
        // printed after paying.
        User.getInstance().userId = uid;
        print("onLoginSuccess " + userName + " " + uid + " " + ext);

        final JHOrder order = new JHOrder();
        // The millisecond clock gives each login its own order id, unless two logins fall in the
        // same millisecond.
        order.setOrderId("order-" + System.currentTimeMillis());
        order.setProductName("60 gems");
        // 600 fen; the channel hands it on to pay as the string "600".
        order.setAmount(600);
        // Pay, role report and exit run inside the reply callback, so they happen only after the
        // platform has built the ext values that pay reads.
        channel.getOrderId(order, this, new HttpsRequest.ResultInfoCallBack() {
            @Override
            public void onFinish(ResultInfo result) {
                print("order reply " + result.data);
                // The same order object the reply was made for; the pay info takes its order
                // number, amount and product name from it.
                channel.pay(GameActivity.this, order);

                JHRoleData role = new JHRoleData();
                role.setRoleId("r1");
                role.setRoleLevel("12");
                role.setRoleName("hero");
                role.setServceId("s1");
                role.setServceName("server one");
                channel.submitGameData(GameActivity.this, role);
                print("user id " + channel.getUserId());
                // The dialog this opens stays up until GameExample presses its positive button,
                // which leads to onExitSuccess.
                print("exit view " + channel.showExitView(GameActivity.this));
            }
        });
    }

    /**
     * Plays the platform's server: the reply's ext is built from the request.
     */
    @Override
    public void getOrderId(JSONObject params, JHOrder order, HttpsRequest.ResultInfoCallBack callBack) {
        print("order request " + params);
        ResultInfo result = new ResultInfo();
        try {
            // The ext holds the three keys pay reads. extInfo joins the request's appId and the
            // order id with a colon, and getString throws if appId is absent.
            JSONObject ext = new JSONObject()
                    .put("notifyUrl", Constants.BASIC_URL_TITLE + "notify/vivo")
                    .put("vivoSignature", Integer.toHexString(params.toString().hashCode()))
                    .put("extInfo", params.getString("appId") + ":" + order.getOrderId());
            result.data = new JSONObject().put("orderId", order.getOrderId()).put("ext", ext).toString();
        } catch (JSONException e) {
            // On a JSON failure the exception leaves this method, and the callback is never
            // called.
            throw new IllegalStateException(e);
        }
        // The callback runs on the calling thread before getOrderId returns.
        callBack.onFinish(result);
    }

    static void print(String step) {
        // Writes to standard output, so under Robolectric the lines appear in the test run's
        // output.
        System.out.println("[game] " + step);
    }
}
