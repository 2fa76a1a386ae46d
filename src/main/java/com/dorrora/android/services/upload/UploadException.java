/*
 * Checked exception for upload failures, carrying only a message.
 */
package com.dorrora.android.services.upload;

public class UploadException extends Exception {
    public UploadException(String message) {
        super(message);
    }
}
