// Stand-in for the NERtc SDK's NERtcUserJoinExtraInfo (extra data of a join event).
package com.netease.lava.nertc.sdk;

public class NERtcUserJoinExtraInfo {
}
