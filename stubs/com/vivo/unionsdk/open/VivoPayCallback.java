// Stand-in for vivo's union SDK, which can't be had here (see README): only what ChannelApi calls.
package com.vivo.unionsdk.open;

public interface VivoPayCallback {
    void onVivoPayResult(int resultCode, OrderResultInfo resultInfo);
}
