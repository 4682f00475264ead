// Stand-in for the NERtc SDK's NERtcAudioVolumeInfo (one user's volume).
package com.netease.lava.nertc.sdk.stats;

public class NERtcAudioVolumeInfo {
}
