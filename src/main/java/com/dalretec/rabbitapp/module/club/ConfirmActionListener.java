/*
 * Handles the OK button of the link-confirm dialog. When the controller has no link auth, it runs
 * RequestHelper.request first and starts the link only on success; otherwise it starts the link at
 * once. Cancel does nothing.
 */
package com.dalretec.rabbitapp.module.club;

import android.app.Activity;
import android.text.TextUtils;

import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;

import core.app.data.model.entity.club.ChannelUser;
import core.base.lib.util.RequestHelper;

public class ConfirmActionListener implements EasyAlertDialogHelper.OnDialogActionListener {

    public final ClubVideoSeatItemView view;
    public final ChannelUser           channelUser;

    public ConfirmActionListener(ClubVideoSeatItemView view, ChannelUser channelUser) {
        this.view = view;
        this.channelUser = channelUser;
    }

    @Override
    public void doCancelAction() {

    }

    @Override
    public void doOkAction() {
        if (TextUtils.isEmpty(view.itemListener.getLinkAuth())){
            // The seat view's context is cast to Activity, so the view must sit in an Activity
            // context.
            RequestHelper.request((Activity) view.getContext(), new RequestHelper.RequestCallback() {
                @Override
                public void onRequestSuccess() {
                    ClubVideoSeatItemView.startLinkWithView(view, channelUser);
                }
            });
        } else {
            ClubVideoSeatItemView.startLinkWithView(view, channelUser);
        }
    }
}
