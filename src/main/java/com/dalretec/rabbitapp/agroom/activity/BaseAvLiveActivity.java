/*
 * Base screen for live rooms. onCreate sets the status bar, the subclass layout and
 * keep-screen-on, binds views and calls initView. It then fetches InitConfig and calls init only
 * after the config arrives. Subclasses supply the layout id, initView and init, and may override
 * onPreDestroy, which runs before the platform's onDestroy.
 */
package com.dalretec.rabbitapp.agroom.activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.pingan.baselibs.base.RootActivity;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.pingan.baselibs.utils.ToastUtil;
import com.dalretec.modellib.data.model.InitConfig;

import http.HttpCallback;

import utils.StatusBarUtils;

import app.user.api.UserApi;

public abstract class BaseAvLiveActivity extends RootActivity{

    /**
     * Set true as the first step of onDestroy, before onPreDestroy runs.
     */
    public boolean destroyed = false;

    /**
     * Null until getInitConfig succeeds; initView runs before that and sees it null, while init
     * always sees it set.
     */
    public InitConfig initConfig;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        StatusBarUtils.initStatusBar(this);
        setContentView(getContentViewId());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // LAST_COMBO_GIFT is cleared here and again in onDestroy, so a room neither starts nor
        // leaves with a stored combo-gift value.
        PropertiesUtil.getInstance().remove(PropertiesUtil.SpKey.LAST_COMBO_GIFT);

        // Must follow setContentView so the views exist to bind, and precede initView so bound
        // fields are ready there.
        ButterKnife.bind(this);

        initView();

        // init is called only on success. On error the reason is shown and the room closes, as it
        // cannot be set up without the config.
        UserApi.getInitConfig().subscribe(new HttpCallback<InitConfig>() {
            @Override
            public void onError(String error) {
                ToastUtil.show(error);
                finish();
            }

            @Override
            public void onSuccess(InitConfig data) {
                super.onSuccess(data);
                initConfig = data;
                init();
            }
        });
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        // Subclass teardown runs here while the activity is not yet destroyed.
        onPreDestroy();
        super.onDestroy();
        PropertiesUtil.getInstance().remove(PropertiesUtil.SpKey.LAST_COMBO_GIFT);
    }

    public abstract int getContentViewId();

    public abstract void initView();

    public abstract void init();

    public void onPreDestroy(){

    }
}
