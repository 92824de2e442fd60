// Stand-in for the WiGame SDK client type WiGameLeaderboardClient (outside code); nothing calls its members.
package com.wiyun.game;

public interface WiGameLeaderboardClient {
}
