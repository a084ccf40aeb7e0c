/*
 * Maps HuanXinMessageStatusBean objects to and from their SQLite table for DBFlow. The static
 * properties name the columns for queries, and the bind methods copy fields into ContentValues or
 * statements in column order. loadFromCursor copies a row back. Each SQL string fixes the
 * placeholder order its bind method must follow. id is autoincrement, so the plain insert omits it
 * and the generated key returns through updateAutoIncrement.
 */
package com.dralenix.township.http.bean;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * 该类为工具类，非实体类
 */
public final class HuanXinMessageStatusBean_Table extends ModelAdapter<HuanXinMessageStatusBean> {

    /**
     * id
     */
    public static final Property<Integer> id = new Property<Integer>(HuanXinMessageStatusBean.class,  "id");

    /**
     * messageToId
     */
    public static final Property<String> messageToId = new Property<String>(HuanXinMessageStatusBean.class,
	    "messageToId");

    /**
     * messageId
     */
    public static final Property<String> messageId = new Property<String>(HuanXinMessageStatusBean.class,
	    "messageId");

    /**
     * messageProgress
     */
    public static final Property<Integer> messageProgress = new Property<Integer>(
	    HuanXinMessageStatusBean.class, "messageProgress");

    /**
     * messageStatus
     */
    public static final Property<Integer> messageStatus = new Property<Integer>(HuanXinMessageStatusBean.class,
	    "messageStatus");

    /**
     * Same order as the column lists of the CREATE and full INSERT statements.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = { id, messageToId, messageId, messageProgress,
	    messageStatus };

    public HuanXinMessageStatusBean_Table(DatabaseDefinition databaseDefinition) {
	super(databaseDefinition);
    }

    @Override
    public final Class<HuanXinMessageStatusBean> getModelClass() {
	return HuanXinMessageStatusBean.class;
    }

    @Override
    public final HuanXinMessageStatusBean newInstance() {
	return new HuanXinMessageStatusBean();
    }

    @Override
    public final Property getProperty(String columnName) {
	// Quoting first lets both "id" and "`id`" reach the same case; any other name, including a
	// column of another table, throws.
	columnName = QueryBuilder.quoteIfNeeded(columnName);
		switch (columnName) {
    		case "`id`":
    			return id;
    		case "`messageToId`":
    			return messageToId;
    		case "`messageId`":
    			return messageId;
    		case "`messageProgress`":
    			return messageProgress;
    		case "`messageStatus`":
    			return messageStatus;
    		default:
    			throw new IllegalArgumentException(
    					"Invalid column name passed. Ensure you are calling the correct table's column");
		}
    }

    @Override
    public final void updateAutoIncrement(HuanXinMessageStatusBean model, Number id) {
	// Receives the key SQLite generated after an insert and narrows it to int to fit the field.
	model.setId(id.intValue());
    }

    @Override
    public final Number getAutoIncrementingId(HuanXinMessageStatusBean model) {
	return model.getId();
    }

    @Override
    public final ModelSaver<HuanXinMessageStatusBean> createSingleModelSaver() {
	// AutoIncrementModelSaver uses the INSERT without id while the model has no id yet, and the
	// compiled INSERT with id once it has one.
	return new AutoIncrementModelSaver<HuanXinMessageStatusBean>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
	return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, HuanXinMessageStatusBean model) {
	// Leaves id out so SQLite assigns it; a null text field is stored as NULL.
	contentValues.put("`messageToId`", model.getMessageToId());
	contentValues.put("`messageId`", model.getMessageId());
	contentValues.put("`messageProgress`", model.getMessageProgress());
	contentValues.put("`messageStatus`", model.getMessageStatus());
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, HuanXinMessageStatusBean model) {
	// Adds id, then reuses the insert binding for the other four columns.
	contentValues.put("`id`", model.getId());
	bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, HuanXinMessageStatusBean model, int start) {
	// start shifts every index: 0 fills the four placeholders of getInsertStatementQuery, and 1
	// skips the id slot of getCompiledStatementQuery. A null string is bound as NULL.
	statement.bindStringOrNull(start + 1, model.getMessageToId());
	statement.bindStringOrNull(start + 2, model.getMessageId());
	statement.bindLong(start + 3, model.getMessageProgress());
	statement.bindLong(start + 4, model.getMessageStatus());
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, HuanXinMessageStatusBean model) {
	// Fills placeholder 1 with id and passes start 1, so the other fields land in 2 to 5 of the
	// five-placeholder compiled INSERT.
	statement.bindLong(1, model.getId());
	bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, HuanXinMessageStatusBean model) {
	// Placeholders 1 to 5 are the SET list in column order, and 6 is the WHERE id, so the row
	// keeps its key.
	statement.bindLong(1, model.getId());
	statement.bindStringOrNull(2, model.getMessageToId());
	statement.bindStringOrNull(3, model.getMessageId());
	statement.bindLong(4, model.getMessageProgress());
	statement.bindLong(5, model.getMessageStatus());
	statement.bindLong(6, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, HuanXinMessageStatusBean model) {
	statement.bindLong(1, model.getId());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, HuanXinMessageStatusBean model) {
	// The OrDefault getters give 0 or null when a column is absent or NULL, so a partial
	// projection still loads.
	model.setId(cursor.getIntOrDefault("id"));
	model.setMessageToId(cursor.getStringOrDefault("messageToId"));
	model.setMessageId(cursor.getStringOrDefault("messageId"));
	model.setMessageProgress(cursor.getIntOrDefault("messageProgress"));
	model.setMessageStatus(cursor.getIntOrDefault("messageStatus"));
    }

    @Override
    public final boolean exists(HuanXinMessageStatusBean model, DatabaseWrapper wrapper) {
	// An id of 0 or less means never inserted, so false returns without a query; otherwise a count
	// checks for a row with this id.
	return model.getId() > 0 && SQLite.selectCountOf().from(HuanXinMessageStatusBean.class)
		.where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(HuanXinMessageStatusBean model) {
	OperatorGroup clause = OperatorGroup.clause();
	clause.and(id.eq(model.getId()));
	return clause;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
	return "id";
    }

    @Override
    public final String getCompiledStatementQuery() {
	return "INSERT INTO `HuanXinMessageStatusBean`(`id`,`messageToId`,`messageId`,`messageProgress`,`messageStatus`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
	// AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows; the other columns accept
	// NULL.
	return "CREATE TABLE IF NOT EXISTS `HuanXinMessageStatusBean`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `messageToId` TEXT, `messageId` TEXT, `messageProgress` INTEGER, `messageStatus` INTEGER)";
    }

    @Override
    public final String getDeleteStatementQuery() {
	return "DELETE FROM `HuanXinMessageStatusBean` WHERE `id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
	// Omits id so SQLite generates it; bindToInsertStatement with start 0 fills its four
	// placeholders.
	return "INSERT INTO `HuanXinMessageStatusBean`(`messageToId`,`messageId`,`messageProgress`,`messageStatus`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getTableName() {
	return "`HuanXinMessageStatusBean`";
    }

    @Override
    public final String getUpdateStatementQuery() {
	return "UPDATE `HuanXinMessageStatusBean` SET `id`=?,`messageToId`=?,`messageId`=?,`messageProgress`=?,`messageStatus`=? WHERE `id`=?";
    }
}
