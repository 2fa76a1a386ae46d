/*
 * Tints camera frames on the GPU with a 4x4 color matrix, which defaults to a sepia tone, and
 * blends the result with the unfiltered color by an intensity value. The constructor passes both
 * shader sources to the parent. onInit then looks up the colorMatrix and intensity uniforms in the
 * linked program, and onInitialised uploads the stored values, so later setter calls go straight
 * to those locations. Before the matrix is applied, the fragment shader can replace green pixels
 * with a background texture, and it finishes by laying an overlay image over the result by the
 * overlay's alpha.
 */
package com.dorrora.android.media.camera.filters;

import android.content.Context;
import android.opengl.GLES20;

import com.dorrora.android.media.camera.CameraSettings;

public class OMSepiaFilter extends OMFilter {
    private float mIntensity = 1.0f;
    /**
     * Only the first three rows and columns mix red, green and blue. The last row and last column
     * are both 0,0,0,1, so an opaque input stays opaque whichever way the shader reads the array.
     */
    private float[] mColorMatrix = new float[] {
            0.3588f, 0.7044f, 0.1368f, 0.0f,
            0.2990f, 0.5870f, 0.1140f, 0.0f,
            0.2392f, 0.4696f, 0.0912f, 0.0f,
            0.0f,    0.0f,    0.0f,    1.0f,
    };
    /**
     * Both handles stay at Java's default of 0 until onInit fills them.
     */
    private int mColorMatrixLocation;
    private int mIntensityLocation;
    public OMSepiaFilter(Context context, CameraSettings.Facing facing) {
        this(context, VERTEX_SHADER, COLOR_MATRIX_FRAGMENT_SHADER, facing);
    }

    private OMSepiaFilter(Context context, String vertexShaderSource, String fragmentShaderSource, CameraSettings.Facing facing) {
        super(context, vertexShaderSource, fragmentShaderSource,facing);
    }

    @Override
    public void onInit() {
        super.onInit();
        // Uniforms are found by name, so these strings must match the declarations inside
        // COLOR_MATRIX_FRAGMENT_SHADER.
        mColorMatrixLocation = GLES20.glGetUniformLocation(getProgram(), "colorMatrix");
        mIntensityLocation = GLES20.glGetUniformLocation(getProgram(), "intensity");
    }

    @Override
    protected void onInitialised() {
        super.onInitialised();
        // Sends the values that were kept in fields before the uniform locations existed, so the
        // first drawn frame already uses them.
        setIntensity(mIntensity);
        setColorMatrix(mColorMatrix);
    }

    /**
     * At 1 the output is the full matrix result and at 0 it is the unfiltered color. The shader
     * computes intensity*filtered + (1-intensity)*original, so 0.25 gives a quarter sepia and
     * three quarters camera color.
     */
    public void setIntensity(final float intensity) {
        mIntensity = intensity;
        setFloat(mIntensityLocation, mIntensity);
    }

    public void setColorMatrix(final float[] matrix) {
        // The array is kept by reference, so onInitialised re-uploads whatever it holds at that
        // time.
        mColorMatrix = matrix;
        setUniformMatrix4f(mColorMatrixLocation, mColorMatrix);
    }

    // Passes the image texture coordinates through and mirrors the camera texture horizontally when requested.
    private static final String VERTEX_SHADER = "uniform mat4 uMVPMatrix;\n" +
            "uniform mat4 uTexMatrix;\n" +
            "\n" +
            "attribute highp vec4 aPosition;\n" +
            "attribute highp vec4 aTextureCoord;\n" +
            "attribute highp vec4 aImageTextureCoord;\n" +
            "uniform mediump int should_flip_texture; \n" +
            "\n" +
            "varying highp vec2 vTextureCoord;\n" +
            "varying highp vec2 vImageTextureCoord;\n" +
            "\n" +
            "void main() {\n" +
            "\tgl_Position = uMVPMatrix * aPosition;\n" +
            "\tvTextureCoord = (uTexMatrix * aTextureCoord).xy;\n" +
            "\tvImageTextureCoord = ( aImageTextureCoord).xy;\n" +
            "\tif (should_flip_texture == 1) vTextureCoord.x = 1.0 - vTextureCoord.x;\n" +
            "}";

    /**
     * The shader multiplies the color by colorMatrix as a row vector, blends by intensity, then
     * mixes in the overlay, where overlay alpha 0 keeps the filtered pixel. chromaKey takes a
     * weighted HSV distance to a fixed green, with hue weighted 4. It returns 1 (full background)
     * up to distance 0.5 and 0 from about 0.83, so distance 0.6 gives 1-0.3=0.7. The background
     * comes from s_texture2, sampled about the centre at a 3.15-radian rotation (close to a half
     * turn), when green_screen_source is 1, and from gsImageTexture otherwise.
     */
    private static final String COLOR_MATRIX_FRAGMENT_SHADER = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;" +
            "varying vec2 textureCoordinate;\n" +
            "uniform samplerExternalOES s_texture2;\n" +
            "uniform sampler2D gsImageTexture;\n" +
            "uniform int use_green_screen; \n" +
            "uniform int green_screen_source; \n" +
            "uniform int should_flip_texture; \n" +

            "vec3 rgb2hsv(vec3 rgb)\n" +
            "{\n" +
            "\tfloat Cmax = max(rgb.r, max(rgb.g, rgb.b));\n" +
            "\tfloat Cmin = min(rgb.r, min(rgb.g, rgb.b));\n" +
            "    float delta = Cmax - Cmin;\n" +
            "\n" +
            "\tvec3 hsv = vec3(0., 0., Cmax);\n" +
            "\n" +
            "\tif (Cmax > Cmin)\n" +
            "\t{\n" +
            "\t\thsv.y = delta / Cmax;\n" +
            "\n" +
            "\t\tif (rgb.r == Cmax)\n" +
            "\t\t\thsv.x = (rgb.g - rgb.b) / delta;\n" +
            "\t\telse\n" +
            "\t\t{\n" +
            "\t\t\tif (rgb.g == Cmax)\n" +
            "\t\t\t\thsv.x = 2. + (rgb.b - rgb.r) / delta;\n" +
            "\t\t\telse\n" +
            "\t\t\t\thsv.x = 4. + (rgb.r - rgb.g) / delta;\n" +
            "\t\t}\n" +
            "\t\thsv.x = fract(hsv.x / 6.);\n" +
            "\t}\n" +
            "\treturn hsv;\n" +
            "}\n" +
            "float chromaKey(vec3 color)\n" +
            "{\n" +
            "\tvec3 backgroundColor = vec3(0.157, 0.716, 0.129);\n" +
            "\tvec3 weights = vec3(4., 1., 2.);\n" +
            "\n" +
            "\tvec3 hsv = rgb2hsv(color);\n" +
            "\tvec3 target = rgb2hsv(backgroundColor);\n" +
            "\tfloat dist = length(weights * (target - hsv));\n" +
            "\treturn 1. - clamp(3. * dist - 1.5, 0., 1.);\n" +
            "}\n" +
            "\n" +
            "vec3 changeSaturation(vec3 color, float saturation)\n" +
            "{\n" +
            "\tfloat luma = dot(vec3(0.213, 0.715, 0.072) * color, vec3(1.));\n" +
            "\treturn mix(vec3(luma), color, saturation);\n" +
            "}\n" +
            "\n" +
            "precision mediump float;\n" +
            "\n" +
            "uniform samplerExternalOES sTexture;\n" +
            "uniform sampler2D overlayImageTexture;\n" +
            "\n" +
            "uniform lowp mat4 colorMatrix;\n" +
            "uniform lowp float intensity;\n" +
            "\n" +
            "varying highp vec2 vTextureCoord;\n" +
            "varying highp vec2 vImageTextureCoord;\n" +
            "\n" +
            "void main() {\n" +
            "  lowp vec4 textureColor = texture2D(sTexture, vTextureCoord);\n" +
            "vec3 color = vec3(textureColor);\n" +
            " if (use_green_screen != 0) { \n" +
            "vec2 uv = vTextureCoord.xy; \n" +
            "vec3 bg = vec3(0,0,0).rgb; \n" +
            "float angle = 3.15;\n" +
            "float s = sin(angle);\n" +
            "    float c = cos(angle);\n" +
            "mat2 rotationMatrix = mat2( c, s,-s,  c);\n" +
            "vec2 pivot = vec2( 0.5, 0.5);\n" +
            "vec2 uvv  = rotationMatrix * (uv - pivot) + pivot;\n" +
            "color = texture2D( sTexture , uv).rgb;\n" +
            "if (green_screen_source == 1) {\n" +
            "bg = texture2D(s_texture2, uvv).rgb;\n" +
            "} else {\n" +
            "bg = texture2D(gsImageTexture, vImageTextureCoord).rgb;\n" +
            "}\n" +
            "float incrustation = chromaKey(color);\n" +
            "color = mix(color, bg, incrustation);\n" +
            "}\n" +
            "textureColor = vec4(color.r, color.g, color.b, 1.0);\n" +
            "  lowp vec4 outputColor = textureColor * colorMatrix;\n" +
            "  \n" +
            "  lowp vec4 overlayTextureColor = texture2D(overlayImageTexture, vImageTextureCoord);\n" +
            "  lowp vec4 textureColor2 = (intensity * outputColor) + ((1.0 - intensity) * textureColor);\n" +
            "  \n" +
            "  gl_FragColor = mix(textureColor2, overlayTextureColor, overlayTextureColor.a);\n" +
            "}";

}
