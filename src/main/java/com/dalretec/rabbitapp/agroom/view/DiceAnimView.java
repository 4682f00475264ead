/*
 * Relays a finished dice roll to a callback. When DiceEvents reports a result, the stored dice
 * message goes to the registered callback. Both the message and the callback must be set first.
 */
package com.dalretec.rabbitapp.agroom.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.nim.uikit.rabbit.custommsg.msg.LiveDiceMsg;
import com.pingan.baselibs.base.BaseFrameView;

import common.DiceEvents;

public class DiceAnimView extends BaseFrameView implements DiceEvents.DiceResultListener {
    /**
     * The message reported on the next dice result; it stays set, so later results report it again
     * until it is replaced.
     */
    public LiveDiceMsg diceMsg;
    public DiceResultCallback callback;
    /**
     * Only stored through setSize; nothing shown here reads it.
     */
    public int size;

    public DiceAnimView(@NonNull Context context) {
        super(context);
    }

    public DiceAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DiceAnimView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void onDiceResult() {
        if (callback != null && diceMsg != null) {
            callback.onDiceReady(diceMsg);
        }
    }

    public void setDiceAnimCallBack(DiceResultCallback callback) {
        this.callback = callback;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Receives the dice message once its result is ready.
     */
    public interface DiceResultCallback {

        void onDiceReady(LiveDiceMsg msg);
    }
}
