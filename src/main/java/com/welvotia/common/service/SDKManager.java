/*
 * Keeps one lazily created manager that records the host application and shows the privacy
 * agreement dialog in two modes. Both modes build the same dialog through showSecretDialog and
 * load the agreement URL from the config file into a web view. They differ only in which buttons
 * are hidden and what the clicks do. initBeforeSDK stores the application and then passes the
 * activity and callback to this manager's own ChannelApi.
 */
package com.welvotia.common.service;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.welvotia.channel.api.ChannelApi;
import com.welvotia.common.model.QxClientInfo;
import com.welvotia.common.service.distribute.IChannel;
import com.welvotia.common.service.secret.view.ProgressWebView;
import com.welvotia.utils.ConfigJsonCatchUtil;
import com.welvotia.utils.callback.Callback1;
import com.welvotia.utils.ui.FindResHelper;

public class SDKManager {
    /**
     * Created on the first getInstance call; the synchronized method keeps two threads from making
     * two managers.
     */
    private static SDKManager instance;

    /** The host's application, kept by initBeforeSDK; Constants reads its settings through it. */
    public static Application mApplication;

    /**
     * Typed as IChannel, so only the interface's methods are reached from here.
     */
    private final IChannel channel = new ChannelApi();

    public static synchronized SDKManager getInstance() {
        if (instance == null) {
            instance = new SDKManager();
        }
        return instance;
    }

    public void initBeforeSDK(Activity activity, Callback1 callback1) {
        // Stored before the channel call, so the application is set even if the channel's
        // initBeforeSDK throws.
        mApplication = activity.getApplication();
        channel.initBeforeSDK(activity, callback1);
    }

    /**
     * The agreement with agree and refuse, which answer true or false. Agreeing is kept.
     */
    public void showCommonSecretAgreeView(final Activity activity, final Callback1 callback1) {
        final Dialog dialog = showSecretDialog(activity);
        // The read button belongs to the read-only mode; hiding it leaves only agree and refuse.
        dialog.findViewById(FindResHelper.RId("qxyx_dialog_read")).setVisibility(View.GONE);
        dialog.findViewById(FindResHelper.RId("qxyx_dialog_action")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The choice is saved before the dialog closes and the callback runs, so a
                // callback that starts the game, or a later launch, already sees agree_privacy as
                // true.
                QxClientInfo.setAgreeSecret(activity, true);
                dialog.dismiss();
                callback1.onCallBack(true);
            }
        });
        dialog.findViewById(FindResHelper.RId("qxyx_dialog_cancel")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refusing writes nothing, so an earlier stored agreement stays as it was.
                dialog.dismiss();
                callback1.onCallBack(false);
            }
        });
    }

    /**
     * The agreement only to read, closed by its read button.
     */
    public void showCommonSecretAgreeView(Activity activity) {
        final Dialog dialog = showSecretDialog(activity);
        // Both answer buttons are hidden, so this mode never calls setAgreeSecret.
        dialog.findViewById(FindResHelper.RId("qxyx_dialog_action")).setVisibility(View.GONE);
        dialog.findViewById(FindResHelper.RId("qxyx_dialog_cancel")).setVisibility(View.GONE);
        dialog.findViewById(FindResHelper.RId("qxyx_dialog_read")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    private Dialog showSecretDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and outside touches do not close the dialog; only the button handlers' dismiss
        // calls do.
        dialog.setCancelable(false);
        dialog.setContentView(FindResHelper.RLayout("qxyx_dialog_secret"));
        // The back image is hidden in both modes.
        dialog.findViewById(FindResHelper.RId("img_back")).setVisibility(View.GONE);

        ProgressWebView webView = new ProgressWebView(activity);
        webView.setProgressBarVisible(false);
        ((FrameLayout) dialog.findViewById(FindResHelper.RId("qxyx_dialog_content"))).addView(webView);
        // The URL comes from the config file's SECRET_URL entry and is read again each time a
        // dialog opens.
        webView.loadUrl(ConfigJsonCatchUtil.readConfigFromFile(activity, "SECRET_URL", ""));
        // The dialog is returned already showing, and callers then wire or hide its buttons.
        dialog.show();
        return dialog;
    }
}
