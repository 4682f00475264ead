/*
 * Shows the about page: the version label, a filing-number row built from the cached init config,
 * and an update button. A tap on update goes to AboutPresenter, which answers through
 * onUpgradeInfo or onTipMsg. A missing upgrade, or one with nothing set, gives a "no update"
 * toast; any other upgrade opens the download dialog.
 */
package com.dalretec.rabbitapp.module.mine;

import router.ActivityRouter;

import view.AboutView;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.database.ConfigManager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import cn.mimilive.sysm.R;

import com.pingan.baselibs.base.BaseActivity;
import com.dalretec.modellib.data.model.InitConfig;
import com.dalretec.modellib.data.model.InitConfig_Upgrade;
import com.dalretec.rabbitapp.dialog.UpdateApkDialog;
import com.dalretec.rabbitapp.mvp.presenter.AboutPresenter;

import core.base.lib.utils.ClickUtil;
import utils.JsonUtils;
import utils.ToastUtils2;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity implements AboutView {
    @BindView(R.id.tv_version)
    public TextView tvVersion;
    @BindView(R.id.tv_update)
    public TextView tvUpdate;
    @BindView(R.id.tv_beian_number)
    public TextView tvBeianNumber;
    @BindView(R.id.l_beian)
    public View l_beian;

    /**
     * Created in initDo so it exists before the update button can be tapped.
     */
    public AboutPresenter presenter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_about;
    }

    @Override
    public void initDo() {
        presenter = new AboutPresenter(this);
    }

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.about_us);
        tvVersion.setText(getString(R.string.format_version_name, "3.0.4"));
        // 备案号
        InitConfig config = ConfigManager.getInstance().getInitConfig();
        // The row is hidden when the config, its filing object or the number is missing or empty.
        // The checks short-circuit in order, so no realmGet call ever runs on a null object.
        if (config == null || config.realmGet$beian() == null || TextUtils.isEmpty(config.realmGet$beian().realmGet$num())) {
            l_beian.setVisibility(View.GONE);
        } else {
            tvBeianNumber.setText(config.realmGet$beian().realmGet$num());
            l_beian.setVisibility(View.VISIBLE);
            l_beian.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // A second guard on top of the debouncing listener; quick repeated taps return
                    // without opening a page.
                    if (ClickUtil.isFastClick()) return;
                    // The link is read from the config captured when the row was built, not from a
                    // fresh lookup.
                    ActivityRouter.openWeb(AboutActivity.this, config.realmGet$beian().realmGet$b_url(), "", true);
                }
            });
        }
    }

    @Override
    public void onTipMsg(String message) {
        ToastUtils2.showToast(message);
    }

    @OnClick(R.id.tv_update)
    public void onViewClicked() {
        presenter.checkUpdate();
    }

    @Override
    public void onUpgradeInfo(InitConfig_Upgrade upgrade) {
        // An upgrade whose JSON form equals that of a newly constructed default object counts as
        // no update, so a reply with every field unset behaves like null.
        if (upgrade == null || JsonUtils.isEqual(new InitConfig_Upgrade(), upgrade)) {// 没有更新
            ToastUtils2.showToast(R.string.no_update);
        } else {
            new UpdateApkDialog().setUpgrade(upgrade).show(getSupportFragmentManager(), null);
        }
    }

}
