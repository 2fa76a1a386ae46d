/*
 * Concrete Room database for the drafts and uploads tables. It supplies the open helper that
 * creates, validates and opens the SQLite file, plus an invalidation tracker watching both tables,
 * a bulk delete, and lazily built DAOs bound to this database. Room calls createOpenHelper and
 * createInvalidationTracker during initialisation. The open callback then creates the tables on a
 * fresh file or checks their shape after a migration. The uploads table repeats every drafts
 * column with a draft_ prefix, all nullable, so a row can hold a full set of draft values or leave
 * them null.
 */
package com.dorrora.android.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dorrora.android.persistence.draft.DraftsDAO;
import com.dorrora.android.persistence.draft.DraftsDAO_Impl;
import com.dorrora.android.persistence.upload.UploadsDAO;
import com.dorrora.android.persistence.upload.UploadsDAO_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("all")
public final class DorroraDatabase_Impl extends DorroraDatabase {
  /**
   * Volatile so the unlocked first read in each getter sees an object fully built and published
   * under the lock.
   */
  private volatile DraftsDAO _draftsDAO;

  private volatile UploadsDAO _uploadsDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The Delegate carries schema version 1. The two trailing strings are the identity hash also
    // written into room_master_table and a second hash. Room compares these with the stored value
    // on open to detect a schema change made without a version bump.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every INTEGER column here is NOT NULL while TEXT columns accept null. mediaId is the
        // only primary key, so two drafts with the same mediaId conflict.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `drafts` (`mediaId` INTEGER NOT NULL, `userId` TEXT, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `durationTime` INTEGER NOT NULL, `overlayIndex` INTEGER NOT NULL, `filterName` TEXT, `captionText` TEXT, `captionColour` INTEGER NOT NULL, `captionSize` INTEGER NOT NULL, `captionPosition` INTEGER NOT NULL, `captionHeight` INTEGER NOT NULL, `captionBackgroundColour` INTEGER NOT NULL, `title` TEXT, `thumbnailTimestamp` INTEGER NOT NULL, PRIMARY KEY(`mediaId`))");
        // thumbnailProcessed and videoProcessed are NOT NULL, but every draft_ column is nullable
        // even where its drafts counterpart is not, so rows without draft values are allowed.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `uploads` (`mediaId` INTEGER NOT NULL, `userId` TEXT, `stage` TEXT, `thumbnailProcessed` INTEGER NOT NULL, `videoProcessed` INTEGER NOT NULL, `draft_mediaId` INTEGER, `draft_userId` TEXT, `draft_startTime` INTEGER, `draft_endTime` INTEGER, `draft_durationTime` INTEGER, `draft_overlayIndex` INTEGER, `draft_filterName` TEXT, `draft_captionText` TEXT, `draft_captionColour` INTEGER, `draft_captionSize` INTEGER, `draft_captionPosition` INTEGER, `draft_captionHeight` INTEGER, `draft_captionBackgroundColour` INTEGER, `draft_title` TEXT, `draft_thumbnailTimestamp` INTEGER, PRIMARY KEY(`mediaId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity in one fixed row, replacing any earlier value, so later opens
        // have something to compare against.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"fee3721293592dcfbe222965cee213c8\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; when the tables are recreated, the INSERT OR
        // REPLACE in createAllTables overwrites the room_master_table row.
        _db.execSQL("DROP TABLE IF EXISTS `drafts`");
        _db.execSQL("DROP TABLE IF EXISTS `uploads`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Callbacks added on the builder are optional, so the list is checked for null before
        // iterating.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The raw database is stored and change tracking is initialised before user callbacks run,
        // so those callbacks see a fully set-up database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before migration steps run so they cannot fire on
        // half-migrated tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected drafts schema: each Column gives name, SQL type, NOT NULL flag and primary-key
        // position, where 1 marks the first key column and 0 a non-key column.
        final HashMap<String, TableInfo.Column> _columnsDrafts = new HashMap<String, TableInfo.Column>(15);
        _columnsDrafts.put("mediaId", new TableInfo.Column("mediaId", "INTEGER", true, 1));
        _columnsDrafts.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsDrafts.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0));
        _columnsDrafts.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0));
        _columnsDrafts.put("durationTime", new TableInfo.Column("durationTime", "INTEGER", true, 0));
        _columnsDrafts.put("overlayIndex", new TableInfo.Column("overlayIndex", "INTEGER", true, 0));
        _columnsDrafts.put("filterName", new TableInfo.Column("filterName", "TEXT", false, 0));
        _columnsDrafts.put("captionText", new TableInfo.Column("captionText", "TEXT", false, 0));
        _columnsDrafts.put("captionColour", new TableInfo.Column("captionColour", "INTEGER", true, 0));
        _columnsDrafts.put("captionSize", new TableInfo.Column("captionSize", "INTEGER", true, 0));
        _columnsDrafts.put("captionPosition", new TableInfo.Column("captionPosition", "INTEGER", true, 0));
        _columnsDrafts.put("captionHeight", new TableInfo.Column("captionHeight", "INTEGER", true, 0));
        _columnsDrafts.put("captionBackgroundColour", new TableInfo.Column("captionBackgroundColour", "INTEGER", true, 0));
        _columnsDrafts.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsDrafts.put("thumbnailTimestamp", new TableInfo.Column("thumbnailTimestamp", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDrafts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDrafts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDrafts = new TableInfo("drafts", _columnsDrafts, _foreignKeysDrafts, _indicesDrafts);
        // Reads the actual table shape from the open database. Any difference in columns, foreign
        // keys or indices throws, which aborts the open rather than using a mismatched table.
        final TableInfo _existingDrafts = TableInfo.read(_db, "drafts");
        if (! _infoDrafts.equals(_existingDrafts)) {
          throw new IllegalStateException("Migration didn't properly handle drafts(com.dorrora.android.persistence.draft.Draft).\n"
                  + " Expected:\n" + _infoDrafts + "\n"
                  + " Found:\n" + _existingDrafts);
        }
        // Same check for uploads; its 20 expected columns mirror the CREATE statement, and every
        // draft_ column must be nullable here too.
        final HashMap<String, TableInfo.Column> _columnsUploads = new HashMap<String, TableInfo.Column>(20);
        _columnsUploads.put("mediaId", new TableInfo.Column("mediaId", "INTEGER", true, 1));
        _columnsUploads.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsUploads.put("stage", new TableInfo.Column("stage", "TEXT", false, 0));
        _columnsUploads.put("thumbnailProcessed", new TableInfo.Column("thumbnailProcessed", "INTEGER", true, 0));
        _columnsUploads.put("videoProcessed", new TableInfo.Column("videoProcessed", "INTEGER", true, 0));
        _columnsUploads.put("draft_mediaId", new TableInfo.Column("draft_mediaId", "INTEGER", false, 0));
        _columnsUploads.put("draft_userId", new TableInfo.Column("draft_userId", "TEXT", false, 0));
        _columnsUploads.put("draft_startTime", new TableInfo.Column("draft_startTime", "INTEGER", false, 0));
        _columnsUploads.put("draft_endTime", new TableInfo.Column("draft_endTime", "INTEGER", false, 0));
        _columnsUploads.put("draft_durationTime", new TableInfo.Column("draft_durationTime", "INTEGER", false, 0));
        _columnsUploads.put("draft_overlayIndex", new TableInfo.Column("draft_overlayIndex", "INTEGER", false, 0));
        _columnsUploads.put("draft_filterName", new TableInfo.Column("draft_filterName", "TEXT", false, 0));
        _columnsUploads.put("draft_captionText", new TableInfo.Column("draft_captionText", "TEXT", false, 0));
        _columnsUploads.put("draft_captionColour", new TableInfo.Column("draft_captionColour", "INTEGER", false, 0));
        _columnsUploads.put("draft_captionSize", new TableInfo.Column("draft_captionSize", "INTEGER", false, 0));
        _columnsUploads.put("draft_captionPosition", new TableInfo.Column("draft_captionPosition", "INTEGER", false, 0));
        _columnsUploads.put("draft_captionHeight", new TableInfo.Column("draft_captionHeight", "INTEGER", false, 0));
        _columnsUploads.put("draft_captionBackgroundColour", new TableInfo.Column("draft_captionBackgroundColour", "INTEGER", false, 0));
        _columnsUploads.put("draft_title", new TableInfo.Column("draft_title", "TEXT", false, 0));
        _columnsUploads.put("draft_thumbnailTimestamp", new TableInfo.Column("draft_thumbnailTimestamp", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUploads = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUploads = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUploads = new TableInfo("uploads", _columnsUploads, _foreignKeysUploads, _indicesUploads);
        final TableInfo _existingUploads = TableInfo.read(_db, "uploads");
        if (! _infoUploads.equals(_existingUploads)) {
          throw new IllegalStateException("Migration didn't properly handle uploads(com.dorrora.android.persistence.upload.Upload).\n"
                  + " Expected:\n" + _infoUploads + "\n"
                  + " Found:\n" + _existingUploads);
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "fee3721293592dcfbe222965cee213c8", "85f69c7d7acf3d88d3ba76559ec32cfa");
    // The name comes from Room's configuration, so the file named in the builder is the one
    // opened, and lifecycle events are routed through the callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration and decides which SQLite implementation
    // backs the helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps are empty and only drafts and uploads
    // are watched for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "drafts","uploads");
  }

  @Override
  public void clearAllTables() {
    // Unless main-thread queries were allowed on the builder, this throws on the main thread,
    // since the deletes and VACUUM block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, if one fails,
      // neither change is committed.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `drafts`");
      _db.execSQL("DELETE FROM `uploads`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even when the transaction failed: a full WAL checkpoint writes logged pages back into
      // the main file before VACUUM compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, and this is still true after endTransaction when
      // the call was nested in an outer transaction, so it is skipped then.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DraftsDAO getDraftsDAO() {
    // The fast path skips the lock once the DAO exists, and the re-check under the lock keeps two
    // racing threads from each building one.
    if (_draftsDAO != null) {
      return _draftsDAO;
    } else {
      synchronized(this) {
        if(_draftsDAO == null) {
          _draftsDAO = new DraftsDAO_Impl(this);
        }
        return _draftsDAO;
      }
    }
  }

  @Override
  public UploadsDAO getUploadsDAO() {
    // Same lazy, once-only construction as getDraftsDAO, for the uploads DAO.
    if (_uploadsDAO != null) {
      return _uploadsDAO;
    } else {
      synchronized(this) {
        if(_uploadsDAO == null) {
          _uploadsDAO = new UploadsDAO_Impl(this);
        }
        return _uploadsDAO;
      }
    }
  }
}
