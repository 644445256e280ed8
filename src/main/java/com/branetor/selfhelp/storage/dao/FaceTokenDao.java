/*
 * Declares the storage calls for FaceTokenInfo records: batch insert, single and full deletes,
 * updates, lookups by id, face token or MIID, two counts, and page-by-page queries over an
 * UPDATETIME-style time range with a matching count.
 */
package com.branetor.selfhelp.storage.dao;

import com.branetor.selfhelp.storage.model.FaceTokenInfo;

import java.util.List;

public interface FaceTokenDao {
    void insertdatas(List<FaceTokenInfo> infos);

    void deleteFormName(String id);

    void deleteAll();

    int updateFaceTokenDB(FaceTokenInfo... userConfig);

    List<FaceTokenInfo> getAllTfFaceDatabaseBean();

    public void updateFaceToken(String id,String token);

    String queryByFaceToken(String faceToken);

    String queryFaceTokenByMIID(String miid);

    FaceTokenInfo queryById(String id);

    int getInfoCount();

    int getSucInfoCount();

    List<FaceTokenInfo> queryByTime(long startTime,long endtTime,int page,int queryCount);

    int queryCountByTime(long startTime,long endtTime);
}
