/*
 * Stores CommodityRecordInfo objects in the SQLite table CommodityRecordInfo through Room. On
 * write, each object becomes 34 bound column values; on read, cursors are turned back into objects
 * one column at a time. The constructor prepares four reusable write statements on the shared
 * RoomDatabase: an insert-or-replace, an update matched on CI_ID, a delete of one CI_ID and a
 * delete of every row. Writes open a transaction and end it in a finally block, so an exception
 * rolls back. Reads take a pooled RoomSQLiteQuery, bind arguments, walk the cursor and release
 * both in finally. Lookups return null when nothing matches, list queries return an empty list,
 * and the scalar queries on UPDATETIME support paging and time-range counts.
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

import com.branetor.selfhelp.storage.model.CommodityRecordInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Silences unchecked and deprecation warnings for the whole class at build time; nothing about
 * runtime behavior changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommodityRecordDao_Impl implements CommodityRecordDao {
  // The database that every statement and query in this class runs against. Each public method
  // calls its transaction methods and assertNotSuspendingTransaction on it. The four statement
  // holders below are bound to this same instance when the constructor runs.
  private final RoomDatabase __db;

  // Write helper used only by insertdatas. It owns one reusable compiled INSERT OR REPLACE
  // statement. For each entity it binds the values through bind and executes, so the caller just
  // hands over a collection.
  private final EntityInsertionAdapter<CommodityRecordInfo> insertionAdapter;

  // Write helper used only by updateUsers. It binds all 34 column values plus the CI_ID key for
  // the WHERE clause. It reports how many rows each UPDATE touched, and handleMultiple adds those
  // counts together.
  private final EntityDeletionOrUpdateAdapter<CommodityRecordInfo> updateAdapter;

  // Holder for the single-row DELETE used by deleteFormName. SharedSQLiteStatement hands out its
  // cached compiled statement while that statement is free, and a freshly compiled one while
  // another caller holds it. That is why every acquire below is paired with a release in finally.
  private final SharedSQLiteStatement deleteFormNameStatement;

  // Holder for the unconditional DELETE used by deleteAll. It takes no arguments, so its cached
  // statement can be executed again without any binding between calls.
  private final SharedSQLiteStatement deleteAllStatement;

  // Creates the four statement holders but compiles no SQL yet. Each createQuery string is
  // prepared the first time its holder is acquired. A mistake in a column list therefore only
  // shows up when the matching DAO method first runs, not when the DAO is built.
  public CommodityRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The SQL string from createQuery and the bind method must agree. The 34 column names, the 34
    // placeholders and bind indices 1 to 34 line up by position. Adding, removing or reordering a
    // column means changing all three in step, and doing the same in the update adapter and the
    // read methods.
    this.insertionAdapter = new EntityInsertionAdapter<CommodityRecordInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an incoming row that clashes with an existing row on a primary or
        // unique key replaces that row instead of failing. All 34 columns are then overwritten,
        // CREATETIME included, so re-inserting a known product resets every stored value to what
        // the new object carries.
        return "INSERT OR REPLACE INTO `CommodityRecordInfo` (`CI_ID`,`CI_NO`,`CI_NAME`,`CI_NUMBER`,`CI_PRICE`,`CI_NUM`,`CI_IMPORTPRICE`,`CI_SALEPRICE`,`CI_MEMBERPRICE`,`CI_UNIT`,`CI_VOLUM`,`CI_DISCOUNT`,`CI_REMARKS`,`CREATETIME`,`UPDATETIME`,`USE_STATUS`,`CT_ID`,`CI_SPELL`,`CLIENT_CODE`,`STORE_CODE`,`CI_IMPPRICE1`,`CI_IMPPRICE2`,`CI_IMPPRICE3`,`CI_MINPRICE`,`CI_CONENT`,`MIN_INVENTORY`,`MAX_INVENTORY`,`ENGLISH_NAME`,`INVENTORY_STATUS`,`WARRANTY_STATUS`,`TEMP10`,`WARRANTY_DAY`,`WARN_DAY`,`UU_ID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // The adapter calls this once per entity before executing the statement.
      // SupportSQLiteStatement indices start at 1, so index 1 is CI_ID and index 34 is UU_ID,
      // matching the column list order above.
      @Override
      public void bind(SupportSQLiteStatement stmt, CommodityRecordInfo value) {
        // getCI_ID returns a primitive, so it is bound with no null branch; an int id such as 42
        // is widened to 42L without loss.
        stmt.bindLong(1, value.getCI_ID());
        // Each String getter is null-checked first because Android's bindString throws
        // IllegalArgumentException when given null. bindNull stores SQL NULL instead, and the
        // readers further down turn that back into a null field through their isNull checks.
        if (value.getCI_NO() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCI_NO());
        }
        if (value.getCI_NAME() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCI_NAME());
        }
        if (value.getCI_NUMBER() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCI_NUMBER());
        }
        // Price values are bound as strings, so a value such as "12.50" is stored exactly as
        // spelled rather than as a binary floating-point number.
        if (value.getCI_PRICE() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCI_PRICE());
        }
        if (value.getCI_NUM() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCI_NUM());
        }
        if (value.getCI_IMPORTPRICE() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCI_IMPORTPRICE());
        }
        if (value.getCI_SALEPRICE() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCI_SALEPRICE());
        }
        if (value.getCI_MEMBERPRICE() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCI_MEMBERPRICE());
        }
        if (value.getCI_UNIT() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCI_UNIT());
        }
        if (value.getCI_VOLUM() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCI_VOLUM());
        }
        if (value.getCI_DISCOUNT() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCI_DISCOUNT());
        }
        if (value.getCI_REMARKS() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCI_REMARKS());
        }
        // CREATETIME and UPDATETIME come from primitive getters and are bound on every call.
        // UPDATETIME is the column that getMaxTime, getInfoCount, queryByTime and queryCountByTime
        // sort, count or filter on, so its value decides where a row appears in those results.
        stmt.bindLong(14, value.getCREATETIME());
        stmt.bindLong(15, value.getUPDATETIME());
        if (value.getUSE_STATUS() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUSE_STATUS());
        }
        // CT_ID is one of the two columns getCommodityRecordInfoByCT_ID filters on. The other is
        // USE_STATUS, bound just above at index 16. A row stored with NULL in either column can
        // never be returned by that method.
        if (value.getCT_ID() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCT_ID());
        }
        if (value.getCI_SPELL() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCI_SPELL());
        }
        if (value.getCLIENT_CODE() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCLIENT_CODE());
        }
        if (value.getSTORE_CODE() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSTORE_CODE());
        }
        // CI_IMPPRICE1 to CI_IMPPRICE3 fill indices 21 to 23 in order. All three are strings, so
        // swapping two bind calls would not fail; it would silently store each value in the other
        // column.
        if (value.getCI_IMPPRICE1() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCI_IMPPRICE1());
        }
        if (value.getCI_IMPPRICE2() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCI_IMPPRICE2());
        }
        if (value.getCI_IMPPRICE3() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCI_IMPPRICE3());
        }
        if (value.getCI_MINPRICE() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCI_MINPRICE());
        }
        if (value.getCI_CONENT() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCI_CONENT());
        }
        // MIN_INVENTORY and MAX_INVENTORY are primitive doubles bound with bindDouble, so a
        // fractional bound such as 2.5 is kept exactly. Being primitive, they have no null branch.
        stmt.bindDouble(26, value.getMIN_INVENTORY());
        stmt.bindDouble(27, value.getMAX_INVENTORY());
        if (value.getENGLISH_NAME() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getENGLISH_NAME());
        }
        if (value.getINVENTORY_STATUS() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getINVENTORY_STATUS());
        }
        if (value.getWARRANTY_STATUS() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getWARRANTY_STATUS());
        }
        if (value.getTEMP10() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getTEMP10());
        }
        // WARRANTY_DAY and WARN_DAY are ints widened by bindLong; for example 30 is stored as the
        // integer 30, and the readers get it back with getInt.
        stmt.bindLong(32, value.getWARRANTY_DAY());
        stmt.bindLong(33, value.getWARN_DAY());
        // UU_ID fills the last of the 34 placeholders in the VALUES clause. Android checks bind
        // indices against the statement's parameter count, so a bind at index 35 here would throw.
        if (value.getUU_ID() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getUU_ID());
        }
      }
    };
    // The update adapter's SQL sets all 34 columns and matches the target row by CI_ID.
    // executeUpdateDelete reports the affected-row count for each entity, so an entity with no
    // stored counterpart contributes 0 to the total.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<CommodityRecordInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE here deals with unique-key clashes caused by the new values. If the update
        // gives a unique column a value another row already holds, SQLite deletes that other row
        // instead of aborting the update.
        return "UPDATE OR REPLACE `CommodityRecordInfo` SET `CI_ID` = ?,`CI_NO` = ?,`CI_NAME` = ?,`CI_NUMBER` = ?,`CI_PRICE` = ?,`CI_NUM` = ?,`CI_IMPORTPRICE` = ?,`CI_SALEPRICE` = ?,`CI_MEMBERPRICE` = ?,`CI_UNIT` = ?,`CI_VOLUM` = ?,`CI_DISCOUNT` = ?,`CI_REMARKS` = ?,`CREATETIME` = ?,`UPDATETIME` = ?,`USE_STATUS` = ?,`CT_ID` = ?,`CI_SPELL` = ?,`CLIENT_CODE` = ?,`STORE_CODE` = ?,`CI_IMPPRICE1` = ?,`CI_IMPPRICE2` = ?,`CI_IMPPRICE3` = ?,`CI_MINPRICE` = ?,`CI_CONENT` = ?,`MIN_INVENTORY` = ?,`MAX_INVENTORY` = ?,`ENGLISH_NAME` = ?,`INVENTORY_STATUS` = ?,`WARRANTY_STATUS` = ?,`TEMP10` = ?,`WARRANTY_DAY` = ?,`WARN_DAY` = ?,`UU_ID` = ? WHERE `CI_ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommodityRecordInfo value) {
        // Indices 1 to 34 mirror the insertion bind exactly, in the same column order; the only
        // extra is index 35 at the end, the WHERE key.
        stmt.bindLong(1, value.getCI_ID());
        if (value.getCI_NO() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCI_NO());
        }
        if (value.getCI_NAME() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCI_NAME());
        }
        if (value.getCI_NUMBER() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCI_NUMBER());
        }
        if (value.getCI_PRICE() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCI_PRICE());
        }
        if (value.getCI_NUM() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCI_NUM());
        }
        if (value.getCI_IMPORTPRICE() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCI_IMPORTPRICE());
        }
        if (value.getCI_SALEPRICE() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCI_SALEPRICE());
        }
        if (value.getCI_MEMBERPRICE() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCI_MEMBERPRICE());
        }
        if (value.getCI_UNIT() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCI_UNIT());
        }
        if (value.getCI_VOLUM() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCI_VOLUM());
        }
        if (value.getCI_DISCOUNT() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCI_DISCOUNT());
        }
        if (value.getCI_REMARKS() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCI_REMARKS());
        }
        stmt.bindLong(14, value.getCREATETIME());
        stmt.bindLong(15, value.getUPDATETIME());
        if (value.getUSE_STATUS() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUSE_STATUS());
        }
        if (value.getCT_ID() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCT_ID());
        }
        if (value.getCI_SPELL() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCI_SPELL());
        }
        if (value.getCLIENT_CODE() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCLIENT_CODE());
        }
        if (value.getSTORE_CODE() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSTORE_CODE());
        }
        if (value.getCI_IMPPRICE1() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCI_IMPPRICE1());
        }
        if (value.getCI_IMPPRICE2() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCI_IMPPRICE2());
        }
        if (value.getCI_IMPPRICE3() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCI_IMPPRICE3());
        }
        if (value.getCI_MINPRICE() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCI_MINPRICE());
        }
        if (value.getCI_CONENT() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCI_CONENT());
        }
        stmt.bindDouble(26, value.getMIN_INVENTORY());
        stmt.bindDouble(27, value.getMAX_INVENTORY());
        if (value.getENGLISH_NAME() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getENGLISH_NAME());
        }
        if (value.getINVENTORY_STATUS() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getINVENTORY_STATUS());
        }
        if (value.getWARRANTY_STATUS() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getWARRANTY_STATUS());
        }
        if (value.getTEMP10() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getTEMP10());
        }
        stmt.bindLong(32, value.getWARRANTY_DAY());
        stmt.bindLong(33, value.getWARN_DAY());
        if (value.getUU_ID() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getUU_ID());
        }
        // The WHERE key repeats the CI_ID bound at index 1, so this update can never move a row to
        // a different id; it only rewrites the other 33 columns. For example, an entity with CI_ID
        // 7 changes only the row whose CI_ID is already 7, and changes nothing if there is none.
        stmt.bindLong(35, value.getCI_ID());
      }
    };
    this.deleteFormNameStatement = new SharedSQLiteStatement(__db) {
      // Compiled lazily when deleteFormName first acquires the holder, then reused on later calls
      // while it is not in use.
      @Override
      public String createQuery() {
        // The single placeholder is filled by deleteFormName with the caller's text value; the
        // extra spaces inside the SQL make no difference to SQLite.
        final String _query = "DELETE   FROM CommodityRecordInfo WHERE CI_ID = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so executing it removes every row in the table in one statement.
        final String _query = "DELETE FROM CommodityRecordInfo";
        return _query;
      }
    };
  }

  // Writes all entities inside one transaction, so either every row in infos is stored or, if any
  // insert throws, none is. An empty list opens and commits an empty transaction and leaves the
  // table unchanged.
  @Override
  public void insertdatas(final List<CommodityRecordInfo> infos) {
    // Room's check that this blocking call is not running on a coroutine context inherited from a
    // suspending transaction. In that situation it throws IllegalStateException before the
    // database is touched.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter reuses one compiled statement for all rows. For three entities it binds and
      // executes three times, then releases the statement once.
      insertionAdapter.insert(infos);
      // Marks the transaction for commit and must come after the insert. endTransaction commits
      // only if this was reached; if insert throws, this line is skipped and endTransaction rolls
      // back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs after success and failure alike, so the transaction opened by beginTransaction is
      // never left open on this thread.
      __db.endTransaction();
    }
  }

  // Updates each entity's row, matched by CI_ID, inside one transaction and returns the total
  // number of rows changed. For example, three entities of which two have stored ids return 2.
  // Calling it with no arguments returns 0.
  @Override
  public int updateUsers(final CommodityRecordInfo... infos) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per array element and adds up the affected counts;
      // _total starts at 0, so after the += it holds that sum.
      _total +=updateAdapter.handleMultiple(infos);
      __db.setTransactionSuccessful();
      // The count is fixed here, but the method only returns after the finally block has run
      // endTransaction, which is what commits the changes.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose CI_ID equals commodityid, which is bound as text. A null id binds NULL,
  // and because CI_ID = NULL is never true in SQL, nothing is deleted in that case.
  @Override
  public void deleteFormName(final String commodityid) {
    __db.assertNotSuspendingTransaction();
    // This acquire must be balanced by the release in finally. Otherwise the holder keeps its
    // cached statement marked as in use, and every later call compiles a new statement.
    final SupportSQLiteStatement _stmt = deleteFormNameStatement.acquire();
    int _argIndex = 1;
    if (commodityid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, commodityid);
    }
    // Binding happens before the transaction opens and only the execution runs inside it. If
    // executeUpdateDelete throws, the transaction rolls back and the finally block still releases
    // the statement.
    __db.beginTransaction();
    try {
      // The affected-row count that executeUpdateDelete returns is discarded, so the caller cannot
      // tell whether a matching row existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Hands the statement back to its holder for the next call; because it sits in finally, this
      // also happens when the delete throws.
      deleteFormNameStatement.release(_stmt);
    }
  }

  // Empties the table with one statement inside a transaction. Afterwards getMaxTime returns 0,
  // getInfoCount returns 0, and every lookup method returns null or an empty list.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    __db.beginTransaction();
    try {
      // Same execute-then-mark-successful order as the other writes; an exception here leaves the
      // table untouched once endTransaction rolls back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  // Reads every row and maps each one into a new CommodityRecordInfo. There is no ORDER BY, so the
  // list follows whatever order SQLite yields. An empty table gives an empty list rather than
  // null.
  @Override
  public List<CommodityRecordInfo> getAllCommodityRecordInfo() {
    final String _sql = "SELECT * FROM  CommodityRecordInfo";
    // The second argument is the number of placeholders, 0 here. RoomSQLiteQuery objects come from
    // a shared pool and go back to it through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not first copied into memory, and null means there is no
    // cancellation signal. The cursor reads from the database until it is closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the mapping works
      // whatever order SELECT * returns the columns in. A missing column throws
      // IllegalArgumentException, and the finally block still closes the cursor and releases the
      // query.
      final int _cursorIndexOfCIID = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_ID");
      final int _cursorIndexOfCINO = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_NO");
      final int _cursorIndexOfCINAME = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_NAME");
      final int _cursorIndexOfCINUMBER = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_NUMBER");
      final int _cursorIndexOfCIPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_PRICE");
      final int _cursorIndexOfCINUM = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_NUM");
      final int _cursorIndexOfCIIMPORTPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_IMPORTPRICE");
      final int _cursorIndexOfCISALEPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_SALEPRICE");
      final int _cursorIndexOfCIMEMBERPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_MEMBERPRICE");
      final int _cursorIndexOfCIUNIT = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_UNIT");
      final int _cursorIndexOfCIVOLUM = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_VOLUM");
      final int _cursorIndexOfCIDISCOUNT = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_DISCOUNT");
      final int _cursorIndexOfCIREMARKS = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_REMARKS");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfUSESTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "USE_STATUS");
      final int _cursorIndexOfCTID = CursorUtil.getColumnIndexOrThrow(_cursor, "CT_ID");
      final int _cursorIndexOfCISPELL = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_SPELL");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      final int _cursorIndexOfCIIMPPRICE1 = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_IMPPRICE1");
      final int _cursorIndexOfCIIMPPRICE2 = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_IMPPRICE2");
      final int _cursorIndexOfCIIMPPRICE3 = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_IMPPRICE3");
      final int _cursorIndexOfCIMINPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_MINPRICE");
      final int _cursorIndexOfCICONENT = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_CONENT");
      final int _cursorIndexOfMININVENTORY = CursorUtil.getColumnIndexOrThrow(_cursor, "MIN_INVENTORY");
      final int _cursorIndexOfMAXINVENTORY = CursorUtil.getColumnIndexOrThrow(_cursor, "MAX_INVENTORY");
      final int _cursorIndexOfENGLISHNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "ENGLISH_NAME");
      final int _cursorIndexOfINVENTORYSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "INVENTORY_STATUS");
      final int _cursorIndexOfWARRANTYSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "WARRANTY_STATUS");
      final int _cursorIndexOfTEMP10 = CursorUtil.getColumnIndexOrThrow(_cursor, "TEMP10");
      final int _cursorIndexOfWARRANTYDAY = CursorUtil.getColumnIndexOrThrow(_cursor, "WARRANTY_DAY");
      final int _cursorIndexOfWARNDAY = CursorUtil.getColumnIndexOrThrow(_cursor, "WARN_DAY");
      final int _cursorIndexOfUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "UU_ID");
      // getCount presizes the list to the exact number of rows; for example, 250 rows give a
      // capacity of 250, so adding items never regrows the array.
      final List<CommodityRecordInfo> _result = new ArrayList<CommodityRecordInfo>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0 and the
      // loop stops after the last row. A cursor with no rows never enters the body.
      while(_cursor.moveToNext()) {
        final CommodityRecordInfo _item;
        // A fresh entity is created per row, so no object is shared between two list entries and a
        // caller changing one item affects no other.
        _item = new CommodityRecordInfo();
        final int _tmpCI_ID;
        // Primitive columns such as CI_ID, and later the two times, the inventory bounds and the
        // day counts, are read without an isNull check because their fields cannot hold null.
        _tmpCI_ID = _cursor.getInt(_cursorIndexOfCIID);
        _item.setCI_ID(_tmpCI_ID);
        final String _tmpCI_NO;
        // isNull is checked explicitly so that a stored NULL reaches the entity as a Java null.
        // This mirrors the bindNull branches on write, so a null field round-trips as null.
        if (_cursor.isNull(_cursorIndexOfCINO)) {
          _tmpCI_NO = null;
        } else {
          _tmpCI_NO = _cursor.getString(_cursorIndexOfCINO);
        }
        _item.setCI_NO(_tmpCI_NO);
        final String _tmpCI_NAME;
        if (_cursor.isNull(_cursorIndexOfCINAME)) {
          _tmpCI_NAME = null;
        } else {
          _tmpCI_NAME = _cursor.getString(_cursorIndexOfCINAME);
        }
        _item.setCI_NAME(_tmpCI_NAME);
        final String _tmpCI_NUMBER;
        if (_cursor.isNull(_cursorIndexOfCINUMBER)) {
          _tmpCI_NUMBER = null;
        } else {
          _tmpCI_NUMBER = _cursor.getString(_cursorIndexOfCINUMBER);
        }
        _item.setCI_NUMBER(_tmpCI_NUMBER);
        final String _tmpCI_PRICE;
        if (_cursor.isNull(_cursorIndexOfCIPRICE)) {
          _tmpCI_PRICE = null;
        } else {
          _tmpCI_PRICE = _cursor.getString(_cursorIndexOfCIPRICE);
        }
        _item.setCI_PRICE(_tmpCI_PRICE);
        final String _tmpCI_NUM;
        if (_cursor.isNull(_cursorIndexOfCINUM)) {
          _tmpCI_NUM = null;
        } else {
          _tmpCI_NUM = _cursor.getString(_cursorIndexOfCINUM);
        }
        _item.setCI_NUM(_tmpCI_NUM);
        final String _tmpCI_IMPORTPRICE;
        if (_cursor.isNull(_cursorIndexOfCIIMPORTPRICE)) {
          _tmpCI_IMPORTPRICE = null;
        } else {
          _tmpCI_IMPORTPRICE = _cursor.getString(_cursorIndexOfCIIMPORTPRICE);
        }
        _item.setCI_IMPORTPRICE(_tmpCI_IMPORTPRICE);
        final String _tmpCI_SALEPRICE;
        if (_cursor.isNull(_cursorIndexOfCISALEPRICE)) {
          _tmpCI_SALEPRICE = null;
        } else {
          _tmpCI_SALEPRICE = _cursor.getString(_cursorIndexOfCISALEPRICE);
        }
        _item.setCI_SALEPRICE(_tmpCI_SALEPRICE);
        final String _tmpCI_MEMBERPRICE;
        if (_cursor.isNull(_cursorIndexOfCIMEMBERPRICE)) {
          _tmpCI_MEMBERPRICE = null;
        } else {
          _tmpCI_MEMBERPRICE = _cursor.getString(_cursorIndexOfCIMEMBERPRICE);
        }
        _item.setCI_MEMBERPRICE(_tmpCI_MEMBERPRICE);
        final String _tmpCI_UNIT;
        if (_cursor.isNull(_cursorIndexOfCIUNIT)) {
          _tmpCI_UNIT = null;
        } else {
          _tmpCI_UNIT = _cursor.getString(_cursorIndexOfCIUNIT);
        }
        _item.setCI_UNIT(_tmpCI_UNIT);
        final String _tmpCI_VOLUM;
        if (_cursor.isNull(_cursorIndexOfCIVOLUM)) {
          _tmpCI_VOLUM = null;
        } else {
          _tmpCI_VOLUM = _cursor.getString(_cursorIndexOfCIVOLUM);
        }
        _item.setCI_VOLUM(_tmpCI_VOLUM);
        final String _tmpCI_DISCOUNT;
        if (_cursor.isNull(_cursorIndexOfCIDISCOUNT)) {
          _tmpCI_DISCOUNT = null;
        } else {
          _tmpCI_DISCOUNT = _cursor.getString(_cursorIndexOfCIDISCOUNT);
        }
        _item.setCI_DISCOUNT(_tmpCI_DISCOUNT);
        final String _tmpCI_REMARKS;
        if (_cursor.isNull(_cursorIndexOfCIREMARKS)) {
          _tmpCI_REMARKS = null;
        } else {
          _tmpCI_REMARKS = _cursor.getString(_cursorIndexOfCIREMARKS);
        }
        _item.setCI_REMARKS(_tmpCI_REMARKS);
        final long _tmpCREATETIME;
        // Read with getLong to match the bindLong used on write, so a millisecond-scale value such
        // as 1700000000000 fits without narrowing.
        _tmpCREATETIME = _cursor.getLong(_cursorIndexOfCREATETIME);
        _item.setCREATETIME(_tmpCREATETIME);
        final long _tmpUPDATETIME;
        _tmpUPDATETIME = _cursor.getLong(_cursorIndexOfUPDATETIME);
        _item.setUPDATETIME(_tmpUPDATETIME);
        final String _tmpUSE_STATUS;
        if (_cursor.isNull(_cursorIndexOfUSESTATUS)) {
          _tmpUSE_STATUS = null;
        } else {
          _tmpUSE_STATUS = _cursor.getString(_cursorIndexOfUSESTATUS);
        }
        _item.setUSE_STATUS(_tmpUSE_STATUS);
        final String _tmpCT_ID;
        if (_cursor.isNull(_cursorIndexOfCTID)) {
          _tmpCT_ID = null;
        } else {
          _tmpCT_ID = _cursor.getString(_cursorIndexOfCTID);
        }
        _item.setCT_ID(_tmpCT_ID);
        final String _tmpCI_SPELL;
        if (_cursor.isNull(_cursorIndexOfCISPELL)) {
          _tmpCI_SPELL = null;
        } else {
          _tmpCI_SPELL = _cursor.getString(_cursorIndexOfCISPELL);
        }
        _item.setCI_SPELL(_tmpCI_SPELL);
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
        final String _tmpCI_IMPPRICE1;
        if (_cursor.isNull(_cursorIndexOfCIIMPPRICE1)) {
          _tmpCI_IMPPRICE1 = null;
        } else {
          _tmpCI_IMPPRICE1 = _cursor.getString(_cursorIndexOfCIIMPPRICE1);
        }
        _item.setCI_IMPPRICE1(_tmpCI_IMPPRICE1);
        final String _tmpCI_IMPPRICE2;
        if (_cursor.isNull(_cursorIndexOfCIIMPPRICE2)) {
          _tmpCI_IMPPRICE2 = null;
        } else {
          _tmpCI_IMPPRICE2 = _cursor.getString(_cursorIndexOfCIIMPPRICE2);
        }
        _item.setCI_IMPPRICE2(_tmpCI_IMPPRICE2);
        final String _tmpCI_IMPPRICE3;
        if (_cursor.isNull(_cursorIndexOfCIIMPPRICE3)) {
          _tmpCI_IMPPRICE3 = null;
        } else {
          _tmpCI_IMPPRICE3 = _cursor.getString(_cursorIndexOfCIIMPPRICE3);
        }
        _item.setCI_IMPPRICE3(_tmpCI_IMPPRICE3);
        final String _tmpCI_MINPRICE;
        if (_cursor.isNull(_cursorIndexOfCIMINPRICE)) {
          _tmpCI_MINPRICE = null;
        } else {
          _tmpCI_MINPRICE = _cursor.getString(_cursorIndexOfCIMINPRICE);
        }
        _item.setCI_MINPRICE(_tmpCI_MINPRICE);
        final String _tmpCI_CONENT;
        if (_cursor.isNull(_cursorIndexOfCICONENT)) {
          _tmpCI_CONENT = null;
        } else {
          _tmpCI_CONENT = _cursor.getString(_cursorIndexOfCICONENT);
        }
        _item.setCI_CONENT(_tmpCI_CONENT);
        final double _tmpMIN_INVENTORY;
        // getDouble is the counterpart of bindDouble, so a stored 2.5 comes back as 2.5.
        _tmpMIN_INVENTORY = _cursor.getDouble(_cursorIndexOfMININVENTORY);
        _item.setMIN_INVENTORY(_tmpMIN_INVENTORY);
        final double _tmpMAX_INVENTORY;
        _tmpMAX_INVENTORY = _cursor.getDouble(_cursorIndexOfMAXINVENTORY);
        _item.setMAX_INVENTORY(_tmpMAX_INVENTORY);
        final String _tmpENGLISH_NAME;
        if (_cursor.isNull(_cursorIndexOfENGLISHNAME)) {
          _tmpENGLISH_NAME = null;
        } else {
          _tmpENGLISH_NAME = _cursor.getString(_cursorIndexOfENGLISHNAME);
        }
        _item.setENGLISH_NAME(_tmpENGLISH_NAME);
        final String _tmpINVENTORY_STATUS;
        if (_cursor.isNull(_cursorIndexOfINVENTORYSTATUS)) {
          _tmpINVENTORY_STATUS = null;
        } else {
          _tmpINVENTORY_STATUS = _cursor.getString(_cursorIndexOfINVENTORYSTATUS);
        }
        _item.setINVENTORY_STATUS(_tmpINVENTORY_STATUS);
        final String _tmpWARRANTY_STATUS;
        if (_cursor.isNull(_cursorIndexOfWARRANTYSTATUS)) {
          _tmpWARRANTY_STATUS = null;
        } else {
          _tmpWARRANTY_STATUS = _cursor.getString(_cursorIndexOfWARRANTYSTATUS);
        }
        _item.setWARRANTY_STATUS(_tmpWARRANTY_STATUS);
        final String _tmpTEMP10;
        if (_cursor.isNull(_cursorIndexOfTEMP10)) {
          _tmpTEMP10 = null;
        } else {
          _tmpTEMP10 = _cursor.getString(_cursorIndexOfTEMP10);
        }
        _item.setTEMP10(_tmpTEMP10);
        final int _tmpWARRANTY_DAY;
        // getInt matches the int setter; values written through the adapters came from int
        // getters, so they fit.
        _tmpWARRANTY_DAY = _cursor.getInt(_cursorIndexOfWARRANTYDAY);
        _item.setWARRANTY_DAY(_tmpWARRANTY_DAY);
        final int _tmpWARN_DAY;
        _tmpWARN_DAY = _cursor.getInt(_cursorIndexOfWARNDAY);
        _item.setWARN_DAY(_tmpWARN_DAY);
        final String _tmpUU_ID;
        if (_cursor.isNull(_cursorIndexOfUUID)) {
          _tmpUU_ID = null;
        } else {
          _tmpUU_ID = _cursor.getString(_cursorIndexOfUUID);
        }
        _item.setUU_ID(_tmpUU_ID);
        // Items are appended in cursor order, which here is SQLite's unordered scan order.
        _result.add(_item);
      }
      // The entities already hold their values as Java strings and numbers, so they stay valid
      // after the finally block closes the cursor.
      return _result;
    } finally {
      // The cursor is closed first, then the query object goes back to the pool. Both steps run
      // even if mapping throws, so neither one leaks.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one row by the integer CI_ID and returns a full entity, or null when no row has that
  // id.
  @Override
  public CommodityRecordInfo loadCommodityRecordInfoByName(final int commodityid) {
    final String _sql = "SELECT * FROM CommodityRecordInfo WHERE CI_ID = ?";
    // One placeholder, filled below at index 1 with the int argument widened to long.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, commodityid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCIID = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_ID");
      final int _cursorIndexOfCINO = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_NO");
      final int _cursorIndexOfCINAME = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_NAME");
      final int _cursorIndexOfCINUMBER = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_NUMBER");
      final int _cursorIndexOfCIPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_PRICE");
      final int _cursorIndexOfCINUM = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_NUM");
      final int _cursorIndexOfCIIMPORTPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_IMPORTPRICE");
      final int _cursorIndexOfCISALEPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_SALEPRICE");
      final int _cursorIndexOfCIMEMBERPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_MEMBERPRICE");
      final int _cursorIndexOfCIUNIT = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_UNIT");
      final int _cursorIndexOfCIVOLUM = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_VOLUM");
      final int _cursorIndexOfCIDISCOUNT = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_DISCOUNT");
      final int _cursorIndexOfCIREMARKS = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_REMARKS");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfUSESTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "USE_STATUS");
      final int _cursorIndexOfCTID = CursorUtil.getColumnIndexOrThrow(_cursor, "CT_ID");
      final int _cursorIndexOfCISPELL = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_SPELL");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      final int _cursorIndexOfCIIMPPRICE1 = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_IMPPRICE1");
      final int _cursorIndexOfCIIMPPRICE2 = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_IMPPRICE2");
      final int _cursorIndexOfCIIMPPRICE3 = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_IMPPRICE3");
      final int _cursorIndexOfCIMINPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_MINPRICE");
      final int _cursorIndexOfCICONENT = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_CONENT");
      final int _cursorIndexOfMININVENTORY = CursorUtil.getColumnIndexOrThrow(_cursor, "MIN_INVENTORY");
      final int _cursorIndexOfMAXINVENTORY = CursorUtil.getColumnIndexOrThrow(_cursor, "MAX_INVENTORY");
      final int _cursorIndexOfENGLISHNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "ENGLISH_NAME");
      final int _cursorIndexOfINVENTORYSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "INVENTORY_STATUS");
      final int _cursorIndexOfWARRANTYSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "WARRANTY_STATUS");
      final int _cursorIndexOfTEMP10 = CursorUtil.getColumnIndexOrThrow(_cursor, "TEMP10");
      final int _cursorIndexOfWARRANTYDAY = CursorUtil.getColumnIndexOrThrow(_cursor, "WARRANTY_DAY");
      final int _cursorIndexOfWARNDAY = CursorUtil.getColumnIndexOrThrow(_cursor, "WARN_DAY");
      final int _cursorIndexOfUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "UU_ID");
      final CommodityRecordInfo _result;
      // Only the first row is read. moveToFirst returns false on an empty cursor, and that branch
      // yields null; if several rows matched, the later ones would be ignored.
      if(_cursor.moveToFirst()) {
        _result = new CommodityRecordInfo();
        final int _tmpCI_ID;
        // This field mapping matches the list readers column for column. A new column has to be
        // added to every one of these blocks as well as to both bind methods and the column lists.
        _tmpCI_ID = _cursor.getInt(_cursorIndexOfCIID);
        _result.setCI_ID(_tmpCI_ID);
        final String _tmpCI_NO;
        if (_cursor.isNull(_cursorIndexOfCINO)) {
          _tmpCI_NO = null;
        } else {
          _tmpCI_NO = _cursor.getString(_cursorIndexOfCINO);
        }
        _result.setCI_NO(_tmpCI_NO);
        final String _tmpCI_NAME;
        if (_cursor.isNull(_cursorIndexOfCINAME)) {
          _tmpCI_NAME = null;
        } else {
          _tmpCI_NAME = _cursor.getString(_cursorIndexOfCINAME);
        }
        _result.setCI_NAME(_tmpCI_NAME);
        final String _tmpCI_NUMBER;
        if (_cursor.isNull(_cursorIndexOfCINUMBER)) {
          _tmpCI_NUMBER = null;
        } else {
          _tmpCI_NUMBER = _cursor.getString(_cursorIndexOfCINUMBER);
        }
        _result.setCI_NUMBER(_tmpCI_NUMBER);
        final String _tmpCI_PRICE;
        if (_cursor.isNull(_cursorIndexOfCIPRICE)) {
          _tmpCI_PRICE = null;
        } else {
          _tmpCI_PRICE = _cursor.getString(_cursorIndexOfCIPRICE);
        }
        _result.setCI_PRICE(_tmpCI_PRICE);
        final String _tmpCI_NUM;
        if (_cursor.isNull(_cursorIndexOfCINUM)) {
          _tmpCI_NUM = null;
        } else {
          _tmpCI_NUM = _cursor.getString(_cursorIndexOfCINUM);
        }
        _result.setCI_NUM(_tmpCI_NUM);
        final String _tmpCI_IMPORTPRICE;
        if (_cursor.isNull(_cursorIndexOfCIIMPORTPRICE)) {
          _tmpCI_IMPORTPRICE = null;
        } else {
          _tmpCI_IMPORTPRICE = _cursor.getString(_cursorIndexOfCIIMPORTPRICE);
        }
        _result.setCI_IMPORTPRICE(_tmpCI_IMPORTPRICE);
        final String _tmpCI_SALEPRICE;
        if (_cursor.isNull(_cursorIndexOfCISALEPRICE)) {
          _tmpCI_SALEPRICE = null;
        } else {
          _tmpCI_SALEPRICE = _cursor.getString(_cursorIndexOfCISALEPRICE);
        }
        _result.setCI_SALEPRICE(_tmpCI_SALEPRICE);
        final String _tmpCI_MEMBERPRICE;
        if (_cursor.isNull(_cursorIndexOfCIMEMBERPRICE)) {
          _tmpCI_MEMBERPRICE = null;
        } else {
          _tmpCI_MEMBERPRICE = _cursor.getString(_cursorIndexOfCIMEMBERPRICE);
        }
        _result.setCI_MEMBERPRICE(_tmpCI_MEMBERPRICE);
        final String _tmpCI_UNIT;
        if (_cursor.isNull(_cursorIndexOfCIUNIT)) {
          _tmpCI_UNIT = null;
        } else {
          _tmpCI_UNIT = _cursor.getString(_cursorIndexOfCIUNIT);
        }
        _result.setCI_UNIT(_tmpCI_UNIT);
        final String _tmpCI_VOLUM;
        if (_cursor.isNull(_cursorIndexOfCIVOLUM)) {
          _tmpCI_VOLUM = null;
        } else {
          _tmpCI_VOLUM = _cursor.getString(_cursorIndexOfCIVOLUM);
        }
        _result.setCI_VOLUM(_tmpCI_VOLUM);
        final String _tmpCI_DISCOUNT;
        if (_cursor.isNull(_cursorIndexOfCIDISCOUNT)) {
          _tmpCI_DISCOUNT = null;
        } else {
          _tmpCI_DISCOUNT = _cursor.getString(_cursorIndexOfCIDISCOUNT);
        }
        _result.setCI_DISCOUNT(_tmpCI_DISCOUNT);
        final String _tmpCI_REMARKS;
        if (_cursor.isNull(_cursorIndexOfCIREMARKS)) {
          _tmpCI_REMARKS = null;
        } else {
          _tmpCI_REMARKS = _cursor.getString(_cursorIndexOfCIREMARKS);
        }
        _result.setCI_REMARKS(_tmpCI_REMARKS);
        final long _tmpCREATETIME;
        _tmpCREATETIME = _cursor.getLong(_cursorIndexOfCREATETIME);
        _result.setCREATETIME(_tmpCREATETIME);
        final long _tmpUPDATETIME;
        _tmpUPDATETIME = _cursor.getLong(_cursorIndexOfUPDATETIME);
        _result.setUPDATETIME(_tmpUPDATETIME);
        final String _tmpUSE_STATUS;
        if (_cursor.isNull(_cursorIndexOfUSESTATUS)) {
          _tmpUSE_STATUS = null;
        } else {
          _tmpUSE_STATUS = _cursor.getString(_cursorIndexOfUSESTATUS);
        }
        _result.setUSE_STATUS(_tmpUSE_STATUS);
        final String _tmpCT_ID;
        if (_cursor.isNull(_cursorIndexOfCTID)) {
          _tmpCT_ID = null;
        } else {
          _tmpCT_ID = _cursor.getString(_cursorIndexOfCTID);
        }
        _result.setCT_ID(_tmpCT_ID);
        final String _tmpCI_SPELL;
        if (_cursor.isNull(_cursorIndexOfCISPELL)) {
          _tmpCI_SPELL = null;
        } else {
          _tmpCI_SPELL = _cursor.getString(_cursorIndexOfCISPELL);
        }
        _result.setCI_SPELL(_tmpCI_SPELL);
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
        final String _tmpCI_IMPPRICE1;
        if (_cursor.isNull(_cursorIndexOfCIIMPPRICE1)) {
          _tmpCI_IMPPRICE1 = null;
        } else {
          _tmpCI_IMPPRICE1 = _cursor.getString(_cursorIndexOfCIIMPPRICE1);
        }
        _result.setCI_IMPPRICE1(_tmpCI_IMPPRICE1);
        final String _tmpCI_IMPPRICE2;
        if (_cursor.isNull(_cursorIndexOfCIIMPPRICE2)) {
          _tmpCI_IMPPRICE2 = null;
        } else {
          _tmpCI_IMPPRICE2 = _cursor.getString(_cursorIndexOfCIIMPPRICE2);
        }
        _result.setCI_IMPPRICE2(_tmpCI_IMPPRICE2);
        final String _tmpCI_IMPPRICE3;
        if (_cursor.isNull(_cursorIndexOfCIIMPPRICE3)) {
          _tmpCI_IMPPRICE3 = null;
        } else {
          _tmpCI_IMPPRICE3 = _cursor.getString(_cursorIndexOfCIIMPPRICE3);
        }
        _result.setCI_IMPPRICE3(_tmpCI_IMPPRICE3);
        final String _tmpCI_MINPRICE;
        if (_cursor.isNull(_cursorIndexOfCIMINPRICE)) {
          _tmpCI_MINPRICE = null;
        } else {
          _tmpCI_MINPRICE = _cursor.getString(_cursorIndexOfCIMINPRICE);
        }
        _result.setCI_MINPRICE(_tmpCI_MINPRICE);
        final String _tmpCI_CONENT;
        if (_cursor.isNull(_cursorIndexOfCICONENT)) {
          _tmpCI_CONENT = null;
        } else {
          _tmpCI_CONENT = _cursor.getString(_cursorIndexOfCICONENT);
        }
        _result.setCI_CONENT(_tmpCI_CONENT);
        final double _tmpMIN_INVENTORY;
        _tmpMIN_INVENTORY = _cursor.getDouble(_cursorIndexOfMININVENTORY);
        _result.setMIN_INVENTORY(_tmpMIN_INVENTORY);
        final double _tmpMAX_INVENTORY;
        _tmpMAX_INVENTORY = _cursor.getDouble(_cursorIndexOfMAXINVENTORY);
        _result.setMAX_INVENTORY(_tmpMAX_INVENTORY);
        final String _tmpENGLISH_NAME;
        if (_cursor.isNull(_cursorIndexOfENGLISHNAME)) {
          _tmpENGLISH_NAME = null;
        } else {
          _tmpENGLISH_NAME = _cursor.getString(_cursorIndexOfENGLISHNAME);
        }
        _result.setENGLISH_NAME(_tmpENGLISH_NAME);
        final String _tmpINVENTORY_STATUS;
        if (_cursor.isNull(_cursorIndexOfINVENTORYSTATUS)) {
          _tmpINVENTORY_STATUS = null;
        } else {
          _tmpINVENTORY_STATUS = _cursor.getString(_cursorIndexOfINVENTORYSTATUS);
        }
        _result.setINVENTORY_STATUS(_tmpINVENTORY_STATUS);
        final String _tmpWARRANTY_STATUS;
        if (_cursor.isNull(_cursorIndexOfWARRANTYSTATUS)) {
          _tmpWARRANTY_STATUS = null;
        } else {
          _tmpWARRANTY_STATUS = _cursor.getString(_cursorIndexOfWARRANTYSTATUS);
        }
        _result.setWARRANTY_STATUS(_tmpWARRANTY_STATUS);
        final String _tmpTEMP10;
        if (_cursor.isNull(_cursorIndexOfTEMP10)) {
          _tmpTEMP10 = null;
        } else {
          _tmpTEMP10 = _cursor.getString(_cursorIndexOfTEMP10);
        }
        _result.setTEMP10(_tmpTEMP10);
        final int _tmpWARRANTY_DAY;
        _tmpWARRANTY_DAY = _cursor.getInt(_cursorIndexOfWARRANTYDAY);
        _result.setWARRANTY_DAY(_tmpWARRANTY_DAY);
        final int _tmpWARN_DAY;
        _tmpWARN_DAY = _cursor.getInt(_cursorIndexOfWARNDAY);
        _result.setWARN_DAY(_tmpWARN_DAY);
        final String _tmpUU_ID;
        if (_cursor.isNull(_cursorIndexOfUUID)) {
          _tmpUU_ID = null;
        } else {
          _tmpUU_ID = _cursor.getString(_cursorIndexOfUUID);
        }
        _result.setUU_ID(_tmpUU_ID);
      } else {
        // A null result is the only "not found" signal, so callers must check it before using the
        // entity.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns CI_NAME from the first row whose CI_NO matches commodityid. It returns null both when
  // no row matches and when the stored name is NULL, so a null result alone does not tell those
  // two cases apart.
  @Override
  public String loadCommodityNameInfoByName(final int commodityid) {
    final String _sql = "SELECT CI_NAME FROM CommodityRecordInfo WHERE CI_NO = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is bound as an integer value, for example 1005 as the long 1005, against
    // the CI_NO placeholder.
    _statement.bindLong(_argIndex, commodityid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // Index 0 is used directly because the SELECT names exactly one column, so no lookup by
        // name is needed.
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

  // Uses the same single-column pattern as loadCommodityNameInfoByName but matches on CI_ID with a
  // String argument. A null argument binds NULL, which equals nothing, so the result is null.
  @Override
  public String getCommodityRecordNameByCI_ID(final String commodityid) {
    final String _sql = "SELECT CI_NAME FROM  CommodityRecordInfo WHERE CI_ID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The null check is needed because bindString rejects null; bindNull keeps the call from
    // throwing and simply makes the WHERE match nothing.
    if (commodityid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, commodityid);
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

  // Returns the stored CI_MEMBERPRICE text, for example "9.90", for the row with the given integer
  // CI_ID. It returns null if there is no such row or the price is NULL; parsing the string is
  // left to the caller.
  @Override
  public String getMberPriceByCI_id(final int commodityid) {
    final String _sql = "SELECT CI_MEMBERPRICE FROM  CommodityRecordInfo WHERE CI_ID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, commodityid);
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

  // The same member-price read as getMberPriceByCI_id, but keyed on CI_NO with a String argument.
  // The only differences are the WHERE column and the null-aware bind below.
  @Override
  public String getMberPriceByCI_NO(final String commodityid) {
    final String _sql = "SELECT CI_MEMBERPRICE FROM  CommodityRecordInfo WHERE CI_NO=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (commodityid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, commodityid);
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

  // Full-row lookup by CI_NO. If several rows share a CI_NO, the one SQLite returns first wins,
  // since the query has no ORDER BY.
  @Override
  public CommodityRecordInfo loadCommodityRecordInfoByCI_NO(final String commodityid) {
    final String _sql = "SELECT * FROM CommodityRecordInfo WHERE CI_NO = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null CI_NO binds NULL, which matches no row, so the method then returns null just as for
    // an unknown code.
    if (commodityid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, commodityid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCIID = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_ID");
      final int _cursorIndexOfCINO = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_NO");
      final int _cursorIndexOfCINAME = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_NAME");
      final int _cursorIndexOfCINUMBER = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_NUMBER");
      final int _cursorIndexOfCIPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_PRICE");
      final int _cursorIndexOfCINUM = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_NUM");
      final int _cursorIndexOfCIIMPORTPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_IMPORTPRICE");
      final int _cursorIndexOfCISALEPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_SALEPRICE");
      final int _cursorIndexOfCIMEMBERPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_MEMBERPRICE");
      final int _cursorIndexOfCIUNIT = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_UNIT");
      final int _cursorIndexOfCIVOLUM = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_VOLUM");
      final int _cursorIndexOfCIDISCOUNT = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_DISCOUNT");
      final int _cursorIndexOfCIREMARKS = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_REMARKS");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfUSESTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "USE_STATUS");
      final int _cursorIndexOfCTID = CursorUtil.getColumnIndexOrThrow(_cursor, "CT_ID");
      final int _cursorIndexOfCISPELL = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_SPELL");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      final int _cursorIndexOfCIIMPPRICE1 = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_IMPPRICE1");
      final int _cursorIndexOfCIIMPPRICE2 = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_IMPPRICE2");
      final int _cursorIndexOfCIIMPPRICE3 = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_IMPPRICE3");
      final int _cursorIndexOfCIMINPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_MINPRICE");
      final int _cursorIndexOfCICONENT = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_CONENT");
      final int _cursorIndexOfMININVENTORY = CursorUtil.getColumnIndexOrThrow(_cursor, "MIN_INVENTORY");
      final int _cursorIndexOfMAXINVENTORY = CursorUtil.getColumnIndexOrThrow(_cursor, "MAX_INVENTORY");
      final int _cursorIndexOfENGLISHNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "ENGLISH_NAME");
      final int _cursorIndexOfINVENTORYSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "INVENTORY_STATUS");
      final int _cursorIndexOfWARRANTYSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "WARRANTY_STATUS");
      final int _cursorIndexOfTEMP10 = CursorUtil.getColumnIndexOrThrow(_cursor, "TEMP10");
      final int _cursorIndexOfWARRANTYDAY = CursorUtil.getColumnIndexOrThrow(_cursor, "WARRANTY_DAY");
      final int _cursorIndexOfWARNDAY = CursorUtil.getColumnIndexOrThrow(_cursor, "WARN_DAY");
      final int _cursorIndexOfUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "UU_ID");
      final CommodityRecordInfo _result;
      // Single-row mapping identical to loadCommodityRecordInfoByName; only the WHERE clause and
      // the bound argument differ.
      if(_cursor.moveToFirst()) {
        _result = new CommodityRecordInfo();
        final int _tmpCI_ID;
        _tmpCI_ID = _cursor.getInt(_cursorIndexOfCIID);
        _result.setCI_ID(_tmpCI_ID);
        final String _tmpCI_NO;
        if (_cursor.isNull(_cursorIndexOfCINO)) {
          _tmpCI_NO = null;
        } else {
          _tmpCI_NO = _cursor.getString(_cursorIndexOfCINO);
        }
        _result.setCI_NO(_tmpCI_NO);
        final String _tmpCI_NAME;
        if (_cursor.isNull(_cursorIndexOfCINAME)) {
          _tmpCI_NAME = null;
        } else {
          _tmpCI_NAME = _cursor.getString(_cursorIndexOfCINAME);
        }
        _result.setCI_NAME(_tmpCI_NAME);
        final String _tmpCI_NUMBER;
        if (_cursor.isNull(_cursorIndexOfCINUMBER)) {
          _tmpCI_NUMBER = null;
        } else {
          _tmpCI_NUMBER = _cursor.getString(_cursorIndexOfCINUMBER);
        }
        _result.setCI_NUMBER(_tmpCI_NUMBER);
        final String _tmpCI_PRICE;
        if (_cursor.isNull(_cursorIndexOfCIPRICE)) {
          _tmpCI_PRICE = null;
        } else {
          _tmpCI_PRICE = _cursor.getString(_cursorIndexOfCIPRICE);
        }
        _result.setCI_PRICE(_tmpCI_PRICE);
        final String _tmpCI_NUM;
        if (_cursor.isNull(_cursorIndexOfCINUM)) {
          _tmpCI_NUM = null;
        } else {
          _tmpCI_NUM = _cursor.getString(_cursorIndexOfCINUM);
        }
        _result.setCI_NUM(_tmpCI_NUM);
        final String _tmpCI_IMPORTPRICE;
        if (_cursor.isNull(_cursorIndexOfCIIMPORTPRICE)) {
          _tmpCI_IMPORTPRICE = null;
        } else {
          _tmpCI_IMPORTPRICE = _cursor.getString(_cursorIndexOfCIIMPORTPRICE);
        }
        _result.setCI_IMPORTPRICE(_tmpCI_IMPORTPRICE);
        final String _tmpCI_SALEPRICE;
        if (_cursor.isNull(_cursorIndexOfCISALEPRICE)) {
          _tmpCI_SALEPRICE = null;
        } else {
          _tmpCI_SALEPRICE = _cursor.getString(_cursorIndexOfCISALEPRICE);
        }
        _result.setCI_SALEPRICE(_tmpCI_SALEPRICE);
        final String _tmpCI_MEMBERPRICE;
        if (_cursor.isNull(_cursorIndexOfCIMEMBERPRICE)) {
          _tmpCI_MEMBERPRICE = null;
        } else {
          _tmpCI_MEMBERPRICE = _cursor.getString(_cursorIndexOfCIMEMBERPRICE);
        }
        _result.setCI_MEMBERPRICE(_tmpCI_MEMBERPRICE);
        final String _tmpCI_UNIT;
        if (_cursor.isNull(_cursorIndexOfCIUNIT)) {
          _tmpCI_UNIT = null;
        } else {
          _tmpCI_UNIT = _cursor.getString(_cursorIndexOfCIUNIT);
        }
        _result.setCI_UNIT(_tmpCI_UNIT);
        final String _tmpCI_VOLUM;
        if (_cursor.isNull(_cursorIndexOfCIVOLUM)) {
          _tmpCI_VOLUM = null;
        } else {
          _tmpCI_VOLUM = _cursor.getString(_cursorIndexOfCIVOLUM);
        }
        _result.setCI_VOLUM(_tmpCI_VOLUM);
        final String _tmpCI_DISCOUNT;
        if (_cursor.isNull(_cursorIndexOfCIDISCOUNT)) {
          _tmpCI_DISCOUNT = null;
        } else {
          _tmpCI_DISCOUNT = _cursor.getString(_cursorIndexOfCIDISCOUNT);
        }
        _result.setCI_DISCOUNT(_tmpCI_DISCOUNT);
        final String _tmpCI_REMARKS;
        if (_cursor.isNull(_cursorIndexOfCIREMARKS)) {
          _tmpCI_REMARKS = null;
        } else {
          _tmpCI_REMARKS = _cursor.getString(_cursorIndexOfCIREMARKS);
        }
        _result.setCI_REMARKS(_tmpCI_REMARKS);
        final long _tmpCREATETIME;
        _tmpCREATETIME = _cursor.getLong(_cursorIndexOfCREATETIME);
        _result.setCREATETIME(_tmpCREATETIME);
        final long _tmpUPDATETIME;
        _tmpUPDATETIME = _cursor.getLong(_cursorIndexOfUPDATETIME);
        _result.setUPDATETIME(_tmpUPDATETIME);
        final String _tmpUSE_STATUS;
        if (_cursor.isNull(_cursorIndexOfUSESTATUS)) {
          _tmpUSE_STATUS = null;
        } else {
          _tmpUSE_STATUS = _cursor.getString(_cursorIndexOfUSESTATUS);
        }
        _result.setUSE_STATUS(_tmpUSE_STATUS);
        final String _tmpCT_ID;
        if (_cursor.isNull(_cursorIndexOfCTID)) {
          _tmpCT_ID = null;
        } else {
          _tmpCT_ID = _cursor.getString(_cursorIndexOfCTID);
        }
        _result.setCT_ID(_tmpCT_ID);
        final String _tmpCI_SPELL;
        if (_cursor.isNull(_cursorIndexOfCISPELL)) {
          _tmpCI_SPELL = null;
        } else {
          _tmpCI_SPELL = _cursor.getString(_cursorIndexOfCISPELL);
        }
        _result.setCI_SPELL(_tmpCI_SPELL);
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
        final String _tmpCI_IMPPRICE1;
        if (_cursor.isNull(_cursorIndexOfCIIMPPRICE1)) {
          _tmpCI_IMPPRICE1 = null;
        } else {
          _tmpCI_IMPPRICE1 = _cursor.getString(_cursorIndexOfCIIMPPRICE1);
        }
        _result.setCI_IMPPRICE1(_tmpCI_IMPPRICE1);
        final String _tmpCI_IMPPRICE2;
        if (_cursor.isNull(_cursorIndexOfCIIMPPRICE2)) {
          _tmpCI_IMPPRICE2 = null;
        } else {
          _tmpCI_IMPPRICE2 = _cursor.getString(_cursorIndexOfCIIMPPRICE2);
        }
        _result.setCI_IMPPRICE2(_tmpCI_IMPPRICE2);
        final String _tmpCI_IMPPRICE3;
        if (_cursor.isNull(_cursorIndexOfCIIMPPRICE3)) {
          _tmpCI_IMPPRICE3 = null;
        } else {
          _tmpCI_IMPPRICE3 = _cursor.getString(_cursorIndexOfCIIMPPRICE3);
        }
        _result.setCI_IMPPRICE3(_tmpCI_IMPPRICE3);
        final String _tmpCI_MINPRICE;
        if (_cursor.isNull(_cursorIndexOfCIMINPRICE)) {
          _tmpCI_MINPRICE = null;
        } else {
          _tmpCI_MINPRICE = _cursor.getString(_cursorIndexOfCIMINPRICE);
        }
        _result.setCI_MINPRICE(_tmpCI_MINPRICE);
        final String _tmpCI_CONENT;
        if (_cursor.isNull(_cursorIndexOfCICONENT)) {
          _tmpCI_CONENT = null;
        } else {
          _tmpCI_CONENT = _cursor.getString(_cursorIndexOfCICONENT);
        }
        _result.setCI_CONENT(_tmpCI_CONENT);
        final double _tmpMIN_INVENTORY;
        _tmpMIN_INVENTORY = _cursor.getDouble(_cursorIndexOfMININVENTORY);
        _result.setMIN_INVENTORY(_tmpMIN_INVENTORY);
        final double _tmpMAX_INVENTORY;
        _tmpMAX_INVENTORY = _cursor.getDouble(_cursorIndexOfMAXINVENTORY);
        _result.setMAX_INVENTORY(_tmpMAX_INVENTORY);
        final String _tmpENGLISH_NAME;
        if (_cursor.isNull(_cursorIndexOfENGLISHNAME)) {
          _tmpENGLISH_NAME = null;
        } else {
          _tmpENGLISH_NAME = _cursor.getString(_cursorIndexOfENGLISHNAME);
        }
        _result.setENGLISH_NAME(_tmpENGLISH_NAME);
        final String _tmpINVENTORY_STATUS;
        if (_cursor.isNull(_cursorIndexOfINVENTORYSTATUS)) {
          _tmpINVENTORY_STATUS = null;
        } else {
          _tmpINVENTORY_STATUS = _cursor.getString(_cursorIndexOfINVENTORYSTATUS);
        }
        _result.setINVENTORY_STATUS(_tmpINVENTORY_STATUS);
        final String _tmpWARRANTY_STATUS;
        if (_cursor.isNull(_cursorIndexOfWARRANTYSTATUS)) {
          _tmpWARRANTY_STATUS = null;
        } else {
          _tmpWARRANTY_STATUS = _cursor.getString(_cursorIndexOfWARRANTYSTATUS);
        }
        _result.setWARRANTY_STATUS(_tmpWARRANTY_STATUS);
        final String _tmpTEMP10;
        if (_cursor.isNull(_cursorIndexOfTEMP10)) {
          _tmpTEMP10 = null;
        } else {
          _tmpTEMP10 = _cursor.getString(_cursorIndexOfTEMP10);
        }
        _result.setTEMP10(_tmpTEMP10);
        final int _tmpWARRANTY_DAY;
        _tmpWARRANTY_DAY = _cursor.getInt(_cursorIndexOfWARRANTYDAY);
        _result.setWARRANTY_DAY(_tmpWARRANTY_DAY);
        final int _tmpWARN_DAY;
        _tmpWARN_DAY = _cursor.getInt(_cursorIndexOfWARNDAY);
        _result.setWARN_DAY(_tmpWARN_DAY);
        final String _tmpUU_ID;
        if (_cursor.isNull(_cursorIndexOfUUID)) {
          _tmpUU_ID = null;
        } else {
          _tmpUU_ID = _cursor.getString(_cursorIndexOfUUID);
        }
        _result.setUU_ID(_tmpUU_ID);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row matching both CT_ID and USE_STATUS. Both conditions must hold, and passing
  // null for either gives an empty list, because equality with NULL is never true.
  @Override
  public List<CommodityRecordInfo> getCommodityRecordInfoByCT_ID(final String CT_ID,
      final String USE_STATUS) {
    final String _sql = "SELECT * FROM  CommodityRecordInfo WHERE CT_ID=? AND USE_STATUS=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (CT_ID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, CT_ID);
    }
    // _argIndex is set explicitly for each parameter so each value lands on its own placeholder: 1
    // for CT_ID and 2 for USE_STATUS, in the order they appear in the SQL.
    _argIndex = 2;
    if (USE_STATUS == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, USE_STATUS);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCIID = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_ID");
      final int _cursorIndexOfCINO = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_NO");
      final int _cursorIndexOfCINAME = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_NAME");
      final int _cursorIndexOfCINUMBER = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_NUMBER");
      final int _cursorIndexOfCIPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_PRICE");
      final int _cursorIndexOfCINUM = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_NUM");
      final int _cursorIndexOfCIIMPORTPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_IMPORTPRICE");
      final int _cursorIndexOfCISALEPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_SALEPRICE");
      final int _cursorIndexOfCIMEMBERPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_MEMBERPRICE");
      final int _cursorIndexOfCIUNIT = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_UNIT");
      final int _cursorIndexOfCIVOLUM = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_VOLUM");
      final int _cursorIndexOfCIDISCOUNT = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_DISCOUNT");
      final int _cursorIndexOfCIREMARKS = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_REMARKS");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfUSESTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "USE_STATUS");
      final int _cursorIndexOfCTID = CursorUtil.getColumnIndexOrThrow(_cursor, "CT_ID");
      final int _cursorIndexOfCISPELL = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_SPELL");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      final int _cursorIndexOfCIIMPPRICE1 = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_IMPPRICE1");
      final int _cursorIndexOfCIIMPPRICE2 = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_IMPPRICE2");
      final int _cursorIndexOfCIIMPPRICE3 = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_IMPPRICE3");
      final int _cursorIndexOfCIMINPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_MINPRICE");
      final int _cursorIndexOfCICONENT = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_CONENT");
      final int _cursorIndexOfMININVENTORY = CursorUtil.getColumnIndexOrThrow(_cursor, "MIN_INVENTORY");
      final int _cursorIndexOfMAXINVENTORY = CursorUtil.getColumnIndexOrThrow(_cursor, "MAX_INVENTORY");
      final int _cursorIndexOfENGLISHNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "ENGLISH_NAME");
      final int _cursorIndexOfINVENTORYSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "INVENTORY_STATUS");
      final int _cursorIndexOfWARRANTYSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "WARRANTY_STATUS");
      final int _cursorIndexOfTEMP10 = CursorUtil.getColumnIndexOrThrow(_cursor, "TEMP10");
      final int _cursorIndexOfWARRANTYDAY = CursorUtil.getColumnIndexOrThrow(_cursor, "WARRANTY_DAY");
      final int _cursorIndexOfWARNDAY = CursorUtil.getColumnIndexOrThrow(_cursor, "WARN_DAY");
      final int _cursorIndexOfUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "UU_ID");
      final List<CommodityRecordInfo> _result = new ArrayList<CommodityRecordInfo>(_cursor.getCount());
      // The list mapping is the same as in getAllCommodityRecordInfo, applied only to the filtered
      // rows.
      while(_cursor.moveToNext()) {
        final CommodityRecordInfo _item;
        _item = new CommodityRecordInfo();
        final int _tmpCI_ID;
        _tmpCI_ID = _cursor.getInt(_cursorIndexOfCIID);
        _item.setCI_ID(_tmpCI_ID);
        final String _tmpCI_NO;
        if (_cursor.isNull(_cursorIndexOfCINO)) {
          _tmpCI_NO = null;
        } else {
          _tmpCI_NO = _cursor.getString(_cursorIndexOfCINO);
        }
        _item.setCI_NO(_tmpCI_NO);
        final String _tmpCI_NAME;
        if (_cursor.isNull(_cursorIndexOfCINAME)) {
          _tmpCI_NAME = null;
        } else {
          _tmpCI_NAME = _cursor.getString(_cursorIndexOfCINAME);
        }
        _item.setCI_NAME(_tmpCI_NAME);
        final String _tmpCI_NUMBER;
        if (_cursor.isNull(_cursorIndexOfCINUMBER)) {
          _tmpCI_NUMBER = null;
        } else {
          _tmpCI_NUMBER = _cursor.getString(_cursorIndexOfCINUMBER);
        }
        _item.setCI_NUMBER(_tmpCI_NUMBER);
        final String _tmpCI_PRICE;
        if (_cursor.isNull(_cursorIndexOfCIPRICE)) {
          _tmpCI_PRICE = null;
        } else {
          _tmpCI_PRICE = _cursor.getString(_cursorIndexOfCIPRICE);
        }
        _item.setCI_PRICE(_tmpCI_PRICE);
        final String _tmpCI_NUM;
        if (_cursor.isNull(_cursorIndexOfCINUM)) {
          _tmpCI_NUM = null;
        } else {
          _tmpCI_NUM = _cursor.getString(_cursorIndexOfCINUM);
        }
        _item.setCI_NUM(_tmpCI_NUM);
        final String _tmpCI_IMPORTPRICE;
        if (_cursor.isNull(_cursorIndexOfCIIMPORTPRICE)) {
          _tmpCI_IMPORTPRICE = null;
        } else {
          _tmpCI_IMPORTPRICE = _cursor.getString(_cursorIndexOfCIIMPORTPRICE);
        }
        _item.setCI_IMPORTPRICE(_tmpCI_IMPORTPRICE);
        final String _tmpCI_SALEPRICE;
        if (_cursor.isNull(_cursorIndexOfCISALEPRICE)) {
          _tmpCI_SALEPRICE = null;
        } else {
          _tmpCI_SALEPRICE = _cursor.getString(_cursorIndexOfCISALEPRICE);
        }
        _item.setCI_SALEPRICE(_tmpCI_SALEPRICE);
        final String _tmpCI_MEMBERPRICE;
        if (_cursor.isNull(_cursorIndexOfCIMEMBERPRICE)) {
          _tmpCI_MEMBERPRICE = null;
        } else {
          _tmpCI_MEMBERPRICE = _cursor.getString(_cursorIndexOfCIMEMBERPRICE);
        }
        _item.setCI_MEMBERPRICE(_tmpCI_MEMBERPRICE);
        final String _tmpCI_UNIT;
        if (_cursor.isNull(_cursorIndexOfCIUNIT)) {
          _tmpCI_UNIT = null;
        } else {
          _tmpCI_UNIT = _cursor.getString(_cursorIndexOfCIUNIT);
        }
        _item.setCI_UNIT(_tmpCI_UNIT);
        final String _tmpCI_VOLUM;
        if (_cursor.isNull(_cursorIndexOfCIVOLUM)) {
          _tmpCI_VOLUM = null;
        } else {
          _tmpCI_VOLUM = _cursor.getString(_cursorIndexOfCIVOLUM);
        }
        _item.setCI_VOLUM(_tmpCI_VOLUM);
        final String _tmpCI_DISCOUNT;
        if (_cursor.isNull(_cursorIndexOfCIDISCOUNT)) {
          _tmpCI_DISCOUNT = null;
        } else {
          _tmpCI_DISCOUNT = _cursor.getString(_cursorIndexOfCIDISCOUNT);
        }
        _item.setCI_DISCOUNT(_tmpCI_DISCOUNT);
        final String _tmpCI_REMARKS;
        if (_cursor.isNull(_cursorIndexOfCIREMARKS)) {
          _tmpCI_REMARKS = null;
        } else {
          _tmpCI_REMARKS = _cursor.getString(_cursorIndexOfCIREMARKS);
        }
        _item.setCI_REMARKS(_tmpCI_REMARKS);
        final long _tmpCREATETIME;
        _tmpCREATETIME = _cursor.getLong(_cursorIndexOfCREATETIME);
        _item.setCREATETIME(_tmpCREATETIME);
        final long _tmpUPDATETIME;
        _tmpUPDATETIME = _cursor.getLong(_cursorIndexOfUPDATETIME);
        _item.setUPDATETIME(_tmpUPDATETIME);
        final String _tmpUSE_STATUS;
        if (_cursor.isNull(_cursorIndexOfUSESTATUS)) {
          _tmpUSE_STATUS = null;
        } else {
          _tmpUSE_STATUS = _cursor.getString(_cursorIndexOfUSESTATUS);
        }
        _item.setUSE_STATUS(_tmpUSE_STATUS);
        final String _tmpCT_ID;
        if (_cursor.isNull(_cursorIndexOfCTID)) {
          _tmpCT_ID = null;
        } else {
          _tmpCT_ID = _cursor.getString(_cursorIndexOfCTID);
        }
        _item.setCT_ID(_tmpCT_ID);
        final String _tmpCI_SPELL;
        if (_cursor.isNull(_cursorIndexOfCISPELL)) {
          _tmpCI_SPELL = null;
        } else {
          _tmpCI_SPELL = _cursor.getString(_cursorIndexOfCISPELL);
        }
        _item.setCI_SPELL(_tmpCI_SPELL);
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
        final String _tmpCI_IMPPRICE1;
        if (_cursor.isNull(_cursorIndexOfCIIMPPRICE1)) {
          _tmpCI_IMPPRICE1 = null;
        } else {
          _tmpCI_IMPPRICE1 = _cursor.getString(_cursorIndexOfCIIMPPRICE1);
        }
        _item.setCI_IMPPRICE1(_tmpCI_IMPPRICE1);
        final String _tmpCI_IMPPRICE2;
        if (_cursor.isNull(_cursorIndexOfCIIMPPRICE2)) {
          _tmpCI_IMPPRICE2 = null;
        } else {
          _tmpCI_IMPPRICE2 = _cursor.getString(_cursorIndexOfCIIMPPRICE2);
        }
        _item.setCI_IMPPRICE2(_tmpCI_IMPPRICE2);
        final String _tmpCI_IMPPRICE3;
        if (_cursor.isNull(_cursorIndexOfCIIMPPRICE3)) {
          _tmpCI_IMPPRICE3 = null;
        } else {
          _tmpCI_IMPPRICE3 = _cursor.getString(_cursorIndexOfCIIMPPRICE3);
        }
        _item.setCI_IMPPRICE3(_tmpCI_IMPPRICE3);
        final String _tmpCI_MINPRICE;
        if (_cursor.isNull(_cursorIndexOfCIMINPRICE)) {
          _tmpCI_MINPRICE = null;
        } else {
          _tmpCI_MINPRICE = _cursor.getString(_cursorIndexOfCIMINPRICE);
        }
        _item.setCI_MINPRICE(_tmpCI_MINPRICE);
        final String _tmpCI_CONENT;
        if (_cursor.isNull(_cursorIndexOfCICONENT)) {
          _tmpCI_CONENT = null;
        } else {
          _tmpCI_CONENT = _cursor.getString(_cursorIndexOfCICONENT);
        }
        _item.setCI_CONENT(_tmpCI_CONENT);
        final double _tmpMIN_INVENTORY;
        _tmpMIN_INVENTORY = _cursor.getDouble(_cursorIndexOfMININVENTORY);
        _item.setMIN_INVENTORY(_tmpMIN_INVENTORY);
        final double _tmpMAX_INVENTORY;
        _tmpMAX_INVENTORY = _cursor.getDouble(_cursorIndexOfMAXINVENTORY);
        _item.setMAX_INVENTORY(_tmpMAX_INVENTORY);
        final String _tmpENGLISH_NAME;
        if (_cursor.isNull(_cursorIndexOfENGLISHNAME)) {
          _tmpENGLISH_NAME = null;
        } else {
          _tmpENGLISH_NAME = _cursor.getString(_cursorIndexOfENGLISHNAME);
        }
        _item.setENGLISH_NAME(_tmpENGLISH_NAME);
        final String _tmpINVENTORY_STATUS;
        if (_cursor.isNull(_cursorIndexOfINVENTORYSTATUS)) {
          _tmpINVENTORY_STATUS = null;
        } else {
          _tmpINVENTORY_STATUS = _cursor.getString(_cursorIndexOfINVENTORYSTATUS);
        }
        _item.setINVENTORY_STATUS(_tmpINVENTORY_STATUS);
        final String _tmpWARRANTY_STATUS;
        if (_cursor.isNull(_cursorIndexOfWARRANTYSTATUS)) {
          _tmpWARRANTY_STATUS = null;
        } else {
          _tmpWARRANTY_STATUS = _cursor.getString(_cursorIndexOfWARRANTYSTATUS);
        }
        _item.setWARRANTY_STATUS(_tmpWARRANTY_STATUS);
        final String _tmpTEMP10;
        if (_cursor.isNull(_cursorIndexOfTEMP10)) {
          _tmpTEMP10 = null;
        } else {
          _tmpTEMP10 = _cursor.getString(_cursorIndexOfTEMP10);
        }
        _item.setTEMP10(_tmpTEMP10);
        final int _tmpWARRANTY_DAY;
        _tmpWARRANTY_DAY = _cursor.getInt(_cursorIndexOfWARRANTYDAY);
        _item.setWARRANTY_DAY(_tmpWARRANTY_DAY);
        final int _tmpWARN_DAY;
        _tmpWARN_DAY = _cursor.getInt(_cursorIndexOfWARNDAY);
        _item.setWARN_DAY(_tmpWARN_DAY);
        final String _tmpUU_ID;
        if (_cursor.isNull(_cursorIndexOfUUID)) {
          _tmpUU_ID = null;
        } else {
          _tmpUU_ID = _cursor.getString(_cursorIndexOfUUID);
        }
        _item.setUU_ID(_tmpUU_ID);
        _result.add(_item);
      }
      // An empty list, not null, comes back when no row has both values.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the largest UPDATETIME by sorting in descending order and keeping one row; for
  // example, stored times 100, 300 and 200 give 300. An empty table falls to the else branch and
  // gives 0.
  @Override
  public long getMaxTime() {
    final String _sql = "SELECT UPDATETIME  FROM  CommodityRecordInfo order by updatetime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is the only selected column, UPDATETIME, read as a long to match how it was
        // bound.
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

  // count(UPDATETIME) counts the rows whose UPDATETIME is not NULL. Rows written through the
  // adapters above always have one, since it is bound with bindLong, so for those rows it equals
  // the row count.
  @Override
  public int getInfoCount() {
    final String _sql = "SELECT count(UPDATETIME)   FROM  CommodityRecordInfo ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate without GROUP BY returns exactly one row even on an empty table, so
      // moveToFirst succeeds and the count read is 0 in that case.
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

  // Pages through rows whose UPDATETIME lies in the closed range from starttime to endtime, newest
  // first. page counts from 1. For example, page 3 with queryCount 20 skips 40 rows and returns
  // rows 41 to 60 of that ordering.
  @Override
  public List<CommodityRecordInfo> queryByTime(final long starttime, final long endtime,
      final int page, final int queryCount) {
    // BETWEEN includes both ends, so rows stamped exactly at starttime or endtime are returned. In
    // the two-argument LIMIT form, the first value is the offset and the second is the row count.
    final String _sql = "SELECT * FROM CommodityRecordInfo WHERE UPDATETIME between ? and ? ORDER BY UPDATETIME DESC limit (?-1)*?,? ";
    // Five placeholders: the two ends of the range, the page number, and queryCount twice, because
    // it appears both in the offset product and as the row cap.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, starttime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, page);
    _argIndex = 4;
    // Index 4 is the multiplier in the offset and index 5 is the row cap. Both receive the same
    // queryCount, so the step between pages equals the page size and pages neither overlap nor
    // leave gaps.
    _statement.bindLong(_argIndex, queryCount);
    _argIndex = 5;
    _statement.bindLong(_argIndex, queryCount);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCIID = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_ID");
      final int _cursorIndexOfCINO = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_NO");
      final int _cursorIndexOfCINAME = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_NAME");
      final int _cursorIndexOfCINUMBER = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_NUMBER");
      final int _cursorIndexOfCIPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_PRICE");
      final int _cursorIndexOfCINUM = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_NUM");
      final int _cursorIndexOfCIIMPORTPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_IMPORTPRICE");
      final int _cursorIndexOfCISALEPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_SALEPRICE");
      final int _cursorIndexOfCIMEMBERPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_MEMBERPRICE");
      final int _cursorIndexOfCIUNIT = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_UNIT");
      final int _cursorIndexOfCIVOLUM = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_VOLUM");
      final int _cursorIndexOfCIDISCOUNT = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_DISCOUNT");
      final int _cursorIndexOfCIREMARKS = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_REMARKS");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATETIME");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final int _cursorIndexOfUSESTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "USE_STATUS");
      final int _cursorIndexOfCTID = CursorUtil.getColumnIndexOrThrow(_cursor, "CT_ID");
      final int _cursorIndexOfCISPELL = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_SPELL");
      final int _cursorIndexOfCLIENTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENT_CODE");
      final int _cursorIndexOfSTORECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_CODE");
      final int _cursorIndexOfCIIMPPRICE1 = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_IMPPRICE1");
      final int _cursorIndexOfCIIMPPRICE2 = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_IMPPRICE2");
      final int _cursorIndexOfCIIMPPRICE3 = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_IMPPRICE3");
      final int _cursorIndexOfCIMINPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_MINPRICE");
      final int _cursorIndexOfCICONENT = CursorUtil.getColumnIndexOrThrow(_cursor, "CI_CONENT");
      final int _cursorIndexOfMININVENTORY = CursorUtil.getColumnIndexOrThrow(_cursor, "MIN_INVENTORY");
      final int _cursorIndexOfMAXINVENTORY = CursorUtil.getColumnIndexOrThrow(_cursor, "MAX_INVENTORY");
      final int _cursorIndexOfENGLISHNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "ENGLISH_NAME");
      final int _cursorIndexOfINVENTORYSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "INVENTORY_STATUS");
      final int _cursorIndexOfWARRANTYSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "WARRANTY_STATUS");
      final int _cursorIndexOfTEMP10 = CursorUtil.getColumnIndexOrThrow(_cursor, "TEMP10");
      final int _cursorIndexOfWARRANTYDAY = CursorUtil.getColumnIndexOrThrow(_cursor, "WARRANTY_DAY");
      final int _cursorIndexOfWARNDAY = CursorUtil.getColumnIndexOrThrow(_cursor, "WARN_DAY");
      final int _cursorIndexOfUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "UU_ID");
      final List<CommodityRecordInfo> _result = new ArrayList<CommodityRecordInfo>(_cursor.getCount());
      // Rows arrive already sorted by UPDATETIME descending and trimmed by LIMIT, so the list
      // keeps that order unchanged.
      while(_cursor.moveToNext()) {
        final CommodityRecordInfo _item;
        _item = new CommodityRecordInfo();
        final int _tmpCI_ID;
        _tmpCI_ID = _cursor.getInt(_cursorIndexOfCIID);
        _item.setCI_ID(_tmpCI_ID);
        final String _tmpCI_NO;
        if (_cursor.isNull(_cursorIndexOfCINO)) {
          _tmpCI_NO = null;
        } else {
          _tmpCI_NO = _cursor.getString(_cursorIndexOfCINO);
        }
        _item.setCI_NO(_tmpCI_NO);
        final String _tmpCI_NAME;
        if (_cursor.isNull(_cursorIndexOfCINAME)) {
          _tmpCI_NAME = null;
        } else {
          _tmpCI_NAME = _cursor.getString(_cursorIndexOfCINAME);
        }
        _item.setCI_NAME(_tmpCI_NAME);
        final String _tmpCI_NUMBER;
        if (_cursor.isNull(_cursorIndexOfCINUMBER)) {
          _tmpCI_NUMBER = null;
        } else {
          _tmpCI_NUMBER = _cursor.getString(_cursorIndexOfCINUMBER);
        }
        _item.setCI_NUMBER(_tmpCI_NUMBER);
        final String _tmpCI_PRICE;
        if (_cursor.isNull(_cursorIndexOfCIPRICE)) {
          _tmpCI_PRICE = null;
        } else {
          _tmpCI_PRICE = _cursor.getString(_cursorIndexOfCIPRICE);
        }
        _item.setCI_PRICE(_tmpCI_PRICE);
        final String _tmpCI_NUM;
        if (_cursor.isNull(_cursorIndexOfCINUM)) {
          _tmpCI_NUM = null;
        } else {
          _tmpCI_NUM = _cursor.getString(_cursorIndexOfCINUM);
        }
        _item.setCI_NUM(_tmpCI_NUM);
        final String _tmpCI_IMPORTPRICE;
        if (_cursor.isNull(_cursorIndexOfCIIMPORTPRICE)) {
          _tmpCI_IMPORTPRICE = null;
        } else {
          _tmpCI_IMPORTPRICE = _cursor.getString(_cursorIndexOfCIIMPORTPRICE);
        }
        _item.setCI_IMPORTPRICE(_tmpCI_IMPORTPRICE);
        final String _tmpCI_SALEPRICE;
        if (_cursor.isNull(_cursorIndexOfCISALEPRICE)) {
          _tmpCI_SALEPRICE = null;
        } else {
          _tmpCI_SALEPRICE = _cursor.getString(_cursorIndexOfCISALEPRICE);
        }
        _item.setCI_SALEPRICE(_tmpCI_SALEPRICE);
        final String _tmpCI_MEMBERPRICE;
        if (_cursor.isNull(_cursorIndexOfCIMEMBERPRICE)) {
          _tmpCI_MEMBERPRICE = null;
        } else {
          _tmpCI_MEMBERPRICE = _cursor.getString(_cursorIndexOfCIMEMBERPRICE);
        }
        _item.setCI_MEMBERPRICE(_tmpCI_MEMBERPRICE);
        final String _tmpCI_UNIT;
        if (_cursor.isNull(_cursorIndexOfCIUNIT)) {
          _tmpCI_UNIT = null;
        } else {
          _tmpCI_UNIT = _cursor.getString(_cursorIndexOfCIUNIT);
        }
        _item.setCI_UNIT(_tmpCI_UNIT);
        final String _tmpCI_VOLUM;
        if (_cursor.isNull(_cursorIndexOfCIVOLUM)) {
          _tmpCI_VOLUM = null;
        } else {
          _tmpCI_VOLUM = _cursor.getString(_cursorIndexOfCIVOLUM);
        }
        _item.setCI_VOLUM(_tmpCI_VOLUM);
        final String _tmpCI_DISCOUNT;
        if (_cursor.isNull(_cursorIndexOfCIDISCOUNT)) {
          _tmpCI_DISCOUNT = null;
        } else {
          _tmpCI_DISCOUNT = _cursor.getString(_cursorIndexOfCIDISCOUNT);
        }
        _item.setCI_DISCOUNT(_tmpCI_DISCOUNT);
        final String _tmpCI_REMARKS;
        if (_cursor.isNull(_cursorIndexOfCIREMARKS)) {
          _tmpCI_REMARKS = null;
        } else {
          _tmpCI_REMARKS = _cursor.getString(_cursorIndexOfCIREMARKS);
        }
        _item.setCI_REMARKS(_tmpCI_REMARKS);
        final long _tmpCREATETIME;
        _tmpCREATETIME = _cursor.getLong(_cursorIndexOfCREATETIME);
        _item.setCREATETIME(_tmpCREATETIME);
        final long _tmpUPDATETIME;
        _tmpUPDATETIME = _cursor.getLong(_cursorIndexOfUPDATETIME);
        _item.setUPDATETIME(_tmpUPDATETIME);
        final String _tmpUSE_STATUS;
        if (_cursor.isNull(_cursorIndexOfUSESTATUS)) {
          _tmpUSE_STATUS = null;
        } else {
          _tmpUSE_STATUS = _cursor.getString(_cursorIndexOfUSESTATUS);
        }
        _item.setUSE_STATUS(_tmpUSE_STATUS);
        final String _tmpCT_ID;
        if (_cursor.isNull(_cursorIndexOfCTID)) {
          _tmpCT_ID = null;
        } else {
          _tmpCT_ID = _cursor.getString(_cursorIndexOfCTID);
        }
        _item.setCT_ID(_tmpCT_ID);
        final String _tmpCI_SPELL;
        if (_cursor.isNull(_cursorIndexOfCISPELL)) {
          _tmpCI_SPELL = null;
        } else {
          _tmpCI_SPELL = _cursor.getString(_cursorIndexOfCISPELL);
        }
        _item.setCI_SPELL(_tmpCI_SPELL);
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
        final String _tmpCI_IMPPRICE1;
        if (_cursor.isNull(_cursorIndexOfCIIMPPRICE1)) {
          _tmpCI_IMPPRICE1 = null;
        } else {
          _tmpCI_IMPPRICE1 = _cursor.getString(_cursorIndexOfCIIMPPRICE1);
        }
        _item.setCI_IMPPRICE1(_tmpCI_IMPPRICE1);
        final String _tmpCI_IMPPRICE2;
        if (_cursor.isNull(_cursorIndexOfCIIMPPRICE2)) {
          _tmpCI_IMPPRICE2 = null;
        } else {
          _tmpCI_IMPPRICE2 = _cursor.getString(_cursorIndexOfCIIMPPRICE2);
        }
        _item.setCI_IMPPRICE2(_tmpCI_IMPPRICE2);
        final String _tmpCI_IMPPRICE3;
        if (_cursor.isNull(_cursorIndexOfCIIMPPRICE3)) {
          _tmpCI_IMPPRICE3 = null;
        } else {
          _tmpCI_IMPPRICE3 = _cursor.getString(_cursorIndexOfCIIMPPRICE3);
        }
        _item.setCI_IMPPRICE3(_tmpCI_IMPPRICE3);
        final String _tmpCI_MINPRICE;
        if (_cursor.isNull(_cursorIndexOfCIMINPRICE)) {
          _tmpCI_MINPRICE = null;
        } else {
          _tmpCI_MINPRICE = _cursor.getString(_cursorIndexOfCIMINPRICE);
        }
        _item.setCI_MINPRICE(_tmpCI_MINPRICE);
        final String _tmpCI_CONENT;
        if (_cursor.isNull(_cursorIndexOfCICONENT)) {
          _tmpCI_CONENT = null;
        } else {
          _tmpCI_CONENT = _cursor.getString(_cursorIndexOfCICONENT);
        }
        _item.setCI_CONENT(_tmpCI_CONENT);
        final double _tmpMIN_INVENTORY;
        _tmpMIN_INVENTORY = _cursor.getDouble(_cursorIndexOfMININVENTORY);
        _item.setMIN_INVENTORY(_tmpMIN_INVENTORY);
        final double _tmpMAX_INVENTORY;
        _tmpMAX_INVENTORY = _cursor.getDouble(_cursorIndexOfMAXINVENTORY);
        _item.setMAX_INVENTORY(_tmpMAX_INVENTORY);
        final String _tmpENGLISH_NAME;
        if (_cursor.isNull(_cursorIndexOfENGLISHNAME)) {
          _tmpENGLISH_NAME = null;
        } else {
          _tmpENGLISH_NAME = _cursor.getString(_cursorIndexOfENGLISHNAME);
        }
        _item.setENGLISH_NAME(_tmpENGLISH_NAME);
        final String _tmpINVENTORY_STATUS;
        if (_cursor.isNull(_cursorIndexOfINVENTORYSTATUS)) {
          _tmpINVENTORY_STATUS = null;
        } else {
          _tmpINVENTORY_STATUS = _cursor.getString(_cursorIndexOfINVENTORYSTATUS);
        }
        _item.setINVENTORY_STATUS(_tmpINVENTORY_STATUS);
        final String _tmpWARRANTY_STATUS;
        if (_cursor.isNull(_cursorIndexOfWARRANTYSTATUS)) {
          _tmpWARRANTY_STATUS = null;
        } else {
          _tmpWARRANTY_STATUS = _cursor.getString(_cursorIndexOfWARRANTYSTATUS);
        }
        _item.setWARRANTY_STATUS(_tmpWARRANTY_STATUS);
        final String _tmpTEMP10;
        if (_cursor.isNull(_cursorIndexOfTEMP10)) {
          _tmpTEMP10 = null;
        } else {
          _tmpTEMP10 = _cursor.getString(_cursorIndexOfTEMP10);
        }
        _item.setTEMP10(_tmpTEMP10);
        final int _tmpWARRANTY_DAY;
        _tmpWARRANTY_DAY = _cursor.getInt(_cursorIndexOfWARRANTYDAY);
        _item.setWARRANTY_DAY(_tmpWARRANTY_DAY);
        final int _tmpWARN_DAY;
        _tmpWARN_DAY = _cursor.getInt(_cursorIndexOfWARNDAY);
        _item.setWARN_DAY(_tmpWARN_DAY);
        final String _tmpUU_ID;
        if (_cursor.isNull(_cursorIndexOfUUID)) {
          _tmpUU_ID = null;
        } else {
          _tmpUU_ID = _cursor.getString(_cursorIndexOfUUID);
        }
        _item.setUU_ID(_tmpUU_ID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts rows in the same inclusive UPDATETIME range that queryByTime pages through, which lets
  // callers work out how many pages there are. For example, 45 matching rows at queryCount 20 give
  // pages 1 to 3, with 5 rows on the last.
  @Override
  public int queryCountByTime(final long starttime, final long endtime) {
    // count(1) counts every matching row regardless of NULLs in any column, unlike
    // count(UPDATETIME) in getInfoCount.
    final String _sql = "SELECT count(1) FROM CommodityRecordInfo WHERE  UPDATETIME between ? and ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, starttime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Like getInfoCount, this aggregate yields one row even when nothing is in range, so an
        // empty range reads 0 here.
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

  // Reports no type converters, since every field above maps directly to a long, double or String
  // binding. Collections.emptyList returns an immutable list, so it cannot be added to.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
