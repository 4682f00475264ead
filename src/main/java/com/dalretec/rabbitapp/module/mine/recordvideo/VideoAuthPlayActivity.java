/*
 * Plays a recorded verification video in a loop and, when the user confirms, uploads it. Files
 * over 3 MB are compressed before upload. Intent extras supply three things: the file path, an
 * origin tag that decides whether the confirm/cancel bar shows, and a flag that decides whether
 * name authentication opens after a successful upload. Playback restarts in onStart and resumes
 * from the position stored in onPause. The upload and compression callbacks dismiss the loading
 * dialog, and on success they delete the uploaded file and finish the activity.
 */
package com.dalretec.rabbitapp.module.mine.recordvideo;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.luck.picture.lib.PictureBaseActivity;
import com.luck.picture.lib.config.Constants;
import com.luck.picture.lib.tools.FileSizeUtil;
import loading.LoadingDialog;
import com.dalretec.rabbitapp.R;

import com.pingan.baselibs.utils.ToastUtil;
import response.CommonResult;
import core.app.model.net.callback.ResultObserver;
import app.module.data.repo.UploadRepository;
import app.route.Navigator;
import app.module.ui.media.compress.CompressListener;
import app.module.ui.media.compress.VideoCompressor;

import java.io.File;

public class VideoAuthPlayActivity extends PictureBaseActivity
        implements MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, View.OnClickListener {

    public VideoView videoView;
    public ImageView playButton;
    public TextView confirmButton;
    public TextView cancelButton;
    public RelativeLayout commitLayout;
    public ImageView backView;
    public LoadingDialog loadingDialog;

    public String videoPath = "";
    /**
     * A value of -1 means no position is stored; onResume seeks only when this is zero or more,
     * then resets it.
     */
    public int savedPosition = -1;
    public int fromTag = 0;
    public boolean nameAuth;
    /**
     * Only this tag shows the commit bar and lets cancel or back delete the video file.
     */
    public static final int FROM_TAG_RECORD = 1;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context so that AUDIO_SERVICE is resolved from the application context,
        // while every other service still resolves through the wrapped activity context.
        super.attachBaseContext(new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                if (Context.AUDIO_SERVICE.equals(name)) {
                    return getApplicationContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_auth_play);
        commitLayout = findViewById(R.id.commitLayoutView);
        confirmButton = findViewById(R.id.btn_confirm);
        cancelButton = findViewById(R.id.btn_cancel);
        backView = findViewById(R.id.picture_left_back);
        playButton = findViewById(R.id.iv_play);
        videoView = findViewById(R.id.video_view);
        videoPath = getIntent().getStringExtra("video_path");
        fromTag = getIntent().getIntExtra("from_tag", 0);
        nameAuth = getIntent().getBooleanExtra("name_auth", false);
        // The bar shows only when fromTag equals 1; the default 0 and any other value hide it.
        commitLayout.setVisibility(fromTag == FROM_TAG_RECORD ? View.VISIBLE : View.GONE);
        loadingDialog = new LoadingDialog(this);
        // The black background covers the view until the first frame renders; the info listener
        // set in onPrepared then makes it transparent.
        videoView.setBackgroundColor(Color.BLACK);
        videoView.setOnCompletionListener(this);
        videoView.setOnPreparedListener(this);
        backView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
    }

    private void uploadVideo(String path) {
        // On success the callback shows a toast, deletes the file at path, dismisses the dialog
        // and, if nameAuth is set, opens name authentication before finishing; on error it only
        // shows the message and dismisses the dialog, so the screen stays open.
        UploadRepository.uploadVideo(new File(path)).subscribe(new ResultObserver<CommonResult>() {
            @Override
            public void onError(String msg) {
                ToastUtil.showText(msg);
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(CommonResult data) {
                ToastUtil.showRes(R.string.upload_success_and_wait_for_verify);
                // Here path is the file that was actually uploaded, so after compression this
                // deletes the compressed copy, not the original recording.
                File file = new File(path);
                if (file.exists()) {
                    //noinspection ResultOfMethodCallIgnored
                    file.delete();
                }
                loadingDialog.dismiss();
                if (nameAuth) {
                    Navigator.startNameAuth(VideoAuthPlayActivity.this);
                }
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        videoView = null;
        playButton = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.picture_left_back:
            case R.id.btn_cancel:
                // The recording is deleted only when the screen came from recording and the path
                // is non-empty; in every case the real-verify screen opens and this one closes.
                if (fromTag == FROM_TAG_RECORD && !TextUtils.isEmpty(videoPath)) {
                    File file = new File(videoPath);
                    if (file.exists()) {
                        //noinspection ResultOfMethodCallIgnored
                        file.delete();
                    }
                }
                Navigator.startRealVerify(this);
                finish();
                break;
            case R.id.iv_play:
                videoView.start();
                playButton.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_confirm:
                // size in MB
                double size = FileSizeUtil.getFileOrFilesSize(videoPath, 3);
                if (size > 3) {
                    //压缩视频文件
                    compressVideo(videoPath, size);
                } else {
                    uploadVideo(videoPath);
                }

                break;
        }
    }

    @Override
    public void onPause() {
        // The position is read before stopPlayback, because after stopping the view no longer
        // holds a playing player to query.
        savedPosition = videoView.getCurrentPosition();
        videoView.stopPlayback();
        super.onPause();
    }

    @Override
    public void onResume() {
        // onStart has already set the path and started playback, so this seek moves the fresh
        // playback to the saved point.
        if (savedPosition >= 0) {
            videoView.seekTo(savedPosition);
            savedPosition = -1;
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        videoView.setVideoPath(videoPath);
        videoView.start();
        super.onStart();
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // The null check matters because onDestroy clears these view references.
        if (playButton != null) {
            playButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // When the first video frame renders, the background is cleared and the player is set to
        // loop; returning true marks that info event as handled, and other events return false.
        mp.setOnInfoListener((mp1, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                videoView.setBackgroundColor(Color.TRANSPARENT);
                mp1.setLooping(true);
                return true;
            }
            return false;
        });
    }

    private void compressVideo(String path, double sizeMb) {
        loadingDialog.show();
        // The output file is named by the current time in milliseconds inside the picture
        // library's base folder, so each compression writes a separate file.
        String outputPath = Constants.getBaseFolder() + System.currentTimeMillis() + ".mp4";
        VideoCompressor.compress(this, path, outputPath,
                new CompressListener() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        startUpload(VideoAuthPlayActivity.this, outputPath);
                    }

                    @Override
                    public void onFailure(String s) {
                        super.onFailure(s);
                        // smaller files are uploaded uncompressed
                        if (sizeMb < 5) {
                            startUpload(VideoAuthPlayActivity.this, path);
                        } else {
                            // The dialog dismissal and the toast are posted to the UI thread
                            // through runOnUiThread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadingDialog.dismiss();
                                    ToastUtil.showText("视频压缩失败，请重新录制的视频");
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Forwards to the given activity's private uploadVideo; both compression callbacks call it
     * with either the compressed output or the original path.
     */
    public static void startUpload(VideoAuthPlayActivity activity, String path) {
        activity.uploadVideo(path);

    }
}
