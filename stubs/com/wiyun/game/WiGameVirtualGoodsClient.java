// Stand-in for the WiGame SDK client type WiGameVirtualGoodsClient (outside code); nothing calls its members.
package com.wiyun.game;

public interface WiGameVirtualGoodsClient {
}
