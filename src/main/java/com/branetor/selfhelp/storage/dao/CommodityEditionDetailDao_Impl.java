/*
 * Stores and reads CommodityEditionDetailInfo rows in the table of the same name through one Room
 * database handle, implementing CommodityEditionDetailDao. The constructor builds four reusable
 * statements: an insert-or-replace adapter, an update adapter that matches rows on CDE_ID, a
 * delete by CDE_ID and a delete of every row. The write methods run these inside a database
 * transaction. Read methods bind their arguments into a pooled RoomSQLiteQuery, run it, copy each
 * cursor row into a new model object column by column, and close the cursor and release the query
 * in a finally block. Each call does its database work on the calling thread.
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

import com.branetor.selfhelp.storage.model.CommodityEditionDetailInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps no mutable state of its own beyond the prepared adapters and statements, which are built
 * once in the constructor and reused by every call.
 */
public final class CommodityEditionDetailDao_Impl implements CommodityEditionDetailDao {
  /**
   * Database handle that owns the connection and the transactions; every adapter and shared
   * statement below is bound to it.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole objects with INSERT OR REPLACE; used only by
   * insertMultiCommodityEditionDetailInfos.
   */
  private final EntityInsertionAdapter<CommodityEditionDetailInfo> __insertionAdapterOfCommodityEditionDetailInfo;

  /**
   * Rewrites every column of the row whose CDE_ID equals the object's CDE_ID; used only by
   * updateUsers.
   */
  private final EntityDeletionOrUpdateAdapter<CommodityEditionDetailInfo> __updateAdapterOfCommodityEditionDetailInfo;

  /**
   * Compiled once and handed out by acquire and release, so repeated deletes do not recompile the
   * SQL.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFormName;

  /**
   * Statement that empties the table; it has no placeholders.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CommodityEditionDetailDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommodityEditionDetailInfo = new EntityInsertionAdapter<CommodityEditionDetailInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes SQLite delete a conflicting existing row and insert the new one, so
        // inserting an object whose key is already stored overwrites that row instead of failing.
        // The column order here fixes the placeholder indexes 1 to 12 used in bind below.
        return "INSERT OR REPLACE INTO `CommodityEditionDetailInfo` (`CDE_ID`,`COR_ID`,`CDR_ID`,`CET_ID`,`CET_NAME`,`CE_ID`,`CE_NAME`,`CREATETIME`,`UPDATETIME`,`SPEC_PRICE`,`STORE_CODE`,`CLIENT_CODE`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommodityEditionDetailInfo value) {
        // Each String field is bound as SQL NULL when it is null, because the platform bindString
        // rejects a null value; the same pattern repeats for every text column.
        if (value.getCDE_ID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCDE_ID());
        }
        if (value.getCOR_ID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCOR_ID());
        }
        if (value.getCDR_ID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCDR_ID());
        }
        if (value.getCET_ID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCET_ID());
        }
        if (value.getCET_NAME() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCET_NAME());
        }
        if (value.getCE_ID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCE_ID());
        }
        if (value.getCE_NAME() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCE_NAME());
        }
        // The two time columns are bound as integers at indexes 8 and 9 with no null branch,
        // unlike the text columns around them.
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
    this.__updateAdapterOfCommodityEditionDetailInfo = new EntityDeletionOrUpdateAdapter<CommodityEditionDetailInfo>(__db) {
      @Override
      public String createQuery() {
        // The thirteenth placeholder, in the WHERE clause, picks the row; OR REPLACE means that if
        // the new values clash with a unique constraint held by another row, SQLite removes that
        // other row instead of aborting the update.
        return "UPDATE OR REPLACE `CommodityEditionDetailInfo` SET `CDE_ID` = ?,`COR_ID` = ?,`CDR_ID` = ?,`CET_ID` = ?,`CET_NAME` = ?,`CE_ID` = ?,`CE_NAME` = ?,`CREATETIME` = ?,`UPDATETIME` = ?,`SPEC_PRICE` = ?,`STORE_CODE` = ?,`CLIENT_CODE` = ? WHERE `CDE_ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommodityEditionDetailInfo value) {
        if (value.getCDE_ID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCDE_ID());
        }
        if (value.getCOR_ID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCOR_ID());
        }
        if (value.getCDR_ID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCDR_ID());
        }
        if (value.getCET_ID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCET_ID());
        }
        if (value.getCET_NAME() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCET_NAME());
        }
        if (value.getCE_ID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCE_ID());
        }
        if (value.getCE_NAME() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCE_NAME());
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
        // Index 13 binds CDE_ID a second time for the WHERE clause, so an object whose CDE_ID is
        // stored as "a" updates row "a", and one whose CDE_ID matches no row changes nothing.
        if (value.getCDE_ID() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCDE_ID());
        }
      }
    };
    this.__preparedStmtOfDeleteFormName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by CDE_ID; the single placeholder is bound in deleteFormName.
        final String _query = "DELETE   FROM CommodityEditionDetailInfo WHERE CDE_ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CommodityEditionDetailInfo";
        return _query;
      }
    };
  }

  @Override
  public void insertMultiCommodityEditionDetailInfos(final List<CommodityEditionDetailInfo> infos) {
    // Fails at once when called from inside a suspending coroutine transaction, where this
    // blocking work would run on the wrong connection.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the INSERT OR REPLACE once for each list element, reusing one compiled statement; an
      // empty list commits an empty transaction.
      __insertionAdapterOfCommodityEditionDetailInfo.insert(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateUsers(final CommodityEditionDetailInfo... infos) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per array element and sums the affected-row counts;
      // objects with no matching CDE_ID add 0.
      _total +=__updateAdapterOfCommodityEditionDetailInfo.handleMultiple(infos);
      __db.setTransactionSuccessful();
      // Returning inside try still runs the finally block, which commits because the success flag
      // was set just before.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFormName(final String name) {
    __db.assertNotSuspendingTransaction();
    // Binding happens before the transaction starts; the acquired statement must go back through
    // release, which the finally block does.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFormName.acquire();
    // A null name binds SQL NULL, and CDE_ID = NULL is never true in SQL, so that call deletes no
    // rows.
    if (name == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, name);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and sits in finally, so the shared statement returns to
      // reuse even when the delete throws.
      __preparedStmtOfDeleteFormName.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, transaction and release order as deleteFormName, with nothing to bind.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<CommodityEditionDetailInfo> getAllCommodityEditionDetailInfo() {
    // Reads every row and column of the table in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM  CommodityEditionDetailInfo";
    // The pooled query is sized for zero arguments here; release in the finally block returns it
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory first, and null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if the table lacks one of these columns, so a schema that drifts from the model fails here
      // rather than reading wrong data.
      final int _cursorIndexOfCDEID = CursorUtil.getColumnIndexOrThrow(_cursor, "CDE_ID");
      final int _cursorIndexOfCORID = CursorUtil.getColumnIndexOrThrow(_cursor, "COR_ID");
      final int _cursorIndexOfCDRID = CursorUtil.getColumnIndexOrThrow(_cursor, "CDR_ID");
      final int _cursorIndexOfCETID = CursorUtil.getColumnIndexOrThrow(_cursor, "CET_ID");
      final int _cursorIndexOfCETNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "CET_NAME");
      final int _cursorIndexOfCEID = CursorUtil.getColumnIndexOrThrow(_cursor, "CE_ID");
      final int _cursorIndexOfCENAME = CursorUtil.getColumnIndexOrThrow(_cursor, "CE_NAME");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfSPECPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "SPEC_PRICE");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      // The list is presized to the row count; an empty table yields an empty list, never null.
      final List<CommodityEditionDetailInfo> _result = new ArrayList<CommodityEditionDetailInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CommodityEditionDetailInfo _item;
        _item = new CommodityEditionDetailInfo();
        final String _tmpCDE_ID;
        // A NULL column becomes a null field instead of whatever getString would give for it.
        if (_cursor.isNull(_cursorIndexOfCDEID)) {
          _tmpCDE_ID = null;
        } else {
          _tmpCDE_ID = _cursor.getString(_cursorIndexOfCDEID);
        }
        _item.setCDE_ID(_tmpCDE_ID);
        final String _tmpCOR_ID;
        if (_cursor.isNull(_cursorIndexOfCORID)) {
          _tmpCOR_ID = null;
        } else {
          _tmpCOR_ID = _cursor.getString(_cursorIndexOfCORID);
        }
        _item.setCOR_ID(_tmpCOR_ID);
        final String _tmpCDR_ID;
        if (_cursor.isNull(_cursorIndexOfCDRID)) {
          _tmpCDR_ID = null;
        } else {
          _tmpCDR_ID = _cursor.getString(_cursorIndexOfCDRID);
        }
        _item.setCDR_ID(_tmpCDR_ID);
        final String _tmpCET_ID;
        if (_cursor.isNull(_cursorIndexOfCETID)) {
          _tmpCET_ID = null;
        } else {
          _tmpCET_ID = _cursor.getString(_cursorIndexOfCETID);
        }
        _item.setCET_ID(_tmpCET_ID);
        final String _tmpCET_NAME;
        if (_cursor.isNull(_cursorIndexOfCETNAME)) {
          _tmpCET_NAME = null;
        } else {
          _tmpCET_NAME = _cursor.getString(_cursorIndexOfCETNAME);
        }
        _item.setCET_NAME(_tmpCET_NAME);
        final String _tmpCE_ID;
        if (_cursor.isNull(_cursorIndexOfCEID)) {
          _tmpCE_ID = null;
        } else {
          _tmpCE_ID = _cursor.getString(_cursorIndexOfCEID);
        }
        _item.setCE_ID(_tmpCE_ID);
        final String _tmpCE_NAME;
        if (_cursor.isNull(_cursorIndexOfCENAME)) {
          _tmpCE_NAME = null;
        } else {
          _tmpCE_NAME = _cursor.getString(_cursorIndexOfCENAME);
        }
        _item.setCE_NAME(_tmpCE_NAME);
        final long _tmpCREATETIME;
        // Time columns are read straight into long values with no null check.
        _tmpCREATETIME = _cursor.getLong(_cursorIndexOfCREATETIME);
        _item.setCREATETIME(_tmpCREATETIME);
        final long _tmpUPDATETIME;
        _tmpUPDATETIME = _cursor.getLong(_cursorIndexOfUPDATETIME);
        _item.setUPDATETIME(_tmpUPDATETIME);
        final String _tmpSPEC_PRICE;
        if (_cursor.isNull(_cursorIndexOfSPECPRICE)) {
          _tmpSPEC_PRICE = null;
        } else {
          _tmpSPEC_PRICE = _cursor.getString(_cursorIndexOfSPECPRICE);
        }
        _item.setSPEC_PRICE(_tmpSPEC_PRICE);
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
      // Closing the cursor and releasing the pooled query both happen in finally, so they run even
      // if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CommodityEditionDetailInfo> loadCommodityEditionDetailInfoByName(final String name) {
    // Filters on COR_ID with the argument passed as name; rows are mapped exactly as in
    // getAllCommodityEditionDetailInfo.
    final String _sql = "SELECT * FROM CommodityEditionDetailInfo WHERE COR_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and COR_ID = NULL matches no row, so the result is then an empty
    // list.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCDEID = CursorUtil.getColumnIndexOrThrow(_cursor, "CDE_ID");
      final int _cursorIndexOfCORID = CursorUtil.getColumnIndexOrThrow(_cursor, "COR_ID");
      final int _cursorIndexOfCDRID = CursorUtil.getColumnIndexOrThrow(_cursor, "CDR_ID");
      final int _cursorIndexOfCETID = CursorUtil.getColumnIndexOrThrow(_cursor, "CET_ID");
      final int _cursorIndexOfCETNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "CET_NAME");
      final int _cursorIndexOfCEID = CursorUtil.getColumnIndexOrThrow(_cursor, "CE_ID");
      final int _cursorIndexOfCENAME = CursorUtil.getColumnIndexOrThrow(_cursor, "CE_NAME");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfSPECPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "SPEC_PRICE");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      final List<CommodityEditionDetailInfo> _result = new ArrayList<CommodityEditionDetailInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CommodityEditionDetailInfo _item;
        _item = new CommodityEditionDetailInfo();
        final String _tmpCDE_ID;
        if (_cursor.isNull(_cursorIndexOfCDEID)) {
          _tmpCDE_ID = null;
        } else {
          _tmpCDE_ID = _cursor.getString(_cursorIndexOfCDEID);
        }
        _item.setCDE_ID(_tmpCDE_ID);
        final String _tmpCOR_ID;
        if (_cursor.isNull(_cursorIndexOfCORID)) {
          _tmpCOR_ID = null;
        } else {
          _tmpCOR_ID = _cursor.getString(_cursorIndexOfCORID);
        }
        _item.setCOR_ID(_tmpCOR_ID);
        final String _tmpCDR_ID;
        if (_cursor.isNull(_cursorIndexOfCDRID)) {
          _tmpCDR_ID = null;
        } else {
          _tmpCDR_ID = _cursor.getString(_cursorIndexOfCDRID);
        }
        _item.setCDR_ID(_tmpCDR_ID);
        final String _tmpCET_ID;
        if (_cursor.isNull(_cursorIndexOfCETID)) {
          _tmpCET_ID = null;
        } else {
          _tmpCET_ID = _cursor.getString(_cursorIndexOfCETID);
        }
        _item.setCET_ID(_tmpCET_ID);
        final String _tmpCET_NAME;
        if (_cursor.isNull(_cursorIndexOfCETNAME)) {
          _tmpCET_NAME = null;
        } else {
          _tmpCET_NAME = _cursor.getString(_cursorIndexOfCETNAME);
        }
        _item.setCET_NAME(_tmpCET_NAME);
        final String _tmpCE_ID;
        if (_cursor.isNull(_cursorIndexOfCEID)) {
          _tmpCE_ID = null;
        } else {
          _tmpCE_ID = _cursor.getString(_cursorIndexOfCEID);
        }
        _item.setCE_ID(_tmpCE_ID);
        final String _tmpCE_NAME;
        if (_cursor.isNull(_cursorIndexOfCENAME)) {
          _tmpCE_NAME = null;
        } else {
          _tmpCE_NAME = _cursor.getString(_cursorIndexOfCENAME);
        }
        _item.setCE_NAME(_tmpCE_NAME);
        final long _tmpCREATETIME;
        _tmpCREATETIME = _cursor.getLong(_cursorIndexOfCREATETIME);
        _item.setCREATETIME(_tmpCREATETIME);
        final long _tmpUPDATETIME;
        _tmpUPDATETIME = _cursor.getLong(_cursorIndexOfUPDATETIME);
        _item.setUPDATETIME(_tmpUPDATETIME);
        final String _tmpSPEC_PRICE;
        if (_cursor.isNull(_cursorIndexOfSPECPRICE)) {
          _tmpSPEC_PRICE = null;
        } else {
          _tmpSPEC_PRICE = _cursor.getString(_cursorIndexOfSPECPRICE);
        }
        _item.setSPEC_PRICE(_tmpSPEC_PRICE);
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
    // Sorting UPDATETIME descending and keeping one row yields the largest value; for stored times
    // 100, 250 and 180 the result is 250.
    final String _sql = "SELECT UPDATETIME  FROM  CommodityEditionDetailInfo order by updatetime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // An empty table has no first row, so the method returns 0; callers cannot tell an empty
      // table from a stored time of 0.
      if(_cursor.moveToFirst()) {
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
    // count(UPDATETIME) counts only rows whose UPDATETIME is not NULL; rows written by the
    // adapters in this class always bind a number there.
    final String _sql = "SELECT count(UPDATETIME)   FROM  CommodityEditionDetailInfo ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query always returns one row, so the value comes from column 0; the else
      // branch is a fallback that gives 0.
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
  public List<CommodityEditionDetailInfo> queryByTime(final long startTime, final long endtTime,
      final int page, final int queryCount) {
    // BETWEEN includes both ends and matches nothing when the start is greater than the end.
    // SQLite reads "limit a, b" as skip a rows, then return at most b, so page is 1-based: page 3
    // with queryCount 20 skips (3-1)*20 = 40 rows and returns rows 41 to 60 of the newest-first
    // order.
    final String _sql = "SELECT * FROM CommodityEditionDetailInfo WHERE  UPDATETIME between ? and ? ORDER BY UPDATETIME DESC limit (?-1)*?,? ";
    // Five placeholders: the two range ends, then page, then queryCount twice, once for the offset
    // product and once for the row limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtTime);
    _argIndex = 3;
    // The int page and queryCount are widened to long for binding, so the offset product is
    // computed by SQLite, not in Java int arithmetic.
    _statement.bindLong(_argIndex, page);
    _argIndex = 4;
    _statement.bindLong(_argIndex, queryCount);
    _argIndex = 5;
    _statement.bindLong(_argIndex, queryCount);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCDEID = CursorUtil.getColumnIndexOrThrow(_cursor, "CDE_ID");
      final int _cursorIndexOfCORID = CursorUtil.getColumnIndexOrThrow(_cursor, "COR_ID");
      final int _cursorIndexOfCDRID = CursorUtil.getColumnIndexOrThrow(_cursor, "CDR_ID");
      final int _cursorIndexOfCETID = CursorUtil.getColumnIndexOrThrow(_cursor, "CET_ID");
      final int _cursorIndexOfCETNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "CET_NAME");
      final int _cursorIndexOfCEID = CursorUtil.getColumnIndexOrThrow(_cursor, "CE_ID");
      final int _cursorIndexOfCENAME = CursorUtil.getColumnIndexOrThrow(_cursor, "CE_NAME");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfSPECPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "SPEC_PRICE");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      final List<CommodityEditionDetailInfo> _result = new ArrayList<CommodityEditionDetailInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CommodityEditionDetailInfo _item;
        _item = new CommodityEditionDetailInfo();
        final String _tmpCDE_ID;
        if (_cursor.isNull(_cursorIndexOfCDEID)) {
          _tmpCDE_ID = null;
        } else {
          _tmpCDE_ID = _cursor.getString(_cursorIndexOfCDEID);
        }
        _item.setCDE_ID(_tmpCDE_ID);
        final String _tmpCOR_ID;
        if (_cursor.isNull(_cursorIndexOfCORID)) {
          _tmpCOR_ID = null;
        } else {
          _tmpCOR_ID = _cursor.getString(_cursorIndexOfCORID);
        }
        _item.setCOR_ID(_tmpCOR_ID);
        final String _tmpCDR_ID;
        if (_cursor.isNull(_cursorIndexOfCDRID)) {
          _tmpCDR_ID = null;
        } else {
          _tmpCDR_ID = _cursor.getString(_cursorIndexOfCDRID);
        }
        _item.setCDR_ID(_tmpCDR_ID);
        final String _tmpCET_ID;
        if (_cursor.isNull(_cursorIndexOfCETID)) {
          _tmpCET_ID = null;
        } else {
          _tmpCET_ID = _cursor.getString(_cursorIndexOfCETID);
        }
        _item.setCET_ID(_tmpCET_ID);
        final String _tmpCET_NAME;
        if (_cursor.isNull(_cursorIndexOfCETNAME)) {
          _tmpCET_NAME = null;
        } else {
          _tmpCET_NAME = _cursor.getString(_cursorIndexOfCETNAME);
        }
        _item.setCET_NAME(_tmpCET_NAME);
        final String _tmpCE_ID;
        if (_cursor.isNull(_cursorIndexOfCEID)) {
          _tmpCE_ID = null;
        } else {
          _tmpCE_ID = _cursor.getString(_cursorIndexOfCEID);
        }
        _item.setCE_ID(_tmpCE_ID);
        final String _tmpCE_NAME;
        if (_cursor.isNull(_cursorIndexOfCENAME)) {
          _tmpCE_NAME = null;
        } else {
          _tmpCE_NAME = _cursor.getString(_cursorIndexOfCENAME);
        }
        _item.setCE_NAME(_tmpCE_NAME);
        final long _tmpCREATETIME;
        _tmpCREATETIME = _cursor.getLong(_cursorIndexOfCREATETIME);
        _item.setCREATETIME(_tmpCREATETIME);
        final long _tmpUPDATETIME;
        _tmpUPDATETIME = _cursor.getLong(_cursorIndexOfUPDATETIME);
        _item.setUPDATETIME(_tmpUPDATETIME);
        final String _tmpSPEC_PRICE;
        if (_cursor.isNull(_cursorIndexOfSPECPRICE)) {
          _tmpSPEC_PRICE = null;
        } else {
          _tmpSPEC_PRICE = _cursor.getString(_cursorIndexOfSPECPRICE);
        }
        _item.setSPEC_PRICE(_tmpSPEC_PRICE);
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
    // count(1) counts every row in the same inclusive range that queryByTime uses, so 45 matching
    // rows with a queryCount of 20 fill ceil(45/20) = 3 pages.
    final String _sql = "SELECT count(1) FROM CommodityEditionDetailInfo WHERE  UPDATETIME between ? and ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The count query returns a single row, so moveToFirst normally succeeds and column 0 holds
      // the total.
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

  /**
   * Returns an empty list because every column maps directly to a String or a long, so no type
   * converters are involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
