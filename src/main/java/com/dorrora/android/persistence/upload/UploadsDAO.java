/*
 * Room DAO for uploads, whose abstract methods Room implements as blocking SQL calls. The public
 * wrappers defer those calls into RxJava Single or Maybe, so nothing touches the database until
 * subscription, and the work runs on the subscriber's scheduler. The Flowable queries emit the
 * current list and again whenever the table changes. All logging passes through log, which stays
 * silent while DEBUG_LOG is false.
 */
package com.dorrora.android.persistence.upload;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.TypeConverters;
import androidx.room.Update;

import com.dorrora.android.persistence.draft.Draft;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import timber.log.Timber;

@Dao
@TypeConverters(StageTypeConverter.class)
public abstract class UploadsDAO {

  private static final boolean DEBUG_LOG = false;

  @Insert
  protected abstract long insert(Upload upload);

  @Update
  protected abstract int update(Upload upload);

  @Query("DELETE FROM uploads WHERE userId = :userId AND mediaId = :mediaId")
  protected abstract int delete(String userId, long mediaId);

  @Query("SELECT * FROM uploads")
  public abstract Flowable<List<Upload>> getAllUploads();

  @Query("SELECT * FROM uploads WHERE userId = :userId")
  public abstract Flowable<List<Upload>> getAllUploadsForUser(String userId);

  /**
   * "Oldest" means the lowest mediaId for the user, not the earliest insert time; the row's stage
   * is not considered.
   */
  @Query("SELECT * FROM uploads WHERE userId = :userId ORDER BY mediaId ASC LIMIT 1")
  protected abstract Upload getOldestUpload(String userId);

  private static void log(String format, Object... values) {
    if (!DEBUG_LOG) {
      return;
    }

    Timber.d(format, values);
  }

  /**
   * The row is built eagerly but inserted only on subscription, and the same object is emitted
   * rather than re-read. A second subscription would try to insert the same primary key again.
   */
  public Single<Upload> createUpload(Draft draft) {
    final Upload upload = new Upload();
    upload.setStage(Stage.QUEUED);
    upload.setUserId(draft.getUserId());
    upload.setMediaId(draft.getMediaId());
    upload.setDraft(draft);

    return Single.fromCallable(() -> {
      insert(upload);
      return upload;
    }).doOnSubscribe(d -> {
      log("Adding %s, for user %s", upload.toString(), upload.getUserId());
    });
  }

  /**
   * Emits the number of rows changed, 0 when no row has this mediaId.
   */
  public Single<Integer> updateUpload(Upload upload) {
    return Single.fromCallable(() -> update(upload))
      .doOnSubscribe(d -> {
        log("Updating %s, for user %s", upload, upload.getUserId());
      });
  }

  /**
   * Maybe.fromCallable completes empty when the query returns null, so a user with no uploads
   * yields an empty Maybe, and doOnEvent then logs a null upload.
   */
  public Maybe<Upload> getOldestUploadForUser(String userId) {
    return Maybe.fromCallable(() -> getOldestUpload(userId))
      .doOnSubscribe(d -> {
        log("Getting oldest queued for user %s", userId);
      })
      .doOnEvent((u, throwable) -> {
        log("Got %s for user %s", u, userId);
      });
  }

  /**
   * Matches on both userId and mediaId and always emits a count, 0 when nothing matched.
   */
  public Maybe<Integer> deleteUpload(Upload upload) {
    return Maybe.fromCallable(() -> delete(upload.getUserId(), upload.getMediaId()))
      .doOnSubscribe(d -> {
        log("Deleting upload: %s", upload);
      })
      .doOnEvent((i, throwable) -> {
        log("Deleted %d items", i);
      });
  }

}
