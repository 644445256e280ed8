/*
 * Implements FaceTokenDao over a Room database, moving FaceTokenInfo rows (MI_ID, faceToken,
 * UPDATETIME, all bound and read as strings) between objects and SQLite. Write methods run one
 * statement or adapter inside a transaction on the shared database, committing only if no
 * exception escapes. Reusable statements are taken with acquire() and handed back with release()
 * in a finally block. Reads build a pooled RoomSQLiteQuery, run it through DBUtil.query, map
 * cursor columns by name and, in finally, close the cursor and release the query. Each DAO method
 * calls assertNotSuspendingTransaction before it queries or writes.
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

import com.branetor.selfhelp.storage.model.FaceTokenInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FaceTokenDao_Impl implements FaceTokenDao {
  // Database shared by every adapter and statement below; all transactions begin and end on it.
  private final RoomDatabase __db;

  // INSERT OR REPLACE: a row that clashes with a uniqueness constraint is deleted and the new row
  // inserted in its place, so re-inserting an entity overwrites it instead of failing.
  private final EntityInsertionAdapter<FaceTokenInfo> __insertionAdapterOfFaceTokenInfo;

  // Binds four parameters: the three SET values, then the entity's MI_ID again for the WHERE
  // clause, so each entity updates the row whose MI_ID equals its own.
  private final EntityDeletionOrUpdateAdapter<FaceTokenInfo> __updateAdapterOfFaceTokenInfo;

  // Shared statements are compiled once and reused across calls; each acquire() must be matched by
  // a release() or later calls cannot reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFaceToken;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFormName;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FaceTokenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFaceTokenInfo = new EntityInsertionAdapter<FaceTokenInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FaceTokenInfo` (`MI_ID`,`faceToken`,`UPDATETIME`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FaceTokenInfo value) {
        // Parameter positions follow the column order in createQuery; null fields are bound as SQL
        // NULL.
        if (value.getMI_ID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMI_ID());
        }
        if (value.getFaceToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFaceToken());
        }
        if (value.getUPDATETIME() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUPDATETIME());
        }
      }
    };
    this.__updateAdapterOfFaceTokenInfo = new EntityDeletionOrUpdateAdapter<FaceTokenInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an update that would break a uniqueness constraint delete the
        // conflicting row instead of aborting.
        return "UPDATE OR REPLACE `FaceTokenInfo` SET `MI_ID` = ?,`faceToken` = ?,`UPDATETIME` = ? WHERE `MI_ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FaceTokenInfo value) {
        if (value.getMI_ID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMI_ID());
        }
        if (value.getFaceToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFaceToken());
        }
        if (value.getUPDATETIME() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUPDATETIME());
        }
        // With a null MI_ID the WHERE becomes MI_ID = NULL, which in SQL matches no row, so that
        // entity updates nothing.
        if (value.getMI_ID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMI_ID());
        }
      }
    };
    this.__preparedStmtOfUpdateFaceToken = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new token and parameter 2 the MI_ID; updateFaceToken binds them in
        // that order.
        final String _query = "UPDATE FaceTokenInfo SET faceToken= ? WHERE MI_ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFormName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE   FROM FaceTokenInfo WHERE MI_ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FaceTokenInfo";
        return _query;
      }
    };
  }

  @Override
  public void insertdatas(final List<FaceTokenInfo> infos) {
    __db.assertNotSuspendingTransaction();
    // The whole list commits together: if any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back every row from this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFaceTokenInfo.insert(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateFaceTokenDB(final FaceTokenInfo... infos) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple sums the rows changed for each entity; with three entities where only two
      // MI_IDs exist, the result is 2.
      _total +=__updateAdapterOfFaceTokenInfo.handleMultiple(infos);
      __db.setTransactionSuccessful();
      // Returning inside try still runs finally, which commits because the transaction was already
      // marked successful.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFaceToken(final String MI_ID, final String faceToken) {
    __db.assertNotSuspendingTransaction();
    // The statement is released in finally after the transaction ends, even when the update
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFaceToken.acquire();
    int _argIndex = 1;
    // A null token stores NULL; a null MI_ID binds NULL to the WHERE, which matches no row.
    if (faceToken == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, faceToken);
    }
    _argIndex = 2;
    if (MI_ID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, MI_ID);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so callers cannot tell whether any row had that
      // MI_ID.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFaceToken.release(_stmt);
    }
  }

  @Override
  public void deleteFormName(final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFormName.acquire();
    int _argIndex = 1;
    // A null name binds NULL, and MI_ID = NULL matches nothing, so no row is deleted.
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
      __preparedStmtOfDeleteFormName.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // No parameters to bind; every row in the table is removed inside the transaction.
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
  public List<FaceTokenInfo> getAllTfFaceDatabaseBean() {
    // SQLite table names are case-insensitive, so the lower-case name reads the FaceTokenInfo
    // table.
    final String _sql = "SELECT * FROM  facetokeninfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop; a missing column throws here
      // rather than yielding wrong values.
      final int _cursorIndexOfMIID = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_ID");
      final int _cursorIndexOfFaceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "faceToken");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      // Capacity is set to the row count so the list does not grow while filling.
      final List<FaceTokenInfo> _result = new ArrayList<FaceTokenInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FaceTokenInfo _item;
        _item = new FaceTokenInfo();
        final String _tmpMI_ID;
        // NULL columns become null fields, so an empty token or timestamp reads back as null.
        if (_cursor.isNull(_cursorIndexOfMIID)) {
          _tmpMI_ID = null;
        } else {
          _tmpMI_ID = _cursor.getString(_cursorIndexOfMIID);
        }
        _item.setMI_ID(_tmpMI_ID);
        final String _tmpFaceToken;
        if (_cursor.isNull(_cursorIndexOfFaceToken)) {
          _tmpFaceToken = null;
        } else {
          _tmpFaceToken = _cursor.getString(_cursorIndexOfFaceToken);
        }
        _item.setFaceToken(_tmpFaceToken);
        final String _tmpUPDATETIME;
        if (_cursor.isNull(_cursorIndexOfUPDATETIME)) {
          _tmpUPDATETIME = null;
        } else {
          _tmpUPDATETIME = _cursor.getString(_cursorIndexOfUPDATETIME);
        }
        _item.setUPDATETIME(_tmpUPDATETIME);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and returning the query to its pool happen whether mapping succeeds or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FaceTokenInfo queryById(final String MI_ID) {
    final String _sql = "SELECT * FROM FaceTokenInfo WHERE MI_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (MI_ID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, MI_ID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMIID = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_ID");
      final int _cursorIndexOfFaceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "faceToken");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final FaceTokenInfo _result;
      // Only the first matching row is mapped; further rows with the same MI_ID are ignored, and
      // no match returns null.
      if(_cursor.moveToFirst()) {
        _result = new FaceTokenInfo();
        final String _tmpMI_ID;
        if (_cursor.isNull(_cursorIndexOfMIID)) {
          _tmpMI_ID = null;
        } else {
          _tmpMI_ID = _cursor.getString(_cursorIndexOfMIID);
        }
        _result.setMI_ID(_tmpMI_ID);
        final String _tmpFaceToken;
        if (_cursor.isNull(_cursorIndexOfFaceToken)) {
          _tmpFaceToken = null;
        } else {
          _tmpFaceToken = _cursor.getString(_cursorIndexOfFaceToken);
        }
        _result.setFaceToken(_tmpFaceToken);
        final String _tmpUPDATETIME;
        if (_cursor.isNull(_cursorIndexOfUPDATETIME)) {
          _tmpUPDATETIME = null;
        } else {
          _tmpUPDATETIME = _cursor.getString(_cursorIndexOfUPDATETIME);
        }
        _result.setUPDATETIME(_tmpUPDATETIME);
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
  public String queryByFaceToken(final String faceToken) {
    // FaceToken and faceToken name the same column because SQLite column names are
    // case-insensitive. The result is the MI_ID of the first match, or null when nothing matches.
    final String _sql = "SELECT MI_ID FROM FaceTokenInfo WHERE FaceToken = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (faceToken == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, faceToken);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // Index 0 is the single selected column; a NULL there also yields null, so null does not
        // by itself mean no row matched.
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
  public String queryFaceTokenByMIID(final String MI_ID) {
    // Mirrors queryByFaceToken in reverse: MI_ID in, the first matching row's token out, null if
    // absent or NULL.
    final String _sql = "SELECT faceToken FROM FaceTokenInfo WHERE MI_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (MI_ID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, MI_ID);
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
  public int getSucInfoCount() {
    // count(UPDATETIME) counts only rows with a non-null UPDATETIME. The filter keeps rows whose
    // token is non-null and does not contain "FailPic". SQLite LIKE ignores ASCII case, so
    // "failpic" is excluded too. Tokens "abc", "x_FailPic_1" and NULL give 1.
    final String _sql = "SELECT count(UPDATETIME)   FROM  FaceTokenInfo WHERE FaceToken not null AND FaceToken not LiKE '%' || 'FailPic' || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // An aggregate without GROUP BY returns exactly one row, so the count comes from that row.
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
  public int getInfoCount() {
    // Counts rows whose UPDATETIME is non-null, not every row.
    final String _sql = "SELECT count(UPDATETIME)   FROM  FaceTokenInfo ";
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
  public List<FaceTokenInfo> queryByTime(final long startTime, final long endtTime, final int page,
      final int queryCount) {
    // BETWEEN includes both bounds and rows come newest first. SQLite "LIMIT a,b" skips a rows and
    // returns up to b, so pages start at 1. Page 3 with queryCount 20 skips 40 rows and returns
    // rows 41 to 60.
    final String _sql = "SELECT * FROM FaceTokenInfo WHERE  UPDATETIME between ? and ? ORDER BY UPDATETIME DESC limit (?-1)*?,? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtTime);
    _argIndex = 3;
    // queryCount is bound twice because it appears twice in the SQL: as the page-size multiplier
    // (4) and as the limit (5).
    _statement.bindLong(_argIndex, page);
    _argIndex = 4;
    _statement.bindLong(_argIndex, queryCount);
    _argIndex = 5;
    _statement.bindLong(_argIndex, queryCount);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMIID = CursorUtil.getColumnIndexOrThrow(_cursor, "MI_ID");
      final int _cursorIndexOfFaceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "faceToken");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATETIME");
      final List<FaceTokenInfo> _result = new ArrayList<FaceTokenInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FaceTokenInfo _item;
        _item = new FaceTokenInfo();
        final String _tmpMI_ID;
        if (_cursor.isNull(_cursorIndexOfMIID)) {
          _tmpMI_ID = null;
        } else {
          _tmpMI_ID = _cursor.getString(_cursorIndexOfMIID);
        }
        _item.setMI_ID(_tmpMI_ID);
        final String _tmpFaceToken;
        if (_cursor.isNull(_cursorIndexOfFaceToken)) {
          _tmpFaceToken = null;
        } else {
          _tmpFaceToken = _cursor.getString(_cursorIndexOfFaceToken);
        }
        _item.setFaceToken(_tmpFaceToken);
        final String _tmpUPDATETIME;
        if (_cursor.isNull(_cursorIndexOfUPDATETIME)) {
          _tmpUPDATETIME = null;
        } else {
          _tmpUPDATETIME = _cursor.getString(_cursorIndexOfUPDATETIME);
        }
        _item.setUPDATETIME(_tmpUPDATETIME);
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
    // count(1) counts every row in the inclusive range, including rows with a NULL token.
    final String _sql = "SELECT count(1) FROM FaceTokenInfo WHERE  UPDATETIME between ? and ?";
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

  // Returns an empty list because no column in this DAO needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
