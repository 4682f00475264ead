// Stand-in for the NERtc SDK's NERtcVideoCallback: the local capture's frame hook.
package com.netease.lava.nertc.sdk.video;

public interface NERtcVideoCallback {
    boolean onVideoCallback(NERtcVideoFrame frame);
}
