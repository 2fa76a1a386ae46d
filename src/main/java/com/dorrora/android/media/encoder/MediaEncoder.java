package com.dorrora.android.media.encoder;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;

import timber.log.Timber;

/**
 * Base of the recording encoders. Each encoder owns a MediaCodec and a thread that drains the
 * codec's output into the shared MediaMuxerWrapper whenever frameAvailableSoon() is called. The
 * life cycle is driven by the muxer: prepare(), startRecording(), stopRecording(). On stop the
 * thread drains the rest, signals end of stream, drains again and releases; the listener's
 * onStopped() is called from that thread.
 */
public abstract class MediaEncoder implements Runnable {
    /**
     * Microseconds to wait for a codec buffer.
     */
    protected static final int TIMEOUT_USEC = 10000;

    public interface MediaEncoderListener {
        /**
         * Called from prepare(), on the thread that prepares the muxer.
         */
        void onPrepared(MediaEncoder encoder);

        /**
         * Called from the encoder thread when the encoder is released.
         */
        void onStopped(MediaEncoder encoder);
    }

    protected final Object sync = new Object();
    protected final MediaMuxerWrapper muxer;
    protected final MediaEncoderListener listener;

    protected volatile boolean isCapturing;
    protected volatile boolean requestStop;
    /**
     * Set once end of stream has been queued to the codec.
     */
    protected boolean isEOS;
    protected boolean muxerStarted;
    protected int trackIndex;
    protected MediaCodec mediaCodec;

    private int requestDrain;
    private MediaCodec.BufferInfo bufferInfo;

    public MediaEncoder(final MediaMuxerWrapper muxer, final MediaEncoderListener listener) {
        this.muxer = muxer;
        this.listener = listener;
        muxer.addEncoder(this);
        synchronized (sync) {
            bufferInfo = new MediaCodec.BufferInfo();
            new Thread(this, getClass().getSimpleName()).start();
            // Waits until the thread runs, so requests made after the constructor are not lost.
            try {
                sync.wait();
            } catch (final InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Asks the encoder thread to drain the codec. Returns false when the encoder is not capturing
     * or is stopping.
     */
    public boolean frameAvailableSoon() {
        synchronized (sync) {
            if (!isCapturing || requestStop) {
                return false;
            }
            requestDrain++;
            sync.notifyAll();
        }
        return true;
    }

    @Override
    public void run() {
        synchronized (sync) {
            requestStop = false;
            requestDrain = 0;
            sync.notify();
        }
        boolean localRequestStop;
        boolean localRequestDrain;
        while (true) {
            synchronized (sync) {
                localRequestStop = requestStop;
                localRequestDrain = requestDrain > 0;
                if (localRequestDrain) {
                    requestDrain--;
                }
            }
            if (localRequestStop) {
                drain();
                signalEndOfInputStream();
                drain();
                release();
                break;
            }
            if (localRequestDrain) {
                drain();
            } else {
                synchronized (sync) {
                    // Re-checked under the lock so a request made while draining is not missed.
                    if (!requestStop && requestDrain == 0) {
                        try {
                            sync.wait();
                        } catch (final InterruptedException e) {
                            break;
                        }
                    }
                }
            }
        }
        synchronized (sync) {
            requestStop = true;
            isCapturing = false;
        }
    }

    abstract void prepare() throws IOException;

    void startRecording() {
        synchronized (sync) {
            isCapturing = true;
            requestStop = false;
            sync.notifyAll();
        }
    }

    void stopRecording() {
        synchronized (sync) {
            if (!isCapturing || requestStop) {
                return;
            }
            requestStop = true;
            sync.notifyAll();
        }
    }

    /**
     * Runs on the encoder thread after the final drain: tells the listener, then frees the codec
     * and this encoder's share of the muxer.
     */
    protected void release() {
        try {
            listener.onStopped(this);
        } catch (final Exception e) {
            Timber.e(e, "onStopped failed");
        }
        isCapturing = false;
        if (mediaCodec != null) {
            try {
                mediaCodec.stop();
                mediaCodec.release();
            } catch (final Exception e) {
                Timber.e(e, "failed releasing MediaCodec");
            }
            mediaCodec = null;
        }
        if (muxerStarted) {
            try {
                muxer.stop();
            } catch (final Exception e) {
                Timber.e(e, "failed stopping muxer");
            }
        }
        bufferInfo = null;
    }

    protected void signalEndOfInputStream() {
        encode(null, 0, getPTSUs());
    }

    /**
     * Queues raw data to the codec; a length of 0 or less queues end of stream instead.
     */
    protected void encode(final ByteBuffer buffer, final int length, final long presentationTimeUs) {
        if (!isCapturing) {
            return;
        }
        while (isCapturing) {
            final int inputBufferIndex = mediaCodec.dequeueInputBuffer(TIMEOUT_USEC);
            if (inputBufferIndex >= 0) {
                final ByteBuffer inputBuffer = mediaCodec.getInputBuffer(inputBufferIndex);
                inputBuffer.clear();
                if (buffer != null) {
                    inputBuffer.put(buffer);
                }
                if (length <= 0) {
                    isEOS = true;
                    mediaCodec.queueInputBuffer(inputBufferIndex, 0, 0, presentationTimeUs,
                            MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                } else {
                    mediaCodec.queueInputBuffer(inputBufferIndex, 0, length, presentationTimeUs, 0);
                }
                break;
            }
            // No input buffer free yet: wait for the codec to catch up.
        }
    }

    /**
     * Writes every encoded buffer the codec has ready to the muxer. The first output format adds
     * this encoder's track and starts the muxer once every encoder has added its own; until then
     * this thread waits.
     */
    protected void drain() {
        if (mediaCodec == null) {
            return;
        }
        int count = 0;
        LOOP:
        while (isCapturing) {
            final int encoderStatus = mediaCodec.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC);
            if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // Gives up after a few empty polls, or after about a second once end of stream is
                // pending, so a codec that never reports it can't hold the thread forever.
                if (++count > (isEOS ? 100 : 5)) {
                    break;
                }
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                if (muxerStarted) {
                    throw new RuntimeException("format changed twice");
                }
                final MediaFormat format = mediaCodec.getOutputFormat();
                trackIndex = muxer.addTrack(format);
                muxerStarted = true;
                if (!muxer.start()) {
                    synchronized (muxer) {
                        // A stop request ends the wait, so a muxer that never starts can't hang
                        // the thread; samples are then dropped by the muxer.
                        while (!muxer.isStarted() && !requestStop) {
                            try {
                                muxer.wait(100);
                            } catch (final InterruptedException e) {
                                break LOOP;
                            }
                        }
                    }
                }
            } else if (encoderStatus >= 0) {
                final ByteBuffer encodedData = mediaCodec.getOutputBuffer(encoderStatus);
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // The codec config went to the muxer with the output format.
                    bufferInfo.size = 0;
                }
                if (bufferInfo.size != 0 && encodedData != null) {
                    count = 0;
                    if (!muxerStarted) {
                        throw new RuntimeException("drain: muxer hasn't started");
                    }
                    muxer.writeSampleData(trackIndex, encodedData, bufferInfo);
                }
                mediaCodec.releaseOutputBuffer(encoderStatus, false);
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    isCapturing = false;
                    break;
                }
            }
        }
    }

    /**
     * Presentation time in microseconds on the System.nanoTime() clock, the clock both encoders
     * use so their tracks line up.
     */
    protected long getPTSUs() {
        return System.nanoTime() / 1000L;
    }
}
