/*
 * Draws camera frames through a chain of GL filters to the screen, and can also feed the final
 * texture to a video encoder. onSurfaceCreated makes the OES camera texture, its SurfaceTexture
 * and the filters. onSurfaceChanged allocates one offscreen texture at preview size and sizes the
 * filters, so setPreviewSize must come first. Each onDrawFrame goes oesFilter, filterGroup,
 * extraFilter, effectFilter, outputFilter, then screenFilter. Other threads only flip recording or
 * request recordStatus changes, and the GL thread acts on them at the next frame.
 */
package renderer;

import static android.opengl.GLES20.GL_CLAMP_TO_EDGE;
import static android.opengl.GLES20.GL_LINEAR;
import static android.opengl.GLES20.GL_NEAREST;
import static android.opengl.GLES20.GL_RGBA;
import static android.opengl.GLES20.GL_TEXTURE_2D;
import static android.opengl.GLES20.GL_TEXTURE_MAG_FILTER;
import static android.opengl.GLES20.GL_TEXTURE_MIN_FILTER;
import static android.opengl.GLES20.GL_TEXTURE_WRAP_S;
import static android.opengl.GLES20.GL_TEXTURE_WRAP_T;
import static android.opengl.GLES20.GL_UNSIGNED_BYTE;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.EGL14;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.view.MotionEvent;

import androidx.annotation.RequiresApi;

import com.dalretec.record.R;
import com.dalretec.record.gpufilter.helper.MagicFilterType;
import com.dalretec.record.utils.EasyGlUtils;
import com.dalretec.record.utils.MatrixUtils;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import camera.CameraController;
import effect.EffectController;
import effect.EffectFilter;
import encoder.VideoRecorder;
import filter.BaseFilter;
import filter.ExtraFilter;
import filter.GroupFilter;
import filter.OesFilter;
import filter.ScreenFilter;
import filter.WaterMarkFilter;

public class VideoRecordRenderer implements GLSurfaceView.Renderer{

    public final GroupFilter filterGroup;
    public final BaseFilter screenFilter;
    public final GroupFilter outputFilter;
    public final BaseFilter oesFilter;
    public EffectFilter effectFilter;

    public int previewWidth = 0;
    public int previewHeight = 0;

    public float[] projectionMatrix;
    public int viewWidth = 0;
    public int viewHeight = 0;

    /**
     * These hold one framebuffer and its color texture, recreated in onSurfaceChanged and bound
     * together in onDrawFrame so that oesFilter renders into textureIds[0].
     */
    public int[] framebufferIds = new int[1];
    public int[] textureIds = new int[1];

    public SurfaceTexture surfaceTexture;
    /**
     * This is the external OES texture that surfaceTexture fills with camera frames.
     */
    public int cameraTextureId;
    public float[] mvpMatrix = new float[16];


    public CameraController cameraHelper;


    public BaseFilter extraFilter;


    /**
     * Requested recording state, set from startRecording and stopRecording; volatile so the GL
     * thread sees the change on its next frame.
     */
    public volatile boolean recording;
    public int recordMode = 0;
    // 录制状态：0 未录制，1 录制中，2 需重新绑定上下文，3 请求暂停，4 请求恢复，5 已暂停
    public volatile int recordStatus;

    public VideoRecorder recorder;

    public String outputPath;

    public VideoRecordRenderer(Resources res) {

        screenFilter = new ScreenFilter(res);
        oesFilter = new OesFilter(res);
        extraFilter = new ExtraFilter(res);
        filterGroup = new GroupFilter(res);
        outputFilter = new GroupFilter(res);
        cameraHelper = new CameraController();//选择相机Id
        cameraHelper.setCameraId(Camera.CameraInfo.CAMERA_FACING_BACK);
        effectFilter = new EffectFilter();
        //=======矩阵====================

        projectionMatrix = MatrixUtils.createMatrix();
        MatrixUtils.flip(projectionMatrix, false, true);
        recording = false;
        // The watermark goes into filterGroup, so it appears both on screen and in recorded
        // frames, which both come from outputFilter.
        WaterMarkFilter bgFilter = new WaterMarkFilter(res);
        bgFilter.setWaterMark(BitmapFactory.decodeResource(res, R.drawable.bg_trasparent));
        bgFilter.setPosition(30, 50, 0, 0);
        addFilter(bgFilter);
    }
    public int getCameraId(){
        return cameraHelper.getCameraId();
    }
    public void setFilterType(MagicFilterType type) {
        if (effectFilter != null) {
            effectFilter.setFilterType(type);
        }
    }
    public void onTouchEvent(MotionEvent e){
    }
    /**
     * Being final, the call from the constructor cannot reach a subclass override before that
     * subclass is initialized.
     */
    public final void addFilter(BaseFilter filter) {
        filterGroup.addFilter(filter);
    }
    public void setFilterIntensity(int prgress){
        oesFilter.setIntensity(prgress);
    }
    /**
     * Creates an external OES texture with linear filtering and edge clamping; it needs a current
     * GL context, which onSurfaceCreated provides.
     */
    public final int createOesTexture() {
        int[] texture = new int[1];
        GLES20.glGenTextures(1, texture, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture[0]);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);
        return texture[0];
    }

    /**
     * Only stores the size; textures, filters and the camera pick it up at the next
     * onSurfaceChanged.
     */
    public void setPreviewSize(int width, int height) {
        if (previewWidth != width || previewHeight != height) {
            previewWidth = width;
            previewHeight = height;
        }
    }

    public SurfaceTexture getSurfaceTexture(){
        return surfaceTexture;
    }
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        cameraTextureId = createOesTexture();
        surfaceTexture = new SurfaceTexture(cameraTextureId);
        oesFilter.create();
        oesFilter.setTextureId(cameraTextureId);
        extraFilter.create();
        screenFilter.create();
        filterGroup.create();
        outputFilter.create();
        cameraHelper.open();
        // If the GL surface is recreated while recording, status 2 makes the next frame rebind the
        // existing recorder to the new context instead of starting a new one.
        if (recording) {
            recordStatus = 2;
        } else {
            recordStatus = 0;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onDrawFrame(GL10 gl) {

        // Latches the newest camera frame into cameraTextureId; this must run on the GL thread
        // that owns the texture.
        surfaceTexture.updateTexImage();
        EasyGlUtils.bindFrameTexture(framebufferIds[0], textureIds[0]);
        GLES20.glViewport(0, 0, previewWidth, previewHeight);
        // oesFilter converts the OES frame into the 2D texture textureIds[0] at preview
        // resolution.
        oesFilter.draw();

        // Back on the default framebuffer, each later stage reads the previous stage's output
        // texture.
        EasyGlUtils.unbindFrameBuffer();
        filterGroup.setTextureId(textureIds[0]);
        filterGroup.draw();
        extraFilter.setTextureId(filterGroup.getOutputTexture());
        extraFilter.draw();
        effectFilter.process(extraFilter.getOutputTexture());
        outputFilter.setTextureId(effectFilter.getResultTexture());

        outputFilter.draw();
        // This is the state machine for recorder requests. For example, setPaused(true) turns 1
        // into 3, the next frame pauses and sets 5, setPaused(false) sets 4, and the following
        // frame resumes and sets 1.
        if (recording) {
            switch (recordStatus) {
                case 0:
                    // A new recorder at preview size, given the current EGL context, the same one
                    // case 2 later replaces through updateSharedContext.
                    recorder = new VideoRecorder();
                    recorder.setPreviewSize(previewWidth, previewHeight);
                    recorder.startRecording(new VideoRecorder.Config(outputPath, previewWidth, previewHeight,
                            3500000, 30, EGL14.eglGetCurrentContext(), null));
                    recordStatus = 1;
                    break;
                // After surface recreation the old context is gone, so the recorder is pointed at
                // the new one and resumed.
                case 2:
                    recorder.updateSharedContext(EGL14.eglGetCurrentContext());
                    recorder.resumeRecording();
                    recordStatus = 1;
                    break;
                case 1:
                    break;

                case 3:
                    recorder.pauseRecording();
                    recordStatus = 5;
                    break;
                case 4:
                    recorder.resumeRecording();
                    recordStatus = 1;
                    break;
                case 5:
                    break;

                // Any value outside 0 to 5 aborts the frame with an exception.
                default:
                    throw new RuntimeException("unknown recording status " + recordStatus);
            }
        } else {
            // Once recording is cleared, any active state stops the recorder exactly once; later
            // frames stay at 0.
            switch (recordStatus) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    recorder.stopRecording();
                    recordStatus = 0;
                    break;
                case 0:
                    break;
                default:
                    throw new RuntimeException("unknown recording status " + recordStatus);
            }
        }


        // Switches the viewport from preview size to view size for the on-screen draw.
        GLES20.glViewport(0, 0, viewWidth, viewHeight);

        // screenFilter shows outputFilter's texture scaled by mvpMatrix.
        screenFilter.setTextureId(outputFilter.getOutputTexture());
        screenFilter.draw();

        // 录制
        // 发送到编码器绘制
        if (recorder != null && recording && recordStatus == 1) {
            recorder.setTextureId(outputFilter.getOutputTexture());
            recorder.frameAvailable(surfaceTexture);

        }

    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        viewWidth = width;
        viewHeight = height;
        // Deletes the ids from the previous call before regenerating; on the first call they are
        // 0, which GL deletion ignores.
        GLES20.glDeleteFramebuffers(1, framebufferIds, 0);
        GLES20.glDeleteTextures(1, textureIds, 0);
        GLES20.glGenFramebuffers(1, framebufferIds, 0);
        GLES20.glGenTextures(1, textureIds, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
        // Storage is allocated at preview size, not view size, with no initial pixel data.
        GLES20.glTexImage2D(GL_TEXTURE_2D, 0, GL_RGBA, previewWidth, previewHeight, 0, GL_RGBA, GL_UNSIGNED_BYTE, null);
        setTextureParameters();
        GLES20.glBindTexture(GL_TEXTURE_2D, 0);
        extraFilter.setSize(previewWidth, previewHeight);
        filterGroup.setSize(previewWidth, previewHeight);
        outputFilter.setSize(previewWidth, previewHeight);
        oesFilter.setSize(previewWidth, previewHeight);
        cameraHelper.setPreviewSize(previewWidth, previewHeight);
        cameraHelper.setPictureSize(previewWidth, previewHeight);
        effectFilter.setOutputSize(previewWidth, previewHeight);
        // The fit matrix is derived from preview and view sizes, so screenFilter scales the
        // preview-sized output into the view.
        MatrixUtils.computeFitMatrix(mvpMatrix, previewWidth, previewHeight, viewWidth, viewHeight);
        screenFilter.setMatrix(mvpMatrix);

    }

    /**
     * Sets parameters on whichever 2D texture is currently bound, so callers bind the target
     * first, as onSurfaceChanged does.
     */
    public void setTextureParameters() {
        GLES20.glTexParameterf(GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GL_NEAREST);
        GLES20.glTexParameterf(GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GL_LINEAR);
        GLES20.glTexParameterf(GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }

    /**
     * The path is read only when a frame creates the recorder in status 0, so set it before
     * startRecording.
     */
    public void setOutputPath(String videoPath) {
        this.outputPath = videoPath;
    }

    /**
     * Only raises the flag; the recorder is created on the next drawn frame.
     */
    public void startRecording(int mode) {
        recording = true;
        recordMode = mode;
    }

    public void setCameraId(int cameraId) {
        cameraHelper.setCameraId(cameraId);
    };

    public void setEffectListener(EffectController.OnEffectListener listener) {
    }

    public void setPaused(boolean recordingPaused) {
        // Only requests: the next frame on the GL thread pauses or resumes the recorder.
        if (recordingPaused) {
            // Only 1 to 3 and 5 to 4 are accepted, so pausing before recording starts or while a
            // request is pending does nothing.
            if (recordStatus == 1) {
                recordStatus = 3;
            }
        } else {
            if (recordStatus == 5) {
                recordStatus = 4;
            }
        }
    }

    /**
     * This applies the same transitions as setPaused with the argument inverted:
     * onRecordingResumed(false) acts like setPaused(true).
     */
    public void onRecordingResumed(boolean resumed) {
        if (resumed) {
            if (recordStatus == 5) {
                recordStatus = 4;
            }

        } else {
            if (recordStatus == 1) {
                recordStatus = 3;
            }
        }
    }

    /**
     * Only clears the flag; the next frame stops the recorder and resets recordStatus to 0.
     */
    public void stopRecording() {
        recording = false;
    }
}
