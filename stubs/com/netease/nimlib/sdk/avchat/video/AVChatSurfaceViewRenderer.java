// Stand-in for the NetEase AVChat SDK's AVChatSurfaceViewRenderer: a plain surface; nothing is drawn on it.
package com.netease.nimlib.sdk.avchat.video;

import android.content.Context;
import android.view.SurfaceView;

public class AVChatSurfaceViewRenderer extends SurfaceView {
    public AVChatSurfaceViewRenderer(Context context) {
        super(context);
    }
}
