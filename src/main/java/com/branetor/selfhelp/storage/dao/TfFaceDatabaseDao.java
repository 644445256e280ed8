/*
 * Declares Room operations on the TfFaceDatabaseInfo table. Rows are keyed for lookup by U_ID, and
 * FACE_TOKEN is tracked in three states: SQL NULL, the literal text 'null', and any other value.
 * Several of the counts below tell these states apart.
 */
package com.branetor.selfhelp.storage.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.branetor.selfhelp.storage.model.TfFaceDatabaseInfo;

import java.util.List;

@Dao
public interface TfFaceDatabaseDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertdatas(List<TfFaceDatabaseInfo> ics);

    @Update
    int updateUsers(TfFaceDatabaseInfo... users);

    /**
     * Deletes by FACE_IMG, not by U_ID, so every row sharing that image value is removed.
     */
    @Query("DELETE    FROM TfFaceDatabaseInfo WHERE  FACE_IMG  = :name")
    void deleteFormName(String name);

    @Query("DELETE FROM TfFaceDatabaseInfo")
    void deleteAll();

    /**
     * Despite the name, this matches U_ID.
     */
    @Query("SELECT * FROM TfFaceDatabaseInfo WHERE U_ID = :name")
    TfFaceDatabaseInfo queryById(String name);

    @Query("SELECT UPDATETIME  FROM  TfFaceDatabaseInfo order by updatetime desc limit 1")
    long getMaxTime();

    @Query("SELECT count(U_ID)   FROM  TfFaceDatabaseInfo ")
    int getInfoCount();

    @Query("SELECT * FROM TfFaceDatabaseInfo WHERE  UPDATETIME between :startTime and :endtTime ORDER BY UPDATETIME DESC " +
            "limit (:page-1)*:queryCount,:queryCount  ")
    List<TfFaceDatabaseInfo> queryByTime(long startTime, long endtTime, int page, int queryCount);

    @Query("SELECT count(1) FROM TfFaceDatabaseInfo WHERE  UPDATETIME between :startTime and :endtTime ")
    int queryCountByTime(long startTime, long endtTime);

    @Query("SELECT * FROM TfFaceDatabaseInfo ORDER BY UPDATETIME desc")
    List<TfFaceDatabaseInfo> getAllTfFaceDatabaseBean();

    @Query("select FACE_TOKEN FROM TfFaceDatabaseInfo where u_id = :miId")
    String queryFaceTokenByMIID(String miId);

    @Query("select IMG_MD5 FROM TfFaceDatabaseInfo where FACE_TOKEN = :faceToken ")
    String queryByFaceToken(String faceToken);

    @Query("UPDATE TfFaceDatabaseInfo set FACE_TOKEN = :faceToken where U_ID = :uId")
    void updateFaceToken(String uId,String faceToken);

    /**
     * Compares with the four-letter text 'null', not SQL NULL. Rows cleared by
     * updateFaceTokenToNULL are not counted.
     */
    @Query("SELECT count(*) FROM TfFaceDatabaseInfo where FACE_TOKEN = 'null' ")
    int getNULLInfoCount();

    /**
     * Clears every row's token to real SQL NULL and returns how many rows were changed.
     */
    @Query("UPDATE TfFaceDatabaseInfo set FACE_TOKEN = NULL")
    int updateFaceTokenToNULL();

    /**
     * `<>` is unknown for SQL NULL, so rows with a real NULL token are excluded along with the
     * 'null' text rows.
     */
    @Query("SELECT count(*) FROM TfFaceDatabaseInfo where FACE_TOKEN <> 'null' ")
    int getWorkInfoCount();

    /**
     * Counts both empty states: real NULL and the text 'null'.
     */
    @Query("SELECT count(*) FROM TfFaceDatabaseInfo where FACE_TOKEN is null or FACE_TOKEN = 'null' ")
    int getFailInfoCount();

    /**
     * IS NOT NULL still includes rows whose token is the text 'null'.
     */
    @Query("SELECT * FROM TfFaceDatabaseInfo WHERE FACE_TOKEN IS NOT NULL ORDER BY UPDATETIME desc")
    List<TfFaceDatabaseInfo> getAllTfFaceDatabaseBeanByFaceToken();
}
