/*
 * A TPUserInfo with two more public strings, openId and unionId.
 */
package com.dalretec.modellib.data.model;

public class WXUserInfo extends TPUserInfo {
    public String openId;
    public String unionId;
}
