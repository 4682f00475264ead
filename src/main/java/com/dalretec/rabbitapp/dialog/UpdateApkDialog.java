/*
 * Shows an InitConfig_Upgrade's version through format_version_name, along with its content; the
 * update button passes its url and the update_now title to ActivityRouter.openWeb, then closes the
 * dialog.
 */
package com.dalretec.rabbitapp.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalretec.modellib.data.model.InitConfig_Upgrade;
import com.pingan.baselibs.base.BaseDialogFragment;

import cn.mimilive.sysm.R;
import router.ActivityRouter;

/**
 * Offers a newer version: its number and notes; "update" opens its download page.
 */
public class UpdateApkDialog extends BaseDialogFragment {
    private InitConfig_Upgrade upgrade;

    /**
     * Returns this for chaining; it must be called before the view is created, since onViewCreated
     * reads upgrade's version, content and url.
     */
    public UpdateApkDialog setUpgrade(InitConfig_Upgrade upgrade) {
        this.upgrade = upgrade;
        return this;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_update_apk;
    }

    @Override
    protected void init() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_version)).setText(getString(R.string.format_version_name, upgrade.version));
        ((TextView) view.findViewById(R.id.tv_content)).setText(upgrade.content);
        // The dialog is dismissed only after openWeb has been called, so the page opens from a
        // live context.
        view.findViewById(R.id.btn_update).setOnClickListener(v -> {
            ActivityRouter.openWeb(getContext(), upgrade.url, getString(R.string.update_now), true);
            dismiss();
        });
    }
}
