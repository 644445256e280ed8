/*
 * Room DAO for MemberTypeRecordInfo rows: replace-on-conflict insert and update, deletion by MI_ID
 * or of all rows, lookup by MI_ID, counts, the newest UPDATETIME, and paged queries over a time
 * range.
 */
package com.branetor.selfhelp.storage.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.branetor.selfhelp.storage.model.MemberTypeRecordInfo;

import java.util.List;

@Dao
public interface MemberTypeRecordDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertdatas(List<MemberTypeRecordInfo> infos);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateUsers(MemberTypeRecordInfo... users);

    @Query("DELETE   FROM MemberTypeRecordInfo WHERE MI_ID = :name")
    void deleteFormName(String name);

    @Query("DELETE FROM MemberTypeRecordInfo")
    void deleteAll();

    @Query("SELECT * FROM MemberTypeRecordInfo WHERE MI_ID = :MI_ID")
    MemberTypeRecordInfo queryById(String MI_ID);

    /**
     * count(UPDATETIME) skips rows whose UPDATETIME is NULL.
     */
    @Query("SELECT count(UPDATETIME)   FROM  MemberTypeRecordInfo ")
    int getInfoCount();

    /**
     * LIMIT offset,count with a 1-based page: page 2 with queryCount 10 skips 10 rows and returns
     * the next 10, newest first, with both range bounds inclusive.
     */
    @Query("SELECT * FROM MemberTypeRecordInfo WHERE  UPDATETIME between :startTime and :endtTime ORDER BY UPDATETIME DESC limit (:page-1)*:queryCount,:queryCount ")
    List<MemberTypeRecordInfo> queryByTime(long startTime, long endtTime,int page,int queryCount);

    @Query("SELECT max(UPDATETIME) FROM MemberTypeRecordInfo")
    long getMaxTime();

    @Query("SELECT count(1) FROM MemberTypeRecordInfo WHERE  UPDATETIME between :startTime and :endtTime")
    int queryCountByTime(long startTime, long endtTime);
}
