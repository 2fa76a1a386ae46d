/*
 * Persists and reads Draft rows in the drafts table through a RoomDatabase. The write paths are an
 * insert, an update keyed on mediaId and a delete of every row for one userId; each runs in its
 * own transaction and returns a row id or an affected-row count. Insert and update bind the same
 * fifteen Draft getters in one fixed column order. Reads turn cursor rows back into new Draft
 * objects through the setters, as a Flowable that re-queries on table changes, as a Maybe, or as
 * blocking calls. The constructor builds all three reusable statements before any method can use
 * them.
 */
package com.dorrora.android.persistence.draft;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class DraftsDAO_Impl extends DraftsDAO {
  /**
   * Every statement and transaction in this class runs against this one database handle.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insertDraft call; it supplies the SQL and
   * copies a Draft's fields into the placeholders.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDraft;

  /**
   * Reused by update; its statement has sixteen placeholders, where the sixteenth is the WHERE key
   * rather than a column value.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDraft;

  /**
   * Compiled once and shared; delete must pair each acquire with a release so the next caller can
   * reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public DraftsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDraft = new EntityInsertionAdapter<Draft>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement with an exception instead of
        // replacing the existing row. The column order here fixes the bind indices 1 to 15 used
        // below, so the two must be changed together.
        return "INSERT OR ABORT INTO `drafts`(`mediaId`,`userId`,`startTime`,`endTime`,`durationTime`,`overlayIndex`,`filterName`,`captionText`,`captionColour`,`captionSize`,`captionPosition`,`captionHeight`,`captionBackgroundColour`,`title`,`thumbnailTimestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Draft value) {
        // Placeholders count from 1. Numeric fields are bound directly, and each String field is
        // checked first so that a null value is stored as SQL NULL.
        stmt.bindLong(1, value.getMediaId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        stmt.bindLong(3, value.getStartTime());
        stmt.bindLong(4, value.getEndTime());
        stmt.bindLong(5, value.getDurationTime());
        stmt.bindLong(6, value.getOverlayIndex());
        if (value.getFilterName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFilterName());
        }
        if (value.getCaptionText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCaptionText());
        }
        // The caption and overlay values go through bindLong, which takes a long, so int values
        // widen without loss.
        stmt.bindLong(9, value.getCaptionColour());
        stmt.bindLong(10, value.getCaptionSize());
        stmt.bindLong(11, value.getCaptionPosition());
        stmt.bindLong(12, value.getCaptionHeight());
        stmt.bindLong(13, value.getCaptionBackgroundColour());
        if (value.getTitle() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTitle());
        }
        stmt.bindLong(15, value.getThumbnailTimestamp());
      }
    };
    this.__updateAdapterOfDraft = new EntityDeletionOrUpdateAdapter<Draft>(__db) {
      @Override
      public String createQuery() {
        // The SET list repeats the insert's column order. The WHERE clause picks the row whose
        // mediaId equals the draft's own mediaId, so this path can only rewrite an existing row
        // and never moves one to a new key.
        return "UPDATE OR ABORT `drafts` SET `mediaId` = ?,`userId` = ?,`startTime` = ?,`endTime` = ?,`durationTime` = ?,`overlayIndex` = ?,`filterName` = ?,`captionText` = ?,`captionColour` = ?,`captionSize` = ?,`captionPosition` = ?,`captionHeight` = ?,`captionBackgroundColour` = ?,`title` = ?,`thumbnailTimestamp` = ? WHERE `mediaId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Draft value) {
        stmt.bindLong(1, value.getMediaId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        stmt.bindLong(3, value.getStartTime());
        stmt.bindLong(4, value.getEndTime());
        stmt.bindLong(5, value.getDurationTime());
        stmt.bindLong(6, value.getOverlayIndex());
        if (value.getFilterName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFilterName());
        }
        if (value.getCaptionText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCaptionText());
        }
        stmt.bindLong(9, value.getCaptionColour());
        stmt.bindLong(10, value.getCaptionSize());
        stmt.bindLong(11, value.getCaptionPosition());
        stmt.bindLong(12, value.getCaptionHeight());
        stmt.bindLong(13, value.getCaptionBackgroundColour());
        if (value.getTitle() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTitle());
        }
        stmt.bindLong(15, value.getThumbnailTimestamp());
        // Index 16 fills the WHERE placeholder with the same mediaId bound at index 1, so the key
        // column is rewritten to its own value.
        stmt.bindLong(16, value.getMediaId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This removes all drafts of the given user, not just one. A null userId is bound as NULL,
        // and in SQL "userId = NULL" is never true, so that call deletes 0 rows.
        final String _query = "DELETE FROM drafts WHERE userId = ?";
        return _query;
      }
    };
  }

  @Override
  protected long insertDraft(Draft draft) {
    // The transaction commits only if setTransactionSuccessful runs before endTransaction. If
    // insertAndReturnId throws, that mark is skipped and endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      // The result is the SQLite row id of the new row.
      long _result = __insertionAdapterOfDraft.insertAndReturnId(draft);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected int update(Draft draft) {
    // handle returns the number of rows changed. That is 1 when a row with this mediaId exists and
    // 0 when none does, and no row is inserted in that case.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfDraft.handle(draft);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected int delete(String userId) {
    // The shared statement is borrowed here and handed back in the finally block, after the
    // transaction has ended.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (userId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, userId);
      }
      // This is the count of removed rows, so a user with three drafts gives 3 and an unknown user
      // gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public Flowable<List<Draft>> getAllRows() {
    // There is no WHERE clause, so the list holds the drafts of every user.
    final String _sql = "SELECT * FROM drafts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flowable watches the drafts table: the callable runs on subscription and again after
    // each change to that table, and each run emits a fresh list.
    return RxRoom.createFlowable(__db, new String[]{"drafts"}, new Callable<List<Draft>>() {
      @Override
      public List<Draft> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name on every run, so the order of columns in SELECT
          // * does not matter. A missing column makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfMediaId = _cursor.getColumnIndexOrThrow("mediaId");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
          final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
          final int _cursorIndexOfDurationTime = _cursor.getColumnIndexOrThrow("durationTime");
          final int _cursorIndexOfOverlayIndex = _cursor.getColumnIndexOrThrow("overlayIndex");
          final int _cursorIndexOfFilterName = _cursor.getColumnIndexOrThrow("filterName");
          final int _cursorIndexOfCaptionText = _cursor.getColumnIndexOrThrow("captionText");
          final int _cursorIndexOfCaptionColour = _cursor.getColumnIndexOrThrow("captionColour");
          final int _cursorIndexOfCaptionSize = _cursor.getColumnIndexOrThrow("captionSize");
          final int _cursorIndexOfCaptionPosition = _cursor.getColumnIndexOrThrow("captionPosition");
          final int _cursorIndexOfCaptionHeight = _cursor.getColumnIndexOrThrow("captionHeight");
          final int _cursorIndexOfCaptionBackgroundColour = _cursor.getColumnIndexOrThrow("captionBackgroundColour");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfThumbnailTimestamp = _cursor.getColumnIndexOrThrow("thumbnailTimestamp");
          // The list is sized from the row count, so an empty table emits an empty list, never
          // null.
          final List<Draft> _result = new ArrayList<Draft>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Draft _item;
            _item = new Draft();
            _item.setMediaId(_cursor.getLong(_cursorIndexOfMediaId));
            // getString returns null for a NULL column, which restores the nulls that the insert
            // and update bound with bindNull.
            _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
            _item.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
            _item.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
            _item.setDurationTime(_cursor.getLong(_cursorIndexOfDurationTime));
            _item.setOverlayIndex(_cursor.getInt(_cursorIndexOfOverlayIndex));
            _item.setFilterName(_cursor.getString(_cursorIndexOfFilterName));
            _item.setCaptionText(_cursor.getString(_cursorIndexOfCaptionText));
            _item.setCaptionColour(_cursor.getInt(_cursorIndexOfCaptionColour));
            _item.setCaptionSize(_cursor.getInt(_cursorIndexOfCaptionSize));
            _item.setCaptionPosition(_cursor.getInt(_cursorIndexOfCaptionPosition));
            _item.setCaptionHeight(_cursor.getInt(_cursorIndexOfCaptionHeight));
            _item.setCaptionBackgroundColour(_cursor.getInt(_cursorIndexOfCaptionBackgroundColour));
            _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _item.setThumbnailTimestamp(_cursor.getLong(_cursorIndexOfThumbnailTimestamp));
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, even when mapping throws. The statement stays
          // open because later table changes run the query again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is handed back only when this callable object is finalized, since
        // the Flowable may re-run the query at any time until then.
        _statement.release();
      }
    });
  }

  @Override
  public int getRowCountForUser(String userId) {
    // The query runs synchronously on the calling thread. COUNT yields one row, and the else
    // branch returns 0 if no row comes back.
    final String _sql = "SELECT COUNT (*) FROM drafts WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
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
      // The statement is released only after the cursor that reads from it has been closed.
      _statement.release();
    }
  }

  @Override
  protected Maybe<Draft> getDraftAsync(String userId) {
    // LIMIT 1 with no ORDER BY means that when a user has several drafts, any one of them may be
    // returned.
    final String _sql = "SELECT * FROM drafts WHERE userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The userId is bound when this method is called, not when the Maybe is subscribed to.
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Maybe.fromCallable runs the query on each subscription. When the callable returns null, the
    // Maybe completes empty instead of emitting a value.
    return Maybe.fromCallable(new Callable<Draft>() {
      @Override
      public Draft call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfMediaId = _cursor.getColumnIndexOrThrow("mediaId");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
          final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
          final int _cursorIndexOfDurationTime = _cursor.getColumnIndexOrThrow("durationTime");
          final int _cursorIndexOfOverlayIndex = _cursor.getColumnIndexOrThrow("overlayIndex");
          final int _cursorIndexOfFilterName = _cursor.getColumnIndexOrThrow("filterName");
          final int _cursorIndexOfCaptionText = _cursor.getColumnIndexOrThrow("captionText");
          final int _cursorIndexOfCaptionColour = _cursor.getColumnIndexOrThrow("captionColour");
          final int _cursorIndexOfCaptionSize = _cursor.getColumnIndexOrThrow("captionSize");
          final int _cursorIndexOfCaptionPosition = _cursor.getColumnIndexOrThrow("captionPosition");
          final int _cursorIndexOfCaptionHeight = _cursor.getColumnIndexOrThrow("captionHeight");
          final int _cursorIndexOfCaptionBackgroundColour = _cursor.getColumnIndexOrThrow("captionBackgroundColour");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfThumbnailTimestamp = _cursor.getColumnIndexOrThrow("thumbnailTimestamp");
          final Draft _result;
          if(_cursor.moveToFirst()) {
            _result = new Draft();
            _result.setMediaId(_cursor.getLong(_cursorIndexOfMediaId));
            _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
            _result.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
            _result.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
            _result.setDurationTime(_cursor.getLong(_cursorIndexOfDurationTime));
            _result.setOverlayIndex(_cursor.getInt(_cursorIndexOfOverlayIndex));
            _result.setFilterName(_cursor.getString(_cursorIndexOfFilterName));
            _result.setCaptionText(_cursor.getString(_cursorIndexOfCaptionText));
            _result.setCaptionColour(_cursor.getInt(_cursorIndexOfCaptionColour));
            _result.setCaptionSize(_cursor.getInt(_cursorIndexOfCaptionSize));
            _result.setCaptionPosition(_cursor.getInt(_cursorIndexOfCaptionPosition));
            _result.setCaptionHeight(_cursor.getInt(_cursorIndexOfCaptionHeight));
            _result.setCaptionBackgroundColour(_cursor.getInt(_cursorIndexOfCaptionBackgroundColour));
            _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _result.setThumbnailTimestamp(_cursor.getLong(_cursorIndexOfThumbnailTimestamp));
          } else {
            // When no row matches, this null becomes an empty Maybe for the subscriber.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released on finalization because each subscription to the Maybe reuses
        // it.
        _statement.release();
      }
    });
  }

  @Override
  protected Draft getDraftSync(String userId) {
    // This is the blocking form of getDraftAsync: it runs the same query on the calling thread and
    // returns null when the user has no draft.
    final String _sql = "SELECT * FROM drafts WHERE userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The query runs immediately, and the finally block below closes the cursor and releases the
    // statement on both the success and the failure path.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfMediaId = _cursor.getColumnIndexOrThrow("mediaId");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
      final int _cursorIndexOfDurationTime = _cursor.getColumnIndexOrThrow("durationTime");
      final int _cursorIndexOfOverlayIndex = _cursor.getColumnIndexOrThrow("overlayIndex");
      final int _cursorIndexOfFilterName = _cursor.getColumnIndexOrThrow("filterName");
      final int _cursorIndexOfCaptionText = _cursor.getColumnIndexOrThrow("captionText");
      final int _cursorIndexOfCaptionColour = _cursor.getColumnIndexOrThrow("captionColour");
      final int _cursorIndexOfCaptionSize = _cursor.getColumnIndexOrThrow("captionSize");
      final int _cursorIndexOfCaptionPosition = _cursor.getColumnIndexOrThrow("captionPosition");
      final int _cursorIndexOfCaptionHeight = _cursor.getColumnIndexOrThrow("captionHeight");
      final int _cursorIndexOfCaptionBackgroundColour = _cursor.getColumnIndexOrThrow("captionBackgroundColour");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfThumbnailTimestamp = _cursor.getColumnIndexOrThrow("thumbnailTimestamp");
      final Draft _result;
      // Only the first row is read. Combined with LIMIT 1 this gives at most one Draft, built
      // field by field through its setters.
      if(_cursor.moveToFirst()) {
        _result = new Draft();
        _result.setMediaId(_cursor.getLong(_cursorIndexOfMediaId));
        _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _result.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
        _result.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        _result.setDurationTime(_cursor.getLong(_cursorIndexOfDurationTime));
        _result.setOverlayIndex(_cursor.getInt(_cursorIndexOfOverlayIndex));
        _result.setFilterName(_cursor.getString(_cursorIndexOfFilterName));
        _result.setCaptionText(_cursor.getString(_cursorIndexOfCaptionText));
        _result.setCaptionColour(_cursor.getInt(_cursorIndexOfCaptionColour));
        _result.setCaptionSize(_cursor.getInt(_cursorIndexOfCaptionSize));
        _result.setCaptionPosition(_cursor.getInt(_cursorIndexOfCaptionPosition));
        _result.setCaptionHeight(_cursor.getInt(_cursorIndexOfCaptionHeight));
        _result.setCaptionBackgroundColour(_cursor.getInt(_cursorIndexOfCaptionBackgroundColour));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setThumbnailTimestamp(_cursor.getLong(_cursorIndexOfThumbnailTimestamp));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released only after the cursor built from it has been closed.
      _statement.release();
    }
  }
}
