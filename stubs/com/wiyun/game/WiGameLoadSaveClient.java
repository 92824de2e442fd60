// Stand-in for the WiGame SDK client type WiGameLoadSaveClient (outside code); nothing calls its members.
package com.wiyun.game;

public interface WiGameLoadSaveClient {
}
