/*
 * Uploads a file as an OkHttp request body while reporting progress. writeTo copies the file into
 * the sink in chunks of up to 8192 bytes, flushes after each chunk, and passes the running byte
 * total to a ProgressListener. The length is the file's size, and the media type is parsed from
 * the string given at construction.
 */
package com.dorrora.android.services.upload;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class CountingFileRequestBody extends RequestBody {

    private static final int SEGMENT_SIZE = 8192;

    private final File file;
    private final String contentType;
    private final ProgressListener listener;

    public CountingFileRequestBody(File file, String contentType, ProgressListener listener) {
        this.file = file;
        this.contentType = contentType;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(contentType);
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Source source = null;
        long transferred = 0;

        try {
            source = Okio.source(file);

            long read;
            // read returns -1 at end of file. A 20000-byte file gives callbacks with totals of
            // 8192, 16384 and 20000.
            while ((read = source.read(sink.buffer(), SEGMENT_SIZE)) != -1) {
                transferred += read;
                // Flushing before the callback pushes each chunk out of the sink's buffer before
                // its bytes are counted as transferred.
                sink.flush();

                listener.transferred(transferred);
            }
        } finally {
            Util.closeQuietly(source);
        }
    }

    public interface ProgressListener {
        void transferred(long bytesTransferred);
    }
}
