/*
 * A circular record button that inflates its own layout and drives a progress ring and a record
 * icon from one state value. setState is the only place the state changes. Each state updates the
 * icon, starts or cancels a shared five-minute timer, and notifies the listener if one is set.
 * While recording, the timer fills the ring on each tick, and when it runs out it moves the button
 * to STOP_RECORDING by itself. reset returns the button to NONE.
 */
package com.dorrora.android.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dorrora.android.R;

public class CaptureButton extends FrameLayout {

  /**
   * Both values are in milliseconds: the tick interval of the recording timer and the longest
   * recording allowed.
   */
  private static final long DEFAULT_DELAY = 1000; // 1 second
  private static final long DEFAULT_TIMEOUT = 300000; // 5 minutes

  public enum State {
    NONE,
    START_COUNTDOWN,
    START_RECORDING,
    STOP_RECORDING,
    CANCEL
  }


  private HoloCircularProgressBar progress;
  private ImageView record;

  private State state;



  /**
   * Progress is elapsed time over total time. For example, 60000 ms left gives (300000 - 60000) /
   * 300000 = 0.8 of the ring.
   */
  private CountDownTimer countDownTimer = new CountDownTimer(DEFAULT_TIMEOUT,DEFAULT_DELAY) {
    public void onTick(long millisUntilFinished) {
      progress.setProgress((DEFAULT_TIMEOUT - millisUntilFinished) / (float) DEFAULT_TIMEOUT);
    }

    // Reaching the timeout ends recording through the same path as a manual stop, so the listener
    // still gets onCaptureButtonRecordingStopped.
    public void onFinish() {
      setState(State.STOP_RECORDING);
    }
  };

  public interface CaptureButtonListener {
    void onCaptureButtonStartCountdown();
    void onCaptureButtonRecordingStarted();
    void onCaptureButtonRecordingStopped();
    void onCaptureButtonRecordingCancelled();
  }

  private CaptureButtonListener listener;

  public CaptureButton(Context context) {
    super(context);
    init(context);
  }

  public CaptureButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public CaptureButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  /**
   * Every constructor calls this. Both views must be found before setState runs, because setState
   * touches both of them.
   */
  private void init(Context context) {
    final LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.record_button, this);

    progress = findViewById(R.id.progress);
    record = findViewById(R.id.record);

    if(isInEditMode())
      setState(State.NONE);

    progress.setMarkerEnabled(false);
    progress.setThumbEnabled(false);
    progress.setProgressBackgroundColor(Color.parseColor("#99CCCCCC"));
    progress.setProgressColor(Color.parseColor("#FFCCCCCC"));
    setState(State.NONE);
  }

  /**
   * No transition is checked: any state may follow any other, and setting the current state again
   * repeats its actions. The listener is optional, and each case checks it for null.
   */
  public void setState(State state) {
    this.state = state;

    switch (state) {
      case NONE:
        progress.setProgressBackgroundColor(Color.parseColor("#99CCCCCC"));
        progress.setProgressColor(Color.parseColor("#FFCCCCCC"));
        record.setImageResource(R.drawable.not_recording);
        countDownTimer.cancel();
        progress.setProgress(0);
        break;
    // The countdown state only tells the listener; it leaves the icon, the ring and the timer as
    // they are.
    case START_COUNTDOWN:
        if(listener != null)
          listener.onCaptureButtonStartCountdown();
        break;
    case START_RECORDING:
        record.setImageResource(R.drawable.recording);
        countDownTimer.start();

      if(listener != null)
        listener.onCaptureButtonRecordingStarted();
        break;
    case STOP_RECORDING:
        countDownTimer.cancel();
        record.setImageResource(R.drawable.not_recording);
        progress.setProgress(0);

        if(listener != null)
          listener.onCaptureButtonRecordingStopped();


        break;
    // Resets the ring, icon and timer just as STOP_RECORDING does, but reports a cancellation
    // instead of a stop.
    case CANCEL:
        countDownTimer.cancel();
        record.setImageResource(R.drawable.not_recording);
        progress.setProgress(0);

        if(listener != null)
          listener.onCaptureButtonRecordingCancelled();

        break;
    }
  }

  public State getState() {
    return state;
  }

  public void setCaptureButtonListener(CaptureButtonListener listener) {
    this.listener = listener;
  }

  public void reset() {
    setState(State.NONE);
  }
}
