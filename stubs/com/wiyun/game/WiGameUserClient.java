// Stand-in for the WiGame SDK client type WiGameUserClient (outside code); nothing calls its members.
package com.wiyun.game;

public interface WiGameUserClient {
}
