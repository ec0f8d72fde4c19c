/*
 * Connects the game SDK's channel interfaces to the vivo union SDK for setup, login, payment, role
 * reporting and exit. applicationOnCreate loads the app id and init loads the CP id. init then
 * registers the SDK callbacks and, after 500 ms, reports success and sets the inited flag that
 * login waits on. A login stores the account's openId, and pay later sends it as the external uid.
 * getOrderId must finish before pay, because pay reads the notify URL, signature and extra info
 * saved from the order response.
 */
package com.welvotia.channel.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.welvotia.common.JHSDK;
import com.welvotia.common.model.JHInitParams;
import com.welvotia.common.model.JHOrder;
import com.welvotia.common.model.JHRoleData;
import com.welvotia.common.model.User;
import com.welvotia.common.service.SDKManager;
import com.welvotia.common.service.distribute.IApplication;
import com.welvotia.common.service.distribute.IChannel;
import com.welvotia.common.service.distribute.IPlatformCallback;
import com.welvotia.common.service.distribute.ISecret;
import com.welvotia.utils.ConfigJsonCatchUtil;
import com.welvotia.utils.callback.Callback1;
import com.welvotia.utils.futils.LoggerUtil;
import com.welvotia.utils.httpdns.HttpsRequest;
import com.welvotia.utils.httpdns.ResultInfo;
import com.vivo.unionsdk.open.ChannelInfoCallback;
import com.vivo.unionsdk.open.DynamicShortcutsCallback;
import com.vivo.unionsdk.open.GameTaskCallback;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelApi implements IChannel, IApplication, ISecret {
    private boolean inited;
    /**
     * Receives login results and server order-id requests, and is handed over by init, so it is
     * null until init runs.
     */
    protected IPlatformCallback implCallback;
    private Activity mActivity;
    /**
     * Game listener that is told about init success, logout and exit confirmation.
     */
    private JHSDK.onSDKListener mBack;
    /**
     * Empty or null means no one is logged in. The login callback sets it, the logout callback
     * clears it, and it blocks a second login.
     */
    private String sdkuid;
    /**
     * This and the notifyUrl and extInfo fields are overwritten by each successful getOrderId
     * response and read by the next pay call.
     */
    private String vivoSignature = "";
    /**
     * Set by applicationOnCreate from the config file, so it is null if that has not run.
     */
    private String appId = null;

    private String cpId = null;

    private String notifyUrl = null;
    private String extInfo = null;

    @Override
    public void initBeforeSDK(Activity activity, final Callback1 callback1) {
        // No pre-SDK work is needed, so the caller is always told to continue at once.
        callback1.onCallBack(true);
    }

    @Override
    public void init(Activity activity, JHInitParams info, JHSDK.onSDKListener back, IPlatformCallback iPlatformCallback) {
        mActivity = activity;
        mBack = back;
        implCallback = iPlatformCallback;

        // Falls back to an empty string when the config file has no VIVO_CPID entry; getOrderId
        // sends this value.
        cpId = ConfigJsonCatchUtil.readConfigFromFile(activity, "VIVO_CPID", "");

        vivoInitSdk(activity);
        this.registerMissOrder(activity);
        VivoUnionSDK.onPrivacyAgreed(mActivity);


        // The guard makes sure the account callback is registered once, even if init is called
        // again.
        if (accountCallback == null) {
            accountCallback = new MyVivoAccountCallback();
            VivoUnionSDK.registerAccountCallback(activity, accountCallback);
        }
        VivoUnionSDK.getChannelInfo(new ChannelInfoCallback() {
            @Override
            public void onReadResult(String channelInfo) {
                LoggerUtil.d("安装信息来源：" + channelInfo);
            }
        });

        // The Handler binds to the calling thread's looper, so init must run on a thread that has
        // one, such as the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The listener hears about success before inited becomes true, so a login made
                // inside onInitSuccess goes into the retry path.
                mBack.onInitSuccess();
                inited = true;

            }
        }, 500);
    }


    private MyVivoAccountCallback accountCallback;

    // 开始登录
    @Override
    public void login(final Activity activity) {
        mActivity = activity;
        // A non-empty sdkuid means an account is already signed in, so the call only shows a
        // toast.
        if (!TextUtils.isEmpty(sdkuid)) {
            Toast.makeText(activity, "已登录成功，禁止重复登录", Toast.LENGTH_SHORT).show();
            return;
        }
        if (inited) {
            VivoUnionSDK.login(activity);
        } else {
            // Before init completes, login re-posts itself every 500 ms until the delayed runnable
            // in init sets inited.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    login(activity);
                }
            }, 500);
        }
    }


    //退出登录
    @Override
    public void logout(Activity activity) {
        // Only the activity is stored; sign-out itself comes through onVivoAccountLogout.
        this.mActivity = activity;
    }


    @Override
    public void applicationOnCreate(Application context) {
        LoggerUtil.d("vivo init sdk");
        appId = ConfigJsonCatchUtil.readConfigFromFile(context, "VIVO_APPID", "");
        LoggerUtil.d("VIVO_APPID=" + appId);

    }

    @Override
    public void attachBaseContext(Application application, Context base) {

    }


    @Override
    public String getPlatformName() {
        return "vivo";
    }

    @Override
    public String getPlatformVersion() {
        // This fixed version goes through isNewVivoVersion, where its first part 4 is at least 3,
        // so getOrderId sends the id under "cpId".
        return "4.7.4.1";
    }

    public void vivoInitSdk(Context context) {
        VivoUnionSDK.onPrivacyAgreed(context);
        // 是否切换为动态快捷方式
        VivoUnionSDK.setDynamicShortcuts(context, true, new DynamicShortcutsCallback() {

            @Override
            public void onDynamicShortcutsStatus(int code) {
                LoggerUtil.d("setDynamicShortcuts status: " + code);
            }
        });

        // 注册游戏任务上报的回调接口
        VivoUnionSDK.registerGameTaskCallback(context, new GameTaskCallback() {

            @Override
            public void onGameTaskStart(String taskCode) {
                LoggerUtil.d("onGameTaskStart taskId " + taskCode);
            }

            @Override
            public void onGameTaskFail(String taskCode, int code) {
                LoggerUtil.d("onGameTaskFail taskId " + taskCode + ", reason " + code);
            }

            @Override
            public void onGameTaskEnd(String taskCode, int OrderNum) {
                LoggerUtil.d("onGameTaskEnd taskId " + taskCode + ", reason " + OrderNum);
            }
        });


    }

    /**
     * The instance is stored in accountCallback, and every login and logout event from the SDK
     * arrives here.
     */
    class MyVivoAccountCallback implements VivoAccountCallback {
        @Override
        public void onVivoAccountLogin(String nickName, String openId, String authToken) {
            // Storing openId here is what makes login refuse repeat calls and gives pay its ext
            // uid.
            sdkuid = openId;
            VivoUnionSDK.queryMissOrderResult(openId);
            VivoUnionSDK.reportLoginResult(mActivity, "0", "");

            JSONObject extParam = new JSONObject();
            try {
                // If this put fails, the error is swallowed and extParam is passed on without
                // "authtoken".
                extParam.put("authtoken", authToken);
            } catch (Exception e) {

            }

            implCallback.onLoginSuccess(openId, nickName, extParam, null, null);

        }

        @Override
        public void onVivoAccountLogout(int resultCode) {
            // An empty string counts as logged out for TextUtils.isEmpty, so login works again.
            sdkuid = "";
            mBack.onLogout();
        }

        @Override
        public void onVivoAccountLoginCancel() {
            LoggerUtil.d("登录取消");
        }
    }

    /**
     * Splits on dots and compares only the first part. For example, "2.9" returns false and
     * "3.0.1" returns true. An empty or null input returns false, and a first part that is not a
     * number throws NumberFormatException.
     */
    public boolean isNewVivoVersion(String s) {
        System.out.println("vivo version = " + s);
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        String[] versionParts = s.split("\\.");
        if (versionParts != null && versionParts.length > 0) {
            int firstNum = Integer.parseInt(versionParts[0]);
            System.out.println("vivo firstNum = " + firstNum);
            return firstNum >= 3;
        }
        return false;
    }

    public static String getMetaMsg(Context context, String key) {
        // Stays an empty string when the package lookup throws NameNotFoundException.
        String data = "";
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = appInfo.metaData.get(key);
            // String.valueOf turns a missing key into the text "null" rather than an empty string.
            data = String.valueOf(value);
            // The whole leading "dalvotor" prefix is removed. For example "dalvotor123" becomes "123".
            if (data != null && data.startsWith("dalvotor")) {
                data = data.substring("dalvotor".length());
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return data;
    }


    private void registerMissOrder(Context activity) {
        VivoUnionSDK.registerMissOrderEventHandler(activity, new MissOrderEventHandler() {

            @Override
            public void process(List orderResultInfos) {

                LoggerUtil.d("registerOrderResultEventHandler: orderResultInfos = " + orderResultInfos);

                // Collects the transaction numbers of the missed orders the SDK passes in.
                List<String> orderList = new ArrayList<String>();
                for (int i = 0; i < orderResultInfos.size(); i++) {
                    OrderResultInfo orderResultInfo = (OrderResultInfo) orderResultInfos.get(i);
                    orderList.add(orderResultInfo.getTransNo());
                }
            }
        });
    }


    @Override
    public void getOrderId(JHOrder info, Activity context, final HttpsRequest.ResultInfoCallBack resultInfoCallBack) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The key name depends on the platform version: "cpId" for versions 3 and up,
            // otherwise "storeId".
            if (isNewVivoVersion(getPlatformVersion())) {
                jsonObject.put("cpId", cpId);
            } else {
                jsonObject.put("storeId", cpId);
            }
            jsonObject.put("appId", appId);
            jsonObject.put("orderTitle", info.getProductName());
            jsonObject.put("orderDesc", info.getProductName());

            // The platform callback does the request. The response's "ext" object supplies the
            // payment fields that pay reads next.
            implCallback.getOrderId(jsonObject, info, new HttpsRequest.ResultInfoCallBack() {
                @Override
                public void onFinish(ResultInfo result) {
                    try {
                        // If data is not JSON or has no "ext", the exception is printed, the old
                        // payment fields stay, and the caller is still notified.
                        JSONObject object = new JSONObject(result.data);
                        JSONObject ext = object.getJSONObject("ext");
                        // optString gives an empty string for a missing key, so each field is
                        // reset when the response leaves it out.
                        notifyUrl = ext.optString("notifyUrl");
                        vivoSignature = ext.optString("vivoSignature");
                        extInfo = ext.optString("extInfo");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    resultInfoCallBack.onFinish(result);

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * True tells the caller to show the SDK's exit dialog through showExitView rather than its
     * own.
     */
    private final boolean HAS_EXIT_VIEW = true;

    @Override
    public boolean hasExitView() {
        return HAS_EXIT_VIEW;
    }

    @Override
    public void onDestroy(Activity context) {

    }


    @Override
    public boolean showExitView(Activity activity) {
        // Confirming exit tells the game listener, while cancelling does nothing.
        VivoUnionSDK.exit(activity, new VivoExitCallback() {
            @Override
            public void onExitCancel() {

            }

            @Override
            public void onExitConfirm() {
                mBack.onExitSuccess();

            }
        });
        // Returns true no matter what the user later chooses in the dialog.
        return true;
    }

    VivoPayCallback mVivoPayCallback = new VivoPayCallback() {
        @Override
        public void onVivoPayResult(int resultcode, OrderResultInfo resultInfo) {
            // Only result code 0 leads to reporting the single transaction as complete. Other
            // codes are ignored and nothing is sent to the game listener.
            if (resultcode == 0) {
                List<String> transNoList = new ArrayList<>();
                transNoList.add(resultInfo.getTransNo());
                VivoUnionSDK.reportOrderComplete(transNoList, false);
            }
        }
    };

    @Override
    public void pay(Activity activity, JHOrder chargeInfo) {
        mActivity = activity;
        // Pays with the app id from applicationOnCreate and the signature fields stored by the
        // latest getOrderId, so both must have run first.
        VivoPayInfo vivoPayInfo = new VivoPayInfo.Builder().setAppId(appId) // 游戏appId
                .setCpOrderNo(chargeInfo.getOrderId()) // CP订单号
                .setExtInfo(extInfo) // 透传参数
                .setNotifyUrl(notifyUrl) // 回调地址
                .setOrderAmount(String.valueOf(chargeInfo.getAmount()))
                .setProductDesc(chargeInfo.getProductName()) // 商品描述
                .setProductName(chargeInfo.getProductName() ) // 商品名字
                .setVivoSignature(vivoSignature) // 支付签名
                .setExtUid(sdkuid)
                .build();
        VivoUnionSDK.payV2(activity, vivoPayInfo, mVivoPayCallback);

    }

    @Override
    public boolean isNeedChargeSign() {
        return true;
    }

    @Override
    public void submitGameData(Activity activity, JHRoleData data) {


        // Arguments follow the VivoRoleInfo constructor order: role id, level, name, server id,
        // server name.
        VivoUnionSDK.reportRoleInfo(
                new VivoRoleInfo(
                        data.getRoleId(),
                        data.getRoleLevel(),
                        data.getRoleName(),
                        data.getServceId(),
                        data.getServceName()
                )
        );

    }

    @Override
    public String getUserId() {
        // Reads the id from the shared User singleton, not the vivo openId kept in sdkuid.
        return User.getInstance().userId;
    }


    @Override
    public void onUserAgreement(Activity context, final Callback1 whether) {
        // Passes whatever result the common agreement view returns straight to the caller.
        SDKManager.getInstance().showCommonSecretAgreeView(context, new Callback1() {
            @Override
            public void onCallBack(Object obj) {
                whether.onCallBack(obj);
            }
        });
    }

    @Override
    public void showPrivacy(Activity context, Callback1 agree) {
        // Shows the common agreement view without a completion callback.
        SDKManager.getInstance().showCommonSecretAgreeView(context);
    }

    @Override
    public void setDebug(boolean debug) {

    }
}
