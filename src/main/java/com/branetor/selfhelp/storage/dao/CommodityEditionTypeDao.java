/*
 * Declares the data operations for CommodityEditionTypeInfo rows: batch insert, update returning a
 * changed-row count, deletes, full and int-keyed reads, latest time, counts, and paged time-range
 * queries taking a page and a page size.
 */
package com.branetor.selfhelp.storage.dao;

import com.branetor.selfhelp.storage.model.CommodityEditionTypeInfo;

import java.util.List;

public interface CommodityEditionTypeDao {
    void insertdatas(List<CommodityEditionTypeInfo> infos);

    int updateUsers(CommodityEditionTypeInfo... infos);

    void deleteFormName(String name);

    void deleteAll();

    List<CommodityEditionTypeInfo> getAllCommodityEditionTypeInfo();

    List<CommodityEditionTypeInfo> loadCommodityEditionTypeInfoBySEQNO(int name);

    long getMaxTime();

    int getInfoCount();

    List<CommodityEditionTypeInfo> queryByTime(long startTime,long endtTime,int page,int queryCount);

    int queryCountByTime(long startTime,long endtTime);

}
