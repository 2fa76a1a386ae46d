/*
 * Stores and reads Upload rows in the SQLite table `uploads` through Room, and flattens each
 * Upload's nested Draft into fifteen draft_-prefixed columns of the same row, rebuilding it on
 * read. The constructor prepares three statement helpers on one database handle. insert, update
 * and delete each run inside their own transaction. getAllUploads and getAllUploadsForUser return
 * Flowables that query again whenever Room reports a change to `uploads`, while getOldestUpload
 * queries once on the caller's thread. Stage is stored as text through StageTypeConverter, and the
 * two processed flags are stored as 1 or 0.
 */
package com.dorrora.android.persistence.upload;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorrora.android.persistence.draft.Draft;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Suppresses unchecked warnings because the three adapter fields below are declared with raw
 * types, so calls that pass an Upload to them are unchecked.
 */
@SuppressWarnings("unchecked")
public final class UploadsDAO_Impl extends UploadsDAO {
  /**
   * The single database handle used by every adapter, statement and query here; all transactions
   * begin and end on it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR ABORT statement and its binder, so a constraint violation fails the insert
   * instead of replacing an existing row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUpload;

  /**
   * Holds the UPDATE statement that rewrites every column of the row whose mediaId matches the
   * given Upload.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUpload;

  /**
   * One compiled DELETE statement reused across calls; each use must acquire it and release it
   * afterwards so later calls can borrow it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Builds the three statement helpers against the given database; they only hold the SQL and
   * binding logic, and the write methods below run them.
   */
  public UploadsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUpload = new EntityInsertionAdapter<Upload>(__db) {
      @Override
      public String createQuery() {
        // The order of columns in this list fixes placeholder indexes 1 to 20, which bind must
        // follow exactly; adding a field to Upload or Draft means changing this list, both bind
        // methods and the cursor reads together.
        return "INSERT OR ABORT INTO `uploads`(`mediaId`,`userId`,`stage`,`thumbnailProcessed`,`videoProcessed`,`draft_mediaId`,`draft_userId`,`draft_startTime`,`draft_endTime`,`draft_durationTime`,`draft_overlayIndex`,`draft_filterName`,`draft_captionText`,`draft_captionColour`,`draft_captionSize`,`draft_captionPosition`,`draft_captionHeight`,`draft_captionBackgroundColour`,`draft_title`,`draft_thumbnailTimestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Upload value) {
        // mediaId is bound with bindLong and no null check, so the getter yields a primitive long
        // here and the column is never written as NULL by this path.
        stmt.bindLong(1, value.getMediaId());
        // A null userId is bound as SQL NULL explicitly, because bindString does not accept a null
        // value.
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        final String _tmp;
        // Stage is stored as the text that StageTypeConverter produces; if the converter returns
        // null, column 3 becomes NULL, and on read the same converter maps the text back.
        _tmp = StageTypeConverter.fromStage(value.getStage());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final int _tmp_1;
        // Booleans are written as 1 for true and 0 for false; the readers treat any nonzero
        // integer as true, so a stored 2 would also read back as true.
        _tmp_1 = value.thumbnailProcessed ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.videoProcessed ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        // The Draft is embedded rather than kept in its own table, so its fields fill columns 6 to
        // 20 of this same INSERT.
        final Draft _tmpDraft = value.getDraft();
        if (_tmpDraft != null) {
          // When a Draft is present, its numeric fields are always bound as numbers, so column 6
          // is never NULL. Readers use this to tell a Draft with only null strings apart from a
          // missing Draft.
          stmt.bindLong(6, _tmpDraft.getMediaId());
          if (_tmpDraft.getUserId() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpDraft.getUserId());
          }
          stmt.bindLong(8, _tmpDraft.getStartTime());
          stmt.bindLong(9, _tmpDraft.getEndTime());
          stmt.bindLong(10, _tmpDraft.getDurationTime());
          stmt.bindLong(11, _tmpDraft.getOverlayIndex());
          if (_tmpDraft.getFilterName() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpDraft.getFilterName());
          }
          if (_tmpDraft.getCaptionText() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpDraft.getCaptionText());
          }
          stmt.bindLong(14, _tmpDraft.getCaptionColour());
          stmt.bindLong(15, _tmpDraft.getCaptionSize());
          stmt.bindLong(16, _tmpDraft.getCaptionPosition());
          stmt.bindLong(17, _tmpDraft.getCaptionHeight());
          stmt.bindLong(18, _tmpDraft.getCaptionBackgroundColour());
          if (_tmpDraft.getTitle() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpDraft.getTitle());
          }
          stmt.bindLong(20, _tmpDraft.getThumbnailTimestamp());
        } else {
          // With no Draft, all fifteen draft columns are NULL. The readers test for exactly this
          // all-NULL pattern and set the Upload's draft back to null, so a missing Draft survives
          // a round trip.
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
      }
    };
    this.__updateAdapterOfUpload = new EntityDeletionOrUpdateAdapter<Upload>(__db) {
      @Override
      public String createQuery() {
        // All twenty columns are set, then index 21 in the WHERE clause picks the row, so mediaId
        // is written over itself with the same value and every other column takes the Upload's
        // current state.
        return "UPDATE OR ABORT `uploads` SET `mediaId` = ?,`userId` = ?,`stage` = ?,`thumbnailProcessed` = ?,`videoProcessed` = ?,`draft_mediaId` = ?,`draft_userId` = ?,`draft_startTime` = ?,`draft_endTime` = ?,`draft_durationTime` = ?,`draft_overlayIndex` = ?,`draft_filterName` = ?,`draft_captionText` = ?,`draft_captionColour` = ?,`draft_captionSize` = ?,`draft_captionPosition` = ?,`draft_captionHeight` = ?,`draft_captionBackgroundColour` = ?,`draft_title` = ?,`draft_thumbnailTimestamp` = ? WHERE `mediaId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Upload value) {
        // Indexes 1 to 20 are bound exactly as in the insert binder, including the all-NULL draft
        // columns when the Upload has no Draft.
        stmt.bindLong(1, value.getMediaId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        final String _tmp;
        _tmp = StageTypeConverter.fromStage(value.getStage());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final int _tmp_1;
        _tmp_1 = value.thumbnailProcessed ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.videoProcessed ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final Draft _tmpDraft = value.getDraft();
        if (_tmpDraft != null) {
          stmt.bindLong(6, _tmpDraft.getMediaId());
          if (_tmpDraft.getUserId() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpDraft.getUserId());
          }
          stmt.bindLong(8, _tmpDraft.getStartTime());
          stmt.bindLong(9, _tmpDraft.getEndTime());
          stmt.bindLong(10, _tmpDraft.getDurationTime());
          stmt.bindLong(11, _tmpDraft.getOverlayIndex());
          if (_tmpDraft.getFilterName() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpDraft.getFilterName());
          }
          if (_tmpDraft.getCaptionText() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpDraft.getCaptionText());
          }
          stmt.bindLong(14, _tmpDraft.getCaptionColour());
          stmt.bindLong(15, _tmpDraft.getCaptionSize());
          stmt.bindLong(16, _tmpDraft.getCaptionPosition());
          stmt.bindLong(17, _tmpDraft.getCaptionHeight());
          stmt.bindLong(18, _tmpDraft.getCaptionBackgroundColour());
          if (_tmpDraft.getTitle() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpDraft.getTitle());
          }
          stmt.bindLong(20, _tmpDraft.getThumbnailTimestamp());
        } else {
          // Updating an Upload whose draft is now null clears all fifteen draft columns of the
          // stored row, so later reads return it without a Draft.
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
        // Index 21 feeds WHERE `mediaId` = ?, so the row changed is the one whose mediaId equals
        // the Upload's. If no row has that mediaId, nothing changes and update returns 0.
        stmt.bindLong(21, value.getMediaId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row is deleted only when both its userId and its mediaId match; because SQL `= NULL`
        // is never true, calling delete with a null userId removes no rows.
        final String _query = "DELETE FROM uploads WHERE userId = ? AND mediaId = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts one Upload and returns the SQLite rowid of the new row. If the insert throws,
   * setTransactionSuccessful is skipped, so endTransaction in the finally block rolls the
   * transaction back and the exception reaches the caller.
   */
  @Override
  protected long insert(Upload upload) {
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the Upload through the insertion binder above, executes the INSERT
      // and hands back the new row's id.
      long _result = __insertionAdapterOfUpload.insertAndReturnId(upload);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows the UPDATE changed, which is 0 when no stored row has the Upload's
   * mediaId; a failure rolls back through the finally block like insert does.
   */
  @Override
  protected int update(Upload upload) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the Upload, including index 21, runs the UPDATE and returns the affected row
      // count, which is added to the running total starting at 0.
      _total +=__updateAdapterOfUpload.handle(upload);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row matching both keys and returns how many rows were removed, which is 0 when
   * nothing matches.
   */
  @Override
  protected int delete(String userId, long mediaId) {
    // Borrows the shared compiled DELETE statement before the transaction starts; the finally
    // block returns it even when binding or execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // userId is bound at index 1 and mediaId at index 2, matching the order of the placeholders
      // in the DELETE text.
      if (userId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, userId);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, mediaId);
      // executeUpdateDelete returns the count of deleted rows, for example 1 after removing the
      // single row with userId "u" and mediaId 5.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // The transaction is ended first and the statement released second, so the statement goes
      // back for reuse only after it is no longer part of an open transaction.
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Returns a Flowable that runs SELECT * when subscribed and again each time Room marks `uploads`
   * as changed, including after the insert, update and delete methods here, and emits the whole
   * table as a fresh list each time.
   */
  @Override
  public Flowable<List<Upload>> getAllUploads() {
    final String _sql = "SELECT * FROM uploads";
    // The query object is acquired with zero arguments and kept for the Flowable's whole life,
    // because every re-run reuses it; it is released in finalize rather than after the first run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only `uploads` is listed, so writes to other tables do not trigger a re-query of this
    // Flowable.
    return RxRoom.createFlowable(__db, new String[]{"uploads"}, new Callable<List<Upload>>() {
      @Override
      public List<Upload> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name on every run. getColumnIndexOrThrow throws
          // IllegalArgumentException if a column is missing, which surfaces as an error on the
          // Flowable.
          final int _cursorIndexOfMediaId = _cursor.getColumnIndexOrThrow("mediaId");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfStage = _cursor.getColumnIndexOrThrow("stage");
          final int _cursorIndexOfThumbnailProcessed = _cursor.getColumnIndexOrThrow("thumbnailProcessed");
          final int _cursorIndexOfVideoProcessed = _cursor.getColumnIndexOrThrow("videoProcessed");
          final int _cursorIndexOfDraftMediaId = _cursor.getColumnIndexOrThrow("draft_mediaId");
          final int _cursorIndexOfDraftUserId = _cursor.getColumnIndexOrThrow("draft_userId");
          final int _cursorIndexOfDraftStartTime = _cursor.getColumnIndexOrThrow("draft_startTime");
          final int _cursorIndexOfDraftEndTime = _cursor.getColumnIndexOrThrow("draft_endTime");
          final int _cursorIndexOfDraftDurationTime = _cursor.getColumnIndexOrThrow("draft_durationTime");
          final int _cursorIndexOfDraftOverlayIndex = _cursor.getColumnIndexOrThrow("draft_overlayIndex");
          final int _cursorIndexOfDraftFilterName = _cursor.getColumnIndexOrThrow("draft_filterName");
          final int _cursorIndexOfDraftCaptionText = _cursor.getColumnIndexOrThrow("draft_captionText");
          final int _cursorIndexOfDraftCaptionColour = _cursor.getColumnIndexOrThrow("draft_captionColour");
          final int _cursorIndexOfDraftCaptionSize = _cursor.getColumnIndexOrThrow("draft_captionSize");
          final int _cursorIndexOfDraftCaptionPosition = _cursor.getColumnIndexOrThrow("draft_captionPosition");
          final int _cursorIndexOfDraftCaptionHeight = _cursor.getColumnIndexOrThrow("draft_captionHeight");
          final int _cursorIndexOfDraftCaptionBackgroundColour = _cursor.getColumnIndexOrThrow("draft_captionBackgroundColour");
          final int _cursorIndexOfDraftTitle = _cursor.getColumnIndexOrThrow("draft_title");
          final int _cursorIndexOfDraftThumbnailTimestamp = _cursor.getColumnIndexOrThrow("draft_thumbnailTimestamp");
          // The list is sized to the cursor's row count; an empty table yields an empty list
          // rather than null.
          final List<Upload> _result = new ArrayList<Upload>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Upload _item;
            final Draft _tmpDraft;
            // A Draft is built only when at least one of the fifteen draft columns is non-NULL. A
            // row written with no Draft has all of them NULL, so its draft is set to null; a row
            // with even one value, such as draft_mediaId 0, gets a Draft object.
            if (! (_cursor.isNull(_cursorIndexOfDraftMediaId) && _cursor.isNull(_cursorIndexOfDraftUserId) && _cursor.isNull(_cursorIndexOfDraftStartTime) && _cursor.isNull(_cursorIndexOfDraftEndTime) && _cursor.isNull(_cursorIndexOfDraftDurationTime) && _cursor.isNull(_cursorIndexOfDraftOverlayIndex) && _cursor.isNull(_cursorIndexOfDraftFilterName) && _cursor.isNull(_cursorIndexOfDraftCaptionText) && _cursor.isNull(_cursorIndexOfDraftCaptionColour) && _cursor.isNull(_cursorIndexOfDraftCaptionSize) && _cursor.isNull(_cursorIndexOfDraftCaptionPosition) && _cursor.isNull(_cursorIndexOfDraftCaptionHeight) && _cursor.isNull(_cursorIndexOfDraftCaptionBackgroundColour) && _cursor.isNull(_cursorIndexOfDraftTitle) && _cursor.isNull(_cursorIndexOfDraftThumbnailTimestamp))) {
              _tmpDraft = new Draft();
              _tmpDraft.setMediaId(_cursor.getLong(_cursorIndexOfDraftMediaId));
              final String _tmpUserId;
              // Text columns are read with getString and passed to the setter unchanged, so a NULL
              // column becomes a null field rather than an empty string.
              _tmpUserId = _cursor.getString(_cursorIndexOfDraftUserId);
              _tmpDraft.setUserId(_tmpUserId);
              _tmpDraft.setStartTime(_cursor.getLong(_cursorIndexOfDraftStartTime));
              _tmpDraft.setEndTime(_cursor.getLong(_cursorIndexOfDraftEndTime));
              _tmpDraft.setDurationTime(_cursor.getLong(_cursorIndexOfDraftDurationTime));
              _tmpDraft.setOverlayIndex(_cursor.getInt(_cursorIndexOfDraftOverlayIndex));
              final String _tmpFilterName;
              _tmpFilterName = _cursor.getString(_cursorIndexOfDraftFilterName);
              _tmpDraft.setFilterName(_tmpFilterName);
              final String _tmpCaptionText;
              _tmpCaptionText = _cursor.getString(_cursorIndexOfDraftCaptionText);
              _tmpDraft.setCaptionText(_tmpCaptionText);
              _tmpDraft.setCaptionColour(_cursor.getInt(_cursorIndexOfDraftCaptionColour));
              _tmpDraft.setCaptionSize(_cursor.getInt(_cursorIndexOfDraftCaptionSize));
              _tmpDraft.setCaptionPosition(_cursor.getInt(_cursorIndexOfDraftCaptionPosition));
              _tmpDraft.setCaptionHeight(_cursor.getInt(_cursorIndexOfDraftCaptionHeight));
              _tmpDraft.setCaptionBackgroundColour(_cursor.getInt(_cursorIndexOfDraftCaptionBackgroundColour));
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfDraftTitle);
              _tmpDraft.setTitle(_tmpTitle);
              _tmpDraft.setThumbnailTimestamp(_cursor.getLong(_cursorIndexOfDraftThumbnailTimestamp));
            }  else  {
              _tmpDraft = null;
            }
            // The outer Upload is built after its Draft, so the finished Draft can be attached
            // through setDraft at the end of the row.
            _item = new Upload();
            _item.setMediaId(_cursor.getLong(_cursorIndexOfMediaId));
            final String _tmpUserId_1;
            _tmpUserId_1 = _cursor.getString(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId_1);
            // The stored stage text is mapped back to a stage value through the same converter the
            // writers use, so the two directions must stay consistent.
            _item.setStage(StageTypeConverter.toStage(_cursor.getString(_cursorIndexOfStage)));
            final boolean _tmpThumbnailProcessed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfThumbnailProcessed);
            // Any nonzero integer means true; this mirrors the 1/0 encoding the binders write.
            _tmpThumbnailProcessed = _tmp != 0;
            _item.thumbnailProcessed = _tmpThumbnailProcessed;
            final boolean _tmpVideoProcessed;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfVideoProcessed);
            _tmpVideoProcessed = _tmp_1 != 0;
            _item.videoProcessed = _tmpVideoProcessed;
            _item.setDraft(_tmpDraft);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally so it is freed even when a column lookup or conversion
          // throws partway through the rows.
          _cursor.close();
        }
      }

      // Returns the shared query object to Room's pool only when the callable is garbage
      // collected, since the Flowable may call call() many times and each run needs the statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same mapping as getAllUploads but filtered by userId. The argument is bound once here, so
   * every emission of this Flowable uses the userId it was created with, and a null userId
   * produces only empty lists because `userId = NULL` never matches.
   */
  @Override
  public Flowable<List<Upload>> getAllUploadsForUser(String userId) {
    final String _sql = "SELECT * FROM uploads WHERE userId = ?";
    // The query object is acquired with one argument slot for the userId placeholder and reused by
    // every re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The Flowable watches the whole `uploads` table, so a write to any user's row triggers a
    // re-query and a new emission, even if this user's rows did not change.
    return RxRoom.createFlowable(__db, new String[]{"uploads"}, new Callable<List<Upload>>() {
      @Override
      public List<Upload> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are resolved again on every run, so a missing column throws
          // IllegalArgumentException into the Flowable.
          final int _cursorIndexOfMediaId = _cursor.getColumnIndexOrThrow("mediaId");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfStage = _cursor.getColumnIndexOrThrow("stage");
          final int _cursorIndexOfThumbnailProcessed = _cursor.getColumnIndexOrThrow("thumbnailProcessed");
          final int _cursorIndexOfVideoProcessed = _cursor.getColumnIndexOrThrow("videoProcessed");
          final int _cursorIndexOfDraftMediaId = _cursor.getColumnIndexOrThrow("draft_mediaId");
          final int _cursorIndexOfDraftUserId = _cursor.getColumnIndexOrThrow("draft_userId");
          final int _cursorIndexOfDraftStartTime = _cursor.getColumnIndexOrThrow("draft_startTime");
          final int _cursorIndexOfDraftEndTime = _cursor.getColumnIndexOrThrow("draft_endTime");
          final int _cursorIndexOfDraftDurationTime = _cursor.getColumnIndexOrThrow("draft_durationTime");
          final int _cursorIndexOfDraftOverlayIndex = _cursor.getColumnIndexOrThrow("draft_overlayIndex");
          final int _cursorIndexOfDraftFilterName = _cursor.getColumnIndexOrThrow("draft_filterName");
          final int _cursorIndexOfDraftCaptionText = _cursor.getColumnIndexOrThrow("draft_captionText");
          final int _cursorIndexOfDraftCaptionColour = _cursor.getColumnIndexOrThrow("draft_captionColour");
          final int _cursorIndexOfDraftCaptionSize = _cursor.getColumnIndexOrThrow("draft_captionSize");
          final int _cursorIndexOfDraftCaptionPosition = _cursor.getColumnIndexOrThrow("draft_captionPosition");
          final int _cursorIndexOfDraftCaptionHeight = _cursor.getColumnIndexOrThrow("draft_captionHeight");
          final int _cursorIndexOfDraftCaptionBackgroundColour = _cursor.getColumnIndexOrThrow("draft_captionBackgroundColour");
          final int _cursorIndexOfDraftTitle = _cursor.getColumnIndexOrThrow("draft_title");
          final int _cursorIndexOfDraftThumbnailTimestamp = _cursor.getColumnIndexOrThrow("draft_thumbnailTimestamp");
          // Starts as an empty list sized to the matched row count; a user with no rows gets an
          // empty list.
          final List<Upload> _result = new ArrayList<Upload>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Upload _item;
            final Draft _tmpDraft;
            // Same all-NULL test as in getAllUploads: a Draft is created only if some draft column
            // holds a value.
            if (! (_cursor.isNull(_cursorIndexOfDraftMediaId) && _cursor.isNull(_cursorIndexOfDraftUserId) && _cursor.isNull(_cursorIndexOfDraftStartTime) && _cursor.isNull(_cursorIndexOfDraftEndTime) && _cursor.isNull(_cursorIndexOfDraftDurationTime) && _cursor.isNull(_cursorIndexOfDraftOverlayIndex) && _cursor.isNull(_cursorIndexOfDraftFilterName) && _cursor.isNull(_cursorIndexOfDraftCaptionText) && _cursor.isNull(_cursorIndexOfDraftCaptionColour) && _cursor.isNull(_cursorIndexOfDraftCaptionSize) && _cursor.isNull(_cursorIndexOfDraftCaptionPosition) && _cursor.isNull(_cursorIndexOfDraftCaptionHeight) && _cursor.isNull(_cursorIndexOfDraftCaptionBackgroundColour) && _cursor.isNull(_cursorIndexOfDraftTitle) && _cursor.isNull(_cursorIndexOfDraftThumbnailTimestamp))) {
              _tmpDraft = new Draft();
              _tmpDraft.setMediaId(_cursor.getLong(_cursorIndexOfDraftMediaId));
              final String _tmpUserId;
              _tmpUserId = _cursor.getString(_cursorIndexOfDraftUserId);
              _tmpDraft.setUserId(_tmpUserId);
              _tmpDraft.setStartTime(_cursor.getLong(_cursorIndexOfDraftStartTime));
              _tmpDraft.setEndTime(_cursor.getLong(_cursorIndexOfDraftEndTime));
              _tmpDraft.setDurationTime(_cursor.getLong(_cursorIndexOfDraftDurationTime));
              _tmpDraft.setOverlayIndex(_cursor.getInt(_cursorIndexOfDraftOverlayIndex));
              final String _tmpFilterName;
              _tmpFilterName = _cursor.getString(_cursorIndexOfDraftFilterName);
              _tmpDraft.setFilterName(_tmpFilterName);
              final String _tmpCaptionText;
              _tmpCaptionText = _cursor.getString(_cursorIndexOfDraftCaptionText);
              _tmpDraft.setCaptionText(_tmpCaptionText);
              _tmpDraft.setCaptionColour(_cursor.getInt(_cursorIndexOfDraftCaptionColour));
              _tmpDraft.setCaptionSize(_cursor.getInt(_cursorIndexOfDraftCaptionSize));
              _tmpDraft.setCaptionPosition(_cursor.getInt(_cursorIndexOfDraftCaptionPosition));
              _tmpDraft.setCaptionHeight(_cursor.getInt(_cursorIndexOfDraftCaptionHeight));
              _tmpDraft.setCaptionBackgroundColour(_cursor.getInt(_cursorIndexOfDraftCaptionBackgroundColour));
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfDraftTitle);
              _tmpDraft.setTitle(_tmpTitle);
              _tmpDraft.setThumbnailTimestamp(_cursor.getLong(_cursorIndexOfDraftThumbnailTimestamp));
            }  else  {
              _tmpDraft = null;
            }
            _item = new Upload();
            _item.setMediaId(_cursor.getLong(_cursorIndexOfMediaId));
            final String _tmpUserId_1;
            _tmpUserId_1 = _cursor.getString(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId_1);
            // Stage text goes back through StageTypeConverter, matching how the binders stored it.
            _item.setStage(StageTypeConverter.toStage(_cursor.getString(_cursorIndexOfStage)));
            final boolean _tmpThumbnailProcessed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfThumbnailProcessed);
            // Nonzero means true, matching the 1/0 encoding of the binders.
            _tmpThumbnailProcessed = _tmp != 0;
            _item.thumbnailProcessed = _tmpThumbnailProcessed;
            final boolean _tmpVideoProcessed;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfVideoProcessed);
            _tmpVideoProcessed = _tmp_1 != 0;
            _item.videoProcessed = _tmpVideoProcessed;
            _item.setDraft(_tmpDraft);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if mapping one row fails.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only at garbage collection because the bound userId must stay in place for
        // every later re-query.
        _statement.release();
      }
    });
  }

  /**
   * Runs one query on the caller's thread and returns the Upload with the smallest mediaId for the
   * given user, or null when the user has none. For example, with rows of mediaId 7, 3 and 12 for
   * that user, the row with 3 is returned.
   */
  @Override
  protected Upload getOldestUpload(String userId) {
    final String _sql = "SELECT * FROM uploads WHERE userId = ? ORDER BY mediaId ASC LIMIT 1";
    // Unlike the Flowable methods, this query object is used once, so it is released in the
    // finally block together with the closed cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      // A null userId is bound as NULL, and since `userId = NULL` never matches, the method then
      // returns null.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are resolved before the row is read; a missing column throws
      // IllegalArgumentException to the caller.
      final int _cursorIndexOfMediaId = _cursor.getColumnIndexOrThrow("mediaId");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfStage = _cursor.getColumnIndexOrThrow("stage");
      final int _cursorIndexOfThumbnailProcessed = _cursor.getColumnIndexOrThrow("thumbnailProcessed");
      final int _cursorIndexOfVideoProcessed = _cursor.getColumnIndexOrThrow("videoProcessed");
      final int _cursorIndexOfDraftMediaId = _cursor.getColumnIndexOrThrow("draft_mediaId");
      final int _cursorIndexOfDraftUserId = _cursor.getColumnIndexOrThrow("draft_userId");
      final int _cursorIndexOfDraftStartTime = _cursor.getColumnIndexOrThrow("draft_startTime");
      final int _cursorIndexOfDraftEndTime = _cursor.getColumnIndexOrThrow("draft_endTime");
      final int _cursorIndexOfDraftDurationTime = _cursor.getColumnIndexOrThrow("draft_durationTime");
      final int _cursorIndexOfDraftOverlayIndex = _cursor.getColumnIndexOrThrow("draft_overlayIndex");
      final int _cursorIndexOfDraftFilterName = _cursor.getColumnIndexOrThrow("draft_filterName");
      final int _cursorIndexOfDraftCaptionText = _cursor.getColumnIndexOrThrow("draft_captionText");
      final int _cursorIndexOfDraftCaptionColour = _cursor.getColumnIndexOrThrow("draft_captionColour");
      final int _cursorIndexOfDraftCaptionSize = _cursor.getColumnIndexOrThrow("draft_captionSize");
      final int _cursorIndexOfDraftCaptionPosition = _cursor.getColumnIndexOrThrow("draft_captionPosition");
      final int _cursorIndexOfDraftCaptionHeight = _cursor.getColumnIndexOrThrow("draft_captionHeight");
      final int _cursorIndexOfDraftCaptionBackgroundColour = _cursor.getColumnIndexOrThrow("draft_captionBackgroundColour");
      final int _cursorIndexOfDraftTitle = _cursor.getColumnIndexOrThrow("draft_title");
      final int _cursorIndexOfDraftThumbnailTimestamp = _cursor.getColumnIndexOrThrow("draft_thumbnailTimestamp");
      final Upload _result;
      // moveToFirst is false when no row matched, which is how an empty result becomes a null
      // return value instead of an exception.
      if(_cursor.moveToFirst()) {
        final Draft _tmpDraft;
        // The same all-NULL rule decides whether the returned Upload carries a Draft or a null
        // draft.
        if (! (_cursor.isNull(_cursorIndexOfDraftMediaId) && _cursor.isNull(_cursorIndexOfDraftUserId) && _cursor.isNull(_cursorIndexOfDraftStartTime) && _cursor.isNull(_cursorIndexOfDraftEndTime) && _cursor.isNull(_cursorIndexOfDraftDurationTime) && _cursor.isNull(_cursorIndexOfDraftOverlayIndex) && _cursor.isNull(_cursorIndexOfDraftFilterName) && _cursor.isNull(_cursorIndexOfDraftCaptionText) && _cursor.isNull(_cursorIndexOfDraftCaptionColour) && _cursor.isNull(_cursorIndexOfDraftCaptionSize) && _cursor.isNull(_cursorIndexOfDraftCaptionPosition) && _cursor.isNull(_cursorIndexOfDraftCaptionHeight) && _cursor.isNull(_cursorIndexOfDraftCaptionBackgroundColour) && _cursor.isNull(_cursorIndexOfDraftTitle) && _cursor.isNull(_cursorIndexOfDraftThumbnailTimestamp))) {
          _tmpDraft = new Draft();
          _tmpDraft.setMediaId(_cursor.getLong(_cursorIndexOfDraftMediaId));
          final String _tmpUserId;
          _tmpUserId = _cursor.getString(_cursorIndexOfDraftUserId);
          _tmpDraft.setUserId(_tmpUserId);
          _tmpDraft.setStartTime(_cursor.getLong(_cursorIndexOfDraftStartTime));
          _tmpDraft.setEndTime(_cursor.getLong(_cursorIndexOfDraftEndTime));
          _tmpDraft.setDurationTime(_cursor.getLong(_cursorIndexOfDraftDurationTime));
          _tmpDraft.setOverlayIndex(_cursor.getInt(_cursorIndexOfDraftOverlayIndex));
          final String _tmpFilterName;
          _tmpFilterName = _cursor.getString(_cursorIndexOfDraftFilterName);
          _tmpDraft.setFilterName(_tmpFilterName);
          final String _tmpCaptionText;
          _tmpCaptionText = _cursor.getString(_cursorIndexOfDraftCaptionText);
          _tmpDraft.setCaptionText(_tmpCaptionText);
          _tmpDraft.setCaptionColour(_cursor.getInt(_cursorIndexOfDraftCaptionColour));
          _tmpDraft.setCaptionSize(_cursor.getInt(_cursorIndexOfDraftCaptionSize));
          _tmpDraft.setCaptionPosition(_cursor.getInt(_cursorIndexOfDraftCaptionPosition));
          _tmpDraft.setCaptionHeight(_cursor.getInt(_cursorIndexOfDraftCaptionHeight));
          _tmpDraft.setCaptionBackgroundColour(_cursor.getInt(_cursorIndexOfDraftCaptionBackgroundColour));
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfDraftTitle);
          _tmpDraft.setTitle(_tmpTitle);
          _tmpDraft.setThumbnailTimestamp(_cursor.getLong(_cursorIndexOfDraftThumbnailTimestamp));
        }  else  {
          _tmpDraft = null;
        }
        _result = new Upload();
        _result.setMediaId(_cursor.getLong(_cursorIndexOfMediaId));
        final String _tmpUserId_1;
        _tmpUserId_1 = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId_1);
        // Stage and the two flags are decoded the same way as in the list queries, so all three
        // read paths give the same Upload for the same row.
        _result.setStage(StageTypeConverter.toStage(_cursor.getString(_cursorIndexOfStage)));
        final boolean _tmpThumbnailProcessed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfThumbnailProcessed);
        _tmpThumbnailProcessed = _tmp != 0;
        _result.thumbnailProcessed = _tmpThumbnailProcessed;
        final boolean _tmpVideoProcessed;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVideoProcessed);
        _tmpVideoProcessed = _tmp_1 != 0;
        _result.videoProcessed = _tmpVideoProcessed;
        _result.setDraft(_tmpDraft);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, and both happen even if reading
      // the row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
