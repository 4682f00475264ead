// Stand-in for the NetEase IM SDK's MsgTypeEnum: a text message or one of the app's custom messages.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text, custom
}
