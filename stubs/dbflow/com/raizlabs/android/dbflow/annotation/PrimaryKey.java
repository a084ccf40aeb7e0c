// Stand-in for DBFlow 4: marks the key field (the key itself is defined by the model's _Table adapter).
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface PrimaryKey {

    boolean autoincrement() default false;
}
