/*
 * Builds a camera filter whose output is a grey version of the camera frame, with optional
 * green-screen replacement and an image overlay on top. The public constructor pairs an inline
 * vertex shader with the static fragment shader and hands both, with the context and camera
 * facing, to OMFilter through the private constructor. The vertex shader places each vertex and
 * passes two coordinate sets to the fragment shader: one for the camera texture and one for the
 * image textures. The fragment shader may key out green first, then reduces the colour to
 * luminance, then blends the overlay over it.
 */
package com.dorrora.android.media.camera.filters;

import android.content.Context;

import com.dorrora.android.media.camera.CameraSettings;

/**
 * Only the shader sources differ from the base filter; this class adds no fields or methods of its
 * own beyond the shader constant.
 */
public class OMGreyScaleFilter extends OMFilter {

    /**
     * The facing value is passed through unchanged; the shader itself mirrors only when its
     * should_flip_texture uniform equals 1, so facing has no direct effect here.
     */
    public OMGreyScaleFilter(final Context context, final CameraSettings.Facing whichCamera) {
        // Camera coordinates go through uTexMatrix and keep only xy, while image coordinates skip
        // that matrix, so overlays stay fixed while the camera texture is transformed. When
        // should_flip_texture is 1, x is mirrored: for example 0.2 becomes 0.8.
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
                GREYSCALE_FRAGMENT_SHADER, whichCamera);
    }

    /**
     * Lets the public constructor supply shader strings inside this(...), where only constants and
     * parameters may appear before super runs.
     */
    private OMGreyScaleFilter(final Context context, final String vertexShader, final String fragmentShader, final CameraSettings.Facing whichCamera) {
        // Shader compilation and uniform handling are left entirely to OMFilter.
        super(context, vertexShader, fragmentShader, whichCamera);
    }

    /**
     * With use_green_screen non-zero, each camera pixel is converted to HSV and compared with the
     * fixed key colour using hue, saturation and value weights of 4, 1 and 2; the key factor 1 -
     * clamp(3*dist - 1.5, 0, 1) is 1 for dist up to 0.5 and 0 from about 0.83, so dist 0.6 gives
     * 0.7 background. Background comes from s_texture2 at coordinates turned 3.15 radians about
     * the centre when green_screen_source is 1, else from gsImageTexture. Luminance then uses
     * weights W, so pure red (1,0,0) becomes grey 0.2125, and the overlay is mixed in by its
     * alpha.
     */
    private static final String GREYSCALE_FRAGMENT_SHADER = "" +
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
            "const highp vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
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
            "  float luminance = dot(textureColor.rgb, W);\n" +
            "  \n" +
            "  lowp vec4 textureColor2 = vec4(vec3(luminance), textureColor.a);\n" +
            "  lowp vec4 overlayTextureColor = texture2D(overlayImageTexture, vImageTextureCoord);\n" +
            "  \n" +
            "  gl_FragColor = mix(textureColor2, overlayTextureColor, overlayTextureColor.a);\n" +
            "}";

}
