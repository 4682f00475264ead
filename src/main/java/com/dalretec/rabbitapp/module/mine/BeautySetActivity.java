/*
 * Lays a beauty panel over the page, asks for microphone and camera access, then starts a local
 * camera preview through AVChatManager and passes each captured frame to TiSDKManager for beauty
 * rendering. The calls run in a fixed order. initView builds the panel and requests permissions;
 * on success startPreview configures the engine in setupAvChat, attaches the renderer, starts the
 * preview and then registers this activity as the state observer, which brings in the frame
 * callbacks. onDestroy undoes these steps and sets a flag that the frame callback checks. Of the
 * observer callbacks, only the first video frame filter does any work.
 */
package com.dalretec.rabbitapp.module.mine;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.mimilive.sysm.R;
import cn.tillusory.sdk.TiSDKManager;
import cn.tillusory.sdk.bean.TiRotation;
import cn.tillusory.tiui.TiPanelLayout;
import cn.tillusory.tiui.custom.TiSharePreferences;

import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer;
import com.netease.nimlib.sdk.avchat.video.AVChatVideoCapturerFactory;
import com.netease.nrtc.sdk.common.VideoFilterParameter;
import com.netease.nrtc.sdk.video.VideoFrame;
import com.pingan.baselibs.base.BaseActivity;

import java.util.List;
import java.util.Map;
import java.util.Set;

import utils.PermissionUtils;
import utils.ToastUtils2;

public class BeautySetActivity extends BaseActivity implements AVChatStateObserver {

    public ImageView backButton;                // 返回按钮
    public TextView roomNumberView;             // 房间号

    public TiPanelLayout panelLayout; // 美颜面板
    /**
     * Read from the panel's saved preferences in initView; while it is false, frames pass through
     * unchanged.
     */
    public boolean beautyEnabled = true;        // 美颜开关

    /**
     * volatile, so the write made in onDestroy is visible to frame callbacks even when they run on
     * another thread.
     */
    public volatile boolean destroyed = false; // 当前界面销毁时，不处理数据
    /**
     * Created at most once; setupAvChat skips creating and registering it when it already exists.
     */
    public AVChatCameraCapturer cameraCapturer;
    public AVChatSurfaceViewRenderer previewRenderer;
    @BindView(R.id.large_size_preview)
    public LinearLayout largeSizePreview;

    @Override
    public int getContentViewId() {
        return R.layout.activity_beautyset;
    }

    /**
     * Used as the method reference for the back button.
     */
    private void onBackClicked(View view) {
        finish();
    }

    @Override
    public void initDo() {

    }

    @Override
    public void initView() {
        // The layout's own back button and title take the place of the base title bar.
        getTitleBar().setVisibility(View.GONE);
        //美颜面板
        panelLayout = new TiPanelLayout(this);
        panelLayout.init(TiSDKManager.getInstance());
        panelLayout.showModeContainer();
        // MATCH_PARENT for both dimensions, so the beauty panel overlays the whole content
        // view.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addContentView(panelLayout, layoutParams);
        beautyEnabled = TiSharePreferences.getInstance().getBeautyEnable();

        backButton = findViewById(R.id.trtc_ic_back);
        roomNumberView = findViewById(R.id.trtc_tv_room_number);
        roomNumberView.setText("美颜设置");
        backButton.setOnClickListener(BeautySetActivity.this::onBackClicked);
        List<String> permissions = PermissionUtils.newPermissionList();
        permissions.add(Manifest.permission.RECORD_AUDIO);
        permissions.add(Manifest.permission.CAMERA);
        // The preview starts only after both permissions are granted. On failure the toast names
        // the denied permissions, and no preview or frame filtering ever starts.
        PermissionUtils.requestPermissions(this, null, new PermissionUtils.PermissionCallback() {
            @Override
            public void onRequestSuccess() {
                startPreview();
            }

            @Override
            public void onRequestFail(String requestPermissions) {
                ToastUtils2.showToast(String.format("请同意%s，用于采集音视频数据", requestPermissions));
            }
        }, true, permissions);
    }



    public void setupAvChat() {
        // RTC is enabled before the capturer and parameters are set up on the same manager.
        AVChatManager.getInstance().enableRtc();

        // camera 及预览选项，用于单独预览视频使用
        if (cameraCapturer == null) {
            cameraCapturer = AVChatVideoCapturerFactory.createCameraCapturer(true);
            // The capturer is registered only when it is first created, so a repeated setupAvChat
            // does not register it again.
            AVChatManager.getInstance().setupVideoCapturer(cameraCapturer);
        }
        /**
         * 音视频参数设置项
         */
        AVChatParameters parameters = new AVChatParameters();
        //设置多人模式用户角色
        parameters.setInteger(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 0);
        //设置编码方式
        parameters.setString(AVChatParameters.KEY_VIDEO_ENCODER_MODE, "media_codec_software");
        //设置视频质量
        parameters.setInteger(AVChatParameters.KEY_VIDEO_QUALITY, 5);
        //设置视频帧率
        parameters.setInteger(AVChatParameters.KEY_VIDEO_FRAME_RATE, 15);
        parameters.setBoolean(AVChatParameters.KEY_VIDEO_ROTATE_IN_RENDING, true);
        // 针对每一帧数据回调前做处理
        parameters.setInteger(AVChatParameters.KEY_VIDEO_FRAME_FILTER_FORMAT, 1);//回调前渲染格式
        // Turns on per-frame filtering; without it onVideoFrameFilter would not be called for
        // captured frames.
        parameters.setBoolean(AVChatParameters.KEY_VIDEO_FRAME_FILTER, true);
        // All the options are applied in one call, after the capturer is in place.
        AVChatManager.getInstance().setParameters(parameters);
    }

    @Override
    public void onDestroy() {
        // Observing stops first, so no frame is filtered while the preview, video and RTC are
        // being shut down.
        AVChatManager.getInstance().observeAVChatState(this, false);
        AVChatManager.getInstance().stopVideoPreview();
        AVChatManager.getInstance().disableVideo();
        AVChatManager.getInstance().disableRtc();
        if (panelLayout != null) {
            panelLayout.resetDefault();
        }

        // The flag is set before the beauty SDK is destroyed, so a frame that arrives late returns
        // false instead of being rendered.
        destroyed = true;
        TiSDKManager.getInstance().destroy();
        super.onDestroy();
    }

    @Override
    public boolean onVideoFrameFilter(AVChatVideoFrame avChatVideoFrame, boolean b) {
        // Returns false and leaves the frame untouched when beauty is off or the page is gone;
        // otherwise it renders the frame's data buffer in place and returns true.
        if (!beautyEnabled) {
            return false;
        }

        if (destroyed) {
            return false;
        }

        // 美颜处理当前帧
        TiSDKManager.getInstance().renderPixels(avChatVideoFrame.data,
                5,
                avChatVideoFrame.width, avChatVideoFrame.height,
                TiRotation.CLOCKWISE_ROTATION_90,
                true
        );
        return true;
    }

    @Override
    public boolean onVideoFrameFilter(VideoFrame videoFrame, VideoFrame[] videoFrames, VideoFilterParameter videoFilterParameter) {
        // This filter overload does no work and returns false.
        return false;
    }

    public void startPreview() {
        setupAvChat();
        AVChatManager.getInstance().enableVideo();
        // A new renderer is created on each call and bound as the local render before it is placed
        // in the layout.
        previewRenderer = new AVChatSurfaceViewRenderer(getMContext());
        //设置本地视频预览窗口
        AVChatManager.getInstance().setupLocalVideoRender(previewRenderer, false, 2);
        // A view can have only one parent, and addView would throw if the renderer were still
        // attached somewhere else.
        if (previewRenderer.getParent() != null) {
            ((ViewGroup) previewRenderer.getParent()).removeView(previewRenderer);
        }
        largeSizePreview.addView(previewRenderer);
        previewRenderer.setZOrderMediaOverlay(false);
        AVChatManager.getInstance().startVideoPreview();
        // The observer is registered last, so frame callbacks begin only once the preview is
        // running.
        AVChatManager.getInstance().observeAVChatState(this, true);
    }

    /**
     * This and the other empty callbacks below are required by AVChatStateObserver and ignore
     * their events.
     */
    @Override
    public void onAudioEffectPlayEvent(int effectId, int event) {

    }

    @Override
    public void onAudioEffectPreload(int effectId, int error) {

    }

    @Override
    public boolean onAudioFrameFilter(AVChatAudioFrame avChatAudioFrame) {
        // Audio frames are never changed.
        return false;
    }

    @Override
    public void onAudioMixingEvent(int eventType) {

    }

    @Override
    public void onAudioMixingProgressUpdated(long progress, long total) {

    }

    @Override
    public void onNetworkQuality(String account, int quality, AVChatNetworkStats stats) {

    }

    @Override
    public void onCallEstablished() {

    }

    @Override
    public void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed) {

    }

    @Override
    public void onLeaveChannel() {

    }

    @Override
    public void onUserJoined(String account) {

    }

    @Override
    public void onRemotePublishVideo(String account, int mediaType[]) {

    }

    @Override
    public void onRemoteUnpublishVideo(String account) {

    }

    @Override
    public void onSubscribeVideoResult(String account, int code, int mediaType) {

    }

    @Override
    public void onUnsubscribeVideoResult(String account, int code, int mediaType) {

    }

    @Override
    public void onPublishVideoResult(int code) {

    }

    @Override
    public void onSubscribeAudioResult(int code) {

    }

    @Override
    public void onUnsubscribeAudioResult(int code) {

    }

    @Override
    public void onUnpublishVideoResult(int code) {

    }

    @Override
    public void onVideoFpsReported(String account, int fps) {

    }

    @Override
    public void onUserLeave(String account, int event) {

    }

    @Override
    public void onProtocolIncompatible(int status) {

    }

    @Override
    public void onDisconnectServer(int code) {

    }

    @Override
    public void onVideoFrameResolutionChanged(String account, int width, int height, int rotate) {

    }

    @Override
    public void onFirstVideoFrameAvailable(String account) {

    }

    @Override
    public void onFirstVideoFrameRendered(String account) {

    }

    @Override
    public void onReportSpeaker(Map<String, Integer> map, int mixedEnergy) {

    }

    @Override
    public void onLiveEvent(int unionCode) {

    }

    @Override
    public void onConnectionTypeChanged(int newConnectionType) {

    }

    @Override
    public void onAVRecordingCompletion(String account, String filePath) {

    }

    @Override
    public void onAudioRecordingCompletion(String filePath) {

    }

    @Override
    public void onLowStorageSpaceWarning(long availableSize) {

    }

    @Override
    public void onAVRecordingStart(String account, String filePath) {

    }

    @Override
    public void onAudioRecordingStart(String filePath) {

    }

    @Override
    public void onAudioDeviceChanged(int device, Set<Integer> availables, boolean isFallback) {

    }

    @Override
    public void onTakeSnapshotResult(String account, boolean success, String filePath) {

    }

    @Override
    public void onDeviceEvent(int code, String desc) {

    }

    @Override
    public void onSessionStats(AVChatSessionStats sessionStats) {

    }
}
