/*
 * Declares Room access to TfUserInfo rows keyed by USER_ID. Besides the shared upsert, delete,
 * count and UPDATETIME paging set, it offers single-row lookups by USER_ID, USER_TEL, USER_CODE or
 * USER_NAME. It also returns the list of all users with a given USER_ROLE.
 */
package com.branetor.selfhelp.storage.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.branetor.selfhelp.storage.model.TfUserInfo;

import java.util.List;

@Dao
public interface TfUserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertdatas(List<TfUserInfo> Lists);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public int updateUsers(TfUserInfo... users);

    @Query("DELETE   FROM TfUserInfo WHERE USER_ID = :dName")
    void deleteFormName(String dName);

    @Query("DELETE FROM TfUserInfo")
    void deleteAll();


    /**
     * Loads every user row into memory in one call.
     */
    @Query("SELECT * FROM  TfUserInfo")
    List<TfUserInfo> getAllTfUserInfo();

    /**
     * Runs the same query as queryById below.
     */
    @Query("SELECT * FROM TfUserInfo WHERE USER_ID = :id")
    public TfUserInfo querySuById(String id);



    //根据条件查询
    @Query("SELECT * FROM TfUserInfo WHERE USER_ID = :id")
    public TfUserInfo queryById(String id);
    //根据条件查询
    @Query("SELECT * FROM TfUserInfo WHERE USER_TEL = :phone")
    public TfUserInfo queryByPhone(String phone);

    //根据条件查询
    @Query("SELECT * FROM TfUserInfo WHERE USER_CODE = :uId")
    public TfUserInfo queryByUId(String uId);

    //根据条件查询
    @Query("SELECT * FROM TfUserInfo WHERE USER_NAME = :name")
    public TfUserInfo queryByName(String name);

    @Query("SELECT UPDATETIME  FROM  TfUserInfo order by updatetime desc limit 1")
    long getMaxTime();
    //统计数量
    @Query("SELECT count(USER_ID)   FROM  TfUserInfo ")
    int getInfoCount();

    /**
     * Page numbering starts at 1: page 1 means an offset of 0, and each further page skips
     * queryCount more rows.
     */
    @Query("SELECT * FROM TfUserInfo WHERE UPDATETIME between :startTime and :endtTime ORDER BY UPDATETIME DESC limit (:page-1)*:queryCount,:queryCount ")
    List<TfUserInfo> queryByTime(long startTime, long endtTime, int page, int queryCount);



    /**
     * Counts rows whose UPDATETIME lies inside the inclusive range, the same filter that
     * queryByTime pages through.
     */
    @Query("SELECT count(1) FROM TfUserInfo WHERE  UPDATETIME between :startTime and :endtTime")
    int queryCountByTime(long startTime, long endtTime);

    //根据条件查询数据
    @Query("SELECT * FROM TfUserInfo WHERE USER_ROLE = :utype")
    public List<TfUserInfo> queryByUTYPE(String utype);
}
