/*
 * Stores tracking events as JSON rows in the ubt_db database and reads them back in ascending id
 * order. A single instance is created under a ReentrantLock; if no session can be opened at that
 * moment, eventDao stays null for the life of the instance and every method returns without
 * touching the database, with queryEvents giving an empty list.
 */
package com.github.galnobex.ubt.db;

import android.text.TextUtils;

import com.github.galnobex.ubt.model.UBTEntity;
import com.github.galnobex.ubt.util.ExceptionTrackUtil;
import com.github.galnobex.utils.LogUtils;
import com.google.gson.Gson;
import com.greendaodemo.greendao.ubt.gen.DaoSession;
import com.greendaodemo.greendao.ubt.gen.UBTEventDBModelDao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.greendao.query.QueryBuilder;

public class UBTEventDBManager {

    private static final ReentrantLock lock = new ReentrantLock();
    private static UBTEventDBManager instance;
    private UBTEventDBModelDao eventDao;
    private final Gson gson;

    private UBTEventDBManager() {
        gson = new Gson();
        DaoSession daoSession = UBTDBHelper.openSession();
        if (daoSession == null) {
            return;
        }
        eventDao = daoSession.getUBTEventDBModelDao();
    }

    public static UBTEventDBManager getInstance() {
        try {
            lock.lock();
            if (instance == null) {
                instance = new UBTEventDBManager();
            }
        } finally {
            lock.unlock();
        }
        return instance;
    }

    public void saveEvent(UBTEntity entity) {
        // Null and dirty entities are dropped; the log message appears for each skipped case,
        // including a missing eventDao.
        if (eventDao == null || entity == null || entity.isDirty()) {
            LogUtils.info("It is in dirty Data ");
            return;
        }
        ExceptionTrackUtil.runSafely(this.getClass(), () -> insertEvent(entity));
    }

    private void insertEvent(UBTEntity entity) throws Exception {
        // The id is left null so the database assigns the key on insert.
        UBTEventDBModel dbModel = new UBTEventDBModel();
        String json = gson.toJson(entity);
        LogUtils.info("入库--数据校验  [" + json + "]");
        if (json == null || TextUtils.isEmpty(json)) return;
        dbModel.setEventAttr(json);
        eventDao.insert(dbModel);
    }


    public List<UBTEventDBModel> queryEvents(int limit) {
        if (eventDao == null) {
            return new ArrayList<>();
        }
        QueryBuilder<UBTEventDBModel> qb = eventDao.queryBuilder();
        // Rows come back in ascending id order, capped at limit: limit 50 with 3 stored rows
        // returns those 3.
        List<UBTEventDBModel> ubtEventDBModelList = qb.orderAsc(UBTEventDBModelDao.Properties.Id)
                .limit(limit)
                .list();
        for (int i = 0; i < ubtEventDBModelList.size(); i++) {
            UBTEventDBModel model = ubtEventDBModelList.get(i);
            try {
                // A row whose JSON fails to parse keeps a null eventModel but is still returned,
                // so callers can still delete it.
                model.setEventModel(new Gson().fromJson(model.getEventAttr(), UBTEntity.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ubtEventDBModelList;
    }

    public void deleteEvents(List<UBTEventDBModel> models) {
        if (eventDao == null) {
            return;
        }
        // Deletes all given rows in one transaction.
        eventDao.deleteInTx(models);
    }

    public void deleteEventById(long id) {
        if (eventDao == null) {
            return;
        }
        eventDao.deleteByKey(id);
    }
}
