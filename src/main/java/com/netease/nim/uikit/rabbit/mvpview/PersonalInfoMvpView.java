/*
 * Callbacks PersonalInfoPresenter invokes on success: one carries the loaded ay bean, the others
 * only signal completion.
 */
package com.netease.nim.uikit.rabbit.mvpview;

import mvp.MvpView;
import com.dalretec.modellib.data.model.ay;

public interface PersonalInfoMvpView extends MvpView {
    void loadUserInfoSuccess(ay bean);
    void followSuccess();
    void unFollowSuccess();

    void unForbidMsgSuccess();
    void unForbidAccountSuccess();
    void forbidAccountSuccess();
    void forbidMsgSuccess();
}
