package com.netease.nim.uikit.rabbit.mvpview;

import com.pingan.baselibs.base.a.a.d;
import com.dalretec.modellib.data.model.ay;

/**
 * Callbacks PersonalInfoPresenter makes after a successful request; errors arrive as onTipMsg
 * text.
 */
public interface PersonalInfoMvpView extends d {
    void loadUserInfoSuccess(ay bean);
    void followSuccess();
    void unFollowSuccess();

    void unForbidMsgSuccess();
    void unForbidAccountSuccess();
    void forbidAccountSuccess();
    void forbidMsgSuccess();
}
