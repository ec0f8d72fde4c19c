/*
 * Checks that SDK settings are read from the shipped config file through ConfigJsonCatchUtil and
 * ConfigUtil. It also checks that a missing key or a null context falls back to the caller's
 * default, and how the on/off switches parse their text. Other tests cover missing entries stored
 * in the static caches as their defaults, and the live server addresses that are in place once
 * SecretActivity has started.
 */
package com.welvotia.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.welvotia.common.api.config.Constants;
import com.welvotia.common.service.SDKManager;
import com.welvotia.common.service.secret.SecretActivity;
import com.welvotia.common.util.ConfigUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Reads the shipped assets/jhsdkconf.ini. ConfigJsonCatchUtil's caches outlive a test, so a rule's
 * test sets the cache it rests on and clears it again.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    /**
     * Robolectric's application context is shared by every test; passing null in its place is how
     * the default path is reached below.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void settingsComeFromShippedFile() {
        // Each expected string is the entry in the shipped file, so editing that file means
        // editing these asserts.
        assertEquals("100000001", ConfigJsonCatchUtil.readConfigFromFile(context, "VIVO_APPID", "x"));
        assertEquals("2001", ConfigJsonCatchUtil.getQxGameId(context));
        assertEquals("vivo", ConfigUtil.getChannelId(context));
        assertEquals("1001", ConfigUtil.readConfigFromFile(context, "GAME_APPID", "x"));
    }

    @Test
    public void missingKeyOrContextGivesDefault() {
        assertEquals("x", ConfigJsonCatchUtil.readConfigFromFile(context, "NO_SUCH_KEY", "x"));
        // A null context yields the default rather than throwing.
        assertEquals("x", ConfigJsonCatchUtil.readConfigFromFile(null, "VIVO_APPID", "x"));
        assertEquals("x", ConfigUtil.readConfigFromFile(context, "NO_SUCH_KEY", "x"));
        assertEquals("x", ConfigUtil.readConfigFromFile(null, "GAME_APPID", "x"));
    }

    @Test
    public void switchesAreOnOnlyForOneOrTrue() {
        try {
            // With the cache cleared, getLogDebug falls back to the file (or its default), and
            // that source gives debug on.
            ConfigJsonCatchUtil.isDebugStr = null;
            assertTrue(ConfigJsonCatchUtil.getLogDebug(context));
            ConfigJsonCatchUtil.isDebugStr = "true";
            assertTrue(ConfigJsonCatchUtil.getLogDebug(context));
            ConfigJsonCatchUtil.isDebugStr = "TRUE";
            // "TRUE" counts as off, so the match is case-sensitive.
            assertFalse(ConfigJsonCatchUtil.getLogDebug(context));

            ConfigJsonCatchUtil.isBanEmulator = null;
            assertFalse(ConfigJsonCatchUtil.getBanEmulator(context));
            ConfigJsonCatchUtil.isBanEmulator = "1";
            assertTrue(ConfigJsonCatchUtil.getBanEmulator(context));
        } finally {
            // The caches are static, so they are reset here even when an assert fails; otherwise
            // later tests would see these forced values instead of the file.
            ConfigJsonCatchUtil.isDebugStr = null;
            ConfigJsonCatchUtil.isBanEmulator = null;
        }
    }

    @Test
    public void missingEntriesAreCachedAsTheirDefaults() {
        // -1 marks the int cache as unread; afterwards it holds 0, so the default is written into
        // the cache itself.
        ConfigJsonCatchUtil.privacyTypeId = -1;
        assertEquals(0, ConfigJsonCatchUtil.getPrivacyTypeId(context));
        assertEquals(0, ConfigJsonCatchUtil.privacyTypeId);

        // null is the unread marker for the string cache, which then keeps "app".
        ConfigJsonCatchUtil.sdkType = null;
        assertEquals("app", ConfigJsonCatchUtil.getSDKType(context));
        assertEquals("app", ConfigJsonCatchUtil.sdkType);
    }

    @Test
    public void addressesStartWithSdkUrlOnceTheGateHasRun() {
        // setup() takes SecretActivity through create, start and resume. The test expects that
        // startup to fill SDKManager.mApplication and the Constants addresses checked below.
        Robolectric.buildActivity(SecretActivity.class).setup();
        assertEquals(RuntimeEnvironment.getApplication(), SDKManager.mApplication);
        assertEquals("https://api.platform-live.example/pay/make_order", Constants.BASIC_URL_ORDER);
        assertEquals("https://api.platform-live.example/role/add", Constants.BASIC_URL_ROLD_ADD);
        // false here is why every expected address is a live one.
        assertFalse(Constants.BASIC_URL_ENVIR_TEST);
        assertEquals("https://pay.platform-live.example/wap/pay", Constants.BASIC_URL_H5ORDER);
    }
}
