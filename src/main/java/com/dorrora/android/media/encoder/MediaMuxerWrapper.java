package com.dorrora.android.media.encoder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

import timber.log.Timber;

/**
 * Writes one MPEG-4 file from a video encoder and an audio encoder. The encoders register
 * themselves when constructed; the muxer starts once each registered encoder has added its track
 * and is released when the last one stops.
 */
public class MediaMuxerWrapper {
    private final MediaMuxer mediaMuxer;
    private int encoderCount;
    private int startedCount;
    private boolean isStarted;
    private MediaEncoder videoEncoder;
    private MediaEncoder audioEncoder;

    public MediaMuxerWrapper(String outputPath) throws IOException {
        mediaMuxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    }

    public void prepare() throws IOException {
        if (videoEncoder != null) {
            videoEncoder.prepare();
        }
        if (audioEncoder != null) {
            audioEncoder.prepare();
        }
    }

    public void startRecording() {
        if (videoEncoder != null) {
            videoEncoder.startRecording();
        }
        if (audioEncoder != null) {
            audioEncoder.startRecording();
        }
    }

    /**
     * Only asks the encoders to stop; they finish and close the file on their own threads.
     */
    public void stopRecording() {
        if (videoEncoder != null) {
            videoEncoder.stopRecording();
        }
        videoEncoder = null;
        if (audioEncoder != null) {
            audioEncoder.stopRecording();
        }
        audioEncoder = null;
    }

    public synchronized boolean isStarted() {
        return isStarted;
    }

    void addEncoder(final MediaEncoder encoder) {
        if (encoder instanceof MediaVideoEncoder) {
            if (videoEncoder != null) {
                throw new IllegalArgumentException("Video encoder already added.");
            }
            videoEncoder = encoder;
        } else if (encoder instanceof MediaAudioEncoder) {
            if (audioEncoder != null) {
                throw new IllegalArgumentException("Audio encoder already added.");
            }
            audioEncoder = encoder;
        } else {
            throw new IllegalArgumentException("Unsupported encoder");
        }
        encoderCount = (videoEncoder != null ? 1 : 0) + (audioEncoder != null ? 1 : 0);
    }

    /**
     * Called by each encoder after adding its track. Returns true once every encoder has done so
     * and the muxer runs.
     */
    synchronized boolean start() {
        startedCount++;
        if (encoderCount > 0 && startedCount == encoderCount) {
            mediaMuxer.start();
            isStarted = true;
            notifyAll();
        }
        return isStarted;
    }

    /**
     * Called by each encoder that added a track, when it is released. The last one closes the file.
     */
    synchronized void stop() {
        startedCount--;
        if (encoderCount > 0 && startedCount <= 0) {
            try {
                if (isStarted) {
                    mediaMuxer.stop();
                }
            } catch (final IllegalStateException e) {
                Timber.e(e, "Could not stop muxer");
            }
            mediaMuxer.release();
            isStarted = false;
        }
    }

    synchronized int addTrack(final MediaFormat format) {
        if (isStarted) {
            throw new IllegalStateException("muxer already started");
        }
        return mediaMuxer.addTrack(format);
    }

    synchronized void writeSampleData(final int trackIndex, final ByteBuffer byteBuffer, final MediaCodec.BufferInfo bufferInfo) {
        if (isStarted) {
            mediaMuxer.writeSampleData(trackIndex, byteBuffer, bufferInfo);
        }
    }
}
