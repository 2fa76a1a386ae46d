/*
 * Contract for turning an Upload into a thumbnail file, delivered asynchronously as an RxJava
 * Single.
 */
package com.dorrora.android.services.upload;

import com.dorrora.android.persistence.upload.Upload;

import io.reactivex.Single;

import java.io.File;

public interface ThumbnailProcessor {

    Single<File> processThumbnail(Upload upload);

}
