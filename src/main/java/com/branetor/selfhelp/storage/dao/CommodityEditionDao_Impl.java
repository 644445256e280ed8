/*
 * Stores and reads CommodityEditionInfo rows in a Room-managed SQLite table through hand-bound SQL
 * statements. The constructor builds four statement holders once: an insert-or-replace adapter, an
 * update adapter keyed on SEQNO, and two shared delete statements. Every write method wraps its
 * statement in a database transaction, so a failure part-way through rolls the whole call back.
 * Every read method borrows a pooled RoomSQLiteQuery, binds its arguments, and maps each cursor
 * row into a new CommodityEditionInfo by column name. Cursors and pooled statements are released
 * in finally blocks, so the pool is refilled whether the query returns or throws.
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

import com.branetor.selfhelp.storage.model.CommodityEditionInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommodityEditionDao_Impl implements CommodityEditionDao {
    // Database that all statements, queries and transactions in this class run against; each
    // adapter and shared statement below is built on this same instance.
    private final RoomDatabase __db;

    // Insert adapter using INSERT OR REPLACE, so a row that collides on a unique key is removed
    // and the new one written in its place instead of raising a constraint error.
    private final EntityInsertionAdapter<CommodityEditionInfo> __insertionAdapterOfCommodityEditionInfo;

    // Update adapter that matches the stored row by SEQNO and rewrites all twelve columns from the
    // passed object.
    private final EntityDeletionOrUpdateAdapter<CommodityEditionInfo> __updateAdapterOfCommodityEditionInfo;

    // Reusable delete-by-SEQNO statement; one compiled statement is shared across calls and handed
    // out by acquire and taken back by release.
    private final SharedSQLiteStatement __preparedStmtOfDeleteFormName;

    // Reusable statement that empties the whole table.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public CommodityEditionDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCommodityEditionInfo = new EntityInsertionAdapter<CommodityEditionInfo>(__db) {
            @Override
            public String createQuery() {
                // The column list order fixes the placeholder numbers 1 to 12 that bind() below
                // fills; adding or moving a column means changing both in step, or values land in
                // the wrong columns.
                return "INSERT OR REPLACE INTO `CommodityEditionInfo` (`SEQNO`,`CI_ID`,`TYPE_ID`,`NAME`,`E_NAME`,`SORT`,`STATUS`,`CREATETIME`,`UPDATETIME`,`SPEC_PRICE`,`STORE_CODE`,`CLIENT_CODE`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CommodityEditionInfo value) {
                // Each nullable text field is checked first, because SQLite statement bindString
                // rejects a null argument; NULL is bound explicitly instead.
                if (value.getSEQNO() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getSEQNO());
                }
                // CI_ID, CREATETIME and UPDATETIME are bound as numbers with no null check, so
                // these three columns always receive a numeric value from this adapter.
                stmt.bindLong(2, value.getCI_ID());
                if (value.getTYPE_ID() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTYPE_ID());
                }
                if (value.getNAME() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getNAME());
                }
                if (value.getE_NAME() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getE_NAME());
                }
                if (value.getSORT() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getSORT());
                }
                if (value.getSTATUS() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getSTATUS());
                }
                stmt.bindLong(8, value.getCREATETIME());
                stmt.bindLong(9, value.getUPDATETIME());
                if (value.getSPEC_PRICE() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getSPEC_PRICE());
                }
                if (value.getSTORE_CODE() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getSTORE_CODE());
                }
                if (value.getCLIENT_CODE() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCLIENT_CODE());
                }
            }
        };
        this.__updateAdapterOfCommodityEditionInfo = new EntityDeletionOrUpdateAdapter<CommodityEditionInfo>(__db) {
            @Override
            public String createQuery() {
                // SEQNO is both set (placeholder 1) and used as the match key (placeholder 13)
                // with the same value, so this update can never change a row's SEQNO. OR REPLACE
                // makes a unique-key clash from the new values delete the clashing row rather than
                // abort.
                return "UPDATE OR REPLACE `CommodityEditionInfo` SET `SEQNO` = ?,`CI_ID` = ?,`TYPE_ID` = ?,`NAME` = ?,`E_NAME` = ?,`SORT` = ?,`STATUS` = ?,`CREATETIME` = ?,`UPDATETIME` = ?,`SPEC_PRICE` = ?,`STORE_CODE` = ?,`CLIENT_CODE` = ? WHERE `SEQNO` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CommodityEditionInfo value) {
                if (value.getSEQNO() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getSEQNO());
                }
                stmt.bindLong(2, value.getCI_ID());
                if (value.getTYPE_ID() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTYPE_ID());
                }
                if (value.getNAME() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getNAME());
                }
                if (value.getE_NAME() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getE_NAME());
                }
                if (value.getSORT() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getSORT());
                }
                if (value.getSTATUS() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getSTATUS());
                }
                stmt.bindLong(8, value.getCREATETIME());
                stmt.bindLong(9, value.getUPDATETIME());
                if (value.getSPEC_PRICE() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getSPEC_PRICE());
                }
                if (value.getSTORE_CODE() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getSTORE_CODE());
                }
                if (value.getCLIENT_CODE() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCLIENT_CODE());
                }
                // Placeholder 13 selects the row to update; a null SEQNO binds NULL, and since
                // "SEQNO = NULL" is never true in SQL, such an object updates nothing.
                if (value.getSEQNO() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getSEQNO());
                }
            }
        };
        this.__preparedStmtOfDeleteFormName = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes by SEQNO even though the interface method and its parameter are called
                // deleteFormName and name.
                final String _query = "DELETE   FROM CommodityEditionInfo WHERE SEQNO = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM CommodityEditionInfo";
                return _query;
            }
        };
    }

    @Override
    public void insertdatas(final List<CommodityEditionInfo> infos) {
        // Room check that throws if this blocking call runs on a thread holding a suspending
        // (coroutine) transaction, where it could deadlock.
        __db.assertNotSuspendingTransaction();
        // Runs the whole list in one transaction: if any row throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row already inserted from this list.
        __db.beginTransaction();
        try {
            // Binds and executes each list element in turn through the single compiled insert
            // statement; an empty list inserts nothing and commits an empty transaction.
            __insertionAdapterOfCommodityEditionInfo.insert(infos);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateUsers(final CommodityEditionInfo... infos) {
        // Same blocking-thread check as in insertdatas.
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // handleMultiple returns the number of rows changed across all passed objects. For
            // example, three objects of which two have a SEQNO present in the table give 2; an
            // object with an unknown SEQNO adds 0.
            _total +=__updateAdapterOfCommodityEditionInfo.handleMultiple(infos);
            __db.setTransactionSuccessful();
            // The return sits inside try, so the finally block still ends (and commits) the
            // transaction before the count reaches the caller.
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteFormName(final String name) {
        __db.assertNotSuspendingTransaction();
        // Borrows the shared compiled statement; it must be given back with release, done in the
        // finally block below.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFormName.acquire();
        int _argIndex = 1;
        // Placeholder 1 takes the SEQNO to delete; a null argument binds NULL, which matches no
        // row, so the call deletes nothing.
        if (name == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, name);
        }
        __db.beginTransaction();
        try {
            // Runs the DELETE inside its own transaction; the number of deleted rows that
            // executeUpdateDelete returns is discarded, so callers cannot tell whether anything
            // was removed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release comes after endTransaction so the statement returns to the shared holder
            // only once the delete is committed or rolled back, on both normal return and
            // exception.
            __preparedStmtOfDeleteFormName.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // No arguments to bind, so the borrowed statement runs as acquired.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Gives the shared statement back for the next deleteAll call, even when the delete
            // throws.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<CommodityEditionInfo> getAllCommodityEditionInfo() {
        final String _sql = "SELECT * FROM  CommodityEditionInfo";
        // Borrows a pooled query object sized for zero bound arguments; it is returned to the pool
        // in the finally block after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, so the order that
            // SELECT * returns does not matter; a missing column makes getColumnIndexOrThrow throw
            // before any row is read.
            final int _cursorIndexOfSEQNO = CursorUtil.getColumnIndexOrThrow(_cursor, "SEQNO");
            final int _cursorIndexOfCIID = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_ID");
            final int _cursorIndexOfTYPEID = CursorUtil.getColumnIndexOrThrow(_cursor, "TYPE_ID");
            final int _cursorIndexOfNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
            final int _cursorIndexOfEName = CursorUtil.getColumnIndexOrThrow(_cursor, "E_NAME");
            final int _cursorIndexOfSORT = CursorUtil.getColumnIndexOrThrow(_cursor, "SORT");
            final int _cursorIndexOfSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
            final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
            final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
            final int _cursorIndexOfSPECPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "SPEC_PRICE");
            final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
            final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
            // The list is pre-sized to the cursor's row count; an empty table yields an empty
            // list, never null.
            final List<CommodityEditionInfo> _result = new ArrayList<CommodityEditionInfo>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext both advances and ends the
            // loop when the rows run out.
            while (_cursor.moveToNext()) {
                final CommodityEditionInfo _item;
                _item = new CommodityEditionInfo();
                final String _tmpSEQNO;
                // Text columns are checked for NULL first so a stored NULL becomes a null field,
                // not an exception or empty string.
                if (_cursor.isNull(_cursorIndexOfSEQNO)) {
                    _tmpSEQNO = null;
                } else {
                    _tmpSEQNO = _cursor.getString(_cursorIndexOfSEQNO);
                }
                _item.setSEQNO(_tmpSEQNO);
                final int _tmpCI_ID;
                // CI_ID is read as an int and the two time columns as longs, matching how the
                // adapters bind them.
                _tmpCI_ID = _cursor.getInt(_cursorIndexOfCIID);
                _item.setCI_ID(_tmpCI_ID);
                final String _tmpTYPE_ID;
                if (_cursor.isNull(_cursorIndexOfTYPEID)) {
                    _tmpTYPE_ID = null;
                } else {
                    _tmpTYPE_ID = _cursor.getString(_cursorIndexOfTYPEID);
                }
                _item.setTYPE_ID(_tmpTYPE_ID);
                final String _tmpNAME;
                if (_cursor.isNull(_cursorIndexOfNAME)) {
                    _tmpNAME = null;
                } else {
                    _tmpNAME = _cursor.getString(_cursorIndexOfNAME);
                }
                _item.setNAME(_tmpNAME);
                final String _tmpE_NAME;
                if (_cursor.isNull(_cursorIndexOfEName)) {
                    _tmpE_NAME = null;
                } else {
                    _tmpE_NAME = _cursor.getString(_cursorIndexOfEName);
                }
                _item.setE_NAME(_tmpE_NAME);
                final String _tmpSORT;
                if (_cursor.isNull(_cursorIndexOfSORT)) {
                    _tmpSORT = null;
                } else {
                    _tmpSORT = _cursor.getString(_cursorIndexOfSORT);
                }
                _item.setSORT(_tmpSORT);
                final String _tmpSTATUS;
                if (_cursor.isNull(_cursorIndexOfSTATUS)) {
                    _tmpSTATUS = null;
                } else {
                    _tmpSTATUS = _cursor.getString(_cursorIndexOfSTATUS);
                }
                _item.setSTATUS(_tmpSTATUS);
                final long _tmpCREATETIME;
                _tmpCREATETIME = _cursor.getLong(_cursorIndexOfCREATETIME);
                _item.setCREATETIME(_tmpCREATETIME);
                final long _tmpUPDATETIME;
                _tmpUPDATETIME = _cursor.getLong(_cursorIndexOfUPDATETIME);
                _item.setUPDATETIME(_tmpUPDATETIME);
                final String _tmpSPEC_PRCE;
                if (_cursor.isNull(_cursorIndexOfSPECPRICE)) {
                    _tmpSPEC_PRCE = null;
                } else {
                    _tmpSPEC_PRCE = _cursor.getString(_cursorIndexOfSPECPRICE);
                }
                _item.setSPEC_PRICE(_tmpSPEC_PRCE);
                final String _tmpSTORE_CODE;
                if (_cursor.isNull(_cursorIndexOfSTORECODE)) {
                    _tmpSTORE_CODE = null;
                } else {
                    _tmpSTORE_CODE = _cursor.getString(_cursorIndexOfSTORECODE);
                }
                _item.setSTORE_CODE(_tmpSTORE_CODE);
                final String _tmpCLIENT_CODE;
                if (_cursor.isNull(_cursorIndexOfCLIENTCODE)) {
                    _tmpCLIENT_CODE = null;
                } else {
                    _tmpCLIENT_CODE = _cursor.getString(_cursorIndexOfCLIENTCODE);
                }
                _item.setCLIENT_CODE(_tmpCLIENT_CODE);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor before releasing the query returns both resources whether the
            // loop completes or throws partway through.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<CommodityEditionInfo> loadCommodityEditionInfoByTYPE_ID(final String name) {
        // Filters on TYPE_ID even though the parameter is called name.
        final String _sql = "SELECT * FROM CommodityEditionInfo WHERE TYPE_ID = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null argument binds NULL, and TYPE_ID = NULL matches nothing, so the result is an
        // empty list rather than the rows whose TYPE_ID is NULL.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        __db.assertNotSuspendingTransaction();
        // Row mapping from here on is the same name-based, null-checked mapping used in
        // getAllCommodityEditionInfo.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfSEQNO = CursorUtil.getColumnIndexOrThrow(_cursor, "SEQNO");
            final int _cursorIndexOfCIID = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_ID");
            final int _cursorIndexOfTYPEID = CursorUtil.getColumnIndexOrThrow(_cursor, "TYPE_ID");
            final int _cursorIndexOfNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
            final int _cursorIndexOfEName = CursorUtil.getColumnIndexOrThrow(_cursor, "E_NAME");
            final int _cursorIndexOfSORT = CursorUtil.getColumnIndexOrThrow(_cursor, "SORT");
            final int _cursorIndexOfSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
            final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
            final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
            final int _cursorIndexOfSPECPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "SPEC_PRICE");
            final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
            final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
            final List<CommodityEditionInfo> _result = new ArrayList<CommodityEditionInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CommodityEditionInfo _item;
                _item = new CommodityEditionInfo();
                final String _tmpSEQNO;
                if (_cursor.isNull(_cursorIndexOfSEQNO)) {
                    _tmpSEQNO = null;
                } else {
                    _tmpSEQNO = _cursor.getString(_cursorIndexOfSEQNO);
                }
                _item.setSEQNO(_tmpSEQNO);
                final int _tmpCI_ID;
                _tmpCI_ID = _cursor.getInt(_cursorIndexOfCIID);
                _item.setCI_ID(_tmpCI_ID);
                final String _tmpTYPE_ID;
                if (_cursor.isNull(_cursorIndexOfTYPEID)) {
                    _tmpTYPE_ID = null;
                } else {
                    _tmpTYPE_ID = _cursor.getString(_cursorIndexOfTYPEID);
                }
                _item.setTYPE_ID(_tmpTYPE_ID);
                final String _tmpNAME;
                if (_cursor.isNull(_cursorIndexOfNAME)) {
                    _tmpNAME = null;
                } else {
                    _tmpNAME = _cursor.getString(_cursorIndexOfNAME);
                }
                _item.setNAME(_tmpNAME);
                final String _tmpE_NAME;
                if (_cursor.isNull(_cursorIndexOfEName)) {
                    _tmpE_NAME = null;
                } else {
                    _tmpE_NAME = _cursor.getString(_cursorIndexOfEName);
                }
                _item.setE_NAME(_tmpE_NAME);
                final String _tmpSORT;
                if (_cursor.isNull(_cursorIndexOfSORT)) {
                    _tmpSORT = null;
                } else {
                    _tmpSORT = _cursor.getString(_cursorIndexOfSORT);
                }
                _item.setSORT(_tmpSORT);
                final String _tmpSTATUS;
                if (_cursor.isNull(_cursorIndexOfSTATUS)) {
                    _tmpSTATUS = null;
                } else {
                    _tmpSTATUS = _cursor.getString(_cursorIndexOfSTATUS);
                }
                _item.setSTATUS(_tmpSTATUS);
                final long _tmpCREATETIME;
                _tmpCREATETIME = _cursor.getLong(_cursorIndexOfCREATETIME);
                _item.setCREATETIME(_tmpCREATETIME);
                final long _tmpUPDATETIME;
                _tmpUPDATETIME = _cursor.getLong(_cursorIndexOfUPDATETIME);
                _item.setUPDATETIME(_tmpUPDATETIME);
                final String _tmpSPEC_PRCE;
                if (_cursor.isNull(_cursorIndexOfSPECPRICE)) {
                    _tmpSPEC_PRCE = null;
                } else {
                    _tmpSPEC_PRCE = _cursor.getString(_cursorIndexOfSPECPRICE);
                }
                _item.setSPEC_PRICE(_tmpSPEC_PRCE);
                final String _tmpSTORE_CODE;
                if (_cursor.isNull(_cursorIndexOfSTORECODE)) {
                    _tmpSTORE_CODE = null;
                } else {
                    _tmpSTORE_CODE = _cursor.getString(_cursorIndexOfSTORECODE);
                }
                _item.setSTORE_CODE(_tmpSTORE_CODE);
                final String _tmpCLIENT_CODE;
                if (_cursor.isNull(_cursorIndexOfCLIENTCODE)) {
                    _tmpCLIENT_CODE = null;
                } else {
                    _tmpCLIENT_CODE = _cursor.getString(_cursorIndexOfCLIENTCODE);
                }
                _item.setCLIENT_CODE(_tmpCLIENT_CODE);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long getMaxTime() {
        // Sorting UPDATETIME in descending order and keeping one row yields the latest update
        // time; SQLite identifiers are case-insensitive, so updatetime and UPDATETIME name the
        // same column.
        final String _sql = "SELECT UPDATETIME  FROM  CommodityEditionInfo order by updatetime desc limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            // With an empty table there is no row and the result is 0, so a caller cannot tell an
            // empty table from a stored time of 0.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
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
    public int getInfoCount() {
        // count(UPDATETIME) counts only rows whose UPDATETIME is not NULL; with this class's
        // adapters, which always bind a number there, that equals the row count.
        final String _sql = "SELECT count(UPDATETIME)   FROM  CommodityEditionInfo ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // An aggregate query always returns exactly one row, so the value is read from column
            // 0; the 0 fallback covers only a cursor with no rows.
            if (_cursor.moveToFirst()) {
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
    public List<CommodityEditionInfo> queryByTime(final long startTime, final long endtTime,
            final int page, final int queryCount) {
        // BETWEEN includes both ends, newest first, then paginates with a 1-based page. For
        // example, page 3 with queryCount 20 computes offset (3-1)*20 = 40 and returns at most 20
        // rows, positions 41 to 60 of the ordered range.
        final String _sql = "SELECT * FROM CommodityEditionInfo WHERE  UPDATETIME between ? and ? ORDER BY UPDATETIME DESC limit (?-1)*?,? ";
        // Five placeholders: start, end, page, and queryCount twice, once in the offset product
        // and once as the row limit.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endtTime);
        _argIndex = 3;
        // Page 1 gives offset (1-1)*queryCount = 0, the first page.
        _statement.bindLong(_argIndex, page);
        _argIndex = 4;
        _statement.bindLong(_argIndex, queryCount);
        _argIndex = 5;
        // Placeholder 5 repeats queryCount as the maximum number of rows per page.
        _statement.bindLong(_argIndex, queryCount);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfSEQNO = CursorUtil.getColumnIndexOrThrow(_cursor, "SEQNO");
            final int _cursorIndexOfCIID = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_ID");
            final int _cursorIndexOfTYPEID = CursorUtil.getColumnIndexOrThrow(_cursor, "TYPE_ID");
            final int _cursorIndexOfNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
            final int _cursorIndexOfEName = CursorUtil.getColumnIndexOrThrow(_cursor, "E_NAME");
            final int _cursorIndexOfSORT = CursorUtil.getColumnIndexOrThrow(_cursor, "SORT");
            final int _cursorIndexOfSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
            final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
            final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
            final int _cursorIndexOfSPECPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "SPEC_PRICE");
            final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
            final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
            // Same name-based, null-checked row mapping as the other list queries; a page past the
            // end of the range gives an empty list.
            final List<CommodityEditionInfo> _result = new ArrayList<CommodityEditionInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CommodityEditionInfo _item;
                _item = new CommodityEditionInfo();
                final String _tmpSEQNO;
                if (_cursor.isNull(_cursorIndexOfSEQNO)) {
                    _tmpSEQNO = null;
                } else {
                    _tmpSEQNO = _cursor.getString(_cursorIndexOfSEQNO);
                }
                _item.setSEQNO(_tmpSEQNO);
                final int _tmpCI_ID;
                _tmpCI_ID = _cursor.getInt(_cursorIndexOfCIID);
                _item.setCI_ID(_tmpCI_ID);
                final String _tmpTYPE_ID;
                if (_cursor.isNull(_cursorIndexOfTYPEID)) {
                    _tmpTYPE_ID = null;
                } else {
                    _tmpTYPE_ID = _cursor.getString(_cursorIndexOfTYPEID);
                }
                _item.setTYPE_ID(_tmpTYPE_ID);
                final String _tmpNAME;
                if (_cursor.isNull(_cursorIndexOfNAME)) {
                    _tmpNAME = null;
                } else {
                    _tmpNAME = _cursor.getString(_cursorIndexOfNAME);
                }
                _item.setNAME(_tmpNAME);
                final String _tmpE_NAME;
                if (_cursor.isNull(_cursorIndexOfEName)) {
                    _tmpE_NAME = null;
                } else {
                    _tmpE_NAME = _cursor.getString(_cursorIndexOfEName);
                }
                _item.setE_NAME(_tmpE_NAME);
                final String _tmpSORT;
                if (_cursor.isNull(_cursorIndexOfSORT)) {
                    _tmpSORT = null;
                } else {
                    _tmpSORT = _cursor.getString(_cursorIndexOfSORT);
                }
                _item.setSORT(_tmpSORT);
                final String _tmpSTATUS;
                if (_cursor.isNull(_cursorIndexOfSTATUS)) {
                    _tmpSTATUS = null;
                } else {
                    _tmpSTATUS = _cursor.getString(_cursorIndexOfSTATUS);
                }
                _item.setSTATUS(_tmpSTATUS);
                final long _tmpCREATETIME;
                _tmpCREATETIME = _cursor.getLong(_cursorIndexOfCREATETIME);
                _item.setCREATETIME(_tmpCREATETIME);
                final long _tmpUPDATETIME;
                _tmpUPDATETIME = _cursor.getLong(_cursorIndexOfUPDATETIME);
                _item.setUPDATETIME(_tmpUPDATETIME);
                final String _tmpSPEC_PRCE;
                if (_cursor.isNull(_cursorIndexOfSPECPRICE)) {
                    _tmpSPEC_PRCE = null;
                } else {
                    _tmpSPEC_PRCE = _cursor.getString(_cursorIndexOfSPECPRICE);
                }
                _item.setSPEC_PRICE(_tmpSPEC_PRCE);
                final String _tmpSTORE_CODE;
                if (_cursor.isNull(_cursorIndexOfSTORECODE)) {
                    _tmpSTORE_CODE = null;
                } else {
                    _tmpSTORE_CODE = _cursor.getString(_cursorIndexOfSTORECODE);
                }
                _item.setSTORE_CODE(_tmpSTORE_CODE);
                final String _tmpCLIENT_CODE;
                if (_cursor.isNull(_cursorIndexOfCLIENTCODE)) {
                    _tmpCLIENT_CODE = null;
                } else {
                    _tmpCLIENT_CODE = _cursor.getString(_cursorIndexOfCLIENTCODE);
                }
                _item.setCLIENT_CODE(_tmpCLIENT_CODE);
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
        // count(1) counts every row in the inclusive range. For example, start 100 and end 200
        // count rows updated at exactly 100 and 200 as well; start greater than end counts 0.
        final String _sql = "SELECT count(1) FROM CommodityEditionInfo WHERE  UPDATETIME between ? and ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endtTime);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // The aggregate always returns one row, read from column 0.
            if (_cursor.moveToFirst()) {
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

    // Returns an empty list because every mapped column is a String, int or long that SQLite
    // stores directly, so no type converters are needed.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
