// Stand-in for DBFlow 4: runs the built query on the table's database, values bound as parameters.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {

    private final From<T> from;
    private final SQLOperator[] conditions;

    Where(From<T> from, SQLOperator[] conditions) {
        this.from = from;
        this.conditions = conditions;
    }

    private String getQuery(List<Object> args, String suffix) {
        StringBuilder sql = new StringBuilder(from.verb).append(" FROM ")
                .append(FlowManager.getModelAdapter(from.table).getTableName());
        for (int i = 0; i < conditions.length; i++) {
            sql.append(i == 0 ? " WHERE " : " AND ");
            conditions[i].appendConditionToQuery(sql, args);
        }
        return sql.append(suffix).toString();
    }

    private FlowCursor query(DatabaseWrapper db, String suffix) {
        List<Object> args = new ArrayList<>();
        String sql = getQuery(args, suffix);
        String[] selectionArgs = new String[args.size()];
        for (int i = 0; i < selectionArgs.length; i++) {
            Object arg = args.get(i);
            selectionArgs[i] = arg instanceof Boolean ? ((Boolean) arg ? "1" : "0") : String.valueOf(arg);
        }
        return db.rawQuery(sql, selectionArgs);
    }

    private DatabaseWrapper database() {
        return FlowManager.getModelAdapter(from.table).getDatabaseDefinition().getWritableDatabase();
    }

    public List<T> queryList() {
        return load(query(database(), ""));
    }

    public T querySingle() {
        List<T> list = load(query(database(), " LIMIT 1"));
        return list.isEmpty() ? null : list.get(0);
    }

    private List<T> load(FlowCursor cursor) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.table);
        List<T> list = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                list.add(model);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /** True when the query finds a row; for a count query, when the count is above 0. */
    public boolean hasData(DatabaseWrapper db) {
        FlowCursor cursor = query(db, "");
        try {
            return cursor.moveToFirst() && (!from.verb.contains("COUNT") || cursor.getLong(0) > 0);
        } finally {
            cursor.close();
        }
    }

    public void execute() {
        List<Object> args = new ArrayList<>();
        database().execSQL(getQuery(args, ""), args.toArray());
    }
}
