// Stand-in for the NetEase NRTC SDK's VideoFrame (named by the AVChat frame-filter callback; no member is used).
package com.netease.nrtc.sdk.video;

public class VideoFrame {
}
