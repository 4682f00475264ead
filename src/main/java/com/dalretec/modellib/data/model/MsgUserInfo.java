/*
 * Carries a user's id, nickname, avatar and icon urls.
 */
package com.dalretec.modellib.data.model;

import java.util.List;

import app.core.model.data.bean.UserInfo2;

public class MsgUserInfo {
    public String userid;
    public String nickname;
    public String avatar;
    public List<String> icons;

    public static MsgUserInfo from(UserInfo2 user) {
        // Copies only userid, nickname and avatar, so icons stays null.
        MsgUserInfo info = new MsgUserInfo();
        info.userid = user.userid;
        info.nickname = user.nickname;
        info.avatar = user.avatar;
        return info;
    }
}
