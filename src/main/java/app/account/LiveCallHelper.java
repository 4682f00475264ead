/*
 * Starts an audio or video call to an account, but only when no live-room screen blocks it.
 * startCallChecked runs the guards (isCallBlocked, then the fast-double-click check), then asks
 * for permissions, then reaches placeCall. placeCall asks CallRepository for a JoinInfo and passes
 * it to AVChatProfile.launch. If that request fails with ApiError code 501, the "sendgift" action
 * is dispatched instead. Live-room state is read from ActivityStack rather than kept here.
 */
package app.account;

import android.app.Activity;
import android.content.Context;

import com.jpushlib.R;
import com.luck.picture.lib.tools.DoubleUtils;
import com.netease.nim.demo.avchat.AVChatProfile;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.dalretec.modellib.data.model.JoinInfo;
import com.dalretec.modellib.net.ApiError;
import com.dalretec.rabbitapp.module.live.activity.AnchorLiveActivity;
import com.dalretec.rabbitapp.module.live.activity.AudienceActivity;

import app.core.common.ActionDispatcher;
import core.app.ui.dialog.LoadingDialog2;
import com.dalretec.modellib.net.callback.ApiCallback;
import app.core.model.repo.CallRepository;
import app.lib.base.manager.ActivityStack;
import app.base.lib.util.RequestHelper;
import com.pingan.baselibs.utils.ToastUtil;

public class LiveCallHelper {

    public static void sendGiftMessage(Context context) {
        // Runs when placeCall gets an ApiError with code 501. It hands the "sendgift"/"call" pair
        // to the shared ActionDispatcher and opens nothing itself.
        ActionDispatcher.getInstance().dispatch(null, "sendgift", "call");
    }

    public static void sendGift(Context context) {
        sendGiftMessage(context);
    }

    public static void startCallFromContext(Context context, String account, AVChatType callType) {
        placeCall(context, account, callType);
    }

    /**
     * isCallBlocked is evaluated first because it shows a toast or dialog as a side effect. The
     * fast-click check only runs when no live screen is open.
     */
    public static void startCallChecked(Activity activity, final String account, final AVChatType callType) {
        // 直播中不能发起通话，快速重复点击也忽略
        if (isCallBlocked(activity) || DoubleUtils.isFastDoubleClick()) {
            return;
        }
        requestPermissionAndCall(activity, account, callType);
    }

    public static void requestPermissionAndCall(Activity activity, final String account, final AVChatType callType) {
        // Only the success callback is overridden, so the call is placed only after the permission
        // check succeeds.
        RequestHelper.checkPermissions(activity, activity.getString(R.string.live_video_target), new RequestHelper.RequestCallback() {
            @Override
            public void onRequestSuccess() {
                startCallFromContext(activity, account, callType);
            }
        });
    }

    public static void startCallFromActivity(Activity activity, String account, AVChatType callType) {
        placeCall(activity, account, callType);
    }

    /**
     * An UNKNOWN type returns before the loading dialog is created, so no dialog is left showing.
     */
    public static void placeCall(Context context, String account, final AVChatType callType) {
        if (AVChatType.UNKNOWN == callType) {
            return;
        }
        LoadingDialog2 dialog = new LoadingDialog2(context);
        dialog.show();
        (callType == AVChatType.VIDEO ? CallRepository.startVideoCall(account) : CallRepository.startAudioCall(account)).subscribe(new ApiCallback<JoinInfo>() {
            @Override
            public void onSuccess(JoinInfo joinInfo) {
                // Passes the numeric type value and the server's JoinInfo on to the call screen,
                // then dismisses the loading dialog.
                AVChatProfile.launch(context, account, callType.getValue(), 1, joinInfo);
                dialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
                // For code 501 the user is sent to the gift flow. For other errors the dialog is
                // only dismissed after the base handling.
                if ((e instanceof ApiError) && ((ApiError) e).getCode() == 501) {
                    sendGift(context);
                }
            }

            @Override
            public void onError(String s) {
                // Shows the error text as a toast.
                ToastUtil.show(s);
            }
        });
    }

    /**
     * Returns true when a call must not start. An anchor live screen takes precedence and only
     * shows a toast. An audience screen shows a confirm dialog, and the method returns true at
     * once whatever the user picks, so after leaving the room the call has to be started again.
     */
    public static boolean isCallBlocked(final Activity activity) {
        if (ActivityStack.getInstance().contains(AnchorLiveActivity.class)) {
            ToastUtil.show(activity.getString(cn.mimilive.sysm.R.string.str_live_incoming_tips));
            return true;
        }

        if (ActivityStack.getInstance().contains(AudienceActivity.class)) {
            EasyAlertDialogHelper.createOkCancelDiolag(activity, null, activity.getString(cn.mimilive.sysm.R.string.str_live_start_call_tips), true, new EasyAlertDialogHelper.OnDialogActionListener() {
                @Override
                public void doCancelAction() {

                }

                @Override
                public void doOkAction() {
                    // The audience activity is looked up again when OK is tapped, since it may
                    // have finished while the dialog was open. It exits with exitType 2 only if it
                    // is still alive.
                    Activity audienceActivity = ActivityStack.getInstance().get(AudienceActivity.class);
                    if (audienceActivity != null && !audienceActivity.isFinishing()) {
                        ((AudienceActivity) audienceActivity).exitType = 2;
                        ((AudienceActivity) audienceActivity).exitRoom();
                    }
                }
            }).show();
            return true;
        }
        return false;
    }

}
