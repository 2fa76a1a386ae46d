/*
 * Room data-access object for Draft rows; Room generates a subclass implementing the abstract
 * query methods, while the public wrappers run them through RxJava. Each wrapper does its database
 * work on the io scheduler and delivers the result on the Android main thread, and no work starts
 * until subscription. createDraft builds an unsaved entity, which addDraft then stores after
 * clearing that user's existing rows.
 */
package com.dorrora.android.persistence.draft;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

@Dao
public abstract class DraftsDAO {

    /**
     * Touches no database; the returned draft is only stored once passed to addDraft.
     */
    public Draft createDraft(String userId) {
        Draft draft = new Draft();
        draft.setMediaId(System.currentTimeMillis());
        draft.setUserId(userId);
        return draft;
    }

    // Only one draft per user is supported
    public Single<Long> addDraft(final Draft draft) {
        // Deletes then inserts inside one callable, so both run on the io thread when subscribed.
        // Because mediaId is a long primary key, SQLite uses it as the rowid, so the returned id
        // equals draft.getMediaId().
        return Single.fromCallable(() -> {
            // Clearing first keeps one draft per user; with no prior draft this returns 0.
            int rowsDeleted = DraftsDAO.this.delete(draft.getUserId());
            Timber.d("Deleted %d row", rowsDeleted);
            long rowId = DraftsDAO.this.insertDraft(draft);
            Timber.d("Inserted new row, id: %d ", rowId);
            return rowId;
        }).doOnSubscribe(disposable -> Timber.d("Adding %s, for user %s", draft.toString(), draft.getUserId()))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread());
    }

    @Insert
    protected abstract long insertDraft(Draft draft);

    @Update
    protected abstract int update(Draft draftEntity);

    public Single<Integer> updateDraft(final Draft draft) {
        // Room matches the row by mediaId; the emitted count is 0 when that draft was never
        // inserted.
        return Single.<Integer>fromCallable(() -> DraftsDAO.this.update(draft))
                .doOnSubscribe(disposable -> Timber.d("Updating %s, for user %s", draft, draft.getUserId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Room re-emits the whole list each time the drafts table changes, which DraftsDAOMonitor
     * relies on.
     */
    @Query("SELECT * FROM drafts")
    public abstract Flowable<List<Draft>> getAllRows();

    @Query("SELECT COUNT (*) FROM drafts WHERE userId = :userId")
    public abstract int getRowCountForUser(String userId);

    /**
     * LIMIT 1 picks one row if several exist; returns null when the user has none.
     */
    @Query("SELECT * FROM drafts WHERE userId = :userId LIMIT 1")
    protected abstract Draft getDraftSync(String userId);

    /**
     * The Maybe completes empty instead of emitting when no row matches.
     */
    @Query("SELECT * FROM drafts WHERE userId = :userId LIMIT 1")
    protected abstract Maybe<Draft> getDraftAsync(String userId);

    public Maybe<Draft> getDraft(String userId) {
        return getDraftAsync(userId)
                .doOnSubscribe(disposable -> Timber.d("Getting draft for user %s", userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Query("DELETE FROM drafts WHERE userId = :userId")
    protected abstract int delete(String userId);

    public Maybe<Draft> deleteDraft(String userId) {
        // Reads the draft before deleting so the removed entity can be returned; a null result
        // makes the Maybe complete empty.
        return Maybe.fromCallable(() -> {
            Draft draft = DraftsDAO.this.getDraftSync(userId);
            if (draft != null) {
                Timber.d("Deleted %d row", DraftsDAO.this.delete(draft.getUserId()));
            } else {
                Timber.d("No drafts found for user %s", userId);
            }
            return draft;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> Timber.d("Deleting draft for user %s", userId));
    }
}
