/*
 * Stores and reads TfCardinfo rows in the `TfCardinfo` table through one RoomDatabase. Writes go
 * through an insert adapter, an update adapter and two reusable delete statements, each run inside
 * its own transaction. Reads acquire a pooled RoomSQLiteQuery, bind their arguments, map the
 * cursor onto TfCardinfo objects or single values, and close the cursor and release the query in a
 * finally block. Every public method first asserts that it is not running inside a suspending
 * transaction.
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

import com.branetor.selfhelp.storage.model.TfCardinfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every SQL statement is built once in the constructor and reused on each call. The database
 * reference is the only other state this instance holds.
 */
@SuppressWarnings("unchecked")
public final class TfCardDao_Impl implements TfCardDao {
  /**
   * The single database all statements and queries run on; each write method opens and ends its
   * transaction here.
   */
  private final RoomDatabase __db;

  /**
   * Writes every column with INSERT OR REPLACE, so a row that clashes with an existing key is
   * replaced instead of failing the batch.
   */
  private final EntityInsertionAdapter<TfCardinfo> __insertionAdapterOfTfCardinfo;

  /**
   * Rewrites all eleven columns of the row whose IC_ID equals the object's IC_ID.
   */
  private final EntityDeletionOrUpdateAdapter<TfCardinfo> __updateAdapterOfTfCardinfo;

  /**
   * Reusable delete-by-IC_ID statement; acquire and release must be paired around each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFormName;

  /**
   * Reusable unfiltered delete statement, paired with acquire and release like the one above.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TfCardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTfCardinfo = new EntityInsertionAdapter<TfCardinfo>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind positions 1 to 11 used in bind() below; the two must
        // change together.
        return "INSERT OR REPLACE INTO `TfCardinfo` (`IC_ID`,`CREATETIME`,`UPDATETIME`,`IC_TYPE`,`MI_ID`,`IC_SERIAL_NUMBER`,`U_ID`,`IC_STATUS`,`STORE_CODE`,`CLIENT_CODE`,`IC_SN`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TfCardinfo value) {
        // Each String column is checked for null first, so a missing value is stored as SQL NULL
        // and is never passed to bindString.
        if (value.getIC_ID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIC_ID());
        }
        // The two time columns are primitive longs, so they are always bound as numbers and never
        // as NULL.
        stmt.bindLong(2, value.getCREATETIME());
        stmt.bindLong(3, value.getUPDATETIME());
        if (value.getIC_TYPE() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIC_TYPE());
        }
        if (value.getMI_ID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMI_ID());
        }
        if (value.getIC_SERIAL_NUMBER() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIC_SERIAL_NUMBER());
        }
        if (value.getU_ID() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getU_ID());
        }
        if (value.getIC_STATUS() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIC_STATUS());
        }
        if (value.getSTORE_CODE() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSTORE_CODE());
        }
        if (value.getCLIENT_CODE() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCLIENT_CODE());
        }
        if (value.getIC_SN() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIC_SN());
        }
      }
    };
    this.__updateAdapterOfTfCardinfo = new EntityDeletionOrUpdateAdapter<TfCardinfo>(__db) {
      @Override
      public String createQuery() {
        // Twelve placeholders: eleven for SET and a twelfth for the IC_ID in WHERE.
        return "UPDATE OR REPLACE `TfCardinfo` SET `IC_ID` = ?,`CREATETIME` = ?,`UPDATETIME` = ?,`IC_TYPE` = ?,`MI_ID` = ?,`IC_SERIAL_NUMBER` = ?,`U_ID` = ?,`IC_STATUS` = ?,`STORE_CODE` = ?,`CLIENT_CODE` = ?,`IC_SN` = ? WHERE `IC_ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TfCardinfo value) {
        if (value.getIC_ID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIC_ID());
        }
        stmt.bindLong(2, value.getCREATETIME());
        stmt.bindLong(3, value.getUPDATETIME());
        if (value.getIC_TYPE() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIC_TYPE());
        }
        if (value.getMI_ID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMI_ID());
        }
        if (value.getIC_SERIAL_NUMBER() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIC_SERIAL_NUMBER());
        }
        if (value.getU_ID() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getU_ID());
        }
        if (value.getIC_STATUS() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIC_STATUS());
        }
        if (value.getSTORE_CODE() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSTORE_CODE());
        }
        if (value.getCLIENT_CODE() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCLIENT_CODE());
        }
        if (value.getIC_SN() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIC_SN());
        }
        // Position 12 binds IC_ID again as the WHERE key, so an object updates only the row that
        // already has its IC_ID. A null IC_ID makes the condition `IC_ID = NULL`, which matches no
        // row.
        if (value.getIC_ID() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getIC_ID());
        }
      }
    };
    this.__preparedStmtOfDeleteFormName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Produces a one-parameter statement equivalent to `DELETE FROM TfCardinfo WHERE IC_ID =
        // ?`.
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE ");
        _stringBuilder.append("  FROM TfCardinfo WHERE IC_ID = ?");
        return _stringBuilder.toString();
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM TfCardinfo");
        return _stringBuilder.toString();
      }
    };
  }

  @Override
  public void insertdatas(final List<TfCardinfo> infos) {
    // The whole list is written in one transaction, so an exception on any row rolls back every
    // row of the call.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTfCardinfo.insert(infos);
      // This is reached only if no row threw. endTransaction in the finally block then commits;
      // otherwise it rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateUsers(final TfCardinfo... infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple returns how many rows were changed. For example, three objects of which
      // only two have an IC_ID already in the table give 2.
      _total += __updateAdapterOfTfCardinfo.handleMultiple(infos);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFormName(final String name) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is borrowed here and handed back in the finally block, so the next call
    // can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFormName.acquire();
    int _argIndex = 1;
    // A null name binds NULL. `IC_ID = NULL` is never true in SQL, so nothing is deleted.
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction has ended, on both the success path
      // and the failure path.
      __preparedStmtOfDeleteFormName.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in the table, with no filter.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public TfCardinfo queryById(final String name) {
    final String _sql = "SELECT * FROM TfCardinfo WHERE IC_ID = ?";
    // Borrows a pooled query sized for one argument; it is released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly, without a copy and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name once, before any row is read, so the column order of `SELECT
      // *` does not matter. A missing column throws here.
      final int _cursorIndexOfICID = CursorUtil.getColumnIndexOrThrow(_cursor, "IC_ID");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfICTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "IC_TYPE");
      final int _cursorIndexOfMIID = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_ID");
      final int _cursorIndexOfICSERIALNUMBER = CursorUtil.getColumnIndexOrThrow(_cursor, "IC_SERIAL_NUMBER");
      final int _cursorIndexOfUID = CursorUtil.getColumnIndexOrThrow(_cursor, "U_ID");
      final int _cursorIndexOfICSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "IC_STATUS");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      final int _cursorIndexOfICSN = CursorUtil.getColumnIndexOrThrow(_cursor, "IC_SN");
      final TfCardinfo _result;
      // Only the first row is read. No match returns null.
      if(_cursor.moveToFirst()) {
        _result = new TfCardinfo();
        final String _tmpIC_ID;
        if (_cursor.isNull(_cursorIndexOfICID)) {
          _tmpIC_ID = null;
        } else {
          _tmpIC_ID = _cursor.getString(_cursorIndexOfICID);
        }
        _result.setIC_ID(_tmpIC_ID);
        final long _tmpCREATETIME;
        _tmpCREATETIME = _cursor.getLong(_cursorIndexOfCREATETIME);
        _result.setCREATETIME(_tmpCREATETIME);
        final long _tmpUPDATETIME;
        _tmpUPDATETIME = _cursor.getLong(_cursorIndexOfUPDATETIME);
        _result.setUPDATETIME(_tmpUPDATETIME);
        final String _tmpIC_TYPE;
        if (_cursor.isNull(_cursorIndexOfICTYPE)) {
          _tmpIC_TYPE = null;
        } else {
          _tmpIC_TYPE = _cursor.getString(_cursorIndexOfICTYPE);
        }
        _result.setIC_TYPE(_tmpIC_TYPE);
        final String _tmpMI_ID;
        if (_cursor.isNull(_cursorIndexOfMIID)) {
          _tmpMI_ID = null;
        } else {
          _tmpMI_ID = _cursor.getString(_cursorIndexOfMIID);
        }
        _result.setMI_ID(_tmpMI_ID);
        final String _tmpIC_SERIAL_NUMBER;
        if (_cursor.isNull(_cursorIndexOfICSERIALNUMBER)) {
          _tmpIC_SERIAL_NUMBER = null;
        } else {
          _tmpIC_SERIAL_NUMBER = _cursor.getString(_cursorIndexOfICSERIALNUMBER);
        }
        _result.setIC_SERIAL_NUMBER(_tmpIC_SERIAL_NUMBER);
        final String _tmpU_ID;
        if (_cursor.isNull(_cursorIndexOfUID)) {
          _tmpU_ID = null;
        } else {
          _tmpU_ID = _cursor.getString(_cursorIndexOfUID);
        }
        _result.setU_ID(_tmpU_ID);
        final String _tmpIC_STATUS;
        if (_cursor.isNull(_cursorIndexOfICSTATUS)) {
          _tmpIC_STATUS = null;
        } else {
          _tmpIC_STATUS = _cursor.getString(_cursorIndexOfICSTATUS);
        }
        _result.setIC_STATUS(_tmpIC_STATUS);
        final String _tmpSTORE_CODE;
        if (_cursor.isNull(_cursorIndexOfSTORECODE)) {
          _tmpSTORE_CODE = null;
        } else {
          _tmpSTORE_CODE = _cursor.getString(_cursorIndexOfSTORECODE);
        }
        _result.setSTORE_CODE(_tmpSTORE_CODE);
        final String _tmpCLIENT_CODE;
        if (_cursor.isNull(_cursorIndexOfCLIENTCODE)) {
          _tmpCLIENT_CODE = null;
        } else {
          _tmpCLIENT_CODE = _cursor.getString(_cursorIndexOfCLIENTCODE);
        }
        _result.setCLIENT_CODE(_tmpCLIENT_CODE);
        final String _tmpIC_SN;
        if (_cursor.isNull(_cursorIndexOfICSN)) {
          _tmpIC_SN = null;
        } else {
          _tmpIC_SN = _cursor.getString(_cursorIndexOfICSN);
        }
        _result.setIC_SN(_tmpIC_SN);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is returned to the pool; both happen even if mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TfCardinfo queryByMIID(final String name) {
    // Nothing here forces MI_ID to be unique. If several rows share it, the statement has no ORDER
    // BY, so which row comes first is not fixed.
    final String _sql = "SELECT * FROM TfCardinfo WHERE MI_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfICID = CursorUtil.getColumnIndexOrThrow(_cursor, "IC_ID");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfICTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "IC_TYPE");
      final int _cursorIndexOfMIID = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_ID");
      final int _cursorIndexOfICSERIALNUMBER = CursorUtil.getColumnIndexOrThrow(_cursor, "IC_SERIAL_NUMBER");
      final int _cursorIndexOfUID = CursorUtil.getColumnIndexOrThrow(_cursor, "U_ID");
      final int _cursorIndexOfICSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "IC_STATUS");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      final int _cursorIndexOfICSN = CursorUtil.getColumnIndexOrThrow(_cursor, "IC_SN");
      final TfCardinfo _result;
      if(_cursor.moveToFirst()) {
        _result = new TfCardinfo();
        final String _tmpIC_ID;
        if (_cursor.isNull(_cursorIndexOfICID)) {
          _tmpIC_ID = null;
        } else {
          _tmpIC_ID = _cursor.getString(_cursorIndexOfICID);
        }
        _result.setIC_ID(_tmpIC_ID);
        final long _tmpCREATETIME;
        _tmpCREATETIME = _cursor.getLong(_cursorIndexOfCREATETIME);
        _result.setCREATETIME(_tmpCREATETIME);
        final long _tmpUPDATETIME;
        _tmpUPDATETIME = _cursor.getLong(_cursorIndexOfUPDATETIME);
        _result.setUPDATETIME(_tmpUPDATETIME);
        final String _tmpIC_TYPE;
        if (_cursor.isNull(_cursorIndexOfICTYPE)) {
          _tmpIC_TYPE = null;
        } else {
          _tmpIC_TYPE = _cursor.getString(_cursorIndexOfICTYPE);
        }
        _result.setIC_TYPE(_tmpIC_TYPE);
        final String _tmpMI_ID;
        if (_cursor.isNull(_cursorIndexOfMIID)) {
          _tmpMI_ID = null;
        } else {
          _tmpMI_ID = _cursor.getString(_cursorIndexOfMIID);
        }
        _result.setMI_ID(_tmpMI_ID);
        final String _tmpIC_SERIAL_NUMBER;
        if (_cursor.isNull(_cursorIndexOfICSERIALNUMBER)) {
          _tmpIC_SERIAL_NUMBER = null;
        } else {
          _tmpIC_SERIAL_NUMBER = _cursor.getString(_cursorIndexOfICSERIALNUMBER);
        }
        _result.setIC_SERIAL_NUMBER(_tmpIC_SERIAL_NUMBER);
        final String _tmpU_ID;
        if (_cursor.isNull(_cursorIndexOfUID)) {
          _tmpU_ID = null;
        } else {
          _tmpU_ID = _cursor.getString(_cursorIndexOfUID);
        }
        _result.setU_ID(_tmpU_ID);
        final String _tmpIC_STATUS;
        if (_cursor.isNull(_cursorIndexOfICSTATUS)) {
          _tmpIC_STATUS = null;
        } else {
          _tmpIC_STATUS = _cursor.getString(_cursorIndexOfICSTATUS);
        }
        _result.setIC_STATUS(_tmpIC_STATUS);
        final String _tmpSTORE_CODE;
        if (_cursor.isNull(_cursorIndexOfSTORECODE)) {
          _tmpSTORE_CODE = null;
        } else {
          _tmpSTORE_CODE = _cursor.getString(_cursorIndexOfSTORECODE);
        }
        _result.setSTORE_CODE(_tmpSTORE_CODE);
        final String _tmpCLIENT_CODE;
        if (_cursor.isNull(_cursorIndexOfCLIENTCODE)) {
          _tmpCLIENT_CODE = null;
        } else {
          _tmpCLIENT_CODE = _cursor.getString(_cursorIndexOfCLIENTCODE);
        }
        _result.setCLIENT_CODE(_tmpCLIENT_CODE);
        final String _tmpIC_SN;
        if (_cursor.isNull(_cursorIndexOfICSN)) {
          _tmpIC_SN = null;
        } else {
          _tmpIC_SN = _cursor.getString(_cursorIndexOfICSN);
        }
        _result.setIC_SN(_tmpIC_SN);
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
  public String queryMIIDByICId(final String name) {
    // Only MI_ID is selected, so it is read by index 0 instead of by name.
    final String _sql = "SELECT MI_ID FROM TfCardinfo WHERE IC_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // A stored NULL and a missing row both return null, so callers cannot tell them apart.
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
  public String queryICIdByMiId(final String name) {
    // This is the reverse lookup of queryMIIDByICId. When several rows share the MI_ID, the IC_ID
    // comes from whichever row SQLite returns first.
    final String _sql = "SELECT IC_ID FROM TfCardinfo WHERE MI_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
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
    // Gets the largest UPDATETIME by sorting descending and keeping one row. An empty table
    // returns 0.
    final String _sql = "SELECT UPDATETIME  FROM  TfCardinfo order by updatetime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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

  @Override
  public int getInfoCount() {
    // count(MI_ID) skips rows whose MI_ID is NULL. For example, 10 rows with 2 NULL MI_IDs give 8.
    final String _sql = "SELECT count(MI_ID)   FROM  TfCardinfo ";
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
  public List<TfCardinfo> queryByTime(final long startTime, final long endtTime, final int page,
      final int queryCount) {
    // BETWEEN includes both ends. The offset is (page-1)*queryCount, so pages start at 1: page 3
    // with queryCount 20 skips 40 rows and returns rows 41 to 60, newest first.
    final String _sql = "SELECT * FROM TfCardinfo WHERE  UPDATETIME between ? and ? ORDER BY UPDATETIME DESC limit (?-1)*?,? ";
    // Five placeholders: queryCount is bound twice, once for the offset product and once for the
    // row limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, page);
    _argIndex = 4;
    _statement.bindLong(_argIndex, queryCount);
    _argIndex = 5;
    _statement.bindLong(_argIndex, queryCount);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfICID = CursorUtil.getColumnIndexOrThrow(_cursor, "IC_ID");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfICTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "IC_TYPE");
      final int _cursorIndexOfMIID = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_ID");
      final int _cursorIndexOfICSERIALNUMBER = CursorUtil.getColumnIndexOrThrow(_cursor, "IC_SERIAL_NUMBER");
      final int _cursorIndexOfUID = CursorUtil.getColumnIndexOrThrow(_cursor, "U_ID");
      final int _cursorIndexOfICSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "IC_STATUS");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      final int _cursorIndexOfICSN = CursorUtil.getColumnIndexOrThrow(_cursor, "IC_SN");
      // The list is presized to the cursor's row count. An empty range gives an empty list, never
      // null.
      final List<TfCardinfo> _result = new ArrayList<TfCardinfo>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row in the query's
      // order.
      while(_cursor.moveToNext()) {
        final TfCardinfo _item;
        _item = new TfCardinfo();
        final String _tmpIC_ID;
        if (_cursor.isNull(_cursorIndexOfICID)) {
          _tmpIC_ID = null;
        } else {
          _tmpIC_ID = _cursor.getString(_cursorIndexOfICID);
        }
        _item.setIC_ID(_tmpIC_ID);
        final long _tmpCREATETIME;
        _tmpCREATETIME = _cursor.getLong(_cursorIndexOfCREATETIME);
        _item.setCREATETIME(_tmpCREATETIME);
        final long _tmpUPDATETIME;
        _tmpUPDATETIME = _cursor.getLong(_cursorIndexOfUPDATETIME);
        _item.setUPDATETIME(_tmpUPDATETIME);
        final String _tmpIC_TYPE;
        if (_cursor.isNull(_cursorIndexOfICTYPE)) {
          _tmpIC_TYPE = null;
        } else {
          _tmpIC_TYPE = _cursor.getString(_cursorIndexOfICTYPE);
        }
        _item.setIC_TYPE(_tmpIC_TYPE);
        final String _tmpMI_ID;
        if (_cursor.isNull(_cursorIndexOfMIID)) {
          _tmpMI_ID = null;
        } else {
          _tmpMI_ID = _cursor.getString(_cursorIndexOfMIID);
        }
        _item.setMI_ID(_tmpMI_ID);
        final String _tmpIC_SERIAL_NUMBER;
        if (_cursor.isNull(_cursorIndexOfICSERIALNUMBER)) {
          _tmpIC_SERIAL_NUMBER = null;
        } else {
          _tmpIC_SERIAL_NUMBER = _cursor.getString(_cursorIndexOfICSERIALNUMBER);
        }
        _item.setIC_SERIAL_NUMBER(_tmpIC_SERIAL_NUMBER);
        final String _tmpU_ID;
        if (_cursor.isNull(_cursorIndexOfUID)) {
          _tmpU_ID = null;
        } else {
          _tmpU_ID = _cursor.getString(_cursorIndexOfUID);
        }
        _item.setU_ID(_tmpU_ID);
        final String _tmpIC_STATUS;
        if (_cursor.isNull(_cursorIndexOfICSTATUS)) {
          _tmpIC_STATUS = null;
        } else {
          _tmpIC_STATUS = _cursor.getString(_cursorIndexOfICSTATUS);
        }
        _item.setIC_STATUS(_tmpIC_STATUS);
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
        final String _tmpIC_SN;
        if (_cursor.isNull(_cursorIndexOfICSN)) {
          _tmpIC_SN = null;
        } else {
          _tmpIC_SN = _cursor.getString(_cursorIndexOfICSN);
        }
        _item.setIC_SN(_tmpIC_SN);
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
    // Counts rows in the same inclusive range as queryByTime, which lets callers work out page
    // counts. For example, 45 rows at 20 per page need 3 pages.
    final String _sql = "SELECT count(1) FROM TfCardinfo WHERE  UPDATETIME between ? and ?";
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
   * No type converters are needed because every column maps to a String or a long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
