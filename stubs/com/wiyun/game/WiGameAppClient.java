// Stand-in for the WiGame SDK client type WiGameAppClient (outside code); nothing calls its members.
package com.wiyun.game;

public interface WiGameAppClient {
}
