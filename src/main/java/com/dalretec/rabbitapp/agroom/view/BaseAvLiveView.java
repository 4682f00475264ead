/*
 * Base frame view for live rooms that receives IM messages and passes only the room's own
 * team-session messages to onTeamMessage. init reads the screenshot interval from initConfig and
 * creates the NIM presenter with this view as its listener. The owner sets commonInfo and
 * initConfig as plain fields; initConfig must be in place before init, and commonInfo before any
 * message can pass the filter.
 */
package com.dalretec.rabbitapp.agroom.view;

import im.MessageListener;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.nim.uikit.rabbit.custommsg.msg.BaseCustomMsg;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pingan.baselibs.base.BaseFrameView;
import com.dalretec.modellib.data.model.InitConfig;
import com.dalretec.modellib.data.model.InitConfig_Config_Pron;
import com.dalretec.modellib.data.model.live.LiveCommonInfo;
import com.dalretec.rabbitapp.mvp.presenter.NimImPresenter;

import java.util.List;

public class BaseAvLiveView extends BaseFrameView implements MessageListener {

    public NimImPresenter<MessageListener> presenter;

    public LiveCommonInfo commonInfo;

    public InitConfig initConfig;

    public boolean ready = false;

    /**
     * Default of 30, kept when there is no config or shotinterval is 0; a shotinterval of 60
     * replaces it with 60.
     */
    public int shotInterval = 30;

    public BaseAvLiveView(@NonNull Context context) {
        super(context);
    }

    public BaseAvLiveView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseAvLiveView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onReceiveMessages(List<IMMessage> messages) {
        // A null or empty batch ends early. Otherwise each message is filtered on its own, so
        // mixed batches forward only matching ones.
        if (messages == null || messages.isEmpty()) {
            return;
        }
        for (IMMessage message : messages) {
            if (isTeamMessage(message)) {
                onTeamMessage(message);
            }
        }
    }

    public boolean isTeamMessage(IMMessage message) {
        // False while commonInfo is unset, so every message is dropped until then. Example: a Team
        // message whose session id differs from msgroomId is ignored.
        return commonInfo != null && (message != null && message.getSessionType() == SessionTypeEnum.Team
                && message.getSessionId() != null && message.getSessionId().equals(commonInfo.msgroomId));
    }

    /**
     * Empty hook that subclasses override to handle room messages.
     */
    public void onTeamMessage(IMMessage message) {

    }

    @Override
    public void onCustomMessage(BaseCustomMsg customMsg) {

    }

    /**
     * The cast requires the view to be created with an Activity as its context; any other context
     * throws ClassCastException.
     */
    public Activity getActivity() {
        return (Activity) getContext();
    }

    @Override
    public void init() {
        super.init();
        // initConfig is read only here, so assigning it after init leaves shotInterval at its
        // default.
        if (initConfig != null && initConfig.realmGet$config() != null) {
            InitConfig_Config_Pron pron = initConfig.realmGet$config().realmGet$pron();
            if (pron != null && pron.realmGet$shotinterval() != 0) {
                shotInterval = pron.realmGet$shotinterval();
            }
        }

        // Presenter
        presenter = new NimImPresenter<>(this);
    }
}
