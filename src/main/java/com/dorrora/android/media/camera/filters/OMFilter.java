/*
 * Draws one camera frame, taken from an external OES texture, onto a full-screen quad with OpenGL
 * ES 2.0. It also binds a second OES texture, a 2D image texture and a horizontally mirrored logo
 * or caption overlay to the fragment shader as uniforms. The constructor builds only client-side
 * vertex and coordinate buffers. initialise() must then run on the GL thread, draw() runs once per
 * frame, and release() frees the GL objects. Bitmap and uniform changes made from other threads go
 * through the runOnDraw queue, which draw() empties before drawing. Subclasses hook in through
 * onInit, onInitialised, onDrawArraysPre and onDestroy.
 */
package com.dorrora.android.media.camera.filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;

import com.dorrora.android.R;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.media.camera.CameraSettings;
import com.dorrora.android.media.glutils.GLUtil;
import com.dorrora.android.media.glutils.Rotation;
import com.dorrora.android.media.glutils.TextureRotationUtil;
import com.dorrora.android.ui.screens.recording.di.DaggerRecordingScreenComponent;
import com.dorrora.android.ui.screens.recording.di.RecordingScreenComponent;
import com.dorrora.android.ui.screens.recording.di.RecordingScreenModule;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedList;

import timber.log.Timber;

@SuppressWarnings("InstantiationOfUtilityClass")
public abstract class OMFilter{

	/**
	 * uMVPMatrix places the quad, and uTexMatrix transforms only the camera coordinates; the image
	 * coordinates pass through unchanged. When should_flip_texture is 1, the camera x coordinate
	 * is mirrored, so 0.25 becomes 0.75.
	 */
	protected static final String VERTEX_SHADER =
			"""
			uniform mat4 uMVPMatrix;
			uniform mat4 uTexMatrix;
			
			attribute highp vec4 aPosition;
			attribute highp vec4 aTextureCoord;
			attribute highp vec4 aImageTextureCoord;
			uniform int should_flip_texture;\s
			
			varying highp vec2 vTextureCoord;
			varying highp vec2 vImageTextureCoord;
			
			void main() {
				gl_Position = uMVPMatrix * aPosition;
				vTextureCoord = (uTexMatrix * aTextureCoord).xy;
				vImageTextureCoord = ( aImageTextureCoord).xy;
				if (should_flip_texture == 1) vTextureCoord.x = 1.0 - vTextureCoord.x;
			}""";

	/**
	 * Holds uniforms and helper functions only, with no main(). In rgb2hsv, hue is a segment
	 * offset (0, 2 or 4) plus a ratio, divided by 6 and wrapped by fract. For (1,0,1), red wins:
	 * (0-1)/1 = -1, -1/6 = -0.167, and fract gives 0.833. chromaKey returns 1 for a weighted
	 * distance below 0.5, 0 above about 0.833, and a linear ramp in between.
	 */
	public static final String GREEN_SCREEN_SHADER =
			"""
			precision mediump float;varying vec2 textureCoordinate;
			uniform samplerExternalOES s_texture2;
			uniform sampler2D gsImageTexture;
			uniform int use_green_screen;\s
			uniform int green_screen_source;\s
			uniform int should_flip_texture;\s
			vec3 rgb2hsv(vec3 rgb)
			{
				float Cmax = max(rgb.r, max(rgb.g, rgb.b));
				float Cmin = min(rgb.r, min(rgb.g, rgb.b));
			    float delta = Cmax - Cmin;
			
				vec3 hsv = vec3(0., 0., Cmax);
			
				if (Cmax > Cmin)
				{
					hsv.y = delta / Cmax;
			
					if (rgb.r == Cmax)
						hsv.x = (rgb.g - rgb.b) / delta;
					else
					{
						if (rgb.g == Cmax)
							hsv.x = 2. + (rgb.b - rgb.r) / delta;
						else
							hsv.x = 4. + (rgb.r - rgb.g) / delta;
					}
					hsv.x = fract(hsv.x / 6.);
				}
				return hsv;
			}
			float chromaKey(vec3 color)
			{
				vec3 backgroundColor = vec3(0.157, 0.716, 0.129);
				vec3 weights = vec3(4., 1., 2.);
			
				vec3 hsv = rgb2hsv(color);
				vec3 target = rgb2hsv(backgroundColor);
				float dist = length(weights * (target - hsv));
				return 1. - clamp(3. * dist - 1.5, 0., 1.);
			}
			
			vec3 changeSaturation(vec3 color, float saturation)
			{
				float luma = dot(vec3(0.213, 0.715, 0.072) * color, vec3(1.));
				return mix(vec3(luma), color, saturation);
			}""";

	private Context context;
	private final String vertexShader;
	private final String fragmentShader;
	/**
	 * Work queued from any thread by runOnDraw and run on the GL thread at the start of draw,
	 * after the program is bound, so queued uniform calls reach this program.
	 */
	private final LinkedList<Runnable> mRunOnDraw;
	/**
	 * Direct byte buffers, each holding 8 floats (4 corners × 2). draw() rewinds them to position
	 * 0 before every use.
	 */
	private ByteBuffer cameraImageCoordBuf, overlayImageCoordBuf;

	/**
	 * Set to -1 by release(), which only deletes the program while the value is not negative.
	 */
	private int hProgram;
	private int muMVPMatrixLoc;
	private int maPositionLoc;
	private int muTexMatrixLoc;
	private int useGreenScreen;
	private int greenScreenSource;
	private int shouldFlipTexture;
	private final float[] mMvpMatrix = new float[16];
	/**
	 * -1 means no overlay texture, and onDrawArraysPre then skips binding the overlay and both
	 * coordinate buffers.
	 */
	private int overlayImageTexture;
	private int overlayImageTextureLoc;
	private int overlayImageTextureCoordLoc;
	private int maTextureCoordLoc;
	/**
	 * Each pair gives the texture corner for the vertex at the same index in VERTICES, e.g. clip
	 * (-1,-1) maps to texture (0,0).
	 */
	private static final float TEXCOORD[] = {
			1.0f, 1.0f,
			0.0f, 1.0f,
			1.0f, 0.0f,
			0.0f, 0.0f
	};
	/**
	 * Immutable copy of the current logo, kept so that setCaptionBitmap can redraw the logo
	 * beneath each new caption.
	 */
	private Bitmap logoBitmapCopy;
	private int gsTexture;
	private int overlayGsImageTextureLoc;

	private final FloatBuffer textureVerticesBuffer;

	protected OMFilter(final Context context, final String vertexShader, final String fragmentShader, CameraSettings.Facing cameraFacing) {
		this.context = context;
		this.vertexShader = vertexShader;
		this.fragmentShader = fragmentShader;

		mRunOnDraw = new LinkedList<>();

		// Triangle-strip order: top-right, top-left, bottom-right, bottom-left. These four
		// vertices cover the whole viewport.
		final float[] VERTICES = { 1.0f, 1.0f,
				-1.0f, 1.0f,
				1.0f, -1.0f,
				-1.0f, -1.0f };
		int VERTEX_NUM = 4;
		// bytes per vertex: two floats
		int VERTEX_SZ = 8;
		// glVertexAttribPointer reads client-side arrays from native memory, so a direct,
		// native-order buffer is needed. The size is 4 vertices × 8 bytes = 32.
		vertexBuffer = ByteBuffer.allocateDirect(VERTEX_NUM * VERTEX_SZ)
				.order(ByteOrder.nativeOrder()).asFloatBuffer();
		vertexBuffer.put(VERTICES);
		vertexBuffer.position(0);

		// 32 bytes hold the 8 floats of TEXCOORD.
		textureVerticesBuffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
		textureVerticesBuffer.put(TEXCOORD);
		textureVerticesBuffer.position(0);

		overlayImageTexture = -1;

		initCoords(cameraFacing);
	}

	private final FloatBuffer vertexBuffer;

	public void mirrorCamera(CameraSettings.Facing newFacing, CameraSettings.Facing oldFacing){

	}
	/**
	 * Returns the cached recording-screen component, or builds one from the app component and
	 * registers it under its key so later calls reuse it.
	 */
	private RecordingScreenComponent getComponent() {
		RecordingScreenComponent component = (RecordingScreenComponent) ComponentManager.get().getComponent(RecordingScreenComponent.KEY);
		if (component == null) {
			component = DaggerRecordingScreenComponent.builder()
					.appComponent(ComponentManager.get().getAppComponent())
					.recordingScreenModule(new RecordingScreenModule())
					.build();
			ComponentManager.get().putComponent(RecordingScreenComponent.KEY, component);
		}
		return component;
	}

	/**
	 * Must run on the GL thread with a current context. glUseProgram comes first because each
	 * glUniform1i call below writes to the currently bound program.
	 */
	public void initialise() {
		hProgram = GLUtil.loadShader(vertexShader, fragmentShader);
		GLES20.glUseProgram(hProgram);

		maPositionLoc = GLES20.glGetAttribLocation(hProgram, "aPosition");
		maTextureCoordLoc = GLES20.glGetAttribLocation(hProgram, "aTextureCoord");
		useGreenScreen = GLES20.glGetUniformLocation(hProgram, "use_green_screen");
		GLES20.glUniform1i(useGreenScreen, 0);
		greenScreenSource = GLES20.glGetUniformLocation(hProgram, "green_screen_source");
		GLES20.glUniform1i(greenScreenSource, 0);
		shouldFlipTexture = GLES20.glGetUniformLocation(hProgram, "should_flip_texture");
		GLES20.glUniform1i(shouldFlipTexture, 0);

		muMVPMatrixLoc = GLES20.glGetUniformLocation(hProgram, "uMVPMatrix");
		muTexMatrixLoc = GLES20.glGetUniformLocation(hProgram, "uTexMatrix");
		overlayImageTextureCoordLoc = GLES20.glGetAttribLocation(getProgram(), "aImageTextureCoord");
		overlayImageTextureLoc = GLES20.glGetUniformLocation(hProgram, "overlayImageTexture");
		overlayGsImageTextureLoc = GLES20.glGetUniformLocation(hProgram, "gsImageTexture");
		// Subclass hook, run once locations are known but before the matrix and position attribute
		// are set.
		onInit();
		Matrix.setIdentityM(mMvpMatrix, 0);
		GLES20.glUniformMatrix4fv(muMVPMatrixLoc, 1, false, mMvpMatrix, 0);
		// The position attribute is set once here with stride 8 (two floats), because draw() never
		// changes it.
		GLES20.glVertexAttribPointer(maPositionLoc, 2, GLES20.GL_FLOAT, false, 8, vertexBuffer);
		GLES20.glEnableVertexAttribArray(maPositionLoc);

		GLES20.glEnableVertexAttribArray(maTextureCoordLoc);
		GLES20.glEnableVertexAttribArray(overlayImageTextureCoordLoc);


		// The default onInitialised only queues the logo upload, so the overlay texture is created
		// during the first draw, before onDrawArraysPre checks it.
		onInitialised();
	}

	protected void onInit() {
	}
	protected int getProgram() {
		return hProgram;
	}

	protected void onInitialised() {
		setLogoBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.nologo));
	}

	/**
	 * Deletes the program, runs the subclass cleanup, then recycles the logo copy. Any later
	 * setCaptionBitmap call depends on that copy.
	 */
	public void release() {
		if (hProgram >= 0) {
			GLES20.glDeleteProgram(hProgram);
		}
		hProgram = -1;

		onDestroy();

		if (logoBitmapCopy != null && !logoBitmapCopy.isRecycled()) {
			logoBitmapCopy.recycle();
		}
	}

	protected void onDestroy() {
		if (overlayImageTexture != -1) {
			GLES20.glDeleteTextures(1, new int[] { overlayImageTexture }, 0);
			overlayImageTexture = -1;
			Log.d("overlay_image", "reset texture");
		}
	}

	/**
	 * Copies 16 floats starting at offset; draw() uploads them on the next frame. For a 32-float
	 * array, offset 16 copies the second matrix, while offset 20 needs 36 floats and falls back to
	 * identity.
	 */
	public void setMatrix(float[] matrix, int offset) {
		if (matrix != null && matrix.length >= offset + 16) {
			System.arraycopy(matrix, offset, mMvpMatrix, 0, 16);
		} else {
			Matrix.setIdentityM(mMvpMatrix, 0);
		}
	}

	/**
	 * Binds the overlay to unit 11 and points both coordinate attributes at their buffers. GL
	 * reads from a buffer's current position, so each is rewound first.
	 */
	protected void onDrawArraysPre() {
		if (overlayImageTexture != -1) {
			GLES20.glEnableVertexAttribArray(overlayImageTextureCoordLoc);
			GLES20.glActiveTexture(GLES20.GL_TEXTURE11);
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, overlayImageTexture);
			GLES20.glUniform1i(overlayImageTextureLoc, 11);

			cameraImageCoordBuf.position(0);
			GLES20.glVertexAttribPointer(maTextureCoordLoc, 2, GLES20.GL_FLOAT, false, 0, cameraImageCoordBuf);
			overlayImageCoordBuf.position(0);
			GLES20.glVertexAttribPointer(overlayImageTextureCoordLoc, 2, GLES20.GL_FLOAT, false, 0, overlayImageCoordBuf);

		}
	}

	/**
	 * Holds the lock while tasks run, so a runOnDraw call from another thread waits until the
	 * queue is drained.
	 */
	protected void runPendingOnDrawTasks() {
		synchronized (mRunOnDraw) {
			while (!mRunOnDraw.isEmpty()) {
				mRunOnDraw.removeFirst().run();
			}
		}
	}

	/**
	 * draw() rewrites this uniform and green_screen_source from its own arguments on every frame.
	 * A value set here lasts only until the next draw.
	 */
	public void enableGS(boolean isEnabled) {
		GLES20.glUniform1i(useGreenScreen, isEnabled ? 1 : 0);
	}

	public void setGsSource(int src_idx) {
		GLES20.glUniform1i(greenScreenSource, src_idx);
	}

	/**
	 * Uses texture unit 0 for the camera, 12 for the second OES texture, 14 for the 2D image and
	 * 11 for the overlay, so no two bindings share a unit. The flip uniform is 1 whenever
	 * useFrontCamera is false.
	 */
	public void draw(int texName, float[] texMatrix, int gsTexture, boolean enableGS, int gsSrc, int gsImageTexture, boolean useFrontCamera) {
		GLES20.glUseProgram(hProgram);
		shouldFlipTexture = GLES20.glGetUniformLocation(hProgram, "should_flip_texture");
		GLES20.glUniform1i(shouldFlipTexture, useFrontCamera ? 0 : 1);
		// Runs after glUseProgram so that queued uniform writes and texture swaps apply to this
		// program before the draw call.
		runPendingOnDrawTasks();
		if (texMatrix != null) {
			GLES20.glUniformMatrix4fv(muTexMatrixLoc, 1, false, texMatrix, 0);
		}
		GLES20.glUniformMatrix4fv(muMVPMatrixLoc, 1, false, mMvpMatrix, 0);
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texName);

		int hTex2 = GLES20.glGetUniformLocation(hProgram, "s_texture2");
		GLES20.glActiveTexture(GLES20.GL_TEXTURE12);
		GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, gsTexture);
		GLES20.glUniform1i(hTex2, 12);

		GLES20.glUniform1i(greenScreenSource, gsSrc);
		GLES20.glUniform1i(useGreenScreen, enableGS ? 1 : 0);

		GLES20.glActiveTexture(GLES20.GL_TEXTURE14);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, gsImageTexture);
		GLES20.glUniform1i(overlayGsImageTextureLoc, 14);

		onDrawArraysPre();
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
		GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
		GLES20.glUseProgram(0);
	}

	/**
	 * Creates a 2D texture with linear filtering and edge clamping and returns its name. The
	 * caller must upload the pixels.
	 */
	public static int initImageTex() {
		int[] tex = new int[1];
		GLES20.glGenTextures(1, tex, 0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tex[0]);
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, (float) GLES20.GL_LINEAR);
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, (float) GLES20.GL_LINEAR);
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, (float) GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, (float) GLES20.GL_CLAMP_TO_EDGE);
		return tex[0];
	}

	/**
	 * The same as initImageTex but for the external OES target, which is the target the camera
	 * texture in draw() is bound to.
	 */
	public static int initTex() {
		Timber.d("OMFilter initTex:");
		int[] tex = new int[1];
		GLES20.glGenTextures(1, tex, 0);
		GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, tex[0]);
		GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, (float) GLES20.GL_LINEAR);
		GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, (float) GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
		return tex[0];
	}

	public static void deleteTex(int texture) {
		Log.d("overlay_image", "delete texture");
		GLES20.glDeleteTextures(1, new int[] { texture }, 0);
	}

	/**
	 * Deferred until the next draw. The location and value are captured now, so later calls queue
	 * separate writes that run in order.
	 */
	protected void setFloat(final int location, final float floatValue) {
		runOnDraw(new Runnable() {
			@Override
			public void run() {
				GLES20.glUniform1f(location, floatValue);
			}
		});
	}

	/**
	 * The array is captured by reference, so changes made to it before the next draw are the
	 * values that get uploaded.
	 */
	protected void setUniformMatrix4f(final int location, final float[] matrix) {
		runOnDraw(new Runnable() {
			@Override
			public void run() {
				GLES20.glUniformMatrix4fv(location, 1, false, matrix, 0);
			}
		});
	}

	public void setGsBitmap(final Bitmap bitmap) {
	}

	/**
	 * Keeps an immutable copy for caption compositing, then queues the upload of the bitmap that
	 * was passed in.
	 */
	public void setLogoBitmap(final Bitmap bitmap) {

		logoBitmapCopy = bitmap.copy(bitmap.getConfig(), false);
		setBitmap(bitmap);
	}

	/**
	 * The upload runs on the GL thread at the next draw. The old texture is deleted before the new
	 * one is loaded, so only one overlay texture exists at a time.
	 */
	private void setBitmap(final Bitmap bitmap) {
		runOnDraw(new Runnable() {
			public void run() {
				android.graphics.Matrix matrix = new android.graphics.Matrix();
				// Mirrors the image horizontally about its centre. With width 200 the pivot is
				// 100, so x=10 maps to 190. This matches the mirrored camera coordinates.
				matrix.postScale(-1, 1, bitmap.getWidth() / 2, bitmap.getHeight() / 2);

				Bitmap mutableBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
				if (overlayImageTexture != -1) {
					deleteTex(overlayImageTexture);
					overlayImageTexture = -1;
				}
				overlayImageTexture = GLUtil.loadTexture(mutableBitmap, -1, true);
			}
		});
	}

	@SuppressWarnings("SuspiciousNameCombination")
	public void setCaptionBitmap(final Bitmap bitmap) {
		Bitmap mutableBitmap = Bitmap.createBitmap(logoBitmapCopy.getWidth(),
				logoBitmapCopy.getHeight(),
				logoBitmapCopy.getConfig());
		Canvas canvas = new Canvas(mutableBitmap);

		canvas.drawBitmap(logoBitmapCopy, new android.graphics.Matrix(), null);
		canvas.drawBitmap(getResizedBitmap(bitmap, mutableBitmap.getWidth(), mutableBitmap.getHeight()), 0, 0, null);

		setBitmap(mutableBitmap);
	}

	protected void runOnDraw(final Runnable runnable) {
		synchronized (mRunOnDraw) {
			mRunOnDraw.addLast(runnable);
		}
	}
	/**
	 * Camera coordinates use the unrotated, unflipped layout. The overlay coordinates then come
	 * from setRotation, which needs the context already set by the constructor.
	 */
	private void initCoords(CameraSettings.Facing mLastFacing) {

		float[] Coords = TextureRotationUtil.getRotation(Rotation.NORMAL, false, false);
		ByteBuffer buffer = ByteBuffer.allocateDirect(4 * 2 * 4).order(ByteOrder.nativeOrder());
		FloatBuffer mFloatBuffer = buffer.asFloatBuffer();
		mFloatBuffer.put(Coords);
		mFloatBuffer.flip();

		cameraImageCoordBuf = buffer;
		setRotation(true);
	}

	/**
	 * Rebuilds the overlay coordinates from the display's current rotation. The field is swapped
	 * directly rather than through runOnDraw, so the next draw picks up the new buffer.
	 */
	public void setRotation(boolean isLandscape) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		final int rotation = wm.getDefaultDisplay().getRotation();
		float[] textCoordBuff = initTexBuff(rotation, isLandscape);
		ByteBuffer buffer = ByteBuffer.allocateDirect(4 * 2 * 4).order(ByteOrder.nativeOrder());
		FloatBuffer mFloatBuffer = buffer.asFloatBuffer();
		mFloatBuffer.put(textCoordBuff);
		mFloatBuffer.flip();

		Log.d("overlay_image", String.format("overlayImageCoordBuf == null ? %b", overlayImageCoordBuf == null));
		overlayImageCoordBuf = buffer;
	}

	/**
	 * Rotations 0 and 90 use NORMAL and rotations 180 and 270 use ROTATION_180. Any other value
	 * keeps the initial NORMAL.
	 */
	private static float[] initTexBuff(int rotation, boolean isLandscape) {
		Rotation GPURotation = Rotation.NORMAL;
		switch (rotation) {
			case Surface.ROTATION_0:
			case Surface.ROTATION_90:
				GPURotation = Rotation.NORMAL;
				break;
			case Surface.ROTATION_180:
			case Surface.ROTATION_270:
				GPURotation = Rotation.ROTATION_180;
				break;
		}

		return TextureRotationUtil.getRotation(GPURotation, isLandscape, false);
	}

	/**
	 * Scales each axis independently to reach the target size. A 800×200 caption on a 400×100 logo
	 * uses factors 0.5 and 0.5, giving 400×100.
	 */
	private static Bitmap getResizedBitmap(Bitmap image, int bitmapWidth, int bitmapHeight) {
		int width = image.getWidth();
		int height = image.getHeight();
		float scaleWidth = (float) bitmapWidth / width;
		float scaleHeight = (float) bitmapHeight / height;
		// CREATE A MATRIX FOR THE MANIPULATION
		android.graphics.Matrix matrix = new android.graphics.Matrix();
		// RESIZE THE BIT MAP
		matrix.postScale(scaleWidth, scaleHeight);

		// "RECREATE" THE NEW BITMAP
		Bitmap resizedBitmap = Bitmap.createBitmap(image, 0, 0, width, height, matrix, false);
		// The source bitmap is recycled here, so it cannot be reused once this returns.
		image.recycle();
		return resizedBitmap;
	}
}
