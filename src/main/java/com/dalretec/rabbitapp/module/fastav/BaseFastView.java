/*
 * Abstract frame view base that holds a CallBack, through which subclasses send tips, close
 * requests and verification passed or failed messages to their host. reset is empty here.
 */
package com.dalretec.rabbitapp.module.fastav;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.pingan.baselibs.base.BaseFrameView;

public abstract class BaseFastView extends BaseFrameView {

    /**
     * Stays null until setCallBack is called.
     */
    public CallBack callBack;
    public BaseFastView(@NonNull Context context) {
        super(context);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public BaseFastView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseFastView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void reset(){

    }

    /**
     * Host-side hooks. Each message method takes a string describing the tip or the outcome.
     */
    public interface CallBack{
        public void showTip(String s);
        public void closeActivity();
        public void onVerifyFailed(String s);
        public void onVerifyPassed(String s);
    }
}
