// Stand-in for DBFlow 4: entry of the query DSL (select, count, delete).
package com.raizlabs.android.dbflow.sql.language;

public final class SQLite {

    public static Select select() {
        return new Select("SELECT *");
    }

    public static Select selectCountOf() {
        return new Select("SELECT COUNT(*)");
    }

    public static Delete delete() {
        return new Delete();
    }
}
