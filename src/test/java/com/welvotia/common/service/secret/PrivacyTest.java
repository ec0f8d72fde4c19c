/*
 * Tests the privacy gate SecretActivity and the channel's agreement dialogs under Robolectric.
 * Each launch builds SecretActivity to resumed and looks up its views by id, and the agreement
 * page is expected as the first child of the qxyx_dialog_content frame. Agreement is read back
 * from the agree_privacy preference, and the next screen from the intent Robolectric recorded as
 * started. Network state, page titles and link clicks are fed in through Robolectric's shadows of
 * ConnectivityManager, WebChromeClient and WebViewClient.
 */
package com.welvotia.common.service.secret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welvotia.channel.api.ChannelApi;
import com.welvotia.common.R;
import com.welvotia.common.service.secret.view.ProgressWebView;
import com.welvotia.example.GameActivity;
import com.welvotia.utils.callback.Callback1;
import com.welvotia.utils.storage.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {
    /**
     * The page every dialog here is expected to load; the title test cuts it to its first ten
     * characters.
     */
    private static final String PRIVACY_URL = "http://www.studio-site.example/mengjin/privacy.html";

    private static SecretActivity launch() {
        // setup() runs the gate's create, start and resume, which is when it either shows the
        // agreement or goes straight to the game.
        return Robolectric.buildActivity(SecretActivity.class).setup().get();
    }

    private static WebView webView(Activity activity) {
        return (WebView) ((FrameLayout) activity.findViewById(R.id.qxyx_dialog_content)).getChildAt(0);
    }

    private static String startedActivity(Activity activity) {
        // Throws if nothing was started; tests that expect no start use assertNull on
        // getNextStartedActivity instead.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static int visibility(View root, int id) {
        return root.findViewById(id).getVisibility();
    }

    @Test
    public void firstLaunchShowsAgreementAndAgreeStartsGame() {
        SecretActivity gate = launch();
        View root = gate.getWindow().getDecorView();
        // On first launch both answer buttons are visible, while the read button and back image
        // are hidden.
        assertEquals(View.VISIBLE, visibility(root, R.id.qxyx_dialog_action));
        assertEquals(View.VISIBLE, visibility(root, R.id.qxyx_dialog_cancel));
        assertEquals(View.GONE, visibility(root, R.id.qxyx_dialog_read));
        assertEquals(View.GONE, visibility(root, R.id.img_back));
        assertTrue(webView(gate) instanceof ProgressWebView);
        assertEquals(PRIVACY_URL, shadowOf(webView(gate)).getLastLoadedUrl());
        // Nothing starts until the user answers.
        assertNull(shadowOf(gate).getNextStartedActivity());

        gate.findViewById(R.id.qxyx_dialog_action).performClick();
        // One agree click stores the preference, starts GameActivity and finishes the gate.
        assertTrue(SpUtils.getBooleanValue(gate, "agree_privacy"));
        assertEquals(GameActivity.class.getName(), startedActivity(gate));
        assertTrue(gate.isFinishing());

        // A second launch in the same test finds the stored agreement and goes on to the game
        // without any click.
        SecretActivity next = launch();
        assertEquals(GameActivity.class.getName(), startedActivity(next));
        assertTrue(next.isFinishing());
    }

    @Test
    public void refuseClosesScreenWithoutAgreeing() {
        SecretActivity gate = launch();
        // Refusing finishes the gate and sets isCloseAPP, while it writes no agreement and starts
        // nothing.
        gate.findViewById(R.id.qxyx_dialog_cancel).performClick();
        assertTrue(gate.isFinishing());
        assertTrue(gate.isCloseAPP);
        assertFalse(SpUtils.getBooleanValue(gate, "agree_privacy"));
        assertNull(shadowOf(gate).getNextStartedActivity());
    }

    @Test
    public void offlineShowsNetworkErrorPageAndTitle() {
        Context app = RuntimeEnvironment.getApplication();
        // Removing the active network puts the device offline before the gate is built.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SecretActivity gate = launch();
        WebView webView = webView(gate);
        // Offline, the web view gets inline data holding the network-error text in place of the
        // agreement URL.
        assertTrue(shadowOf(webView).getLastLoadData().data.contains("网络异常"));
        // A title that arrives later does not replace the network-error title.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "privacy");
        assertEquals("网络异常", gate.titleView.getText().toString());
    }

    @Test
    public void titleLongerThanTenCharactersIsCut() {
        SecretActivity gate = launch();
        WebView webView = webView(gate);
        // the page's title is its URL under Robolectric
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, null);
        // The URL is longer than ten characters, so the title keeps its first ten and adds three
        // dots.
        assertEquals(PRIVACY_URL.substring(0, 10) + "...", gate.titleView.getText().toString());

        webView.loadUrl("about:page");
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, null);
        // about:page is exactly ten characters and is shown whole, so the cut applies only above
        // ten.
        assertEquals("about:page", gate.titleView.getText().toString());
    }

    @Test
    public void followedLinkShowsBackImageWhichGoesBack() {
        SecretActivity gate = launch();
        WebView webView = webView(gate);
        View back = gate.findViewById(R.id.img_back);
        // Robolectric's WebView keeps no history of its own: the two pages are put in it here
        shadowOf(webView).pushEntryToHistory(PRIVACY_URL);

        // A link to another page shows the back image and loads that page in the same web view.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://other.example/terms.html");
        // This push gives the web view the second history entry that going back needs.
        shadowOf(webView).pushEntryToHistory("http://other.example/terms.html");
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals("http://other.example/terms.html", shadowOf(webView).getLastLoadedUrl());
        // Back calls goBack once and hides the image again.
        back.performClick();
        assertEquals(View.GONE, back.getVisibility());
        assertEquals(1, shadowOf(webView).getGoBackInvocations());

        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://other.example/terms.html");
        // A link that leads back to the agreement page leaves the back image hidden.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, PRIVACY_URL);
        assertEquals(View.GONE, back.getVisibility());
    }

    @Test
    public void channelAgreementAnswersAndIsKept() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Object> answers = new ArrayList<>();
        Callback1 callback = new Callback1() {
            @Override
            public void onCallBack(Object data) {
                answers.add(data);
            }
        };
        ChannelApi channel = new ChannelApi();

        // The channel dialog shows agree and refuse, with the read button and back image hidden.
        channel.onUserAgreement(activity, callback);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        assertEquals(View.GONE, visibility(root, R.id.qxyx_dialog_read));
        assertEquals(View.GONE, visibility(root, R.id.img_back));
        assertEquals(PRIVACY_URL, shadowOf((WebView) ((FrameLayout) root.findViewById(R.id.qxyx_dialog_content)).getChildAt(0)).getLastLoadedUrl());
        // Refuse closes the dialog and answers false.
        root.findViewById(R.id.qxyx_dialog_cancel).performClick();
        assertFalse(dialog.isShowing());

        channel.onUserAgreement(activity, callback);
        // Agree answers true, and the answers arrive in click order.
        ShadowDialog.getLatestDialog().findViewById(R.id.qxyx_dialog_action).performClick();
        assertEquals(List.of(false, true), answers);
        // The agreement given in the channel dialog is stored, so a fresh gate launch goes
        // straight to the game.
        assertEquals(GameActivity.class.getName(), startedActivity(launch()));
    }

    @Test
    public void showPrivacyOnlyReadsAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A null callback is passed because the read-only mode never answers.
        new ChannelApi().showPrivacy(activity, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        assertEquals(View.GONE, visibility(root, R.id.qxyx_dialog_action));
        assertEquals(View.GONE, visibility(root, R.id.qxyx_dialog_cancel));
        assertEquals(View.VISIBLE, visibility(root, R.id.qxyx_dialog_read));
        root.findViewById(R.id.qxyx_dialog_read).performClick();
        assertFalse(dialog.isShowing());
        // Reading and closing stores no agreement.
        assertFalse(SpUtils.getBooleanValue(activity, "agree_privacy"));
    }
}
