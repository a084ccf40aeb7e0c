// Stand-in for DBFlow 4: SQLite column types used by migrations.
package com.raizlabs.android.dbflow.sql;

public enum SQLiteType {
    /**
     * DBFlow's enum also has REAL and BLOB; this stub has only these two.
     */
    INTEGER, TEXT
}
