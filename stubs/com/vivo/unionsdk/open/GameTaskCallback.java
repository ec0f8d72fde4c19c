// Stand-in for vivo's union SDK, which can't be had here (see README): only what ChannelApi calls.
package com.vivo.unionsdk.open;

public interface GameTaskCallback {
    void onGameTaskStart(String taskCode);

    void onGameTaskFail(String taskCode, int code);

    void onGameTaskEnd(String taskCode, int orderNum);
}
