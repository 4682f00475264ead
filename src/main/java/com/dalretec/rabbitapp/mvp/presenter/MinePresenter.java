/*
 * Sends two independent requests that fill the Mine tab through one MineView: the menu config and
 * the user's extended info. Failures of either are dropped without a message, and detachView keeps
 * late answers from reaching the screen.
 */
package com.dalretec.rabbitapp.mvp.presenter;

import com.dalretec.modellib.data.model.MineMenuEntity;
import com.dalretec.modellib.data.model.UserExtInfo;
import com.dalretec.modellib.net.ApiGenerator;

import app.api.SystemApi;
import app.user.api.UserApi;
import contract.MineView;
import http.HttpCallback;
import http.SafeObserver;
import response.ResultTransformer;

/**
 * Asks the server for the Mine tab's menus and the user's balance and tips.
 */
public class MinePresenter {
    private MineView view;

    public MinePresenter(MineView view) {
        this.view = view;
    }

    public void requestMenus() {
        ApiGenerator.create(SystemApi.class).getMineMenu()
                .compose(ResultTransformer.<MineMenuEntity>of(MineMenuEntity.class))
                .subscribe(new HttpCallback<MineMenuEntity>() {
                    @Override
                    public void onSuccess(MineMenuEntity menus) {
                        if (view != null) view.showMenus(menus);
                    }

                    // An error leaves the menus as they were; nothing is shown.
                    @Override
                    public void onError(String reason) {
                    }
                });
    }

    /**
     * The server answers for the signed-in user.
     */
    public void requestUserExtendInfo(String userId) {
        UserApi.getUserExtInfo().subscribe(new SafeObserver<UserExtInfo>() {
            @Override
            public void onSafeNext(UserExtInfo info) {
                // The extended info goes to updateEarnings, which takes the balance and tips.
                if (view != null) view.updateEarnings(info);
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * Requests in flight are not cancelled; their callbacks check the view and skip it.
     */
    public void detachView() {
        view = null;
    }
}
