// Stand-in for the camera GL engine's filter chain (a renderer is not rebuilt): one pass copies the camera's
// external texture into a texture of the viewport's size, which is then drawn to the window; over GLES20.
package cameracore.engine.media.gl.render.pipeline;

import android.content.Context;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import cameracore.engine.media.gl.utils.GlUtils;

public final class FrameRenderer {
    private static final String VERTEX = "attribute vec4 aPosition; attribute vec4 aTexCoord; uniform mat4 uTexMatrix;"
            + " varying vec2 vTexCoord; void main() { gl_Position = aPosition; vTexCoord = (uTexMatrix * aTexCoord).xy; }";
    private static final String OES_FRAGMENT = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float; varying vec2 vTexCoord; uniform samplerExternalOES sTexture;"
            + " void main() { gl_FragColor = texture2D(sTexture, vTexCoord); }";
    private static final String FRAGMENT_2D = "precision mediump float; varying vec2 vTexCoord; uniform sampler2D sTexture;"
            + " void main() { gl_FragColor = texture2D(sTexture, vTexCoord); }";
    private static final float[] IDENTITY = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};

    private final FloatBuffer vertices = floats(-1, -1, 1, -1, -1, 1, 1, 1);
    private final FloatBuffer texCoords = floats(0, 0, 1, 0, 0, 1, 1, 1);
    private int oesProgram;
    private int program2d;
    private int[] frameBuffer;
    private int width;
    private int height;
    private int viewWidth;
    private int viewHeight;

    public void init(Context context) {
        oesProgram = program(OES_FRAGMENT);
        program2d = program(FRAGMENT_2D);
    }

    public void setViewport(int width, int height) {
        if (width != this.width || height != this.height) {
            GlUtils.deleteFrameBuffer(frameBuffer);
            frameBuffer = null;
        }
        this.width = width;
        this.height = height;
    }

    public void setViewSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        if (this.width == 0) {
            setViewport(width, height);
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Runs the chain on the camera's texture and draws the result; returns the chain's output texture. */
    public int render(int oesTextureId, float[] transformMatrix) {
        if (frameBuffer == null) {
            frameBuffer = GlUtils.createFrameBuffer(width, height);
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer[1]);
        GLES20.glViewport(0, 0, width, height);
        draw(oesProgram, GLES11Ext.GL_TEXTURE_EXTERNAL_OES, oesTextureId, transformMatrix);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
        draw(program2d, GLES20.GL_TEXTURE_2D, frameBuffer[0], IDENTITY);
        return frameBuffer[0];
    }

    public void release() {
        GlUtils.deleteFrameBuffer(frameBuffer);
        frameBuffer = null;
        GLES20.glDeleteProgram(oesProgram);
        GLES20.glDeleteProgram(program2d);
    }

    private void draw(int program, int target, int texture, float[] matrix) {
        GLES20.glUseProgram(program);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(target, texture);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTexMatrix"), 1, false, matrix, 0);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, vertices);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 0, texCoords);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoord);
    }

    private static int program(String fragment) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER, VERTEX));
        GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER, fragment));
        GLES20.glLinkProgram(program);
        return program;
    }

    private static int shader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    private static FloatBuffer floats(float... values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
