// Stand-in for DBFlow 4: quoting of column and table names.
package com.raizlabs.android.dbflow.sql;

public final class QueryBuilder {

    public static String quoteIfNeeded(String name) {
        if (name == null || name.startsWith("`")) {
            return name;
        }
        return "`" + name + "`";
    }

    public static String stripQuotes(String name) {
        return name == null ? null : name.replace("`", "");
    }
}
