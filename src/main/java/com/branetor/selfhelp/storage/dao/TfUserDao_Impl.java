/*
 * Stores and reads user records in a Room-backed SQLite table named TfUserInfo, whose fifteen
 * columns map one-to-one onto the getters and setters of TfUserInfo. Writes go through prepared
 * statements built once in the constructor and held in fields. Inserts and updates bind every
 * column from the entity, while the two deletes bind at most one key. Every write runs inside its
 * own transaction. Every read builds a pooled query and binds its arguments, resolves column
 * positions once, then copies each row into a fresh TfUserInfo. It returns a list, a single record
 * or null, or a number from a count or a time lookup.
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

import com.branetor.selfhelp.storage.model.TfUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements TfUserDao against one RoomDatabase handed in at construction. The only per-instance
 * state is that database and four reusable statements. Each read builds its query per call and
 * releases it before returning. Each method also checks, before touching the database, that the
 * thread is not inside a suspending transaction.
 */
public final class TfUserDao_Impl implements TfUserDao {
  /**
   * The database every statement is compiled against and every transaction is opened on. It is
   * used by all methods, and the same instance is passed to each adapter and shared statement in
   * the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Reusable statement for insertdatas. Each entity is bound into the INSERT OR REPLACE text, so a
   * row that clashes on a key or unique constraint is replaced, not rejected.
   */
  private final EntityInsertionAdapter<TfUserInfo> __insertionAdapterOfTfUserInfo;

  /**
   * Reusable statement for updateUsers. It rewrites all fifteen columns of the row whose U_ID
   * matches the entity's own U_ID, and it reports how many rows each entity changed.
   */
  private final EntityDeletionOrUpdateAdapter<TfUserInfo> __updateAdapterOfTfUserInfo;

  /**
   * Reusable DELETE keyed on U_ID, used by deleteFormName. It is acquired and released around each
   * call, so one compiled statement serves repeated deletes.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFormName;

  /**
   * Reusable DELETE with no WHERE clause, used by deleteAll. It takes no arguments, so nothing is
   * bound between acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only wires the statements to the database; no SQL runs here. Each anonymous subclass supplies
   * its SQL text through createQuery, and the shared-statement base compiles it when the statement
   * is first acquired.
   */
  public TfUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTfUserInfo = new EntityInsertionAdapter<TfUserInfo>(__db) {
      @Override
      public String createQuery() {
        // The column list and the fifteen placeholders must stay in the same order as the bind
        // calls below. Placeholder 1 is U_ID and placeholder 15 is CLIENT_CODE. If a column is
        // added here without a matching bind, the later placeholders shift and the wrong values
        // are stored.
        return "INSERT OR REPLACE INTO `TfUserInfo` (`U_ID`,`UNO`,`UNAME`,`UPHONE`,`UADDR`,`UPAPERWORK_NO`,`USEX`,`CREATETIME`,`UPDATETIME`,`USTATUS`,`ULOGINNO`,`UPASSWORD`,`UTYPE`,`STORE_CODE`,`CLIENT_CODE`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TfUserInfo value) {
        // Each String field follows the same pattern. A null getter result is bound with bindNull
        // so the column holds SQL NULL. Any other value goes through bindString at the same index
        // as its column in the INSERT list.
        if (value.getU_ID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getU_ID());
        }
        if (value.getUNO() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUNO());
        }
        if (value.getUNAME() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUNAME());
        }
        if (value.getUPHONE() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUPHONE());
        }
        if (value.getUADDR() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUADDR());
        }
        if (value.getUPAPERWORK_NO() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUPAPERWORK_NO());
        }
        if (value.getUSEX() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUSEX());
        }
        // CREATETIME and UPDATETIME come back from their getters as primitive long, so they skip
        // the null check and are always bound as integers at positions 8 and 9.
        stmt.bindLong(8, value.getCREATETIME());
        stmt.bindLong(9, value.getUPDATETIME());
        if (value.getUSTATUS() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUSTATUS());
        }
        if (value.getULOGINNO() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getULOGINNO());
        }
        if (value.getUPASSWORD() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUPASSWORD());
        }
        if (value.getUTYPE() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUTYPE());
        }
        if (value.getSTORE_CODE() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSTORE_CODE());
        }
        if (value.getCLIENT_CODE() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCLIENT_CODE());
        }
      }
    };
    this.__updateAdapterOfTfUserInfo = new EntityDeletionOrUpdateAdapter<TfUserInfo>(__db) {
      @Override
      public String createQuery() {
        // Sixteen placeholders in total. The first fifteen set every column in the same order as
        // the insert, and the sixteenth selects the row by U_ID. OR REPLACE means a clash with
        // another row on a constraint removes that other row, so the update can go ahead.
        return "UPDATE OR REPLACE `TfUserInfo` SET `U_ID` = ?,`UNO` = ?,`UNAME` = ?,`UPHONE` = ?,`UADDR` = ?,`UPAPERWORK_NO` = ?,`USEX` = ?,`CREATETIME` = ?,`UPDATETIME` = ?,`USTATUS` = ?,`ULOGINNO` = ?,`UPASSWORD` = ?,`UTYPE` = ?,`STORE_CODE` = ?,`CLIENT_CODE` = ? WHERE `U_ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TfUserInfo value) {
        if (value.getU_ID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getU_ID());
        }
        if (value.getUNO() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUNO());
        }
        if (value.getUNAME() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUNAME());
        }
        if (value.getUPHONE() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUPHONE());
        }
        if (value.getUADDR() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUADDR());
        }
        if (value.getUPAPERWORK_NO() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUPAPERWORK_NO());
        }
        if (value.getUSEX() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUSEX());
        }
        stmt.bindLong(8, value.getCREATETIME());
        stmt.bindLong(9, value.getUPDATETIME());
        if (value.getUSTATUS() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUSTATUS());
        }
        if (value.getULOGINNO() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getULOGINNO());
        }
        if (value.getUPASSWORD() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUPASSWORD());
        }
        if (value.getUTYPE() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUTYPE());
        }
        if (value.getSTORE_CODE() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSTORE_CODE());
        }
        if (value.getCLIENT_CODE() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCLIENT_CODE());
        }
        // The sixteenth placeholder feeds the WHERE clause. Since the same U_ID is also written
        // into column 1, an update never changes a row's U_ID. An entity whose U_ID is null
        // matches nothing, because U_ID = NULL is never true in SQL.
        if (value.getU_ID() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getU_ID());
        }
      }
    };
    this.__preparedStmtOfDeleteFormName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on U_ID, the same key the update statement uses. A null argument is bound as
        // NULL, so the delete removes no rows.
        final String _query = "DELETE   FROM TfUserInfo WHERE U_ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row in one statement. The rows are gone once the surrounding transaction
        // in deleteAll commits.
        final String _query = "DELETE FROM TfUserInfo";
        return _query;
      }
    };
  }

  @Override
  public void insertdatas(final List<TfUserInfo> infos) {
    // The assertion comes before beginTransaction so that a misuse fails before any transaction is
    // opened. The whole list is written in one transaction, so either every entity is stored or
    // none is.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and runs the insert statement once for each element of the list. An empty list runs
      // nothing, and the transaction commits with no change.
      __insertionAdapterOfTfUserInfo.insert(infos);
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether the insert succeeded or threw. If setTransactionSuccessful was not reached,
      // for example because the third of five inserts failed, endTransaction rolls back the first
      // two as well.
      __db.endTransaction();
    }
  }

  @Override
  public int updateUsers(final TfUserInfo... infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the update once per entity and adds up the changed-row counts. Three
      // entities where one has no matching U_ID give 1 + 1 + 0 = 2. An empty varargs array returns
      // 0 without touching any row.
      _total += __updateAdapterOfTfUserInfo.handleMultiple(infos);
      __db.setTransactionSuccessful();
      // The return happens inside try, so the finally block still ends the transaction, which
      // commits because it was just marked successful.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFormName(final String uaserName) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the one shared compiled statement. The release in finally returns it for
    // the next call. Without that release, later calls would have to compile a fresh statement
    // each time.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFormName.acquire();
    int _argIndex = 1;
    // The argument is matched against U_ID. A null argument is bound as SQL NULL, which matches no
    // row, so the call then deletes nothing but still opens and commits a transaction.
    if (uaserName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uaserName);
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows returned by executeUpdateDelete is discarded, because this
      // method returns void.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement is never handed to another caller while
      // this transaction is still open.
      __preparedStmtOfDeleteFormName.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, run and release shape as deleteFormName, minus the binding step. The delete
    // and the commit happen inside one transaction.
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
  public List<TfUserInfo> getAllTfUserInfo() {
    // Reads the whole table with no ORDER BY, so the list follows whatever order SQLite returns
    // rows in. An empty table gives an empty list, never null.
    final String _sql = "SELECT * FROM  TfUserInfo";
    // The second argument is the number of bind arguments. It must equal the number of ? in the
    // SQL, which is 0 here. The query object comes from a pool and goes back through release in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the result into memory first, and null passes no cancellation
    // signal. The cursor is therefore read directly and must be closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, before the loop, and then reused for every
      // row. A renamed or missing column makes getColumnIndexOrThrow throw
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfUID = CursorUtil.getColumnIndexOrThrow(_cursor, "U_ID");
      final int _cursorIndexOfUNO = CursorUtil.getColumnIndexOrThrow(_cursor, "UNO");
      final int _cursorIndexOfUNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "UNAME");
      final int _cursorIndexOfUPHONE = CursorUtil.getColumnIndexOrThrow(_cursor, "UPHONE");
      final int _cursorIndexOfUADDR = CursorUtil.getColumnIndexOrThrow(_cursor, "UADDR");
      final int _cursorIndexOfUPAPERWORKNO = CursorUtil.getColumnIndexOrThrow(_cursor, "UPAPERWORK_NO");
      final int _cursorIndexOfUSEX = CursorUtil.getColumnIndexOrThrow(_cursor, "USEX");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfUSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "USTATUS");
      final int _cursorIndexOfULOGINNO = CursorUtil.getColumnIndexOrThrow(_cursor, "ULOGINNO");
      final int _cursorIndexOfUPASSWORD = CursorUtil.getColumnIndexOrThrow(_cursor, "UPASSWORD");
      final int _cursorIndexOfUTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "UTYPE");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      // Sized to the cursor's row count so the list does not grow while it fills. Each iteration
      // creates a new TfUserInfo, so no entity is shared between list elements.
      final List<TfUserInfo> _result = new ArrayList<TfUserInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TfUserInfo _item;
        _item = new TfUserInfo();
        final String _tmpU_ID;
        // Checking isNull first turns an SQL NULL into a Java null and leaves that field unset on
        // the entity. Every text column below repeats this check.
        if (_cursor.isNull(_cursorIndexOfUID)) {
          _tmpU_ID = null;
        } else {
          _tmpU_ID = _cursor.getString(_cursorIndexOfUID);
        }
        _item.setU_ID(_tmpU_ID);
        final String _tmpUNO;
        if (_cursor.isNull(_cursorIndexOfUNO)) {
          _tmpUNO = null;
        } else {
          _tmpUNO = _cursor.getString(_cursorIndexOfUNO);
        }
        _item.setUNO(_tmpUNO);
        final String _tmpUNAME;
        if (_cursor.isNull(_cursorIndexOfUNAME)) {
          _tmpUNAME = null;
        } else {
          _tmpUNAME = _cursor.getString(_cursorIndexOfUNAME);
        }
        _item.setUNAME(_tmpUNAME);
        final String _tmpUPHONE;
        if (_cursor.isNull(_cursorIndexOfUPHONE)) {
          _tmpUPHONE = null;
        } else {
          _tmpUPHONE = _cursor.getString(_cursorIndexOfUPHONE);
        }
        _item.setUPHONE(_tmpUPHONE);
        final String _tmpUADDR;
        if (_cursor.isNull(_cursorIndexOfUADDR)) {
          _tmpUADDR = null;
        } else {
          _tmpUADDR = _cursor.getString(_cursorIndexOfUADDR);
        }
        _item.setUADDR(_tmpUADDR);
        final String _tmpUPAPERWORK_NO;
        if (_cursor.isNull(_cursorIndexOfUPAPERWORKNO)) {
          _tmpUPAPERWORK_NO = null;
        } else {
          _tmpUPAPERWORK_NO = _cursor.getString(_cursorIndexOfUPAPERWORKNO);
        }
        _item.setUPAPERWORK_NO(_tmpUPAPERWORK_NO);
        final String _tmpUSEX;
        if (_cursor.isNull(_cursorIndexOfUSEX)) {
          _tmpUSEX = null;
        } else {
          _tmpUSEX = _cursor.getString(_cursorIndexOfUSEX);
        }
        _item.setUSEX(_tmpUSEX);
        final long _tmpCREATETIME;
        // The two time columns are read with getLong and have no isNull check, matching the
        // primitive long fields they fill.
        _tmpCREATETIME = _cursor.getLong(_cursorIndexOfCREATETIME);
        _item.setCREATETIME(_tmpCREATETIME);
        final long _tmpUPDATETIME;
        _tmpUPDATETIME = _cursor.getLong(_cursorIndexOfUPDATETIME);
        _item.setUPDATETIME(_tmpUPDATETIME);
        final String _tmpUSTATUS;
        if (_cursor.isNull(_cursorIndexOfUSTATUS)) {
          _tmpUSTATUS = null;
        } else {
          _tmpUSTATUS = _cursor.getString(_cursorIndexOfUSTATUS);
        }
        _item.setUSTATUS(_tmpUSTATUS);
        final String _tmpULOGINNO;
        if (_cursor.isNull(_cursorIndexOfULOGINNO)) {
          _tmpULOGINNO = null;
        } else {
          _tmpULOGINNO = _cursor.getString(_cursorIndexOfULOGINNO);
        }
        _item.setULOGINNO(_tmpULOGINNO);
        final String _tmpUPASSWORD;
        if (_cursor.isNull(_cursorIndexOfUPASSWORD)) {
          _tmpUPASSWORD = null;
        } else {
          _tmpUPASSWORD = _cursor.getString(_cursorIndexOfUPASSWORD);
        }
        _item.setUPASSWORD(_tmpUPASSWORD);
        final String _tmpUTYPE;
        if (_cursor.isNull(_cursorIndexOfUTYPE)) {
          _tmpUTYPE = null;
        } else {
          _tmpUTYPE = _cursor.getString(_cursorIndexOfUTYPE);
        }
        _item.setUTYPE(_tmpUTYPE);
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
      // The cursor is closed before the pooled query is released. Both steps run in finally, so
      // they also run when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Matches ULOGINNO, not U_ID; queryByUId is the lookup by U_ID. Returns null when no row
   * matches, and also when id is null, since ULOGINNO = NULL never matches. If several rows share
   * a login number, only the first row the cursor yields is returned. With no ORDER BY, which row
   * that is is not fixed.
   */
  @Override
  public TfUserInfo queryById(final String id) {
    final String _sql = "SELECT * FROM TfUserInfo WHERE ULOGINNO = ?";
    // One bind argument for the single ? in the SQL. The argument is bound before the cursor is
    // opened, so the query always runs with the value set.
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
      final int _cursorIndexOfUID = CursorUtil.getColumnIndexOrThrow(_cursor, "U_ID");
      final int _cursorIndexOfUNO = CursorUtil.getColumnIndexOrThrow(_cursor, "UNO");
      final int _cursorIndexOfUNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "UNAME");
      final int _cursorIndexOfUPHONE = CursorUtil.getColumnIndexOrThrow(_cursor, "UPHONE");
      final int _cursorIndexOfUADDR = CursorUtil.getColumnIndexOrThrow(_cursor, "UADDR");
      final int _cursorIndexOfUPAPERWORKNO = CursorUtil.getColumnIndexOrThrow(_cursor, "UPAPERWORK_NO");
      final int _cursorIndexOfUSEX = CursorUtil.getColumnIndexOrThrow(_cursor, "USEX");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfUSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "USTATUS");
      final int _cursorIndexOfULOGINNO = CursorUtil.getColumnIndexOrThrow(_cursor, "ULOGINNO");
      final int _cursorIndexOfUPASSWORD = CursorUtil.getColumnIndexOrThrow(_cursor, "UPASSWORD");
      final int _cursorIndexOfUTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "UTYPE");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      final TfUserInfo _result;
      if(_cursor.moveToFirst()) {
        _result = new TfUserInfo();
        final String _tmpU_ID;
        if (_cursor.isNull(_cursorIndexOfUID)) {
          _tmpU_ID = null;
        } else {
          _tmpU_ID = _cursor.getString(_cursorIndexOfUID);
        }
        _result.setU_ID(_tmpU_ID);
        final String _tmpUNO;
        if (_cursor.isNull(_cursorIndexOfUNO)) {
          _tmpUNO = null;
        } else {
          _tmpUNO = _cursor.getString(_cursorIndexOfUNO);
        }
        _result.setUNO(_tmpUNO);
        final String _tmpUNAME;
        if (_cursor.isNull(_cursorIndexOfUNAME)) {
          _tmpUNAME = null;
        } else {
          _tmpUNAME = _cursor.getString(_cursorIndexOfUNAME);
        }
        _result.setUNAME(_tmpUNAME);
        final String _tmpUPHONE;
        if (_cursor.isNull(_cursorIndexOfUPHONE)) {
          _tmpUPHONE = null;
        } else {
          _tmpUPHONE = _cursor.getString(_cursorIndexOfUPHONE);
        }
        _result.setUPHONE(_tmpUPHONE);
        final String _tmpUADDR;
        if (_cursor.isNull(_cursorIndexOfUADDR)) {
          _tmpUADDR = null;
        } else {
          _tmpUADDR = _cursor.getString(_cursorIndexOfUADDR);
        }
        _result.setUADDR(_tmpUADDR);
        final String _tmpUPAPERWORK_NO;
        if (_cursor.isNull(_cursorIndexOfUPAPERWORKNO)) {
          _tmpUPAPERWORK_NO = null;
        } else {
          _tmpUPAPERWORK_NO = _cursor.getString(_cursorIndexOfUPAPERWORKNO);
        }
        _result.setUPAPERWORK_NO(_tmpUPAPERWORK_NO);
        final String _tmpUSEX;
        if (_cursor.isNull(_cursorIndexOfUSEX)) {
          _tmpUSEX = null;
        } else {
          _tmpUSEX = _cursor.getString(_cursorIndexOfUSEX);
        }
        _result.setUSEX(_tmpUSEX);
        final long _tmpCREATETIME;
        _tmpCREATETIME = _cursor.getLong(_cursorIndexOfCREATETIME);
        _result.setCREATETIME(_tmpCREATETIME);
        final long _tmpUPDATETIME;
        _tmpUPDATETIME = _cursor.getLong(_cursorIndexOfUPDATETIME);
        _result.setUPDATETIME(_tmpUPDATETIME);
        final String _tmpUSTATUS;
        if (_cursor.isNull(_cursorIndexOfUSTATUS)) {
          _tmpUSTATUS = null;
        } else {
          _tmpUSTATUS = _cursor.getString(_cursorIndexOfUSTATUS);
        }
        _result.setUSTATUS(_tmpUSTATUS);
        final String _tmpULOGINNO;
        if (_cursor.isNull(_cursorIndexOfULOGINNO)) {
          _tmpULOGINNO = null;
        } else {
          _tmpULOGINNO = _cursor.getString(_cursorIndexOfULOGINNO);
        }
        _result.setULOGINNO(_tmpULOGINNO);
        final String _tmpUPASSWORD;
        if (_cursor.isNull(_cursorIndexOfUPASSWORD)) {
          _tmpUPASSWORD = null;
        } else {
          _tmpUPASSWORD = _cursor.getString(_cursorIndexOfUPASSWORD);
        }
        _result.setUPASSWORD(_tmpUPASSWORD);
        final String _tmpUTYPE;
        if (_cursor.isNull(_cursorIndexOfUTYPE)) {
          _tmpUTYPE = null;
        } else {
          _tmpUTYPE = _cursor.getString(_cursorIndexOfUTYPE);
        }
        _result.setUTYPE(_tmpUTYPE);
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
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The same lookup as queryById, narrowed to rows whose UTYPE equals 1. Returns null when the
   * login number exists only with another type, when nothing matches, or when id is null.
   */
  @Override
  public TfUserInfo querySuById(final String id) {
    // The 1 is written into the SQL text, so only the login number is bound. That is why the
    // argument count passed to acquire stays at 1.
    final String _sql = "SELECT * FROM TfUserInfo WHERE ULOGINNO = ? And UTYPE = 1";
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
      final int _cursorIndexOfUID = CursorUtil.getColumnIndexOrThrow(_cursor, "U_ID");
      final int _cursorIndexOfUNO = CursorUtil.getColumnIndexOrThrow(_cursor, "UNO");
      final int _cursorIndexOfUNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "UNAME");
      final int _cursorIndexOfUPHONE = CursorUtil.getColumnIndexOrThrow(_cursor, "UPHONE");
      final int _cursorIndexOfUADDR = CursorUtil.getColumnIndexOrThrow(_cursor, "UADDR");
      final int _cursorIndexOfUPAPERWORKNO = CursorUtil.getColumnIndexOrThrow(_cursor, "UPAPERWORK_NO");
      final int _cursorIndexOfUSEX = CursorUtil.getColumnIndexOrThrow(_cursor, "USEX");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfUSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "USTATUS");
      final int _cursorIndexOfULOGINNO = CursorUtil.getColumnIndexOrThrow(_cursor, "ULOGINNO");
      final int _cursorIndexOfUPASSWORD = CursorUtil.getColumnIndexOrThrow(_cursor, "UPASSWORD");
      final int _cursorIndexOfUTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "UTYPE");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      final TfUserInfo _result;
      if(_cursor.moveToFirst()) {
        _result = new TfUserInfo();
        final String _tmpU_ID;
        if (_cursor.isNull(_cursorIndexOfUID)) {
          _tmpU_ID = null;
        } else {
          _tmpU_ID = _cursor.getString(_cursorIndexOfUID);
        }
        _result.setU_ID(_tmpU_ID);
        final String _tmpUNO;
        if (_cursor.isNull(_cursorIndexOfUNO)) {
          _tmpUNO = null;
        } else {
          _tmpUNO = _cursor.getString(_cursorIndexOfUNO);
        }
        _result.setUNO(_tmpUNO);
        final String _tmpUNAME;
        if (_cursor.isNull(_cursorIndexOfUNAME)) {
          _tmpUNAME = null;
        } else {
          _tmpUNAME = _cursor.getString(_cursorIndexOfUNAME);
        }
        _result.setUNAME(_tmpUNAME);
        final String _tmpUPHONE;
        if (_cursor.isNull(_cursorIndexOfUPHONE)) {
          _tmpUPHONE = null;
        } else {
          _tmpUPHONE = _cursor.getString(_cursorIndexOfUPHONE);
        }
        _result.setUPHONE(_tmpUPHONE);
        final String _tmpUADDR;
        if (_cursor.isNull(_cursorIndexOfUADDR)) {
          _tmpUADDR = null;
        } else {
          _tmpUADDR = _cursor.getString(_cursorIndexOfUADDR);
        }
        _result.setUADDR(_tmpUADDR);
        final String _tmpUPAPERWORK_NO;
        if (_cursor.isNull(_cursorIndexOfUPAPERWORKNO)) {
          _tmpUPAPERWORK_NO = null;
        } else {
          _tmpUPAPERWORK_NO = _cursor.getString(_cursorIndexOfUPAPERWORKNO);
        }
        _result.setUPAPERWORK_NO(_tmpUPAPERWORK_NO);
        final String _tmpUSEX;
        if (_cursor.isNull(_cursorIndexOfUSEX)) {
          _tmpUSEX = null;
        } else {
          _tmpUSEX = _cursor.getString(_cursorIndexOfUSEX);
        }
        _result.setUSEX(_tmpUSEX);
        final long _tmpCREATETIME;
        _tmpCREATETIME = _cursor.getLong(_cursorIndexOfCREATETIME);
        _result.setCREATETIME(_tmpCREATETIME);
        final long _tmpUPDATETIME;
        _tmpUPDATETIME = _cursor.getLong(_cursorIndexOfUPDATETIME);
        _result.setUPDATETIME(_tmpUPDATETIME);
        final String _tmpUSTATUS;
        if (_cursor.isNull(_cursorIndexOfUSTATUS)) {
          _tmpUSTATUS = null;
        } else {
          _tmpUSTATUS = _cursor.getString(_cursorIndexOfUSTATUS);
        }
        _result.setUSTATUS(_tmpUSTATUS);
        final String _tmpULOGINNO;
        if (_cursor.isNull(_cursorIndexOfULOGINNO)) {
          _tmpULOGINNO = null;
        } else {
          _tmpULOGINNO = _cursor.getString(_cursorIndexOfULOGINNO);
        }
        _result.setULOGINNO(_tmpULOGINNO);
        final String _tmpUPASSWORD;
        if (_cursor.isNull(_cursorIndexOfUPASSWORD)) {
          _tmpUPASSWORD = null;
        } else {
          _tmpUPASSWORD = _cursor.getString(_cursorIndexOfUPASSWORD);
        }
        _result.setUPASSWORD(_tmpUPASSWORD);
        final String _tmpUTYPE;
        if (_cursor.isNull(_cursorIndexOfUTYPE)) {
          _tmpUTYPE = null;
        } else {
          _tmpUTYPE = _cursor.getString(_cursorIndexOfUTYPE);
        }
        _result.setUTYPE(_tmpUTYPE);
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
  public TfUserInfo queryByUId(final String uuid) {
    // Looks up by U_ID, the column the update and delete statements treat as the row's key. A null
    // uuid is bound as NULL and returns null, because U_ID = NULL matches no row.
    final String _sql = "SELECT * FROM TfUserInfo WHERE U_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUID = CursorUtil.getColumnIndexOrThrow(_cursor, "U_ID");
      final int _cursorIndexOfUNO = CursorUtil.getColumnIndexOrThrow(_cursor, "UNO");
      final int _cursorIndexOfUNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "UNAME");
      final int _cursorIndexOfUPHONE = CursorUtil.getColumnIndexOrThrow(_cursor, "UPHONE");
      final int _cursorIndexOfUADDR = CursorUtil.getColumnIndexOrThrow(_cursor, "UADDR");
      final int _cursorIndexOfUPAPERWORKNO = CursorUtil.getColumnIndexOrThrow(_cursor, "UPAPERWORK_NO");
      final int _cursorIndexOfUSEX = CursorUtil.getColumnIndexOrThrow(_cursor, "USEX");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfUSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "USTATUS");
      final int _cursorIndexOfULOGINNO = CursorUtil.getColumnIndexOrThrow(_cursor, "ULOGINNO");
      final int _cursorIndexOfUPASSWORD = CursorUtil.getColumnIndexOrThrow(_cursor, "UPASSWORD");
      final int _cursorIndexOfUTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "UTYPE");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      final TfUserInfo _result;
      // moveToFirst returns false for an empty result, which makes the method return null. A
      // caller has to handle null whenever no stored row has this U_ID.
      if(_cursor.moveToFirst()) {
        _result = new TfUserInfo();
        final String _tmpU_ID;
        if (_cursor.isNull(_cursorIndexOfUID)) {
          _tmpU_ID = null;
        } else {
          _tmpU_ID = _cursor.getString(_cursorIndexOfUID);
        }
        _result.setU_ID(_tmpU_ID);
        final String _tmpUNO;
        if (_cursor.isNull(_cursorIndexOfUNO)) {
          _tmpUNO = null;
        } else {
          _tmpUNO = _cursor.getString(_cursorIndexOfUNO);
        }
        _result.setUNO(_tmpUNO);
        final String _tmpUNAME;
        if (_cursor.isNull(_cursorIndexOfUNAME)) {
          _tmpUNAME = null;
        } else {
          _tmpUNAME = _cursor.getString(_cursorIndexOfUNAME);
        }
        _result.setUNAME(_tmpUNAME);
        final String _tmpUPHONE;
        if (_cursor.isNull(_cursorIndexOfUPHONE)) {
          _tmpUPHONE = null;
        } else {
          _tmpUPHONE = _cursor.getString(_cursorIndexOfUPHONE);
        }
        _result.setUPHONE(_tmpUPHONE);
        final String _tmpUADDR;
        if (_cursor.isNull(_cursorIndexOfUADDR)) {
          _tmpUADDR = null;
        } else {
          _tmpUADDR = _cursor.getString(_cursorIndexOfUADDR);
        }
        _result.setUADDR(_tmpUADDR);
        final String _tmpUPAPERWORK_NO;
        if (_cursor.isNull(_cursorIndexOfUPAPERWORKNO)) {
          _tmpUPAPERWORK_NO = null;
        } else {
          _tmpUPAPERWORK_NO = _cursor.getString(_cursorIndexOfUPAPERWORKNO);
        }
        _result.setUPAPERWORK_NO(_tmpUPAPERWORK_NO);
        final String _tmpUSEX;
        if (_cursor.isNull(_cursorIndexOfUSEX)) {
          _tmpUSEX = null;
        } else {
          _tmpUSEX = _cursor.getString(_cursorIndexOfUSEX);
        }
        _result.setUSEX(_tmpUSEX);
        final long _tmpCREATETIME;
        _tmpCREATETIME = _cursor.getLong(_cursorIndexOfCREATETIME);
        _result.setCREATETIME(_tmpCREATETIME);
        final long _tmpUPDATETIME;
        _tmpUPDATETIME = _cursor.getLong(_cursorIndexOfUPDATETIME);
        _result.setUPDATETIME(_tmpUPDATETIME);
        final String _tmpUSTATUS;
        if (_cursor.isNull(_cursorIndexOfUSTATUS)) {
          _tmpUSTATUS = null;
        } else {
          _tmpUSTATUS = _cursor.getString(_cursorIndexOfUSTATUS);
        }
        _result.setUSTATUS(_tmpUSTATUS);
        final String _tmpULOGINNO;
        if (_cursor.isNull(_cursorIndexOfULOGINNO)) {
          _tmpULOGINNO = null;
        } else {
          _tmpULOGINNO = _cursor.getString(_cursorIndexOfULOGINNO);
        }
        _result.setULOGINNO(_tmpULOGINNO);
        final String _tmpUPASSWORD;
        if (_cursor.isNull(_cursorIndexOfUPASSWORD)) {
          _tmpUPASSWORD = null;
        } else {
          _tmpUPASSWORD = _cursor.getString(_cursorIndexOfUPASSWORD);
        }
        _result.setUPASSWORD(_tmpUPASSWORD);
        final String _tmpUTYPE;
        if (_cursor.isNull(_cursorIndexOfUTYPE)) {
          _tmpUTYPE = null;
        } else {
          _tmpUTYPE = _cursor.getString(_cursorIndexOfUTYPE);
        }
        _result.setUTYPE(_tmpUTYPE);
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
  public TfUserInfo queryByName(final String uname) {
    // Matches UNAME exactly. If several rows share a name, only the first row the cursor yields is
    // mapped. With no ORDER BY, which of those rows that is is not fixed. No match, or a null
    // uname, returns null.
    final String _sql = "SELECT * FROM TfUserInfo WHERE UNAME = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uname);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUID = CursorUtil.getColumnIndexOrThrow(_cursor, "U_ID");
      final int _cursorIndexOfUNO = CursorUtil.getColumnIndexOrThrow(_cursor, "UNO");
      final int _cursorIndexOfUNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "UNAME");
      final int _cursorIndexOfUPHONE = CursorUtil.getColumnIndexOrThrow(_cursor, "UPHONE");
      final int _cursorIndexOfUADDR = CursorUtil.getColumnIndexOrThrow(_cursor, "UADDR");
      final int _cursorIndexOfUPAPERWORKNO = CursorUtil.getColumnIndexOrThrow(_cursor, "UPAPERWORK_NO");
      final int _cursorIndexOfUSEX = CursorUtil.getColumnIndexOrThrow(_cursor, "USEX");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfUSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "USTATUS");
      final int _cursorIndexOfULOGINNO = CursorUtil.getColumnIndexOrThrow(_cursor, "ULOGINNO");
      final int _cursorIndexOfUPASSWORD = CursorUtil.getColumnIndexOrThrow(_cursor, "UPASSWORD");
      final int _cursorIndexOfUTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "UTYPE");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      final TfUserInfo _result;
      if(_cursor.moveToFirst()) {
        _result = new TfUserInfo();
        final String _tmpU_ID;
        if (_cursor.isNull(_cursorIndexOfUID)) {
          _tmpU_ID = null;
        } else {
          _tmpU_ID = _cursor.getString(_cursorIndexOfUID);
        }
        _result.setU_ID(_tmpU_ID);
        final String _tmpUNO;
        if (_cursor.isNull(_cursorIndexOfUNO)) {
          _tmpUNO = null;
        } else {
          _tmpUNO = _cursor.getString(_cursorIndexOfUNO);
        }
        _result.setUNO(_tmpUNO);
        final String _tmpUNAME;
        if (_cursor.isNull(_cursorIndexOfUNAME)) {
          _tmpUNAME = null;
        } else {
          _tmpUNAME = _cursor.getString(_cursorIndexOfUNAME);
        }
        _result.setUNAME(_tmpUNAME);
        final String _tmpUPHONE;
        if (_cursor.isNull(_cursorIndexOfUPHONE)) {
          _tmpUPHONE = null;
        } else {
          _tmpUPHONE = _cursor.getString(_cursorIndexOfUPHONE);
        }
        _result.setUPHONE(_tmpUPHONE);
        final String _tmpUADDR;
        if (_cursor.isNull(_cursorIndexOfUADDR)) {
          _tmpUADDR = null;
        } else {
          _tmpUADDR = _cursor.getString(_cursorIndexOfUADDR);
        }
        _result.setUADDR(_tmpUADDR);
        final String _tmpUPAPERWORK_NO;
        if (_cursor.isNull(_cursorIndexOfUPAPERWORKNO)) {
          _tmpUPAPERWORK_NO = null;
        } else {
          _tmpUPAPERWORK_NO = _cursor.getString(_cursorIndexOfUPAPERWORKNO);
        }
        _result.setUPAPERWORK_NO(_tmpUPAPERWORK_NO);
        final String _tmpUSEX;
        if (_cursor.isNull(_cursorIndexOfUSEX)) {
          _tmpUSEX = null;
        } else {
          _tmpUSEX = _cursor.getString(_cursorIndexOfUSEX);
        }
        _result.setUSEX(_tmpUSEX);
        final long _tmpCREATETIME;
        _tmpCREATETIME = _cursor.getLong(_cursorIndexOfCREATETIME);
        _result.setCREATETIME(_tmpCREATETIME);
        final long _tmpUPDATETIME;
        _tmpUPDATETIME = _cursor.getLong(_cursorIndexOfUPDATETIME);
        _result.setUPDATETIME(_tmpUPDATETIME);
        final String _tmpUSTATUS;
        if (_cursor.isNull(_cursorIndexOfUSTATUS)) {
          _tmpUSTATUS = null;
        } else {
          _tmpUSTATUS = _cursor.getString(_cursorIndexOfUSTATUS);
        }
        _result.setUSTATUS(_tmpUSTATUS);
        final String _tmpULOGINNO;
        if (_cursor.isNull(_cursorIndexOfULOGINNO)) {
          _tmpULOGINNO = null;
        } else {
          _tmpULOGINNO = _cursor.getString(_cursorIndexOfULOGINNO);
        }
        _result.setULOGINNO(_tmpULOGINNO);
        final String _tmpUPASSWORD;
        if (_cursor.isNull(_cursorIndexOfUPASSWORD)) {
          _tmpUPASSWORD = null;
        } else {
          _tmpUPASSWORD = _cursor.getString(_cursorIndexOfUPASSWORD);
        }
        _result.setUPASSWORD(_tmpUPASSWORD);
        final String _tmpUTYPE;
        if (_cursor.isNull(_cursorIndexOfUTYPE)) {
          _tmpUTYPE = null;
        } else {
          _tmpUTYPE = _cursor.getString(_cursorIndexOfUTYPE);
        }
        _result.setUTYPE(_tmpUTYPE);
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
  public TfUserInfo queryByPhone(final String phone) {
    // Matches UPHONE exactly, with the same first-row-only rule as queryByName. An absent phone,
    // or a null argument, gives null.
    final String _sql = "SELECT * FROM TfUserInfo WHERE UPHONE = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (phone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phone);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUID = CursorUtil.getColumnIndexOrThrow(_cursor, "U_ID");
      final int _cursorIndexOfUNO = CursorUtil.getColumnIndexOrThrow(_cursor, "UNO");
      final int _cursorIndexOfUNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "UNAME");
      final int _cursorIndexOfUPHONE = CursorUtil.getColumnIndexOrThrow(_cursor, "UPHONE");
      final int _cursorIndexOfUADDR = CursorUtil.getColumnIndexOrThrow(_cursor, "UADDR");
      final int _cursorIndexOfUPAPERWORKNO = CursorUtil.getColumnIndexOrThrow(_cursor, "UPAPERWORK_NO");
      final int _cursorIndexOfUSEX = CursorUtil.getColumnIndexOrThrow(_cursor, "USEX");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfUSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "USTATUS");
      final int _cursorIndexOfULOGINNO = CursorUtil.getColumnIndexOrThrow(_cursor, "ULOGINNO");
      final int _cursorIndexOfUPASSWORD = CursorUtil.getColumnIndexOrThrow(_cursor, "UPASSWORD");
      final int _cursorIndexOfUTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "UTYPE");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      final TfUserInfo _result;
      if(_cursor.moveToFirst()) {
        _result = new TfUserInfo();
        final String _tmpU_ID;
        if (_cursor.isNull(_cursorIndexOfUID)) {
          _tmpU_ID = null;
        } else {
          _tmpU_ID = _cursor.getString(_cursorIndexOfUID);
        }
        _result.setU_ID(_tmpU_ID);
        final String _tmpUNO;
        if (_cursor.isNull(_cursorIndexOfUNO)) {
          _tmpUNO = null;
        } else {
          _tmpUNO = _cursor.getString(_cursorIndexOfUNO);
        }
        _result.setUNO(_tmpUNO);
        final String _tmpUNAME;
        if (_cursor.isNull(_cursorIndexOfUNAME)) {
          _tmpUNAME = null;
        } else {
          _tmpUNAME = _cursor.getString(_cursorIndexOfUNAME);
        }
        _result.setUNAME(_tmpUNAME);
        final String _tmpUPHONE;
        if (_cursor.isNull(_cursorIndexOfUPHONE)) {
          _tmpUPHONE = null;
        } else {
          _tmpUPHONE = _cursor.getString(_cursorIndexOfUPHONE);
        }
        _result.setUPHONE(_tmpUPHONE);
        final String _tmpUADDR;
        if (_cursor.isNull(_cursorIndexOfUADDR)) {
          _tmpUADDR = null;
        } else {
          _tmpUADDR = _cursor.getString(_cursorIndexOfUADDR);
        }
        _result.setUADDR(_tmpUADDR);
        final String _tmpUPAPERWORK_NO;
        if (_cursor.isNull(_cursorIndexOfUPAPERWORKNO)) {
          _tmpUPAPERWORK_NO = null;
        } else {
          _tmpUPAPERWORK_NO = _cursor.getString(_cursorIndexOfUPAPERWORKNO);
        }
        _result.setUPAPERWORK_NO(_tmpUPAPERWORK_NO);
        final String _tmpUSEX;
        if (_cursor.isNull(_cursorIndexOfUSEX)) {
          _tmpUSEX = null;
        } else {
          _tmpUSEX = _cursor.getString(_cursorIndexOfUSEX);
        }
        _result.setUSEX(_tmpUSEX);
        final long _tmpCREATETIME;
        _tmpCREATETIME = _cursor.getLong(_cursorIndexOfCREATETIME);
        _result.setCREATETIME(_tmpCREATETIME);
        final long _tmpUPDATETIME;
        _tmpUPDATETIME = _cursor.getLong(_cursorIndexOfUPDATETIME);
        _result.setUPDATETIME(_tmpUPDATETIME);
        final String _tmpUSTATUS;
        if (_cursor.isNull(_cursorIndexOfUSTATUS)) {
          _tmpUSTATUS = null;
        } else {
          _tmpUSTATUS = _cursor.getString(_cursorIndexOfUSTATUS);
        }
        _result.setUSTATUS(_tmpUSTATUS);
        final String _tmpULOGINNO;
        if (_cursor.isNull(_cursorIndexOfULOGINNO)) {
          _tmpULOGINNO = null;
        } else {
          _tmpULOGINNO = _cursor.getString(_cursorIndexOfULOGINNO);
        }
        _result.setULOGINNO(_tmpULOGINNO);
        final String _tmpUPASSWORD;
        if (_cursor.isNull(_cursorIndexOfUPASSWORD)) {
          _tmpUPASSWORD = null;
        } else {
          _tmpUPASSWORD = _cursor.getString(_cursorIndexOfUPASSWORD);
        }
        _result.setUPASSWORD(_tmpUPASSWORD);
        final String _tmpUTYPE;
        if (_cursor.isNull(_cursorIndexOfUTYPE)) {
          _tmpUTYPE = null;
        } else {
          _tmpUTYPE = _cursor.getString(_cursorIndexOfUTYPE);
        }
        _result.setUTYPE(_tmpUTYPE);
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
  public List<TfUserInfo> queryByUTYPE(final String id) {
    // Returns every row whose UTYPE equals the bound string, where the single-record lookups stop
    // at the first row. No match, or a null argument, gives an empty list rather than null.
    final String _sql = "SELECT * FROM TfUserInfo WHERE UTYPE = ?";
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
      final int _cursorIndexOfUID = CursorUtil.getColumnIndexOrThrow(_cursor, "U_ID");
      final int _cursorIndexOfUNO = CursorUtil.getColumnIndexOrThrow(_cursor, "UNO");
      final int _cursorIndexOfUNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "UNAME");
      final int _cursorIndexOfUPHONE = CursorUtil.getColumnIndexOrThrow(_cursor, "UPHONE");
      final int _cursorIndexOfUADDR = CursorUtil.getColumnIndexOrThrow(_cursor, "UADDR");
      final int _cursorIndexOfUPAPERWORKNO = CursorUtil.getColumnIndexOrThrow(_cursor, "UPAPERWORK_NO");
      final int _cursorIndexOfUSEX = CursorUtil.getColumnIndexOrThrow(_cursor, "USEX");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfUSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "USTATUS");
      final int _cursorIndexOfULOGINNO = CursorUtil.getColumnIndexOrThrow(_cursor, "ULOGINNO");
      final int _cursorIndexOfUPASSWORD = CursorUtil.getColumnIndexOrThrow(_cursor, "UPASSWORD");
      final int _cursorIndexOfUTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "UTYPE");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      final List<TfUserInfo> _result = new ArrayList<TfUserInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TfUserInfo _item;
        _item = new TfUserInfo();
        final String _tmpU_ID;
        if (_cursor.isNull(_cursorIndexOfUID)) {
          _tmpU_ID = null;
        } else {
          _tmpU_ID = _cursor.getString(_cursorIndexOfUID);
        }
        _item.setU_ID(_tmpU_ID);
        final String _tmpUNO;
        if (_cursor.isNull(_cursorIndexOfUNO)) {
          _tmpUNO = null;
        } else {
          _tmpUNO = _cursor.getString(_cursorIndexOfUNO);
        }
        _item.setUNO(_tmpUNO);
        final String _tmpUNAME;
        if (_cursor.isNull(_cursorIndexOfUNAME)) {
          _tmpUNAME = null;
        } else {
          _tmpUNAME = _cursor.getString(_cursorIndexOfUNAME);
        }
        _item.setUNAME(_tmpUNAME);
        final String _tmpUPHONE;
        if (_cursor.isNull(_cursorIndexOfUPHONE)) {
          _tmpUPHONE = null;
        } else {
          _tmpUPHONE = _cursor.getString(_cursorIndexOfUPHONE);
        }
        _item.setUPHONE(_tmpUPHONE);
        final String _tmpUADDR;
        if (_cursor.isNull(_cursorIndexOfUADDR)) {
          _tmpUADDR = null;
        } else {
          _tmpUADDR = _cursor.getString(_cursorIndexOfUADDR);
        }
        _item.setUADDR(_tmpUADDR);
        final String _tmpUPAPERWORK_NO;
        if (_cursor.isNull(_cursorIndexOfUPAPERWORKNO)) {
          _tmpUPAPERWORK_NO = null;
        } else {
          _tmpUPAPERWORK_NO = _cursor.getString(_cursorIndexOfUPAPERWORKNO);
        }
        _item.setUPAPERWORK_NO(_tmpUPAPERWORK_NO);
        final String _tmpUSEX;
        if (_cursor.isNull(_cursorIndexOfUSEX)) {
          _tmpUSEX = null;
        } else {
          _tmpUSEX = _cursor.getString(_cursorIndexOfUSEX);
        }
        _item.setUSEX(_tmpUSEX);
        final long _tmpCREATETIME;
        _tmpCREATETIME = _cursor.getLong(_cursorIndexOfCREATETIME);
        _item.setCREATETIME(_tmpCREATETIME);
        final long _tmpUPDATETIME;
        _tmpUPDATETIME = _cursor.getLong(_cursorIndexOfUPDATETIME);
        _item.setUPDATETIME(_tmpUPDATETIME);
        final String _tmpUSTATUS;
        if (_cursor.isNull(_cursorIndexOfUSTATUS)) {
          _tmpUSTATUS = null;
        } else {
          _tmpUSTATUS = _cursor.getString(_cursorIndexOfUSTATUS);
        }
        _item.setUSTATUS(_tmpUSTATUS);
        final String _tmpULOGINNO;
        if (_cursor.isNull(_cursorIndexOfULOGINNO)) {
          _tmpULOGINNO = null;
        } else {
          _tmpULOGINNO = _cursor.getString(_cursorIndexOfULOGINNO);
        }
        _item.setULOGINNO(_tmpULOGINNO);
        final String _tmpUPASSWORD;
        if (_cursor.isNull(_cursorIndexOfUPASSWORD)) {
          _tmpUPASSWORD = null;
        } else {
          _tmpUPASSWORD = _cursor.getString(_cursorIndexOfUPASSWORD);
        }
        _item.setUPASSWORD(_tmpUPASSWORD);
        final String _tmpUTYPE;
        if (_cursor.isNull(_cursorIndexOfUTYPE)) {
          _tmpUTYPE = null;
        } else {
          _tmpUTYPE = _cursor.getString(_cursorIndexOfUTYPE);
        }
        _item.setUTYPE(_tmpUTYPE);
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
    // Sorting descending and keeping one row gives the largest UPDATETIME. With rows whose
    // UPDATETIME is 100, 250 and 180, the result is 250.
    final String _sql = "SELECT UPDATETIME  FROM  TfUserInfo order by updatetime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // An empty table yields no row, so the method returns 0. Callers cannot tell an empty
        // table from one whose newest UPDATETIME is 0.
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
    // count(U_ID) counts only rows whose U_ID is not NULL. An aggregate with no GROUP BY always
    // returns exactly one row, so moveToFirst succeeds and gives 0 for an empty table.
    final String _sql = "SELECT count(U_ID)   FROM  TfUserInfo ";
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
  public List<TfUserInfo> queryByTime(final long startTime, final long endtTime,
      final int page, final int queryCount) {
    // The range is inclusive at both ends, and the rows are newest first. The LIMIT uses the
    // offset-then-count form, and its offset is computed as (page - 1) * queryCount. With page 2
    // and queryCount 10, SQLite skips 10 rows and returns the next 10. With page 1, the offset is
    // 0.
    final String _sql = "SELECT * FROM TfUserInfo WHERE UPDATETIME between ? and ? ORDER BY UPDATETIME DESC limit (?-1)*?,? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtTime);
    _argIndex = 3;
    // page is an int but is bound with bindLong, which widens it, so any int value binds without
    // loss.
    _statement.bindLong(_argIndex, page);
    _argIndex = 4;
    // queryCount fills two placeholders, once as the multiplier in the offset and once as the row
    // count. That is why the statement has five bind arguments for four parameters.
    _statement.bindLong(_argIndex, queryCount);
    _argIndex = 5;
    // With queryCount 0, the limit is 0 and the list is empty. If startTime is greater than
    // endtTime, BETWEEN matches nothing and the list is also empty.
    _statement.bindLong(_argIndex, queryCount);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUID = CursorUtil.getColumnIndexOrThrow(_cursor, "U_ID");
      final int _cursorIndexOfUNO = CursorUtil.getColumnIndexOrThrow(_cursor, "UNO");
      final int _cursorIndexOfUNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "UNAME");
      final int _cursorIndexOfUPHONE = CursorUtil.getColumnIndexOrThrow(_cursor, "UPHONE");
      final int _cursorIndexOfUADDR = CursorUtil.getColumnIndexOrThrow(_cursor, "UADDR");
      final int _cursorIndexOfUPAPERWORKNO = CursorUtil.getColumnIndexOrThrow(_cursor, "UPAPERWORK_NO");
      final int _cursorIndexOfUSEX = CursorUtil.getColumnIndexOrThrow(_cursor, "USEX");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfUSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "USTATUS");
      final int _cursorIndexOfULOGINNO = CursorUtil.getColumnIndexOrThrow(_cursor, "ULOGINNO");
      final int _cursorIndexOfUPASSWORD = CursorUtil.getColumnIndexOrThrow(_cursor, "UPASSWORD");
      final int _cursorIndexOfUTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "UTYPE");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      final List<TfUserInfo> _result = new ArrayList<TfUserInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TfUserInfo _item;
        _item = new TfUserInfo();
        final String _tmpU_ID;
        if (_cursor.isNull(_cursorIndexOfUID)) {
          _tmpU_ID = null;
        } else {
          _tmpU_ID = _cursor.getString(_cursorIndexOfUID);
        }
        _item.setU_ID(_tmpU_ID);
        final String _tmpUNO;
        if (_cursor.isNull(_cursorIndexOfUNO)) {
          _tmpUNO = null;
        } else {
          _tmpUNO = _cursor.getString(_cursorIndexOfUNO);
        }
        _item.setUNO(_tmpUNO);
        final String _tmpUNAME;
        if (_cursor.isNull(_cursorIndexOfUNAME)) {
          _tmpUNAME = null;
        } else {
          _tmpUNAME = _cursor.getString(_cursorIndexOfUNAME);
        }
        _item.setUNAME(_tmpUNAME);
        final String _tmpUPHONE;
        if (_cursor.isNull(_cursorIndexOfUPHONE)) {
          _tmpUPHONE = null;
        } else {
          _tmpUPHONE = _cursor.getString(_cursorIndexOfUPHONE);
        }
        _item.setUPHONE(_tmpUPHONE);
        final String _tmpUADDR;
        if (_cursor.isNull(_cursorIndexOfUADDR)) {
          _tmpUADDR = null;
        } else {
          _tmpUADDR = _cursor.getString(_cursorIndexOfUADDR);
        }
        _item.setUADDR(_tmpUADDR);
        final String _tmpUPAPERWORK_NO;
        if (_cursor.isNull(_cursorIndexOfUPAPERWORKNO)) {
          _tmpUPAPERWORK_NO = null;
        } else {
          _tmpUPAPERWORK_NO = _cursor.getString(_cursorIndexOfUPAPERWORKNO);
        }
        _item.setUPAPERWORK_NO(_tmpUPAPERWORK_NO);
        final String _tmpUSEX;
        if (_cursor.isNull(_cursorIndexOfUSEX)) {
          _tmpUSEX = null;
        } else {
          _tmpUSEX = _cursor.getString(_cursorIndexOfUSEX);
        }
        _item.setUSEX(_tmpUSEX);
        final long _tmpCREATETIME;
        _tmpCREATETIME = _cursor.getLong(_cursorIndexOfCREATETIME);
        _item.setCREATETIME(_tmpCREATETIME);
        final long _tmpUPDATETIME;
        _tmpUPDATETIME = _cursor.getLong(_cursorIndexOfUPDATETIME);
        _item.setUPDATETIME(_tmpUPDATETIME);
        final String _tmpUSTATUS;
        if (_cursor.isNull(_cursorIndexOfUSTATUS)) {
          _tmpUSTATUS = null;
        } else {
          _tmpUSTATUS = _cursor.getString(_cursorIndexOfUSTATUS);
        }
        _item.setUSTATUS(_tmpUSTATUS);
        final String _tmpULOGINNO;
        if (_cursor.isNull(_cursorIndexOfULOGINNO)) {
          _tmpULOGINNO = null;
        } else {
          _tmpULOGINNO = _cursor.getString(_cursorIndexOfULOGINNO);
        }
        _item.setULOGINNO(_tmpULOGINNO);
        final String _tmpUPASSWORD;
        if (_cursor.isNull(_cursorIndexOfUPASSWORD)) {
          _tmpUPASSWORD = null;
        } else {
          _tmpUPASSWORD = _cursor.getString(_cursorIndexOfUPASSWORD);
        }
        _item.setUPASSWORD(_tmpUPASSWORD);
        final String _tmpUTYPE;
        if (_cursor.isNull(_cursorIndexOfUTYPE)) {
          _tmpUTYPE = null;
        } else {
          _tmpUTYPE = _cursor.getString(_cursorIndexOfUTYPE);
        }
        _item.setUTYPE(_tmpUTYPE);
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
  public int queryCountByTime(final long startTime, final long endTime) {
    // Counts the rows in the same inclusive UPDATETIME range that queryByTime pages through.
    // count(1) counts every row, including rows whose U_ID is NULL. The result can be divided by a
    // page size to find how many pages queryByTime has.
    final String _sql = "SELECT count(1) FROM TfUserInfo WHERE  UPDATETIME between ? and ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // count always returns one row, so this reads the total. A range with no rows gives 0.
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
   * Returns an empty list, because every column here is read and written as String or long, so no
   * type converters are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
