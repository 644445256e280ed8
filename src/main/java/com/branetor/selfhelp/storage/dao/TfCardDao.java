/*
 * Declares the Room operations on the TfCardinfo table: deletes and the main lookup match on
 * userId, while two queries translate between miId and icId. Time-based reads use the column named
 * update, which is quoted with backticks because UPDATE is an SQL keyword.
 */
package com.branetor.selfhelp.storage.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.branetor.selfhelp.storage.model.TfCardinfo;

import java.util.List;

@Dao
public interface TfCardDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertdatas(List<TfCardinfo> infos);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateUsers(TfCardinfo... users);

    @Query("delete  FROM TfCardinfo WHERE userId = :name")
    void deleteFormName(String name);

    @Query("DELETE FROM TfCardinfo")
    void deleteAll();

    @Query("SELECT * FROM TfCardinfo WHERE  userId = :name")
    TfCardinfo queryById(String name);

    /**
     * Returns the icId of the row with this miId. When several rows match, only one value comes
     * back; when none match, the result is null.
     */
    @Query("SELECT icId FROM TfCardinfo WHERE  miId = :miId")
    String queryICIdByMiId(String miId);

    @Query("SELECT miId FROM TfCardinfo WHERE  icId = :icId")
    String queryMIIDByICId(String icId);

    @Query("SELECT * FROM TfCardinfo WHERE  miId = :miId")
    TfCardinfo queryByMIID(String miId);

    /**
     * The update column is aliased as updatetime. An empty table returns 0, because the result
     * type is a primitive long.
     */
    @Query("SELECT `update` as updatetime  FROM  TfCardinfo order by `update` desc limit 1")
    long getMaxTime();

    @Query("SELECT count(userId)   FROM  TfCardinfo ")
    int getInfoCount();

    /**
     * Uses the same paging rule as the other DAOs: page 1 with queryCount 15 returns the 15 newest
     * rows in the range.
     */
    @Query("SELECT * FROM TfCardinfo WHERE  `update` between :startTime and :endtTime ORDER BY `update` DESC limit (:page- 1) * :queryCount,:queryCount ")
    List<TfCardinfo> queryByTime(long startTime, long endtTime, int page, int queryCount);

    @Query("SELECT count(1) FROM TfCardinfo WHERE  `update` between :startTime and :endtTime")
    int queryCountByTime(long startTime, long endtTime);
}
