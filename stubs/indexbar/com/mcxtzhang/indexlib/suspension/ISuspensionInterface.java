// Stand-in for SuspensionIndexBar: an item that may start a lettered section
package com.mcxtzhang.indexlib.suspension;

public interface ISuspensionInterface {
    boolean isShowSuspension();

    String getSuspensionTag();
}
