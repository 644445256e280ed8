/*
 * Stores and reads TfMemberAccountRecordInfo rows through Room. Writes fill the placeholders of
 * fixed SQL statements from the entity's getters, and reads copy each cursor row back into a fresh
 * entity through its setters. Every write runs inside a database transaction that commits only
 * once setTransactionSuccessful is reached, so an exception part way leaves the table unchanged.
 * Reads close their cursor and release their pooled query in a finally block. Rows are addressed
 * by ACCOUNT_ID for update, delete and single lookup, by MI_ID for member lookups, and by
 * UPDATETIME for the ranged, paged and counting queries.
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

import com.branetor.selfhelp.storage.model.TfMemberAccountRecordInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements TfMemberAccountRecordDao against the RoomDatabase passed to the constructor. All
 * adapters and shared statements are built once there and reused by every call on this instance.
 */
public final class TfMemberAccountRecordDao_Impl implements TfMemberAccountRecordDao {
  /**
   * The database that every method runs its statements and transactions on. It is also handed to
   * each adapter and shared statement so they compile against the same connection.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and the binding of all thirteen columns; used by both
   * insert methods.
   */
  private final EntityInsertionAdapter<TfMemberAccountRecordInfo> __insertionAdapterOfTfMemberAccountRecordInfo;

  /**
   * Holds the UPDATE OR REPLACE statement that rewrites every column of the row whose ACCOUNT_ID
   * matches; used by updateUsers.
   */
  private final EntityDeletionOrUpdateAdapter<TfMemberAccountRecordInfo> __updateAdapterOfTfMemberAccountRecordInfo;

  /**
   * Reusable DELETE-by-ACCOUNT_ID statement. Callers must acquire it, bind the one argument, and
   * release it when done so the next caller gets a clean statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFormName;

  /**
   * Reusable unconditional DELETE of the whole table. It has no arguments, but it still follows
   * the acquire and release pairing.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only stores the SQL and binding logic; no statement touches the table until one of the DAO
   * methods runs it.
   */
  public TfMemberAccountRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTfMemberAccountRecordInfo = new EntityInsertionAdapter<TfMemberAccountRecordInfo>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing row on a unique or primary key
        // constraint deletes the old row first. Inserting the same record twice therefore
        // overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `TfMemberAccountRecordInfo` (`ACCOUNT_ID`,`BALANCE`,`TOTAL_RECHARGE_MONEY`,`ACCOUNT_STATUS`,`REFUND_STATUS`,`CREATETIME`,`UPDATETIME`,`MI_ID`,`ACCOUNT_TYPE`,`STORE_CODE`,`CLIENT_CODE`,`ISM_STATUS`,`U_ID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // The placeholder numbers must follow the column order in the INSERT text above (1 =
      // ACCOUNT_ID … 13 = U_ID). Adding or moving a column means changing both the SQL and every
      // index here. Null String fields are stored as SQL NULL instead of being skipped.
      @Override
      public void bind(SupportSQLiteStatement stmt, TfMemberAccountRecordInfo value) {
        if (value.getACCOUNT_ID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getACCOUNT_ID());
        }
        if (value.getBALANCE() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBALANCE());
        }
        if (value.getTOTAL_RECHARGE_MONEY() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTOTAL_RECHARGE_MONEY());
        }
        if (value.getACCOUNT_STATUS() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getACCOUNT_STATUS());
        }
        if (value.getREFUND_STATUS() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getREFUND_STATUS());
        }
        // The two time columns are bound with bindLong and no null check, so every row written
        // here gets a numeric CREATETIME and UPDATETIME. getInfoCount relies on this to count rows
        // through count(UPDATETIME).
        stmt.bindLong(6, value.getCREATETIME());
        stmt.bindLong(7, value.getUPDATETIME());
        if (value.getMI_ID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMI_ID());
        }
        if (value.getACCOUNT_TYPE() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getACCOUNT_TYPE());
        }
        if (value.getSTORE_CODE() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSTORE_CODE());
        }
        if (value.getCLIENT_CODE() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCLIENT_CODE());
        }
        if (value.getISM_STATUS() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getISM_STATUS());
        }
        if (value.getU_ID() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getU_ID());
        }
      }
    };
    // With OR REPLACE, an update that would violate a uniqueness constraint deletes the
    // conflicting rows instead of aborting.
    this.__updateAdapterOfTfMemberAccountRecordInfo = new EntityDeletionOrUpdateAdapter<TfMemberAccountRecordInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `TfMemberAccountRecordInfo` SET `ACCOUNT_ID` = ?,`BALANCE` = ?,`TOTAL_RECHARGE_MONEY` = ?,`ACCOUNT_STATUS` = ?,`REFUND_STATUS` = ?,`CREATETIME` = ?,`UPDATETIME` = ?,`MI_ID` = ?,`ACCOUNT_TYPE` = ?,`STORE_CODE` = ?,`CLIENT_CODE` = ?,`ISM_STATUS` = ?,`U_ID` = ? WHERE `ACCOUNT_ID` = ?";
      }

      // Placeholders 1–13 carry the new column values in the same order as the insert binding.
      // Placeholder 14 feeds the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, TfMemberAccountRecordInfo value) {
        if (value.getACCOUNT_ID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getACCOUNT_ID());
        }
        if (value.getBALANCE() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBALANCE());
        }
        if (value.getTOTAL_RECHARGE_MONEY() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTOTAL_RECHARGE_MONEY());
        }
        if (value.getACCOUNT_STATUS() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getACCOUNT_STATUS());
        }
        if (value.getREFUND_STATUS() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getREFUND_STATUS());
        }
        stmt.bindLong(6, value.getCREATETIME());
        stmt.bindLong(7, value.getUPDATETIME());
        if (value.getMI_ID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMI_ID());
        }
        if (value.getACCOUNT_TYPE() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getACCOUNT_TYPE());
        }
        if (value.getSTORE_CODE() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSTORE_CODE());
        }
        if (value.getCLIENT_CODE() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCLIENT_CODE());
        }
        if (value.getISM_STATUS() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getISM_STATUS());
        }
        if (value.getU_ID() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getU_ID());
        }
        // ACCOUNT_ID is bound both as the new value (1) and as the match key (14) from the same
        // getter. An update can therefore never change a row's ACCOUNT_ID, and an entity whose
        // ACCOUNT_ID is null matches nothing, because `= NULL` is never true in SQL.
        if (value.getACCOUNT_ID() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getACCOUNT_ID());
        }
      }
    };
    // Deletes by ACCOUNT_ID even though the DAO method calling it names its argument as a name.
    this.__preparedStmtOfDeleteFormName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE   FROM TfMemberAccountRecordInfo WHERE ACCOUNT_ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TfMemberAccountRecordInfo";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one record inside its own transaction. If the insert throws,
   * endTransaction runs without the success mark and the write is rolled back.
   */
  @Override
  public void insertOneTfMemberAccountRecordInfo(final TfMemberAccountRecordInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTfMemberAccountRecordInfo.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All records in the list go into one transaction. One failing insert rolls back the whole
   * batch, so either every row lands or none do. An empty list commits nothing.
   */
  @Override
  public void insertdatas(final List<TfMemberAccountRecordInfo> infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTfMemberAccountRecordInfo.insert(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Applies each varargs record as an update keyed by its ACCOUNT_ID, all inside one transaction.
   * Returns the total number of rows changed. Records with no matching row add 0, so three records
   * of which one is unknown return 2. Calling it with no arguments returns 0.
   */
  @Override
  public int updateUsers(final TfMemberAccountRecordInfo... infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the update once per record and sums the affected-row counts. The `+=`
      // onto zero simply yields that sum.
      _total += __updateAdapterOfTfMemberAccountRecordInfo.handleMultiple(infos);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose ACCOUNT_ID equals the argument; an unknown value deletes nothing and
   * raises no error.
   */
  @Override
  public void deleteFormName(final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFormName.acquire();
    int _argIndex = 1;
    // A null argument is bound as SQL NULL. Since `ACCOUNT_ID = NULL` matches no row, passing null
    // deletes nothing rather than failing.
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    // The argument is bound before the transaction opens. Only the execution itself is covered by
    // the commit or rollback.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and in the finally block, so the shared statement is
      // returned to its owner even when the delete throws. Without it, the next caller would not
      // get a reusable statement.
      __preparedStmtOfDeleteFormName.release(_stmt);
    }
  }

  /**
   * Empties the table in a single transactional statement. Running it on an already empty table is
   * a no-op.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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

  /**
   * Looks up a single record by ACCOUNT_ID. Returns null when no row matches, and also for a null
   * argument, because the `= NULL` comparison never matches.
   */
  @Override
  public TfMemberAccountRecordInfo queryById(final String name) {
    final String _sql = "SELECT * FROM TfMemberAccountRecordInfo WHERE ACCOUNT_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Each call acquires its own pooled query with one argument slot. The finally block releases
    // it even if reading the cursor throws.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the row loop. getColumnIndexOrThrow
      // throws if the table lacks any expected column, so a schema mismatch fails here instead of
      // producing half-filled objects.
      final int _cursorIndexOfACCOUNTID = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNT_ID");
      final int _cursorIndexOfBALANCE = CursorUtil.getColumnIndexOrThrow(_cursor, "BALANCE");
      final int _cursorIndexOfTOTALRECHARGEMONEY = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTAL_RECHARGE_MONEY");
      final int _cursorIndexOfACCOUNTSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNT_STATUS");
      final int _cursorIndexOfREFUNDSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "REFUND_STATUS");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfMIID = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_ID");
      final int _cursorIndexOfACCOUNTTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNT_TYPE");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      final int _cursorIndexOfISMSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "ISM_STATUS");
      final int _cursorIndexOfUID = CursorUtil.getColumnIndexOrThrow(_cursor, "U_ID");
      final TfMemberAccountRecordInfo _result;
      // Only the first row is read. A second row with the same ACCOUNT_ID, if one ever existed,
      // would be ignored.
      if(_cursor.moveToFirst()) {
        _result = new TfMemberAccountRecordInfo();
        final String _tmpACCOUNT_ID;
        if (_cursor.isNull(_cursorIndexOfACCOUNTID)) {
          _tmpACCOUNT_ID = null;
        } else {
          _tmpACCOUNT_ID = _cursor.getString(_cursorIndexOfACCOUNTID);
        }
        _result.setACCOUNT_ID(_tmpACCOUNT_ID);
        final String _tmpBALANCE;
        if (_cursor.isNull(_cursorIndexOfBALANCE)) {
          _tmpBALANCE = null;
        } else {
          _tmpBALANCE = _cursor.getString(_cursorIndexOfBALANCE);
        }
        _result.setBALANCE(_tmpBALANCE);
        final String _tmpTOTAL_RECHARGE_MONEY;
        if (_cursor.isNull(_cursorIndexOfTOTALRECHARGEMONEY)) {
          _tmpTOTAL_RECHARGE_MONEY = null;
        } else {
          _tmpTOTAL_RECHARGE_MONEY = _cursor.getString(_cursorIndexOfTOTALRECHARGEMONEY);
        }
        _result.setTOTAL_RECHARGE_MONEY(_tmpTOTAL_RECHARGE_MONEY);
        final String _tmpACCOUNT_STATUS;
        if (_cursor.isNull(_cursorIndexOfACCOUNTSTATUS)) {
          _tmpACCOUNT_STATUS = null;
        } else {
          _tmpACCOUNT_STATUS = _cursor.getString(_cursorIndexOfACCOUNTSTATUS);
        }
        _result.setACCOUNT_STATUS(_tmpACCOUNT_STATUS);
        final String _tmpREFUND_STATUS;
        if (_cursor.isNull(_cursorIndexOfREFUNDSTATUS)) {
          _tmpREFUND_STATUS = null;
        } else {
          _tmpREFUND_STATUS = _cursor.getString(_cursorIndexOfREFUNDSTATUS);
        }
        _result.setREFUND_STATUS(_tmpREFUND_STATUS);
        final long _tmpCREATETIME;
        // The time columns are read with getLong and no null check, unlike the String columns,
        // which map SQL NULL to a Java null.
        _tmpCREATETIME = _cursor.getLong(_cursorIndexOfCREATETIME);
        _result.setCREATETIME(_tmpCREATETIME);
        final long _tmpUPDATETIME;
        _tmpUPDATETIME = _cursor.getLong(_cursorIndexOfUPDATETIME);
        _result.setUPDATETIME(_tmpUPDATETIME);
        final String _tmpMI_ID;
        if (_cursor.isNull(_cursorIndexOfMIID)) {
          _tmpMI_ID = null;
        } else {
          _tmpMI_ID = _cursor.getString(_cursorIndexOfMIID);
        }
        _result.setMI_ID(_tmpMI_ID);
        final String _tmpACCOUNT_TYPE;
        if (_cursor.isNull(_cursorIndexOfACCOUNTTYPE)) {
          _tmpACCOUNT_TYPE = null;
        } else {
          _tmpACCOUNT_TYPE = _cursor.getString(_cursorIndexOfACCOUNTTYPE);
        }
        _result.setACCOUNT_TYPE(_tmpACCOUNT_TYPE);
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
        final String _tmpISM_STATUS;
        if (_cursor.isNull(_cursorIndexOfISMSTATUS)) {
          _tmpISM_STATUS = null;
        } else {
          _tmpISM_STATUS = _cursor.getString(_cursorIndexOfISMSTATUS);
        }
        _result.setISM_STATUS(_tmpISM_STATUS);
        final String _tmpU_ID;
        if (_cursor.isNull(_cursorIndexOfUID)) {
          _tmpU_ID = null;
        } else {
          _tmpU_ID = _cursor.getString(_cursorIndexOfUID);
        }
        _result.setU_ID(_tmpU_ID);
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
   * Returns every record with the given MI_ID, in no guaranteed order since the SQL has no ORDER
   * BY. No match, or a null argument, gives an empty list, never null.
   */
  @Override
  public List<TfMemberAccountRecordInfo> queryByMI_ID(final String name) {
    final String _sql = "SELECT * FROM TfMemberAccountRecordInfo WHERE MI_ID = ?";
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
      final int _cursorIndexOfACCOUNTID = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNT_ID");
      final int _cursorIndexOfBALANCE = CursorUtil.getColumnIndexOrThrow(_cursor, "BALANCE");
      final int _cursorIndexOfTOTALRECHARGEMONEY = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTAL_RECHARGE_MONEY");
      final int _cursorIndexOfACCOUNTSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNT_STATUS");
      final int _cursorIndexOfREFUNDSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "REFUND_STATUS");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfMIID = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_ID");
      final int _cursorIndexOfACCOUNTTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNT_TYPE");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      final int _cursorIndexOfISMSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "ISM_STATUS");
      final int _cursorIndexOfUID = CursorUtil.getColumnIndexOrThrow(_cursor, "U_ID");
      // The list is presized from the cursor's row count, so rows are appended without regrowing.
      // Each row becomes a new entity filled the same way as in queryById.
      final List<TfMemberAccountRecordInfo> _result = new ArrayList<TfMemberAccountRecordInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TfMemberAccountRecordInfo _item;
        _item = new TfMemberAccountRecordInfo();
        final String _tmpACCOUNT_ID;
        if (_cursor.isNull(_cursorIndexOfACCOUNTID)) {
          _tmpACCOUNT_ID = null;
        } else {
          _tmpACCOUNT_ID = _cursor.getString(_cursorIndexOfACCOUNTID);
        }
        _item.setACCOUNT_ID(_tmpACCOUNT_ID);
        final String _tmpBALANCE;
        if (_cursor.isNull(_cursorIndexOfBALANCE)) {
          _tmpBALANCE = null;
        } else {
          _tmpBALANCE = _cursor.getString(_cursorIndexOfBALANCE);
        }
        _item.setBALANCE(_tmpBALANCE);
        final String _tmpTOTAL_RECHARGE_MONEY;
        if (_cursor.isNull(_cursorIndexOfTOTALRECHARGEMONEY)) {
          _tmpTOTAL_RECHARGE_MONEY = null;
        } else {
          _tmpTOTAL_RECHARGE_MONEY = _cursor.getString(_cursorIndexOfTOTALRECHARGEMONEY);
        }
        _item.setTOTAL_RECHARGE_MONEY(_tmpTOTAL_RECHARGE_MONEY);
        final String _tmpACCOUNT_STATUS;
        if (_cursor.isNull(_cursorIndexOfACCOUNTSTATUS)) {
          _tmpACCOUNT_STATUS = null;
        } else {
          _tmpACCOUNT_STATUS = _cursor.getString(_cursorIndexOfACCOUNTSTATUS);
        }
        _item.setACCOUNT_STATUS(_tmpACCOUNT_STATUS);
        final String _tmpREFUND_STATUS;
        if (_cursor.isNull(_cursorIndexOfREFUNDSTATUS)) {
          _tmpREFUND_STATUS = null;
        } else {
          _tmpREFUND_STATUS = _cursor.getString(_cursorIndexOfREFUNDSTATUS);
        }
        _item.setREFUND_STATUS(_tmpREFUND_STATUS);
        final long _tmpCREATETIME;
        _tmpCREATETIME = _cursor.getLong(_cursorIndexOfCREATETIME);
        _item.setCREATETIME(_tmpCREATETIME);
        final long _tmpUPDATETIME;
        _tmpUPDATETIME = _cursor.getLong(_cursorIndexOfUPDATETIME);
        _item.setUPDATETIME(_tmpUPDATETIME);
        final String _tmpMI_ID;
        if (_cursor.isNull(_cursorIndexOfMIID)) {
          _tmpMI_ID = null;
        } else {
          _tmpMI_ID = _cursor.getString(_cursorIndexOfMIID);
        }
        _item.setMI_ID(_tmpMI_ID);
        final String _tmpACCOUNT_TYPE;
        if (_cursor.isNull(_cursorIndexOfACCOUNTTYPE)) {
          _tmpACCOUNT_TYPE = null;
        } else {
          _tmpACCOUNT_TYPE = _cursor.getString(_cursorIndexOfACCOUNTTYPE);
        }
        _item.setACCOUNT_TYPE(_tmpACCOUNT_TYPE);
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
        final String _tmpISM_STATUS;
        if (_cursor.isNull(_cursorIndexOfISMSTATUS)) {
          _tmpISM_STATUS = null;
        } else {
          _tmpISM_STATUS = _cursor.getString(_cursorIndexOfISMSTATUS);
        }
        _item.setISM_STATUS(_tmpISM_STATUS);
        final String _tmpU_ID;
        if (_cursor.isNull(_cursorIndexOfUID)) {
          _tmpU_ID = null;
        } else {
          _tmpU_ID = _cursor.getString(_cursorIndexOfUID);
        }
        _item.setU_ID(_tmpU_ID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns ACCOUNT_STATUS of the first row with the given MI_ID. With several matching rows and
   * no ORDER BY, which row's status comes back is not fixed.
   */
  @Override
  public String queryAccountStatusByMI_ID(final String name) {
    final String _sql = "SELECT ACCOUNT_STATUS FROM TfMemberAccountRecordInfo WHERE MI_ID = ?";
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
      // Null is returned both when no row matches and when the matching row's status is SQL NULL.
      // Callers cannot tell these two cases apart from the result.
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

  /**
   * Returns the largest UPDATETIME in the table by sorting descending and taking one row.
   */
  @Override
  public long getMaxTime() {
    final String _sql = "SELECT UPDATETIME  FROM  TfMemberAccountRecordInfo order by updatetime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // An empty table produces no row, so the method returns 0. A caller comparing against this
      // value sees 0 as the lower bound when nothing is stored yet.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the number of rows in the whole table.
   */
  @Override
  public int getInfoCount() {
    // count(UPDATETIME) counts only rows whose UPDATETIME is not NULL. It equals the full row
    // count because the insert and update bindings always write a number there. An aggregate query
    // always yields exactly one row, so the else branch below is just a fallback.
    final String _sql = "SELECT count(UPDATETIME)   FROM  TfMemberAccountRecordInfo ";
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

  /**
   * Returns one page of records whose UPDATETIME lies in the inclusive range startTime to
   * endtTime, newest first. page counts from 1 and queryCount is the page size. Range ends given
   * in reverse order make BETWEEN match nothing, giving an empty list.
   */
  @Override
  public List<TfMemberAccountRecordInfo> queryByTime(final long startTime, final long endtTime,
      final int page, final int queryCount) {
    // `limit (?-1)*?,?` is SQLite's `LIMIT offset, count` form. With page = 3 and queryCount = 20,
    // the offset is (3-1)*20 = 40 and the count is 20, so rows 41–60 of the descending order come
    // back. With page = 0, the offset is -20, which SQLite treats as zero, so the first page is
    // returned.
    final String _sql = "SELECT * FROM TfMemberAccountRecordInfo WHERE  UPDATETIME between ? and ? ORDER BY UPDATETIME DESC limit (?-1)*?,? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtTime);
    _argIndex = 3;
    // page fills the first placeholder of the offset expression. queryCount is bound twice below:
    // once as the multiplier of the offset and once as the row count, so both slots must stay in
    // step.
    _statement.bindLong(_argIndex, page);
    _argIndex = 4;
    _statement.bindLong(_argIndex, queryCount);
    _argIndex = 5;
    _statement.bindLong(_argIndex, queryCount);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfACCOUNTID = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNT_ID");
      final int _cursorIndexOfBALANCE = CursorUtil.getColumnIndexOrThrow(_cursor, "BALANCE");
      final int _cursorIndexOfTOTALRECHARGEMONEY = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTAL_RECHARGE_MONEY");
      final int _cursorIndexOfACCOUNTSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNT_STATUS");
      final int _cursorIndexOfREFUNDSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "REFUND_STATUS");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfMIID = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_ID");
      final int _cursorIndexOfACCOUNTTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNT_TYPE");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      final int _cursorIndexOfISMSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "ISM_STATUS");
      final int _cursorIndexOfUID = CursorUtil.getColumnIndexOrThrow(_cursor, "U_ID");
      final List<TfMemberAccountRecordInfo> _result = new ArrayList<TfMemberAccountRecordInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TfMemberAccountRecordInfo _item;
        _item = new TfMemberAccountRecordInfo();
        final String _tmpACCOUNT_ID;
        if (_cursor.isNull(_cursorIndexOfACCOUNTID)) {
          _tmpACCOUNT_ID = null;
        } else {
          _tmpACCOUNT_ID = _cursor.getString(_cursorIndexOfACCOUNTID);
        }
        _item.setACCOUNT_ID(_tmpACCOUNT_ID);
        final String _tmpBALANCE;
        if (_cursor.isNull(_cursorIndexOfBALANCE)) {
          _tmpBALANCE = null;
        } else {
          _tmpBALANCE = _cursor.getString(_cursorIndexOfBALANCE);
        }
        _item.setBALANCE(_tmpBALANCE);
        final String _tmpTOTAL_RECHARGE_MONEY;
        if (_cursor.isNull(_cursorIndexOfTOTALRECHARGEMONEY)) {
          _tmpTOTAL_RECHARGE_MONEY = null;
        } else {
          _tmpTOTAL_RECHARGE_MONEY = _cursor.getString(_cursorIndexOfTOTALRECHARGEMONEY);
        }
        _item.setTOTAL_RECHARGE_MONEY(_tmpTOTAL_RECHARGE_MONEY);
        final String _tmpACCOUNT_STATUS;
        if (_cursor.isNull(_cursorIndexOfACCOUNTSTATUS)) {
          _tmpACCOUNT_STATUS = null;
        } else {
          _tmpACCOUNT_STATUS = _cursor.getString(_cursorIndexOfACCOUNTSTATUS);
        }
        _item.setACCOUNT_STATUS(_tmpACCOUNT_STATUS);
        final String _tmpREFUND_STATUS;
        if (_cursor.isNull(_cursorIndexOfREFUNDSTATUS)) {
          _tmpREFUND_STATUS = null;
        } else {
          _tmpREFUND_STATUS = _cursor.getString(_cursorIndexOfREFUNDSTATUS);
        }
        _item.setREFUND_STATUS(_tmpREFUND_STATUS);
        final long _tmpCREATETIME;
        _tmpCREATETIME = _cursor.getLong(_cursorIndexOfCREATETIME);
        _item.setCREATETIME(_tmpCREATETIME);
        final long _tmpUPDATETIME;
        _tmpUPDATETIME = _cursor.getLong(_cursorIndexOfUPDATETIME);
        _item.setUPDATETIME(_tmpUPDATETIME);
        final String _tmpMI_ID;
        if (_cursor.isNull(_cursorIndexOfMIID)) {
          _tmpMI_ID = null;
        } else {
          _tmpMI_ID = _cursor.getString(_cursorIndexOfMIID);
        }
        _item.setMI_ID(_tmpMI_ID);
        final String _tmpACCOUNT_TYPE;
        if (_cursor.isNull(_cursorIndexOfACCOUNTTYPE)) {
          _tmpACCOUNT_TYPE = null;
        } else {
          _tmpACCOUNT_TYPE = _cursor.getString(_cursorIndexOfACCOUNTTYPE);
        }
        _item.setACCOUNT_TYPE(_tmpACCOUNT_TYPE);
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
        final String _tmpISM_STATUS;
        if (_cursor.isNull(_cursorIndexOfISMSTATUS)) {
          _tmpISM_STATUS = null;
        } else {
          _tmpISM_STATUS = _cursor.getString(_cursorIndexOfISMSTATUS);
        }
        _item.setISM_STATUS(_tmpISM_STATUS);
        final String _tmpU_ID;
        if (_cursor.isNull(_cursorIndexOfUID)) {
          _tmpU_ID = null;
        } else {
          _tmpU_ID = _cursor.getString(_cursorIndexOfUID);
        }
        _item.setU_ID(_tmpU_ID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows whose UPDATETIME lies in the same inclusive range that queryByTime filters on. It
   * lets a caller work out the number of pages: for example, 45 matching rows with a page size of
   * 20 need 3 pages.
   */
  @Override
  public int queryCountByTime(final long startTime, final long endtTime) {
    // count(1) counts every matching row. A range with no rows still returns one row holding 0.
    final String _sql = "SELECT count(1) FROM TfMemberAccountRecordInfo WHERE  UPDATETIME between ? and ?";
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
   * No type converters are needed because every column maps directly to a String or long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
