/*
 * Runs the app-wide setup once per process, when Android creates the application: Realm storage,
 * the router instance, the incoming-call observer and the invite observer, in that order.
 */
package com.dalretec.rabbitapp;

import com.pingan.baselibs.base.BaseApplication;

import app.core.common.router.AppRouterManager;
import com.netease.nim.demo.avchat.AVChatProfile;

import app.database.RealmManager;
import app.route.AppNavigatorImpl;
import invite.FastInviteManager;

/**
 * The app: sets up what the screens read from the start.
 */
public class RabbitApplication extends BaseApplication {

    @Override
    public void onCreate() {
        // Called first, so BaseApplication's own setup has run before the steps below; Realm is
        // then set up before the router and the observers start.
        super.onCreate();
        RealmManager.initRealm(this);
        AppRouterManager.setInstance(new AppNavigatorImpl());
        AVChatProfile.observeIncomingCall(this);
        FastInviteManager.observeInvites();
    }
}
