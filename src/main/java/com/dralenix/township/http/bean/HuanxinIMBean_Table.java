/*
 * DBFlow adapter between HuanxinIMBean objects and their table, keyed by userId with no
 * autoincrement. The properties name the five columns for queries. The bind methods copy the
 * public fields into ContentValues or statements, with booleans as 1 or 0, and loadFromCursor
 * reads them back. Each bind method must follow the placeholder order of the matching SQL string
 * below, so the two change together.
 */
package com.dralenix.township.http.bean;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * 该类为工具类，非实体类
 */
public final class HuanxinIMBean_Table extends ModelAdapter<HuanxinIMBean> {

	/**
	 * Primary Key
	 */
	public static final Property<Long> userId = new Property<>(HuanxinIMBean.class,  "userId");

	/**
	 * userName
	 */
	public static final Property<String> userName = new Property<>(
			HuanxinIMBean.class,
			"userName");


	/**
	 * userHeardImage
	 */
	public static final Property<String> userHeardImage = new Property<>(
			HuanxinIMBean.class,
			"userHeardImage");

	/**
	 * isSelfSendmessage
	 */
	public static final Property<Boolean> isSelfSendmessage = new Property<Boolean>(
			HuanxinIMBean.class, "isSelfSendmessage");

	/**
	 * isRead
	 */
	public static final Property<Boolean> isRead = new Property<Boolean>(
			HuanxinIMBean.class, "isRead");

	/**
	 * Same order as the column lists of the CREATE and INSERT statements.
	 */
	public static final IProperty[] ALL_COLUMN_PROPERTIES = { userId, userName, userHeardImage, isSelfSendmessage, isRead};

	public HuanxinIMBean_Table(DatabaseDefinition databaseDefinition) {
		super(databaseDefinition);
	}

	@Override
	public final Class<HuanxinIMBean> getModelClass() {
		return HuanxinIMBean.class;
	}

	@Override
	public final Property getProperty(String columnName) {
		// Quoting first lets bare and backticked names match alike; an unknown name throws.
		columnName = QueryBuilder.quoteIfNeeded(columnName);
		switch (columnName) {
			case "`userId`":
				return userId;
			case "`userName`":
				return userName;
			case "`userHeardImage`":
				return userHeardImage;
			case "`isSelfSendmessage`":
				return isSelfSendmessage;
			case "`isRead`":
				return isRead;
			default:
				throw new IllegalArgumentException(
						"Invalid column name passed. Ensure you are calling the correct table's column");
		}
	}

	@Override
	public final HuanxinIMBean newInstance() {
		return new HuanxinIMBean();
	}

	@Override
	public final IProperty[] getAllColumnProperties() {
		return ALL_COLUMN_PROPERTIES;
	}

	@Override
	public final void bindToInsertValues(ContentValues contentValues, HuanxinIMBean model) {
		// userId is included because the caller sets the key; nothing generates it. Booleans go in
		// as 1 or 0, since the columns are INTEGER.
		contentValues.put("`userId`", model.userId);
		contentValues.put("`userName`", model.userName);
		contentValues.put("`userHeardImage`", model.userHeardImage);
		contentValues.put("`isSelfSendmessage`",
				model.isSelfSendmessage ? 1 : 0);
		contentValues.put("`isRead`", model.isRead ? 1 : 0);
	}

	@Override
	public final void bindToInsertStatement(DatabaseStatement statement, HuanxinIMBean model, int start) {
		// Five placeholders after start, in the column order of getCompiledStatementQuery; start 0
		// fills that INSERT from index 1.
		statement.bindLong(start + 1, model.userId);
		statement.bindStringOrNull(start + 2, model.userName);
		statement.bindStringOrNull(start + 3, model.userHeardImage);
		statement.bindLong(start + 4, model.isSelfSendmessage ? 1 : 0);
		statement.bindLong(start + 5, model.isRead ? 1 : 0);
	}

	@Override
	public final void bindToUpdateStatement(DatabaseStatement statement, HuanxinIMBean model) {
		// Placeholders 1 to 5 are the SET values, and 6 is the WHERE userId; both take the same
		// field, so an update rewrites the row with the model's current key.
		statement.bindLong(1, model.userId);
		statement.bindStringOrNull(2, model.userName);
		statement.bindStringOrNull(3, model.userHeardImage);
		statement.bindLong(4, model.isSelfSendmessage ? 1 : 0);
		statement.bindLong(5, model.isRead ? 1 : 0);
		statement.bindLong(6, model.userId);
	}

	@Override
	public final void bindToDeleteStatement(DatabaseStatement statement, HuanxinIMBean model) {
		statement.bindLong(1, model.userId);
	}

	@Override
	public final void loadFromCursor(FlowCursor cursor, HuanxinIMBean model) {
		// A missing or NULL column gives 0 or null through the OrDefault getters.
		model.userId = cursor.getLongOrDefault("userId");
		model.userName = cursor.getStringOrDefault("userName");
		model.userHeardImage = cursor.getStringOrDefault("userHeardImage");
		// The booleans are read by hand: a missing column (index -1) or a NULL value leaves the
		// flag false; otherwise the stored integer is read as a boolean.
		int index = cursor.getColumnIndex("isSelfSendmessage");
		if (index != -1 && !cursor.isNull(index)) {
			model.isSelfSendmessage = cursor.getBoolean(index);
		} else {
			model.isSelfSendmessage = false;
		}
		int index2 = cursor.getColumnIndex("isRead");
		if (index2 != -1 && !cursor.isNull(index2)) {
			model.isRead = cursor.getBoolean(index2);
		} else {
			model.isRead = false;
		}
	}

	@Override
	public final boolean exists(HuanxinIMBean model, DatabaseWrapper wrapper) {
		// Unlike the status adapter, there is no positive-id guard, so any userId, 0 included,
		// runs the count query.
		return SQLite.selectCountOf().from(HuanxinIMBean.class)
				.where(getPrimaryConditionClause(model)).hasData(wrapper);
	}

	@Override
	public final OperatorGroup getPrimaryConditionClause(HuanxinIMBean model) {
		OperatorGroup clause = OperatorGroup.clause();
		// userId alone identifies a row, matching PRIMARY KEY(`userId`) in the creation SQL.
		clause.and(userId.eq(model.userId));
		return clause;
	}

	@Override
	public final String getCompiledStatementQuery() {
		return "INSERT INTO `HuanxinIMBean`(`userId`,`userName`,`userHeardImage`,`isSelfSendmessage`,`isRead`) VALUES (?,?,?,?,?)";
	}

	@Override
	public final String getCreationQuery() {
		// Booleans sit in INTEGER columns as 1 or 0, and the key comes from the caller rather than
		// from SQLite.
		return "CREATE TABLE IF NOT EXISTS `HuanxinIMBean`(`userId` INTEGER, `userName` TEXT, `userHeardImage` TEXT, `isSelfSendmessage` INTEGER, `isRead` INTEGER, PRIMARY KEY(`userId`))";
	}

	@Override
	public final String getDeleteStatementQuery() {
		return "DELETE FROM `HuanxinIMBean` WHERE `userId`=?";
	}

	@Override
	public final String getTableName() {
		return "`HuanxinIMBean`";
	}

	@Override
	public final String getUpdateStatementQuery() {
		return "UPDATE `HuanxinIMBean` SET `userId`=?,`userName`=?,`userHeardImage`=?,`isSelfSendmessage`=?,`isRead`=? WHERE `userId`=?";
	}

}
