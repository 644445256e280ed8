/*
 * Declares Room access to the TfMEmberInfo table keyed by member MI_ID. It covers bulk upsert,
 * update and deletes, single-column lookups of the name and MI_NO, whole-row lookups by MI_ID or
 * by MI_TELPHONE, counts, and a page over an UPDATETIME range.
 */
package com.branetor.selfhelp.storage.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.branetor.selfhelp.storage.model.TfMemberInfo;

import java.util.List;

@Dao
public interface TfMemberDao {

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	void insertdatas(List<TfMemberInfo> Lists);

	@Update(onConflict = OnConflictStrategy.REPLACE)
	public int updateUsers(TfMemberInfo... users);

	/**
	 * Deletes by MI_ID; a null id matches no row.
	 */
	@Query("DELETE  FROM TfMEmberInfo WHERE MI_ID = :dName")
	void deleteFormName(String dName);

	@Query("DELETE FROM TfMEmberInfo")
	void deleteAll();

	@Query("SELECT UPDATETIME  FROM  TfMEmberInfo order by updatetime desc limit 1")
	long getMaxTime();

	//获取会员姓名依据会员ID
	@Query("SELECT MI_NAME  FROM TfMEmberInfo WHERE MI_ID = :MIId")
	public String queryNameByMIId(String MIId);

	//获取卡的注册号依据会员ID
	@Query("SELECT MI_NO  FROM TfMEmberInfo WHERE MI_ID = :MIId  ")
	public String queryMINOByMIId(String MIId);
	//根据条件查询
	@Query("SELECT * FROM TfMEmberInfo WHERE MI_ID = :id")
	public TfMemberInfo queryByMIId(String id);
	//根据条件查询
	@Query("SELECT * FROM TfMEmberInfo WHERE MI_TELPHONE = :phone")
	public TfMemberInfo queryByPhone(String phone);

	//统计数量
	@Query("SELECT count(MI_ID)   FROM  TfMEmberInfo ")
	int getInfoCount();

	/**
	 * Uses LIMIT offset,count with an offset of (page-1)*queryCount, so page 1 at 50 per page
	 * returns the first 50 rows ordered by newest UPDATETIME.
	 */
	@Query("SELECT * FROM TfMEmberInfo WHERE UPDATETIME between :startTime and :endtTime ORDER BY UPDATETIME DESC limit (:page-1)*:queryCount,:queryCount ")
	List<TfMemberInfo> queryByTime(long startTime, long endtTime, int page, int queryCount);

	/**
	 * Both bounds are inclusive, so a row stamped exactly endtTime is counted.
	 */
	@Query("SELECT count(1) FROM TfMEmberInfo WHERE  UPDATETIME between :startTime and :endtTime")
	int queryCountByTime(long startTime, long endtTime);

}
