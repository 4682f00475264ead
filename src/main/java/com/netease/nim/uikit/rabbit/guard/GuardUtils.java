/*
 * Asks the server, through UserApi, for the conditions to guard a given user. The call returns at
 * once, and a failure shows as a toast.
 */
package com.netease.nim.uikit.rabbit.guard;

import android.app.Activity;

import com.dalretec.modellib.data.model.GuardCondition;
import com.pingan.baselibs.utils.ToastUtil;

import app.user.api.UserApi;
import core.app.model.net.callback.ResultObserver;

/**
 * Asks the server what it takes to guard a user, and tells it.
 */
public class GuardUtils {
    public static void requestGuardCondition(Activity activity, String userId) {
        UserApi.getGuardCondition(userId).subscribe(new ResultObserver<GuardCondition>() {
            @Override
            public void onSuccess(GuardCondition condition) {
            }

            @Override
            public void onError(String reason) {
                // The reason text is shown exactly as the error callback passes it.
                ToastUtil.show(reason);
            }
        });
    }
}
