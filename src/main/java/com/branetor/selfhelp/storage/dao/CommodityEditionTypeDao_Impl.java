/*
 * Stores and reads CommodityEditionTypeInfo rows in a Room database through fixed SQL statements
 * tied to one RoomDatabase. The insert, update, single delete and full delete each run inside
 * their own transaction. Each commits only once setTransactionSuccessful is reached, so a thrown
 * exception rolls the whole batch back. The reads copy each cursor row into a new entity and turn
 * SQL NULL text into null fields. They close the cursor and return the pooled query in a finally
 * block, so this happens even when mapping a row throws.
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

import com.branetor.selfhelp.storage.model.CommodityEditionTypeInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the CommodityEditionTypeDao contract by binding each entity field to a positional SQL
 * parameter; the column order in each statement text must stay in step with the bind indexes
 * below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommodityEditionTypeDao_Impl implements CommodityEditionTypeDao {
  // Owns the transactions and compiles the statements; every method checks it with
  // assertNotSuspendingTransaction before touching data.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement that insertdatas runs once per list element.
  private final EntityInsertionAdapter<CommodityEditionTypeInfo> __insertionAdapterOfCommodityEditionTypeInfo;

  // Builds and binds the UPDATE that updateUsers runs once per entity, matching rows by SEQNO.
  private final EntityDeletionOrUpdateAdapter<CommodityEditionTypeInfo> __updateAdapterOfCommodityEditionTypeInfo;

  // Compiled DELETE keyed on SEQNO, shared between calls; it is acquired and released around each
  // use so later calls can reuse it instead of compiling a new one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFormName;

  // Compiled DELETE of every row, shared and released the same way as the statement above.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CommodityEditionTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommodityEditionTypeInfo = new EntityInsertionAdapter<CommodityEditionTypeInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any stored row that clashes on a unique or primary key before writing
        // the new one, so inserting an existing record overwrites it instead of failing the batch.
        return "INSERT OR REPLACE INTO `CommodityEditionTypeInfo` (`SEQNO`,`TYPE_NAME`,`E_TYPE_NAME`,`CI_ID`,`CREATETIME`,`UPDATETIME`,`STORE_CODE`,`CLIENT_CODE`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommodityEditionTypeInfo value) {
        // Text columns bind NULL when the getter returns null, because bindString rejects a null
        // value.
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
        if (value.getE_TYPE_NAME() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getE_TYPE_NAME());
        }
        // CI_ID, CREATETIME and UPDATETIME come from numeric getters, so they are always written
        // as integers and have no NULL branch.
        stmt.bindLong(4, value.getCI_ID());
        stmt.bindLong(5, value.getCREATETIME());
        stmt.bindLong(6, value.getUPDATETIME());
        if (value.getSTORE_CODE() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSTORE_CODE());
        }
        if (value.getCLIENT_CODE() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCLIENT_CODE());
        }
      }
    };
    this.__updateAdapterOfCommodityEditionTypeInfo = new EntityDeletionOrUpdateAdapter<CommodityEditionTypeInfo>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, SEQNO included, and the ninth parameter picks the row by
        // SEQNO; OR REPLACE lets the new values overwrite another row that would otherwise clash
        // on a unique column.
        return "UPDATE OR REPLACE `CommodityEditionTypeInfo` SET `SEQNO` = ?,`TYPE_NAME` = ?,`E_TYPE_NAME` = ?,`CI_ID` = ?,`CREATETIME` = ?,`UPDATETIME` = ?,`STORE_CODE` = ?,`CLIENT_CODE` = ? WHERE `SEQNO` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommodityEditionTypeInfo value) {
        // Positions 1 to 8 follow the same order as the insert binding, so both adapters read the
        // same column list.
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
        if (value.getE_TYPE_NAME() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getE_TYPE_NAME());
        }
        stmt.bindLong(4, value.getCI_ID());
        stmt.bindLong(5, value.getCREATETIME());
        stmt.bindLong(6, value.getUPDATETIME());
        if (value.getSTORE_CODE() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSTORE_CODE());
        }
        if (value.getCLIENT_CODE() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCLIENT_CODE());
        }
        // The WHERE key reuses the entity's SEQNO, so the row keeps its key. A null SEQNO binds
        // NULL, and because SEQNO = NULL is never true in SQL, that entity updates nothing.
        if (value.getSEQNO() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSEQNO());
        }
      }
    };
    this.__preparedStmtOfDeleteFormName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single parameter is compared with SEQNO; the extra spaces in the text do not change
        // the SQL.
        final String _query = "DELETE   FROM CommodityEditionTypeInfo WHERE SEQNO = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CommodityEditionTypeInfo";
        return _query;
      }
    };
  }

  @Override
  public void insertdatas(final List<CommodityEditionTypeInfo> infos) {
    // Room's check that this blocking call is not made from inside a suspending transaction on
    // this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in under one transaction. If any insert throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back the rows already written. An empty list commits an
      // empty transaction.
      __insertionAdapterOfCommodityEditionTypeInfo.insert(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateUsers(final CommodityEditionTypeInfo... infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the UPDATE once per entity and sums the rows each one changed. For
      // example, three entities where one SEQNO matches no row give 2, and an empty array gives 0.
      _total += __updateAdapterOfCommodityEditionTypeInfo.handleMultiple(infos);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFormName(final String name) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; the finally block releases it after
    // endTransaction, so later calls reuse it even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFormName.acquire();
    int _argIndex = 1;
    // A null name binds NULL; since SEQNO = NULL is never true, this deletes nothing rather than
    // removing rows whose SEQNO is null.
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    __db.beginTransaction();
    try {
      // Removes the rows whose SEQNO equals the bound value; the affected-row count is discarded,
      // so the caller is not told whether anything matched.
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
      // Empties the table inside a transaction; the row count returned by executeUpdateDelete is
      // not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<CommodityEditionTypeInfo> getAllCommodityEditionTypeInfo() {
    final String _sql = "SELECT * FROM  CommodityEditionTypeInfo";
    // Takes a pooled query with zero argument slots; the release in the finally block returns it
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if the result lacks any of these columns.
      final int _cursorIndexOfSEQNO = CursorUtil.getColumnIndexOrThrow(_cursor, "SEQNO");
      final int _cursorIndexOfTYPENAME = CursorUtil.getColumnIndexOrThrow(_cursor, "TYPE_NAME");
      final int _cursorIndexOfETYPENAME = CursorUtil.getColumnIndexOrThrow(_cursor, "E_TYPE_NAME");
      final int _cursorIndexOfCIID = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_ID");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<CommodityEditionTypeInfo> _result = new ArrayList<CommodityEditionTypeInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CommodityEditionTypeInfo _item;
        _item = new CommodityEditionTypeInfo();
        final String _tmpSEQNO;
        // Text columns are checked with isNull so that SQL NULL becomes a null field rather than
        // being read as text.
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
        final String _tmpE_TYPE_NAME;
        if (_cursor.isNull(_cursorIndexOfETYPENAME)) {
          _tmpE_TYPE_NAME = null;
        } else {
          _tmpE_TYPE_NAME = _cursor.getString(_cursorIndexOfETYPENAME);
        }
        _item.setE_TYPE_NAME(_tmpE_TYPE_NAME);
        // The numeric columns have no isNull check, so a stored NULL would be read by the cursor
        // as 0.
        _item.setCI_ID(_cursor.getInt(_cursorIndexOfCIID));
        _item.setCREATETIME(_cursor.getLong(_cursorIndexOfCREATETIME));
        _item.setUPDATETIME(_cursor.getLong(_cursorIndexOfUPDATETIME));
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
      // Runs whether the loop finishes or throws, closing the cursor before the pooled query is
      // handed back.
      _cursor.close();
      _statement.release();
    }
  }

  // The int argument is compared with CI_ID, not SEQNO, and bound as a long; every row with that
  // CI_ID is returned, or an empty list when none match.
  @Override
  public List<CommodityEditionTypeInfo> loadCommodityEditionTypeInfoBySEQNO(final int name) {
    final String _sql = "SELECT * FROM CommodityEditionTypeInfo WHERE CI_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, name);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSEQNO = CursorUtil.getColumnIndexOrThrow(_cursor, "SEQNO");
      final int _cursorIndexOfTYPENAME = CursorUtil.getColumnIndexOrThrow(_cursor, "TYPE_NAME");
      final int _cursorIndexOfETYPENAME = CursorUtil.getColumnIndexOrThrow(_cursor, "E_TYPE_NAME");
      final int _cursorIndexOfCIID = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_ID");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      final List<CommodityEditionTypeInfo> _result = new ArrayList<CommodityEditionTypeInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CommodityEditionTypeInfo _item;
        _item = new CommodityEditionTypeInfo();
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
        final String _tmpE_TYPE_NAME;
        if (_cursor.isNull(_cursorIndexOfETYPENAME)) {
          _tmpE_TYPE_NAME = null;
        } else {
          _tmpE_TYPE_NAME = _cursor.getString(_cursorIndexOfETYPENAME);
        }
        _item.setE_TYPE_NAME(_tmpE_TYPE_NAME);
        _item.setCI_ID(_cursor.getInt(_cursorIndexOfCIID));
        _item.setCREATETIME(_cursor.getLong(_cursorIndexOfCREATETIME));
        _item.setUPDATETIME(_cursor.getLong(_cursorIndexOfUPDATETIME));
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
    // Sorting by UPDATETIME descending and keeping one row yields the largest update time; SQLite
    // column names ignore case, so updatetime and UPDATETIME name the same column.
    final String _sql = "SELECT UPDATETIME  FROM  CommodityEditionTypeInfo order by updatetime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // An empty table returns no row, so the method gives 0 instead of throwing.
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
    // count(UPDATETIME) counts only rows whose UPDATETIME is not NULL; the adapters above always
    // bind a number there.
    final String _sql = "SELECT count(UPDATETIME)   FROM  CommodityEditionTypeInfo ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate always yields exactly one row, so the 0 fallback is reached only if the
      // cursor comes back empty.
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
  public List<CommodityEditionTypeInfo> queryByTime(final long startTime, final long endtTime,
      final int page, final int queryCount) {
    // BETWEEN includes both ends. LIMIT a,b skips a rows and returns b, so page 3 with queryCount
    // 20 gives an offset of (3-1)*20 = 40 and returns rows 41 to 60 of the newest-first order;
    // page 1 starts at offset 0.
    final String _sql = "SELECT * FROM CommodityEditionTypeInfo WHERE UPDATETIME between ? and ? ORDER BY UPDATETIME DESC limit (?-1)*?,? ";
    // Five slots, because queryCount fills both the offset product and the limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtTime);
    _argIndex = 3;
    // page and queryCount are widened to long for binding, and SQLite computes the offset product
    // rather than Java.
    _statement.bindLong(_argIndex, page);
    _argIndex = 4;
    _statement.bindLong(_argIndex, queryCount);
    _argIndex = 5;
    _statement.bindLong(_argIndex, queryCount);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSEQNO = CursorUtil.getColumnIndexOrThrow(_cursor, "SEQNO");
      final int _cursorIndexOfTYPENAME = CursorUtil.getColumnIndexOrThrow(_cursor, "TYPE_NAME");
      final int _cursorIndexOfETYPENAME = CursorUtil.getColumnIndexOrThrow(_cursor, "E_TYPE_NAME");
      final int _cursorIndexOfCIID = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_ID");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      final List<CommodityEditionTypeInfo> _result = new ArrayList<CommodityEditionTypeInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CommodityEditionTypeInfo _item;
        _item = new CommodityEditionTypeInfo();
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
        final String _tmpE_TYPE_NAME;
        if (_cursor.isNull(_cursorIndexOfETYPENAME)) {
          _tmpE_TYPE_NAME = null;
        } else {
          _tmpE_TYPE_NAME = _cursor.getString(_cursorIndexOfETYPENAME);
        }
        _item.setE_TYPE_NAME(_tmpE_TYPE_NAME);
        _item.setCI_ID(_cursor.getInt(_cursorIndexOfCIID));
        _item.setCREATETIME(_cursor.getLong(_cursorIndexOfCREATETIME));
        _item.setUPDATETIME(_cursor.getLong(_cursorIndexOfUPDATETIME));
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
    // Uses the same inclusive UPDATETIME range as queryByTime, without paging. Dividing the count
    // by queryCount and rounding up gives the page count: for example, 45 rows at 20 per page need
    // 3 pages.
    final String _sql = "SELECT count(1) FROM CommodityEditionTypeInfo WHERE  UPDATETIME between ? and ?";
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

  // Returns an empty list because every column maps directly to a String, int or long, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
