/*
 * A DBFlow ModelAdapter that maps GroupDetailResponse to a SQLite table of twenty columns keyed on
 * id. One column order runs through many places: ALL_COLUMN_PROPERTIES, the CREATE, INSERT and
 * UPDATE strings, bindToInsertValues, the bind methods and loadFromCursor. Adding or moving a
 * field therefore means changing all of them together. The insert and update statements use
 * positional placeholders, so each bind index has to match the placeholder at that position in its
 * query string. Key lookups in exists, update and delete all go through id alone, and the model's
 * groupId has no column here.
 */
package com.dralenix.township.http.response;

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

public final class GroupDetailResponse_Table extends ModelAdapter<GroupDetailResponse> {
  /**
   * Passes the database definition to ModelAdapter. Apart from the static column properties, this
   * adapter keeps no state of its own.
   */
  public GroupDetailResponse_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<GroupDetailResponse> getModelClass() {
    return GroupDetailResponse.class;
  }

  @Override
  public final GroupDetailResponse newInstance() {
    return new GroupDetailResponse();
  }

/** Primary Key Property reference */
public final static Property<Long> id = new Property<Long>(GroupDetailResponse.class, "id");
/**
 * Each Property names one column of GroupDetailResponse for building typed queries. Only the id
 * property above is used in the primary-key condition.
 */
public final static Property<String> createTime = new Property<String>(GroupDetailResponse.class, "createTime");
public final static Property<Integer> groupAllowinvites = new Property<Integer>(GroupDetailResponse.class, "groupAllowinvites");
public final static Property<String> groupDesc = new Property<String>(GroupDetailResponse.class, "groupDesc");
public final static Property<Integer> groupGrade = new Property<Integer>(GroupDetailResponse.class, "groupGrade");
public final static Property<String> groupHeadImage = new Property<String>(GroupDetailResponse.class, "groupHeadImage");
public final static Property<Integer> groupIsPublic = new Property<Integer>(GroupDetailResponse.class, "groupIsPublic");
public final static Property<Integer> groupMaxusers = new Property<Integer>(GroupDetailResponse.class, "groupMaxusers");
public final static Property<Integer> groupMembersOnly = new Property<Integer>(GroupDetailResponse.class, "groupMembersOnly");
public final static Property<String> groupName = new Property<String>(GroupDetailResponse.class, "groupName");
public final static Property<Integer> groupNumber = new Property<Integer>(GroupDetailResponse.class, "groupNumber");
public final static Property<Integer> groupStatus = new Property<Integer>(GroupDetailResponse.class, "groupStatus");
public final static Property<String> hxId = new Property<String>(GroupDetailResponse.class, "hxId");
public final static Property<Integer> selectGroupType = new Property<Integer>(GroupDetailResponse.class, "selectGroupType");
public final static Property<Integer> groupProvinceCode = new Property<Integer>(GroupDetailResponse.class, "groupProvinceCode");
public final static Property<Integer> groupCityCode = new Property<Integer>(GroupDetailResponse.class, "groupCityCode");
public final static Property<Integer> groupAreaCode = new Property<Integer>(GroupDetailResponse.class, "groupAreaCode");
public final static Property<String> provincesCodeName = new Property<String>(GroupDetailResponse.class, "provincesCodeName");
public final static Property<String> cityCodeName = new Property<String>(GroupDetailResponse.class, "cityCodeName");
public final static Property<String> areasCodeName = new Property<String>(GroupDetailResponse.class, "areasCodeName");

  /**
   * This order matches the CREATE TABLE column order and the positions 1 to 20 in the bind
   * methods.
   */
  public final static IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, createTime, groupAllowinvites, groupDesc, groupGrade, groupHeadImage, groupIsPublic, groupMaxusers, groupMembersOnly, groupName, groupNumber, groupStatus, hxId, selectGroupType, groupProvinceCode, groupCityCode, groupAreaCode, provincesCodeName, cityCodeName, areasCodeName};

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Quotes the name first, so both groupName and `groupName` resolve to the same property. The
   * string switch is case-sensitive, so groupname matches nothing. Any name not listed, groupId
   * included, falls to the default and throws IllegalArgumentException.
   */
  @Override
  public final Property getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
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
   * This is the same backtick-quoted name used in every SQL string in this class.
   */
  @Override
  public final String getTableName() {
    return "`GroupDetailResponse`";
  }

  /**
   * Puts all twenty columns into ContentValues, id included, so the model's id is written as
   * given, or 0 if it was never set. A null string field is stored as null.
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
   * Binds positions start+1 to start+20 in the same order as getCompiledStatementQuery. With start
   * 0, id goes to 1 and areasCodeName to 20. Strings go through bindStringOrNull, so a null field
   * binds SQL NULL. Int fields bind their value, which is 0 when unset.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, GroupDetailResponse model, int start) {
    statement.bindLong(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getCreateTime());
    statement.bindLong(3 + start, model.getGroupAllowinvites());
    statement.bindStringOrNull(4 + start, model.getGroupDesc());
    statement.bindLong(5 + start, model.getGroupGrade());
    statement.bindStringOrNull(6 + start, model.getGroupHeadImage());
    statement.bindLong(7 + start, model.getGroupIsPublic());
    statement.bindLong(8 + start, model.getGroupMaxusers());
    statement.bindLong(9 + start, model.getGroupMembersOnly());
    statement.bindStringOrNull(10 + start, model.getGroupName());
    statement.bindLong(11 + start, model.getGroupNumber());
    statement.bindLong(12 + start, model.getGroupStatus());
    statement.bindStringOrNull(13 + start, model.getHxId());
    statement.bindLong(14 + start, model.getSelectGroupType());
    statement.bindLong(15 + start, model.getGroupProvinceCode());
    statement.bindLong(16 + start, model.getGroupCityCode());
    statement.bindLong(17 + start, model.getGroupAreaCode());
    statement.bindStringOrNull(18 + start, model.getProvincesCodeName());
    statement.bindStringOrNull(19 + start, model.getCityCodeName());
    statement.bindStringOrNull(20 + start, model.getAreasCodeName());
  }

  /**
   * Binds the twenty SET placeholders from 1 to 20 with no start offset, unlike the insert binder.
   * Since SET also includes id, the key column is rewritten with the same number it is matched on.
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
    // Position 21 is the WHERE `id`=? at the end of getUpdateStatementQuery, so the row is found
    // by the model's current id.
    statement.bindLong(21, model.getId());
  }

  /**
   * Only the key is bound, matching the single placeholder in getDeleteStatementQuery.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, GroupDetailResponse model) {
    statement.bindLong(1, model.getId());
  }

  /**
   * Reads each column by name rather than by position, so the column order of the cursor does not
   * matter. The OrDefault getters give 0 or null when a column is NULL or absent, so a row with no
   * groupAllowinvites value comes back as 0. groupId is never touched here.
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
   * Asks whether any row has the model's id, using the clause from getPrimaryConditionClause. Each
   * call runs one count query against the database.
   */
  @Override
  public final boolean exists(GroupDetailResponse model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(GroupDetailResponse.class)
    .where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  /**
   * The key condition is id alone. A model whose id was never set has id 0 and so matches a stored
   * row with id 0.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(GroupDetailResponse model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  /**
   * With IF NOT EXISTS, a table that is already there is left unchanged. A column added to this
   * string will not reach a database that already has the table.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `GroupDetailResponse`(`id` INTEGER, `createTime` TEXT, `groupAllowinvites` INTEGER, `groupDesc` TEXT, `groupGrade` INTEGER, `groupHeadImage` TEXT, `groupIsPublic` INTEGER, `groupMaxusers` INTEGER, `groupMembersOnly` INTEGER, `groupName` TEXT, `groupNumber` INTEGER, `groupStatus` INTEGER, `hxId` TEXT, `selectGroupType` INTEGER, `groupProvinceCode` INTEGER, `groupCityCode` INTEGER, `groupAreaCode` INTEGER, `provincesCodeName` TEXT, `cityCodeName` TEXT, `areasCodeName` TEXT, PRIMARY KEY(`id`))";
  }

  /**
   * Twenty placeholders, one per column in ALL_COLUMN_PROPERTIES order, which
   * bindToInsertStatement fills offset by its start argument.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `GroupDetailResponse`(`id`,`createTime`,`groupAllowinvites`,`groupDesc`,`groupGrade`,`groupHeadImage`,`groupIsPublic`,`groupMaxusers`,`groupMembersOnly`,`groupName`,`groupNumber`,`groupStatus`,`hxId`,`selectGroupType`,`groupProvinceCode`,`groupCityCode`,`groupAreaCode`,`provincesCodeName`,`cityCodeName`,`areasCodeName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Twenty SET placeholders followed by the key in WHERE, twenty-one in all, which is the count
   * bindToUpdateStatement binds.
   */
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `GroupDetailResponse` SET `id`=?,`createTime`=?,`groupAllowinvites`=?,`groupDesc`=?,`groupGrade`=?,`groupHeadImage`=?,`groupIsPublic`=?,`groupMaxusers`=?,`groupMembersOnly`=?,`groupName`=?,`groupNumber`=?,`groupStatus`=?,`hxId`=?,`selectGroupType`=?,`groupProvinceCode`=?,`groupCityCode`=?,`groupAreaCode`=?,`provincesCodeName`=?,`cityCodeName`=?,`areasCodeName`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `GroupDetailResponse` WHERE `id`=?";
  }
}
