/*
 * Persists store records in the SQLite table TfStoreRecordInfo through Room and maps each row to a
 * TfStoreRecordInfo object with fifteen columns. Writes go through reusable compiled statements:
 * an insert-or-replace adapter, an update-or-replace adapter keyed by STORE_ID, and two shared
 * delete statements. Each write runs inside its own database transaction. Reads build a pooled
 * RoomSQLiteQuery, open a cursor, and copy the columns field by field into new objects. Every read
 * and write path releases its cursor and statement in a finally block, so a pooled statement is
 * handed back even when the query throws.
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

import com.branetor.selfhelp.storage.model.TfStoreRecordInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the TfStroeRecordDao contract on top of a single RoomDatabase, whose transactions are
 * used by every write method below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TfStroeRecordDao_Impl implements TfStroeRecordDao {
  // The database that owns every statement here and supplies the transactions for each write.
  private final RoomDatabase db;

  // Compiled once per DAO instance and reused for every insertdatas call. It binds all fifteen
  // columns of one TfStoreRecordInfo per row.
  private final EntityInsertionAdapter<TfStoreRecordInfo> __insertionAdapterOfTfStoreRecordInfo;

  // Reused by updateUsers. It binds sixteen parameters per entity: the fifteen column values plus
  // STORE_ID again for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<TfStoreRecordInfo> __updateAdapterOfTfStoreRecordInfo;

  // Shared compiled DELETE for one STORE_ID. It must be acquired and released around each use so
  // the next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFormName;

  // Shared compiled DELETE with no parameters, used by deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the adapters and shared statements eagerly but does not compile any SQL here.
  // Compilation happens later, when the statements are first used.
  public TfStroeRecordDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // Each entity is bound to the placeholders in the column order listed in createQuery, so the
    // bind indices below must stay aligned with that list.
    this.__insertionAdapterOfTfStoreRecordInfo = new EntityInsertionAdapter<TfStoreRecordInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an insert that hits a uniqueness conflict deletes the existing row and
        // writes the new one, instead of failing the whole batch.
        return "INSERT OR REPLACE INTO `TfStoreRecordInfo` (`STORE_ID`,`STORE_NAME`,`STORE_ADDR`,`STORE_STATUS`,`STORE_CODE`,`CREATETIME`,`UPDATETIME`,`CLIENT_CODE`,`STORE_DUTY_PERSON`,`STORE_DUTY_PHONE`,`SYN_STATUS`,`VAILD_TIME`,`APPID`,`SECRET`,`SMS`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Index 1 through 15 follows the INSERT column list exactly. For example, index 12 is
      // VAILD_TIME and index 14 is SECRET.
      @Override
      public void bind(SupportSQLiteStatement stmt, TfStoreRecordInfo value) {
        // Object-typed String columns are bound as SQL NULL when the getter returns null. Calling
        // bindString with a null value would not store a NULL.
        if (value.getSTORE_ID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSTORE_ID());
        }
        if (value.getSTORE_NAME() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSTORE_NAME());
        }
        if (value.getSTORE_ADDR() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSTORE_ADDR());
        }
        if (value.getSTORE_STATUS() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSTORE_STATUS());
        }
        if (value.getSTORE_CODE() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSTORE_CODE());
        }
        // CREATETIME and UPDATETIME come from primitive getters, so they are never null and are
        // always bound as longs.
        stmt.bindLong(6, value.getCREATETIME());
        stmt.bindLong(7, value.getUPDATETIME());
        if (value.getCLIENT_CODE() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCLIENT_CODE());
        }
        if (value.getSTORE_DUTY_PERSON() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSTORE_DUTY_PERSON());
        }
        if (value.getSTORE_DUTY_PHONE() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSTORE_DUTY_PHONE());
        }
        if (value.getSYN_STATUS() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSYN_STATUS());
        }
        // VAILD_TIME is also read as a primitive, so it skips the null branch used for the String
        // columns.
        stmt.bindLong(12, value.getVAILD_TIME());
        if (value.getAPPID() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAPPID());
        }
        if (value.getSECRET() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSECRET());
        }
        if (value.getSMS() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSMS());
        }
      }
    };
    // Binds the entity twice over: first as the new column values, then as the key in the WHERE
    // clause.
    this.__updateAdapterOfTfStoreRecordInfo = new EntityDeletionOrUpdateAdapter<TfStoreRecordInfo>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause matches on STORE_ID, so an entity whose STORE_ID is null updates
        // nothing, because "= NULL" is never true in SQL. OR REPLACE resolves any uniqueness
        // conflict the new values cause by dropping the conflicting row.
        return "UPDATE OR REPLACE `TfStoreRecordInfo` SET `STORE_ID` = ?,`STORE_NAME` = ?,`STORE_ADDR` = ?,`STORE_STATUS` = ?,`STORE_CODE` = ?,`CREATETIME` = ?,`UPDATETIME` = ?,`CLIENT_CODE` = ?,`STORE_DUTY_PERSON` = ?,`STORE_DUTY_PHONE` = ?,`SYN_STATUS` = ?,`VAILD_TIME` = ?,`APPID` = ?,`SECRET` = ?,`SMS` = ? WHERE `STORE_ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TfStoreRecordInfo value) {
        if (value.getSTORE_ID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSTORE_ID());
        }
        if (value.getSTORE_NAME() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSTORE_NAME());
        }
        if (value.getSTORE_ADDR() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSTORE_ADDR());
        }
        if (value.getSTORE_STATUS() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSTORE_STATUS());
        }
        if (value.getSTORE_CODE() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSTORE_CODE());
        }
        stmt.bindLong(6, value.getCREATETIME());
        stmt.bindLong(7, value.getUPDATETIME());
        if (value.getCLIENT_CODE() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCLIENT_CODE());
        }
        if (value.getSTORE_DUTY_PERSON() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSTORE_DUTY_PERSON());
        }
        if (value.getSTORE_DUTY_PHONE() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSTORE_DUTY_PHONE());
        }
        if (value.getSYN_STATUS() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSYN_STATUS());
        }
        stmt.bindLong(12, value.getVAILD_TIME());
        if (value.getAPPID() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAPPID());
        }
        if (value.getSECRET() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSECRET());
        }
        if (value.getSMS() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSMS());
        }
        // Parameter 16 feeds the WHERE clause. Because it is the same STORE_ID that is bound as
        // the new value at index 1, the key column is rewritten to itself.
        if (value.getSTORE_ID() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSTORE_ID());
        }
      }
    };
    // Shared delete keyed by STORE_ID. Its single parameter is bound in deleteFormName.
    this.__preparedStmtOfDeleteFormName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The extra spaces after DELETE have no effect on the SQL.
        final String _query = "DELETE   FROM TfStoreRecordInfo WHERE STORE_ID = ?";
        return _query;
      }
    };
    // Clears every row of the table. The table itself and its schema remain.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TfStoreRecordInfo";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction, so either every row is written or, if any insert
  // throws, none are. An empty list simply commits a transaction that changed nothing.
  @Override
  public void insertdatas(final List<TfStoreRecordInfo> infos) {
    // Fails fast if this blocking call is made from inside a suspending Room transaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Each element reuses the same compiled statement. With OR REPLACE, two elements that
      // conflict with each other leave only the later one stored.
      __insertionAdapterOfTfStoreRecordInfo.insert(infos);
      // The transaction is committed only if this flag is set before endTransaction. An exception
      // thrown by insert skips this line, and the whole batch rolls back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Updates every given entity in one transaction and returns the total count of changed rows
  // reported by the adapter.
  @Override
  public int updateUsers(final TfStoreRecordInfo... infos) {
    db.assertNotSuspendingTransaction();
    int _total = 0;
    db.beginTransaction();
    try {
      // handleMultiple runs the update once per entity and sums the affected-row counts. For
      // example, three entities of which only two have STORE_ID values present in the table give
      // 2.
      _total +=__updateAdapterOfTfStoreRecordInfo.handleMultiple(infos);
      db.setTransactionSuccessful();
      // The return value is computed here, but the finally block still runs endTransaction before
      // the caller receives it, so the commit happens first.
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  // Deletes the row or rows whose STORE_ID equals the argument, in a transaction of its own.
  @Override
  public void deleteFormName(final String storeid) {
    db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts and is given back in the
    // finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFormName.acquire();
    int _argIndex = 1;
    // A null id is bound as NULL, and since "STORE_ID = NULL" matches nothing, the call then
    // deletes no rows.
    if (storeid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, storeid);
    }
    db.beginTransaction();
    try {
      // The count of deleted rows is discarded. Deleting an id that does not exist is not reported
      // to the caller.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // Released only after the transaction has ended, so the statement cannot be reused while
      // this delete is still open.
      __preparedStmtOfDeleteFormName.release(_stmt);
    }
  }

  // Empties the table in one transaction. A concurrent reader sees either all rows or none.
  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns every row as a new list, in whatever order SQLite yields, because the query has no
  // ORDER BY. An empty table gives an empty list, not null.
  @Override
  public List<TfStoreRecordInfo> getAllStoreConfigInfo() {
    final String _sql = "SELECT * FROM  TfStoreRecordInfo";
    // Takes a pooled query object sized for zero bind arguments. It is returned to the pool in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor into memory first and without a cancellation
    // signal, so the cursor must stay open until mapping is finished.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop. A missing column throws here rather
      // than silently reading the wrong field.
      final int _cursorIndexOfSTOREID = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_ID");
      final int _cursorIndexOfSTORENAME = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_NAME");
      final int _cursorIndexOfSTOREADDR = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_ADDR");
      final int _cursorIndexOfSTORESTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_STATUS");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      final int _cursorIndexOfSTOREDUTYPERSON = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_DUTY_PERSON");
      final int _cursorIndexOfSTOREDUTYPHONE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_DUTY_PHONE");
      final int _cursorIndexOfSYNSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "SYN_STATUS");
      final int _cursorIndexOfVAILDTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "VAILD_TIME");
      final int _cursorIndexOfAPPID = CursorUtil.getColumnIndexOrThrow(_cursor, "APPID");
      final int _cursorIndexOfSECRET = CursorUtil.getColumnIndexOrThrow(_cursor, "SECRET");
      final int _cursorIndexOfSMS = CursorUtil.getColumnIndexOrThrow(_cursor, "SMS");
      // Pre-sizes the list to the cursor's row count, which is known once the query has run.
      final List<TfStoreRecordInfo> _result = new ArrayList<TfStoreRecordInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TfStoreRecordInfo _item;
        _item = new TfStoreRecordInfo();
        final String _tmpSTORE_ID;
        // Each String column maps a SQL NULL back to a Java null, which mirrors how the write
        // adapters store nulls.
        if (_cursor.isNull(_cursorIndexOfSTOREID)) {
          _tmpSTORE_ID = null;
        } else {
          _tmpSTORE_ID = _cursor.getString(_cursorIndexOfSTOREID);
        }
        _item.setSTORE_ID(_tmpSTORE_ID);
        final String _tmpSTORE_NAME;
        if (_cursor.isNull(_cursorIndexOfSTORENAME)) {
          _tmpSTORE_NAME = null;
        } else {
          _tmpSTORE_NAME = _cursor.getString(_cursorIndexOfSTORENAME);
        }
        _item.setSTORE_NAME(_tmpSTORE_NAME);
        final String _tmpSTORE_ADDR;
        if (_cursor.isNull(_cursorIndexOfSTOREADDR)) {
          _tmpSTORE_ADDR = null;
        } else {
          _tmpSTORE_ADDR = _cursor.getString(_cursorIndexOfSTOREADDR);
        }
        _item.setSTORE_ADDR(_tmpSTORE_ADDR);
        final String _tmpSTORE_STATUS;
        if (_cursor.isNull(_cursorIndexOfSTORESTATUS)) {
          _tmpSTORE_STATUS = null;
        } else {
          _tmpSTORE_STATUS = _cursor.getString(_cursorIndexOfSTORESTATUS);
        }
        _item.setSTORE_STATUS(_tmpSTORE_STATUS);
        final String _tmpSTORE_CODE;
        if (_cursor.isNull(_cursorIndexOfSTORECODE)) {
          _tmpSTORE_CODE = null;
        } else {
          _tmpSTORE_CODE = _cursor.getString(_cursorIndexOfSTORECODE);
        }
        _item.setSTORE_CODE(_tmpSTORE_CODE);
        _item.setCREATETIME(_cursor.getLong(_cursorIndexOfCREATETIME));
        _item.setUPDATETIME(_cursor.getLong(_cursorIndexOfUPDATETIME));
        final String _tmpCLIENT_CODE;
        if (_cursor.isNull(_cursorIndexOfCLIENTCODE)) {
          _tmpCLIENT_CODE = null;
        } else {
          _tmpCLIENT_CODE = _cursor.getString(_cursorIndexOfCLIENTCODE);
        }
        _item.setCLIENT_CODE(_tmpCLIENT_CODE);
        final String _tmpSTORE_DUTY_PERSON;
        if (_cursor.isNull(_cursorIndexOfSTOREDUTYPERSON)) {
          _tmpSTORE_DUTY_PERSON = null;
        } else {
          _tmpSTORE_DUTY_PERSON = _cursor.getString(_cursorIndexOfSTOREDUTYPERSON);
        }
        _item.setSTORE_DUTY_PERSON(_tmpSTORE_DUTY_PERSON);
        final String _tmpSTORE_DUTY_PHONE;
        if (_cursor.isNull(_cursorIndexOfSTOREDUTYPHONE)) {
          _tmpSTORE_DUTY_PHONE = null;
        } else {
          _tmpSTORE_DUTY_PHONE = _cursor.getString(_cursorIndexOfSTOREDUTYPHONE);
        }
        _item.setSTORE_DUTY_PHONE(_tmpSTORE_DUTY_PHONE);
        final String _tmpSYN_STATUS;
        if (_cursor.isNull(_cursorIndexOfSYNSTATUS)) {
          _tmpSYN_STATUS = null;
        } else {
          _tmpSYN_STATUS = _cursor.getString(_cursorIndexOfSYNSTATUS);
        }
        _item.setSYN_STATUS(_tmpSYN_STATUS);
        _item.setVAILD_TIME(_cursor.getLong(_cursorIndexOfVAILDTIME));
        final String _tmpAPPID;
        if (_cursor.isNull(_cursorIndexOfAPPID)) {
          _tmpAPPID = null;
        } else {
          _tmpAPPID = _cursor.getString(_cursorIndexOfAPPID);
        }
        _item.setAPPID(_tmpAPPID);
        final String _tmpSECRET;
        if (_cursor.isNull(_cursorIndexOfSECRET)) {
          _tmpSECRET = null;
        } else {
          _tmpSECRET = _cursor.getString(_cursorIndexOfSECRET);
        }
        _item.setSECRET(_tmpSECRET);
        final String _tmpSMS;
        if (_cursor.isNull(_cursorIndexOfSMS)) {
          _tmpSMS = null;
        } else {
          _tmpSMS = _cursor.getString(_cursorIndexOfSMS);
        }
        _item.setSMS(_tmpSMS);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released back to the pool, on both the normal
      // path and the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a single record by reading only the first row of an unordered SELECT. With several
  // rows present, which one is returned is not fixed by the query. With no rows, it returns null.
  @Override
  public TfStoreRecordInfo getStoreInfo() {
    final String _sql = "SELECT * FROM  TfStoreRecordInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfSTOREID = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_ID");
      final int _cursorIndexOfSTORENAME = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_NAME");
      final int _cursorIndexOfSTOREADDR = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_ADDR");
      final int _cursorIndexOfSTORESTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_STATUS");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      final int _cursorIndexOfSTOREDUTYPERSON = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_DUTY_PERSON");
      final int _cursorIndexOfSTOREDUTYPHONE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_DUTY_PHONE");
      final int _cursorIndexOfSYNSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "SYN_STATUS");
      final int _cursorIndexOfVAILDTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "VAILD_TIME");
      final int _cursorIndexOfAPPID = CursorUtil.getColumnIndexOrThrow(_cursor, "APPID");
      final int _cursorIndexOfSECRET = CursorUtil.getColumnIndexOrThrow(_cursor, "SECRET");
      final int _cursorIndexOfSMS = CursorUtil.getColumnIndexOrThrow(_cursor, "SMS");
      final TfStoreRecordInfo _result;
      // moveToFirst fails on an empty result, and that selects the null branch below.
      if(_cursor.moveToFirst()) {
        _result = new TfStoreRecordInfo();
        final String _tmpSTORE_ID;
        if (_cursor.isNull(_cursorIndexOfSTOREID)) {
          _tmpSTORE_ID = null;
        } else {
          _tmpSTORE_ID = _cursor.getString(_cursorIndexOfSTOREID);
        }
        _result.setSTORE_ID(_tmpSTORE_ID);
        final String _tmpSTORE_NAME;
        if (_cursor.isNull(_cursorIndexOfSTORENAME)) {
          _tmpSTORE_NAME = null;
        } else {
          _tmpSTORE_NAME = _cursor.getString(_cursorIndexOfSTORENAME);
        }
        _result.setSTORE_NAME(_tmpSTORE_NAME);
        final String _tmpSTORE_ADDR;
        if (_cursor.isNull(_cursorIndexOfSTOREADDR)) {
          _tmpSTORE_ADDR = null;
        } else {
          _tmpSTORE_ADDR = _cursor.getString(_cursorIndexOfSTOREADDR);
        }
        _result.setSTORE_ADDR(_tmpSTORE_ADDR);
        final String _tmpSTORE_STATUS;
        if (_cursor.isNull(_cursorIndexOfSTORESTATUS)) {
          _tmpSTORE_STATUS = null;
        } else {
          _tmpSTORE_STATUS = _cursor.getString(_cursorIndexOfSTORESTATUS);
        }
        _result.setSTORE_STATUS(_tmpSTORE_STATUS);
        final String _tmpSTORE_CODE;
        if (_cursor.isNull(_cursorIndexOfSTORECODE)) {
          _tmpSTORE_CODE = null;
        } else {
          _tmpSTORE_CODE = _cursor.getString(_cursorIndexOfSTORECODE);
        }
        _result.setSTORE_CODE(_tmpSTORE_CODE);
        _result.setCREATETIME(_cursor.getLong(_cursorIndexOfCREATETIME));
        _result.setUPDATETIME(_cursor.getLong(_cursorIndexOfUPDATETIME));
        final String _tmpCLIENT_CODE;
        if (_cursor.isNull(_cursorIndexOfCLIENTCODE)) {
          _tmpCLIENT_CODE = null;
        } else {
          _tmpCLIENT_CODE = _cursor.getString(_cursorIndexOfCLIENTCODE);
        }
        _result.setCLIENT_CODE(_tmpCLIENT_CODE);
        final String _tmpSTORE_DUTY_PERSON;
        if (_cursor.isNull(_cursorIndexOfSTOREDUTYPERSON)) {
          _tmpSTORE_DUTY_PERSON = null;
        } else {
          _tmpSTORE_DUTY_PERSON = _cursor.getString(_cursorIndexOfSTOREDUTYPERSON);
        }
        _result.setSTORE_DUTY_PERSON(_tmpSTORE_DUTY_PERSON);
        final String _tmpSTORE_DUTY_PHONE;
        if (_cursor.isNull(_cursorIndexOfSTOREDUTYPHONE)) {
          _tmpSTORE_DUTY_PHONE = null;
        } else {
          _tmpSTORE_DUTY_PHONE = _cursor.getString(_cursorIndexOfSTOREDUTYPHONE);
        }
        _result.setSTORE_DUTY_PHONE(_tmpSTORE_DUTY_PHONE);
        final String _tmpSYN_STATUS;
        if (_cursor.isNull(_cursorIndexOfSYNSTATUS)) {
          _tmpSYN_STATUS = null;
        } else {
          _tmpSYN_STATUS = _cursor.getString(_cursorIndexOfSYNSTATUS);
        }
        _result.setSYN_STATUS(_tmpSYN_STATUS);
        _result.setVAILD_TIME(_cursor.getLong(_cursorIndexOfVAILDTIME));
        final String _tmpAPPID;
        if (_cursor.isNull(_cursorIndexOfAPPID)) {
          _tmpAPPID = null;
        } else {
          _tmpAPPID = _cursor.getString(_cursorIndexOfAPPID);
        }
        _result.setAPPID(_tmpAPPID);
        final String _tmpSECRET;
        if (_cursor.isNull(_cursorIndexOfSECRET)) {
          _tmpSECRET = null;
        } else {
          _tmpSECRET = _cursor.getString(_cursorIndexOfSECRET);
        }
        _result.setSECRET(_tmpSECRET);
        final String _tmpSMS;
        if (_cursor.isNull(_cursorIndexOfSMS)) {
          _tmpSMS = null;
        } else {
          _tmpSMS = _cursor.getString(_cursorIndexOfSMS);
        }
        _result.setSMS(_tmpSMS);
      } else {
        // Callers must handle a null result when the table is empty.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a record by STORE_ID. It returns the first matching row, or null when there is none.
  @Override
  public TfStoreRecordInfo queryById(final String storeId) {
    final String _sql = "SELECT * FROM TfStoreRecordInfo WHERE STORE_ID = ?";
    // Sized for exactly one bind argument, the STORE_ID placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null storeId binds NULL, which matches no rows, so the method returns null.
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfSTOREID = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_ID");
      final int _cursorIndexOfSTORENAME = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_NAME");
      final int _cursorIndexOfSTOREADDR = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_ADDR");
      final int _cursorIndexOfSTORESTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_STATUS");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      final int _cursorIndexOfSTOREDUTYPERSON = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_DUTY_PERSON");
      final int _cursorIndexOfSTOREDUTYPHONE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_DUTY_PHONE");
      final int _cursorIndexOfSYNSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "SYN_STATUS");
      final int _cursorIndexOfVAILDTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "VAILD_TIME");
      final int _cursorIndexOfAPPID = CursorUtil.getColumnIndexOrThrow(_cursor, "APPID");
      final int _cursorIndexOfSECRET = CursorUtil.getColumnIndexOrThrow(_cursor, "SECRET");
      final int _cursorIndexOfSMS = CursorUtil.getColumnIndexOrThrow(_cursor, "SMS");
      final TfStoreRecordInfo _result;
      // Only the first matching row is mapped. Any further matches are ignored.
      if(_cursor.moveToFirst()) {
        _result = new TfStoreRecordInfo();
        final String _tmpSTORE_ID;
        if (_cursor.isNull(_cursorIndexOfSTOREID)) {
          _tmpSTORE_ID = null;
        } else {
          _tmpSTORE_ID = _cursor.getString(_cursorIndexOfSTOREID);
        }
        _result.setSTORE_ID(_tmpSTORE_ID);
        final String _tmpSTORE_NAME;
        if (_cursor.isNull(_cursorIndexOfSTORENAME)) {
          _tmpSTORE_NAME = null;
        } else {
          _tmpSTORE_NAME = _cursor.getString(_cursorIndexOfSTORENAME);
        }
        _result.setSTORE_NAME(_tmpSTORE_NAME);
        final String _tmpSTORE_ADDR;
        if (_cursor.isNull(_cursorIndexOfSTOREADDR)) {
          _tmpSTORE_ADDR = null;
        } else {
          _tmpSTORE_ADDR = _cursor.getString(_cursorIndexOfSTOREADDR);
        }
        _result.setSTORE_ADDR(_tmpSTORE_ADDR);
        final String _tmpSTORE_STATUS;
        if (_cursor.isNull(_cursorIndexOfSTORESTATUS)) {
          _tmpSTORE_STATUS = null;
        } else {
          _tmpSTORE_STATUS = _cursor.getString(_cursorIndexOfSTORESTATUS);
        }
        _result.setSTORE_STATUS(_tmpSTORE_STATUS);
        final String _tmpSTORE_CODE;
        if (_cursor.isNull(_cursorIndexOfSTORECODE)) {
          _tmpSTORE_CODE = null;
        } else {
          _tmpSTORE_CODE = _cursor.getString(_cursorIndexOfSTORECODE);
        }
        _result.setSTORE_CODE(_tmpSTORE_CODE);
        _result.setCREATETIME(_cursor.getLong(_cursorIndexOfCREATETIME));
        _result.setUPDATETIME(_cursor.getLong(_cursorIndexOfUPDATETIME));
        final String _tmpCLIENT_CODE;
        if (_cursor.isNull(_cursorIndexOfCLIENTCODE)) {
          _tmpCLIENT_CODE = null;
        } else {
          _tmpCLIENT_CODE = _cursor.getString(_cursorIndexOfCLIENTCODE);
        }
        _result.setCLIENT_CODE(_tmpCLIENT_CODE);
        final String _tmpSTORE_DUTY_PERSON;
        if (_cursor.isNull(_cursorIndexOfSTOREDUTYPERSON)) {
          _tmpSTORE_DUTY_PERSON = null;
        } else {
          _tmpSTORE_DUTY_PERSON = _cursor.getString(_cursorIndexOfSTOREDUTYPERSON);
        }
        _result.setSTORE_DUTY_PERSON(_tmpSTORE_DUTY_PERSON);
        final String _tmpSTORE_DUTY_PHONE;
        if (_cursor.isNull(_cursorIndexOfSTOREDUTYPHONE)) {
          _tmpSTORE_DUTY_PHONE = null;
        } else {
          _tmpSTORE_DUTY_PHONE = _cursor.getString(_cursorIndexOfSTOREDUTYPHONE);
        }
        _result.setSTORE_DUTY_PHONE(_tmpSTORE_DUTY_PHONE);
        final String _tmpSYN_STATUS;
        if (_cursor.isNull(_cursorIndexOfSYNSTATUS)) {
          _tmpSYN_STATUS = null;
        } else {
          _tmpSYN_STATUS = _cursor.getString(_cursorIndexOfSYNSTATUS);
        }
        _result.setSYN_STATUS(_tmpSYN_STATUS);
        _result.setVAILD_TIME(_cursor.getLong(_cursorIndexOfVAILDTIME));
        final String _tmpAPPID;
        if (_cursor.isNull(_cursorIndexOfAPPID)) {
          _tmpAPPID = null;
        } else {
          _tmpAPPID = _cursor.getString(_cursorIndexOfAPPID);
        }
        _result.setAPPID(_tmpAPPID);
        final String _tmpSECRET;
        if (_cursor.isNull(_cursorIndexOfSECRET)) {
          _tmpSECRET = null;
        } else {
          _tmpSECRET = _cursor.getString(_cursorIndexOfSECRET);
        }
        _result.setSECRET(_tmpSECRET);
        final String _tmpSMS;
        if (_cursor.isNull(_cursorIndexOfSMS)) {
          _tmpSMS = null;
        } else {
          _tmpSMS = _cursor.getString(_cursorIndexOfSMS);
        }
        _result.setSMS(_tmpSMS);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the largest UPDATETIME in the table, or 0 when the table is empty.
  @Override
  public long getMaxTime() {
    // Sorting descending and taking one row yields the latest timestamp. SQLite compares column
    // names case-insensitively, so "updatetime" refers to UPDATETIME.
    final String _sql = "SELECT UPDATETIME  FROM  TfStoreRecordInfo order by updatetime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is read because the SELECT returns only UPDATETIME.
        _result = _cursor.getLong(0);
      } else {
        // An empty table has no first row, so 0 stands for "no records" here.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts rows in the table. The 0 fallback below covers a cursor with no first row.
  @Override
  public int getInfoCount() {
    // count(STORE_ID) skips rows whose STORE_ID is NULL, so those rows are not included in the
    // total.
    final String _sql = "SELECT count(STORE_ID)   FROM  TfStoreRecordInfo ";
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

  // Returns one page of records whose UPDATETIME lies in the inclusive range from startTime to
  // endtTime, newest first. pageNum is 1-based.
  @Override
  public List<TfStoreRecordInfo> queryByTime(final long startTime, final long endtTime,
      final int pageNum, final int pageSize) {
    // The LIMIT clause computes the offset as (pageNum-1)*pageSize and the row count as pageSize.
    // For example, pageNum 3 with pageSize 20 skips 40 rows and returns up to 20, which are rows
    // 41 through 60 in descending UPDATETIME order.
    final String _sql = "SELECT * FROM TfStoreRecordInfo WHERE UPDATETIME between ? and ? ORDER BY UPDATETIME DESC limit (?-1)*?,? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtTime);
    _argIndex = 3;
    // pageNum and pageSize fill the offset expression, so the order of these bindings must match
    // the placeholders.
    _statement.bindLong(_argIndex, pageNum);
    _argIndex = 4;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 5;
    // pageSize is bound a second time because the row-count placeholder is a separate parameter.
    _statement.bindLong(_argIndex, pageSize);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfSTOREID = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_ID");
      final int _cursorIndexOfSTORENAME = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_NAME");
      final int _cursorIndexOfSTOREADDR = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_ADDR");
      final int _cursorIndexOfSTORESTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_STATUS");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      final int _cursorIndexOfSTOREDUTYPERSON = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_DUTY_PERSON");
      final int _cursorIndexOfSTOREDUTYPHONE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_DUTY_PHONE");
      final int _cursorIndexOfSYNSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "SYN_STATUS");
      final int _cursorIndexOfVAILDTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "VAILD_TIME");
      final int _cursorIndexOfAPPID = CursorUtil.getColumnIndexOrThrow(_cursor, "APPID");
      final int _cursorIndexOfSECRET = CursorUtil.getColumnIndexOrThrow(_cursor, "SECRET");
      final int _cursorIndexOfSMS = CursorUtil.getColumnIndexOrThrow(_cursor, "SMS");
      // A page past the end of the matching rows produces an empty list, not null.
      final List<TfStoreRecordInfo> _result = new ArrayList<TfStoreRecordInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TfStoreRecordInfo _item;
        _item = new TfStoreRecordInfo();
        final String _tmpSTORE_ID;
        if (_cursor.isNull(_cursorIndexOfSTOREID)) {
          _tmpSTORE_ID = null;
        } else {
          _tmpSTORE_ID = _cursor.getString(_cursorIndexOfSTOREID);
        }
        _item.setSTORE_ID(_tmpSTORE_ID);
        final String _tmpSTORE_NAME;
        if (_cursor.isNull(_cursorIndexOfSTORENAME)) {
          _tmpSTORE_NAME = null;
        } else {
          _tmpSTORE_NAME = _cursor.getString(_cursorIndexOfSTORENAME);
        }
        _item.setSTORE_NAME(_tmpSTORE_NAME);
        final String _tmpSTORE_ADDR;
        if (_cursor.isNull(_cursorIndexOfSTOREADDR)) {
          _tmpSTORE_ADDR = null;
        } else {
          _tmpSTORE_ADDR = _cursor.getString(_cursorIndexOfSTOREADDR);
        }
        _item.setSTORE_ADDR(_tmpSTORE_ADDR);
        final String _tmpSTORE_STATUS;
        if (_cursor.isNull(_cursorIndexOfSTORESTATUS)) {
          _tmpSTORE_STATUS = null;
        } else {
          _tmpSTORE_STATUS = _cursor.getString(_cursorIndexOfSTORESTATUS);
        }
        _item.setSTORE_STATUS(_tmpSTORE_STATUS);
        final String _tmpSTORE_CODE;
        if (_cursor.isNull(_cursorIndexOfSTORECODE)) {
          _tmpSTORE_CODE = null;
        } else {
          _tmpSTORE_CODE = _cursor.getString(_cursorIndexOfSTORECODE);
        }
        _item.setSTORE_CODE(_tmpSTORE_CODE);
        _item.setCREATETIME(_cursor.getLong(_cursorIndexOfCREATETIME));
        _item.setUPDATETIME(_cursor.getLong(_cursorIndexOfUPDATETIME));
        final String _tmpCLIENT_CODE;
        if (_cursor.isNull(_cursorIndexOfCLIENTCODE)) {
          _tmpCLIENT_CODE = null;
        } else {
          _tmpCLIENT_CODE = _cursor.getString(_cursorIndexOfCLIENTCODE);
        }
        _item.setCLIENT_CODE(_tmpCLIENT_CODE);
        final String _tmpSTORE_DUTY_PERSON;
        if (_cursor.isNull(_cursorIndexOfSTOREDUTYPERSON)) {
          _tmpSTORE_DUTY_PERSON = null;
        } else {
          _tmpSTORE_DUTY_PERSON = _cursor.getString(_cursorIndexOfSTOREDUTYPERSON);
        }
        _item.setSTORE_DUTY_PERSON(_tmpSTORE_DUTY_PERSON);
        final String _tmpSTORE_DUTY_PHONE;
        if (_cursor.isNull(_cursorIndexOfSTOREDUTYPHONE)) {
          _tmpSTORE_DUTY_PHONE = null;
        } else {
          _tmpSTORE_DUTY_PHONE = _cursor.getString(_cursorIndexOfSTOREDUTYPHONE);
        }
        _item.setSTORE_DUTY_PHONE(_tmpSTORE_DUTY_PHONE);
        final String _tmpSYN_STATUS;
        if (_cursor.isNull(_cursorIndexOfSYNSTATUS)) {
          _tmpSYN_STATUS = null;
        } else {
          _tmpSYN_STATUS = _cursor.getString(_cursorIndexOfSYNSTATUS);
        }
        _item.setSYN_STATUS(_tmpSYN_STATUS);
        _item.setVAILD_TIME(_cursor.getLong(_cursorIndexOfVAILDTIME));
        final String _tmpAPPID;
        if (_cursor.isNull(_cursorIndexOfAPPID)) {
          _tmpAPPID = null;
        } else {
          _tmpAPPID = _cursor.getString(_cursorIndexOfAPPID);
        }
        _item.setAPPID(_tmpAPPID);
        final String _tmpSECRET;
        if (_cursor.isNull(_cursorIndexOfSECRET)) {
          _tmpSECRET = null;
        } else {
          _tmpSECRET = _cursor.getString(_cursorIndexOfSECRET);
        }
        _item.setSECRET(_tmpSECRET);
        final String _tmpSMS;
        if (_cursor.isNull(_cursorIndexOfSMS)) {
          _tmpSMS = null;
        } else {
          _tmpSMS = _cursor.getString(_cursorIndexOfSMS);
        }
        _item.setSMS(_tmpSMS);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the records whose UPDATETIME falls in the inclusive range, using the same filter as
  // queryByTime. Callers can pair the two to compute page totals.
  @Override
  public int queryCountByTime(final long startTime, final long endTime) {
    // BETWEEN includes both ends, so a record stamped exactly at startTime or at endTime is
    // counted. If startTime is greater than endTime, no row matches and the count is 0.
    final String _sql = "SELECT count(1) FROM TfStoreRecordInfo WHERE  UPDATETIME between ? and ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // count(1) always yields one row, so this branch is taken whenever the query succeeds.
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

  // Reports that this DAO needs no Room type converters, because every column maps directly to a
  // String or a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
