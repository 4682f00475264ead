// Stand-in for the NetEase NRTC SDK's VideoFilterParameter (named by the AVChat frame-filter callback; no member is used).
package com.netease.nrtc.sdk.common;

public class VideoFilterParameter {
}
