/*
 * Pairs the init config in sysinit with a UserInfo in one answer, both read as public fields.
 */
package com.dalretec.modellib.data.model;

public class UserUpdateResp {

    public InitConfig sysinit;

    public UserInfo userInfo;
}
