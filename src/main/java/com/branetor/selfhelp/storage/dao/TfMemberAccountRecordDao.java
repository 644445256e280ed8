/*
 * Declares Room access to TfMemberAccountRecordInfo rows keyed by AR_ID. It adds lookups by member
 * MI_ID that keep only rows where BEAPPLY is 0 and take the one with the newest UPDATETIME. It
 * also offers bulk and single upserts, deletes, a newest-UPDATETIME probe, counts and a page over
 * an UPDATETIME range, mirroring the other table DAOs in this package.
 */
package com.branetor.selfhelp.storage.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.branetor.selfhelp.storage.model.TfMemberAccountRecordInfo;

import java.util.List;

/**
 * 会员账户信息维护表
 */

@Dao
public interface TfMemberAccountRecordDao {


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertdatas(List<TfMemberAccountRecordInfo> Lists);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public int updateUsers(TfMemberAccountRecordInfo... users);

    /**
     * Deletes by AR_ID; a null argument matches no row, because = NULL is never true.
     */
    @Query("DELETE  FROM TfMemberAccountRecordInfo WHERE AR_ID = :dName")
    void deleteFormName(String dName);

    @Query("DELETE FROM TfMemberAccountRecordInfo")
    void deleteAll();


    //根据条件查询
    @Query(" SELECT * FROM TfMemberAccountRecordInfo WHERE AR_ID = :id")
    public TfMemberAccountRecordInfo queryById(String id);

    //获取当前账户状态依据会员ID
    @Query("SELECT *  FROM TfMemberAccountRecordInfo WHERE MI_ID = :MIId and BEAPPLY = 0 ORDER BY UPDATETIME DESC limit 1")
    public String queryAccountStatusByMI_ID(String MIId);

    //获取当前账户记录依据会员ID
    @Query("SELECT *  FROM TfMemberAccountRecordInfo WHERE MI_ID = :MIId and BEAPPLY = 0 ORDER BY UPDATETIME DESC limit 1")
    public List<TfMemberAccountRecordInfo> queryByMI_ID(String MIId);

    @Query("SELECT UPDATETIME  FROM  TfMemberAccountRecordInfo order by updatetime desc limit 1")
    long getMaxTime();

    //统计数量
    @Query("SELECT count(AR_ID)   FROM  TfMemberAccountRecordInfo ")
    int getInfoCount();

    /**
     * Page numbers start at 1: page 2 with queryCount 10 skips 10 rows and returns the next 10,
     * newest UPDATETIME first.
     */
    @Query("SELECT * FROM TfMemberAccountRecordInfo WHERE UPDATETIME between :startTime and :endtTime ORDER BY UPDATETIME DESC limit (:page-1)*:queryCount,:queryCount ")
    List<TfMemberAccountRecordInfo> queryByTime(long startTime, long endtTime, int page, int queryCount);

    /**
     * The range is inclusive at both ends, and it is the same filter that queryByTime pages
     * through.
     */
    @Query("SELECT count(1) FROM TfMemberAccountRecordInfo WHERE  UPDATETIME between :startTime and :endtTime")
    int queryCountByTime(long startTime, long endtTime);

	/**
	 * Upserts a single row; with REPLACE, an existing row that conflicts on a unique constraint is
	 * replaced instead of raising an error.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
void insertOneTfMemberAccountRecordInfo(TfMemberAccountRecordInfo mEmberRecordInfo);

}
