/*
 * Serializable, so a whole show can travel as one Intent or Bundle extra;
 * StartLiveInfo.toLiveCommonInfo fills four of its fields and leaves the rest null or zero.
 */
package com.dalretec.modellib.data.model.live;

import java.io.Serializable;

/**
 * One live show as the live screens use it.
 */
public class LiveCommonInfo implements Serializable {
    public String roomId;
    public String channelName;
    public String liveId;
    public String account;
    public String chatId;
    public String nickname;
    public String avatar;
    public int gender;
    public int role;
    public String pushUrl;
}
