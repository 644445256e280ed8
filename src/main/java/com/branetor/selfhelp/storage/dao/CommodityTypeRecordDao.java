/*
 * Declares Room queries over CommodityTypeRecordInfo, where most reads are scoped by the TT
 * column. Rows can be found by P_ID, by P_NAME, or as all rows of one TT in SORT_NO order. It also
 * declares batch writes, deletes, and the same time-window paging and counting as the other record
 * DAOs.
 */
package com.branetor.selfhelp.storage.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.branetor.selfhelp.storage.model.CommodityTypeRecordInfo;

import java.util.List;

@Dao
public interface CommodityTypeRecordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertdatas(List<CommodityTypeRecordInfo> infos);

    /**
     * Both P_ID and TT must match, and at most 1000 rows come back.
     */
    @Query("SELECT * FROM CommodityTypeRecordInfo WHERE P_ID = :pid AND TT  = :tt LIMIT 1000")
    List<CommodityTypeRecordInfo> loadCommodityTypeRecordInfoByP_ID(String pid, String tt);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateUsers(CommodityTypeRecordInfo... infos);

    /**
     * Deletes every row with that P_NAME, whatever its TT value.
     */
    @Query("DELETE   FROM CommodityTypeRecordInfo WHERE P_NAME = :name")
    void deleteFormName(String name);

    @Query("DELETE FROM CommodityTypeRecordInfo")
    void deleteAll();

    /**
     * The parameter is compared with TT, and rows come back in ascending SORT_NO order.
     */
    @Query("SELECT * FROM CommodityTypeRecordInfo  WHERE TT = :name ORDER BY SORT_NO")
    List<CommodityTypeRecordInfo> getAllCommodityTypeRecordInfo(String name);

    /**
     * Because the return type is a single String, only the first of up to 1000 matches is kept, or
     * null when none match.
     */
    @Query("SELECT P_ID FROM CommodityTypeRecordInfo WHERE P_NAME = :name AND TT  = :tt LIMIT 1000")
    String getCommodityTypeRecordP_ID(String name, String tt);

    @Query("SELECT UPDATETIME  FROM  CommodityTypeRecordInfo  order by UPDATETIME desc limit 1")
    long getMaxTime();


    @Query("SELECT count(UPDATETIME)   FROM  CommodityTypeRecordInfo ")
    int getInfoCount();

    /**
     * Same paging as the other record DAOs: page 1 starts at offset 0, and page 2 starts at
     * queryCount.
     */
    @Query("SELECT * FROM CommodityTypeRecordInfo WHERE (CREATETIME between :startTime and :endtTime) or (UPDATETIME between :startTime and :endtTime) ORDER BY UPDATETIME DESC limit (:page-1)*:queryCount, :queryCount")
    List<CommodityTypeRecordInfo> queryByTime(long startTime, long endtTime, int page, int queryCount);

    @Query("SELECT count(1) FROM CommodityTypeRecordInfo WHERE  (CREATETIME between :startTime and :endtTime) or (UPDATETIME between :startTime and :endtTime)")
    int queryCountByTime(long startTime, long endtTime);

}
