// Stand-in for DBFlow 4: one SQLite database (file NAME.db at VERSION, read from the database class) with its tables and migrations.
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.annotation.Migration;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DatabaseDefinition {

    private final Class<?> databaseClass;
    private final String name;
    private final int version;
    private final List<ModelAdapter<?>> adapters = new ArrayList<>();
    private final List<Class<?>> migrations = new ArrayList<>();
    private DatabaseWrapper database;

    DatabaseDefinition(Class<?> databaseClass) {
        this.databaseClass = databaseClass;
        // Name and version come from public static NAME and VERSION fields here, falling back to
        // the simple class name and 1, unlike DBFlow, which takes them from the class's @Database
        // annotation.
        this.name = (String) staticField("NAME", databaseClass.getSimpleName());
        this.version = (Integer) staticField("VERSION", 1);
    }

    private Object staticField(String field, Object fallback) {
        try {
            return databaseClass.getField(field).get(null);
        } catch (ReflectiveOperationException e) {
            return fallback;
        }
    }

    /** The database class's nested @Migration classes, in the order they run; their tables belong to it. */
    void loadMigrations() {
        for (Class<?> c : databaseClass.getDeclaredClasses()) {
            Migration m = c.getAnnotation(Migration.class);
            if (m != null && m.database() == databaseClass) {
                migrations.add(c);
                FlowManager.addModelAdapter(migrationTable(c), this);
            }
        }
        Collections.sort(migrations, (a, b) -> {
            Migration ma = a.getAnnotation(Migration.class), mb = b.getAnnotation(Migration.class);
            return ma.version() != mb.version() ? Integer.compare(ma.version(), mb.version())
                    : Integer.compare(mb.priority(), ma.priority());
        });
    }

    private static Class<?> migrationTable(Class<?> migration) {
        return (Class<?>) ((ParameterizedType) migration.getGenericSuperclass()).getActualTypeArguments()[0];
    }

    void addModelAdapter(ModelAdapter<?> adapter) {
        synchronized (FlowManager.class) {
            adapters.add(adapter);
            if (database != null) {
                database.execSQL(adapter.getCreationQuery());
            }
        }
    }

    /** Opens the database on first use: runs the migrations of an upgrade, then creates the tables not there yet. */
    public DatabaseWrapper getWritableDatabase() {
        synchronized (FlowManager.class) {
            return database != null ? database : open();
        }
    }

    private DatabaseWrapper open() {
        SQLiteOpenHelper helper = new SQLiteOpenHelper(FlowManager.getContext(), name + ".db", null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // tables are created in onOpen
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                migrate(new DatabaseWrapper(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                DatabaseWrapper wrapper = new DatabaseWrapper(db);
                for (ModelAdapter<?> adapter : adapters) {
                    wrapper.execSQL(adapter.getCreationQuery());
                }
            }
        };
        database = new DatabaseWrapper(helper.getWritableDatabase());
        return database;
    }

    /**
     * Only the nested migration classes run here, with onPreMigrate and migrate but no
     * onPostMigrate; DBFlow also calls onPostMigrate and runs .sql files from its migrations
     * assets folder.
     */
    private void migrate(DatabaseWrapper db, int oldVersion, int newVersion) {
        for (Class<?> c : migrations) {
            int v = c.getAnnotation(Migration.class).version();
            if (v > oldVersion && v <= newVersion) {
                try {
                    AlterTableMigration<?> migration = (AlterTableMigration<?>) c
                            .getConstructor(Class.class).newInstance(migrationTable(c));
                    migration.onPreMigrate();
                    migration.migrate(db);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot run migration " + c.getName(), e);
                }
            }
        }
    }
}
