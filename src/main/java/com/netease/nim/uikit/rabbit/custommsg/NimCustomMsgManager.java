/*
 * Connects the app's custom messages to the IM SDK. Outgoing messages are turned into JSON by Gson
 * and sent as custom IM messages. Each incoming IM message is parsed by its cmd field into a typed
 * message and handed to every registered MsgListener. TYPES maps each known cmd to its class, and
 * one shared receiver stays registered with the SDK while at least one listener exists. All state
 * is static, so every screen shares one listener list.
 */
package com.netease.nim.uikit.rabbit.custommsg;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.rabbit.custommsg.msg.AvCountDownMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.BaseCustomMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.CloseCameraMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.EndCallTipsMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.EndcallMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.SceneMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.VideoTextMsg;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.model.data.bean.UserInfo2;

/**
 * Sends the app's custom messages as IM messages whose content is the message's JSON, and hands
 * received ones, parsed by cmd, to the registered listeners.
 */
public class NimCustomMsgManager {
    /**
     * Gets every parsed message whatever its cmd, so a listener has to check for the type it
     * wants.
     */
    public interface MsgListener {
        void onMsg(BaseCustomMsg msg);
    }

    private static final Gson GSON = new Gson();
    /**
     * Maps cmd to class. A cmd missing here makes parse return null, so that message never reaches
     * a listener; for example, gift_combo_end, which this class sends, is not listed. Two cmds may
     * share a class: videotext and LIVE_DICE both parse to VideoTextMsg.
     */
    private static final Map<String, Class<? extends BaseCustomMsg>> TYPES = new HashMap<>();
    private static final List<MsgListener> listeners = new ArrayList<>();

    static {
        TYPES.put("endcall", EndcallMsg.class);
        TYPES.put("call_count_down", EndCallTipsMsg.class);
        TYPES.put("av_count_down", AvCountDownMsg.class);
        TYPES.put("endcamera", CloseCameraMsg.class);
        TYPES.put("gift", GiftChatMsg.class);
        TYPES.put("videotext", VideoTextMsg.class);
        TYPES.put("LIVE_DICE", VideoTextMsg.class);
        TYPES.put("video_joinroom_invite", com.netease.nim.uikit.rabbit.custommsg.msg.FastVideoInviteMsg.class);
        TYPES.put("supei_audio_edition", com.netease.nim.uikit.rabbit.custommsg.msg.FastNertcMatchMsg.class);
    }

    /**
     * The one receiver for the whole app. It parses each message's content and, when the cmd is
     * known, hands the result to every listener in the order they registered.
     */
    private static final Observer<List<IMMessage>> receiver = messages -> {
        for (IMMessage message : messages) {
            BaseCustomMsg msg = parse(message.getContent());
            if (msg == null) continue;
            // Loops over a copy, so a listener that calls observe from onMsg does not cause a
            // ConcurrentModificationException.
            for (MsgListener l : new ArrayList<>(listeners)) l.onMsg(msg);
        }
    };

    public static void observe(MsgListener listener, boolean register) {
        // Removing first keeps a listener that registers again from being added twice.
        listeners.remove(listener);
        if (register) listeners.add(listener);
        // Keeps the SDK observer on while any listener remains and turns it off when the last one
        // leaves. Register A, then B, then unregister A: it stays on. Unregister B: it turns off.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiver, !listeners.isEmpty());
    }

    public static BaseCustomMsg parse(String json) {
        try {
            // Any failure throws a RuntimeException that the catch turns into null: null or
            // non-JSON content, no cmd field, a cmd that is not a string, or a field of the wrong
            // type. An unknown cmd also gives null.
            JsonObject object = GSON.fromJson(json, JsonObject.class);
            Class<? extends BaseCustomMsg> type = TYPES.get(object.get("cmd").getAsString());
            // Maps the tree that was already parsed, so the text is read only once.
            return type == null ? null : GSON.fromJson(object, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static void sendSceneMessage(SceneMsg msg) {
        send(null, SessionTypeEnum.P2P, msg);
    }

    /**
     * Returns the message it built. Sending is not awaited, so the return value says nothing about
     * delivery.
     */
    public static BaseCustomMsg sendVideoTextMessage(String to, String text, UserInfo2 from) {
        return send(to, SessionTypeEnum.P2P, text("videotext", text, from));
    }

    public static BaseCustomMsg sendVideoDiceMsg(String to, String points, UserInfo2 from) {
        return send(to, SessionTypeEnum.P2P, text("LIVE_DICE", points, from));
    }

    /** A P2P gift goes to its recipient, a team gift to the team of info.forward. */
    public static void sendGiftMsg(GiftChatMsg msg, String scene, SessionTypeEnum type) {
        // A P2P gift needs a non-empty info.to, and only its first entry is used as the recipient.
        send(type == SessionTypeEnum.P2P ? msg.info.to.get(0) : msg.info.forward, type, msg);
    }

    public static void sendComboEndMsg(GiftChatMsg msg) {
        // The Gson round trip makes a separate copy, so setting cmd leaves the caller's message
        // unchanged.
        GiftChatMsg end = GSON.fromJson(GSON.toJson(msg), GiftChatMsg.class);
        end.cmd = "gift_combo_end";
        // The end marker always goes to the first recipient as a P2P message, whatever session the
        // gift was sent in.
        send(msg.info.to.get(0), SessionTypeEnum.P2P, end);
    }

    /**
     * from must not be null, because its userid and nickname are read directly.
     */
    private static VideoTextMsg text(String cmd, String text, UserInfo2 from) {
        VideoTextMsg msg = new VideoTextMsg();
        msg.cmd = cmd;
        msg.msg = text;
        msg.from = from.userid;
        msg.nickname = from.nickname;
        return msg;
    }

    private static BaseCustomMsg send(String to, SessionTypeEnum type, BaseCustomMsg msg) {
        // The message's JSON becomes the custom message content, which parse reads back on
        // receipt. The false is the SDK's resend flag, so every call is a new send.
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createCustomMessage(to, type, GSON.toJson(msg), null), false);
        return msg;
    }

    /** A notification to the session (a live show's team). */
    public static void sendCustomNotification(String sessionId, String content, SessionTypeEnum type) {
        // Unlike send, the content goes out exactly as given, with no Gson step.
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createCustomMessage(sessionId, type, content, null), false);
    }

    /** Tells the call's far side that this side's video stream started. */
    public static void sendStreamStartNotification(String calledId, String callId, String chatId, String streamType) {
        JsonObject msg = new JsonObject();
        msg.addProperty("cmd", "stream_start");
        msg.addProperty("caller", callId);
        msg.addProperty("called", calledId);
        msg.addProperty("channelid", chatId);
        msg.addProperty("streamtype", streamType);
        // The notice goes to whichever side is not the current account. If this account is
        // calledId, it goes to callId; otherwise, including when calledId is null, it goes to
        // calledId.
        String to = calledId != null && calledId.equals(com.netease.nim.demo.DemoCache.getAccount()) ? callId : calledId;
        sendCustomNotification(to, msg.toString(), SessionTypeEnum.P2P);
    }
}
