// Stand-in for the NERtc SDK's NERtcAudioStreamType.
package com.netease.lava.nertc.sdk.audio;

public enum NERtcAudioStreamType {
    kNERtcAudioStreamTypeMain
}
