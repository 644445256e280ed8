/*
 * Declares the Room data access contract for the TfMealtimesInfo table. It covers bulk upsert,
 * update, delete by MT_ID or of all rows, whole-row lookups, a newest-UPDATETIME probe, counts and
 * a paged window over an UPDATETIME range, and TfMealtimesDao_Impl carries out each one as
 * blocking SQLite work.
 */
package com.branetor.selfhelp.storage.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.branetor.selfhelp.storage.model.TfMealtimesInfo;

import java.util.List;

/**
 * 餐标维护表
 */

@Dao
public interface TfMealtimesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertdatas(List<TfMealtimesInfo> Lists);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public int updateUsers(TfMealtimesInfo... users);

    @Query("DELETE   FROM TfMealtimesInfo WHERE MT_ID = :dName")
    void deleteFormName(String dName);

    @Query("DELETE FROM TfMealtimesInfo")
    void deleteAll();


    @Query("SELECT * FROM  TfMealtimesInfo")
    List<TfMealtimesInfo> getAllTfMealtimesInfo();

    //根据条件查询
    @Query("SELECT * FROM TfMealtimesInfo WHERE MT_ID = :id")
    public TfMealtimesInfo queryById(String id);

    @Query("SELECT UPDATETIME  FROM  TfMealtimesInfo order by updatetime desc limit 1")
    long getMaxTime();

    //统计数量
    @Query("SELECT count(MT_ID)   FROM  TfMealtimesInfo ")
    int getInfoCount();

    /**
     * LIMIT takes an offset and then a row count. Page 3 with queryCount 20 skips (3-1)*20 = 40
     * rows and returns up to 20, newest first, and BETWEEN includes both bounds.
     */
    @Query("SELECT * FROM TfMealtimesInfo  WHERE UPDATETIME between :startTime and :endtTime ORDER BY UPDATETIME DESC limit (:page-1)*:queryCount,:queryCount ")
    List<TfMealtimesInfo> queryByTime(long startTime, long endtTime, int page, int queryCount);

    @Query("SELECT count(1) FROM TfMealtimesInfo WHERE  UPDATETIME between :startTime and :endtTime")
    int queryCountByTime(long startTime, long endtTime);


}
