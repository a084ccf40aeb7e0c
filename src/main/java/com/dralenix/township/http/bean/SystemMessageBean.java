/*
 * Declares no fields of its own, so toString returns whatever GsonUtil.toJson makes of an instance
 * of this type.
 */
package com.dralenix.township.http.bean;

import com.dralenix.township.utils.GsonUtil;
import java.io.Serializable;

/**
 * A system message pushed to the app; stored as its JSON form.
 */
public class SystemMessageBean implements Serializable {
    @Override
    public String toString() {
        return GsonUtil.toJson(this);
    }
}
