/*
 * Implements CommodityTypeRecordDao on a Room database for the CommodityTypeRecordInfo table, with
 * each DAO method running one SQL statement. The write methods borrow a statement or adapter built
 * once in the constructor and run inside a transaction on the shared RoomDatabase, which is
 * committed only if no exception escapes. The read methods acquire a pooled RoomSQLiteQuery, bind
 * their arguments and run it through DBUtil.query. The list reads copy each cursor row into a new
 * CommodityTypeRecordInfo, turning SQL NULL into Java null for the string columns. Every cursor
 * and statement is closed or released in a finally block, so the pooled objects are returned even
 * when a query throws.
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

import com.branetor.selfhelp.storage.model.CommodityTypeRecordInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps no data of its own: besides the database it holds only the two entity adapters and two
 * reusable delete statements built in the constructor.
 */
public final class CommodityTypeRecordDao_Impl implements CommodityTypeRecordDao {
  /**
   * Database that every transaction, statement and query in this class runs against; set once from
   * the constructor argument.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole entities with INSERT OR REPLACE, so an entity whose key collides with an existing
   * row overwrites that row instead of making the insert fail.
   */
  private final EntityInsertionAdapter<CommodityTypeRecordInfo> __insertionAdapterOfCommodityTypeRecordInfo;

  /**
   * Rewrites all ten columns of the row whose SEQNO equals the entity's own SEQNO; used only by
   * updateUsers.
   */
  private final EntityDeletionOrUpdateAdapter<CommodityTypeRecordInfo> __updateAdapterOfCommodityTypeRecordInfo;

  /**
   * Single compiled delete-by-SEQNO statement reused across calls; each acquire must be matched by
   * a release so the next caller can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFormName;

  /**
   * Reusable statement that empties the whole table; paired acquire and release as with the
   * delete-by-SEQNO statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CommodityTypeRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommodityTypeRecordInfo = new EntityInsertionAdapter<CommodityTypeRecordInfo>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder positions, so bind below must use index 1
        // for SEQNO through index 10 for T_ID; adding a column means changing both in step.
        return "INSERT OR REPLACE INTO `CommodityTypeRecordInfo` (`SEQNO`,`TYPE_NAME`,`CREATETIME`,`UPDATETIME`,`P_ID`,`CLIENT_CODE`,`STORE_CODE`,`STATUS`,`SORT`,`T_ID`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommodityTypeRecordInfo value) {
        // Each string column takes bindNull when its getter returns null, so a null field is
        // stored as SQL NULL rather than passed to bindString.
        if (value.getSEQNO() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSEQNO());
        }
        if (value.getTYPE_NAME() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTYPE_NAME());
        }
        // The two timestamps are bound with bindLong and no null check, so they are always stored
        // as integers.
        stmt.bindLong(3, value.getCREATETIME());
        stmt.bindLong(4, value.getUPDATETIME());
        if (value.getP_ID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getP_ID());
        }
        if (value.getCLIENT_CODE() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCLIENT_CODE());
        }
        if (value.getSTORE_CODE() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSTORE_CODE());
        }
        if (value.getSTATUS() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSTATUS());
        }
        if (value.getSORT() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSORT());
        }
        if (value.getT_ID() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getT_ID());
        }
      }
    };
    this.__updateAdapterOfCommodityTypeRecordInfo = new EntityDeletionOrUpdateAdapter<CommodityTypeRecordInfo>(__db) {
      @Override
      public String createQuery() {
        // SEQNO appears both in SET and in WHERE and gets the same value in both, so the key is
        // written back unchanged and only the other nine columns can change. With OR REPLACE, a
        // unique-constraint clash caused by the new values deletes the clashing row instead of
        // aborting the update.
        return "UPDATE OR REPLACE `CommodityTypeRecordInfo` SET `SEQNO` = ?,`TYPE_NAME` = ?,`CREATETIME` = ?,`UPDATETIME` = ?,`P_ID` = ?,`CLIENT_CODE` = ?,`STORE_CODE` = ?,`STATUS` = ?,`SORT` = ?,`T_ID` = ? WHERE `SEQNO` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommodityTypeRecordInfo value) {
        if (value.getSEQNO() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSEQNO());
        }
        if (value.getTYPE_NAME() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTYPE_NAME());
        }
        stmt.bindLong(3, value.getCREATETIME());
        stmt.bindLong(4, value.getUPDATETIME());
        if (value.getP_ID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getP_ID());
        }
        if (value.getCLIENT_CODE() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCLIENT_CODE());
        }
        if (value.getSTORE_CODE() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSTORE_CODE());
        }
        if (value.getSTATUS() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSTATUS());
        }
        if (value.getSORT() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSORT());
        }
        if (value.getT_ID() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getT_ID());
        }
        // Placeholder 11 feeds the WHERE clause; a null SEQNO yields SEQNO = NULL, which is never
        // true in SQL, so that entity changes no row and adds 0 to the total.
        if (value.getSEQNO() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSEQNO());
        }
      }
    };
    this.__preparedStmtOfDeleteFormName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes at most the rows carrying the given SEQNO; the single placeholder is bound in
        // deleteFormName.
        final String _query = "delete  FROM  CommodityTypeRecordInfo where SEQNO=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CommodityTypeRecordInfo";
        return _query;
      }
    };
  }

  @Override
  public void insertdatas(final List<CommodityTypeRecordInfo> infos) {
    // Fails fast when a suspending Room transaction is active, before any transaction is begun.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction: if any row throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back every row already written, so the list is stored
      // entirely or not at all.
      __insertionAdapterOfCommodityTypeRecordInfo.insert(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateUsers(final CommodityTypeRecordInfo... infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple returns the number of rows changed across all arguments. An argument whose
      // SEQNO matches no row adds 0, so the result can be lower than infos.length.
      _total +=__updateAdapterOfCommodityTypeRecordInfo.handleMultiple(infos);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFormName(final String id) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction starts, and the statement is released only
    // after endTransaction in the finally block, so it returns to the holder even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFormName.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and SEQNO = NULL matches no row, so nothing is deleted.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows returned here is discarded; callers cannot tell whether any row
      // matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFormName.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row in one statement; like the other writes it is rolled back if it throws
      // before setTransactionSuccessful.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<CommodityTypeRecordInfo> getAllCommodityTypeRecordInfo(final String status) {
    // A null status binds NULL, and STATUS = NULL never matches, so that call always returns an
    // empty list.
    final String _sql = "SELECT * FROM  CommodityTypeRecordInfo  WHERE STATUS =?";
    // The second argument is the number of placeholders; the pooled query object is handed back by
    // release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query directly with no cancellation signal; the returned cursor must be closed,
    // which the finally block does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and each lookup throws if
      // SELECT * returns no column of that name.
      final int _cursorIndexOfSEQNO = CursorUtil.getColumnIndexOrThrow(_cursor, "SEQNO");
      final int _cursorIndexOfTYPENAME = CursorUtil.getColumnIndexOrThrow(_cursor, "TYPE_NAME");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfPID = CursorUtil.getColumnIndexOrThrow(_cursor, "P_ID");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      final int _cursorIndexOfSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfSORT = CursorUtil.getColumnIndexOrThrow(_cursor, "SORT");
      final int _cursorIndexOfTID = CursorUtil.getColumnIndexOrThrow(_cursor, "T_ID");
      // The list is presized to the cursor's row count so adding rows never has to grow it.
      final List<CommodityTypeRecordInfo> _result = new ArrayList<CommodityTypeRecordInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CommodityTypeRecordInfo _item;
        _item = new CommodityTypeRecordInfo();
        final String _tmpSEQNO;
        if (_cursor.isNull(_cursorIndexOfSEQNO)) {
          _tmpSEQNO = null;
        } else {
          _tmpSEQNO = _cursor.getString(_cursorIndexOfSEQNO);
        }
        _item.setSEQNO(_tmpSEQNO);
        final String _tmpTYPE_NAME;
        if (_cursor.isNull(_cursorIndexOfTYPENAME)) {
          _tmpTYPE_NAME = null;
        } else {
          _tmpTYPE_NAME = _cursor.getString(_cursorIndexOfTYPENAME);
        }
        _item.setTYPE_NAME(_tmpTYPE_NAME);
        // Timestamps are read with getLong and no null check, matching how they are written with
        // bindLong.
        _item.setCREATETIME(_cursor.getLong(_cursorIndexOfCREATETIME));
        _item.setUPDATETIME(_cursor.getLong(_cursorIndexOfUPDATETIME));
        final String _tmpP_ID;
        if (_cursor.isNull(_cursorIndexOfPID)) {
          _tmpP_ID = null;
        } else {
          _tmpP_ID = _cursor.getString(_cursorIndexOfPID);
        }
        _item.setP_ID(_tmpP_ID);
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
        final String _tmpSTATUS;
        if (_cursor.isNull(_cursorIndexOfSTATUS)) {
          _tmpSTATUS = null;
        } else {
          _tmpSTATUS = _cursor.getString(_cursorIndexOfSTATUS);
        }
        _item.setSTATUS(_tmpSTATUS);
        final String _tmpSORT;
        if (_cursor.isNull(_cursorIndexOfSORT)) {
          _tmpSORT = null;
        } else {
          _tmpSORT = _cursor.getString(_cursorIndexOfSORT);
        }
        _item.setSORT(_tmpSORT);
        final String _tmpT_ID;
        if (_cursor.isNull(_cursorIndexOfTID)) {
          _tmpT_ID = null;
        } else {
          _tmpT_ID = _cursor.getString(_cursorIndexOfTID);
        }
        _item.setT_ID(_tmpT_ID);
        _result.add(_item);
      }
      // No matching rows give an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CommodityTypeRecordInfo> loadCommodityTypeRecordInfoByP_ID(final String name,
      final String status) {
    // Both arguments must match; the parameter called name is compared with P_ID, and a null in
    // either position makes the result empty.
    final String _sql = "SELECT * FROM CommodityTypeRecordInfo WHERE P_ID = ? AND STATUS =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSEQNO = CursorUtil.getColumnIndexOrThrow(_cursor, "SEQNO");
      final int _cursorIndexOfTYPENAME = CursorUtil.getColumnIndexOrThrow(_cursor, "TYPE_NAME");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfPID = CursorUtil.getColumnIndexOrThrow(_cursor, "P_ID");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      final int _cursorIndexOfSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfSORT = CursorUtil.getColumnIndexOrThrow(_cursor, "SORT");
      final int _cursorIndexOfTID = CursorUtil.getColumnIndexOrThrow(_cursor, "T_ID");
      final List<CommodityTypeRecordInfo> _result = new ArrayList<CommodityTypeRecordInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CommodityTypeRecordInfo _item;
        _item = new CommodityTypeRecordInfo();
        final String _tmpSEQNO;
        if (_cursor.isNull(_cursorIndexOfSEQNO)) {
          _tmpSEQNO = null;
        } else {
          _tmpSEQNO = _cursor.getString(_cursorIndexOfSEQNO);
        }
        _item.setSEQNO(_tmpSEQNO);
        final String _tmpTYPE_NAME;
        if (_cursor.isNull(_cursorIndexOfTYPENAME)) {
          _tmpTYPE_NAME = null;
        } else {
          _tmpTYPE_NAME = _cursor.getString(_cursorIndexOfTYPENAME);
        }
        _item.setTYPE_NAME(_tmpTYPE_NAME);
        _item.setCREATETIME(_cursor.getLong(_cursorIndexOfCREATETIME));
        _item.setUPDATETIME(_cursor.getLong(_cursorIndexOfUPDATETIME));
        final String _tmpP_ID;
        if (_cursor.isNull(_cursorIndexOfPID)) {
          _tmpP_ID = null;
        } else {
          _tmpP_ID = _cursor.getString(_cursorIndexOfPID);
        }
        _item.setP_ID(_tmpP_ID);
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
        final String _tmpSTATUS;
        if (_cursor.isNull(_cursorIndexOfSTATUS)) {
          _tmpSTATUS = null;
        } else {
          _tmpSTATUS = _cursor.getString(_cursorIndexOfSTATUS);
        }
        _item.setSTATUS(_tmpSTATUS);
        final String _tmpSORT;
        if (_cursor.isNull(_cursorIndexOfSORT)) {
          _tmpSORT = null;
        } else {
          _tmpSORT = _cursor.getString(_cursorIndexOfSORT);
        }
        _item.setSORT(_tmpSORT);
        final String _tmpT_ID;
        if (_cursor.isNull(_cursorIndexOfTID)) {
          _tmpT_ID = null;
        } else {
          _tmpT_ID = _cursor.getString(_cursorIndexOfTID);
        }
        _item.setT_ID(_tmpT_ID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getCommodityTypeRecordP_ID(final String name, final String status) {
    // Returns only the SEQNO column of the rows whose P_ID and STATUS match.
    final String _sql = "SELECT SEQNO FROM CommodityTypeRecordInfo WHERE P_ID = ? AND STATUS =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Returns null when nothing matches or the first SEQNO is NULL; with no ORDER BY, which row
      // comes first among several matches is not fixed.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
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
    // Sorting by UPDATETIME descending and keeping one row yields the largest UPDATETIME in the
    // table.
    final String _sql = "SELECT UPDATETIME   FROM  CommodityTypeRecordInfo order by updatetime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // An empty table returns 0 rather than null.
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getInfoCount() {
    // count(SEQNO) skips rows whose SEQNO is NULL; an aggregate query always returns one row, so
    // an empty table yields 0 through getInt.
    final String _sql = "SELECT count(SEQNO)   FROM  CommodityTypeRecordInfo ";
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
  public List<CommodityTypeRecordInfo> queryByTime(final long startTime, final long endtTime,
      final int page, final int queryCount) {
    // BETWEEN includes both endpoints, and LIMIT (page-1)*queryCount, queryCount skips earlier
    // pages. For example, page 3 with queryCount 20 gives offset 40 and returns the 41st to 60th
    // newest rows in the range.
    final String _sql = "SELECT * FROM CommodityTypeRecordInfo WHERE  UPDATETIME between ? and ? ORDER BY UPDATETIME DESC limit (?-1)*?,? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtTime);
    _argIndex = 3;
    // The page is 1-based: page 1 makes the offset (1-1)*queryCount = 0.
    _statement.bindLong(_argIndex, page);
    _argIndex = 4;
    // queryCount is bound twice, once as the offset multiplier and once as the page size, because
    // each placeholder takes its own value.
    _statement.bindLong(_argIndex, queryCount);
    _argIndex = 5;
    _statement.bindLong(_argIndex, queryCount);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSEQNO = CursorUtil.getColumnIndexOrThrow(_cursor, "SEQNO");
      final int _cursorIndexOfTYPENAME = CursorUtil.getColumnIndexOrThrow(_cursor, "TYPE_NAME");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfPID = CursorUtil.getColumnIndexOrThrow(_cursor, "P_ID");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      final int _cursorIndexOfSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfSORT = CursorUtil.getColumnIndexOrThrow(_cursor, "SORT");
      final int _cursorIndexOfTID = CursorUtil.getColumnIndexOrThrow(_cursor, "T_ID");
      final List<CommodityTypeRecordInfo> _result = new ArrayList<CommodityTypeRecordInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CommodityTypeRecordInfo _item;
        _item = new CommodityTypeRecordInfo();
        final String _tmpSEQNO;
        if (_cursor.isNull(_cursorIndexOfSEQNO)) {
          _tmpSEQNO = null;
        } else {
          _tmpSEQNO = _cursor.getString(_cursorIndexOfSEQNO);
        }
        _item.setSEQNO(_tmpSEQNO);
        final String _tmpTYPE_NAME;
        if (_cursor.isNull(_cursorIndexOfTYPENAME)) {
          _tmpTYPE_NAME = null;
        } else {
          _tmpTYPE_NAME = _cursor.getString(_cursorIndexOfTYPENAME);
        }
        _item.setTYPE_NAME(_tmpTYPE_NAME);
        _item.setCREATETIME(_cursor.getLong(_cursorIndexOfCREATETIME));
        _item.setUPDATETIME(_cursor.getLong(_cursorIndexOfUPDATETIME));
        final String _tmpP_ID;
        if (_cursor.isNull(_cursorIndexOfPID)) {
          _tmpP_ID = null;
        } else {
          _tmpP_ID = _cursor.getString(_cursorIndexOfPID);
        }
        _item.setP_ID(_tmpP_ID);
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
        final String _tmpSTATUS;
        if (_cursor.isNull(_cursorIndexOfSTATUS)) {
          _tmpSTATUS = null;
        } else {
          _tmpSTATUS = _cursor.getString(_cursorIndexOfSTATUS);
        }
        _item.setSTATUS(_tmpSTATUS);
        final String _tmpSORT;
        if (_cursor.isNull(_cursorIndexOfSORT)) {
          _tmpSORT = null;
        } else {
          _tmpSORT = _cursor.getString(_cursorIndexOfSORT);
        }
        _item.setSORT(_tmpSORT);
        final String _tmpT_ID;
        if (_cursor.isNull(_cursorIndexOfTID)) {
          _tmpT_ID = null;
        } else {
          _tmpT_ID = _cursor.getString(_cursorIndexOfTID);
        }
        _item.setT_ID(_tmpT_ID);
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
    // count(1) counts every row whose UPDATETIME lies in the range, both ends included, so it
    // gives the total that queryByTime pages through. For example, 45 rows with queryCount 20 fill
    // pages 1, 2 and 3 with 20, 20 and 5 rows.
    final String _sql = "SELECT count(1) FROM CommodityTypeRecordInfo WHERE  UPDATETIME between ? and ?";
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

  /**
   * Returns an empty list because every column is read and written directly as a string or a long,
   * with no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
