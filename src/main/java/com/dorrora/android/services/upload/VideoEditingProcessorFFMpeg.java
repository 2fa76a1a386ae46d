/*
 * Turns the draft's start and end times into a trim command string. The string holds the input's
 * absolute path, the offset and the length in seconds to three decimals, and the output file.
 */
package com.dorrora.android.services.upload;

import android.content.Context;

import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.persistence.upload.Upload;
import com.dorrora.android.persistence.upload.UploadsDAO;

import io.reactivex.SingleEmitter;

import java.io.File;
import java.util.Locale;

public class VideoEditingProcessorFFMpeg extends VideoEditingProcessor {

    public VideoEditingProcessorFFMpeg(Context context, FileStorage fileStorage, UploadsDAO uploadsDAO) {
        super(context, fileStorage, uploadsDAO);
    }

    @Override
    protected void doProcessVideo(
            Upload upload,
            SingleEmitter<File> singleEmitter,
            File inputFile,
            File outputFile
    ) {
        long startTime = upload.getDraft().getStartTime();
        long endTime = upload.getDraft().getEndTime();
        long duration = endTime - startTime;
        // E.g. start 1500 and end 6250 give the offset "1.500" and the length "4.750"; Locale.US
        // keeps a dot as the decimal separator.
        float offset = startTime / 1000f;
        float durationInSeconds = duration / 1000f;
        String offsetString = String.format(Locale.US, "%.3f", offset);
        String durationString = String.format(Locale.US, "%.3f", durationInSeconds);

        // -ss takes the offset and -t the length; the input is written as its absolute path, while
        // the output is written through File.toString.
        String cmd = String.format(Locale.US, "-y -i %s -ss %s -t %s -async 1 %s",
                inputFile.getAbsolutePath(),
                offsetString,
                durationString,
                outputFile);
    }

}
