/*
 * Captures mono 16-bit PCM from the microphone and feeds it, 1024 samples at a time, into an AAC
 * MediaCodec owned by the MediaEncoder base. prepare() configures and starts the codec.
 * startRecording() sets the base's capturing flag and then launches AudioThread, which queues each
 * chunk through encode() stamped with getPTSUs() and calls frameAvailableSoon() so the base
 * encoder thread drains output to the muxer. release() gives that thread a short wait before the
 * base frees the codec.
 */
package com.dorrora.android.media.encoder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.os.Process;

import java.io.IOException;
import java.nio.ByteBuffer;

import timber.log.Timber;

/**
 * Records the microphone with AudioRecord (44.1 kHz mono, 16-bit PCM) and encodes it to AAC.
 * Recording runs on its own thread between startRecording() and stopRecording().
 */
public class MediaAudioEncoder extends MediaEncoder {
    private static final String MIME_TYPE = MediaFormat.MIMETYPE_AUDIO_AAC;
    private static final int SAMPLE_RATE = 44100;
    private static final int BIT_RATE = 64000;
    /**
     * Samples per codec input buffer; AAC encodes 1024 samples per frame.
     */
    private static final int SAMPLES_PER_FRAME = 1024;
    /**
     * With 25 frames the requested AudioRecord buffer is 1024 × 25 = 25600, unless the device
     * minimum is larger (see run()).
     */
    private static final int FRAMES_PER_BUFFER = 25;

    private AudioThread audioThread;

    public MediaAudioEncoder(final MediaMuxerWrapper muxer, final MediaEncoderListener listener) {
        super(muxer, listener);
    }

    @Override
    void prepare() throws IOException {
        // Resets per-recording state, so drain() adds a fresh track and a previous end of stream
        // does not end the new read loop.
        trackIndex = -1;
        muxerStarted = isEOS = false;

        final MediaFormat format = MediaFormat.createAudioFormat(MIME_TYPE, SAMPLE_RATE, 1);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_CHANNEL_MASK, AudioFormat.CHANNEL_IN_MONO);
        format.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
        format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, 1);

        mediaCodec = MediaCodec.createEncoderByType(MIME_TYPE);
        mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        mediaCodec.start();

        if (listener != null) {
            listener.onPrepared(this);
        }
    }

    @Override
    void startRecording() {
        // super runs first because it sets isCapturing, which the new thread's read loop checks on
        // entry; in the other order the loop could exit at once.
        super.startRecording();
        if (audioThread == null) {
            audioThread = new AudioThread();
            audioThread.start();
        }
    }

    /**
     * Waits for the recording thread to leave encode() before the codec goes away.
     */
    @Override
    protected void release() {
        if (audioThread != null) {
            try {
                // Waits at most 500 ms and then frees the codec either way; clearing the field
                // lets a later startRecording() start a new thread.
                audioThread.join(500);
            } catch (final InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            audioThread = null;
        }
        super.release();
    }

    /**
     * Reads PCM from the microphone and queues it to the codec, asking for a drain after each read.
     */
    private class AudioThread extends Thread {
        AudioThread() {
            super("AudioThread");
        }

        @Override
        public void run() {
            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
            final int minBufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            // The larger of the two sizes wins, so the AudioRecord never gets less than its
            // reported minimum.
            final int bufferSize = Math.max(SAMPLES_PER_FRAME * FRAMES_PER_BUFFER, minBufferSize);

            final AudioRecord audioRecord;
            try {
                audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                        AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            } catch (final Exception e) {
                Timber.e(e, "AudioRecord could not be created");
                return;
            }
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                Timber.e("AudioRecord could not be initialised");
                audioRecord.release();
                return;
            }

            try {
                // 16-bit samples: two bytes each.
                final ByteBuffer buffer = ByteBuffer.allocateDirect(SAMPLES_PER_FRAME * 2);
                audioRecord.startRecording();
                // Ends when the base clears isCapturing, a stop is requested or end of stream has
                // been queued; each pass reads up to 1024 samples, which is 2048 bytes.
                while (isCapturing && !requestStop && !isEOS) {
                    buffer.clear();
                    final int readBytes = audioRecord.read(buffer, SAMPLES_PER_FRAME * 2);
                    if (readBytes > 0) {
                        // read() fills the buffer without moving its position, so position is set
                        // to the byte count and flip() exposes exactly those bytes: reading 2048
                        // gives position 0 and limit 2048.
                        buffer.position(readBytes);
                        buffer.flip();
                        encode(buffer, readBytes, getPTSUs());
                        frameAvailableSoon();
                    }
                }
                audioRecord.stop();
            } finally {
                // In finally, so the AudioRecord is released even when encode() throws.
                audioRecord.release();
            }
        }
    }
}
