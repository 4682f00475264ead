package com.dalretec.rabbitapp.agroom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.nim.uikit.rabbit.custommsg.msg.VideoTextMsg;
import com.pingan.baselibs.base.BaseFrameView;
import com.dalretec.rabbitapp.R;

import common.DiceEvents;

/**
 * Passes a dice result on to the callback together with the message this view holds.
 */
public class DiceAnimView extends BaseFrameView implements DiceEvents.DiceResultListener {
    public VideoTextMsg diceMsg;
    public DiceResultCallback callback;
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
    public int getViewId() {
        return R.layout.view_dice_anim;
    }

    /** Shows the thrown points; with no animation to wait for, the throw ends at once. */
    public void showDice(VideoTextMsg msg) {
        diceMsg = msg;
        ((TextView) findViewById(R.id.tv_dice)).setText(msg.msg);
        onDiceResult();
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void onDiceResult() {
        // The result is dropped silently unless both the callback and diceMsg have been set.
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
     * Receives the view's current diceMsg when the dice result arrives.
     */
    public interface DiceResultCallback {

        void onDiceReady(VideoTextMsg msg);
    }
}
