/*
 * Buffers the preview view's one callback behind a gate. onRequestVideoPath wraps its path in a
 * value object and passes it to the gate's perform. sendData opens the gate with an action that
 * forwards each wrapped path to the decorated view. stopData closes the gate again.
 */
package com.dorrora.android.ui.screens.recorderpreview;

import com.dorrora.android.annotation.internal.gate.Gate;
import com.dorrora.android.mvp.GatedView;

public class GatedRecorderPreviewView
      extends GatedView<RecorderPreviewPresenter.View>
      implements RecorderPreviewPresenter.View
{

   /**
    * Gate for the onRequestVideoPath callback, the only view method this class forwards.
    */
   private final Gate<OnRequestVideoPath> onRequestVideoPath = new Gate<>();

   @Override
   public void onRequestVideoPath(final String videoFilePath)
   {
      onRequestVideoPath.perform(new OnRequestVideoPath(videoFilePath));
   }

   @Override
   public void sendData(final RecorderPreviewPresenter.View decorated)
   {
      onRequestVideoPath.open(new Gate.Action<OnRequestVideoPath>()
      {
         @Override
         public void call(final OnRequestVideoPath videoPath)
         {
            // Unwraps the carried path and hands it unchanged to the view passed to sendData.
            decorated.onRequestVideoPath(videoPath.videoFileAbsolutePath());
         }
      });
   }

   @Override
   public void stopData()
   {
      onRequestVideoPath.close();
   }

   /**
    * Immutable holder that lets the gate carry the call's single argument until it is forwarded.
    */
   private static final class OnRequestVideoPath
   {
      private final String videoFileAbsolutePath;

      OnRequestVideoPath(final String videoFileAbsolutePath)
      {
         this.videoFileAbsolutePath = videoFileAbsolutePath;
      }

      String videoFileAbsolutePath()
      {
         return videoFileAbsolutePath;
      }
   }
}
