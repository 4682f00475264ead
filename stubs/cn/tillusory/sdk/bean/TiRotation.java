// Stand-in for TiSDK's TiRotation: the frame's rotation.
package cn.tillusory.sdk.bean;

public enum TiRotation {
    CLOCKWISE_ROTATION_0, CLOCKWISE_ROTATION_90, CLOCKWISE_ROTATION_180, CLOCKWISE_ROTATION_270
}
