// Stand-in for the WiGame SDK client type WiGameAllClient (outside code); nothing calls its members.
package com.wiyun.game;

public interface WiGameAllClient {
}
