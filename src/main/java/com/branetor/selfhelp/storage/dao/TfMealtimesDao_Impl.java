/*
 * Carries out the TfMealtimesDao contract against a RoomDatabase. The constructor builds four
 * reusable statement holders once: an INSERT OR REPLACE adapter, an UPDATE OR REPLACE adapter
 * keyed on MT_ID, and two shared DELETE statements. Writes run inside beginTransaction,
 * setTransactionSuccessful and endTransaction so that a batch commits or rolls back as one. Reads
 * acquire a pooled RoomSQLiteQuery, bind arguments, open a cursor through DBUtil.query and map
 * each row column by column into TfMealtimesInfo. Each cursor is closed and each pooled statement
 * released in a finally block, so they go back to their pools even when mapping throws.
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

import com.branetor.selfhelp.storage.model.TfMealtimesInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Silences unchecked warnings for the generic adapter and statement types created in the
 * constructor.
 */
@SuppressWarnings("unchecked")
public final class TfMealtimesDao_Impl implements TfMealtimesDao {
  /**
   * Database that every statement compiles against and every transaction runs on; all other fields
   * are built from it in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * One holder serves every element of the list passed to insertdatas, so the SQL is compiled once
   * per use rather than once per row.
   */
  private final EntityInsertionAdapter<TfMealtimesInfo> __insertionAdapterOfTfMealtimesInfo;

  /**
   * Used only by updateUsers; its bind fills nine placeholders, the ninth being the MT_ID of the
   * WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<TfMealtimesInfo> __updateAdapterOfTfMealtimesInfo;

  /**
   * A shared statement hands out one compiled statement per acquire, and each caller must release
   * it afterwards so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFormName;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * No SQL is compiled here; each holder compiles its createQuery text when it is first acquired.
   */
  public TfMealtimesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTfMealtimesInfo = new EntityInsertionAdapter<TfMealtimesInfo>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder numbers used by bind below, so adding a
        // column means changing both together. With REPLACE, an existing row that conflicts with
        // the new one on a unique constraint is removed and the new row is written.
        return "INSERT OR REPLACE INTO `TfMealtimesInfo` (`MT_ID`,`MT_NAME`,`STARTTIME`,`ENDTIME`,`MT_STATUS`,`UPDATETIME`,`CLIENT_CODE`,`STORE_CODE`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TfMealtimesInfo value) {
        if (value.getMT_ID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMT_ID());
        }
        if (value.getMT_NAME() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMT_NAME());
        }
        if (value.getSTARTTIME() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSTARTTIME());
        }
        if (value.getENDTIME() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getENDTIME());
        }
        if (value.getMT_STATUS() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMT_STATUS());
        }
        stmt.bindLong(6, value.getUPDATETIME());
        if (value.getCLIENT_CODE() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCLIENT_CODE());
        }
        if (value.getSTORE_CODE() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSTORE_CODE());
        }
      }
    };
    this.__updateAdapterOfTfMealtimesInfo = new EntityDeletionOrUpdateAdapter<TfMealtimesInfo>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE means that if the new values collide with another row's unique
        // constraint, that row is deleted instead of the update failing. The trailing placeholder
        // selects the row to change.
        return "UPDATE OR REPLACE `TfMealtimesInfo` SET `MT_ID` = ?,`MT_NAME` = ?,`STARTTIME` = ?,`ENDTIME` = ?,`MT_STATUS` = ?,`UPDATETIME` = ?,`CLIENT_CODE` = ?,`STORE_CODE` = ? WHERE `MT_ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TfMealtimesInfo value) {
        // Placeholders 1 to 8 are bound exactly as in the insert adapter, and the key is then
        // bound again as placeholder 9.
        if (value.getMT_ID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMT_ID());
        }
        if (value.getMT_NAME() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMT_NAME());
        }
        if (value.getSTARTTIME() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSTARTTIME());
        }
        if (value.getENDTIME() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getENDTIME());
        }
        if (value.getMT_STATUS() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMT_STATUS());
        }
        stmt.bindLong(6, value.getUPDATETIME());
        if (value.getCLIENT_CODE() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCLIENT_CODE());
        }
        if (value.getSTORE_CODE() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSTORE_CODE());
        }
        // The ninth argument is the WHERE key, and placeholder 1 sets MT_ID to the same value, so
        // an update never moves a row to another id. A null MT_ID matches no row, because = NULL
        // is never true in SQL.
        if (value.getMT_ID() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMT_ID());
        }
      }
    };
    this.__preparedStmtOfDeleteFormName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the statement text is shared; the MT_ID argument is bound fresh on each call to
        // deleteFormName.
        return "DELETE   FROM TfMealtimesInfo WHERE MT_ID = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM TfMealtimesInfo";
      }
    };
  }

  @Override
  public void insertdatas(final List<TfMealtimesInfo> Lists) {
    // Rejects a blocking call made from inside a Room suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the whole list in one transaction. If any row fails, endTransaction is reached
      // without setTransactionSuccessful, which rolls back every earlier row of this call; an
      // empty list writes nothing.
      __insertionAdapterOfTfMealtimesInfo.insert(Lists);
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is always ended here, and it commits only if setTransactionSuccessful was
      // reached.
      __db.endTransaction();
    }
  }

  @Override
  public int updateUsers(final TfMealtimesInfo... users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the update once per element and returns the summed count of changed
      // rows. For example, three users of which one id is absent from the table give 2, and zero
      // varargs give 0.
      _total +=__updateAdapterOfTfMealtimesInfo.handleMultiple(users);
      __db.setTransactionSuccessful();
      // The count reaches the caller only after the finally block has ended the transaction; a
      // failure there propagates instead of the count.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFormName(final String dName) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction opens. The statement goes back to its holder in
    // finally, after endTransaction, so it is never released while the transaction is still open.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFormName.acquire();
    int _argIndex = 1;
    // A null dName binds NULL, and MT_ID = NULL matches nothing, so the call then deletes no rows.
    if (dName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dName);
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
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in one statement; the affected-row count from executeUpdateDelete is
      // dropped because the method is void.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<TfMealtimesInfo> getAllTfMealtimesInfo() {
    final String _sql = "SELECT * FROM  TfMealtimesInfo";
    // This pooled query takes zero bind arguments, and it must be released in finally to return to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag asks DBUtil not to copy the cursor into memory, and null passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up once before the loop. getColumnIndexOrThrow throws if the
      // result lacks a column, so a schema mismatch fails at once instead of misreading fields.
      final int _cursorIndexOfMTID = CursorUtil.getColumnIndexOrThrow(_cursor, "MT_ID");
      final int _cursorIndexOfMTNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "MT_NAME");
      final int _cursorIndexOfSTARTTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "STARTTIME");
      final int _cursorIndexOfENDTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "ENDTIME");
      final int _cursorIndexOfMTSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "MT_STATUS");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      // The list is sized from the cursor's row count; an empty table yields an empty list, not
      // null.
      final List<TfMealtimesInfo> _result = new ArrayList<TfMealtimesInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TfMealtimesInfo _item;
        _item = new TfMealtimesInfo();
        final String _tmpMT_ID;
        // Each String column is checked with isNull first, so a SQL NULL becomes a Java null
        // explicitly.
        if (_cursor.isNull(_cursorIndexOfMTID)) {
          _tmpMT_ID = null;
        } else {
          _tmpMT_ID = _cursor.getString(_cursorIndexOfMTID);
        }
        _item.setMT_ID(_tmpMT_ID);
        final String _tmpMT_NAME;
        if (_cursor.isNull(_cursorIndexOfMTNAME)) {
          _tmpMT_NAME = null;
        } else {
          _tmpMT_NAME = _cursor.getString(_cursorIndexOfMTNAME);
        }
        _item.setMT_NAME(_tmpMT_NAME);
        final String _tmpSTARTTIME;
        if (_cursor.isNull(_cursorIndexOfSTARTTIME)) {
          _tmpSTARTTIME = null;
        } else {
          _tmpSTARTTIME = _cursor.getString(_cursorIndexOfSTARTTIME);
        }
        _item.setSTARTTIME(_tmpSTARTTIME);
        final String _tmpENDTIME;
        if (_cursor.isNull(_cursorIndexOfENDTIME)) {
          _tmpENDTIME = null;
        } else {
          _tmpENDTIME = _cursor.getString(_cursorIndexOfENDTIME);
        }
        _item.setENDTIME(_tmpENDTIME);
        final String _tmpMT_STATUS;
        if (_cursor.isNull(_cursorIndexOfMTSTATUS)) {
          _tmpMT_STATUS = null;
        } else {
          _tmpMT_STATUS = _cursor.getString(_cursorIndexOfMTSTATUS);
        }
        _item.setMT_STATUS(_tmpMT_STATUS);
        final long _tmpUPDATETIME;
        // UPDATETIME is read with getLong and has no null branch, unlike the String columns.
        _tmpUPDATETIME = _cursor.getLong(_cursorIndexOfUPDATETIME);
        _item.setUPDATETIME(_tmpUPDATETIME);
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
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, both on a normal return and
      // when an exception is thrown.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TfMealtimesInfo queryById(final String id) {
    final String _sql = "SELECT * FROM TfMealtimesInfo WHERE MT_ID = ?";
    // Takes one bind argument. A null id binds NULL, which matches no MT_ID, so the method then
    // returns null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMTID = CursorUtil.getColumnIndexOrThrow(_cursor, "MT_ID");
      final int _cursorIndexOfMTNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "MT_NAME");
      final int _cursorIndexOfSTARTTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "STARTTIME");
      final int _cursorIndexOfENDTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "ENDTIME");
      final int _cursorIndexOfMTSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "MT_STATUS");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      final TfMealtimesInfo _result;
      // Only the first row is mapped, and an empty result gives null rather than an empty object.
      if(_cursor.moveToFirst()) {
        _result = new TfMealtimesInfo();
        final String _tmpMT_ID;
        if (_cursor.isNull(_cursorIndexOfMTID)) {
          _tmpMT_ID = null;
        } else {
          _tmpMT_ID = _cursor.getString(_cursorIndexOfMTID);
        }
        _result.setMT_ID(_tmpMT_ID);
        final String _tmpMT_NAME;
        if (_cursor.isNull(_cursorIndexOfMTNAME)) {
          _tmpMT_NAME = null;
        } else {
          _tmpMT_NAME = _cursor.getString(_cursorIndexOfMTNAME);
        }
        _result.setMT_NAME(_tmpMT_NAME);
        final String _tmpSTARTTIME;
        if (_cursor.isNull(_cursorIndexOfSTARTTIME)) {
          _tmpSTARTTIME = null;
        } else {
          _tmpSTARTTIME = _cursor.getString(_cursorIndexOfSTARTTIME);
        }
        _result.setSTARTTIME(_tmpSTARTTIME);
        final String _tmpENDTIME;
        if (_cursor.isNull(_cursorIndexOfENDTIME)) {
          _tmpENDTIME = null;
        } else {
          _tmpENDTIME = _cursor.getString(_cursorIndexOfENDTIME);
        }
        _result.setENDTIME(_tmpENDTIME);
        final String _tmpMT_STATUS;
        if (_cursor.isNull(_cursorIndexOfMTSTATUS)) {
          _tmpMT_STATUS = null;
        } else {
          _tmpMT_STATUS = _cursor.getString(_cursorIndexOfMTSTATUS);
        }
        _result.setMT_STATUS(_tmpMT_STATUS);
        final long _tmpUPDATETIME;
        _tmpUPDATETIME = _cursor.getLong(_cursorIndexOfUPDATETIME);
        _result.setUPDATETIME(_tmpUPDATETIME);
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
    // Sorting descending with limit 1 yields the largest UPDATETIME in the table.
    final String _sql = "SELECT UPDATETIME  FROM  TfMealtimesInfo order by updatetime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        // Column 0 is the only selected column.
        _result = _cursor.getLong(0);
      } else {
        // An empty table gives 0, so the result alone does not tell an empty table apart from one
        // whose newest stamp is 0.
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
    // count(MT_ID) skips rows whose MT_ID is NULL, so it can be lower than the total number of
    // rows.
    final String _sql = "SELECT count(MT_ID)   FROM  TfMealtimesInfo ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate without GROUP BY always returns exactly one row, so this query takes the
      // getInt branch.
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
  public List<TfMealtimesInfo> queryByTime(final long startTime, final long endtTime, final int page,
      final int queryCount) {
    // The placeholders are, in order, start, end, page, queryCount as the offset multiplier, and
    // queryCount as the row limit. In SQLite, LIMIT a,b means skip a rows and then take b.
    final String _sql = "SELECT * FROM TfMealtimesInfo  WHERE UPDATETIME between ? and ? ORDER BY UPDATETIME DESC limit (?-1)*?,? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtTime);
    _argIndex = 3;
    // page is widened from int to long, and SQLite itself computes the offset (page-1)*queryCount;
    // for example, page 2 at 15 rows per page skips 15 rows.
    _statement.bindLong(_argIndex, page);
    _argIndex = 4;
    _statement.bindLong(_argIndex, queryCount);
    _argIndex = 5;
    // queryCount is bound a second time because the SQL uses it twice, and both placeholders need
    // the value.
    _statement.bindLong(_argIndex, queryCount);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMTID = CursorUtil.getColumnIndexOrThrow(_cursor, "MT_ID");
      final int _cursorIndexOfMTNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "MT_NAME");
      final int _cursorIndexOfSTARTTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "STARTTIME");
      final int _cursorIndexOfENDTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "ENDTIME");
      final int _cursorIndexOfMTSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "MT_STATUS");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      // Rows arrive with the newest UPDATETIME first, and an empty window returns an empty list.
      final List<TfMealtimesInfo> _result = new ArrayList<TfMealtimesInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TfMealtimesInfo _item;
        _item = new TfMealtimesInfo();
        final String _tmpMT_ID;
        if (_cursor.isNull(_cursorIndexOfMTID)) {
          _tmpMT_ID = null;
        } else {
          _tmpMT_ID = _cursor.getString(_cursorIndexOfMTID);
        }
        _item.setMT_ID(_tmpMT_ID);
        final String _tmpMT_NAME;
        if (_cursor.isNull(_cursorIndexOfMTNAME)) {
          _tmpMT_NAME = null;
        } else {
          _tmpMT_NAME = _cursor.getString(_cursorIndexOfMTNAME);
        }
        _item.setMT_NAME(_tmpMT_NAME);
        final String _tmpSTARTTIME;
        if (_cursor.isNull(_cursorIndexOfSTARTTIME)) {
          _tmpSTARTTIME = null;
        } else {
          _tmpSTARTTIME = _cursor.getString(_cursorIndexOfSTARTTIME);
        }
        _item.setSTARTTIME(_tmpSTARTTIME);
        final String _tmpENDTIME;
        if (_cursor.isNull(_cursorIndexOfENDTIME)) {
          _tmpENDTIME = null;
        } else {
          _tmpENDTIME = _cursor.getString(_cursorIndexOfENDTIME);
        }
        _item.setENDTIME(_tmpENDTIME);
        final String _tmpMT_STATUS;
        if (_cursor.isNull(_cursorIndexOfMTSTATUS)) {
          _tmpMT_STATUS = null;
        } else {
          _tmpMT_STATUS = _cursor.getString(_cursorIndexOfMTSTATUS);
        }
        _item.setMT_STATUS(_tmpMT_STATUS);
        final long _tmpUPDATETIME;
        _tmpUPDATETIME = _cursor.getLong(_cursorIndexOfUPDATETIME);
        _item.setUPDATETIME(_tmpUPDATETIME);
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
    // BETWEEN is inclusive, so a row stamped exactly startTime or endtTime is counted. If
    // startTime is greater than endtTime, no row matches and the result is 0. This is the same
    // window that queryByTime pages through.
    final String _sql = "SELECT count(1) FROM TfMealtimesInfo WHERE  UPDATETIME between ? and ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

  /**
   * Returns an empty list because every mapped column is a String or a long, so no type converter
   * classes are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
