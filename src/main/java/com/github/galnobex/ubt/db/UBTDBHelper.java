/*
 * Opens a writable greenDAO session on the database named ubt_db, or returns null when external
 * storage is not mounted or opening fails.
 */
package com.github.galnobex.ubt.db;

import android.os.Environment;

import com.github.galnobex.controller.EnvironmentController;
import com.github.galnobex.utils.LogUtils;
import com.greendaodemo.greendao.ubt.gen.DaoMaster;
import com.greendaodemo.greendao.ubt.gen.DaoSession;

import org.greenrobot.greendao.database.Database;

class UBTDBHelper {

    static DaoSession openSession() {
        if (!isSdCardMounted()) {
            LogUtils.warn("UBT---SD卡不可用，不访问数据库");
            return null;
        }
        DaoSession daoSession = null;
        try {
            // onUpgrade is overridden to delegate to UBTDBUpgradeHelper.migrate instead of
            // DevOpenHelper's default, which drops and recreates all tables.
            Database database = new DaoMaster.DevOpenHelper(EnvironmentController.getInstance().getApplication(),
                    "ubt_db") {
                @Override
                public void onUpgrade(Database db, int oldVersion, int newVersion) {
                    UBTDBUpgradeHelper.migrate(db, oldVersion, newVersion);
                }
            }.getWritableDb();
            daoSession = new DaoMaster(database).newSession();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return daoSession;
    }

    private static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
