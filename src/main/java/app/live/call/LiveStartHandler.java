/*
 * Receives the server's live-init reply for LiveCallManager.startLive, and each of its handlers
 * dismisses the loading dialog that call opened. On success it requests the permissions the live
 * needs and passes the result to LiveStartCallback, which reads type, activity and callId through
 * their package-private fields. Errors become toasts, except API codes 401 and 601, which open the
 * auth prompt through the manager.
 */
package app.live.call;

import android.app.Activity;
import android.text.TextUtils;

import com.jpushlib.R;
import com.dalretec.modellib.data.model.live.LiveInitResult;
import com.dalretec.modellib.net.ApiError;

import app.base.lib.util.RequestHelper;
import com.pingan.baselibs.utils.ToastUtil;
import core.app.ui.dialog.LoadingDialog2;
import app.core.model.net.ErrorHelper;
import com.dalretec.modellib.net.callback.ApiSubscriber;

public class LiveStartHandler extends ApiSubscriber<LiveInitResult> {
    private final LiveCallManager manager;
    private final LoadingDialog2 loadingDialog;
    final String type;
    final Activity activity;
    final String callId;

    public LiveStartHandler(LiveCallManager manager, LoadingDialog2 loadingDialog, String type, Activity activity, String callId) {
        this.manager = manager;
        this.loadingDialog = loadingDialog;
        this.type = type;
        this.activity = activity;
        this.callId = callId;
    }

    @Override
    public void onSafeNext(LiveInitResult liveInitResult) {
        RequestHelper.checkPermissions(activity, activity.getString(R.string.live_video_target), new LiveStartCallback(this,liveInitResult));
        loadingDialog.dismiss();
    }

    @Override
    public void onError(String errMsg) {
        loadingDialog.dismiss();
        ToastUtil.show(errMsg);
    }

    @Override
    public void onError(Throwable throwable) {
        loadingDialog.dismiss();

        // A null throwable gets a generic message instead of a lookup through ErrorHelper.
        if (throwable == null) {
            ToastUtil.show("获取开播信息异常");
        } else if (throwable instanceof ApiError) {
            ApiError apiError = ((ApiError) throwable);
            int code = apiError.getCode();
            // For 401 the server's message is used when present; for 601 the hint names the live
            // kind, video for video or host_video and voice for any other type.
            if (code == 401 || code == 601) {
                String hint = null;
                if (code == 401) {
                    hint = TextUtils.isEmpty(apiError.getErrorMsg()) ? "您还没有视频认证，请先视频认证" : apiError.getErrorMsg();
                } else {
                    hint = String.format("请先通过实名认证，方可开启%s直播间", "video".equals(type) || "host_video".equals(type) ? "视频" : "语音");
                }
                manager.showAuthHint(activity, code, hint);
            } else {
                ToastUtil.show(apiError.getErrorMsg());
            }
        } else {
            ToastUtil.show(ErrorHelper.getErrorMessage(throwable));
        }
    }
}
