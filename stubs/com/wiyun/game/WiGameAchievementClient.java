// Stand-in for the WiGame SDK client type WiGameAchievementClient (outside code); nothing calls its members.
package com.wiyun.game;

public interface WiGameAchievementClient {
}
