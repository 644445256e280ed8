/*
 * Declares Room queries over CommodityRecordInfo: batch insert and update, deletes by PS_NAME or
 * of the whole table, and lookups by CI_ID, by CT_ID with ETC_CODE, or by CI_NO. It also declares
 * time-window paging. Room supplies the implementation, binding each :name placeholder to the
 * parameter with that name.
 */
package com.branetor.selfhelp.storage.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.branetor.selfhelp.storage.model.CommodityRecordInfo;

import java.util.List;

@Dao
public interface CommodityRecordDao {
    /**
     * REPLACE overwrites a stored row that clashes on a unique key instead of failing the batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertdatas(List<CommodityRecordInfo> infos);


    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateUsers(CommodityRecordInfo... infos);


    @Query("DELETE   FROM CommodityRecordInfo WHERE PS_NAME = :name")
    void deleteFormName(String name);

    @Query("DELETE FROM CommodityRecordInfo")
    void deleteAll();

    @Query("SELECT * FROM  CommodityRecordInfo")
    List<CommodityRecordInfo> getAllCommodityRecordInfo();

    /**
     * The String argument is compared with CI_ID; only the first matching PS_NAME is returned, or
     * null when no row matches.
     */
    @Query("SELECT PS_NAME FROM  CommodityRecordInfo WHERE  CI_ID= :name")
    String getCommodityRecordNameByCI_ID(String name);

    @Query("SELECT * FROM CommodityRecordInfo WHERE CT_ID = :ctId AND ETC_CODE = :etc_code LIMIT 100")
    List<CommodityRecordInfo> getCommodityRecordInfoByCT_ID(String ctId, String etc_code);


    /**
     * Without LIMIT, several matches still yield only the first row mapped, and no match gives
     * null.
     */
    @Query("SELECT * FROM CommodityRecordInfo WHERE CI_ID = :name")
    CommodityRecordInfo loadCommodityRecordInfoByName(int name);


    @Query("SELECT * FROM CommodityRecordInfo WHERE CI_NO = :ciNo LIMIT 1")
    CommodityRecordInfo loadCommodityRecordInfoByCI_NO(String ciNo);

    @Query("SELECT CI_RM FROM CommodityRecordInfo WHERE CI_ID = :ciId LIMIT 1")
    String loadCommodityNameInfoByName(int ciId);

    @Query("SELECT MBER_PRICE FROM CommodityRecordInfo WHERE CI_NO = :ciNo LIMIT 1")
    String getMberPriceByCI_NO(String ciNo);

    @Query("SELECT MBER_PRICE FROM CommodityRecordInfo WHERE CI_ID = :ciId LIMIT 1")
    String getMberPriceByCI_id(int ciId);

    /**
     * Gives 0 when the table is empty.
     */
    @Query("SELECT UPDATETIME  FROM  CommodityRecordInfo  order by UPDATETIME desc limit 1")
    long getMaxTime();

    @Query("SELECT count(UPDATETIME)   FROM  CommodityRecordInfo ")
    int getInfoCount();

    /**
     * A row qualifies if either its creation time or its update time falls in the inclusive range;
     * the offset is (page-1)*queryCount, so page 2 at 50 per page skips 50 rows.
     */
    @Query("SELECT * FROM CommodityRecordInfo WHERE (CREATETIME between :startTime and :endtTime) or (UPDATETIME between :startTime and :endtTime) ORDER BY UPDATETIME DESC limit (:page-1)*:queryCount, :queryCount")
    List<CommodityRecordInfo> queryByTime(long startTime, long endtTime , int page, int queryCount);

    /**
     * Uses the same OR condition as queryByTime, so it counts exactly the rows that the paging
     * walks through.
     */
    @Query("SELECT count(1) FROM CommodityRecordInfo WHERE  (CREATETIME between :startTime and :endtTime) or (UPDATETIME between :startTime and :endtTime)")
    int queryCountByTime(long startTime, long endtTime);

}
