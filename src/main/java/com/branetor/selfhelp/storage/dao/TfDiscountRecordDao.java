/*
 * Declares Room operations on the TfDiscountRecordInfo table: a batch insert that replaces
 * conflicting rows, an update, deletes, key and time-range lookups, and counts. Room supplies the
 * implementation from the annotations.
 */
package com.branetor.selfhelp.storage.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.branetor.selfhelp.storage.model.TfDiscountRecordInfo;

import java.util.List;

@Dao
public interface TfDiscountRecordDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertdatas(List<TfDiscountRecordInfo> tfQueryMoneyDetailsInfos);

    @Update
    int updateUsers(TfDiscountRecordInfo... users);

    @Query("DELETE    FROM TfDiscountRecordInfo WHERE IC_ID = :name")
    void deleteFormName(String name);

    @Query("DELETE FROM TfDiscountRecordInfo")
    void deleteAll();

    @Query("SELECT * FROM TfDiscountRecordInfo WHERE IC_ID = :name")
    TfDiscountRecordInfo queryById(String name);


    @Query("SELECT UPDATETIME  FROM  TfDiscountRecordInfo order by updatetime desc limit 1")
    long getMaxTime();

    /**
     * Rows whose IC_ID is NULL are not counted.
     */
    @Query("SELECT count(IC_ID)   FROM  TfDiscountRecordInfo ")
    int getInfoCount();

    /**
     * Pages start at 1: the offset is (page-1)*queryCount, and both ends of the time range are
     * included.
     */
    @Query("SELECT * FROM TfDiscountRecordInfo WHERE  UPDATETIME between :startTime and :endtTime ORDER BY UPDATETIME DESC " +
            "limit (:page-1)*:queryCount,:queryCount  ")
    List<TfDiscountRecordInfo> queryByTime(long startTime, long endtTime, int page, int queryCount);

    @Query("SELECT count(1) FROM TfDiscountRecordInfo WHERE  UPDATETIME between :startTime and :endtTime ")
    int queryCountByTime(long startTime, long endtTime);


    /**
     * With no ORDER BY, which row comes back is not fixed. An empty table returns null.
     */
    @Query("SELECT * FROM TfDiscountRecordInfo   LIMIT 1")
    TfDiscountRecordInfo getTfDiscountRecordInfo();


    @Query("SELECT * FROM TfDiscountRecordInfo   ORDER BY UPDATETIME desc  ")
    List<TfDiscountRecordInfo> getAllTfDiscountRecordInfo();
}
