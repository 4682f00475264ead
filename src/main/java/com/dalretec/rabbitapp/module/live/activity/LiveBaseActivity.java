/*
 * Subclasses supply the layout, and may ask for full screen before the base class builds the
 * screen. initView looks up the renderers and panels and wires the start button to
 * ApiRequests.startLive, whose result goes to onStartLiveSuccess or onStartLiveError. setupViews
 * with live set to true creates the ChatSession from liveInfo and schedules snapshotTask on the
 * anchor renderer. The task calls onSnapshotRequested and re-posts itself only while living is
 * true and the activity is not finishing, so setLiveInfo, which clears living, ends the cycle.
 * Several hooks are left empty for subclasses to fill.
 */
package com.dalretec.rabbitapp.module.live.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalretec.modellib.data.model.live.LiveCommonInfo;
import com.dalretec.modellib.data.model.live.StartLiveResult;
import com.dalretec.modellib.net.callback.ApiCallback;
import com.dalretec.rabbitapp.R;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer;
import com.netease.nrtc.sdk.common.VideoFilterParameter;
import com.netease.nrtc.sdk.video.VideoFrame;
import com.pingan.baselibs.base.BaseActivity;


import app.core.model.api.ApiRequests;
import app.main.module.live.contract.LiveView;

/**
 * Base of the live screens: the host's video, the link (co-host) video, the start panel, the live
 * views and the AVChat events. The start panel asks the server to start the show; while the show
 * runs a snapshot is asked for every SNAPSHOT_INTERVAL; back asks to exit.
 */
public abstract class LiveBaseActivity extends BaseActivity implements AVChatStateObserver, LiveView {

    /**
     * Milliseconds, as passed to postDelayed: 30000 gives one snapshot request every 30 seconds.
     */
    public static final long SNAPSHOT_INTERVAL = 30000;

    public LiveCommonInfo liveInfo;
    /**
     * Gates snapshotTask, which stops re-posting once this is false.
     */
    public boolean living;
    public ChatSession chatSession;
    public String voiceId;
    public String linkUrl;
    public int linkType;

    public AVChatSurfaceViewRenderer videoAnchorRender;
    public AVChatSurfaceViewRenderer videoLinkRender;
    public View ivLinkCancel;
    public LiveInfoView liveInfoView;
    public View startView;
    public ViewPager viewPager;

    private final Runnable snapshotTask = new Runnable() {
        @Override
        public void run() {
            // Checked on every run. A run that finds living false, or the activity finishing,
            // returns without re-posting, and the loop ends.
            if (living && !isFinishing()) {
                onSnapshotRequested();
                // The task is posted on the renderer view. The first post comes from setupViews.
                videoAnchorRender.postDelayed(this, SNAPSHOT_INTERVAL);
            }
        }
    };

    public abstract int getLayoutId();

    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The flag is added before super.onCreate, so the window is full screen from the start.
        if (isFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewId() {
        return getLayoutId();
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    public void initView() {
        videoAnchorRender = findViewById(R.id.video_anchor_render);
        videoLinkRender = findViewById(R.id.video_link_render);
        ivLinkCancel = findViewById(R.id.iv_link_cancel);
        liveInfoView = findViewById(R.id.live_info_view);
        startView = findViewById(R.id.start_view);
        viewPager = findViewById(R.id.view_pager);
        // btn_start_live must be in the subclass layout, because its listener is set without a
        // null check.
        findViewById(R.id.btn_start_live).setOnClickListener(v -> startLive());
    }

    /** Asks the server to start the show with the title typed in the start panel. */
    private void startLive() {
        // The title is read when the button is pressed and sent as typed, even if it is empty.
        String title = ((TextView) findViewById(R.id.et_live_title)).getText().toString();
        ApiRequests.startLive(title, "video").subscribe(new ApiCallback<StartLiveResult>() {
            @Override
            public void onSuccess(StartLiveResult result) {
                onStartLiveSuccess(result);
            }

            @Override
            public void onError(String reason) {
                onStartLiveError(reason);
            }
        });
    }

    /** The show runs (live) or not: its info shows, and snapshots are asked for while it runs. */
    public void setupViews(boolean linking, boolean live) {
        liveInfoView.setVisibility(live ? View.VISIBLE : View.GONE);
        if (live) {
            // liveInfo must be set before this call, because its account becomes the ChatSession's
            // account.
            chatSession = new ChatSession(liveInfo.account);
            videoAnchorRender.postDelayed(snapshotTask, SNAPSHOT_INTERVAL);
        }
    }

    /** The rank, PK and vote bar shows when the show carries a link for it. */
    public void initLiveViews() {
        // A null or empty linkUrl hides the bar.
        findViewById(R.id.ll_live_links).setVisibility(TextUtils.isEmpty(linkUrl) ? View.GONE : View.VISIBLE);
    }

    /** The show as it ended, which stays on screen until the host closes it; null closes the screen. */
    public void setLiveInfo(LiveCommonInfo info) {
        // A null info finishes the activity without changing living or liveInfo.
        if (info == null) {
            finish();
            return;
        }
        // Clearing living stops snapshotTask at its next run.
        living = false;
        liveInfo = info;
        liveInfoView.setText(getString(R.string.live_ended));
    }

    /** Pushes the stream to the show's push address again. */
    public void pushVideo() {
        // liveInfo must be non-null here; its pushUrl is handed to AVChat as the session's live
        // URL.
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_SESSION_LIVE_URL, liveInfo.pushUrl);
    }

    /** Asks whether to try joining the show's room again; yes joins it as on entering. */
    public void showRetryDialog(String roomId, String message) {
        EasyAlertDialogHelper.createOkCancelDiolag(this, null, message, true, new EasyAlertDialogHelper.OnDialogActionListener() {
            @Override
            public void doCancelAction() {
            }

            @Override
            public void doOkAction() {
                // OK calls onJoinChannel(0, null); Cancel only dismisses the dialog.
                onJoinChannel(0, null);
            }
        }).show();
    }

    public void onSnapshotRequested() {
    }

    public void onExitRequested(boolean isForeground) {
    }

    public void onLiveIncoming(String account) {
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the activity here. onExitRequested decides what happens, and its
        // default does nothing, so a subclass must override it for back to leave.
        onExitRequested(true);
    }

    @Override
    public void onDestroy() {
        // Stops receiving AVChat state callbacks before the activity is torn down.
        AVChatManager.getInstance().observeAVChatState(this, false);
        super.onDestroy();
    }

    @Override
    public boolean onVideoFrameFilter(VideoFrame input, VideoFrame[] outputs, VideoFilterParameter parameter) {
        return true;
    }

    /** The account whose chat the show's snapshots belong to. */
    public static class ChatSession {
        private final String accountId;

        public ChatSession(String accountId) {
            this.accountId = accountId;
        }

        public String getAccountId() {
            return accountId;
        }
    }
}
