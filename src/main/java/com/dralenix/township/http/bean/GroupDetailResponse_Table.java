/*
 * Maps GroupDetailResponse objects to and from rows of the GroupDetailResponse SQLite table for
 * the DBFlow library. The library calls the bind methods to fill the prepared INSERT, UPDATE and
 * DELETE statements returned by the query getters. When reading, it calls loadFromCursor to fill
 * an instance created by newInstance. Twenty columns are handled in one fixed order, with id first
 * and areasCodeName last. That order is repeated in ALL_COLUMN_PROPERTIES, in both statement bind
 * methods and in the INSERT, UPDATE and CREATE strings, and id is the only column used to find a
 * row.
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
import com.dralenix.township.http.response.GroupDetailResponse;

/**
 * The class and every override are final. Adding a model field therefore needs its own Property, a
 * getProperty case, and an entry in each bind method, in loadFromCursor and in each SQL string.
 */
public final class GroupDetailResponse_Table extends ModelAdapter<GroupDetailResponse> {
  /**
   * Each Property names one column for type-safe query building, as id.eq(...) does in
   * getPrimaryConditionClause. The type argument follows the column: Long for id, Integer for the
   * int columns and String for the text columns.
   */
  public static final Property<Long> id = new Property<>(GroupDetailResponse.class, "id");

  public static final Property<String> createTime = new Property<>(GroupDetailResponse.class, "createTime");

  public static final Property<Integer> groupAllowinvites = new Property<>(GroupDetailResponse.class, "groupAllowinvites");

  public static final Property<String> groupDesc = new Property<>(GroupDetailResponse.class, "groupDesc");

  public static final Property<Integer> groupGrade = new Property<>(GroupDetailResponse.class, "groupGrade");

  public static final Property<String> groupHeadImage = new Property<>(GroupDetailResponse.class, "groupHeadImage");

  public static final Property<Integer> groupIsPublic = new Property<>(GroupDetailResponse.class, "groupIsPublic");

  public static final Property<Integer> groupMaxusers = new Property<>(GroupDetailResponse.class, "groupMaxusers");

  public static final Property<Integer> groupMembersOnly = new Property<>(GroupDetailResponse.class, "groupMembersOnly");

  public static final Property<String> groupName = new Property<>(GroupDetailResponse.class, "groupName");

  public static final Property<Integer> groupNumber = new Property<>(GroupDetailResponse.class, "groupNumber");

  public static final Property<Integer> groupStatus = new Property<>(GroupDetailResponse.class, "groupStatus");

  public static final Property<String> hxId = new Property<>(GroupDetailResponse.class, "hxId");

  public static final Property<Integer> selectGroupType = new Property<>(GroupDetailResponse.class, "selectGroupType");

  public static final Property<Integer> groupProvinceCode = new Property<>(GroupDetailResponse.class, "groupProvinceCode");

  public static final Property<Integer> groupCityCode = new Property<>(GroupDetailResponse.class, "groupCityCode");

  public static final Property<Integer> groupAreaCode = new Property<>(GroupDetailResponse.class, "groupAreaCode");

  public static final Property<String> provincesCodeName = new Property<>(GroupDetailResponse.class, "provincesCodeName");

  public static final Property<String> cityCodeName = new Property<>(GroupDetailResponse.class, "cityCodeName");

  public static final Property<String> areasCodeName = new Property<>(GroupDetailResponse.class, "areasCodeName");

  /**
   * This order must match the column order of the INSERT statement, since both describe the same
   * twenty columns in sequence.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,createTime,groupAllowinvites,groupDesc,groupGrade,groupHeadImage,groupIsPublic,groupMaxusers,groupMembersOnly,groupName,groupNumber,groupStatus,hxId,selectGroupType,groupProvinceCode,groupCityCode,groupAreaCode,provincesCodeName,cityCodeName,areasCodeName};

  /**
   * The database definition is handed straight to the library base class.
   */
  public GroupDetailResponse_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<GroupDetailResponse> getModelClass() {
    return GroupDetailResponse.class;
  }

  /**
   * Supplies the empty instance that loadFromCursor fills, so GroupDetailResponse needs a
   * no-argument constructor.
   */
  @Override
  public final GroupDetailResponse newInstance() {
    return new GroupDetailResponse();
  }

  /**
   * Looks up a column Property by name, first wrapping the name in backticks if it is not already
   * quoted, so both id and `id` return the id Property. The string switch is exact and
   * case-sensitive, so a different spelling such as Id, or a column from another table, falls to
   * the default and throws IllegalArgumentException.
   */
  @Override
  public final Property getProperty(String str) {
    String columnRepresentation = QueryBuilder.quoteIfNeeded(str);
    switch (columnRepresentation) {
      case "`id`": {
        return id;
      }
      case "`createTime`": {
        return createTime;
      }
      case "`groupAllowinvites`": {
        return groupAllowinvites;
      }
      case "`groupDesc`": {
        return groupDesc;
      }
      case "`groupGrade`": {
        return groupGrade;
      }
      case "`groupHeadImage`": {
        return groupHeadImage;
      }
      case "`groupIsPublic`": {
        return groupIsPublic;
      }
      case "`groupMaxusers`": {
        return groupMaxusers;
      }
      case "`groupMembersOnly`": {
        return groupMembersOnly;
      }
      case "`groupName`": {
        return groupName;
      }
      case "`groupNumber`": {
        return groupNumber;
      }
      case "`groupStatus`": {
        return groupStatus;
      }
      case "`hxId`": {
        return hxId;
      }
      case "`selectGroupType`": {
        return selectGroupType;
      }
      case "`groupProvinceCode`": {
        return groupProvinceCode;
      }
      case "`groupCityCode`": {
        return groupCityCode;
      }
      case "`groupAreaCode`": {
        return groupAreaCode;
      }
      case "`provincesCodeName`": {
        return provincesCodeName;
      }
      case "`cityCodeName`": {
        return cityCodeName;
      }
      case "`areasCodeName`": {
        return areasCodeName;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * Returns the shared static array itself rather than a copy, so changing its elements affects
   * every later caller.
   */
  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Fills ContentValues for the insert path that uses column-keyed values instead of a compiled
   * statement. The keys carry the same backticks as the getProperty cases, and a null string value
   * is stored as SQL NULL.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, GroupDetailResponse model) {
    values.put("`id`", model.getId());
    values.put("`createTime`", model.getCreateTime());
    values.put("`groupAllowinvites`", model.getGroupAllowinvites());
    values.put("`groupDesc`", model.getGroupDesc());
    values.put("`groupGrade`", model.getGroupGrade());
    values.put("`groupHeadImage`", model.getGroupHeadImage());
    values.put("`groupIsPublic`", model.getGroupIsPublic());
    values.put("`groupMaxusers`", model.getGroupMaxusers());
    values.put("`groupMembersOnly`", model.getGroupMembersOnly());
    values.put("`groupName`", model.getGroupName());
    values.put("`groupNumber`", model.getGroupNumber());
    values.put("`groupStatus`", model.getGroupStatus());
    values.put("`hxId`", model.getHxId());
    values.put("`selectGroupType`", model.getSelectGroupType());
    values.put("`groupProvinceCode`", model.getGroupProvinceCode());
    values.put("`groupCityCode`", model.getGroupCityCode());
    values.put("`groupAreaCode`", model.getGroupAreaCode());
    values.put("`provincesCodeName`", model.getProvincesCodeName());
    values.put("`cityCodeName`", model.getCityCodeName());
    values.put("`areasCodeName`", model.getAreasCodeName());
  }

  /**
   * Binds the twenty values at positions offset by start. With start 0, id goes to parameter 1 and
   * areasCodeName to parameter 20, matching the placeholders of getCompiledStatementQuery.
   * bindStringOrNull binds NULL when a string getter returns null.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, GroupDetailResponse model, int start) {
    statement.bindLong(start + 1, model.getId());
    statement.bindStringOrNull(start + 2, model.getCreateTime());
    statement.bindLong(start + 3, model.getGroupAllowinvites());
    statement.bindStringOrNull(start + 4, model.getGroupDesc());
    statement.bindLong(start + 5, model.getGroupGrade());
    statement.bindStringOrNull(start + 6, model.getGroupHeadImage());
    statement.bindLong(start + 7, model.getGroupIsPublic());
    statement.bindLong(start + 8, model.getGroupMaxusers());
    statement.bindLong(start + 9, model.getGroupMembersOnly());
    statement.bindStringOrNull(start + 10, model.getGroupName());
    statement.bindLong(start + 11, model.getGroupNumber());
    statement.bindLong(start + 12, model.getGroupStatus());
    statement.bindStringOrNull(start + 13, model.getHxId());
    statement.bindLong(start + 14, model.getSelectGroupType());
    statement.bindLong(start + 15, model.getGroupProvinceCode());
    statement.bindLong(start + 16, model.getGroupCityCode());
    statement.bindLong(start + 17, model.getGroupAreaCode());
    statement.bindStringOrNull(start + 18, model.getProvincesCodeName());
    statement.bindStringOrNull(start + 19, model.getCityCodeName());
    statement.bindStringOrNull(start + 20, model.getAreasCodeName());
  }

  /**
   * Binds parameters 1 to 20 to the SET list of getUpdateStatementQuery, in the same column order.
   * It then binds id again at 21 for the WHERE clause, so the row is found by the model's current
   * id and id is written back to itself.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, GroupDetailResponse model) {
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getCreateTime());
    statement.bindLong(3, model.getGroupAllowinvites());
    statement.bindStringOrNull(4, model.getGroupDesc());
    statement.bindLong(5, model.getGroupGrade());
    statement.bindStringOrNull(6, model.getGroupHeadImage());
    statement.bindLong(7, model.getGroupIsPublic());
    statement.bindLong(8, model.getGroupMaxusers());
    statement.bindLong(9, model.getGroupMembersOnly());
    statement.bindStringOrNull(10, model.getGroupName());
    statement.bindLong(11, model.getGroupNumber());
    statement.bindLong(12, model.getGroupStatus());
    statement.bindStringOrNull(13, model.getHxId());
    statement.bindLong(14, model.getSelectGroupType());
    statement.bindLong(15, model.getGroupProvinceCode());
    statement.bindLong(16, model.getGroupCityCode());
    statement.bindLong(17, model.getGroupAreaCode());
    statement.bindStringOrNull(18, model.getProvincesCodeName());
    statement.bindStringOrNull(19, model.getCityCodeName());
    statement.bindStringOrNull(20, model.getAreasCodeName());
    statement.bindLong(21, model.getId());
  }

  /**
   * Binds only id to the single placeholder of getDeleteStatementQuery, so every other field of
   * the model is ignored when deleting.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, GroupDetailResponse model) {
    statement.bindLong(1, model.getId());
  }

  /**
   * Reads each column by name rather than by position, calling a getXOrDefault method that returns
   * a default value instead of failing when the column is absent or null.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, GroupDetailResponse model) {
    model.setId(cursor.getLongOrDefault("id"));
    model.setCreateTime(cursor.getStringOrDefault("createTime"));
    model.setGroupAllowinvites(cursor.getIntOrDefault("groupAllowinvites"));
    model.setGroupDesc(cursor.getStringOrDefault("groupDesc"));
    model.setGroupGrade(cursor.getIntOrDefault("groupGrade"));
    model.setGroupHeadImage(cursor.getStringOrDefault("groupHeadImage"));
    model.setGroupIsPublic(cursor.getIntOrDefault("groupIsPublic"));
    model.setGroupMaxusers(cursor.getIntOrDefault("groupMaxusers"));
    model.setGroupMembersOnly(cursor.getIntOrDefault("groupMembersOnly"));
    model.setGroupName(cursor.getStringOrDefault("groupName"));
    model.setGroupNumber(cursor.getIntOrDefault("groupNumber"));
    model.setGroupStatus(cursor.getIntOrDefault("groupStatus"));
    model.setHxId(cursor.getStringOrDefault("hxId"));
    model.setSelectGroupType(cursor.getIntOrDefault("selectGroupType"));
    model.setGroupProvinceCode(cursor.getIntOrDefault("groupProvinceCode"));
    model.setGroupCityCode(cursor.getIntOrDefault("groupCityCode"));
    model.setGroupAreaCode(cursor.getIntOrDefault("groupAreaCode"));
    model.setProvincesCodeName(cursor.getStringOrDefault("provincesCodeName"));
    model.setCityCodeName(cursor.getStringOrDefault("cityCodeName"));
    model.setAreasCodeName(cursor.getStringOrDefault("areasCodeName"));
  }

  /**
   * Counts rows whose id equals the model's id, using getPrimaryConditionClause, and returns true
   * when that count is above zero. No other field is compared, so a row with the same id but
   * different data still counts as existing.
   */
  @Override
  public final boolean exists(GroupDetailResponse model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(GroupDetailResponse.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  /**
   * Builds the condition "id equals the model's id". Since id is the only key, two models with
   * equal ids refer to the same row.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(GroupDetailResponse model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  /**
   * The column list and the twenty placeholders must stay in the same order as the bind positions
   * start+1 to start+20, or values land in the wrong columns.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `GroupDetailResponse`(`id`,`createTime`,`groupAllowinvites`,`groupDesc`,`groupGrade`,`groupHeadImage`,`groupIsPublic`,`groupMaxusers`,`groupMembersOnly`,`groupName`,`groupNumber`,`groupStatus`,`hxId`,`selectGroupType`,`groupProvinceCode`,`groupCityCode`,`groupAreaCode`,`provincesCodeName`,`cityCodeName`,`areasCodeName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * The table is created only when it is absent, so a later change to this column list does not
   * alter a table that already exists. id is declared the primary key.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `GroupDetailResponse`(`id` INTEGER, `createTime` TEXT, `groupAllowinvites` INTEGER, `groupDesc` TEXT, `groupGrade` INTEGER, `groupHeadImage` TEXT, `groupIsPublic` INTEGER, `groupMaxusers` INTEGER, `groupMembersOnly` INTEGER, `groupName` TEXT, `groupNumber` INTEGER, `groupStatus` INTEGER, `hxId` TEXT, `selectGroupType` INTEGER, `groupProvinceCode` INTEGER, `groupCityCode` INTEGER, `groupAreaCode` INTEGER, `provincesCodeName` TEXT, `cityCodeName` TEXT, `areasCodeName` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `GroupDetailResponse` WHERE `id`=?";
  }

  /**
   * The name is returned with backticks, the same quoting used in every SQL string here.
   */
  @Override
  public final String getTableName() {
    return "`GroupDetailResponse`";
  }

  /**
   * Has twenty-one placeholders: twenty for the SET list in column order, and the last for the
   * WHERE id, as bound by bindToUpdateStatement.
   */
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `GroupDetailResponse` SET `id`=?,`createTime`=?,`groupAllowinvites`=?,`groupDesc`=?,`groupGrade`=?,`groupHeadImage`=?,`groupIsPublic`=?,`groupMaxusers`=?,`groupMembersOnly`=?,`groupName`=?,`groupNumber`=?,`groupStatus`=?,`hxId`=?,`selectGroupType`=?,`groupProvinceCode`=?,`groupCityCode`=?,`groupAreaCode`=?,`provincesCodeName`=?,`cityCodeName`=?,`areasCodeName`=? WHERE `id`=?";
  }
}
