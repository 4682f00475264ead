/*
 * Shows a titled screen with a back button and then opens the charge popup over it through the app
 * router.
 */
package com.dalretec.apppublicmodule.module.mine;

import com.pingan.baselibs.base.BaseActivity;

import app.core.common.router.AppRouterManager;
import cn.mimilive.sysm.R;

/**
 * The coin screen that the gift shop and the short-of-coins tips open: the buy-coins popup over its title.
 */
public class ChargeCoinActivity extends BaseActivity {
    @Override
    public int getContentViewId() {
        return R.layout.activity_charge_coin;
    }

    @Override
    public void initView() {
        setTitle(R.string.charge_coin_title);
        setBack();
        // Posted to the decor view so the popup opens after initView returns and the window is
        // attached.
        getWindow().getDecorView().post(() -> AppRouterManager.getInstance().showChargePopup(this));
    }
}
