/*
 * A single shared instance holds the call state that launch and the incoming-call observer read
 * and reset. Either way, the call screen is opened through start, with an extra telling it whether
 * the call is incoming. Outgoing calls carry the account, type, source and join info, while
 * incoming calls carry the SDK's AVChatData.
 */
package com.netease.nim.demo.avchat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalretec.modellib.data.model.JoinInfo;
import com.netease.nim.rabbit.AvCallActivity;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

/**
 * Whether a call is on and its chat id, and the way into the call screen: launch for a call this
 * user places, and the incoming-call observer for a call placed to this user.
 */
public class AVChatProfile {
    private static final AVChatProfile INSTANCE = new AVChatProfile();
    /**
     * Set from outside through setAVChatting; while it is true, observeIncomingCall rejects every
     * new call.
     */
    private boolean avChatting;
    private boolean cancel;
    private long chatId;

    public static AVChatProfile getInstance() {
        return INSTANCE;
    }

    public boolean isCancel() {
        return cancel;
    }

    public boolean isAVChatting() {
        return avChatting;
    }

    public void setAVChatting(boolean chatting) {
        avChatting = chatting;
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public long getChatId() {
        return chatId;
    }

    public static void launch(Context context, String account, int callType, int source, JoinInfo joinInfo) {
        INSTANCE.cancel = false;
        Intent intent = new Intent(context, AvCallActivity.class)
                .putExtra("KEY_IN_CALLING", false)
                .putExtra("KEY_ACCOUNT", account)
                .putExtra("KEY_CALL_TYPE", callType)
                .putExtra("KEY_SOURCE", source)
                .putExtra("KEY_JOIN_INFO", joinInfo);
        start(context, intent);
    }

    /**
     * Registered once at start: a call to this user opens the call screen, unless a call is
     * already on, which answers busy.
     */
    public static void observeIncomingCall(final Context context) {
        // The final true registers the observer rather than removing it.
        AVChatManager.getInstance().observeIncomingCall((AVChatData data) -> {
            if (INSTANCE.avChatting) {
                // hangUp2 with the incoming chat id ends only the new call and leaves the current
                // one alone; the null callback means its result is ignored.
                AVChatManager.getInstance().hangUp2(data.getChatId(), null);
                return;
            }
            INSTANCE.cancel = false;
            start(context, new Intent(context, AvCallActivity.class)
                    .putExtra("KEY_IN_CALLING", true)
                    .putExtra("KEY_CALL_CONFIG", data));
        }, true);
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a context that is not an Activity, such as an application
        // context registered for incoming calls, requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
