// Stand-in for Aliyun push: no push server here; the device's aliases are only kept locally
package com.alibaba.sdk.android.push;

import android.text.TextUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class CloudPushService {
    private final Set<String> aliases = new LinkedHashSet<>();

    public void addAlias(String alias, CommonCallback callback) {
        if (TextUtils.isEmpty(alias)) {
            callback.onFailed("ILLEGAL_ARGUMENT", "alias is empty");
            return;
        }
        synchronized (this) {
            aliases.add(alias);
        }
        // Calls back synchronously, whereas the SDK answers only after its push server replies.
        callback.onSuccess(alias);
    }

    public void removeAlias(String alias, CommonCallback callback) {
        synchronized (this) {
            aliases.remove(alias);
        }
        callback.onSuccess(alias);
    }
}
