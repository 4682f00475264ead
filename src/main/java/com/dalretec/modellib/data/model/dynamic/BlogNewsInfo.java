/*
 * Public fields only, with no logic: the blogid, userid, avatar, nickname, time, msg, type and
 * video_url strings, the picturelist strings and an IconInfo.
 */
package com.dalretec.modellib.data.model.dynamic;

import com.dalretec.modellib.data.model.IconInfo;

import java.util.List;

/**
 * A new comment or like on one of the user's posts.
 */
public class BlogNewsInfo {

    public String blogid;

    public String userid;

    public String avatar;

    public String nickname;

    public String time;

    public String msg;

    public String type;

    public String video_url;

    public List<String> picturelist;

    public IconInfo icon;
}
