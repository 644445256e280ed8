/*
 * Reads and writes rows of the StoreConfigInfo SQLite table through Room, turning each row into a
 * StoreConfigInfo object and back. The constructor builds four reusable SQL helpers on the one
 * RoomDatabase: an insert-or-replace adapter, an update-or-replace adapter that matches rows by
 * SEQNO, and two delete statements. Write methods wrap their statement in begin, mark-successful
 * and end transaction calls, so a failure part way through rolls everything back. Read methods
 * acquire a pooled RoomSQLiteQuery, run it through DBUtil.query, copy each row column by column
 * into a new StoreConfigInfo, and close the cursor and release the query in finally. Each DAO
 * method first asserts that it is not running inside a suspending transaction, so every call
 * blocks the caller's thread until SQLite returns.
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

import com.branetor.selfhelp.storage.model.StoreConfigInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StoreConfigDao_Impl implements StoreConfigDao {
  // The single database handle used by every adapter and statement built in the constructor, and
  // by each method's transaction and query calls.
  private final RoomDatabase __db;

  // Fills the 21 placeholders of an INSERT OR REPLACE in the table's column order. The same
  // compiled statement serves every entity of a list passed to insertdatas.
  private final EntityInsertionAdapter<StoreConfigInfo> __insertionAdapterOfStoreConfigInfo;

  // Runs one UPDATE OR REPLACE per entity, finding the target row by the entity's SEQNO, and
  // reports how many rows each run changed.
  private final EntityDeletionOrUpdateAdapter<StoreConfigInfo> __updateAdapterOfStoreConfigInfo;

  // Backs deleteFormName. Its single placeholder is compared with SEQNO.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFormName;

  // Backs deleteAll. The statement has no placeholders, so nothing has to be bound before it runs.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the helpers; no SQL runs here. Each helper compiles its query the first time it is
  // used, so a wrong table or column name shows up on the first call, not at construction.
  public StoreConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoreConfigInfo = new EntityInsertionAdapter<StoreConfigInfo>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE: when a new row would clash with an existing row on a key or unique
        // constraint, SQLite deletes the old row and inserts this one instead of failing, so
        // inserting an existing record overwrites all of its columns. The column order here fixes
        // the placeholder indexes used in bind.
        return "INSERT OR REPLACE INTO `StoreConfigInfo` (`SEQNO`,`STORE_CODE`,`CLIENT_CODE`,`CLOUD`,`STORE_TYPE`,`CREATETIME`,`UPDATETIME`,`ROUND`,`SET_MEAL`,`DISCOUNT`,`LOGOUT`,`OD_MONEY`,`ONLINE_DISCOUNT`,`INLINE_DISCOUNT`,`TAKE_OUT_CHECK`,`IS_MEMBER_JOIN`,`CARD_COST`,`SUBSIDY_JUDGE`,`PRICING`,`IS_OPEN_SCAN_DESK`,`IS_AUTO_PRINT`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoreConfigInfo value) {
        // Each String property binds as SQL NULL when it is null, so a null property is stored as
        // NULL and read back as null by the mapping code further down.
        if (value.getSEQNO() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSEQNO());
        }
        if (value.getSTORE_CODE() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSTORE_CODE());
        }
        if (value.getCLIENT_CODE() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCLIENT_CODE());
        }
        if (value.getCLOUD() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCLOUD());
        }
        if (value.getSTORE_TYPE() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSTORE_TYPE());
        }
        // The two time values have no null branch: they go straight to bindLong and are stored as
        // integers.
        stmt.bindLong(6, value.getCREATETIME());
        stmt.bindLong(7, value.getUPDATETIME());
        if (value.getROUND() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getROUND());
        }
        if (value.getSET_MEAL() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSET_MEAL());
        }
        if (value.getDISCOUNT() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDISCOUNT());
        }
        if (value.getLOGOUT() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLOGOUT());
        }
        if (value.getOD_MONEY() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOD_MONEY());
        }
        if (value.getONLINE_DISCOUNT() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getONLINE_DISCOUNT());
        }
        if (value.getINLINE_DISCOUNT() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getINLINE_DISCOUNT());
        }
        if (value.getTAKE_OUT_CHECK() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTAKE_OUT_CHECK());
        }
        if (value.getIS_MEMBER_JOIN() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getIS_MEMBER_JOIN());
        }
        if (value.getCARD_COST() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCARD_COST());
        }
        if (value.getSUBSIDY_JUDGE() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSUBSIDY_JUDGE());
        }
        if (value.getPRICING() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPRICING());
        }
        if (value.getIS_OPEN_SCAN_DESK() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getIS_OPEN_SCAN_DESK());
        }
        // Index 21 is the last placeholder. Adding a column means extending the SQL text, this
        // bind chain, the update adapter and every reader below together, or the indexes fall out
        // of step.
        if (value.getIS_AUTO_PRINT() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getIS_AUTO_PRINT());
        }
      }
    };
    this.__updateAdapterOfStoreConfigInfo = new EntityDeletionOrUpdateAdapter<StoreConfigInfo>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE rewrites every column of the row whose SEQNO matches. If the new
        // values clash with a different row on a unique constraint, SQLite deletes that other row
        // instead of failing the update.
        return "UPDATE OR REPLACE `StoreConfigInfo` SET `SEQNO` = ?,`STORE_CODE` = ?,`CLIENT_CODE` = ?,`CLOUD` = ?,`STORE_TYPE` = ?,`CREATETIME` = ?,`UPDATETIME` = ?,`ROUND` = ?,`SET_MEAL` = ?,`DISCOUNT` = ?,`LOGOUT` = ?,`OD_MONEY` = ?,`ONLINE_DISCOUNT` = ?,`INLINE_DISCOUNT` = ?,`TAKE_OUT_CHECK` = ?,`IS_MEMBER_JOIN` = ?,`CARD_COST` = ?,`SUBSIDY_JUDGE` = ?,`PRICING` = ?,`IS_OPEN_SCAN_DESK` = ?,`IS_AUTO_PRINT` = ? WHERE `SEQNO` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoreConfigInfo value) {
        // Indexes 1 to 21 bind the SET values in the same order as the insert adapter; only index
        // 22 is new.
        if (value.getSEQNO() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSEQNO());
        }
        if (value.getSTORE_CODE() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSTORE_CODE());
        }
        if (value.getCLIENT_CODE() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCLIENT_CODE());
        }
        if (value.getCLOUD() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCLOUD());
        }
        if (value.getSTORE_TYPE() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSTORE_TYPE());
        }
        // Positions 6 and 7 must stay CREATETIME and UPDATETIME to match the SET list above.
        stmt.bindLong(6, value.getCREATETIME());
        stmt.bindLong(7, value.getUPDATETIME());
        if (value.getROUND() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getROUND());
        }
        if (value.getSET_MEAL() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSET_MEAL());
        }
        if (value.getDISCOUNT() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDISCOUNT());
        }
        if (value.getLOGOUT() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLOGOUT());
        }
        if (value.getOD_MONEY() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOD_MONEY());
        }
        if (value.getONLINE_DISCOUNT() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getONLINE_DISCOUNT());
        }
        if (value.getINLINE_DISCOUNT() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getINLINE_DISCOUNT());
        }
        if (value.getTAKE_OUT_CHECK() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTAKE_OUT_CHECK());
        }
        if (value.getIS_MEMBER_JOIN() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getIS_MEMBER_JOIN());
        }
        if (value.getCARD_COST() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCARD_COST());
        }
        if (value.getSUBSIDY_JUDGE() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSUBSIDY_JUDGE());
        }
        if (value.getPRICING() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPRICING());
        }
        if (value.getIS_OPEN_SCAN_DESK() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getIS_OPEN_SCAN_DESK());
        }
        if (value.getIS_AUTO_PRINT() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getIS_AUTO_PRINT());
        }
        // Placeholder 22 is the WHERE key. It is filled with the same SEQNO as the SET clause, so
        // an update never moves a row to a new SEQNO. A null SEQNO binds NULL, and because SEQNO =
        // NULL is never true, that entity changes 0 rows.
        if (value.getSEQNO() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSEQNO());
        }
      }
    };
    // Compiled once and shared across calls to deleteFormName instead of being rebuilt on each
    // call.
    this.__preparedStmtOfDeleteFormName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null argument matches no row, because SQL equality with NULL is never true.
        final String _query = "DELETE   FROM StoreConfigInfo WHERE SEQNO = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row in one statement; the table itself and its schema stay.
        final String _query = "DELETE FROM StoreConfigInfo";
        return _query;
      }
    };
  }

  @Override
  public void insertdatas(final List<StoreConfigInfo> infos) {
    // Room raises an error if this blocking method is called inside a suspending transaction. The
    // same guard opens every method below.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStoreConfigInfo.insert(infos);
      // Marking success before endTransaction is what makes endTransaction commit. Leaving it out,
      // or throwing before it, rolls the batch back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateUsers(final StoreConfigInfo... infos) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per entity and returns the summed row counts.
      // Returning inside try still runs finally, so the transaction has ended before the value
      // reaches the caller.
      _total +=__updateAdapterOfStoreConfigInfo.handleMultiple(infos);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFormName(final String name) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a fresh one if another thread already
    // holds it. release in finally gives it back so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFormName.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    // Binding happens before the transaction opens; only the execute runs inside it.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows were deleted, but this method discards the
      // count, so a caller cannot tell whether any row matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs before release, so the statement is handed back only after the delete
      // has committed or rolled back.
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
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<StoreConfigInfo> getAllStoreConfigInfo() {
    final String _sql = "SELECT * FROM  StoreConfigInfo";
    // Zero argument slots because the query takes no parameters. The pooled object must be
    // released in finally, or it never returns to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal. The cursor is
    // read directly and must be closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query, which makes the mapping independent
      // of the column order of SELECT *. getColumnIndexOrThrow throws if a column is missing, so a
      // table lacking any of these 21 columns fails here instead of producing partly filled
      // objects.
      final int _cursorIndexOfSEQNO = CursorUtil.getColumnIndexOrThrow(_cursor, "SEQNO");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      final int _cursorIndexOfCLOUD = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD");
      final int _cursorIndexOfSTORETYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_TYPE");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfROUND = CursorUtil.getColumnIndexOrThrow(_cursor, "ROUND");
      final int _cursorIndexOfSETMEAL = CursorUtil.getColumnIndexOrThrow(_cursor, "SET_MEAL");
      final int _cursorIndexOfDISCOUNT = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT");
      final int _cursorIndexOfLOGOUT = CursorUtil.getColumnIndexOrThrow(_cursor, "LOGOUT");
      final int _cursorIndexOfODMONEY = CursorUtil.getColumnIndexOrThrow(_cursor, "OD_MONEY");
      final int _cursorIndexOfONLINEDISCOUNT = CursorUtil.getColumnIndexOrThrow(_cursor, "ONLINE_DISCOUNT");
      final int _cursorIndexOfINLINEDISCOUNT = CursorUtil.getColumnIndexOrThrow(_cursor, "INLINE_DISCOUNT");
      final int _cursorIndexOfTAKEOUTCHECK = CursorUtil.getColumnIndexOrThrow(_cursor, "TAKE_OUT_CHECK");
      final int _cursorIndexOfISMEMBERJOIN = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MEMBER_JOIN");
      final int _cursorIndexOfCARDCOST = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_COST");
      final int _cursorIndexOfSUBSIDYJUDGE = CursorUtil.getColumnIndexOrThrow(_cursor, "SUBSIDY_JUDGE");
      final int _cursorIndexOfPRICING = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICING");
      final int _cursorIndexOfISOPENSCANDESK = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_OPEN_SCAN_DESK");
      final int _cursorIndexOfISAUTOPRINT = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_AUTO_PRINT");
      // Sized to the cursor's row count so the list does not grow while rows are appended. An
      // empty table returns an empty list, never null.
      final List<StoreConfigInfo> _result = new ArrayList<StoreConfigInfo>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one and the
      // loop ends after the last row.
      while (_cursor.moveToNext()) {
        final StoreConfigInfo _item;
        _item = new StoreConfigInfo();
        final String _tmpSEQNO;
        // isNull is checked before getString so that a NULL column becomes a null property.
        if (_cursor.isNull(_cursorIndexOfSEQNO)) {
          _tmpSEQNO = null;
        } else {
          _tmpSEQNO = _cursor.getString(_cursorIndexOfSEQNO);
        }
        _item.setSEQNO(_tmpSEQNO);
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
        final String _tmpCLOUD;
        if (_cursor.isNull(_cursorIndexOfCLOUD)) {
          _tmpCLOUD = null;
        } else {
          _tmpCLOUD = _cursor.getString(_cursorIndexOfCLOUD);
        }
        _item.setCLOUD(_tmpCLOUD);
        final String _tmpSTORE_TYPE;
        if (_cursor.isNull(_cursorIndexOfSTORETYPE)) {
          _tmpSTORE_TYPE = null;
        } else {
          _tmpSTORE_TYPE = _cursor.getString(_cursorIndexOfSTORETYPE);
        }
        _item.setSTORE_TYPE(_tmpSTORE_TYPE);
        // The two time columns are read with getLong and no null check, the mirror of how bind
        // writes them.
        _item.setCREATETIME(_cursor.getLong(_cursorIndexOfCREATETIME));
        _item.setUPDATETIME(_cursor.getLong(_cursorIndexOfUPDATETIME));
        final String _tmpROUND;
        if (_cursor.isNull(_cursorIndexOfROUND)) {
          _tmpROUND = null;
        } else {
          _tmpROUND = _cursor.getString(_cursorIndexOfROUND);
        }
        _item.setROUND(_tmpROUND);
        final String _tmpSET_MEAL;
        if (_cursor.isNull(_cursorIndexOfSETMEAL)) {
          _tmpSET_MEAL = null;
        } else {
          _tmpSET_MEAL = _cursor.getString(_cursorIndexOfSETMEAL);
        }
        _item.setSET_MEAL(_tmpSET_MEAL);
        final String _tmpDISCOUNT;
        if (_cursor.isNull(_cursorIndexOfDISCOUNT)) {
          _tmpDISCOUNT = null;
        } else {
          _tmpDISCOUNT = _cursor.getString(_cursorIndexOfDISCOUNT);
        }
        _item.setDISCOUNT(_tmpDISCOUNT);
        final String _tmpLOGOUT;
        if (_cursor.isNull(_cursorIndexOfLOGOUT)) {
          _tmpLOGOUT = null;
        } else {
          _tmpLOGOUT = _cursor.getString(_cursorIndexOfLOGOUT);
        }
        _item.setLOGOUT(_tmpLOGOUT);
        final String _tmpOD_MONEY;
        if (_cursor.isNull(_cursorIndexOfODMONEY)) {
          _tmpOD_MONEY = null;
        } else {
          _tmpOD_MONEY = _cursor.getString(_cursorIndexOfODMONEY);
        }
        _item.setOD_MONEY(_tmpOD_MONEY);
        final String _tmpONLINE_DISCOUNT;
        if (_cursor.isNull(_cursorIndexOfONLINEDISCOUNT)) {
          _tmpONLINE_DISCOUNT = null;
        } else {
          _tmpONLINE_DISCOUNT = _cursor.getString(_cursorIndexOfONLINEDISCOUNT);
        }
        _item.setONLINE_DISCOUNT(_tmpONLINE_DISCOUNT);
        final String _tmpINLINE_DISCOUNT;
        if (_cursor.isNull(_cursorIndexOfINLINEDISCOUNT)) {
          _tmpINLINE_DISCOUNT = null;
        } else {
          _tmpINLINE_DISCOUNT = _cursor.getString(_cursorIndexOfINLINEDISCOUNT);
        }
        _item.setINLINE_DISCOUNT(_tmpINLINE_DISCOUNT);
        final String _tmpTAKE_OUT_CHECK;
        if (_cursor.isNull(_cursorIndexOfTAKEOUTCHECK)) {
          _tmpTAKE_OUT_CHECK = null;
        } else {
          _tmpTAKE_OUT_CHECK = _cursor.getString(_cursorIndexOfTAKEOUTCHECK);
        }
        _item.setTAKE_OUT_CHECK(_tmpTAKE_OUT_CHECK);
        final String _tmpIS_MEMBER_JOIN;
        if (_cursor.isNull(_cursorIndexOfISMEMBERJOIN)) {
          _tmpIS_MEMBER_JOIN = null;
        } else {
          _tmpIS_MEMBER_JOIN = _cursor.getString(_cursorIndexOfISMEMBERJOIN);
        }
        _item.setIS_MEMBER_JOIN(_tmpIS_MEMBER_JOIN);
        final String _tmpCARD_COST;
        if (_cursor.isNull(_cursorIndexOfCARDCOST)) {
          _tmpCARD_COST = null;
        } else {
          _tmpCARD_COST = _cursor.getString(_cursorIndexOfCARDCOST);
        }
        _item.setCARD_COST(_tmpCARD_COST);
        final String _tmpSUBSIDY_JUDGE;
        if (_cursor.isNull(_cursorIndexOfSUBSIDYJUDGE)) {
          _tmpSUBSIDY_JUDGE = null;
        } else {
          _tmpSUBSIDY_JUDGE = _cursor.getString(_cursorIndexOfSUBSIDYJUDGE);
        }
        _item.setSUBSIDY_JUDGE(_tmpSUBSIDY_JUDGE);
        final String _tmpPRICING;
        if (_cursor.isNull(_cursorIndexOfPRICING)) {
          _tmpPRICING = null;
        } else {
          _tmpPRICING = _cursor.getString(_cursorIndexOfPRICING);
        }
        _item.setPRICING(_tmpPRICING);
        final String _tmpIS_OPEN_SCAN_DESK;
        if (_cursor.isNull(_cursorIndexOfISOPENSCANDESK)) {
          _tmpIS_OPEN_SCAN_DESK = null;
        } else {
          _tmpIS_OPEN_SCAN_DESK = _cursor.getString(_cursorIndexOfISOPENSCANDESK);
        }
        _item.setIS_OPEN_SCAN_DESK(_tmpIS_OPEN_SCAN_DESK);
        final String _tmpIS_AUTO_PRINT;
        if (_cursor.isNull(_cursorIndexOfISAUTOPRINT)) {
          _tmpIS_AUTO_PRINT = null;
        } else {
          _tmpIS_AUTO_PRINT = _cursor.getString(_cursorIndexOfISAUTOPRINT);
        }
        _item.setIS_AUTO_PRINT(_tmpIS_AUTO_PRINT);
        // Each row gets its own StoreConfigInfo, so list entries share no state.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, on both the normal and the exception
      // path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public StoreConfigInfo getStoreConfigInfo() {
    final String _sql = "SELECT * FROM  StoreConfigInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column lookup runs even when the table is empty, so a missing column throws before the
      // empty check below.
      final int _cursorIndexOfSEQNO = CursorUtil.getColumnIndexOrThrow(_cursor, "SEQNO");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      final int _cursorIndexOfCLOUD = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD");
      final int _cursorIndexOfSTORETYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_TYPE");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfROUND = CursorUtil.getColumnIndexOrThrow(_cursor, "ROUND");
      final int _cursorIndexOfSETMEAL = CursorUtil.getColumnIndexOrThrow(_cursor, "SET_MEAL");
      final int _cursorIndexOfDISCOUNT = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT");
      final int _cursorIndexOfLOGOUT = CursorUtil.getColumnIndexOrThrow(_cursor, "LOGOUT");
      final int _cursorIndexOfODMONEY = CursorUtil.getColumnIndexOrThrow(_cursor, "OD_MONEY");
      final int _cursorIndexOfONLINEDISCOUNT = CursorUtil.getColumnIndexOrThrow(_cursor, "ONLINE_DISCOUNT");
      final int _cursorIndexOfINLINEDISCOUNT = CursorUtil.getColumnIndexOrThrow(_cursor, "INLINE_DISCOUNT");
      final int _cursorIndexOfTAKEOUTCHECK = CursorUtil.getColumnIndexOrThrow(_cursor, "TAKE_OUT_CHECK");
      final int _cursorIndexOfISMEMBERJOIN = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MEMBER_JOIN");
      final int _cursorIndexOfCARDCOST = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_COST");
      final int _cursorIndexOfSUBSIDYJUDGE = CursorUtil.getColumnIndexOrThrow(_cursor, "SUBSIDY_JUDGE");
      final int _cursorIndexOfPRICING = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICING");
      final int _cursorIndexOfISOPENSCANDESK = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_OPEN_SCAN_DESK");
      final int _cursorIndexOfISAUTOPRINT = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_AUTO_PRINT");
      final StoreConfigInfo _result;
      // moveToFirst returns false on an empty result, which takes the else branch.
      if(_cursor.moveToFirst()) {
        _result = new StoreConfigInfo();
        final String _tmpSEQNO;
        if (_cursor.isNull(_cursorIndexOfSEQNO)) {
          _tmpSEQNO = null;
        } else {
          _tmpSEQNO = _cursor.getString(_cursorIndexOfSEQNO);
        }
        _result.setSEQNO(_tmpSEQNO);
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
        final String _tmpCLOUD;
        if (_cursor.isNull(_cursorIndexOfCLOUD)) {
          _tmpCLOUD = null;
        } else {
          _tmpCLOUD = _cursor.getString(_cursorIndexOfCLOUD);
        }
        _result.setCLOUD(_tmpCLOUD);
        final String _tmpSTORE_TYPE;
        if (_cursor.isNull(_cursorIndexOfSTORETYPE)) {
          _tmpSTORE_TYPE = null;
        } else {
          _tmpSTORE_TYPE = _cursor.getString(_cursorIndexOfSTORETYPE);
        }
        _result.setSTORE_TYPE(_tmpSTORE_TYPE);
        // Timestamps are copied without a null check, the same as in the list readers.
        _result.setCREATETIME(_cursor.getLong(_cursorIndexOfCREATETIME));
        _result.setUPDATETIME(_cursor.getLong(_cursorIndexOfUPDATETIME));
        final String _tmpROUND;
        if (_cursor.isNull(_cursorIndexOfROUND)) {
          _tmpROUND = null;
        } else {
          _tmpROUND = _cursor.getString(_cursorIndexOfROUND);
        }
        _result.setROUND(_tmpROUND);
        final String _tmpSET_MEAL;
        if (_cursor.isNull(_cursorIndexOfSETMEAL)) {
          _tmpSET_MEAL = null;
        } else {
          _tmpSET_MEAL = _cursor.getString(_cursorIndexOfSETMEAL);
        }
        _result.setSET_MEAL(_tmpSET_MEAL);
        final String _tmpDISCOUNT;
        if (_cursor.isNull(_cursorIndexOfDISCOUNT)) {
          _tmpDISCOUNT = null;
        } else {
          _tmpDISCOUNT = _cursor.getString(_cursorIndexOfDISCOUNT);
        }
        _result.setDISCOUNT(_tmpDISCOUNT);
        final String _tmpLOGOUT;
        if (_cursor.isNull(_cursorIndexOfLOGOUT)) {
          _tmpLOGOUT = null;
        } else {
          _tmpLOGOUT = _cursor.getString(_cursorIndexOfLOGOUT);
        }
        _result.setLOGOUT(_tmpLOGOUT);
        final String _tmpOD_MONEY;
        if (_cursor.isNull(_cursorIndexOfODMONEY)) {
          _tmpOD_MONEY = null;
        } else {
          _tmpOD_MONEY = _cursor.getString(_cursorIndexOfODMONEY);
        }
        _result.setOD_MONEY(_tmpOD_MONEY);
        final String _tmpONLINE_DISCOUNT;
        if (_cursor.isNull(_cursorIndexOfONLINEDISCOUNT)) {
          _tmpONLINE_DISCOUNT = null;
        } else {
          _tmpONLINE_DISCOUNT = _cursor.getString(_cursorIndexOfONLINEDISCOUNT);
        }
        _result.setONLINE_DISCOUNT(_tmpONLINE_DISCOUNT);
        final String _tmpINLINE_DISCOUNT;
        if (_cursor.isNull(_cursorIndexOfINLINEDISCOUNT)) {
          _tmpINLINE_DISCOUNT = null;
        } else {
          _tmpINLINE_DISCOUNT = _cursor.getString(_cursorIndexOfINLINEDISCOUNT);
        }
        _result.setINLINE_DISCOUNT(_tmpINLINE_DISCOUNT);
        final String _tmpTAKE_OUT_CHECK;
        if (_cursor.isNull(_cursorIndexOfTAKEOUTCHECK)) {
          _tmpTAKE_OUT_CHECK = null;
        } else {
          _tmpTAKE_OUT_CHECK = _cursor.getString(_cursorIndexOfTAKEOUTCHECK);
        }
        _result.setTAKE_OUT_CHECK(_tmpTAKE_OUT_CHECK);
        final String _tmpIS_MEMBER_JOIN;
        if (_cursor.isNull(_cursorIndexOfISMEMBERJOIN)) {
          _tmpIS_MEMBER_JOIN = null;
        } else {
          _tmpIS_MEMBER_JOIN = _cursor.getString(_cursorIndexOfISMEMBERJOIN);
        }
        _result.setIS_MEMBER_JOIN(_tmpIS_MEMBER_JOIN);
        final String _tmpCARD_COST;
        if (_cursor.isNull(_cursorIndexOfCARDCOST)) {
          _tmpCARD_COST = null;
        } else {
          _tmpCARD_COST = _cursor.getString(_cursorIndexOfCARDCOST);
        }
        _result.setCARD_COST(_tmpCARD_COST);
        final String _tmpSUBSIDY_JUDGE;
        if (_cursor.isNull(_cursorIndexOfSUBSIDYJUDGE)) {
          _tmpSUBSIDY_JUDGE = null;
        } else {
          _tmpSUBSIDY_JUDGE = _cursor.getString(_cursorIndexOfSUBSIDYJUDGE);
        }
        _result.setSUBSIDY_JUDGE(_tmpSUBSIDY_JUDGE);
        final String _tmpPRICING;
        if (_cursor.isNull(_cursorIndexOfPRICING)) {
          _tmpPRICING = null;
        } else {
          _tmpPRICING = _cursor.getString(_cursorIndexOfPRICING);
        }
        _result.setPRICING(_tmpPRICING);
        final String _tmpIS_OPEN_SCAN_DESK;
        if (_cursor.isNull(_cursorIndexOfISOPENSCANDESK)) {
          _tmpIS_OPEN_SCAN_DESK = null;
        } else {
          _tmpIS_OPEN_SCAN_DESK = _cursor.getString(_cursorIndexOfISOPENSCANDESK);
        }
        _result.setIS_OPEN_SCAN_DESK(_tmpIS_OPEN_SCAN_DESK);
        final String _tmpIS_AUTO_PRINT;
        if (_cursor.isNull(_cursorIndexOfISAUTOPRINT)) {
          _tmpIS_AUTO_PRINT = null;
        } else {
          _tmpIS_AUTO_PRINT = _cursor.getString(_cursorIndexOfISAUTOPRINT);
        }
        _result.setIS_AUTO_PRINT(_tmpIS_AUTO_PRINT);
      } else {
        // An empty table is not an error here; callers must handle the null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public StoreConfigInfo queryById(final String name) {
    final String _sql = "SELECT * FROM StoreConfigInfo WHERE SEQNO = ?";
    // One argument slot, filled at index 1 below before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as SQL NULL rather than rejected, so the call completes and returns
    // null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same by-name lookup as the other readers; it throws before any row is read if a column is
      // missing.
      final int _cursorIndexOfSEQNO = CursorUtil.getColumnIndexOrThrow(_cursor, "SEQNO");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      final int _cursorIndexOfCLOUD = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD");
      final int _cursorIndexOfSTORETYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_TYPE");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfROUND = CursorUtil.getColumnIndexOrThrow(_cursor, "ROUND");
      final int _cursorIndexOfSETMEAL = CursorUtil.getColumnIndexOrThrow(_cursor, "SET_MEAL");
      final int _cursorIndexOfDISCOUNT = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT");
      final int _cursorIndexOfLOGOUT = CursorUtil.getColumnIndexOrThrow(_cursor, "LOGOUT");
      final int _cursorIndexOfODMONEY = CursorUtil.getColumnIndexOrThrow(_cursor, "OD_MONEY");
      final int _cursorIndexOfONLINEDISCOUNT = CursorUtil.getColumnIndexOrThrow(_cursor, "ONLINE_DISCOUNT");
      final int _cursorIndexOfINLINEDISCOUNT = CursorUtil.getColumnIndexOrThrow(_cursor, "INLINE_DISCOUNT");
      final int _cursorIndexOfTAKEOUTCHECK = CursorUtil.getColumnIndexOrThrow(_cursor, "TAKE_OUT_CHECK");
      final int _cursorIndexOfISMEMBERJOIN = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MEMBER_JOIN");
      final int _cursorIndexOfCARDCOST = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_COST");
      final int _cursorIndexOfSUBSIDYJUDGE = CursorUtil.getColumnIndexOrThrow(_cursor, "SUBSIDY_JUDGE");
      final int _cursorIndexOfPRICING = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICING");
      final int _cursorIndexOfISOPENSCANDESK = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_OPEN_SCAN_DESK");
      final int _cursorIndexOfISAUTOPRINT = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_AUTO_PRINT");
      final StoreConfigInfo _result;
      // Only the first row is read; any further rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new StoreConfigInfo();
        final String _tmpSEQNO;
        if (_cursor.isNull(_cursorIndexOfSEQNO)) {
          _tmpSEQNO = null;
        } else {
          _tmpSEQNO = _cursor.getString(_cursorIndexOfSEQNO);
        }
        _result.setSEQNO(_tmpSEQNO);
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
        final String _tmpCLOUD;
        if (_cursor.isNull(_cursorIndexOfCLOUD)) {
          _tmpCLOUD = null;
        } else {
          _tmpCLOUD = _cursor.getString(_cursorIndexOfCLOUD);
        }
        _result.setCLOUD(_tmpCLOUD);
        final String _tmpSTORE_TYPE;
        if (_cursor.isNull(_cursorIndexOfSTORETYPE)) {
          _tmpSTORE_TYPE = null;
        } else {
          _tmpSTORE_TYPE = _cursor.getString(_cursorIndexOfSTORETYPE);
        }
        _result.setSTORE_TYPE(_tmpSTORE_TYPE);
        _result.setCREATETIME(_cursor.getLong(_cursorIndexOfCREATETIME));
        _result.setUPDATETIME(_cursor.getLong(_cursorIndexOfUPDATETIME));
        final String _tmpROUND;
        if (_cursor.isNull(_cursorIndexOfROUND)) {
          _tmpROUND = null;
        } else {
          _tmpROUND = _cursor.getString(_cursorIndexOfROUND);
        }
        _result.setROUND(_tmpROUND);
        final String _tmpSET_MEAL;
        if (_cursor.isNull(_cursorIndexOfSETMEAL)) {
          _tmpSET_MEAL = null;
        } else {
          _tmpSET_MEAL = _cursor.getString(_cursorIndexOfSETMEAL);
        }
        _result.setSET_MEAL(_tmpSET_MEAL);
        final String _tmpDISCOUNT;
        if (_cursor.isNull(_cursorIndexOfDISCOUNT)) {
          _tmpDISCOUNT = null;
        } else {
          _tmpDISCOUNT = _cursor.getString(_cursorIndexOfDISCOUNT);
        }
        _result.setDISCOUNT(_tmpDISCOUNT);
        final String _tmpLOGOUT;
        if (_cursor.isNull(_cursorIndexOfLOGOUT)) {
          _tmpLOGOUT = null;
        } else {
          _tmpLOGOUT = _cursor.getString(_cursorIndexOfLOGOUT);
        }
        _result.setLOGOUT(_tmpLOGOUT);
        final String _tmpOD_MONEY;
        if (_cursor.isNull(_cursorIndexOfODMONEY)) {
          _tmpOD_MONEY = null;
        } else {
          _tmpOD_MONEY = _cursor.getString(_cursorIndexOfODMONEY);
        }
        _result.setOD_MONEY(_tmpOD_MONEY);
        final String _tmpONLINE_DISCOUNT;
        if (_cursor.isNull(_cursorIndexOfONLINEDISCOUNT)) {
          _tmpONLINE_DISCOUNT = null;
        } else {
          _tmpONLINE_DISCOUNT = _cursor.getString(_cursorIndexOfONLINEDISCOUNT);
        }
        _result.setONLINE_DISCOUNT(_tmpONLINE_DISCOUNT);
        final String _tmpINLINE_DISCOUNT;
        if (_cursor.isNull(_cursorIndexOfINLINEDISCOUNT)) {
          _tmpINLINE_DISCOUNT = null;
        } else {
          _tmpINLINE_DISCOUNT = _cursor.getString(_cursorIndexOfINLINEDISCOUNT);
        }
        _result.setINLINE_DISCOUNT(_tmpINLINE_DISCOUNT);
        final String _tmpTAKE_OUT_CHECK;
        if (_cursor.isNull(_cursorIndexOfTAKEOUTCHECK)) {
          _tmpTAKE_OUT_CHECK = null;
        } else {
          _tmpTAKE_OUT_CHECK = _cursor.getString(_cursorIndexOfTAKEOUTCHECK);
        }
        _result.setTAKE_OUT_CHECK(_tmpTAKE_OUT_CHECK);
        final String _tmpIS_MEMBER_JOIN;
        if (_cursor.isNull(_cursorIndexOfISMEMBERJOIN)) {
          _tmpIS_MEMBER_JOIN = null;
        } else {
          _tmpIS_MEMBER_JOIN = _cursor.getString(_cursorIndexOfISMEMBERJOIN);
        }
        _result.setIS_MEMBER_JOIN(_tmpIS_MEMBER_JOIN);
        final String _tmpCARD_COST;
        if (_cursor.isNull(_cursorIndexOfCARDCOST)) {
          _tmpCARD_COST = null;
        } else {
          _tmpCARD_COST = _cursor.getString(_cursorIndexOfCARDCOST);
        }
        _result.setCARD_COST(_tmpCARD_COST);
        final String _tmpSUBSIDY_JUDGE;
        if (_cursor.isNull(_cursorIndexOfSUBSIDYJUDGE)) {
          _tmpSUBSIDY_JUDGE = null;
        } else {
          _tmpSUBSIDY_JUDGE = _cursor.getString(_cursorIndexOfSUBSIDYJUDGE);
        }
        _result.setSUBSIDY_JUDGE(_tmpSUBSIDY_JUDGE);
        final String _tmpPRICING;
        if (_cursor.isNull(_cursorIndexOfPRICING)) {
          _tmpPRICING = null;
        } else {
          _tmpPRICING = _cursor.getString(_cursorIndexOfPRICING);
        }
        _result.setPRICING(_tmpPRICING);
        final String _tmpIS_OPEN_SCAN_DESK;
        if (_cursor.isNull(_cursorIndexOfISOPENSCANDESK)) {
          _tmpIS_OPEN_SCAN_DESK = null;
        } else {
          _tmpIS_OPEN_SCAN_DESK = _cursor.getString(_cursorIndexOfISOPENSCANDESK);
        }
        _result.setIS_OPEN_SCAN_DESK(_tmpIS_OPEN_SCAN_DESK);
        final String _tmpIS_AUTO_PRINT;
        if (_cursor.isNull(_cursorIndexOfISAUTOPRINT)) {
          _tmpIS_AUTO_PRINT = null;
        } else {
          _tmpIS_AUTO_PRINT = _cursor.getString(_cursorIndexOfISAUTOPRINT);
        }
        _result.setIS_AUTO_PRINT(_tmpIS_AUTO_PRINT);
      } else {
        _result = null;
      }
      // Either a fully mapped object or null; no partly filled object is returned.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getMaxTime() {
    // SQLite treats identifiers case-insensitively, so UPDATETIME and updatetime name the same
    // column.
    final String _sql = "SELECT UPDATETIME  FROM  StoreConfigInfo order by updatetime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is the only selected column, UPDATETIME.
        _result = _cursor.getLong(0);
      } else {
        // 0 is the empty-table result, so a caller cannot tell an empty table from one whose
        // newest UPDATETIME is 0.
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
    final String _sql = "SELECT count(SEQNO)   FROM  StoreConfigInfo ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate without GROUP BY always returns exactly one row, so the else branch is not
      // reached in practice.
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
  public List<StoreConfigInfo> queryByTime(final long startTime, final long endtTime, final int page,
      final int queryCount) {
    // In the LIMIT a, b form that SQLite accepts, a is the number of rows to skip and b the number
    // to return, so the expression before the comma is the offset.
    final String _sql = "SELECT * FROM StoreConfigInfo WHERE  UPDATETIME between ? and ? ORDER BY UPDATETIME DESC limit (?-1)*?,? ";
    // Five argument slots, one for each placeholder, filled in order below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // BETWEEN is inclusive, so a row whose UPDATETIME equals startTime or endtTime is included. If
    // startTime is greater than endtTime, no row matches and the list is empty.
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtTime);
    _argIndex = 3;
    // Placeholders 3 and 4 feed the offset expression (page - 1) * queryCount. Example: page 1
    // gives (1 - 1) * 20 = 0, so the first page starts at the newest row.
    _statement.bindLong(_argIndex, page);
    _argIndex = 4;
    _statement.bindLong(_argIndex, queryCount);
    _argIndex = 5;
    // Placeholder 5 repeats queryCount as the row count, so the page size has to be bound twice.
    _statement.bindLong(_argIndex, queryCount);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same 21-column by-name mapping as getAllStoreConfigInfo, applied only to the rows of
      // the requested page.
      final int _cursorIndexOfSEQNO = CursorUtil.getColumnIndexOrThrow(_cursor, "SEQNO");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      final int _cursorIndexOfCLOUD = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD");
      final int _cursorIndexOfSTORETYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_TYPE");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfROUND = CursorUtil.getColumnIndexOrThrow(_cursor, "ROUND");
      final int _cursorIndexOfSETMEAL = CursorUtil.getColumnIndexOrThrow(_cursor, "SET_MEAL");
      final int _cursorIndexOfDISCOUNT = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT");
      final int _cursorIndexOfLOGOUT = CursorUtil.getColumnIndexOrThrow(_cursor, "LOGOUT");
      final int _cursorIndexOfODMONEY = CursorUtil.getColumnIndexOrThrow(_cursor, "OD_MONEY");
      final int _cursorIndexOfONLINEDISCOUNT = CursorUtil.getColumnIndexOrThrow(_cursor, "ONLINE_DISCOUNT");
      final int _cursorIndexOfINLINEDISCOUNT = CursorUtil.getColumnIndexOrThrow(_cursor, "INLINE_DISCOUNT");
      final int _cursorIndexOfTAKEOUTCHECK = CursorUtil.getColumnIndexOrThrow(_cursor, "TAKE_OUT_CHECK");
      final int _cursorIndexOfISMEMBERJOIN = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MEMBER_JOIN");
      final int _cursorIndexOfCARDCOST = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_COST");
      final int _cursorIndexOfSUBSIDYJUDGE = CursorUtil.getColumnIndexOrThrow(_cursor, "SUBSIDY_JUDGE");
      final int _cursorIndexOfPRICING = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICING");
      final int _cursorIndexOfISOPENSCANDESK = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_OPEN_SCAN_DESK");
      final int _cursorIndexOfISAUTOPRINT = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_AUTO_PRINT");
      // Sized to the rows on this page, at most queryCount.
      final List<StoreConfigInfo> _result = new ArrayList<StoreConfigInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StoreConfigInfo _item;
        _item = new StoreConfigInfo();
        final String _tmpSEQNO;
        if (_cursor.isNull(_cursorIndexOfSEQNO)) {
          _tmpSEQNO = null;
        } else {
          _tmpSEQNO = _cursor.getString(_cursorIndexOfSEQNO);
        }
        _item.setSEQNO(_tmpSEQNO);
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
        final String _tmpCLOUD;
        if (_cursor.isNull(_cursorIndexOfCLOUD)) {
          _tmpCLOUD = null;
        } else {
          _tmpCLOUD = _cursor.getString(_cursorIndexOfCLOUD);
        }
        _item.setCLOUD(_tmpCLOUD);
        final String _tmpSTORE_TYPE;
        if (_cursor.isNull(_cursorIndexOfSTORETYPE)) {
          _tmpSTORE_TYPE = null;
        } else {
          _tmpSTORE_TYPE = _cursor.getString(_cursorIndexOfSTORETYPE);
        }
        _item.setSTORE_TYPE(_tmpSTORE_TYPE);
        _item.setCREATETIME(_cursor.getLong(_cursorIndexOfCREATETIME));
        _item.setUPDATETIME(_cursor.getLong(_cursorIndexOfUPDATETIME));
        final String _tmpROUND;
        if (_cursor.isNull(_cursorIndexOfROUND)) {
          _tmpROUND = null;
        } else {
          _tmpROUND = _cursor.getString(_cursorIndexOfROUND);
        }
        _item.setROUND(_tmpROUND);
        final String _tmpSET_MEAL;
        if (_cursor.isNull(_cursorIndexOfSETMEAL)) {
          _tmpSET_MEAL = null;
        } else {
          _tmpSET_MEAL = _cursor.getString(_cursorIndexOfSETMEAL);
        }
        _item.setSET_MEAL(_tmpSET_MEAL);
        final String _tmpDISCOUNT;
        if (_cursor.isNull(_cursorIndexOfDISCOUNT)) {
          _tmpDISCOUNT = null;
        } else {
          _tmpDISCOUNT = _cursor.getString(_cursorIndexOfDISCOUNT);
        }
        _item.setDISCOUNT(_tmpDISCOUNT);
        final String _tmpLOGOUT;
        if (_cursor.isNull(_cursorIndexOfLOGOUT)) {
          _tmpLOGOUT = null;
        } else {
          _tmpLOGOUT = _cursor.getString(_cursorIndexOfLOGOUT);
        }
        _item.setLOGOUT(_tmpLOGOUT);
        final String _tmpOD_MONEY;
        if (_cursor.isNull(_cursorIndexOfODMONEY)) {
          _tmpOD_MONEY = null;
        } else {
          _tmpOD_MONEY = _cursor.getString(_cursorIndexOfODMONEY);
        }
        _item.setOD_MONEY(_tmpOD_MONEY);
        final String _tmpONLINE_DISCOUNT;
        if (_cursor.isNull(_cursorIndexOfONLINEDISCOUNT)) {
          _tmpONLINE_DISCOUNT = null;
        } else {
          _tmpONLINE_DISCOUNT = _cursor.getString(_cursorIndexOfONLINEDISCOUNT);
        }
        _item.setONLINE_DISCOUNT(_tmpONLINE_DISCOUNT);
        final String _tmpINLINE_DISCOUNT;
        if (_cursor.isNull(_cursorIndexOfINLINEDISCOUNT)) {
          _tmpINLINE_DISCOUNT = null;
        } else {
          _tmpINLINE_DISCOUNT = _cursor.getString(_cursorIndexOfINLINEDISCOUNT);
        }
        _item.setINLINE_DISCOUNT(_tmpINLINE_DISCOUNT);
        final String _tmpTAKE_OUT_CHECK;
        if (_cursor.isNull(_cursorIndexOfTAKEOUTCHECK)) {
          _tmpTAKE_OUT_CHECK = null;
        } else {
          _tmpTAKE_OUT_CHECK = _cursor.getString(_cursorIndexOfTAKEOUTCHECK);
        }
        _item.setTAKE_OUT_CHECK(_tmpTAKE_OUT_CHECK);
        final String _tmpIS_MEMBER_JOIN;
        if (_cursor.isNull(_cursorIndexOfISMEMBERJOIN)) {
          _tmpIS_MEMBER_JOIN = null;
        } else {
          _tmpIS_MEMBER_JOIN = _cursor.getString(_cursorIndexOfISMEMBERJOIN);
        }
        _item.setIS_MEMBER_JOIN(_tmpIS_MEMBER_JOIN);
        final String _tmpCARD_COST;
        if (_cursor.isNull(_cursorIndexOfCARDCOST)) {
          _tmpCARD_COST = null;
        } else {
          _tmpCARD_COST = _cursor.getString(_cursorIndexOfCARDCOST);
        }
        _item.setCARD_COST(_tmpCARD_COST);
        final String _tmpSUBSIDY_JUDGE;
        if (_cursor.isNull(_cursorIndexOfSUBSIDYJUDGE)) {
          _tmpSUBSIDY_JUDGE = null;
        } else {
          _tmpSUBSIDY_JUDGE = _cursor.getString(_cursorIndexOfSUBSIDYJUDGE);
        }
        _item.setSUBSIDY_JUDGE(_tmpSUBSIDY_JUDGE);
        final String _tmpPRICING;
        if (_cursor.isNull(_cursorIndexOfPRICING)) {
          _tmpPRICING = null;
        } else {
          _tmpPRICING = _cursor.getString(_cursorIndexOfPRICING);
        }
        _item.setPRICING(_tmpPRICING);
        final String _tmpIS_OPEN_SCAN_DESK;
        if (_cursor.isNull(_cursorIndexOfISOPENSCANDESK)) {
          _tmpIS_OPEN_SCAN_DESK = null;
        } else {
          _tmpIS_OPEN_SCAN_DESK = _cursor.getString(_cursorIndexOfISOPENSCANDESK);
        }
        _item.setIS_OPEN_SCAN_DESK(_tmpIS_OPEN_SCAN_DESK);
        final String _tmpIS_AUTO_PRINT;
        if (_cursor.isNull(_cursorIndexOfISAUTOPRINT)) {
          _tmpIS_AUTO_PRINT = null;
        } else {
          _tmpIS_AUTO_PRINT = _cursor.getString(_cursorIndexOfISAUTOPRINT);
        }
        _item.setIS_AUTO_PRINT(_tmpIS_AUTO_PRINT);
        _result.add(_item);
      }
      // A page past the last matching row yields an empty list, not null. Example: 45 matches with
      // queryCount 20 and page 4 skip 60 rows and find none.
      return _result;
    } finally {
      // Cleanup matches the other readers: the cursor is closed, then the pooled query is
      // released.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int queryCountByTime(final long startTime, final long endtTime) {
    // count(1) counts every matching row regardless of NULLs, unlike the count(SEQNO) in
    // getInfoCount.
    final String _sql = "SELECT count(1) FROM StoreConfigInfo WHERE  UPDATETIME between ? and ?";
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
        // The single aggregate row always exists, so a range with no matches yields 0 from this
        // read.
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

  // Returns an empty list because every column maps to a String or a long, so no type converters
  // are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
