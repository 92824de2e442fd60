// Stand-in for the WiGame SDK client type WiGameLogoutClient (outside code); nothing calls its members.
package com.wiyun.game;

public interface WiGameLogoutClient {
}
