// Stand-in for the WiGame SDK client type WiGameChallengeClient (outside code); nothing calls its members.
package com.wiyun.game;

public interface WiGameChallengeClient {
}
