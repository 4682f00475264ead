// Stand-in for the NetEase vcloud VideoEffectFactory: hands out the beauty filter stand-in.
package com.netease.vcloud.video.effect;

public class VideoEffectFactory {
    public static VideoEffect getVCloudEffect() {
        return new VideoEffect();
    }
}
