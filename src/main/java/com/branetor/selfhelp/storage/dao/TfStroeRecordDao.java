/*
 * Declares Room access to TfStoreRecordInfo rows keyed by STORE_ID. It offers the same upsert,
 * delete, lookup, count and UPDATETIME paging set as the other DAOs here, plus getStoreInfo, which
 * returns a single row from an unfiltered select.
 */
package com.branetor.selfhelp.storage.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.branetor.selfhelp.storage.model.TfStoreRecordInfo;

import java.util.List;

@Dao
public interface TfStroeRecordDao {


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertdatas(List<TfStoreRecordInfo> Lists);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public int updateUsers(TfStoreRecordInfo... users);

    @Query("DELETE   FROM TfStoreRecordInfo WHERE STORE_ID = :dName")
    void deleteFormName(String dName);

    @Query("DELETE FROM TfStoreRecordInfo")
    void deleteAll();


    /**
     * Returns every store row; getStoreInfo runs the same select but keeps only one row.
     */
    @Query("SELECT * FROM  TfStoreRecordInfo")
    List<TfStoreRecordInfo> getAllStoreConfigInfo();

    //获取门店信息
    @Query("SELECT * FROM TfStoreRecordInfo")
    public TfStoreRecordInfo getStoreInfo();

    //根据条件查询
    @Query("SELECT * FROM TfStoreRecordInfo WHERE STORE_ID = :id")
    public TfStoreRecordInfo queryById(String id);

    @Query("SELECT UPDATETIME  FROM  TfStoreRecordInfo order by updatetime desc limit 1")
    long getMaxTime();

    //统计数量
    @Query("SELECT count(STORE_ID)   FROM  TfStoreRecordInfo ")
    int getInfoCount();

    /**
     * Orders by descending UPDATETIME and skips (page-1)*queryCount rows, so page 4 at 5 rows per
     * page skips 15.
     */
    @Query("SELECT * FROM TfStoreRecordInfo WHERE UPDATETIME between :startTime and :endtTime ORDER BY UPDATETIME DESC limit (:page-1)*:queryCount,:queryCount ")
    List<TfStoreRecordInfo> queryByTime(long startTime, long endtTime, int page, int queryCount);



    /**
     * Counts rows whose UPDATETIME lies inside the inclusive range.
     */
    @Query("SELECT count(1) FROM TfStoreRecordInfo WHERE  UPDATETIME between :startTime and :endtTime")
    int queryCountByTime(long startTime, long endtTime);
}
