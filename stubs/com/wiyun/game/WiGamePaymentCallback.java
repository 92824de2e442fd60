// Stand-in for the WiGame SDK client type WiGamePaymentCallback (outside code); nothing calls its members.
package com.wiyun.game;

public interface WiGamePaymentCallback {
}
