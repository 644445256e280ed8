/*
 * Declares the Room data-access methods for the CommodityEditionDetailInfo table. Inserts and
 * updates replace conflicting rows, deletes go by SEQNO or clear the table, and reads return all
 * rows, rows by NAME, the latest update time, counts, or a page of a time range.
 */
package com.branetor.selfhelp.storage.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.branetor.selfhelp.storage.model.CommodityEditionDetailInfo;

import java.util.List;

@Dao
public interface CommodityEditionDetailDao {
    /**
     * 插入多条数据
     * @param lst_anime 待插入的数据
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMultiCommodityEditionDetailInfos(List<CommodityEditionDetailInfo> lst_anime);

    /**
     *  更新数据
     * @param users 待更新的数据
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateUsers(CommodityEditionDetailInfo... users);

    /**
     * 删除指定SEQNO的数据
     * @param name 待删除数据的SEQNO
     */
    @Query("DELETE   FROM CommodityEditionDetailInfo WHERE SEQNO = :name")
    void deleteFormName(String name);

    /**
     * 删除全部数据
     */
    @Query("DELETE FROM CommodityEditionDetailInfo")
    void deleteAll();

    /**
     * 查询全部数据
     */
    @Query("SELECT * FROM  CommodityEditionDetailInfo")
    List<CommodityEditionDetailInfo> getAllCommodityEditionDetailInfo();

    /**
     * 获取指定名字的数据
     */
    @Query("SELECT * FROM CommodityEditionDetailInfo WHERE NAME = :name")
    List<CommodityEditionDetailInfo> loadCommodityEditionDetailInfoByName(String name);

    /**
     * The descending order with limit 1 yields the newest UPDATETIME.
     */
    @Query("SELECT UPDATETIME  FROM  CommodityEditionDetailInfo order by updatetime desc limit 1")
    long getMaxTime();

    /**
     * count(UPDATETIME) skips rows whose UPDATETIME is NULL.
     */
    @Query("SELECT count(UPDATETIME)   FROM  CommodityEditionDetailInfo ")
    int getInfoCount();

    /**
     * BETWEEN is inclusive; page is 1-based, so page 2 with queryCount 10 skips 10 rows and
     * returns at most the next 10.
     */
    @Query("SELECT * FROM CommodityEditionDetailInfo WHERE  UPDATETIME between :startTime and :endtTime ORDER BY UPDATETIME DESC limit (:page-1)*:queryCount,:queryCount ")
    List<CommodityEditionDetailInfo> queryByTime(long startTime, long endtTime,int page,int queryCount);

    /**
     * count(1) counts every row in the inclusive range.
     */
    @Query("SELECT count(1) FROM CommodityEditionDetailInfo WHERE  UPDATETIME between :startTime and :endtTime")
    int queryCountByTime(long startTime, long endtTime);
}
