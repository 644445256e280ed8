/*
 * Declares the sixteen data access objects that callers reach through the database instance, one
 * abstract accessor per DAO. AppDatabase_Impl overrides each accessor and builds that DAO on first
 * use. It hands the DAO this database, so the DAO's statements run through it.
 */
package com.branetor.selfhelp.storage;

import androidx.room.RoomDatabase;

import com.branetor.selfhelp.storage.dao.CommodityEditionDao;
import com.branetor.selfhelp.storage.dao.CommodityEditionDetailDao;
import com.branetor.selfhelp.storage.dao.CommodityEditionTypeDao;
import com.branetor.selfhelp.storage.dao.CommodityRecordDao;
import com.branetor.selfhelp.storage.dao.CommodityTypeRecordDao;
import com.branetor.selfhelp.storage.dao.FaceTokenDao;
import com.branetor.selfhelp.storage.dao.MemberTypeRecordDao;
import com.branetor.selfhelp.storage.dao.StoreConfigDao;
import com.branetor.selfhelp.storage.dao.TfCardDao;
import com.branetor.selfhelp.storage.dao.TfDiscountRecordDao;
import com.branetor.selfhelp.storage.dao.TfFaceDatabaseDao;
import com.branetor.selfhelp.storage.dao.TfMealtimesDao;
import com.branetor.selfhelp.storage.dao.TfMemberAccountRecordDao;
import com.branetor.selfhelp.storage.dao.TfMemberDao;
import com.branetor.selfhelp.storage.dao.TfStroeRecordDao;
import com.branetor.selfhelp.storage.dao.TfUserDao;

/**
 * The app database "kbs.db". No annotation processor runs: the schema and the DAO wiring are in
 * the hand-written AppDatabase_Impl, and the SQL of the checked-in dao *_Impl classes is the truth.
 */
public abstract class AppDatabase extends RoomDatabase {

    /**
     * Adding a DAO means adding an abstract accessor here. In AppDatabase_Impl it also needs a
     * backing field, the overriding accessor and an entry in getRequiredTypeConverters. A new
     * table also needs its CREATE, DROP and DELETE statements and a tracker entry there.
     */
    public abstract CommodityEditionDao commodityEditionDao();

    public abstract CommodityEditionDetailDao commodityEditionDetailDao();

    public abstract CommodityEditionTypeDao commodityEditionTypeDao();

    public abstract CommodityRecordDao commodityRecordDao();

    public abstract CommodityTypeRecordDao commodityTypeRecordDao();

    public abstract FaceTokenDao faceTokenDao();

    public abstract MemberTypeRecordDao memberTypeRecordDao();

    public abstract StoreConfigDao storeConfigDao();

    public abstract TfCardDao tfCardDao();

    public abstract TfDiscountRecordDao tfDiscountRecordDao();

    public abstract TfFaceDatabaseDao tfFaceDatabaseDao();

    public abstract TfMealtimesDao tfMealtimesDao();

    public abstract TfMemberAccountRecordDao tfMemberAccountRecordDao();

    public abstract TfMemberDao tfMemberDao();

    public abstract TfStroeRecordDao tfStroeRecordDao();

    public abstract TfUserDao tfUserDao();
}
