/*
 * Reads the current user from UserManager on every call and returns null when no one is signed in.
 */
package com.netease.nim.demo;

import app.core.model.data.bean.UserInfo2;
import app.core.model.repo.UserManager;

/**
 * The signed-in IM account, which is the user id.
 */
public class DemoCache {
    public static String getAccount() {
        UserInfo2 user = UserManager.getUser();
        return user == null ? null : user.getUserId();
    }
}
