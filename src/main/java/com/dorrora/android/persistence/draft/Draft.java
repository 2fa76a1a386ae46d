/*
 * Room entity holding one saved video-editing draft as a row of the "drafts" table, keyed by
 * mediaId and tied to a user through userId. DraftsDAO creates, stores, reads, updates and deletes
 * these rows, and its logging prints them through toString. Being Serializable, an instance can
 * also be carried through Java serialization.
 */
package com.dorrora.android.persistence.draft;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Room maps each non-static field to a column of the same name and reads and writes the private
 * fields through the matching getters and setters below.
 */
@Entity(tableName = "drafts")
public class Draft implements Serializable {
    @PrimaryKey
    private long mediaId;
    /**
     * DraftsDAO selects, counts and deletes by this column, and addDraft removes the user's rows
     * before inserting, so drafts added that way leave one row per user.
     */
    private String userId;

    /* Editing options */
    private long startTime;
    private long endTime;
    /**
     * Stored on its own; nothing here derives it from startTime and endTime, so callers keep the
     * three consistent.
     */
    private long durationTime;
    private int overlayIndex;
    /**
     * May be null, in which case the column holds NULL and toString prints 'null'.
     */
    private String filterName;
    private String captionText;
    /**
     * The caption fields are plain ints whose meaning is set by the code that writes them; this
     * class neither checks nor converts them.
     */
    private int captionColour;
    private int captionSize;
    private int captionPosition;
    private int captionHeight;
    private int captionBackgroundColour;

    private String title;
    private long thumbnailTimestamp;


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

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getDurationTime() {
        return durationTime;
    }

    public void setDurationTime(long durationTime) {
        this.durationTime = durationTime;
    }

    public int getOverlayIndex() {
        return this.overlayIndex;
    }

    /**
     * The parameter named overlayView is stored as overlayIndex.
     */
    public void setOverlayIndex(int overlayView) {
        this.overlayIndex = overlayView;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public String getCaptionText() {
        return captionText;
    }

    public void setCaptionText(String captionText) {
        this.captionText = captionText;
    }

    public int getCaptionColour() {
        return captionColour;
    }

    public void setCaptionColour(int captionColour) {
        this.captionColour = captionColour;
    }

    public int getCaptionSize() {
        return captionSize;
    }

    public void setCaptionSize(int captionSize) {
        this.captionSize = captionSize;
    }

    public int getCaptionPosition() {
        return captionPosition;
    }

    public void setCaptionPosition(int captionPosition) {
        this.captionPosition = captionPosition;
    }

    public int getCaptionHeight() {
        return captionHeight;
    }

    public void setCaptionHeight(int captionHeight) {
        this.captionHeight = captionHeight;
    }

    public int getCaptionBackgroundColour() {
        return captionBackgroundColour;
    }

    public void setCaptionBackgroundColour(int captionBackgroundColour) {
        this.captionBackgroundColour = captionBackgroundColour;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getThumbnailTimestamp() {
        return thumbnailTimestamp;
    }

    public void setThumbnailTimestamp(long thumbnailTimestamp) {
        this.thumbnailTimestamp = thumbnailTimestamp;
    }

    @Override
    public String toString() {
        // DraftsDAO passes drafts to its logging, so this text appears in those logs; String
        // fields are wrapped in single quotes.
        return "Draft{" +
                "mediaId=" + mediaId +
                ", userId='" + userId + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", durationTime=" + durationTime +
                ", overlayIndex=" + overlayIndex +
                ", filterName='" + filterName + '\'' +
                ", captionText='" + captionText + '\'' +
                ", captionColour=" + captionColour +
                ", captionSize=" + captionSize +
                ", captionPosition=" + captionPosition +
                ", captionHeight=" + captionHeight +
                ", captionBackgroundColour=" + captionBackgroundColour +
                ", title='" + title + '\'' +
                ", thumbnailTimestamp=" + thumbnailTimestamp +
                '}';
    }
}
