/*
 * show displays msg as a short toast, which is skipped when msg is empty. If an action is given,
 * it then passes the action and its source to ActionDispatcher with null as the first argument.
 */
package lib.app.tips;

import com.pingan.baselibs.utils.ToastUtil;

import app.core.common.ActionDispatcher;

/**
 * Tells the user a call or gift cannot go on (not enough coins) and, given an action, dispatches
 * it (sendgift: buy coins).
 */
public class CallTipsManager {
    private static final CallTipsManager INSTANCE = new CallTipsManager();

    public static CallTipsManager getInstance() {
        return INSTANCE;
    }

    public void show(String msg, String action, String from) {
        ToastUtil.show(msg);
        if (action != null) {
            ActionDispatcher.getInstance().dispatch(null, action, from);
        }
    }
}
