// Stand-in for DBFlow 4: adds the columns named in onPreMigrate to an existing table when the database is upgraded.
package com.raizlabs.android.dbflow.sql.migration;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class AlterTableMigration<T> {

    private final Class<T> table;
    private final List<String> columnDefinitions = new ArrayList<>();

    public AlterTableMigration(Class<T> table) {
        this.table = table;
    }

    public void onPreMigrate() {
    }

    public AlterTableMigration<T> addColumn(SQLiteType type, String columnName) {
        columnDefinitions.add(QueryBuilder.quoteIfNeeded(columnName) + " " + type.name());
        return this;
    }

    /** A table not there yet is skipped: its creation query makes it later with all its columns. */
    public void migrate(DatabaseWrapper db) {
        String tableName = FlowManager.getModelAdapter(table).getTableName();
        FlowCursor cursor = db.rawQuery("SELECT 1 FROM sqlite_master WHERE type='table' AND name=?",
                new String[]{QueryBuilder.stripQuotes(tableName)});
        try {
            if (!cursor.moveToFirst()) {
                return;
            }
        } finally {
            cursor.close();
        }
        for (String column : columnDefinitions) {
            db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN " + column);
        }
    }
}
