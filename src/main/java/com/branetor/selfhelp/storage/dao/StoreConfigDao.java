/*
 * Declares the Room operations on the StoreConfigInfo table: deletes and the single-row lookup
 * match on SEQNO, while range filters and ordering use UPDATETIME. Writes replace rows on
 * conflict. Reads return whole rows, counts, the newest UPDATETIME, or one page of an inclusive
 * time range.
 */
package com.branetor.selfhelp.storage.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.branetor.selfhelp.storage.model.StoreConfigInfo;

import java.util.List;

@Dao
public interface StoreConfigDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertdatas(List<StoreConfigInfo> infos);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateUsers(StoreConfigInfo... users);

    @Query("SELECT * FROM StoreConfigInfo")
    List<StoreConfigInfo> getAllStoreConfigInfo();

    /**
     * Has no ORDER BY, so which row comes back is not fixed. An empty table gives null.
     */
    @Query("SELECT * FROM StoreConfigInfo limit 1")
    StoreConfigInfo getStoreConfigInfo();

    @Query("delete  FROM StoreConfigInfo WHERE SEQNO = :name")
    void deleteFormName(String name);

    @Query("DELETE FROM StoreConfigInfo")
    void deleteAll();

    @Query("SELECT * FROM StoreConfigInfo WHERE  SEQNO = :name")
    StoreConfigInfo queryById(String name);

    @Query("SELECT UPDATETIME   FROM  StoreConfigInfo order by updatetime desc limit 1")
    long getMaxTime();

    @Query("SELECT count(SEQNO)   FROM  StoreConfigInfo ")
    int getInfoCount();

    /**
     * Pages start at 1 because the offset is (page-1)*queryCount. Page 2 with queryCount 10
     * returns rows 11 to 20 of the range, newest first.
     */
    @Query("SELECT * FROM StoreConfigInfo WHERE  UPDATETIME between :startTime and :endtTime ORDER BY UPDATETIME DESC limit (:page- 1) * :queryCount,:queryCount ")
    List<StoreConfigInfo> queryByTime(long startTime, long endtTime, int page, int queryCount);

    @Query("SELECT count(1) FROM StoreConfigInfo WHERE  UPDATETIME between :startTime and :endtTime")
    int queryCountByTime(long startTime, long endtTime);
}
