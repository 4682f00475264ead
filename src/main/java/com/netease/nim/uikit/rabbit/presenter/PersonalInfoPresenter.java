/*
 * Each public method starts one request through a static call on g or d and registers the
 * subscription with addSubscribe. A success maps to exactly one view callback, and every error
 * string is shown through onTipMsg. The methods share no state beyond the attached view, so they
 * can be called in any order. Only loadUserInfo passes response data on; the others ignore the h
 * body and just signal completion.
 */
package com.netease.nim.uikit.rabbit.presenter;

import com.netease.nim.uikit.rabbit.mvpview.PersonalInfoMvpView;
import mvp.MvpPresenter;
import com.dalretec.modellib.a.d;
import com.dalretec.modellib.a.g;
import com.dalretec.modellib.data.model.ay;
import com.dalretec.modellib.net.callback.ApiSubscriber;
import com.dalretec.modellib.net.b.h;

public class PersonalInfoPresenter extends MvpPresenter<PersonalInfoMvpView> {

    public PersonalInfoPresenter(PersonalInfoMvpView view) {
        super(view);
    }

    /**
     * The ay bean is handed to the view unchanged, with no null check.
     */
    public void loadUserInfo(String live_id, String referer) {
        addSubscribe(g.aA(live_id, referer).applySchedulers().subscribeWith(new ApiSubscriber<ay>() {
            @Override
            public void onError(String message) {
                mView.onTipMsg(message);
            }

            @Override
            public void onNext(ay bean) {
                mView.loadUserInfoSuccess(bean);
            }
        }));
    }

    /**
     * follow and unFollow differ only in the static call used and the view callback fired.
     */
    public void follow(String live_id) {
        addSubscribe(g.eM(live_id).applySchedulers().subscribeWith(new ApiSubscriber<h>() {
            @Override
            public void onNext(h bean) {
                mView.followSuccess();
            }

            @Override
            public void onError(String message) {
                mView.onTipMsg(message);
            }
        }));
    }

    public void unFollow(String live_id) {
        addSubscribe(g.eN(live_id).applySchedulers().subscribeWith(new ApiSubscriber<h>() {

            @Override
            public void onNext(h bean) {
                mView.unFollowSuccess();
            }

            @Override
            public void onError(String message) {
                mView.onTipMsg(message);
            }
        }));
    }

    /**
     * Unlike unForbidAccount, this call also forwards a referer value.
     */
    public void unForbidMsg(String liveId,
                                     String referer) {
        addSubscribe(d.ax(liveId, referer).applySchedulers().subscribeWith(new ApiSubscriber<h>() {
            @Override
            public void onNext(h basicBean) {
                mView.unForbidMsgSuccess();
            }

            @Override
            public void onError(String message) {
                mView.onTipMsg(message);
            }
        }));
    }

    public void unForbidAccount(String liveId) {
        addSubscribe(d.eH(liveId).applySchedulers().subscribeWith(new ApiSubscriber<h>() {
            @Override
            public void onNext(h basicBean) {
                mView.unForbidAccountSuccess();
            }

            @Override
            public void onError(String message) {
                mView.onTipMsg(message);
            }
        }));
    }

    /**
     * forbid_time and reason are forwarded as given, with no range or empty check here.
     */
    public void forbidAccount(String liveId,int forbid_time,
                              String reason) {
        addSubscribe(d.d(liveId,  forbid_time, reason).applySchedulers().subscribeWith(new ApiSubscriber<h>() {
            @Override
            public void onNext(h basicBean) {
                mView.forbidAccountSuccess();
            }

            @Override
            public void onError(String message) {
                mView.onTipMsg(message);
            }
        }));
    }

    /**
     * This mirrors forbidAccount, reporting through forbidMsgSuccess instead.
     */
    public void forbidMsg(String liveId, int forbid_time,
                                      String reason) {
        addSubscribe(d.e(liveId, forbid_time, reason).applySchedulers().subscribeWith(new ApiSubscriber<h>() {
            @Override
            public void onNext(h basicBean) {
                mView.forbidMsgSuccess();
            }

            @Override
            public void onError(String message) {
                mView.onTipMsg(message);
            }
        }));
    }
}
