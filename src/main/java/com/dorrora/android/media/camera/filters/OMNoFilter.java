/*
 * Builds a camera filter that draws the camera frame with its colours unchanged, apart from
 * optional green-screen replacement and an image overlay. The public constructor combines an
 * inline vertex shader with the static fragment shader and forwards them, with context and camera
 * facing, to OMFilter through a private constructor. The vertex shader maps vertices with
 * uMVPMatrix, transforms camera texture coordinates with uTexMatrix, and can mirror them
 * horizontally. The fragment shader samples the camera texture, replaces green-keyed pixels with a
 * background when enabled, and finally blends the overlay image over the result by the overlay's
 * alpha.
 */
package com.dorrora.android.media.camera.filters;

import android.content.Context;

import com.dorrora.android.media.camera.CameraSettings;

/**
 * Differs from the base filter only in the shader sources it passes up; no state or behaviour is
 * added here.
 */
public class OMNoFilter extends OMFilter {

    /**
     * The facing argument only travels on to OMFilter; mirroring in the shader depends on the
     * should_flip_texture uniform, not on this value.
     */
    public OMNoFilter(final Context context, final CameraSettings.Facing whichCamera) {
        // aImageTextureCoord bypasses uTexMatrix, so overlay and background images keep their own
        // mapping while the camera image follows the texture matrix. With should_flip_texture
        // equal to 1, x becomes 1 - x, turning 0.25 into 0.75.
        this(context,
                "uniform mat4 uMVPMatrix;\n" +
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
                        "}",
                FRAGMENT_SHADER, whichCamera);
    }

    /**
     * Needed because the public constructor must call this(...) with the shader strings before any
     * instance code can run; the fragment shader is therefore a static constant.
     */
    private OMNoFilter(final Context context, final String vertexShader, final String fragmentShader, final CameraSettings.Facing whichCamera) {
        // Everything after choosing the shaders, including compiling them and setting uniforms,
        // happens in OMFilter.
        super(context, vertexShader, fragmentShader, whichCamera);
    }

    /**
     * rgb2hsv returns hue scaled to 0..1 via fract(h / 6), so pure red (1,0,0) gives hue 0,
     * saturation 1, value 1, while grey pixels keep hue and saturation at 0. chromaKey measures
     * weighted HSV distance to the fixed key colour; an exact match gives dist 0, clamp(-1.5) is
     * 0, so the key factor is 1 and the pixel is fully background. The s_texture2 background is
     * read at uv turned 3.15 radians about (0.5, 0.5), so (0.25, 0.5) lands near (0.75, 0.5).
     * Alpha is forced to 1 before the overlay mix.
     */
    private static final String FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n" +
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
                    "varying highp vec2 vTextureCoord;\n" +
                    "varying highp vec2 vImageTextureCoord;\n" +
                    "\n" +
                    "void main() {\n" +
                    "   lowp vec4 textureColor = texture2D(sTexture, vTextureCoord);\n" +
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
                    "   lowp vec4 textureColor2 = texture2D(overlayImageTexture, vImageTextureCoord);\n" +
                    "   \n" +
                    "   gl_FragColor = mix(textureColor, textureColor2, textureColor2.a);\n" +
                    "}";

}
