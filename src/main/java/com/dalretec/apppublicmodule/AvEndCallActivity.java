/*
 * Shows a screen after a call ends, with a tip message and one button. start puts the message and
 * an optional ButtonInfo into the intent, and init reads them back, fills in the text and the
 * label, and wires up the button. With a ButtonInfo whose tag is non-empty, a click hands the tag
 * to the CallRouter from RouterHolder and then closes the screen; otherwise the click just closes
 * it. The second start builds the message from the call length in an AvCallConfig and passes no
 * button.
 */
package com.dalretec.apppublicmodule;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.widget.TitleLayout;
import com.dalretec.apppublicmodule.router.CallRouter;
import com.dalretec.apppublicmodule.router.RouterHolder;
import com.dalretec.modellib.data.model.ButtonInfo;

public class AvEndCallActivity extends BaseActivity {

    @BindView(R.id.titleView)
    TitleLayout titleView;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.btn_tips)
    Button btn_tips;

    private String msg;
    private ButtonInfo tipButtonInfo;

    /**
     * start and init share these keys, so a key changed in one place must match the other.
     */
    private interface ExtraKeys {
        String msgExtraKey = "TIP_MSG";
        String btnExtraKey = "TIP_BTN";
    }

    @Override
    protected boolean showTitleBar() {
        // The layout brings its own TitleLayout (titleView), which initView sets up.
        return false;
    }

    public static void start(Context context, String tipMsg, ButtonInfo buttonInfo) {
        Intent starter = new Intent(context, AvEndCallActivity.class);
        // Android needs this flag when the context is not an Activity, for example an application
        // context.
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.putExtra(ExtraKeys.msgExtraKey, tipMsg);
        // ButtonInfo is read back with getSerializableExtra, so it travels serialized; null is
        // allowed and gives the plain button.
        starter.putExtra(ExtraKeys.btnExtraKey, buttonInfo);
        context.startActivity(starter);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_av_end_call;
    }

    @Override
    public void initView() {
        titleView.setTitle("通话结束").setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void init() {
        tipButtonInfo = (ButtonInfo) getIntent().getSerializableExtra(ExtraKeys.btnExtraKey);
        msg = getIntent().getStringExtra(ExtraKeys.msgExtraKey);
        // An empty or missing message leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(msg)) {
            tv_tips.setText(msg);
        }
        // A non-empty tag is what makes the button a routed one; the same test in the click
        // handler decides whether to navigate or just close.
        if (tipButtonInfo != null && !TextUtils.isEmpty(tipButtonInfo.tag)) {
            btn_tips.setText(tipButtonInfo.text);
        } else {
            btn_tips.setText("知道了");
        }
        btn_tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipButtonInfo != null && !TextUtils.isEmpty(tipButtonInfo.tag)) {
                    // Let the router handle the button's tag; only close once it was handed over
                    CallRouter callRouter = RouterHolder.getRouter();
                    // When no router is registered, the click does nothing and the screen stays
                    // open.
                    if (callRouter != null) {
                        callRouter.navigate(AvEndCallActivity.this, tipButtonInfo.tag);
                        finish();
                    }
                } else
                    finish();
            }
        });
    }

    /**
     * The end of a call: its length, with the plain button.
     */
    public static void start(Context context, com.netease.nim.rabbit.AvCallConfig config) {
        // config.callTime is passed to secToTime and placed into the avchat_end_call_time string,
        // and the null button gives the default label.
        start(context, context.getString(R.string.avchat_end_call_time,
                com.netease.nim.uikit.common.util.sys.TimeUtil.secToTime(config.callTime)), null);
    }
}
