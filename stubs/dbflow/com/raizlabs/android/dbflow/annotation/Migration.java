// Stand-in for DBFlow 4: marks a migration nested in its database class, run when the database is upgraded to version.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Migration {

    int version();

    Class<?> database();

    /** Among migrations of one version, higher priority runs first. */
    int priority();
}
