/*
 * Room access for the CommodityEditionInfo table, covering replace-inserts, updates, substring and
 * time-range lookups with paging, counts, and deletes.
 */
package com.branetor.selfhelp.storage.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.branetor.selfhelp.storage.model.CommodityEditionInfo;

import java.util.List;

@Dao
public interface CommodityEditionDao {

    /**
     * A row whose primary key already exists is replaced by the incoming row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertdatas(List<CommodityEditionInfo> data);

    @Query("SELECT * FROM CommodityEditionInfo")
    List<CommodityEditionInfo> getAllCommodityEditionInfo();

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateUsers(CommodityEditionInfo... usArray);

    /**
     * Substring match, so typeName "12" also matches a TYPE_ID of "A12B".
     */
    @Query("SELECT * FROM CommodityEditionInfo WHERE TYPE_ID LIKE '%' || :typeName || '%'")
    List<CommodityEditionInfo> loadCommodityEditionInfoByTYPE_ID(String typeName);

    /**
     * Exact match on TYPE_NAME, unlike the TYPE_ID lookup above.
     */
    @Query("delete from CommodityEditionInfo where TYPE_NAME=:typeName")
    void deleteFormName(String typeName);

    /**
     * Pages are 1-based and BETWEEN includes both ends: page 3 with queryCount 20 skips 40 rows
     * and returns the next 20, newest first.
     */
    @Query("SELECT * FROM CommodityEditionInfo WHERE  UPDATETIME between :startTime and :endtTime ORDER BY UPDATETIME DESC limit (:page-1)*:queryCount,:queryCount ")
    List<CommodityEditionInfo> queryByTime(long startTime, long endtTime, int page, int queryCount);

    @Query("SELECT count(1) FROM CommodityEditionInfo WHERE  UPDATETIME between :startTime and :endtTime")
    int queryCountByTime(long startTime, long endtTime);


    /**
     * Returns the largest _id, not a time column.
     */
    @Query("SELECT MAX(_id) FROM CommodityEditionInfo ")
    long getMaxTime();

    @Query("select count(_id) from CommodityEditionInfo")
    int getInfoCount();

    @Query("delete from CommodityEditionInfo")
    void deleteAll();
}
