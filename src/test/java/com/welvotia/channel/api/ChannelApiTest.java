/*
 * Tests the channel plug-in as a loader drives it. Each test gets a fresh resumed activity and a
 * ChannelApi that has had applicationOnCreate and init. Its game listener and platform callback
 * record into heard and a few fields. Time moves only by idling the main looper, which is how the
 * 500 ms init delay and the login retries are run. Results are read from VivoUnionSDK's static
 * fields such as payInfo, roleInfo, accountCallback and completeOrders, and counts are taken
 * before and after a call so earlier entries do not matter.
 */
package com.welvotia.channel.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.welvotia.common.JHSDK;
import com.welvotia.common.model.JHInitParams;
import com.welvotia.common.model.JHOrder;
import com.welvotia.common.model.JHRoleData;
import com.welvotia.common.model.User;
import com.welvotia.common.service.distribute.IPlatformCallback;
import com.welvotia.utils.httpdns.HttpsRequest;
import com.welvotia.utils.httpdns.ResultInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChannelApiTest {
    /**
     * A platform reply with the three ext keys pay reads; the pay test checks that each arrives
     * unchanged in VivoPayInfo.
     */
    private static final String REPLY = "{\"ext\":{\"notifyUrl\":\"https://notify.example/vivo\","
            + "\"vivoSignature\":\"sig1\",\"extInfo\":\"info1\"}}";

    /** The game and the platform, as a loader of the plug-in hands them in; each records what it hears. */
    private final List<String> heard = new ArrayList<>();
    /**
     * Set by the platform's onLoginSuccess; pay is expected to carry it as extUid.
     */
    private String loginUid;
    /**
     * Read with optString, so a missing authtoken key does not throw.
     */
    private String authToken;
    /**
     * The JSON request the channel built, kept so the tests can check cpId, appId and the titles.
     */
    private JSONObject orderRequest;
    /**
     * What the platform answers; a test may replace it before asking for an order.
     */
    private String reply = REPLY;
    private Activity activity;
    private ChannelApi channel;

    /**
     * Each listener method appends a fixed word, so heard shows both which events came and in what
     * order.
     */
    private final JHSDK.onSDKListener game = new JHSDK.onSDKListener() {
        @Override
        public void onInitSuccess() {
            heard.add("init");
        }

        @Override
        public void onLogout() {
            heard.add("logout");
        }

        @Override
        public void onExitSuccess() {
            heard.add("exit");
        }
    };

    /**
     * Answers getOrderId at once with reply, so the caller's callback has already run when
     * getOrderId returns.
     */
    private final IPlatformCallback platform = new IPlatformCallback() {
        @Override
        public void onLoginSuccess(String uid, String userName, JSONObject ext, String token, String extra) {
            heard.add("login " + userName);
            loginUid = uid;
            authToken = ext.optString("authtoken");
        }

        @Override
        public void getOrderId(JSONObject params, JHOrder order, HttpsRequest.ResultInfoCallBack callBack) {
            orderRequest = params;
            ResultInfo result = new ResultInfo();
            result.data = reply;
            callBack.onFinish(result);
        }
    };

    @Before
    public void start() {
        // A resumed activity, on which the channel's dialogs and toasts can be shown.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        channel = new ChannelApi();
        channel.applicationOnCreate(activity.getApplication());
        // init starts the 500 ms delay, so tests that need init finished wait 500 first.
        channel.init(activity, new JHInitParams(), game, platform);
    }

    private static void wait(int millis) {
        // Moves the main looper's clock forward and runs every task due by then; wait(0) runs only
        // what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Amount 600 fen; pay is expected to show it as the string "600".
     */
    private JHOrder order() {
        JHOrder order = new JHOrder();
        order.setOrderId("o-1");
        order.setProductName("60 gems");
        order.setAmount(600);
        return order;
    }

    @Test
    public void startTellsGameAfterDelayAndRegistersAccountOnce() {
        // Nothing at 499 ms and init at 500 ms pins the delay to exactly 500 ms after init.
        wait(499);
        assertTrue(heard.isEmpty());
        wait(1);
        assertEquals(List.of("init"), heard);

        VivoAccountCallback registered = VivoUnionSDK.accountCallback;
        // A second init must keep the same account callback, so registration happens once.
        channel.init(activity, new JHInitParams(), game, platform);
        assertSame(registered, VivoUnionSDK.accountCallback);
    }

    @Test
    public void loginReachesPlatformWithOpenIdNickNameAndToken() {
        wait(500);
        channel.login(activity);
        // Index 1, because index 0 holds the init event.
        assertEquals("login " + VivoUnionSDK.NICK_NAME, heard.get(1));
        assertFalse(loginUid.isEmpty());
        assertFalse(authToken.isEmpty());
        assertEquals("0", VivoUnionSDK.loginResultCode);
    }

    @Test
    public void loginBeforeInitIsRetriedUntilInitIsDone() {
        // Called at time zero, before init has finished; nothing may be reported yet.
        channel.login(activity);
        assertTrue(heard.isEmpty());
        // After a second exactly two events have arrived, init and then one login, so the retry
        // stops once a login succeeds.
        wait(1000);
        assertEquals("init", heard.get(0));
        assertTrue(heard.get(1).startsWith("login"));
        assertEquals(2, heard.size());
    }

    @Test
    public void secondLoginIsRefusedUntilVivoLogsOut() {
        wait(500);
        channel.login(activity);
        // The second call is refused with a toast and reports nothing, which leaves heard at init
        // plus one login.
        channel.login(activity);
        assertEquals("已登录成功，禁止重复登录", ShadowToast.getTextOfLatestToast());
        assertEquals(2, heard.size());

        // A logout through VivoUnionSDK's account callback reaches the game's onLogout and makes
        // login possible again.
        VivoUnionSDK.accountCallback.onVivoAccountLogout(0);
        assertEquals("logout", heard.get(2));
        channel.login(activity);
        assertTrue(heard.get(3).startsWith("login"));
    }

    @Test
    public void orderAndPayHandTheReplyToVivo() throws Exception {
        wait(500);
        channel.login(activity);
        final List<String> replies = new ArrayList<>();
        // The platform callback answers synchronously, so orderRequest and replies are filled
        // before the assertions below.
        channel.getOrderId(order(), activity, new HttpsRequest.ResultInfoCallBack() {
            @Override
            public void onFinish(ResultInfo result) {
                replies.add(result.data);
            }
        });
        // cpId and appId are the plug-in's fixed values and do not come from the order; title and
        // description both take the product name.
        assertEquals("a1b2c3d4e5f6a1b2c3d4", orderRequest.getString("cpId"));
        assertEquals("100000001", orderRequest.getString("appId"));
        assertEquals("60 gems", orderRequest.getString("orderTitle"));
        assertEquals("60 gems", orderRequest.getString("orderDesc"));
        // The reply reaches the caller exactly as the platform gave it.
        assertEquals(List.of(REPLY), replies);

        int complete = VivoUnionSDK.completeOrders.size();
        // The pay info combines the last reply's ext values, the order's fields and the login uid.
        channel.pay(activity, order());
        VivoPayInfo pay = VivoUnionSDK.payInfo;
        assertEquals("https://notify.example/vivo", pay.notifyUrl);
        assertEquals("sig1", pay.vivoSignature);
        assertEquals("info1", pay.extInfo);
        assertEquals("100000001", pay.appId);
        assertEquals("o-1", pay.cpOrderNo);
        // The int amount 600 becomes the string "600", with no scaling.
        assertEquals("600", pay.orderAmount);
        assertEquals("60 gems", pay.productName);
        assertEquals(loginUid, pay.extUid);
        // VivoUnionSDK answers unpaid here, so the number of completed orders is unchanged.
        assertEquals(complete, VivoUnionSDK.completeOrders.size());
    }

    @Test
    public void onlyPaidOrderIsReportedComplete() {
        int complete = VivoUnionSDK.completeOrders.size();
        // Reset in finally, so a throwing pay cannot leave paid answers switched on for later
        // tests.
        VivoUnionSDK.setAnswerPaid(true);
        try {
            channel.pay(activity, order());
        } finally {
            VivoUnionSDK.setAnswerPaid(false);
        }
        // Pay runs here with no login and no order reply, and the paid order is still reported
        // complete.
        assertEquals(complete + 1, VivoUnionSDK.completeOrders.size());
    }

    @Test
    public void unreadableOrderReplyStillReachesCaller() {
        // A reply that is not JSON must not block the callback, and the caller gets the text
        // unchanged.
        reply = "not json";
        final List<String> replies = new ArrayList<>();
        channel.getOrderId(order(), activity, new HttpsRequest.ResultInfoCallBack() {
            @Override
            public void onFinish(ResultInfo result) {
                replies.add(result.data);
            }
        });
        assertEquals(List.of("not json"), replies);
    }

    @Test
    public void roleReachesVivo() {
        JHRoleData role = new JHRoleData();
        role.setRoleId("r1");
        role.setRoleLevel("12");
        role.setRoleName("hero");
        role.setServceId("s1");
        role.setServceName("server one");
        // Servce id and name become serviceAreaId and serviceAreaName in VivoUnionSDK's role info.
        channel.submitGameData(activity, role);
        assertEquals("r1", VivoUnionSDK.roleInfo.roleId);
        assertEquals("12", VivoUnionSDK.roleInfo.roleLevel);
        assertEquals("hero", VivoUnionSDK.roleInfo.roleName);
        assertEquals("s1", VivoUnionSDK.roleInfo.serviceAreaId);
        assertEquals("server one", VivoUnionSDK.roleInfo.serviceAreaName);
    }

    @Test
    public void exitConfirmTellsGameAndCancelDoesNot() {
        wait(500);
        // Checked after init has finished.
        assertTrue(channel.hasExitView());
        channel.showExitView(activity);
        // Cancelling the exit dialog reports nothing beyond init.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs any work the click posted, so a delayed exit event would also be caught.
        wait(0);
        assertEquals(List.of("init"), heard);

        channel.showExitView(activity);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        wait(0);
        assertEquals(List.of("init", "exit"), heard);
    }

    @Test
    public void channelFacts() {
        assertEquals("vivo", channel.getPlatformName());
        // getUserId reads the User singleton, so setting the field directly is enough.
        User.getInstance().userId = "u-7";
        assertEquals("u-7", channel.getUserId());
        assertTrue(channel.isNewVivoVersion("3.0"));
        assertFalse(channel.isNewVivoVersion("2.9.9"));
        // An empty version string gives false rather than an exception.
        assertFalse(channel.isNewVivoVersion(""));
    }

    @Test
    public void metaMsgDropsWholeDalvotorPrefix() {
        // The package's metadata is replaced through Robolectric's mutable package info, which
        // getMetaMsg then reads.
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        Bundle metaData = new Bundle();
        // The whole dalvotor prefix is cut, so dalvotor123 gives 123, while a value without that
        // prefix comes back unchanged.
        metaData.putString("CHANNEL", "dalvotor123");
        metaData.putString("PLAIN", "abc");
        info.applicationInfo.metaData = metaData;
        assertEquals("123", ChannelApi.getMetaMsg(activity, "CHANNEL"));
        assertEquals("abc", ChannelApi.getMetaMsg(activity, "PLAIN"));
    }
}
