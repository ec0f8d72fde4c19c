// Stand-in for vivo's union SDK, which can't be had here (see README): only what ChannelApi calls.
package com.vivo.unionsdk.open;

import java.util.List;

public interface MissOrderEventHandler {
    void process(List<OrderResultInfo> orderResultInfos);
}
