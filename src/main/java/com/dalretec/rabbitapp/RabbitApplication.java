package com.dalretec.rabbitapp;

import com.pingan.baselibs.base.BaseApplication;

import com.netease.nim.demo.avchat.AVChatProfile;

import app.database.RealmManager;

/**
 * The app: sets up what the screens read from the start.
 */
public class RabbitApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        RealmManager.initRealm(this);
        AVChatProfile.observeIncomingCall(this);
    }
}
