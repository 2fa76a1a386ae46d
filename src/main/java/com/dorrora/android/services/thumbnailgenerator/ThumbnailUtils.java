/*
 * Turns video frames into fixed 640x360 thumbnails and encodes bitmaps as PNG bytes.
 * Wider-than-tall frames are stretched to fill the box; other frames keep their aspect ratio and
 * are centred on a black background.
 */
package com.dorrora.android.services.thumbnailgenerator;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ThumbnailUtils {

	private static final int WIDTH = 640;
	private static final int HEIGHT = 360;

	public static Bitmap generateThumbnail(Bitmap bitmap) {
		final Bitmap result;
		// A landscape frame is scaled straight to 640x360, so a frame that is not 16:9 gets
		// distorted.
		if (bitmap.getWidth() > bitmap.getHeight()) {
			result = Bitmap.createScaledBitmap(bitmap, WIDTH, HEIGHT, true);
		}
		else {
			Bitmap new_bitmap = Bitmap.createBitmap(WIDTH, HEIGHT,
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(new_bitmap);
			Paint paint = new Paint();
			paint.setColor(Color.BLACK);
			canvas.drawRect(0, 0, WIDTH, HEIGHT, paint);

			// Scale the picture to the thumbnail height, keeping its ratio
			int height = bitmap.getHeight();
			// Example: a 1080x1920 frame gives width 1080*360/1920 = 202, and left = (640-202)/2 =
			// 219; a square frame gives width 360 and left 140.
			int width = bitmap.getWidth() * HEIGHT / height;
			Bitmap rescale_bitmap = Bitmap.createScaledBitmap(bitmap, width,
					HEIGHT, true);
			int left = (WIDTH - width) / 2;

			// The black canvas and the scaled frame are composited into a fresh bitmap so that
			// both intermediates can be recycled below.
			Bitmap overlay = Bitmap.createBitmap(new_bitmap.getWidth(),
					new_bitmap.getHeight(), new_bitmap.getConfig());
			Canvas overlayCanvas = new Canvas(overlay);
			overlayCanvas.drawBitmap(new_bitmap, 0, 0, null);
			overlayCanvas.drawBitmap(rescale_bitmap, left, 0, null);

			// Only the intermediates are recycled; the input bitmap is left to the caller.
			if (rescale_bitmap != null && !rescale_bitmap.isRecycled()) {
				rescale_bitmap.recycle();
			}

			if (new_bitmap != null && !new_bitmap.isRecycled()) {
				new_bitmap.recycle();
			}
			result = overlay;
		}
		return result;
	}

	public static byte[] bitmapToByteArray(Bitmap bitmap) {
		ByteArrayOutputStream blob = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument of 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, blob);
		byte[] image =blob.toByteArray();
		try {
			blob.flush();
			blob.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Recycles the caller's bitmap, so it must not be used after this call.
		bitmap.recycle();

		return image;
	}
}
