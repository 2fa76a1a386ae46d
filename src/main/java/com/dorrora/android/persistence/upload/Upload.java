/*
 * Room entity for the "uploads" table, one row per media item being uploaded. It records the
 * owning user, the current Stage (stored as text through StageTypeConverter), and two processing
 * flags. The whole Draft is flattened into columns whose names are prefixed "draft_".
 */
package com.dorrora.android.persistence.upload;

import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.dorrora.android.persistence.draft.Draft;

import java.io.Serializable;

@Entity(tableName = "uploads")
@TypeConverters({StageTypeConverter.class})
public class Upload implements Serializable {
  // The key is mediaId alone, so two users cannot hold rows with the same mediaId, even though the
  // DAO's delete filters on both columns.
  @PrimaryKey
  private long mediaId;
  private String userId;
  @Embedded(prefix = "draft_")
  private Draft draft;

  private Stage stage;

  // New rows start with both flags false.
  public boolean thumbnailProcessed;
  public boolean videoProcessed;

  public long getMediaId() {
    return mediaId;
  }

  public void setMediaId(long mediaId) {
    this.mediaId = mediaId;
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public Draft getDraft() {
    return draft;
  }

  public void setDraft(Draft draft) {
    this.draft = draft;
  }

  public Stage getStage() {
    return stage;
  }

  public void setStage(Stage stage) {
    this.stage = stage;
  }

  public boolean isThumbnailProcessed() {
    return thumbnailProcessed;
  }

  public void setThumbnailProcessed(boolean thumbnailProcessed) {
    this.thumbnailProcessed = thumbnailProcessed;
  }

  public boolean isVideoProcessed() {
    return videoProcessed;
  }

  public void setVideoProcessed(boolean videoProcessed) {
    this.videoProcessed = videoProcessed;
  }

  @Override
  public String toString() {
    return "Upload{"
      + "mediaId=" + mediaId
      + ", userId='" + userId + '\''
      + ", draft=" + draft
      + ", stage=" + stage
      + ", thumbnailProcessed=" + thumbnailProcessed
      + ", videoProcessed=" + videoProcessed
      + '}';
  }
}
