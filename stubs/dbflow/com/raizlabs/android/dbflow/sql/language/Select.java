// Stand-in for DBFlow 4: SELECT of all columns or of a row count.
package com.raizlabs.android.dbflow.sql.language;

public class Select {

    private final String verb;

    Select(String verb) {
        this.verb = verb;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(verb, table);
    }
}
