/*
 * Stores a login in Realm: user id, token, ftoken and the new-account flag.
 */
package com.dalretec.modellib.data.model;

import io.realm.RealmObject;

public class LoginInfo extends RealmObject {

    private String userid;

    private String token;

    private String ftoken;

    /**
     * 1 while the account's profile is not completed yet (new account): open complete info.
     */
    private int isnew;

    public String realmGet$userid() {
        return userid;
    }

    public String realmGet$token() {
        return token;
    }

    public String realmGet$ftoken() {
        return ftoken;
    }

    /**
     * ftoken is the only field this class lets callers change.
     */
    public void realmSet$ftoken(String ftoken) {
        this.ftoken = ftoken;
    }

    public int realmGet$isnew() {
        return isnew;
    }
}
