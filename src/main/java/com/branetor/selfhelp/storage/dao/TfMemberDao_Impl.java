/*
 * Keeps member records in the TfMemberInfo table of a Room database: it inserts, updates and
 * deletes them, and reads whole rows or single columns back by MI_ID, phone or UPDATETIME range.
 * Each write method opens its own transaction, runs one prepared statement or adapter inside it,
 * and ends the transaction in a finally block, so an exception partway through rolls that whole
 * call back. Each read binds its arguments into a pooled RoomSQLiteQuery, walks the resulting
 * cursor, copies each column into a new TfMemberInfo or a plain value, and closes the cursor and
 * releases the query in finally. The constructor builds the four reusable statement helpers once,
 * and all calls on the instance share them.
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

import com.branetor.selfhelp.storage.model.TfMemberInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every public method here blocks the calling thread until its database work is done and returns a
 * plain value, list or null, never an asynchronous type, so callers must choose the thread
 * themselves.
 */
@SuppressWarnings("unchecked")
public final class TfMemberDao_Impl implements TfMemberDao {
  /**
   * Database that every statement, query and transaction in this class runs against; all helpers
   * built in the constructor are tied to this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Adapter that binds one TfMemberInfo at a time into the insert-or-replace statement;
   * insertdatas hands it the whole list.
   */
  private final EntityInsertionAdapter<TfMemberInfo> __insertionAdapterOfTfMemberInfo;

  /**
   * Adapter that binds one TfMemberInfo at a time into the update statement keyed by MI_ID;
   * updateUsers hands it all varargs at once.
   */
  private final EntityDeletionOrUpdateAdapter<TfMemberInfo> __updateAdapterOfTfMemberInfo;

  /**
   * Reusable statement that deletes the rows whose MI_ID equals its single argument; acquire and
   * release bracket every use in deleteFormName.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFormName;

  /**
   * Reusable statement with no arguments that empties the table; acquire and release bracket every
   * use in deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the helpers; no SQL runs here, and each statement is used only when one of the DAO
   * methods below asks for it.
   */
  public TfMemberDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The placeholder positions 1 to 22 in the insert below follow the column list in order, and
    // bind must fill them in that same order; adding a column means changing both the SQL and bind
    // together.
    this.__insertionAdapterOfTfMemberInfo = new EntityInsertionAdapter<TfMemberInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing row on a primary key or unique
        // constraint removes the old row and stores this one, so inserting a member that is
        // already stored overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `TfMemberInfo` (`MI_ID`,`MI_NO`,`MI_NAME`,`MI_PHONE`,`MI_PAPERWORK_NO`,`MI_PASSWORD`,`MI_ADDR`,`MI_STATUS`,`MI_TYPE`,`COMPANY_ID`,`BRANCH_ID`,`ISM_STATUS`,`CREATETIME`,`UPDATETIME`,`STORE_CODE`,`CLIENT_CODE`,`MEMBER_IMG`,`MI_SEX`,`MI_EMAIL`,`MI_AGE`,`MI_BIRTH`,`OPEN_ID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies the 22 fields into the placeholders by position; each string field that is null is
      // sent through bindNull, so a null in the object becomes SQL NULL in the column.
      @Override
      public void bind(SupportSQLiteStatement stmt, TfMemberInfo value) {
        if (value.getMI_ID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMI_ID());
        }
        if (value.getMI_NO() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMI_NO());
        }
        if (value.getMI_NAME() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMI_NAME());
        }
        if (value.getMI_PHONE() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMI_PHONE());
        }
        if (value.getMI_PAPERWORK_NO() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMI_PAPERWORK_NO());
        }
        if (value.getMI_PASSWORD() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMI_PASSWORD());
        }
        if (value.getMI_ADDR() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMI_ADDR());
        }
        if (value.getMI_STATUS() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMI_STATUS());
        }
        if (value.getMI_TYPE() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMI_TYPE());
        }
        if (value.getCOMPANY_ID() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCOMPANY_ID());
        }
        if (value.getBRANCH_ID() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBRANCH_ID());
        }
        if (value.getISM_STATUS() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getISM_STATUS());
        }
        // CREATETIME and UPDATETIME go through bindLong with no null check, so these two columns
        // always receive a number; queryByTime, getMaxTime and queryCountByTime filter and sort on
        // UPDATETIME.
        stmt.bindLong(13, value.getCREATETIME());
        stmt.bindLong(14, value.getUPDATETIME());
        if (value.getSTORE_CODE() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSTORE_CODE());
        }
        if (value.getCLIENT_CODE() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCLIENT_CODE());
        }
        if (value.getMEMBER_IMG() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMEMBER_IMG());
        }
        if (value.getMI_SEX() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMI_SEX());
        }
        if (value.getMI_EMAIL() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMI_EMAIL());
        }
        if (value.getMI_AGE() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMI_AGE());
        }
        // MI_BIRTH is also written as a number at position 21, between MI_AGE at 20 and OPEN_ID at
        // 22; shifting this order would put values into the wrong columns without any error.
        stmt.bindLong(21, value.getMI_BIRTH());
        if (value.getOPEN_ID() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getOPEN_ID());
        }
      }
    };
    // The update adapter rewrites every column of the row whose MI_ID matches the object's own
    // MI_ID; it never inserts, so an object whose MI_ID is not stored changes nothing.
    this.__updateAdapterOfTfMemberInfo = new EntityDeletionOrUpdateAdapter<TfMemberInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE here means that if the new values would clash with another row on a unique
        // constraint, that other row is deleted so this update can go through, instead of the call
        // throwing.
        return "UPDATE OR REPLACE `TfMemberInfo` SET `MI_ID` = ?,`MI_NO` = ?,`MI_NAME` = ?,`MI_PHONE` = ?,`MI_PAPERWORK_NO` = ?,`MI_PASSWORD` = ?,`MI_ADDR` = ?,`MI_STATUS` = ?,`MI_TYPE` = ?,`COMPANY_ID` = ?,`BRANCH_ID` = ?,`ISM_STATUS` = ?,`CREATETIME` = ?,`UPDATETIME` = ?,`STORE_CODE` = ?,`CLIENT_CODE` = ?,`MEMBER_IMG` = ?,`MI_SEX` = ?,`MI_EMAIL` = ?,`MI_AGE` = ?,`MI_BIRTH` = ?,`OPEN_ID` = ? WHERE `MI_ID` = ?";
      }

      // Fills the same 22 SET positions as the insert binding, then a 23rd position for the WHERE
      // clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, TfMemberInfo value) {
        if (value.getMI_ID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMI_ID());
        }
        if (value.getMI_NO() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMI_NO());
        }
        if (value.getMI_NAME() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMI_NAME());
        }
        if (value.getMI_PHONE() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMI_PHONE());
        }
        if (value.getMI_PAPERWORK_NO() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMI_PAPERWORK_NO());
        }
        if (value.getMI_PASSWORD() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMI_PASSWORD());
        }
        if (value.getMI_ADDR() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMI_ADDR());
        }
        if (value.getMI_STATUS() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMI_STATUS());
        }
        if (value.getMI_TYPE() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMI_TYPE());
        }
        if (value.getCOMPANY_ID() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCOMPANY_ID());
        }
        if (value.getBRANCH_ID() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBRANCH_ID());
        }
        if (value.getISM_STATUS() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getISM_STATUS());
        }
        stmt.bindLong(13, value.getCREATETIME());
        stmt.bindLong(14, value.getUPDATETIME());
        if (value.getSTORE_CODE() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSTORE_CODE());
        }
        if (value.getCLIENT_CODE() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCLIENT_CODE());
        }
        if (value.getMEMBER_IMG() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMEMBER_IMG());
        }
        if (value.getMI_SEX() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMI_SEX());
        }
        if (value.getMI_EMAIL() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMI_EMAIL());
        }
        if (value.getMI_AGE() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMI_AGE());
        }
        stmt.bindLong(21, value.getMI_BIRTH());
        if (value.getOPEN_ID() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getOPEN_ID());
        }
        // Position 23 is the MI_ID in the WHERE clause; it takes the same value as SET position 1,
        // so the key stays unchanged and the object only finds its existing row. A null MI_ID
        // binds NULL here, and MI_ID = NULL is never true in SQL, so no row is updated.
        if (value.getMI_ID() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getMI_ID());
        }
      }
    };
    // Compiled once and shared; the caller binds MI_ID at position 1 after acquiring it.
    this.__preparedStmtOfDeleteFormName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null id is bound as NULL, and MI_ID = NULL matches no row in SQL, so
        // deleteFormName(null) deletes nothing rather than everything.
        final String _query = "DELETE   FROM TfMemberInfo WHERE MI_ID = ?";
        return _query;
      }
    };
    // Takes no arguments, so deleteAll only acquires, runs and releases it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TfMemberInfo";
        return _query;
      }
    };
  }

  /**
   * Writes every element of the list in one transaction: either all of them are stored or, if any
   * one throws, none are. An empty list opens and commits a transaction that changes nothing.
   */
  @Override
  public void insertdatas(final List<TfMemberInfo> infos) {
    // Stops this blocking call from running inside a suspending Room transaction; the check
    // happens before any transaction is started.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element goes through the insert-or-replace statement, so duplicate MI_IDs within one
      // list leave only the last of them stored.
      __insertionAdapterOfTfMemberInfo.insert(infos);
      // Marks the transaction for commit; it is reached only if every insert above returned
      // normally.
      __db.setTransactionSuccessful();
    } finally {
      // Commits if marked successful, otherwise rolls back; in finally so an exception never
      // leaves the transaction open.
      __db.endTransaction();
    }
  }

  /**
   * Updates every given object by its MI_ID inside one transaction. Calling it with no arguments
   * changes nothing and returns 0.
   */
  @Override
  public int updateUsers(final TfMemberInfo... infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The return value is the total number of rows changed across all arguments. An object whose
      // MI_ID is not stored adds 0, so a result smaller than infos.length means some objects
      // matched no row.
      int _result = __updateAdapterOfTfMemberInfo.handleMultiple(infos);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row or rows whose MI_ID equals mi_id, inside its own transaction; the number of
   * deleted rows is not reported back.
   */
  @Override
  public void deleteFormName(final String mi_id) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction begins; binding only touches the statement
    // object and does not need the transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFormName.acquire();
    if (mi_id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, mi_id);
    }
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows, which this method drops; a missing id deletes nothing
      // and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared statement is handed back only after the transaction has ended, and in finally,
      // so it is returned even when the delete throws.
      __preparedStmtOfDeleteFormName.release(_stmt);
    }
  }

  /**
   * Empties the whole table in one transaction; on an empty table it still succeeds and changes
   * nothing.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, as in deleteFormName.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns the member whose MI_ID equals mi_id, with all 22 columns copied into a new object, or
   * null when no row matches. A null mi_id also yields null, because MI_ID = NULL never matches.
   */
  @Override
  public TfMemberInfo queryByMIId(final String mi_id) {
    final String _sql = "SELECT * FROM TfMemberInfo WHERE MI_ID = ?";
    // Takes a query object from Room's pool sized for one argument; it must be released in finally
    // after the cursor is closed and not used afterward.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mi_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mi_id);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal, so it blocks until the cursor is ready.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before reading; if a column is missing from
      // the table the lookup throws instead of reading a wrong position.
      final int _cursorIndexOfMIID = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_ID");
      final int _cursorIndexOfMINO = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_NO");
      final int _cursorIndexOfMINAME = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_NAME");
      final int _cursorIndexOfMIPHONE = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_PHONE");
      final int _cursorIndexOfMIPAPERWORKNO = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_PAPERWORK_NO");
      final int _cursorIndexOfMIPASSWORD = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_PASSWORD");
      final int _cursorIndexOfMIADDR = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_ADDR");
      final int _cursorIndexOfMISTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_STATUS");
      final int _cursorIndexOfMITYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_TYPE");
      final int _cursorIndexOfCOMPANYID = CursorUtil.getColumnIndexOrThrow(_cursor, "COMPANY_ID");
      final int _cursorIndexOfBRANCHID = CursorUtil.getColumnIndexOrThrow(_cursor, "BRANCH_ID");
      final int _cursorIndexOfISMSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "ISM_STATUS");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      final int _cursorIndexOfMEMBERIMG = CursorUtil.getColumnIndexOrThrow(_cursor, "MEMBER_IMG");
      final int _cursorIndexOfMISEX = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_SEX");
      final int _cursorIndexOfMIEMAIL = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_EMAIL");
      final int _cursorIndexOfMIAGE = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_AGE");
      final int _cursorIndexOfMIBIRTH = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_BIRTH");
      final int _cursorIndexOfOPENID = CursorUtil.getColumnIndexOrThrow(_cursor, "OPEN_ID");
      final TfMemberInfo _result;
      // Only the first row is read; if several rows shared an MI_ID the rest would be ignored.
      if(_cursor.moveToFirst()) {
        _result = new TfMemberInfo();
        final String _tmpMI_ID;
        if (_cursor.isNull(_cursorIndexOfMIID)) {
          _tmpMI_ID = null;
        } else {
          _tmpMI_ID = _cursor.getString(_cursorIndexOfMIID);
        }
        _result.setMI_ID(_tmpMI_ID);
        final String _tmpMI_NO;
        if (_cursor.isNull(_cursorIndexOfMINO)) {
          _tmpMI_NO = null;
        } else {
          _tmpMI_NO = _cursor.getString(_cursorIndexOfMINO);
        }
        _result.setMI_NO(_tmpMI_NO);
        final String _tmpMI_NAME;
        if (_cursor.isNull(_cursorIndexOfMINAME)) {
          _tmpMI_NAME = null;
        } else {
          _tmpMI_NAME = _cursor.getString(_cursorIndexOfMINAME);
        }
        _result.setMI_NAME(_tmpMI_NAME);
        final String _tmpMI_PHONE;
        if (_cursor.isNull(_cursorIndexOfMIPHONE)) {
          _tmpMI_PHONE = null;
        } else {
          _tmpMI_PHONE = _cursor.getString(_cursorIndexOfMIPHONE);
        }
        _result.setMI_PHONE(_tmpMI_PHONE);
        final String _tmpMI_PAPERWORK_NO;
        if (_cursor.isNull(_cursorIndexOfMIPAPERWORKNO)) {
          _tmpMI_PAPERWORK_NO = null;
        } else {
          _tmpMI_PAPERWORK_NO = _cursor.getString(_cursorIndexOfMIPAPERWORKNO);
        }
        _result.setMI_PAPERWORK_NO(_tmpMI_PAPERWORK_NO);
        final String _tmpMI_PASSWORD;
        if (_cursor.isNull(_cursorIndexOfMIPASSWORD)) {
          _tmpMI_PASSWORD = null;
        } else {
          _tmpMI_PASSWORD = _cursor.getString(_cursorIndexOfMIPASSWORD);
        }
        _result.setMI_PASSWORD(_tmpMI_PASSWORD);
        final String _tmpMI_ADDR;
        if (_cursor.isNull(_cursorIndexOfMIADDR)) {
          _tmpMI_ADDR = null;
        } else {
          _tmpMI_ADDR = _cursor.getString(_cursorIndexOfMIADDR);
        }
        _result.setMI_ADDR(_tmpMI_ADDR);
        final String _tmpMI_STATUS;
        if (_cursor.isNull(_cursorIndexOfMISTATUS)) {
          _tmpMI_STATUS = null;
        } else {
          _tmpMI_STATUS = _cursor.getString(_cursorIndexOfMISTATUS);
        }
        _result.setMI_STATUS(_tmpMI_STATUS);
        final String _tmpMI_TYPE;
        if (_cursor.isNull(_cursorIndexOfMITYPE)) {
          _tmpMI_TYPE = null;
        } else {
          _tmpMI_TYPE = _cursor.getString(_cursorIndexOfMITYPE);
        }
        _result.setMI_TYPE(_tmpMI_TYPE);
        final String _tmpCOMPANY_ID;
        if (_cursor.isNull(_cursorIndexOfCOMPANYID)) {
          _tmpCOMPANY_ID = null;
        } else {
          _tmpCOMPANY_ID = _cursor.getString(_cursorIndexOfCOMPANYID);
        }
        _result.setCOMPANY_ID(_tmpCOMPANY_ID);
        final String _tmpBRANCH_ID;
        if (_cursor.isNull(_cursorIndexOfBRANCHID)) {
          _tmpBRANCH_ID = null;
        } else {
          _tmpBRANCH_ID = _cursor.getString(_cursorIndexOfBRANCHID);
        }
        _result.setBRANCH_ID(_tmpBRANCH_ID);
        final String _tmpISM_STATUS;
        if (_cursor.isNull(_cursorIndexOfISMSTATUS)) {
          _tmpISM_STATUS = null;
        } else {
          _tmpISM_STATUS = _cursor.getString(_cursorIndexOfISMSTATUS);
        }
        _result.setISM_STATUS(_tmpISM_STATUS);
        // CREATETIME is read as a number without an isNull check, unlike the string columns.
        final long _tmpCREATETIME;
        _tmpCREATETIME = _cursor.getLong(_cursorIndexOfCREATETIME);
        _result.setCREATETIME(_tmpCREATETIME);
        final long _tmpUPDATETIME;
        _tmpUPDATETIME = _cursor.getLong(_cursorIndexOfUPDATETIME);
        _result.setUPDATETIME(_tmpUPDATETIME);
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
        final String _tmpMEMBER_IMG;
        if (_cursor.isNull(_cursorIndexOfMEMBERIMG)) {
          _tmpMEMBER_IMG = null;
        } else {
          _tmpMEMBER_IMG = _cursor.getString(_cursorIndexOfMEMBERIMG);
        }
        _result.setMEMBER_IMG(_tmpMEMBER_IMG);
        final String _tmpMI_SEX;
        if (_cursor.isNull(_cursorIndexOfMISEX)) {
          _tmpMI_SEX = null;
        } else {
          _tmpMI_SEX = _cursor.getString(_cursorIndexOfMISEX);
        }
        _result.setMI_SEX(_tmpMI_SEX);
        final String _tmpMI_EMAIL;
        if (_cursor.isNull(_cursorIndexOfMIEMAIL)) {
          _tmpMI_EMAIL = null;
        } else {
          _tmpMI_EMAIL = _cursor.getString(_cursorIndexOfMIEMAIL);
        }
        _result.setMI_EMAIL(_tmpMI_EMAIL);
        final String _tmpMI_AGE;
        if (_cursor.isNull(_cursorIndexOfMIAGE)) {
          _tmpMI_AGE = null;
        } else {
          _tmpMI_AGE = _cursor.getString(_cursorIndexOfMIAGE);
        }
        _result.setMI_AGE(_tmpMI_AGE);
        // MI_BIRTH is read with getLong, matching the bindLong used when it was written.
        final long _tmpMI_BIRTH;
        _tmpMI_BIRTH = _cursor.getLong(_cursorIndexOfMIBIRTH);
        _result.setMI_BIRTH(_tmpMI_BIRTH);
        final String _tmpOPEN_ID;
        if (_cursor.isNull(_cursorIndexOfOPENID)) {
          _tmpOPEN_ID = null;
        } else {
          _tmpOPEN_ID = _cursor.getString(_cursorIndexOfOPENID);
        }
        _result.setOPEN_ID(_tmpOPEN_ID);
      } else {
        // No matching row gives null, so callers must check for null before using the result.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor first and then releasing the query returns both resources even when
      // mapping a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks a member up by MI_PHONE and returns a full object or null; the mapping below is the same
   * as in queryByMIId.
   */
  @Override
  public TfMemberInfo queryByPhone(final String phone) {
    final String _sql = "SELECT * FROM TfMemberInfo WHERE MI_PHONE = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null phone binds NULL, which matches no row, so the method returns null for it.
    if (phone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phone);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMIID = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_ID");
      final int _cursorIndexOfMINO = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_NO");
      final int _cursorIndexOfMINAME = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_NAME");
      final int _cursorIndexOfMIPHONE = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_PHONE");
      final int _cursorIndexOfMIPAPERWORKNO = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_PAPERWORK_NO");
      final int _cursorIndexOfMIPASSWORD = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_PASSWORD");
      final int _cursorIndexOfMIADDR = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_ADDR");
      final int _cursorIndexOfMISTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_STATUS");
      final int _cursorIndexOfMITYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_TYPE");
      final int _cursorIndexOfCOMPANYID = CursorUtil.getColumnIndexOrThrow(_cursor, "COMPANY_ID");
      final int _cursorIndexOfBRANCHID = CursorUtil.getColumnIndexOrThrow(_cursor, "BRANCH_ID");
      final int _cursorIndexOfISMSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "ISM_STATUS");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      final int _cursorIndexOfMEMBERIMG = CursorUtil.getColumnIndexOrThrow(_cursor, "MEMBER_IMG");
      final int _cursorIndexOfMISEX = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_SEX");
      final int _cursorIndexOfMIEMAIL = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_EMAIL");
      final int _cursorIndexOfMIAGE = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_AGE");
      final int _cursorIndexOfMIBIRTH = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_BIRTH");
      final int _cursorIndexOfOPENID = CursorUtil.getColumnIndexOrThrow(_cursor, "OPEN_ID");
      final TfMemberInfo _result;
      // Several members may share a phone number; the query has no ORDER BY, so the row taken here
      // is whichever SQLite returns first, and the others are ignored.
      if(_cursor.moveToFirst()) {
        _result = new TfMemberInfo();
        final String _tmpMI_ID;
        if (_cursor.isNull(_cursorIndexOfMIID)) {
          _tmpMI_ID = null;
        } else {
          _tmpMI_ID = _cursor.getString(_cursorIndexOfMIID);
        }
        _result.setMI_ID(_tmpMI_ID);
        final String _tmpMI_NO;
        if (_cursor.isNull(_cursorIndexOfMINO)) {
          _tmpMI_NO = null;
        } else {
          _tmpMI_NO = _cursor.getString(_cursorIndexOfMINO);
        }
        _result.setMI_NO(_tmpMI_NO);
        final String _tmpMI_NAME;
        if (_cursor.isNull(_cursorIndexOfMINAME)) {
          _tmpMI_NAME = null;
        } else {
          _tmpMI_NAME = _cursor.getString(_cursorIndexOfMINAME);
        }
        _result.setMI_NAME(_tmpMI_NAME);
        final String _tmpMI_PHONE;
        if (_cursor.isNull(_cursorIndexOfMIPHONE)) {
          _tmpMI_PHONE = null;
        } else {
          _tmpMI_PHONE = _cursor.getString(_cursorIndexOfMIPHONE);
        }
        _result.setMI_PHONE(_tmpMI_PHONE);
        final String _tmpMI_PAPERWORK_NO;
        if (_cursor.isNull(_cursorIndexOfMIPAPERWORKNO)) {
          _tmpMI_PAPERWORK_NO = null;
        } else {
          _tmpMI_PAPERWORK_NO = _cursor.getString(_cursorIndexOfMIPAPERWORKNO);
        }
        _result.setMI_PAPERWORK_NO(_tmpMI_PAPERWORK_NO);
        final String _tmpMI_PASSWORD;
        if (_cursor.isNull(_cursorIndexOfMIPASSWORD)) {
          _tmpMI_PASSWORD = null;
        } else {
          _tmpMI_PASSWORD = _cursor.getString(_cursorIndexOfMIPASSWORD);
        }
        _result.setMI_PASSWORD(_tmpMI_PASSWORD);
        final String _tmpMI_ADDR;
        if (_cursor.isNull(_cursorIndexOfMIADDR)) {
          _tmpMI_ADDR = null;
        } else {
          _tmpMI_ADDR = _cursor.getString(_cursorIndexOfMIADDR);
        }
        _result.setMI_ADDR(_tmpMI_ADDR);
        final String _tmpMI_STATUS;
        if (_cursor.isNull(_cursorIndexOfMISTATUS)) {
          _tmpMI_STATUS = null;
        } else {
          _tmpMI_STATUS = _cursor.getString(_cursorIndexOfMISTATUS);
        }
        _result.setMI_STATUS(_tmpMI_STATUS);
        final String _tmpMI_TYPE;
        if (_cursor.isNull(_cursorIndexOfMITYPE)) {
          _tmpMI_TYPE = null;
        } else {
          _tmpMI_TYPE = _cursor.getString(_cursorIndexOfMITYPE);
        }
        _result.setMI_TYPE(_tmpMI_TYPE);
        final String _tmpCOMPANY_ID;
        if (_cursor.isNull(_cursorIndexOfCOMPANYID)) {
          _tmpCOMPANY_ID = null;
        } else {
          _tmpCOMPANY_ID = _cursor.getString(_cursorIndexOfCOMPANYID);
        }
        _result.setCOMPANY_ID(_tmpCOMPANY_ID);
        final String _tmpBRANCH_ID;
        if (_cursor.isNull(_cursorIndexOfBRANCHID)) {
          _tmpBRANCH_ID = null;
        } else {
          _tmpBRANCH_ID = _cursor.getString(_cursorIndexOfBRANCHID);
        }
        _result.setBRANCH_ID(_tmpBRANCH_ID);
        final String _tmpISM_STATUS;
        if (_cursor.isNull(_cursorIndexOfISMSTATUS)) {
          _tmpISM_STATUS = null;
        } else {
          _tmpISM_STATUS = _cursor.getString(_cursorIndexOfISMSTATUS);
        }
        _result.setISM_STATUS(_tmpISM_STATUS);
        final long _tmpCREATETIME;
        _tmpCREATETIME = _cursor.getLong(_cursorIndexOfCREATETIME);
        _result.setCREATETIME(_tmpCREATETIME);
        final long _tmpUPDATETIME;
        _tmpUPDATETIME = _cursor.getLong(_cursorIndexOfUPDATETIME);
        _result.setUPDATETIME(_tmpUPDATETIME);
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
        final String _tmpMEMBER_IMG;
        if (_cursor.isNull(_cursorIndexOfMEMBERIMG)) {
          _tmpMEMBER_IMG = null;
        } else {
          _tmpMEMBER_IMG = _cursor.getString(_cursorIndexOfMEMBERIMG);
        }
        _result.setMEMBER_IMG(_tmpMEMBER_IMG);
        final String _tmpMI_SEX;
        if (_cursor.isNull(_cursorIndexOfMISEX)) {
          _tmpMI_SEX = null;
        } else {
          _tmpMI_SEX = _cursor.getString(_cursorIndexOfMISEX);
        }
        _result.setMI_SEX(_tmpMI_SEX);
        final String _tmpMI_EMAIL;
        if (_cursor.isNull(_cursorIndexOfMIEMAIL)) {
          _tmpMI_EMAIL = null;
        } else {
          _tmpMI_EMAIL = _cursor.getString(_cursorIndexOfMIEMAIL);
        }
        _result.setMI_EMAIL(_tmpMI_EMAIL);
        final String _tmpMI_AGE;
        if (_cursor.isNull(_cursorIndexOfMIAGE)) {
          _tmpMI_AGE = null;
        } else {
          _tmpMI_AGE = _cursor.getString(_cursorIndexOfMIAGE);
        }
        _result.setMI_AGE(_tmpMI_AGE);
        final long _tmpMI_BIRTH;
        _tmpMI_BIRTH = _cursor.getLong(_cursorIndexOfMIBIRTH);
        _result.setMI_BIRTH(_tmpMI_BIRTH);
        final String _tmpOPEN_ID;
        if (_cursor.isNull(_cursorIndexOfOPENID)) {
          _tmpOPEN_ID = null;
        } else {
          _tmpOPEN_ID = _cursor.getString(_cursorIndexOfOPENID);
        }
        _result.setOPEN_ID(_tmpOPEN_ID);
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
   * Returns only the MI_NO column for the given MI_ID. The result is null both when no row matches
   * and when the stored MI_NO is NULL, so null alone does not tell these cases apart.
   */
  @Override
  public String queryMINOByMIId(final String strid) {
    final String _sql = "SELECT MI_NO FROM TfMemberInfo WHERE MI_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (strid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, strid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // The query selects a single column, so its value is always at cursor position 0 and no
        // name lookup is needed.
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

  /**
   * Returns only MI_NAME for the given MI_ID; as with queryMINOByMIId, null covers both no row and
   * a stored NULL name.
   */
  @Override
  public String queryNameByMIId(final String miid) {
    final String _sql = "SELECT MI_NAME FROM TfMemberInfo WHERE MI_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (miid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, miid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // Position 0 holds MI_NAME, the only selected column.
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

  /**
   * Returns the largest UPDATETIME in the table, for example 1500 when rows hold 900, 1500 and
   * 1200, by sorting newest first and taking one row.
   */
  @Override
  public long getMaxTime() {
    // SQLite matches identifiers without regard to case, so the lowercase updatetime in ORDER BY
    // refers to the same UPDATETIME column.
    final String _sql = "SELECT UPDATETIME  FROM  TfMemberInfo order by updatetime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // An empty table gives 0, so a result of 0 cannot be told apart from a stored UPDATETIME
        // of 0.
        _result = 0l;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns how many rows have a non-null MI_ID; count(MI_ID) skips rows where MI_ID is NULL,
   * unlike count(1) in queryCountByTime.
   */
  @Override
  public int getInfoCount() {
    final String _sql = "SELECT count(MI_ID)   FROM  TfMemberInfo ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query yields one row even on an empty table, so this reads 0 when there are
      // no members.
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
   * Returns one page of members whose UPDATETIME lies in the range, newest first; index is a page
   * number starting at 1 and size is the page length.
   */
  @Override
  public List<TfMemberInfo> queryByTime(final long startTime, final long endtTime,
      final int index, final int size) {
    // The offset is (index - 1) * size. With index 3 and size 10 the offset is 20 and the limit is
    // 10, so rows 21 to 30 of the sorted range come back. An index of 1 gives offset 0, the first
    // page; SQLite treats a negative offset such as index 0 gives as zero.
    final String _sql = "SELECT * FROM TfMemberInfo WHERE UPDATETIME between ? and ? ORDER BY UPDATETIME DESC limit (?-1)*?,? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // BETWEEN includes both ends, so rows with UPDATETIME exactly equal to startTime or endtTime
    // are returned; if startTime is greater than endtTime, nothing matches and the list is empty.
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtTime);
    _argIndex = 3;
    // The page index fills only the first factor of the offset, while size is bound twice: once as
    // the second factor of the offset and once as the limit.
    _statement.bindLong(_argIndex, index);
    _argIndex = 4;
    _statement.bindLong(_argIndex, size);
    _argIndex = 5;
    _statement.bindLong(_argIndex, size);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMIID = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_ID");
      final int _cursorIndexOfMINO = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_NO");
      final int _cursorIndexOfMINAME = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_NAME");
      final int _cursorIndexOfMIPHONE = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_PHONE");
      final int _cursorIndexOfMIPAPERWORKNO = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_PAPERWORK_NO");
      final int _cursorIndexOfMIPASSWORD = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_PASSWORD");
      final int _cursorIndexOfMIADDR = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_ADDR");
      final int _cursorIndexOfMISTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_STATUS");
      final int _cursorIndexOfMITYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_TYPE");
      final int _cursorIndexOfCOMPANYID = CursorUtil.getColumnIndexOrThrow(_cursor, "COMPANY_ID");
      final int _cursorIndexOfBRANCHID = CursorUtil.getColumnIndexOrThrow(_cursor, "BRANCH_ID");
      final int _cursorIndexOfISMSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "ISM_STATUS");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      final int _cursorIndexOfMEMBERIMG = CursorUtil.getColumnIndexOrThrow(_cursor, "MEMBER_IMG");
      final int _cursorIndexOfMISEX = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_SEX");
      final int _cursorIndexOfMIEMAIL = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_EMAIL");
      final int _cursorIndexOfMIAGE = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_AGE");
      final int _cursorIndexOfMIBIRTH = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_BIRTH");
      final int _cursorIndexOfOPENID = CursorUtil.getColumnIndexOrThrow(_cursor, "OPEN_ID");
      // The list is sized from the cursor's row count, which is at most size for this page.
      final List<TfMemberInfo> _result = new ArrayList<TfMemberInfo>(_cursor.getCount());
      // A new cursor starts before its first row, so moveToNext visits every row from the first;
      // an empty page returns an empty list, never null.
      while(_cursor.moveToNext()) {
        final TfMemberInfo _item;
        _item = new TfMemberInfo();
        final String _tmpMI_ID;
        if (_cursor.isNull(_cursorIndexOfMIID)) {
          _tmpMI_ID = null;
        } else {
          _tmpMI_ID = _cursor.getString(_cursorIndexOfMIID);
        }
        _item.setMI_ID(_tmpMI_ID);
        final String _tmpMI_NO;
        if (_cursor.isNull(_cursorIndexOfMINO)) {
          _tmpMI_NO = null;
        } else {
          _tmpMI_NO = _cursor.getString(_cursorIndexOfMINO);
        }
        _item.setMI_NO(_tmpMI_NO);
        final String _tmpMI_NAME;
        if (_cursor.isNull(_cursorIndexOfMINAME)) {
          _tmpMI_NAME = null;
        } else {
          _tmpMI_NAME = _cursor.getString(_cursorIndexOfMINAME);
        }
        _item.setMI_NAME(_tmpMI_NAME);
        final String _tmpMI_PHONE;
        if (_cursor.isNull(_cursorIndexOfMIPHONE)) {
          _tmpMI_PHONE = null;
        } else {
          _tmpMI_PHONE = _cursor.getString(_cursorIndexOfMIPHONE);
        }
        _item.setMI_PHONE(_tmpMI_PHONE);
        final String _tmpMI_PAPERWORK_NO;
        if (_cursor.isNull(_cursorIndexOfMIPAPERWORKNO)) {
          _tmpMI_PAPERWORK_NO = null;
        } else {
          _tmpMI_PAPERWORK_NO = _cursor.getString(_cursorIndexOfMIPAPERWORKNO);
        }
        _item.setMI_PAPERWORK_NO(_tmpMI_PAPERWORK_NO);
        final String _tmpMI_PASSWORD;
        if (_cursor.isNull(_cursorIndexOfMIPASSWORD)) {
          _tmpMI_PASSWORD = null;
        } else {
          _tmpMI_PASSWORD = _cursor.getString(_cursorIndexOfMIPASSWORD);
        }
        _item.setMI_PASSWORD(_tmpMI_PASSWORD);
        final String _tmpMI_ADDR;
        if (_cursor.isNull(_cursorIndexOfMIADDR)) {
          _tmpMI_ADDR = null;
        } else {
          _tmpMI_ADDR = _cursor.getString(_cursorIndexOfMIADDR);
        }
        _item.setMI_ADDR(_tmpMI_ADDR);
        final String _tmpMI_STATUS;
        if (_cursor.isNull(_cursorIndexOfMISTATUS)) {
          _tmpMI_STATUS = null;
        } else {
          _tmpMI_STATUS = _cursor.getString(_cursorIndexOfMISTATUS);
        }
        _item.setMI_STATUS(_tmpMI_STATUS);
        final String _tmpMI_TYPE;
        if (_cursor.isNull(_cursorIndexOfMITYPE)) {
          _tmpMI_TYPE = null;
        } else {
          _tmpMI_TYPE = _cursor.getString(_cursorIndexOfMITYPE);
        }
        _item.setMI_TYPE(_tmpMI_TYPE);
        final String _tmpCOMPANY_ID;
        if (_cursor.isNull(_cursorIndexOfCOMPANYID)) {
          _tmpCOMPANY_ID = null;
        } else {
          _tmpCOMPANY_ID = _cursor.getString(_cursorIndexOfCOMPANYID);
        }
        _item.setCOMPANY_ID(_tmpCOMPANY_ID);
        final String _tmpBRANCH_ID;
        if (_cursor.isNull(_cursorIndexOfBRANCHID)) {
          _tmpBRANCH_ID = null;
        } else {
          _tmpBRANCH_ID = _cursor.getString(_cursorIndexOfBRANCHID);
        }
        _item.setBRANCH_ID(_tmpBRANCH_ID);
        final String _tmpISM_STATUS;
        if (_cursor.isNull(_cursorIndexOfISMSTATUS)) {
          _tmpISM_STATUS = null;
        } else {
          _tmpISM_STATUS = _cursor.getString(_cursorIndexOfISMSTATUS);
        }
        _item.setISM_STATUS(_tmpISM_STATUS);
        final long _tmpCREATETIME;
        _tmpCREATETIME = _cursor.getLong(_cursorIndexOfCREATETIME);
        _item.setCREATETIME(_tmpCREATETIME);
        final long _tmpUPDATETIME;
        _tmpUPDATETIME = _cursor.getLong(_cursorIndexOfUPDATETIME);
        _item.setUPDATETIME(_tmpUPDATETIME);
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
        final String _tmpMEMBER_IMG;
        if (_cursor.isNull(_cursorIndexOfMEMBERIMG)) {
          _tmpMEMBER_IMG = null;
        } else {
          _tmpMEMBER_IMG = _cursor.getString(_cursorIndexOfMEMBERIMG);
        }
        _item.setMEMBER_IMG(_tmpMEMBER_IMG);
        final String _tmpMI_SEX;
        if (_cursor.isNull(_cursorIndexOfMISEX)) {
          _tmpMI_SEX = null;
        } else {
          _tmpMI_SEX = _cursor.getString(_cursorIndexOfMISEX);
        }
        _item.setMI_SEX(_tmpMI_SEX);
        final String _tmpMI_EMAIL;
        if (_cursor.isNull(_cursorIndexOfMIEMAIL)) {
          _tmpMI_EMAIL = null;
        } else {
          _tmpMI_EMAIL = _cursor.getString(_cursorIndexOfMIEMAIL);
        }
        _item.setMI_EMAIL(_tmpMI_EMAIL);
        final String _tmpMI_AGE;
        if (_cursor.isNull(_cursorIndexOfMIAGE)) {
          _tmpMI_AGE = null;
        } else {
          _tmpMI_AGE = _cursor.getString(_cursorIndexOfMIAGE);
        }
        _item.setMI_AGE(_tmpMI_AGE);
        final long _tmpMI_BIRTH;
        _tmpMI_BIRTH = _cursor.getLong(_cursorIndexOfMIBIRTH);
        _item.setMI_BIRTH(_tmpMI_BIRTH);
        final String _tmpOPEN_ID;
        if (_cursor.isNull(_cursorIndexOfOPENID)) {
          _tmpOPEN_ID = null;
        } else {
          _tmpOPEN_ID = _cursor.getString(_cursorIndexOfOPENID);
        }
        _item.setOPEN_ID(_tmpOPEN_ID);
        // Items are appended in cursor order, so the list keeps the descending UPDATETIME order of
        // the query.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts every row whose UPDATETIME lies in the inclusive range; callers paging with queryByTime
   * can divide this total by the page size to get the number of pages.
   */
  @Override
  public int queryCountByTime(final long startTime, final long endTime) {
    // count(1) counts rows, not values, so rows with NULL columns are counted too. For start 100
    // and end 200, rows at 100, 150 and 200 give 3, while a row at 201 is left out.
    final String _sql = "SELECT count(1) FROM TfMemberInfo WHERE  UPDATETIME between ? and ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The aggregate always produces one row, so the result is 0 when nothing falls in the range.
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
   * This DAO needs no type converters, since every column is read and written directly as a string
   * or a long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
