// Stand-in for TiSDK's TiSDKManager (beauty effects, not served): no effect engine; frames pass unchanged.
package cn.tillusory.sdk;

import cn.tillusory.sdk.bean.TiRotation;

public class TiSDKManager {
    private static final TiSDKManager INSTANCE = new TiSDKManager();

    public static TiSDKManager getInstance() {
        return INSTANCE;
    }

    public void renderPixels(byte[] pixels, int format, int width, int height, TiRotation rotation, boolean mirror) {
    }

    public void destroy() {
    }

    /** Gives back the texture unchanged. */
    public int renderOESTexture(int textureId, int width, int height, TiRotation rotation, boolean mirror) {
        return textureId;
    }
}
