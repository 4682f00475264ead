/*
 * Adds QQ openId and unionId to a third-party user.
 */
package com.dalretec.modellib.data.model;

public class QQUserInfo extends TPUserInfo {
    public String openId;
    public String unionId;
}
