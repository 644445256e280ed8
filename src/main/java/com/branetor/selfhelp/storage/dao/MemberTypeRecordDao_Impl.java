/*
 * Implements MemberTypeRecordDao on a RoomDatabase, mapping MemberTypeRecordInfo objects to and
 * from the MemberTypeRecordInfo table's eleven columns. The constructor prepares four reusable
 * pieces of SQL: an insert adapter, an update adapter and two shared delete statements. The write
 * methods run these inside a database transaction. Each read method takes a pooled
 * RoomSQLiteQuery, binds its arguments, and reads the cursor into objects or a single number. It
 * then closes the cursor and releases the query in a finally block. Every interface method first
 * asserts that it is not running inside a suspending transaction.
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

import com.branetor.selfhelp.storage.model.MemberTypeRecordInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MemberTypeRecordDao_Impl implements MemberTypeRecordDao {
  // Database that all adapters and statements are bound to. It supplies the begin, mark and end
  // transaction calls of the write methods and the handle passed to DBUtil.query.
  private final RoomDatabase db;

  // Writes whole rows with INSERT OR REPLACE. A new row that clashes with an existing unique key
  // replaces the old row instead of failing the insert.
  private final EntityInsertionAdapter<MemberTypeRecordInfo> insertionAdapterOfMemberTypeRecordInfo;

  // Rewrites every column of the row matched by SEQNO. The OR REPLACE clause settles a uniqueness
  // clash by removing the row that conflicts.
  private final EntityDeletionOrUpdateAdapter<MemberTypeRecordInfo> updateAdapterOfMemberTypeRecordInfo;

  // Compiled DELETE by SEQNO, reused between calls. It is acquired before binding and released
  // after the transaction ends.
  private final SharedSQLiteStatement preparedStmtOfDeleteFormName;

  // Compiled statement that empties the table, reused between calls.
  private final SharedSQLiteStatement preparedStmtOfDeleteAll;

  public MemberTypeRecordDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfMemberTypeRecordInfo = new EntityInsertionAdapter<MemberTypeRecordInfo>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MemberTypeRecordInfo` (`SEQNO`,`TYPE_NAME`,`CREATETIME`,`UPDATETIME`,`P_ID`,`CLIENT_CODE`,`STORE_CODE`,`STATUS`,`SORT`,`T_ID`,`DISCOUNT_RATE`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder positions must follow the column order in createQuery. The nine text columns
      // get bindNull when their getter returns null. CREATETIME and UPDATETIME, at positions 3 and
      // 4, are bound as longs with no null check.
      @Override
      public void bind(SupportSQLiteStatement stmt, MemberTypeRecordInfo value) {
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
        if (value.getDISCOUNT_RATE() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDISCOUNT_RATE());
        }
      }
    };
    this.updateAdapterOfMemberTypeRecordInfo = new EntityDeletionOrUpdateAdapter<MemberTypeRecordInfo>(db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `MemberTypeRecordInfo` SET `SEQNO` = ?,`TYPE_NAME` = ?,`CREATETIME` = ?,`UPDATETIME` = ?,`P_ID` = ?,`CLIENT_CODE` = ?,`STORE_CODE` = ?,`STATUS` = ?,`SORT` = ?,`T_ID` = ?,`DISCOUNT_RATE` = ? WHERE `SEQNO` = ?";
      }

      // Binds the same eleven values in SET order, then binds SEQNO again at position 12 for the
      // WHERE clause. A null SEQNO binds NULL there, and because NULL = NULL is not true in SQL,
      // that object updates no row.
      @Override
      public void bind(SupportSQLiteStatement stmt, MemberTypeRecordInfo value) {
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
        if (value.getDISCOUNT_RATE() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDISCOUNT_RATE());
        }
        if (value.getSEQNO() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSEQNO());
        }
      }
    };
    this.preparedStmtOfDeleteFormName = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        String _query = "DELETE  FROM MemberTypeRecordInfo WHERE SEQNO = ?";
        return _query;
      }
    };
    this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM MemberTypeRecordInfo";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction. setTransactionSuccessful is reached only after
  // every row has bound and inserted, so an exception part-way through makes endTransaction roll
  // back every row of the call.
  @Override
  public void insertdatas(final List<MemberTypeRecordInfo> infos) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapterOfMemberTypeRecordInfo.insert(infos);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Updates each given object by its SEQNO in one transaction and returns the total number of
  // changed rows reported by handleMultiple. An empty varargs array returns 0, and an object whose
  // SEQNO matches no row adds nothing to the count.
  @Override
  public int updateUsers(final MemberTypeRecordInfo... infos) {
    db.assertNotSuspendingTransaction();
    int _total = 0;
    db.beginTransaction();
    try {
      _total +=updateAdapterOfMemberTypeRecordInfo.handleMultiple(infos);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  // Deletes the row whose SEQNO equals name; a null name binds NULL, which matches no row. The
  // shared statement is released after endTransaction in the finally block, so it is handed back
  // even when the delete throws.
  @Override
  public void deleteFormName(final String name) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteFormName.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      preparedStmtOfDeleteFormName.release(_stmt);
    }
  }

  // Empties the table in one transaction, with the same acquire, execute and release order as
  // deleteFormName.
  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Looks up a row by SEQNO and returns it as a new object, or null when no row matches. If
  // several rows match, only the first one the cursor returns is mapped.
  @Override
  public MemberTypeRecordInfo queryById(final String name) {
    final String _sql = "SELECT * FROM MemberTypeRecordInfo WHERE SEQNO = ?";
    // Takes a pooled query sized for one argument. The finally block below must release it so the
    // pool gets it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before any row is read. getColumnIndexOrThrow
      // throws if the result lacks any of the eleven columns.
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
      final int _cursorIndexOfDISCOUNTRATE = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_RATE");
      final MemberTypeRecordInfo _result;
      if(_cursor.moveToFirst()) {
        _result = new MemberTypeRecordInfo();
        final String _tmpSEQNO;
        // Text columns are checked with isNull first, so a SQL NULL becomes a Java null rather
        // than going through getString.
        if (_cursor.isNull(_cursorIndexOfSEQNO)) {
          _tmpSEQNO = null;
        } else {
          _tmpSEQNO = _cursor.getString(_cursorIndexOfSEQNO);
        }
        _result.setSEQNO(_tmpSEQNO);
        final String _tmpTYPE_NAME;
        if (_cursor.isNull(_cursorIndexOfTYPENAME)) {
          _tmpTYPE_NAME = null;
        } else {
          _tmpTYPE_NAME = _cursor.getString(_cursorIndexOfTYPENAME);
        }
        _result.setTYPE_NAME(_tmpTYPE_NAME);
        final long _tmpCREATETIME;
        // CREATETIME and UPDATETIME are copied into long values without an isNull check.
        _tmpCREATETIME = _cursor.getLong(_cursorIndexOfCREATETIME);
        _result.setCREATETIME(_tmpCREATETIME);
        final long _tmpUPDATETIME;
        _tmpUPDATETIME = _cursor.getLong(_cursorIndexOfUPDATETIME);
        _result.setUPDATETIME(_tmpUPDATETIME);
        final String _tmpP_ID;
        if (_cursor.isNull(_cursorIndexOfPID)) {
          _tmpP_ID = null;
        } else {
          _tmpP_ID = _cursor.getString(_cursorIndexOfPID);
        }
        _result.setP_ID(_tmpP_ID);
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
        final String _tmpSTATUS;
        if (_cursor.isNull(_cursorIndexOfSTATUS)) {
          _tmpSTATUS = null;
        } else {
          _tmpSTATUS = _cursor.getString(_cursorIndexOfSTATUS);
        }
        _result.setSTATUS(_tmpSTATUS);
        final String _tmpSORT;
        if (_cursor.isNull(_cursorIndexOfSORT)) {
          _tmpSORT = null;
        } else {
          _tmpSORT = _cursor.getString(_cursorIndexOfSORT);
        }
        _result.setSORT(_tmpSORT);
        final String _tmpT_ID;
        if (_cursor.isNull(_cursorIndexOfTID)) {
          _tmpT_ID = null;
        } else {
          _tmpT_ID = _cursor.getString(_cursorIndexOfTID);
        }
        _result.setT_ID(_tmpT_ID);
        final String _tmpDISCOUNT_RATE;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTRATE)) {
          _tmpDISCOUNT_RATE = null;
        } else {
          _tmpDISCOUNT_RATE = _cursor.getString(_cursorIndexOfDISCOUNTRATE);
        }
        _result.setDISCOUNT_RATE(_tmpDISCOUNT_RATE);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query here returns the pooled query even when mapping
      // throws part-way.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the newest UPDATETIME by sorting descending and keeping one row. For rows with 100,
  // 250 and 180 the result is 250. An empty table yields no row, so moveToFirst fails and 0 is
  // returned.
  @Override
  public long getMaxTime() {
    final String _sql = "SELECT UPDATETIME   FROM  MemberTypeRecordInfo order by updatetime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final long _result;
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

  // Counts only rows with a non-null SEQNO, because count on a column skips NULLs. For three rows,
  // one of which has a NULL SEQNO, the result is 2.
  @Override
  public int getInfoCount() {
    final String _sql = "SELECT count(SEQNO)   FROM  MemberTypeRecordInfo ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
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

  // Returns one page of rows whose UPDATETIME lies in the inclusive range from startTime to
  // endtTime, newest first. The offset is (page-1)*queryCount and the limit is queryCount, so
  // pages start at 1. For example, page 3 with queryCount 20 skips 40 rows and returns rows 41 to
  // 60. With page 0 the offset is negative, which SQLite treats as 0, and queryCount 0 returns no
  // rows.
  @Override
  public List<MemberTypeRecordInfo> queryByTime(final long startTime, final long endtTime,
      final int page, final int queryCount) {
    final String _sql = "SELECT * FROM MemberTypeRecordInfo WHERE  UPDATETIME between ? and ? ORDER BY UPDATETIME DESC limit (?-1)*?,? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtTime);
    _argIndex = 3;
    // Binding order follows the placeholders: position 3 is page, position 4 the multiplier in the
    // offset, and position 5 the limit. That is why queryCount is bound twice.
    _statement.bindLong(_argIndex, page);
    _argIndex = 4;
    _statement.bindLong(_argIndex, queryCount);
    _argIndex = 5;
    _statement.bindLong(_argIndex, queryCount);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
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
      final int _cursorIndexOfDISCOUNTRATE = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_RATE");
      // The list is presized to the cursor's row count. With no matching rows the loop never runs
      // and an empty list, not null, is returned.
      final List<MemberTypeRecordInfo> _result = new ArrayList<MemberTypeRecordInfo>(_cursor.getCount());
      // The cursor starts before the first row, so each pass maps exactly one row into a fresh
      // object, keeping the query's newest-first order.
      while(_cursor.moveToNext()) {
        final MemberTypeRecordInfo _item;
        _item = new MemberTypeRecordInfo();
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
        final long _tmpCREATETIME;
        _tmpCREATETIME = _cursor.getLong(_cursorIndexOfCREATETIME);
        _item.setCREATETIME(_tmpCREATETIME);
        final long _tmpUPDATETIME;
        _tmpUPDATETIME = _cursor.getLong(_cursorIndexOfUPDATETIME);
        _item.setUPDATETIME(_tmpUPDATETIME);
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
        final String _tmpDISCOUNT_RATE;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTRATE)) {
          _tmpDISCOUNT_RATE = null;
        } else {
          _tmpDISCOUNT_RATE = _cursor.getString(_cursorIndexOfDISCOUNTRATE);
        }
        _item.setDISCOUNT_RATE(_tmpDISCOUNT_RATE);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts every row in the same inclusive UPDATETIME range that queryByTime filters on. With 45
  // matching rows and queryCount 20, pages 1 to 3 of queryByTime hold 20, 20 and 5 rows.
  @Override
  public int queryCountByTime(final long startTime, final long endtTime) {
    final String _sql = "SELECT count(1) FROM MemberTypeRecordInfo WHERE  UPDATETIME between ? and ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtTime);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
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

  // Reports an empty converter list, since every column here is read and bound as a String or a
  // long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
