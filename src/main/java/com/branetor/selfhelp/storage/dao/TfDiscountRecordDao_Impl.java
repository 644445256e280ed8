/*
 * Maps TfDiscountRecordInfo objects to and from the TfDiscountRecordInfo SQLite table through
 * Room, covering bulk insert, update, deletion, lookup, counting and paged reads by UPDATETIME.
 * The constructor builds the insert adapter, the update adapter and two reusable delete statements
 * once; each public method then borrows one of these or a pooled RoomSQLiteQuery and gives it back
 * in a finally block. Each method that writes runs inside its own begin/setSuccessful/end
 * transaction, so a failure rolls back the whole call. Each method that reads turns cursor rows
 * into entity objects field by field, with the same 19-column mapping in every method.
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

import com.branetor.selfhelp.storage.model.TfDiscountRecordInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements TfDiscountRecordDao against one RoomDatabase; it holds no row data itself, only
 * prepared-statement helpers tied to that database, so one instance can serve repeated calls for
 * the life of the database.
 */
@SuppressWarnings("unchecked")
public final class TfDiscountRecordDao_Impl implements TfDiscountRecordDao {
  /**
   * Database handle used to open transactions and run queries; every helper below is bound to this
   * same instance.
   */
  private final RoomDatabase __db;

  /**
   * Compiles and binds the INSERT OR REPLACE statement once, then reuses it for every entity in a
   * batch passed to insertdatas.
   */
  private final EntityInsertionAdapter<TfDiscountRecordInfo> __insertionAdapterOfTfDiscountRecordInfo;

  /**
   * Binds all 19 columns plus the SEQNO used in the WHERE clause; handleMultiple returns how many
   * rows the UPDATE changed.
   */
  private final EntityDeletionOrUpdateAdapter<TfDiscountRecordInfo> __updateAdapterOfTfDiscountRecordInfo;

  /**
   * Reusable statement that deletes by SEQNO; it must be acquired before binding and released
   * after running so the next caller can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFormName;

  /**
   * Reusable statement that empties the table; it takes no arguments, so it is only acquired, run
   * and released.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds all four statement helpers up front from the given database; none of them compiles SQL
   * until first used, so construction does no database work.
   */
  public TfDiscountRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The binder below must keep the placeholder order of the column list in createQuery: index 1
    // is SEQNO, 2 DISCOUNT_TYPE, 3 and 4 the two times, and so on up to 19 for DISCOUNT_RATE_C10.
    this.__insertionAdapterOfTfDiscountRecordInfo = new EntityInsertionAdapter<TfDiscountRecordInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing row on a unique or primary key
        // replaces the old row instead of making the batch throw, so inserting a record again
        // overwrites it.
        return "INSERT OR REPLACE INTO `TfDiscountRecordInfo` (`SEQNO`,`DISCOUNT_TYPE`,`CREATETIME`,`UPDATETIME`,`STARTTIME`,`ENDTIME`,`STORE_CODE`,`CLIENT_CODE`,`DISCOUNT_STATUS`,`DISCOUNT_RATE_C1`,`DISCOUNT_RATE_C2`,`DISCOUNT_RATE_C3`,`DISCOUNT_RATE_C4`,`DISCOUNT_RATE_C5`,`DISCOUNT_RATE_C6`,`DISCOUNT_RATE_C7`,`DISCOUNT_RATE_C8`,`DISCOUNT_RATE_C9`,`DISCOUNT_RATE_C10`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per entity before the statement runs; each nullable String column is bound as
      // SQL NULL when its getter returns null, because bindString cannot take null.
      @Override
      public void bind(SupportSQLiteStatement stmt, TfDiscountRecordInfo value) {
        // SEQNO is bound at index 1, the first column named in the INSERT column list.
        if (value.getSEQNO() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSEQNO());
        }
        if (value.getDISCOUNT_TYPE() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDISCOUNT_TYPE());
        }
        // The two time values are bound with bindLong and no null check, so every row written here
        // has a numeric CREATETIME and UPDATETIME.
        stmt.bindLong(3, value.getCREATETIME());
        stmt.bindLong(4, value.getUPDATETIME());
        if (value.getSTARTTIME() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSTARTTIME());
        }
        if (value.getENDTIME() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getENDTIME());
        }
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
        if (value.getDISCOUNT_STATUS() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDISCOUNT_STATUS());
        }
        // The ten discount rates, C1 through C10, take indices 10 to 19 and are stored as text,
        // not numbers, so any arithmetic on them must parse the strings after reading.
        if (value.getDISCOUNT_RATE_C1() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDISCOUNT_RATE_C1());
        }
        if (value.getDISCOUNT_RATE_C2() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDISCOUNT_RATE_C2());
        }
        if (value.getDISCOUNT_RATE_C3() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDISCOUNT_RATE_C3());
        }
        if (value.getDISCOUNT_RATE_C4() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDISCOUNT_RATE_C4());
        }
        if (value.getDISCOUNT_RATE_C5() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDISCOUNT_RATE_C5());
        }
        if (value.getDISCOUNT_RATE_C6() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDISCOUNT_RATE_C6());
        }
        if (value.getDISCOUNT_RATE_C7() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDISCOUNT_RATE_C7());
        }
        if (value.getDISCOUNT_RATE_C8() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDISCOUNT_RATE_C8());
        }
        if (value.getDISCOUNT_RATE_C9() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDISCOUNT_RATE_C9());
        }
        if (value.getDISCOUNT_RATE_C10() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDISCOUNT_RATE_C10());
        }
      }
    };
    // The binder below fills 20 placeholders: the first 19 follow the SET list in createQuery and
    // the 20th is the SEQNO that picks the row to update.
    this.__updateAdapterOfTfDiscountRecordInfo = new EntityDeletionOrUpdateAdapter<TfDiscountRecordInfo>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause matches on SEQNO only, and SET writes SEQNO back, so an entity whose
        // SEQNO matches no stored row changes nothing and adds 0 to the count; OR REPLACE settles
        // a key clash by replacing the clashing row.
        return "UPDATE OR REPLACE `TfDiscountRecordInfo` SET `SEQNO` = ?,`DISCOUNT_TYPE` = ?,`CREATETIME` = ?,`UPDATETIME` = ?,`STARTTIME` = ?,`ENDTIME` = ?,`STORE_CODE` = ?,`CLIENT_CODE` = ?,`DISCOUNT_STATUS` = ?,`DISCOUNT_RATE_C1` = ?,`DISCOUNT_RATE_C2` = ?,`DISCOUNT_RATE_C3` = ?,`DISCOUNT_RATE_C4` = ?,`DISCOUNT_RATE_C5` = ?,`DISCOUNT_RATE_C6` = ?,`DISCOUNT_RATE_C7` = ?,`DISCOUNT_RATE_C8` = ?,`DISCOUNT_RATE_C9` = ?,`DISCOUNT_RATE_C10` = ? WHERE `SEQNO` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TfDiscountRecordInfo value) {
        // Indices 1 to 19 mirror the insert binder exactly, so a column added to one binder must
        // be added to the other and to both SQL strings in the same position.
        if (value.getSEQNO() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSEQNO());
        }
        if (value.getDISCOUNT_TYPE() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDISCOUNT_TYPE());
        }
        stmt.bindLong(3, value.getCREATETIME());
        stmt.bindLong(4, value.getUPDATETIME());
        if (value.getSTARTTIME() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSTARTTIME());
        }
        if (value.getENDTIME() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getENDTIME());
        }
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
        if (value.getDISCOUNT_STATUS() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDISCOUNT_STATUS());
        }
        if (value.getDISCOUNT_RATE_C1() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDISCOUNT_RATE_C1());
        }
        if (value.getDISCOUNT_RATE_C2() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDISCOUNT_RATE_C2());
        }
        if (value.getDISCOUNT_RATE_C3() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDISCOUNT_RATE_C3());
        }
        if (value.getDISCOUNT_RATE_C4() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDISCOUNT_RATE_C4());
        }
        if (value.getDISCOUNT_RATE_C5() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDISCOUNT_RATE_C5());
        }
        if (value.getDISCOUNT_RATE_C6() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDISCOUNT_RATE_C6());
        }
        if (value.getDISCOUNT_RATE_C7() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDISCOUNT_RATE_C7());
        }
        if (value.getDISCOUNT_RATE_C8() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDISCOUNT_RATE_C8());
        }
        if (value.getDISCOUNT_RATE_C9() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDISCOUNT_RATE_C9());
        }
        if (value.getDISCOUNT_RATE_C10() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDISCOUNT_RATE_C10());
        }
        // The 20th placeholder feeds WHERE SEQNO = ?; it takes the entity's own SEQNO, so a null
        // SEQNO binds NULL, and SEQNO = NULL is never true, so nothing is updated.
        if (value.getSEQNO() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSEQNO());
        }
      }
    };
    // The placeholder is filled with the caller's string, which is compared against SEQNO.
    this.__preparedStmtOfDeleteFormName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE   FROM TfDiscountRecordInfo WHERE SEQNO = ?";
        return _query;
      }
    };
    // No WHERE clause, so running this removes every row in the table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TfDiscountRecordInfo";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list in one transaction, so either all rows are written or none are; each
   * entity goes through the OR REPLACE insert, and an empty list opens and commits a transaction
   * that writes nothing.
   */
  @Override
  public void insertdatas(final List<TfDiscountRecordInfo> infos) {
    // Throws if called inside a suspending Room transaction, where this blocking call must not
    // join that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and runs its statement once per entity in list order; if a later entity
      // fails, the exception skips setTransactionSuccessful and the earlier inserts roll back.
      __insertionAdapterOfTfDiscountRecordInfo.insert(infos);
      // Only marking success here lets endTransaction commit; if the insert threw, endTransaction
      // rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when insert throws, so the transaction is never left open on this connection.
      __db.endTransaction();
    }
  }

  /**
   * Updates each given entity by its SEQNO inside one transaction and returns how many rows
   * changed; with no arguments it returns 0.
   */
  @Override
  public int updateUsers(final TfDiscountRecordInfo... infos) {
    __db.assertNotSuspendingTransaction();
    // Starts from zero and adds the adapter's count; for example three entities of which two match
    // stored SEQNOs give 2.
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the UPDATE for each entity and sums the rows each run
      // changed.
      _total +=__updateAdapterOfTfDiscountRecordInfo.handleMultiple(infos);
      __db.setTransactionSuccessful();
      // The return value is computed before the finally block commits, so the count is reported
      // only when the update did not throw.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row or rows whose SEQNO equals the argument; a null argument binds NULL, which
   * matches no row, so nothing is deleted.
   */
  @Override
  public void deleteFormName(final String nickName) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled DELETE statement; it must be released in the finally block
    // below, or later callers must compile a new one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFormName.acquire();
    int _argIndex = 1;
    // Binds before the transaction starts; binding does not touch the table, so order here does
    // not change the result.
    if (nickName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, nickName);
    }
    // Wrapping a single DELETE in a transaction means a failure leaves the table untouched.
    __db.beginTransaction();
    try {
      // The number of deleted rows is returned by this call but is not passed on, so callers
      // cannot tell whether any row matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is not handed to another caller while
      // this transaction is still open.
      __preparedStmtOfDeleteFormName.release(_stmt);
    }
  }

  /**
   * Empties the table in one transaction; on an empty table it commits without effect.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Same borrow and release pattern as deleteFormName, but there is nothing to bind.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row; if it throws, the transaction rolls back and no rows are lost.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returning the statement here lets later deleteAll calls reuse the compiled SQL.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Reads every row into a new list; the list is empty, not null, when the table has no rows, and
   * rows come back in the order SQLite returns them since the query has no ORDER BY.
   */
  @Override
  public List<TfDiscountRecordInfo> getAllTfDiscountRecordInfo() {
    final String _sql = "SELECT * FROM  TfDiscountRecordInfo";
    // Borrows a pooled query object sized for zero arguments; it is returned to the pool by
    // release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query outside any transaction; false asks for the live cursor rather than a copy,
    // and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looks up each column position once before the loop; getColumnIndexOrThrow throws if SELECT
      // * lacks a column, so the table must keep all 19 named columns.
      final int _cursorIndexOfSEQNO = CursorUtil.getColumnIndexOrThrow(_cursor, "SEQNO");
      final int _cursorIndexOfDISCOUNTTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_TYPE");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfSTARTTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "STARTTIME");
      final int _cursorIndexOfENDTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "ENDTIME");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      final int _cursorIndexOfDISCOUNTSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_STATUS");
      final int _cursorIndexOfDISCOUNTRATEC1 = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_RATE_C1");
      final int _cursorIndexOfDISCOUNTRATEC2 = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_RATE_C2");
      final int _cursorIndexOfDISCOUNTRATEC3 = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_RATE_C3");
      final int _cursorIndexOfDISCOUNTRATEC4 = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_RATE_C4");
      final int _cursorIndexOfDISCOUNTRATEC5 = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_RATE_C5");
      final int _cursorIndexOfDISCOUNTRATEC6 = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_RATE_C6");
      final int _cursorIndexOfDISCOUNTRATEC7 = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_RATE_C7");
      final int _cursorIndexOfDISCOUNTRATEC8 = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_RATE_C8");
      final int _cursorIndexOfDISCOUNTRATEC9 = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_RATE_C9");
      final int _cursorIndexOfDISCOUNTRATEC10 = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_RATE_C10");
      // Sizing the list from getCount avoids resizing while the loop adds one entity per row.
      final List<TfDiscountRecordInfo> _result = new ArrayList<TfDiscountRecordInfo>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits every row once and runs zero
      // times on an empty result.
      while(_cursor.moveToNext()) {
        final TfDiscountRecordInfo _item;
        // A fresh entity per row; each field is then set from the cursor, with a NULL column
        // becoming a null String.
        _item = new TfDiscountRecordInfo();
        final String _tmpSEQNO;
        if (_cursor.isNull(_cursorIndexOfSEQNO)) {
          _tmpSEQNO = null;
        } else {
          _tmpSEQNO = _cursor.getString(_cursorIndexOfSEQNO);
        }
        _item.setSEQNO(_tmpSEQNO);
        final String _tmpDISCOUNT_TYPE;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTTYPE)) {
          _tmpDISCOUNT_TYPE = null;
        } else {
          _tmpDISCOUNT_TYPE = _cursor.getString(_cursorIndexOfDISCOUNTTYPE);
        }
        _item.setDISCOUNT_TYPE(_tmpDISCOUNT_TYPE);
        // The two time columns are read with getLong and no isNull check, as the entity stores
        // them as primitive longs.
        _item.setCREATETIME(_cursor.getLong(_cursorIndexOfCREATETIME));
        _item.setUPDATETIME(_cursor.getLong(_cursorIndexOfUPDATETIME));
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
        final String _tmpDISCOUNT_STATUS;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTSTATUS)) {
          _tmpDISCOUNT_STATUS = null;
        } else {
          _tmpDISCOUNT_STATUS = _cursor.getString(_cursorIndexOfDISCOUNTSTATUS);
        }
        _item.setDISCOUNT_STATUS(_tmpDISCOUNT_STATUS);
        final String _tmpDISCOUNT_RATE_C1;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTRATEC1)) {
          _tmpDISCOUNT_RATE_C1 = null;
        } else {
          _tmpDISCOUNT_RATE_C1 = _cursor.getString(_cursorIndexOfDISCOUNTRATEC1);
        }
        _item.setDISCOUNT_RATE_C1(_tmpDISCOUNT_RATE_C1);
        final String _tmpDISCOUNT_RATE_C2;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTRATEC2)) {
          _tmpDISCOUNT_RATE_C2 = null;
        } else {
          _tmpDISCOUNT_RATE_C2 = _cursor.getString(_cursorIndexOfDISCOUNTRATEC2);
        }
        _item.setDISCOUNT_RATE_C2(_tmpDISCOUNT_RATE_C2);
        final String _tmpDISCOUNT_RATE_C3;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTRATEC3)) {
          _tmpDISCOUNT_RATE_C3 = null;
        } else {
          _tmpDISCOUNT_RATE_C3 = _cursor.getString(_cursorIndexOfDISCOUNTRATEC3);
        }
        _item.setDISCOUNT_RATE_C3(_tmpDISCOUNT_RATE_C3);
        final String _tmpDISCOUNT_RATE_C4;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTRATEC4)) {
          _tmpDISCOUNT_RATE_C4 = null;
        } else {
          _tmpDISCOUNT_RATE_C4 = _cursor.getString(_cursorIndexOfDISCOUNTRATEC4);
        }
        _item.setDISCOUNT_RATE_C4(_tmpDISCOUNT_RATE_C4);
        final String _tmpDISCOUNT_RATE_C5;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTRATEC5)) {
          _tmpDISCOUNT_RATE_C5 = null;
        } else {
          _tmpDISCOUNT_RATE_C5 = _cursor.getString(_cursorIndexOfDISCOUNTRATEC5);
        }
        _item.setDISCOUNT_RATE_C5(_tmpDISCOUNT_RATE_C5);
        final String _tmpDISCOUNT_RATE_C6;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTRATEC6)) {
          _tmpDISCOUNT_RATE_C6 = null;
        } else {
          _tmpDISCOUNT_RATE_C6 = _cursor.getString(_cursorIndexOfDISCOUNTRATEC6);
        }
        _item.setDISCOUNT_RATE_C6(_tmpDISCOUNT_RATE_C6);
        final String _tmpDISCOUNT_RATE_C7;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTRATEC7)) {
          _tmpDISCOUNT_RATE_C7 = null;
        } else {
          _tmpDISCOUNT_RATE_C7 = _cursor.getString(_cursorIndexOfDISCOUNTRATEC7);
        }
        _item.setDISCOUNT_RATE_C7(_tmpDISCOUNT_RATE_C7);
        final String _tmpDISCOUNT_RATE_C8;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTRATEC8)) {
          _tmpDISCOUNT_RATE_C8 = null;
        } else {
          _tmpDISCOUNT_RATE_C8 = _cursor.getString(_cursorIndexOfDISCOUNTRATEC8);
        }
        _item.setDISCOUNT_RATE_C8(_tmpDISCOUNT_RATE_C8);
        final String _tmpDISCOUNT_RATE_C9;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTRATEC9)) {
          _tmpDISCOUNT_RATE_C9 = null;
        } else {
          _tmpDISCOUNT_RATE_C9 = _cursor.getString(_cursorIndexOfDISCOUNTRATEC9);
        }
        _item.setDISCOUNT_RATE_C9(_tmpDISCOUNT_RATE_C9);
        final String _tmpDISCOUNT_RATE_C10;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTRATEC10)) {
          _tmpDISCOUNT_RATE_C10 = null;
        } else {
          _tmpDISCOUNT_RATE_C10 = _cursor.getString(_cursorIndexOfDISCOUNTRATEC10);
        }
        _item.setDISCOUNT_RATE_C10(_tmpDISCOUNT_RATE_C10);
        _result.add(_item);
      }
      // Returned only after every row is mapped; the finally block still closes the cursor and
      // releases the query.
      return _result;
    } finally {
      // Closing the cursor before releasing the statement frees the database resources tied to the
      // query even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose DISCOUNT_STATUS is the string '1', or null when none matches; with
   * several matching rows, which one comes first is not fixed because the query has no ORDER BY.
   */
  @Override
  public TfDiscountRecordInfo getTfDiscountRecordInfo() {
    // The status is compared as the text '1', so a row holding the integer 1 in that column would
    // not match.
    final String _sql = "SELECT * FROM  TfDiscountRecordInfo WHERE DISCOUNT_STATUS = '1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSEQNO = CursorUtil.getColumnIndexOrThrow(_cursor, "SEQNO");
      final int _cursorIndexOfDISCOUNTTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_TYPE");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfSTARTTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "STARTTIME");
      final int _cursorIndexOfENDTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "ENDTIME");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      final int _cursorIndexOfDISCOUNTSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_STATUS");
      final int _cursorIndexOfDISCOUNTRATEC1 = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_RATE_C1");
      final int _cursorIndexOfDISCOUNTRATEC2 = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_RATE_C2");
      final int _cursorIndexOfDISCOUNTRATEC3 = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_RATE_C3");
      final int _cursorIndexOfDISCOUNTRATEC4 = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_RATE_C4");
      final int _cursorIndexOfDISCOUNTRATEC5 = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_RATE_C5");
      final int _cursorIndexOfDISCOUNTRATEC6 = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_RATE_C6");
      final int _cursorIndexOfDISCOUNTRATEC7 = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_RATE_C7");
      final int _cursorIndexOfDISCOUNTRATEC8 = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_RATE_C8");
      final int _cursorIndexOfDISCOUNTRATEC9 = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_RATE_C9");
      final int _cursorIndexOfDISCOUNTRATEC10 = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_RATE_C10");
      final TfDiscountRecordInfo _result;
      // Only the first row is read; any further matching rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new TfDiscountRecordInfo();
        final String _tmpSEQNO;
        if (_cursor.isNull(_cursorIndexOfSEQNO)) {
          _tmpSEQNO = null;
        } else {
          _tmpSEQNO = _cursor.getString(_cursorIndexOfSEQNO);
        }
        _result.setSEQNO(_tmpSEQNO);
        final String _tmpDISCOUNT_TYPE;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTTYPE)) {
          _tmpDISCOUNT_TYPE = null;
        } else {
          _tmpDISCOUNT_TYPE = _cursor.getString(_cursorIndexOfDISCOUNTTYPE);
        }
        _result.setDISCOUNT_TYPE(_tmpDISCOUNT_TYPE);
        _result.setCREATETIME(_cursor.getLong(_cursorIndexOfCREATETIME));
        _result.setUPDATETIME(_cursor.getLong(_cursorIndexOfUPDATETIME));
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
        final String _tmpDISCOUNT_STATUS;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTSTATUS)) {
          _tmpDISCOUNT_STATUS = null;
        } else {
          _tmpDISCOUNT_STATUS = _cursor.getString(_cursorIndexOfDISCOUNTSTATUS);
        }
        _result.setDISCOUNT_STATUS(_tmpDISCOUNT_STATUS);
        final String _tmpDISCOUNT_RATE_C1;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTRATEC1)) {
          _tmpDISCOUNT_RATE_C1 = null;
        } else {
          _tmpDISCOUNT_RATE_C1 = _cursor.getString(_cursorIndexOfDISCOUNTRATEC1);
        }
        _result.setDISCOUNT_RATE_C1(_tmpDISCOUNT_RATE_C1);
        final String _tmpDISCOUNT_RATE_C2;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTRATEC2)) {
          _tmpDISCOUNT_RATE_C2 = null;
        } else {
          _tmpDISCOUNT_RATE_C2 = _cursor.getString(_cursorIndexOfDISCOUNTRATEC2);
        }
        _result.setDISCOUNT_RATE_C2(_tmpDISCOUNT_RATE_C2);
        final String _tmpDISCOUNT_RATE_C3;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTRATEC3)) {
          _tmpDISCOUNT_RATE_C3 = null;
        } else {
          _tmpDISCOUNT_RATE_C3 = _cursor.getString(_cursorIndexOfDISCOUNTRATEC3);
        }
        _result.setDISCOUNT_RATE_C3(_tmpDISCOUNT_RATE_C3);
        final String _tmpDISCOUNT_RATE_C4;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTRATEC4)) {
          _tmpDISCOUNT_RATE_C4 = null;
        } else {
          _tmpDISCOUNT_RATE_C4 = _cursor.getString(_cursorIndexOfDISCOUNTRATEC4);
        }
        _result.setDISCOUNT_RATE_C4(_tmpDISCOUNT_RATE_C4);
        final String _tmpDISCOUNT_RATE_C5;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTRATEC5)) {
          _tmpDISCOUNT_RATE_C5 = null;
        } else {
          _tmpDISCOUNT_RATE_C5 = _cursor.getString(_cursorIndexOfDISCOUNTRATEC5);
        }
        _result.setDISCOUNT_RATE_C5(_tmpDISCOUNT_RATE_C5);
        final String _tmpDISCOUNT_RATE_C6;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTRATEC6)) {
          _tmpDISCOUNT_RATE_C6 = null;
        } else {
          _tmpDISCOUNT_RATE_C6 = _cursor.getString(_cursorIndexOfDISCOUNTRATEC6);
        }
        _result.setDISCOUNT_RATE_C6(_tmpDISCOUNT_RATE_C6);
        final String _tmpDISCOUNT_RATE_C7;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTRATEC7)) {
          _tmpDISCOUNT_RATE_C7 = null;
        } else {
          _tmpDISCOUNT_RATE_C7 = _cursor.getString(_cursorIndexOfDISCOUNTRATEC7);
        }
        _result.setDISCOUNT_RATE_C7(_tmpDISCOUNT_RATE_C7);
        final String _tmpDISCOUNT_RATE_C8;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTRATEC8)) {
          _tmpDISCOUNT_RATE_C8 = null;
        } else {
          _tmpDISCOUNT_RATE_C8 = _cursor.getString(_cursorIndexOfDISCOUNTRATEC8);
        }
        _result.setDISCOUNT_RATE_C8(_tmpDISCOUNT_RATE_C8);
        final String _tmpDISCOUNT_RATE_C9;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTRATEC9)) {
          _tmpDISCOUNT_RATE_C9 = null;
        } else {
          _tmpDISCOUNT_RATE_C9 = _cursor.getString(_cursorIndexOfDISCOUNTRATEC9);
        }
        _result.setDISCOUNT_RATE_C9(_tmpDISCOUNT_RATE_C9);
        final String _tmpDISCOUNT_RATE_C10;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTRATEC10)) {
          _tmpDISCOUNT_RATE_C10 = null;
        } else {
          _tmpDISCOUNT_RATE_C10 = _cursor.getString(_cursorIndexOfDISCOUNTRATEC10);
        }
        _result.setDISCOUNT_RATE_C10(_tmpDISCOUNT_RATE_C10);
      } else {
        // No matching row gives null, so callers must check for null before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a record by SEQNO; despite its name, the argument is matched against SEQNO, not
   * against DISCOUNT_TYPE.
   */
  @Override
  public TfDiscountRecordInfo queryById(final String discont_type) {
    // One placeholder, so the pooled query below is acquired with an argument count of 1 to match.
    final String _sql = "SELECT * FROM TfDiscountRecordInfo WHERE SEQNO = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds SQL NULL, and SEQNO = NULL is never true, so the method then returns
    // null.
    if (discont_type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, discont_type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSEQNO = CursorUtil.getColumnIndexOrThrow(_cursor, "SEQNO");
      final int _cursorIndexOfDISCOUNTTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_TYPE");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfSTARTTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "STARTTIME");
      final int _cursorIndexOfENDTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "ENDTIME");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      final int _cursorIndexOfDISCOUNTSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_STATUS");
      final int _cursorIndexOfDISCOUNTRATEC1 = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_RATE_C1");
      final int _cursorIndexOfDISCOUNTRATEC2 = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_RATE_C2");
      final int _cursorIndexOfDISCOUNTRATEC3 = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_RATE_C3");
      final int _cursorIndexOfDISCOUNTRATEC4 = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_RATE_C4");
      final int _cursorIndexOfDISCOUNTRATEC5 = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_RATE_C5");
      final int _cursorIndexOfDISCOUNTRATEC6 = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_RATE_C6");
      final int _cursorIndexOfDISCOUNTRATEC7 = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_RATE_C7");
      final int _cursorIndexOfDISCOUNTRATEC8 = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_RATE_C8");
      final int _cursorIndexOfDISCOUNTRATEC9 = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_RATE_C9");
      final int _cursorIndexOfDISCOUNTRATEC10 = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_RATE_C10");
      final TfDiscountRecordInfo _result;
      // Reads the first match only; if SEQNO is unique this is the single matching row.
      if(_cursor.moveToFirst()) {
        _result = new TfDiscountRecordInfo();
        final String _tmpSEQNO;
        if (_cursor.isNull(_cursorIndexOfSEQNO)) {
          _tmpSEQNO = null;
        } else {
          _tmpSEQNO = _cursor.getString(_cursorIndexOfSEQNO);
        }
        _result.setSEQNO(_tmpSEQNO);
        final String _tmpDISCOUNT_TYPE;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTTYPE)) {
          _tmpDISCOUNT_TYPE = null;
        } else {
          _tmpDISCOUNT_TYPE = _cursor.getString(_cursorIndexOfDISCOUNTTYPE);
        }
        _result.setDISCOUNT_TYPE(_tmpDISCOUNT_TYPE);
        _result.setCREATETIME(_cursor.getLong(_cursorIndexOfCREATETIME));
        _result.setUPDATETIME(_cursor.getLong(_cursorIndexOfUPDATETIME));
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
        final String _tmpDISCOUNT_STATUS;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTSTATUS)) {
          _tmpDISCOUNT_STATUS = null;
        } else {
          _tmpDISCOUNT_STATUS = _cursor.getString(_cursorIndexOfDISCOUNTSTATUS);
        }
        _result.setDISCOUNT_STATUS(_tmpDISCOUNT_STATUS);
        final String _tmpDISCOUNT_RATE_C1;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTRATEC1)) {
          _tmpDISCOUNT_RATE_C1 = null;
        } else {
          _tmpDISCOUNT_RATE_C1 = _cursor.getString(_cursorIndexOfDISCOUNTRATEC1);
        }
        _result.setDISCOUNT_RATE_C1(_tmpDISCOUNT_RATE_C1);
        final String _tmpDISCOUNT_RATE_C2;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTRATEC2)) {
          _tmpDISCOUNT_RATE_C2 = null;
        } else {
          _tmpDISCOUNT_RATE_C2 = _cursor.getString(_cursorIndexOfDISCOUNTRATEC2);
        }
        _result.setDISCOUNT_RATE_C2(_tmpDISCOUNT_RATE_C2);
        final String _tmpDISCOUNT_RATE_C3;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTRATEC3)) {
          _tmpDISCOUNT_RATE_C3 = null;
        } else {
          _tmpDISCOUNT_RATE_C3 = _cursor.getString(_cursorIndexOfDISCOUNTRATEC3);
        }
        _result.setDISCOUNT_RATE_C3(_tmpDISCOUNT_RATE_C3);
        final String _tmpDISCOUNT_RATE_C4;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTRATEC4)) {
          _tmpDISCOUNT_RATE_C4 = null;
        } else {
          _tmpDISCOUNT_RATE_C4 = _cursor.getString(_cursorIndexOfDISCOUNTRATEC4);
        }
        _result.setDISCOUNT_RATE_C4(_tmpDISCOUNT_RATE_C4);
        final String _tmpDISCOUNT_RATE_C5;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTRATEC5)) {
          _tmpDISCOUNT_RATE_C5 = null;
        } else {
          _tmpDISCOUNT_RATE_C5 = _cursor.getString(_cursorIndexOfDISCOUNTRATEC5);
        }
        _result.setDISCOUNT_RATE_C5(_tmpDISCOUNT_RATE_C5);
        final String _tmpDISCOUNT_RATE_C6;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTRATEC6)) {
          _tmpDISCOUNT_RATE_C6 = null;
        } else {
          _tmpDISCOUNT_RATE_C6 = _cursor.getString(_cursorIndexOfDISCOUNTRATEC6);
        }
        _result.setDISCOUNT_RATE_C6(_tmpDISCOUNT_RATE_C6);
        final String _tmpDISCOUNT_RATE_C7;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTRATEC7)) {
          _tmpDISCOUNT_RATE_C7 = null;
        } else {
          _tmpDISCOUNT_RATE_C7 = _cursor.getString(_cursorIndexOfDISCOUNTRATEC7);
        }
        _result.setDISCOUNT_RATE_C7(_tmpDISCOUNT_RATE_C7);
        final String _tmpDISCOUNT_RATE_C8;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTRATEC8)) {
          _tmpDISCOUNT_RATE_C8 = null;
        } else {
          _tmpDISCOUNT_RATE_C8 = _cursor.getString(_cursorIndexOfDISCOUNTRATEC8);
        }
        _result.setDISCOUNT_RATE_C8(_tmpDISCOUNT_RATE_C8);
        final String _tmpDISCOUNT_RATE_C9;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTRATEC9)) {
          _tmpDISCOUNT_RATE_C9 = null;
        } else {
          _tmpDISCOUNT_RATE_C9 = _cursor.getString(_cursorIndexOfDISCOUNTRATEC9);
        }
        _result.setDISCOUNT_RATE_C9(_tmpDISCOUNT_RATE_C9);
        final String _tmpDISCOUNT_RATE_C10;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTRATEC10)) {
          _tmpDISCOUNT_RATE_C10 = null;
        } else {
          _tmpDISCOUNT_RATE_C10 = _cursor.getString(_cursorIndexOfDISCOUNTRATEC10);
        }
        _result.setDISCOUNT_RATE_C10(_tmpDISCOUNT_RATE_C10);
      } else {
        // No row with that SEQNO gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the largest UPDATETIME in the table, or 0 when the table is empty.
   */
  @Override
  public long getMaxTime() {
    // Sorting UPDATETIME descending and keeping one row yields the maximum; for rows with 100, 300
    // and 200 it returns 300.
    final String _sql = "SELECT UPDATETIME FROM  TfDiscountRecordInfo order by updatetime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is the only selected column, UPDATETIME.
        _result = _cursor.getLong(0);
      } else {
        // An empty table yields no row, so 0 is the result in that case.
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the number of rows whose UPDATETIME is not NULL, which for rows written through this
   * DAO is every row.
   */
  @Override
  public int getInfoCount() {
    // count over a column skips NULL values, unlike count(1) used in queryCountByTime; an
    // aggregate always yields one row, so the fallback to 0 below covers only a cursor with no
    // row.
    final String _sql = "SELECT count(UPDATETIME)   FROM  TfDiscountRecordInfo ";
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
   * Returns one page of rows whose UPDATETIME lies in the inclusive range from startTimer to
   * endtTime, newest first; pages are numbered from 1 and hold queryCount rows each.
   */
  @Override
  public List<TfDiscountRecordInfo> queryByTime(final long startTimer, final long endtTime,
      final int page, final int queryCount) {
    // The offset is (page-1)*queryCount and the limit is queryCount; for page 3 and queryCount 20
    // the offset is 40, so rows 41 to 60 of the sorted result come back. between includes both
    // ends, and startTimer greater than endtTime matches nothing.
    final String _sql = "SELECT * FROM TfDiscountRecordInfo WHERE UPDATETIME between ? and ? ORDER BY UPDATETIME DESC limit (?-1)*?,? ";
    // Five arguments: the two range ends, page, and queryCount twice, since queryCount appears
    // both in the offset product and as the limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTimer);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtTime);
    _argIndex = 3;
    // page fills the first placeholder of the offset expression (?-1), so page 1 gives offset 0.
    _statement.bindLong(_argIndex, page);
    _argIndex = 4;
    // This copy of queryCount multiplies (page-1) to form the offset.
    _statement.bindLong(_argIndex, queryCount);
    _argIndex = 5;
    // This copy of queryCount is the LIMIT, the most rows the page can hold.
    _statement.bindLong(_argIndex, queryCount);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSEQNO = CursorUtil.getColumnIndexOrThrow(_cursor, "SEQNO");
      final int _cursorIndexOfDISCOUNTTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_TYPE");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfSTARTTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "STARTTIME");
      final int _cursorIndexOfENDTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "ENDTIME");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      final int _cursorIndexOfDISCOUNTSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_STATUS");
      final int _cursorIndexOfDISCOUNTRATEC1 = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_RATE_C1");
      final int _cursorIndexOfDISCOUNTRATEC2 = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_RATE_C2");
      final int _cursorIndexOfDISCOUNTRATEC3 = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_RATE_C3");
      final int _cursorIndexOfDISCOUNTRATEC4 = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_RATE_C4");
      final int _cursorIndexOfDISCOUNTRATEC5 = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_RATE_C5");
      final int _cursorIndexOfDISCOUNTRATEC6 = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_RATE_C6");
      final int _cursorIndexOfDISCOUNTRATEC7 = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_RATE_C7");
      final int _cursorIndexOfDISCOUNTRATEC8 = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_RATE_C8");
      final int _cursorIndexOfDISCOUNTRATEC9 = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_RATE_C9");
      final int _cursorIndexOfDISCOUNTRATEC10 = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT_RATE_C10");
      // A page past the last matching row leaves the cursor empty, so the list comes back empty,
      // not null.
      final List<TfDiscountRecordInfo> _result = new ArrayList<TfDiscountRecordInfo>(_cursor.getCount());
      // Rows arrive already sorted by UPDATETIME descending from SQL, and the loop keeps that
      // order in the list.
      while(_cursor.moveToNext()) {
        final TfDiscountRecordInfo _item;
        _item = new TfDiscountRecordInfo();
        final String _tmpSEQNO;
        if (_cursor.isNull(_cursorIndexOfSEQNO)) {
          _tmpSEQNO = null;
        } else {
          _tmpSEQNO = _cursor.getString(_cursorIndexOfSEQNO);
        }
        _item.setSEQNO(_tmpSEQNO);
        final String _tmpDISCOUNT_TYPE;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTTYPE)) {
          _tmpDISCOUNT_TYPE = null;
        } else {
          _tmpDISCOUNT_TYPE = _cursor.getString(_cursorIndexOfDISCOUNTTYPE);
        }
        _item.setDISCOUNT_TYPE(_tmpDISCOUNT_TYPE);
        _item.setCREATETIME(_cursor.getLong(_cursorIndexOfCREATETIME));
        _item.setUPDATETIME(_cursor.getLong(_cursorIndexOfUPDATETIME));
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
        final String _tmpDISCOUNT_STATUS;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTSTATUS)) {
          _tmpDISCOUNT_STATUS = null;
        } else {
          _tmpDISCOUNT_STATUS = _cursor.getString(_cursorIndexOfDISCOUNTSTATUS);
        }
        _item.setDISCOUNT_STATUS(_tmpDISCOUNT_STATUS);
        final String _tmpDISCOUNT_RATE_C1;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTRATEC1)) {
          _tmpDISCOUNT_RATE_C1 = null;
        } else {
          _tmpDISCOUNT_RATE_C1 = _cursor.getString(_cursorIndexOfDISCOUNTRATEC1);
        }
        _item.setDISCOUNT_RATE_C1(_tmpDISCOUNT_RATE_C1);
        final String _tmpDISCOUNT_RATE_C2;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTRATEC2)) {
          _tmpDISCOUNT_RATE_C2 = null;
        } else {
          _tmpDISCOUNT_RATE_C2 = _cursor.getString(_cursorIndexOfDISCOUNTRATEC2);
        }
        _item.setDISCOUNT_RATE_C2(_tmpDISCOUNT_RATE_C2);
        final String _tmpDISCOUNT_RATE_C3;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTRATEC3)) {
          _tmpDISCOUNT_RATE_C3 = null;
        } else {
          _tmpDISCOUNT_RATE_C3 = _cursor.getString(_cursorIndexOfDISCOUNTRATEC3);
        }
        _item.setDISCOUNT_RATE_C3(_tmpDISCOUNT_RATE_C3);
        final String _tmpDISCOUNT_RATE_C4;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTRATEC4)) {
          _tmpDISCOUNT_RATE_C4 = null;
        } else {
          _tmpDISCOUNT_RATE_C4 = _cursor.getString(_cursorIndexOfDISCOUNTRATEC4);
        }
        _item.setDISCOUNT_RATE_C4(_tmpDISCOUNT_RATE_C4);
        final String _tmpDISCOUNT_RATE_C5;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTRATEC5)) {
          _tmpDISCOUNT_RATE_C5 = null;
        } else {
          _tmpDISCOUNT_RATE_C5 = _cursor.getString(_cursorIndexOfDISCOUNTRATEC5);
        }
        _item.setDISCOUNT_RATE_C5(_tmpDISCOUNT_RATE_C5);
        final String _tmpDISCOUNT_RATE_C6;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTRATEC6)) {
          _tmpDISCOUNT_RATE_C6 = null;
        } else {
          _tmpDISCOUNT_RATE_C6 = _cursor.getString(_cursorIndexOfDISCOUNTRATEC6);
        }
        _item.setDISCOUNT_RATE_C6(_tmpDISCOUNT_RATE_C6);
        final String _tmpDISCOUNT_RATE_C7;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTRATEC7)) {
          _tmpDISCOUNT_RATE_C7 = null;
        } else {
          _tmpDISCOUNT_RATE_C7 = _cursor.getString(_cursorIndexOfDISCOUNTRATEC7);
        }
        _item.setDISCOUNT_RATE_C7(_tmpDISCOUNT_RATE_C7);
        final String _tmpDISCOUNT_RATE_C8;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTRATEC8)) {
          _tmpDISCOUNT_RATE_C8 = null;
        } else {
          _tmpDISCOUNT_RATE_C8 = _cursor.getString(_cursorIndexOfDISCOUNTRATEC8);
        }
        _item.setDISCOUNT_RATE_C8(_tmpDISCOUNT_RATE_C8);
        final String _tmpDISCOUNT_RATE_C9;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTRATEC9)) {
          _tmpDISCOUNT_RATE_C9 = null;
        } else {
          _tmpDISCOUNT_RATE_C9 = _cursor.getString(_cursorIndexOfDISCOUNTRATEC9);
        }
        _item.setDISCOUNT_RATE_C9(_tmpDISCOUNT_RATE_C9);
        final String _tmpDISCOUNT_RATE_C10;
        if (_cursor.isNull(_cursorIndexOfDISCOUNTRATEC10)) {
          _tmpDISCOUNT_RATE_C10 = null;
        } else {
          _tmpDISCOUNT_RATE_C10 = _cursor.getString(_cursorIndexOfDISCOUNTRATEC10);
        }
        _item.setDISCOUNT_RATE_C10(_tmpDISCOUNT_RATE_C10);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts all rows whose UPDATETIME falls in the inclusive range, the total that the pages of
   * queryByTime over the same range add up to.
   */
  @Override
  public int queryCountByTime(final long startTimer, final long endtTime) {
    // count(1) counts every matching row; a row with NULL UPDATETIME never satisfies between, so
    // it is not counted either way.
    final String _sql = "SELECT count(1) FROM TfDiscountRecordInfo WHERE  UPDATETIME between ? and ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTimer);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The aggregate returns exactly one row, so this branch is the normal path and the count is
      // 0 when nothing matches.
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
   * Returns an empty list because every column maps to a String or a long, so no type converter
   * classes are needed for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
