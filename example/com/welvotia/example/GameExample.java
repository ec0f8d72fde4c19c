/*
 * Drives the whole example under Robolectric, starting at the launcher activity and agreeing to
 * the privacy dialog. It then builds the game from the intent the gate started. It advances the
 * main looper by a second so the channel's delayed init and the retried login both run. Finally it
 * prints what VivoUnionSDK recorded for pay and role and confirms the exit dialog.
 */
package com.welvotia.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import com.vivo.unionsdk.open.VivoUnionSDK;
import com.welvotia.common.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the example as Android would: the manifest's launcher (the privacy gate), then the game.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void run() throws Exception {
        // The launcher is found through the package manager instead of by name, so the run follows
        // whatever activity the manifest declares.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the gate through create, start and resume, which is when the agreement is
        // shown.
        Activity gate = Robolectric.buildActivity(launcher, launch).setup().get();
        FrameLayout content = gate.findViewById(R.id.qxyx_dialog_content);
        GameActivity.print("launcher " + launcher.getSimpleName() + " loads "
                + shadowOf((android.webkit.WebView) content.getChildAt(0)).getLastLoadedUrl());

        gate.findViewById(R.id.qxyx_dialog_action).performClick();
        // Robolectric records the started intent without launching it, and the game is built from
        // that intent next.
        Intent next = shadowOf(gate).getNextStartedActivity();
        GameActivity.print("agreed: gate finishing " + gate.isFinishing() + ", starts " + next.getComponent().getClassName());

        Robolectric.buildActivity(GameActivity.class, next).setup();
        // One second covers the 500 ms init delay and the login retries, as ChannelApiTest's retry
        // test also waits 1000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        GameActivity.print("payV2 got order " + VivoUnionSDK.payInfo.cpOrderNo + ", notifyUrl " + VivoUnionSDK.payInfo.notifyUrl
                + ", uid " + VivoUnionSDK.payInfo.extUid + "; unpaid, orders complete: " + VivoUnionSDK.completeOrders);
        GameActivity.print("reportRoleInfo got " + VivoUnionSDK.roleInfo.roleName + " on " + VivoUnionSDK.roleInfo.serviceAreaName);

        // The positive button confirms exit, and idling the looper lets onExitSuccess finish the
        // game.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
