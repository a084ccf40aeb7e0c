// Stand-in for Hyphenate IM SDK: the vendor push channels (none of them runs here)
package com.hyphenate.push;

public enum EMPushType {
    NORMAL, FCM, MIPUSH, HMSPUSH, MEIZUPUSH, OPPOPUSH, VIVOPUSH
}
