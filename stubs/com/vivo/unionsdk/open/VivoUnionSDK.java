// Stand-in for vivo's union SDK, which can't be had here (see README): only what ChannelApi calls.
// It signs in one local account, answers every payment unpaid unless a test calls
// setAnswerPaid(true), and keeps what the other calls are handed so that a test can see it.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class VivoUnionSDK {
    public static final int PAY_RESULT_PAID = 0;
    public static final int PAY_RESULT_UNPAID = -1;
    public static final String NICK_NAME = "vivo player";
    private static final String OPEN_ID = UUID.randomUUID().toString().replace("-", "");

    private static boolean answerPaid;
    /** Paid orders whose transNo no reportOrderComplete has named yet. */
    private static final List<OrderResultInfo> missOrders = new ArrayList<>();

    public static boolean privacyAgreed;
    public static boolean dynamicShortcuts;
    public static VivoAccountCallback accountCallback;
    public static MissOrderEventHandler missOrderEventHandler;
    public static GameTaskCallback gameTaskCallback;
    public static ChannelInfoCallback channelInfoCallback;
    public static String loginResultCode;
    public static VivoPayInfo payInfo;
    public static VivoRoleInfo roleInfo;
    public static final List<String> completeOrders = new ArrayList<>();

    /** Only a test calls this: payV2 then answers paid. */
    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    public static void onPrivacyAgreed(Context context) {
        privacyAgreed = true;
    }

    public static void setDynamicShortcuts(Context context, boolean enable, DynamicShortcutsCallback callback) {
        dynamicShortcuts = enable;
        callback.onDynamicShortcutsStatus(0);
    }

    public static void registerGameTaskCallback(Context context, GameTaskCallback callback) {
        gameTaskCallback = callback;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        missOrderEventHandler = handler;
    }

    public static void getChannelInfo(ChannelInfoCallback callback) {
        channelInfoCallback = callback;
    }

    public static void login(Activity activity) {
        if (accountCallback != null) {
            accountCallback.onVivoAccountLogin(NICK_NAME, OPEN_ID, UUID.randomUUID().toString());
        }
    }

    public static void reportLoginResult(Activity activity, String code, String msg) {
        loginResultCode = code;
    }

    public static void queryMissOrderResult(String openId) {
        if (missOrderEventHandler != null) {
            missOrderEventHandler.process(new ArrayList<>(missOrders));
        }
    }

    public static void payV2(Activity activity, VivoPayInfo info, VivoPayCallback callback) {
        payInfo = info;
        OrderResultInfo result = new OrderResultInfo(UUID.randomUUID().toString());
        if (answerPaid) {
            missOrders.add(result);
        }
        callback.onVivoPayResult(answerPaid ? PAY_RESULT_PAID : PAY_RESULT_UNPAID, result);
    }

    public static void reportOrderComplete(List<String> transNos, boolean autoConsume) {
        for (int i = missOrders.size() - 1; i >= 0; i--) {
            if (transNos.contains(missOrders.get(i).getTransNo())) {
                completeOrders.add(missOrders.remove(i).getTransNo());
            }
        }
    }

    public static void reportRoleInfo(VivoRoleInfo info) {
        roleInfo = info;
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitConfirm();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitCancel();
                    }
                })
                .show();
    }
}
