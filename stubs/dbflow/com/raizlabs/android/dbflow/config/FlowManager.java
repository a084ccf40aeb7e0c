// Stand-in for DBFlow 4: finds each model's adapter (class name + "_Table") and database (from @Table) by reflection.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

public final class FlowManager {

    private static Context context;
    private static final Map<Class<?>, DatabaseDefinition> databases = new HashMap<>();
    private static final Map<Class<?>, ModelAdapter<?>> adapters = new HashMap<>();

    public static void init(FlowConfig config) {
        // This stub only keeps the application context; DBFlow's init also loads the generated
        // database holder, while here databases and adapters are found on first lookup.
        context = config.getContext();
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("FlowManager.init was not called");
        }
        return context;
    }

    public static synchronized DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition database = databases.get(databaseClass);
        if (database == null) {
            database = new DatabaseDefinition(databaseClass);
            databases.put(databaseClass, database);
            database.loadMigrations();
        }
        return database;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        ModelAdapter<?> adapter = adapters.get(table);
        if (adapter == null) {
            Table annotation = table.getAnnotation(Table.class);
            if (annotation == null) {
                throw new IllegalArgumentException(table + " is not a @Table of any database");
            }
            adapter = addModelAdapter(table, getDatabase(annotation.database()));
        }
        return (ModelAdapter<T>) adapter;
    }

    static synchronized ModelAdapter<?> addModelAdapter(Class<?> table, DatabaseDefinition database) {
        ModelAdapter<?> adapter = adapters.get(table);
        if (adapter == null) {
            try {
                adapter = (ModelAdapter<?>) Class.forName(table.getName() + "_Table")
                        .getConstructor(DatabaseDefinition.class).newInstance(database);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No adapter " + table.getName() + "_Table", e);
            }
            adapters.put(table, adapter);
            database.addModelAdapter(adapter);
        }
        return adapter;
    }
}
