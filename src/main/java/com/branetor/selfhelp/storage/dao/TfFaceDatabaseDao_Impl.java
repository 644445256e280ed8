/*
 * Stores and reads TfFaceDatabaseInfo rows in an SQLite table through Room, implementing
 * TfFaceDatabaseDao. The constructor builds one insert adapter, one update adapter and four
 * reusable write statements over the shared RoomDatabase. Each write method binds its arguments
 * and runs inside a transaction that commits only when no exception escapes, then hands its
 * statement back for reuse. Each read method acquires a RoomSQLiteQuery, runs it through
 * DBUtil.query, turns cursor rows into new TfFaceDatabaseInfo objects or a single value, and
 * closes the cursor and releases the query in a finally block. Several queries sort rows into
 * three FaceToken groups: NULL, containing FailPic, and any other token.
 */
package com.branetor.selfhelp.storage.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.branetor.selfhelp.storage.model.TfFaceDatabaseInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every public method calls assertNotSuspendingTransaction on the shared database before touching
 * it. Each write is wrapped in beginTransaction and endTransaction, so a method that throws leaves
 * the table as it was before the call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TfFaceDatabaseDao_Impl implements TfFaceDatabaseDao {
    // The database that all adapters and statements below are bound to. Every transaction and
    // query in this class runs against it.
    private final RoomDatabase __db;

    // Built once in the constructor and reused by every insertdatas call. It binds each entity
    // into the ten-column insert below.
    private final EntityInsertionAdapter<TfFaceDatabaseInfo> __insertionAdapterOfTfFaceDatabaseInfo;

    // Rewrites every column of the row whose SEQNO equals the entity's SEQNO. It is used only by
    // updateUsers.
    private final EntityDeletionOrUpdateAdapter<TfFaceDatabaseInfo> __updateAdapterOfTfFaceDatabaseInfo;

    // Each SharedSQLiteStatement compiles its SQL once and hands the statement out through
    // acquire. The caller must call release, in a finally block, so that later calls can reuse it.
    private final SharedSQLiteStatement __preparedStmtOfUpdateFaceToken;

    private final SharedSQLiteStatement __preparedStmtOfDeleteFormName;

    private final SharedSQLiteStatement __preparedStmtOfUpdateFaceTokenToNULL;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public TfFaceDatabaseDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTfFaceDatabaseInfo = new EntityInsertionAdapter<TfFaceDatabaseInfo>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, SQLite deletes any existing row that the new row would clash
                // with on a uniqueness constraint, then inserts the new row. Re-inserting an
                // entity therefore overwrites the stored row instead of failing.
                return "INSERT OR REPLACE INTO `TfFaceDatabaseInfo` (`SEQNO`,`MI_ID`,`CREATETIME`,`UPDATETIME`,`CLIENT_CODE`,`STORE_CODE`,`MI_PHOTO_URL`,`MI_PHOTO_STATUS`,`MI_PHOTO_UPLOAD_TYPE`,`FaceToken`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TfFaceDatabaseInfo value) {
                // Parameters 1 to 10 follow the column order of the insert above. Each nullable
                // string becomes SQL NULL rather than being passed to bindString.
                if (value.getSEQNO() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getSEQNO());
                }
                if (value.getMI_ID() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getMI_ID());
                }
                // The two time columns are bound with bindLong and have no null branch, unlike the
                // string columns.
                stmt.bindLong(3, value.getCREATETIME());
                stmt.bindLong(4, value.getUPDATETIME());
                if (value.getCLIENT_CODE() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCLIENT_CODE());
                }
                if (value.getSTORE_CODE() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getSTORE_CODE());
                }
                if (value.getMI_PHOTO_URL() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getMI_PHOTO_URL());
                }
                if (value.getMI_PHOTO_STATUS() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getMI_PHOTO_STATUS());
                }
                if (value.getMI_PHOTO_UPLOAD_TYPE() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getMI_PHOTO_UPLOAD_TYPE());
                }
                if (value.getFaceToken() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getFaceToken());
                }
            }
        };
        this.__updateAdapterOfTfFaceDatabaseInfo = new EntityDeletionOrUpdateAdapter<TfFaceDatabaseInfo>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE also applies here. If the new values clash with another row on a
                // uniqueness constraint, SQLite removes that other row and the update still goes
                // ahead.
                return "UPDATE OR REPLACE `TfFaceDatabaseInfo` SET `SEQNO` = ?,`MI_ID` = ?,`CREATETIME` = ?,`UPDATETIME` = ?,`CLIENT_CODE` = ?,`STORE_CODE` = ?,`MI_PHOTO_URL` = ?,`MI_PHOTO_STATUS` = ?,`MI_PHOTO_UPLOAD_TYPE` = ?,`FaceToken` = ? WHERE `SEQNO` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TfFaceDatabaseInfo value) {
                if (value.getSEQNO() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getSEQNO());
                }
                if (value.getMI_ID() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getMI_ID());
                }
                stmt.bindLong(3, value.getCREATETIME());
                stmt.bindLong(4, value.getUPDATETIME());
                if (value.getCLIENT_CODE() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCLIENT_CODE());
                }
                if (value.getSTORE_CODE() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getSTORE_CODE());
                }
                if (value.getMI_PHOTO_URL() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getMI_PHOTO_URL());
                }
                if (value.getMI_PHOTO_STATUS() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getMI_PHOTO_STATUS());
                }
                if (value.getMI_PHOTO_UPLOAD_TYPE() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getMI_PHOTO_UPLOAD_TYPE());
                }
                if (value.getFaceToken() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getFaceToken());
                }
                // Parameter 11 fills the WHERE clause with the same SEQNO as parameter 1, so the
                // key column is rewritten to its own value. An entity with a null SEQNO binds NULL
                // here, which matches no row, so it updates nothing.
                if (value.getSEQNO() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getSEQNO());
                }
            }
        };
        this.__preparedStmtOfUpdateFaceToken = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Every row with this MI_ID is updated, not only the first, so duplicate MI_ID
                // rows all receive the same token.
                return "UPDATE TfFaceDatabaseInfo SET FaceToken= ? WHERE MI_ID = ?";
            }
        };
        this.__preparedStmtOfDeleteFormName = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes the rows matched by SEQNO. The value comes in through deleteFormName's
                // formName argument.
                return "DELETE   FROM TfFaceDatabaseInfo WHERE SEQNO = ?";
            }
        };
        this.__preparedStmtOfUpdateFaceTokenToNULL = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Writes SQL NULL to every row whose FaceToken is not null.
                // The LIKE branch adds no rows, because a FailPic token is already not null. Rows
                // that were NULL stay NULL. The cleared rows are then counted by getNULLInfoCount
                // and are returned by getAllTfFaceDatabaseBeanByFaceToken, and are no longer
                // counted by getFailInfoCount or getWorkInfoCount.
                return "UPDATE TfFaceDatabaseInfo  SET FaceToken=NULL WHERE FaceToken not null OR FaceToken  LiKE '%' || 'FailPic' || '%' ";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so it removes every row in the table.
                return "DELETE FROM TfFaceDatabaseInfo";
            }
        };
    }

    @Override
    public void insertdatas(final List<TfFaceDatabaseInfo> infos) {
        // The whole list is inserted in one transaction. If any single insert throws,
        // endTransaction runs without setTransactionSuccessful and none of the list's rows are
        // kept. An empty list inserts nothing.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfTfFaceDatabaseInfo.insert(infos);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateUsers(final TfFaceDatabaseInfo... infos) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int _total = 0;
            // handleMultiple runs the update once for each entity and adds up the rows each one
            // changed. For example, with three entities of which two SEQNOs exist in the table,
            // the method returns 2.
            _total += __updateAdapterOfTfFaceDatabaseInfo.handleMultiple(infos);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    // A null miId binds SQL NULL, and "MI_ID = NULL" never matches, so nothing is updated. A null
    // faceToken stores NULL, which puts the row back into the no-token group.
    @Override
    public void updateFaceToken(final String miId, final String faceToken) {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction starts. Slot 1 is the new
        // FaceToken and slot 2 is the MI_ID, matching the order of the ? marks in the SQL.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFaceToken.acquire();
        int _argIndex = 1;
        if (faceToken == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, faceToken);
        }
        _argIndex = 2;
        if (miId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, miId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement is released after the transaction ends, inside finally, so it is
            // returned even when the update throws.
            __preparedStmtOfUpdateFaceToken.release(_stmt);
        }
    }

    @Override
    public void deleteFormName(final String formName) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFormName.acquire();
        int _argIndex = 1;
        // A null formName binds NULL, and "SEQNO = NULL" is never true, so a null argument deletes
        // nothing.
        if (formName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, formName);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteFormName.release(_stmt);
        }
    }

    @Override
    public int updateFaceTokenToNULL() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFaceTokenToNULL.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows changed. For example, five rows of
            // which two already have a NULL FaceToken give 3.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateFaceTokenToNULL.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // After this call every count query returns 0, getMaxTime returns 0 and the list
            // queries return empty lists.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<TfFaceDatabaseInfo> getAllTfFaceDatabaseBean() {
        // There is no ORDER BY, so the list comes back in whatever order SQLite scans the table.
        final String _sql = "SELECT * FROM  TfFaceDatabaseInfo";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once by name before the loop, so the mapping does not
            // depend on the table's column order. getColumnIndexOrThrow throws if a column is
            // missing from the result.
            final int _cursorIndexOfSEQNO = CursorUtil.getColumnIndexOrThrow(_cursor, "SEQNO");
            final int _cursorIndexOfMIID = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_ID");
            final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
            final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
            final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
            final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
            final int _cursorIndexOfMIPHOTOURL = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_PHOTO_URL");
            final int _cursorIndexOfMIPHOTOSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_PHOTO_STATUS");
            final int _cursorIndexOfMIPHOTOUPLOADTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_PHOTO_UPLOAD_TYPE");
            final int _cursorIndexOfFaceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "FaceToken");
            // getCount sizes the list to the number of result rows, so it never has to grow while
            // rows are added.
            final List<TfFaceDatabaseInfo> _result = new ArrayList<TfFaceDatabaseInfo>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row. An empty
            // table yields an empty list, not null.
            while(_cursor.moveToNext()) {
                final TfFaceDatabaseInfo _item;
                _item = new TfFaceDatabaseInfo();
                final String _tmpSEQNO;
                // The isNull check keeps SQL NULL as Java null. Without it, getString would be
                // asked to read a NULL value directly.
                if (_cursor.isNull(_cursorIndexOfSEQNO)) {
                    _tmpSEQNO = null;
                } else {
                    _tmpSEQNO = _cursor.getString(_cursorIndexOfSEQNO);
                }
                _item.setSEQNO(_tmpSEQNO);
                final String _tmpMI_ID;
                if (_cursor.isNull(_cursorIndexOfMIID)) {
                    _tmpMI_ID = null;
                } else {
                    _tmpMI_ID = _cursor.getString(_cursorIndexOfMIID);
                }
                _item.setMI_ID(_tmpMI_ID);
                // The time columns are read with getLong and have no isNull branch, so they are
                // set directly on the item.
                _item.setCREATETIME(_cursor.getLong(_cursorIndexOfCREATETIME));
                _item.setUPDATETIME(_cursor.getLong(_cursorIndexOfUPDATETIME));
                final String _tmpCLIENT_CODE;
                if (_cursor.isNull(_cursorIndexOfCLIENTCODE)) {
                    _tmpCLIENT_CODE = null;
                } else {
                    _tmpCLIENT_CODE = _cursor.getString(_cursorIndexOfCLIENTCODE);
                }
                _item.setCLIENT_CODE(_tmpCLIENT_CODE);
                final String _tmpSTORE_CODE;
                if (_cursor.isNull(_cursorIndexOfSTORECODE)) {
                    _tmpSTORE_CODE = null;
                } else {
                    _tmpSTORE_CODE = _cursor.getString(_cursorIndexOfSTORECODE);
                }
                _item.setSTORE_CODE(_tmpSTORE_CODE);
                final String _tmpMI_PHOTO_URL;
                if (_cursor.isNull(_cursorIndexOfMIPHOTOURL)) {
                    _tmpMI_PHOTO_URL = null;
                } else {
                    _tmpMI_PHOTO_URL = _cursor.getString(_cursorIndexOfMIPHOTOURL);
                }
                _item.setMI_PHOTO_URL(_tmpMI_PHOTO_URL);
                final String _tmpMI_PHOTO_STATUS;
                if (_cursor.isNull(_cursorIndexOfMIPHOTOSTATUS)) {
                    _tmpMI_PHOTO_STATUS = null;
                } else {
                    _tmpMI_PHOTO_STATUS = _cursor.getString(_cursorIndexOfMIPHOTOSTATUS);
                }
                _item.setMI_PHOTO_STATUS(_tmpMI_PHOTO_STATUS);
                final String _tmpMI_PHOTO_UPLOAD_TYPE;
                if (_cursor.isNull(_cursorIndexOfMIPHOTOUPLOADTYPE)) {
                    _tmpMI_PHOTO_UPLOAD_TYPE = null;
                } else {
                    _tmpMI_PHOTO_UPLOAD_TYPE = _cursor.getString(_cursorIndexOfMIPHOTOUPLOADTYPE);
                }
                _item.setMI_PHOTO_UPLOAD_TYPE(_tmpMI_PHOTO_UPLOAD_TYPE);
                final String _tmpFaceToken;
                if (_cursor.isNull(_cursorIndexOfFaceToken)) {
                    _tmpFaceToken = null;
                } else {
                    _tmpFaceToken = _cursor.getString(_cursorIndexOfFaceToken);
                }
                _item.setFaceToken(_tmpFaceToken);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released in finally, so neither is leaked
            // if mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TfFaceDatabaseInfo> getAllTfFaceDatabaseBeanByFaceToken(
            ) {
        // Selects rows that have no token, plus rows whose token contains FailPic anywhere.
        // SQLite's LIKE ignores ASCII case, so "x_failpic_1" matches as well as "xFailPic". A
        // token such as "abc123" is left out.
        final String _sql = "SELECT * FROM  TfFaceDatabaseInfo WHERE FaceToken is null OR FaceToken LiKE '%' || 'FailPic' || '%'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfSEQNO = CursorUtil.getColumnIndexOrThrow(_cursor, "SEQNO");
            final int _cursorIndexOfMIID = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_ID");
            final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
            final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
            final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
            final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
            final int _cursorIndexOfMIPHOTOURL = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_PHOTO_URL");
            final int _cursorIndexOfMIPHOTOSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_PHOTO_STATUS");
            final int _cursorIndexOfMIPHOTOUPLOADTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_PHOTO_UPLOAD_TYPE");
            final int _cursorIndexOfFaceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "FaceToken");
            final List<TfFaceDatabaseInfo> _result = new ArrayList<TfFaceDatabaseInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TfFaceDatabaseInfo _item;
                _item = new TfFaceDatabaseInfo();
                final String _tmpSEQNO;
                if (_cursor.isNull(_cursorIndexOfSEQNO)) {
                    _tmpSEQNO = null;
                } else {
                    _tmpSEQNO = _cursor.getString(_cursorIndexOfSEQNO);
                }
                _item.setSEQNO(_tmpSEQNO);
                final String _tmpMI_ID;
                if (_cursor.isNull(_cursorIndexOfMIID)) {
                    _tmpMI_ID = null;
                } else {
                    _tmpMI_ID = _cursor.getString(_cursorIndexOfMIID);
                }
                _item.setMI_ID(_tmpMI_ID);
                _item.setCREATETIME(_cursor.getLong(_cursorIndexOfCREATETIME));
                _item.setUPDATETIME(_cursor.getLong(_cursorIndexOfUPDATETIME));
                final String _tmpCLIENT_CODE;
                if (_cursor.isNull(_cursorIndexOfCLIENTCODE)) {
                    _tmpCLIENT_CODE = null;
                } else {
                    _tmpCLIENT_CODE = _cursor.getString(_cursorIndexOfCLIENTCODE);
                }
                _item.setCLIENT_CODE(_tmpCLIENT_CODE);
                final String _tmpSTORE_CODE;
                if (_cursor.isNull(_cursorIndexOfSTORECODE)) {
                    _tmpSTORE_CODE = null;
                } else {
                    _tmpSTORE_CODE = _cursor.getString(_cursorIndexOfSTORECODE);
                }
                _item.setSTORE_CODE(_tmpSTORE_CODE);
                final String _tmpMI_PHOTO_URL;
                if (_cursor.isNull(_cursorIndexOfMIPHOTOURL)) {
                    _tmpMI_PHOTO_URL = null;
                } else {
                    _tmpMI_PHOTO_URL = _cursor.getString(_cursorIndexOfMIPHOTOURL);
                }
                _item.setMI_PHOTO_URL(_tmpMI_PHOTO_URL);
                final String _tmpMI_PHOTO_STATUS;
                if (_cursor.isNull(_cursorIndexOfMIPHOTOSTATUS)) {
                    _tmpMI_PHOTO_STATUS = null;
                } else {
                    _tmpMI_PHOTO_STATUS = _cursor.getString(_cursorIndexOfMIPHOTOSTATUS);
                }
                _item.setMI_PHOTO_STATUS(_tmpMI_PHOTO_STATUS);
                final String _tmpMI_PHOTO_UPLOAD_TYPE;
                if (_cursor.isNull(_cursorIndexOfMIPHOTOUPLOADTYPE)) {
                    _tmpMI_PHOTO_UPLOAD_TYPE = null;
                } else {
                    _tmpMI_PHOTO_UPLOAD_TYPE = _cursor.getString(_cursorIndexOfMIPHOTOUPLOADTYPE);
                }
                _item.setMI_PHOTO_UPLOAD_TYPE(_tmpMI_PHOTO_UPLOAD_TYPE);
                final String _tmpFaceToken;
                if (_cursor.isNull(_cursorIndexOfFaceToken)) {
                    _tmpFaceToken = null;
                } else {
                    _tmpFaceToken = _cursor.getString(_cursorIndexOfFaceToken);
                }
                _item.setFaceToken(_tmpFaceToken);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns only the first matching row in no set order if several rows share this MI_ID, and
    // returns null when there is none or when miId is null.
    @Override
    public TfFaceDatabaseInfo queryById(final String miId) {
        final String _sql = "SELECT * FROM TfFaceDatabaseInfo WHERE MI_ID = ?";
        // The second argument to acquire is the number of bind parameters, which is one MI_ID
        // here.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (miId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, miId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfSEQNO = CursorUtil.getColumnIndexOrThrow(_cursor, "SEQNO");
            final int _cursorIndexOfMIID = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_ID");
            final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
            final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
            final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
            final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
            final int _cursorIndexOfMIPHOTOURL = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_PHOTO_URL");
            final int _cursorIndexOfMIPHOTOSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_PHOTO_STATUS");
            final int _cursorIndexOfMIPHOTOUPLOADTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_PHOTO_UPLOAD_TYPE");
            final int _cursorIndexOfFaceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "FaceToken");
            final TfFaceDatabaseInfo _result;
            if(_cursor.moveToFirst()) {
                _result = new TfFaceDatabaseInfo();
                final String _tmpSEQNO;
                if (_cursor.isNull(_cursorIndexOfSEQNO)) {
                    _tmpSEQNO = null;
                } else {
                    _tmpSEQNO = _cursor.getString(_cursorIndexOfSEQNO);
                }
                _result.setSEQNO(_tmpSEQNO);
                final String _tmpMI_ID;
                if (_cursor.isNull(_cursorIndexOfMIID)) {
                    _tmpMI_ID = null;
                } else {
                    _tmpMI_ID = _cursor.getString(_cursorIndexOfMIID);
                }
                _result.setMI_ID(_tmpMI_ID);
                _result.setCREATETIME(_cursor.getLong(_cursorIndexOfCREATETIME));
                _result.setUPDATETIME(_cursor.getLong(_cursorIndexOfUPDATETIME));
                final String _tmpCLIENT_CODE;
                if (_cursor.isNull(_cursorIndexOfCLIENTCODE)) {
                    _tmpCLIENT_CODE = null;
                } else {
                    _tmpCLIENT_CODE = _cursor.getString(_cursorIndexOfCLIENTCODE);
                }
                _result.setCLIENT_CODE(_tmpCLIENT_CODE);
                final String _tmpSTORE_CODE;
                if (_cursor.isNull(_cursorIndexOfSTORECODE)) {
                    _tmpSTORE_CODE = null;
                } else {
                    _tmpSTORE_CODE = _cursor.getString(_cursorIndexOfSTORECODE);
                }
                _result.setSTORE_CODE(_tmpSTORE_CODE);
                final String _tmpMI_PHOTO_URL;
                if (_cursor.isNull(_cursorIndexOfMIPHOTOURL)) {
                    _tmpMI_PHOTO_URL = null;
                } else {
                    _tmpMI_PHOTO_URL = _cursor.getString(_cursorIndexOfMIPHOTOURL);
                }
                _result.setMI_PHOTO_URL(_tmpMI_PHOTO_URL);
                final String _tmpMI_PHOTO_STATUS;
                if (_cursor.isNull(_cursorIndexOfMIPHOTOSTATUS)) {
                    _tmpMI_PHOTO_STATUS = null;
                } else {
                    _tmpMI_PHOTO_STATUS = _cursor.getString(_cursorIndexOfMIPHOTOSTATUS);
                }
                _result.setMI_PHOTO_STATUS(_tmpMI_PHOTO_STATUS);
                final String _tmpMI_PHOTO_UPLOAD_TYPE;
                if (_cursor.isNull(_cursorIndexOfMIPHOTOUPLOADTYPE)) {
                    _tmpMI_PHOTO_UPLOAD_TYPE = null;
                } else {
                    _tmpMI_PHOTO_UPLOAD_TYPE = _cursor.getString(_cursorIndexOfMIPHOTOUPLOADTYPE);
                }
                _result.setMI_PHOTO_UPLOAD_TYPE(_tmpMI_PHOTO_UPLOAD_TYPE);
                final String _tmpFaceToken;
                if (_cursor.isNull(_cursorIndexOfFaceToken)) {
                    _tmpFaceToken = null;
                } else {
                    _tmpFaceToken = _cursor.getString(_cursorIndexOfFaceToken);
                }
                _result.setFaceToken(_tmpFaceToken);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public String queryByFaceToken(final String face_token) {
        // Looks up which MI_ID owns a token. A null face_token binds NULL, and "FaceToken = NULL"
        // never matches, so the method returns null.
        final String _sql = "SELECT MI_ID FROM TfFaceDatabaseInfo WHERE FaceToken = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (face_token == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, face_token);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            if(_cursor.moveToFirst()) {
                final String _tmp;
                // The query selects one column, so the value is read at index 0. A matching row
                // whose MI_ID is NULL also yields null, which the caller cannot tell apart from no
                // match.
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public String queryFaceTokenByMIID(final String miId) {
        // Uses the first matching row if several share the MI_ID. The result is null both when no
        // row matches and when the row's FaceToken is NULL.
        final String _sql = "SELECT FaceToken FROM TfFaceDatabaseInfo WHERE MI_ID = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (miId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, miId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            if(_cursor.moveToFirst()) {
                final String _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long getMaxTime() {
        // Sorting descending with limit 1 returns the largest UPDATETIME in the table.
        final String _sql = "SELECT UPDATETIME  FROM  TfFaceDatabaseInfo order by UPDATETIME desc limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                // An empty table has no row to read, so 0 is returned as the latest time.
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getInfoCount() {
        // count(UPDATETIME) counts only rows whose UPDATETIME is not NULL. An aggregate without
        // GROUP BY returns exactly one row even on an empty table, where the count is 0.
        final String _sql = "SELECT count(UPDATETIME)   FROM  TfFaceDatabaseInfo ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getFailInfoCount() {
        // Counts rows whose token contains FailPic, ignoring ASCII case. A NULL token makes LIKE
        // return NULL, so those rows are not counted here.
        final String _sql = "SELECT count(SEQNO)  FROM  TfFaceDatabaseInfo WHERE FaceToken LiKE '%' || 'FailPic' || '%' ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getNULLInfoCount() {
        // Counts only rows with a NULL token. This includes every row cleared by
        // updateFaceTokenToNULL and every row inserted without a token.
        final String _sql = "SELECT count(SEQNO)  FROM  TfFaceDatabaseInfo WHERE FaceToken is null ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getWorkInfoCount() {
        // Counts rows that have a token without FailPic in it. Together with getNULLInfoCount and
        // getFailInfoCount this splits every row that has a SEQNO into exactly one group. For
        // example, tokens NULL, "aFailPic" and "t1" give counts 1, 1 and 1.
        final String _sql = "SELECT count(SEQNO)  FROM  TfFaceDatabaseInfo WHERE FaceToken not null AND FaceToken  not LiKE '%' || 'FailPic' || '%' ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TfFaceDatabaseInfo> queryByTime(final long startTime, final long endtTime,
            final int page, final int queryCount) {
        // BETWEEN includes both ends of the range, and newest rows come first. The LIMIT takes the
        // form offset, count, with the offset set to (page-1)*queryCount, so pages start at 1. For
        // example, page 3 with queryCount 20 skips 40 rows and returns rows 41 to 60. If startTime
        // is greater than endtTime, nothing matches and the list is empty. Rows with equal
        // UPDATETIME have no set order between them.
        final String _sql = "SELECT * FROM TfFaceDatabaseInfo WHERE UPDATETIME between ? and ? ORDER BY UPDATETIME DESC limit (?-1)*?,? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endtTime);
        _argIndex = 3;
        // The parameters are bound in the order of the ? marks: page, then queryCount for the
        // offset, then queryCount again for the row limit. All are bound as longs, so
        // (page-1)*queryCount is computed by SQLite in 64 bits.
        _statement.bindLong(_argIndex, page);
        _argIndex = 4;
        _statement.bindLong(_argIndex, queryCount);
        _argIndex = 5;
        _statement.bindLong(_argIndex, queryCount);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfSEQNO = CursorUtil.getColumnIndexOrThrow(_cursor, "SEQNO");
            final int _cursorIndexOfMIID = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_ID");
            final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
            final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
            final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
            final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
            final int _cursorIndexOfMIPHOTOURL = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_PHOTO_URL");
            final int _cursorIndexOfMIPHotoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_PHOTO_STATUS");
            final int _cursorIndexOfMIPHOTOUPLOADTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_PHOTO_UPLOAD_TYPE");
            final int _cursorIndexOfFaceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "FaceToken");
            final List<TfFaceDatabaseInfo> _result = new ArrayList<TfFaceDatabaseInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TfFaceDatabaseInfo _item;
                _item = new TfFaceDatabaseInfo();
                final String _tmpSEQNO;
                if (_cursor.isNull(_cursorIndexOfSEQNO)) {
                    _tmpSEQNO = null;
                } else {
                    _tmpSEQNO = _cursor.getString(_cursorIndexOfSEQNO);
                }
                _item.setSEQNO(_tmpSEQNO);
                final String _tmpMI_ID;
                if (_cursor.isNull(_cursorIndexOfMIID)) {
                    _tmpMI_ID = null;
                } else {
                    _tmpMI_ID = _cursor.getString(_cursorIndexOfMIID);
                }
                _item.setMI_ID(_tmpMI_ID);
                _item.setCREATETIME(_cursor.getLong(_cursorIndexOfCREATETIME));
                _item.setUPDATETIME(_cursor.getLong(_cursorIndexOfUPDATETIME));
                final String _tmpCLIENT_CODE;
                if (_cursor.isNull(_cursorIndexOfCLIENTCODE)) {
                    _tmpCLIENT_CODE = null;
                } else {
                    _tmpCLIENT_CODE = _cursor.getString(_cursorIndexOfCLIENTCODE);
                }
                _item.setCLIENT_CODE(_tmpCLIENT_CODE);
                final String _tmpSTORE_CODE;
                if (_cursor.isNull(_cursorIndexOfSTORECODE)) {
                    _tmpSTORE_CODE = null;
                } else {
                    _tmpSTORE_CODE = _cursor.getString(_cursorIndexOfSTORECODE);
                }
                _item.setSTORE_CODE(_tmpSTORE_CODE);
                final String _tmpMI_PHOTO_URL;
                if (_cursor.isNull(_cursorIndexOfMIPHOTOURL)) {
                    _tmpMI_PHOTO_URL = null;
                } else {
                    _tmpMI_PHOTO_URL = _cursor.getString(_cursorIndexOfMIPHOTOURL);
                }
                _item.setMI_PHOTO_URL(_tmpMI_PHOTO_URL);
                final String _tmpMI_PHOTO_STATUS;
                if (_cursor.isNull(_cursorIndexOfMIPHotoStatus)) {
                    _tmpMI_PHOTO_STATUS = null;
                } else {
                    _tmpMI_PHOTO_STATUS = _cursor.getString(_cursorIndexOfMIPHotoStatus);
                }
                _item.setMI_PHOTO_STATUS(_tmpMI_PHOTO_STATUS);
                final String _tmpMI_PHOTO_UPLOAD_TYPE;
                if (_cursor.isNull(_cursorIndexOfMIPHOTOUPLOADTYPE)) {
                    _tmpMI_PHOTO_UPLOAD_TYPE = null;
                } else {
                    _tmpMI_PHOTO_UPLOAD_TYPE = _cursor.getString(_cursorIndexOfMIPHOTOUPLOADTYPE);
                }
                _item.setMI_PHOTO_UPLOAD_TYPE(_tmpMI_PHOTO_UPLOAD_TYPE);
                final String _tmpFaceToken;
                if (_cursor.isNull(_cursorIndexOfFaceToken)) {
                    _tmpFaceToken = null;
                } else {
                    _tmpFaceToken = _cursor.getString(_cursorIndexOfFaceToken);
                }
                _item.setFaceToken(_tmpFaceToken);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int queryCountByTime(final long startTime, final long endtTime) {
        // Uses the same inclusive range as queryByTime but without paging, so it gives the total
        // to split into pages. For example, 45 rows at 20 per page give pages 1 to 3, and page 3
        // holds 5 rows.
        final String _sql = "SELECT count(1) FROM TfFaceDatabaseInfo WHERE  UPDATETIME between ? and ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endtTime);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns an empty list because every column is read and written directly as a string or a
    // long, so no type converter classes are needed.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
