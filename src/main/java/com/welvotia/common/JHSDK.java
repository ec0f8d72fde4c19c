package com.welvotia.common;

/**
 * Holds the listener type the game implements and hands to IChannel.init.
 */
public class JHSDK {

    /**
     * What the game hears from the SDK.
     */
    public interface onSDKListener {
        void onInitSuccess();

        void onLogout();

        void onExitSuccess();
    }
}
