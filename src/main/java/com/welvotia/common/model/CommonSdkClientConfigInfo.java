package com.welvotia.common.model;

public class CommonSdkClientConfigInfo {
    /**
     * One shared instance, made when the class loads.
     */
    private static final CommonSdkClientConfigInfo instance = new CommonSdkClientConfigInfo();

    public static CommonSdkClientConfigInfo getInstance() {
        return instance;
    }

    /**
     * false: the SDK talks to the live servers.
     */
    public boolean isTestEnvironment() {
        return false;
    }
}
