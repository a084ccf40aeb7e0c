// Stand-in for DBFlow 4: writes one model through its adapter's statements.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class ModelSaver<T> {

    private ModelAdapter<T> modelAdapter;

    public void setModelAdapter(ModelAdapter<T> modelAdapter) {
        this.modelAdapter = modelAdapter;
    }

    public ModelAdapter<T> getModelAdapter() {
        return modelAdapter;
    }

    /** Updates the model's row when it exists, else inserts one. */
    public synchronized boolean save(T model, DatabaseWrapper db) {
        // When the row exists but the update changes no row, DBFlow's save goes on to insert the
        // model; this stub returns false instead.
        return modelAdapter.exists(model, db) ? update(model, db) : insert(model, db) > -1;
    }

    public synchronized long insert(T model, DatabaseWrapper db) {
        DatabaseStatement statement = db.compileStatement(modelAdapter.getInsertStatementQuery());
        try {
            modelAdapter.bindToInsertStatement(statement, model, 0);
            return insert(model, statement);
        } finally {
            statement.close();
        }
    }

    /** Runs a bound insert and hands the new row id to the model. */
    protected long insert(T model, DatabaseStatement statement) {
        long id = statement.executeInsert();
        if (id > -1) {
            modelAdapter.updateAutoIncrement(model, id);
        }
        return id;
    }

    public synchronized boolean update(T model, DatabaseWrapper db) {
        DatabaseStatement statement = db.compileStatement(modelAdapter.getUpdateStatementQuery());
        try {
            modelAdapter.bindToUpdateStatement(statement, model);
            return statement.executeUpdateDelete() > 0;
        } finally {
            statement.close();
        }
    }

    /** A deleted model gets id 0 back, so a later save inserts it anew. */
    public synchronized boolean delete(T model, DatabaseWrapper db) {
        DatabaseStatement statement = db.compileStatement(modelAdapter.getDeleteStatementQuery());
        try {
            modelAdapter.bindToDeleteStatement(statement, model);
            boolean deleted = statement.executeUpdateDelete() > 0;
            if (deleted) {
                modelAdapter.updateAutoIncrement(model, 0);
            }
            return deleted;
        } finally {
            statement.close();
        }
    }
}
