// Stand-in for DBFlow 4: marks a stored field (the columns themselves are defined by the model's _Table adapter).
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface Column {
}
