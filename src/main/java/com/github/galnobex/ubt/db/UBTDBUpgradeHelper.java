/*
 * Upgrade hook called on schema version changes; migrate leaves the database unchanged.
 */
package com.github.galnobex.ubt.db;

import org.greenrobot.greendao.database.Database;

class UBTDBUpgradeHelper {

    static void migrate(Database db, int oldVersion, int newVersion) {
        // 暂无数据库升级操作
    }
}
