// Stand-in for DBFlow 4: one column compared with a value bound as a parameter.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class Operator<T> implements SQLOperator {

    private final NameAlias nameAlias;
    private final String operation;
    private final T value;

    public Operator(NameAlias nameAlias, String operation, T value) {
        this.nameAlias = nameAlias;
        this.operation = operation;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder sql, List<Object> args) {
        sql.append(nameAlias.getQuery());
        if (value == null) {
            sql.append(" IS NULL");
        } else {
            sql.append(operation).append('?');
            args.add(value);
        }
    }
}
