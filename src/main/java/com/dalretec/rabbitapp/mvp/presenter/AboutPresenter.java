/*
 * Holds one view and reports the upgrade query to it: the parsed upgrade config on success, and
 * the failure reason as a tip otherwise.
 */
package com.dalretec.rabbitapp.mvp.presenter;

import com.dalretec.modellib.data.model.InitConfig_Upgrade;
import com.dalretec.modellib.net.ApiGenerator;

import app.api.SystemApi;
import http.HttpCallback;
import response.ResultTransformer;
import view.AboutView;

/**
 * Asks the server for a newer version of the app.
 */
public class AboutPresenter {
    private final AboutView view;

    public AboutPresenter(AboutView view) {
        this.view = view;
    }

    public void checkUpdate() {
        // ResultTransformer turns the raw response into InitConfig_Upgrade before HttpCallback
        // splits success from error.
        ApiGenerator.create(SystemApi.class).getUpgradeConfig()
                .compose(ResultTransformer.of(InitConfig_Upgrade.class))
                .subscribe(new HttpCallback<InitConfig_Upgrade>() {
                    @Override
                    public void onSuccess(InitConfig_Upgrade upgrade) {
                        // The view is given at construction and never cleared, so every answer
                        // reaches it.
                        view.onUpgradeInfo(upgrade);
                    }

                    @Override
                    public void onError(String reason) {
                        view.onTipMsg(reason);
                    }
                });
    }
}
