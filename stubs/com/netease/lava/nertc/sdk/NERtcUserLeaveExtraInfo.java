// Stand-in for the NERtc SDK's NERtcUserLeaveExtraInfo (extra data of a leave event).
package com.netease.lava.nertc.sdk;

public class NERtcUserLeaveExtraInfo {
}
