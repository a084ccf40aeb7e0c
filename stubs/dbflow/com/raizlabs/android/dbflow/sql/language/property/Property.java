// Stand-in for DBFlow 4: a typed column that builds conditions on itself.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> implements IProperty {

    private final NameAlias nameAlias;

    public Property(Class<?> table, String columnName) {
        // In this stub the table argument is ignored, while DBFlow's Property keeps it.
        this.nameAlias = new NameAlias(columnName);
    }

    @Override
    public NameAlias getNameAlias() {
        return nameAlias;
    }

    public Operator<T> eq(T value) {
        return new Operator<>(nameAlias, "=", value);
    }
}
