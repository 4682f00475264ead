/*
 * Dialog offering to skip the invite code: cancel only closes it, while jump reports result code 1
 * with no data to the listener, if one is set, and then closes.
 */
package com.dalretec.rabbitapp.module.login;

import android.view.View;

import butterknife.OnClick;

import com.pingan.baselibs.base.BaseDialogFragment;
import com.dalretec.rabbitapp.R;

/**
 * 填写邀请码弹窗
 */
public class InviteCodeDialog extends BaseDialogFragment {

    @OnClick({R.id.btn_cancel, R.id.btn_jump})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_jump:
                // The listener runs before dismiss, so the host's request starts while the dialog
                // is still attached.
                if (resultListener != null)
                    resultListener.onDialogResult(1, null);
                dismiss();
                break;
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_invite_code;
    }

    @Override
    public void init() {

    }
}
