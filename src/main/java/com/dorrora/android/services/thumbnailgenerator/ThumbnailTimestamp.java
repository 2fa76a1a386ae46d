/*
 * Pairs a generated thumbnail with its frame time (microseconds, as the generator produces them)
 * and a mutable selection flag, the only field that can change after construction.
 */
package com.dorrora.android.services.thumbnailgenerator;

import android.graphics.Bitmap;

public class ThumbnailTimestamp {

	private long timestamp;
	private Bitmap thumbnail;

	private boolean isSelected;

	public ThumbnailTimestamp(final long timestamp, final Bitmap thumbnail) {
		this.timestamp = timestamp;
		this.thumbnail = thumbnail;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public Bitmap getThumbnail() {
		return thumbnail;
	}
}
