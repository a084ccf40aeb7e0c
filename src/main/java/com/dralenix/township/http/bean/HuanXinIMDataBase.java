/*
 * Declares the DBFlow database that holds the chat tables and the schema migrations applied when
 * an installed copy is older than VERSION. DBFlow picks up each nested @Migration class by its
 * version and database, builds it with the table class, and calls onPreMigrate. There, the
 * migration queues ALTER TABLE steps to run when the upgrade passes that version.
 */
package com.dralenix.township.http.bean;

import com.raizlabs.android.dbflow.annotation.Migration;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.dralenix.township.http.response.GroupDetailResponse;
import com.dralenix.township.http.response.GroupDetailResponse_Table;

/**
 * 环信数据库表
 */

public class HuanXinIMDataBase {

	public static final String NAME = "HuanXinIMDataBase";

	/**
	 * Current schema version; the latest migration below carries the same number, 6, so a new
	 * migration needs this value raised to match it.
	 */
	public static final int VERSION = 6;


	@Migration(version = 2, database = HuanXinIMDataBase.class, priority = 0)
	public static class Migration_2_HuanXinIMBean extends AlterTableMigration<HuanxinIMBean> {

		public Migration_2_HuanXinIMBean(Class<HuanxinIMBean> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {

		}
	}

	@Migration(version = 4, database = HuanXinIMDataBase.class, priority = 0)
	public static class Migration_4_GroupDetailResponse extends AlterTableMigration<GroupDetailResponse> {

		public Migration_4_GroupDetailResponse(Class<GroupDetailResponse> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {
			// Adds the six region columns to the GroupDetailResponse table: three INTEGER codes
			// and three TEXT names. Each column name comes from the generated property's alias, so
			// the ALTER TABLE creates exactly the names that GroupDetailResponse_Table reads and
			// writes.
			addColumn(SQLiteType.INTEGER, GroupDetailResponse_Table.groupProvinceCode.getNameAlias().name());
			addColumn(SQLiteType.INTEGER, GroupDetailResponse_Table.groupCityCode.getNameAlias().name());
			addColumn(SQLiteType.INTEGER, GroupDetailResponse_Table.groupAreaCode.getNameAlias().name());
			addColumn(SQLiteType.TEXT, GroupDetailResponse_Table.provincesCodeName.getNameAlias().name());
			addColumn(SQLiteType.TEXT, GroupDetailResponse_Table.cityCodeName.getNameAlias().name());
			addColumn(SQLiteType.TEXT, GroupDetailResponse_Table.areasCodeName.getNameAlias().name());
		}
	}

	@Migration(version = 6, database = HuanXinIMDataBase.class, priority = 0)
	public static class Migration_6_HuanXinMessageStatusBean extends AlterTableMigration<HuanXinMessageStatusBean> {

		public Migration_6_HuanXinMessageStatusBean(Class<HuanXinMessageStatusBean> table) {
			super(table);
		}

		@Override
		public void onPreMigrate() {

		}
	}


}
