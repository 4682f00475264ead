/*
 * One gift event read as public fields: the sender in from, the count in number, the GiftInMsg,
 * two MsgUserInfo, the to list of strings, streams_id and a GiftReward.
 */
package com.dalretec.modellib.data.model.gift;

/**
 * A gift sent from one user to another.
 */
public class GiftInfo {
    // Who sends which gift to whom, in which room or session (forward).
    public String forward;
    public String from;
    public int number;
    public GiftInMsg gift;
    public com.dalretec.modellib.data.model.MsgUserInfo msgUserInfo;
    public com.dalretec.modellib.data.model.MsgUserInfo toUser;
    public java.util.List<String> to;
    public String streams_id;
    public GiftReward reward;
}
