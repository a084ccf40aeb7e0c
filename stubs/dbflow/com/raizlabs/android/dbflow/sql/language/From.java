// Stand-in for DBFlow 4: the table part of a query.
package com.raizlabs.android.dbflow.sql.language;

public class From<T> {

    final String verb;
    final Class<T> table;

    From(String verb, Class<T> table) {
        this.verb = verb;
        this.table = table;
    }

    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }
}
