// Stand-in for the WiGame SDK client type WiGameLoginClient (outside code); nothing calls its members.
package com.wiyun.game;

public interface WiGameLoginClient {
}
