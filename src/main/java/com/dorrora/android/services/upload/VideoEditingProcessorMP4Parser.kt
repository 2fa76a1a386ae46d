/*
 * Trims an MP4 upload to the draft's start and end times with mp4parser. It first moves the cut
 * points to sync-sample times of the one track that has sync samples, then clips every track to
 * the samples covering those times. It writes the rebuilt movie to the output file and passes that
 * file to finaliseProcessVideo. Failures are reported to the emitter and end the processing.
 */
package com.dorrora.android.services.upload

import android.content.Context

import com.dorrora.android.persistence.files.FileStorage
import com.dorrora.android.persistence.upload.Upload
import com.dorrora.android.persistence.upload.UploadsDAO

import io.reactivex.SingleEmitter

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Arrays
import java.util.LinkedList

import org.mp4parser.muxer.Track
import org.mp4parser.muxer.builder.DefaultMp4Builder
import org.mp4parser.muxer.container.mp4.MovieCreator
import org.mp4parser.muxer.tracks.AppendTrack
import org.mp4parser.muxer.tracks.ClippedTrack

class VideoEditingProcessorMP4Parser(context: Context, fileStorage: FileStorage, uploadsDAO: UploadsDAO) :
    VideoEditingProcessor(context, fileStorage, uploadsDAO) {

    override fun doProcessVideo(upload: Upload, emitter: SingleEmitter<File>, inputVideoFile: File, outputVideoFile: File) {
        val movie = MovieCreator.build(inputVideoFile.absolutePath)

        val tracks = movie.tracks
        // The original tracks stay in tracks; the movie is emptied so that only the clipped copies
        // are added back.
        movie.tracks = LinkedList()

        // remove all tracks we will create new tracks from the old
        var correctedTimeScale = false
        // Cut times in seconds. If no track has sync samples, both stay 0.0, so each track is
        // clipped to samples 0 to 0.
        var startTime1 = 0.0
        var endTime1 = 0.0

        for (track in tracks) {
            if (track.syncSamples != null && track.syncSamples.isNotEmpty()) {
                // Only one track with sync samples is supported; a second one reports an error
                // before anything is written.
                if (correctedTimeScale) {
                    emitter.onError(RuntimeException("The startTime has already been corrected by another track with SyncSample. Not Supported."))
                    return
                }
                startTime1 = correctTimeToSyncSample(track, upload.draft.startTime, false)
                endTime1 = correctTimeToSyncSample(track, upload.draft.endTime, true)
                correctedTimeScale = true
            }
        }

        for (track in tracks) {
            var currentTime = -1.0
            var lastTime = 0.0
            var startSample1: Long = -1
            var endSample1: Long = -1

            var currentSample: Long = 0
            for (delta in track.sampleDurations) {
                // startSample1 ends as the last sample starting at or before startTime1. For
                // example, with 1 s samples and startTime1 = 2.0, samples start at 0, 1, 2 and 3,
                // so it is 2. Zero-duration samples fail lastTime > currentTime and are skipped.
                if (lastTime > currentTime && lastTime <= startTime1) {
                    // current sample is still before the new starttime
                    startSample1 = currentSample
                }
                // In the same way, endSample1 is the last sample starting at or before endTime1.
                if (lastTime > currentTime && lastTime <= endTime1) {
                    // current sample is after the new start time and still before the new endtime
                    endSample1 = currentSample
                }
                currentTime = lastTime
                // Converts the duration from timescale units to seconds; for example, 3000 at
                // timescale 90000 is about 0.033 s.
                lastTime += delta.toDouble() / track.trackMetaData.timescale.toDouble()
                currentSample++
            }
            movie.addTrack(AppendTrack(ClippedTrack(track, startSample1, endSample1)))
        }

        try {
            val out = DefaultMp4Builder().build(movie)
            FileOutputStream(outputVideoFile).use { stream ->
                val fc = stream.channel
                fc.position(0)
                out.writeContainer(fc)
            }
        } catch (e: IOException) {
            // Only IOException is turned into an emitter error; other exceptions thrown by the
            // builder propagate.
            e.printStackTrace()
            emitter.onError(RuntimeException("Failed to write output file."))
            return
        }

        finaliseProcessVideo(upload, emitter, outputVideoFile)
    }

    /**
     * Corrects the given time to the next or previous sync sample of the given track.
     *
     * @param track            a track with sync samples
     * @param cutHere          the cut point in milliseconds
     * @param next             if true use next sync sample if false use previous
     * @return the time of the next or previous sync sample in seconds
     */
    private fun correctTimeToSyncSample(track: Track, cutHere: Long, next: Boolean): Double {
        // Holds one start time per sync sample, in the same order as track.syncSamples.
        val timeOfSyncSamples = DoubleArray(track.syncSamples.size)
        var currentSample: Long = 0
        var currentTime = 0.0
        // Milliseconds to seconds; for example, 2500 becomes 2.5.
        val cutHereSec = cutHere / 1000.0
        for (delta in track.sampleDurations) {
            // Sync sample numbers are 1-based, hence the +1. The binary search needs syncSamples
            // sorted in ascending order.
            val indexWithinSyncSamples = Arrays.binarySearch(track.syncSamples, currentSample + 1)
            if (indexWithinSyncSamples >= 0) {
                timeOfSyncSamples[indexWithinSyncSamples] = currentTime
            }

            currentTime += delta.toDouble() / track.trackMetaData.timescale.toDouble()
            currentSample++

        }
        var previous = 0.0
        // Finds the first sync time strictly after the cut. With next set, that time is returned;
        // otherwise the sync time before it is returned, which is 0.0 if the first sync sample is
        // already past the cut.
        for (timeOfSyncSample in timeOfSyncSamples) {
            if (timeOfSyncSample > cutHereSec) {
                return if (next) {
                    timeOfSyncSample
                } else {
                    previous
                }
            }
            previous = timeOfSyncSample
        }
        // When no sync sample comes after the cut, the last one is returned in both directions.
        return timeOfSyncSamples[timeOfSyncSamples.size - 1]
    }
}
