package media.rtc.engine.manager;

import android.view.SurfaceView;

import com.netease.lava.nertc.sdk.NERtcEx;
import com.netease.lava.nertc.sdk.video.NERtcRemoteVideoStreamType;

import app.lib.base.AppContext;

/**
 * The app's RTC room manager: the engine (NERtc) and a video surface per shown user.
 */
public class RtcManager {
    private static final RtcManager INSTANCE = new RtcManager();

    public static RtcManager getInstance() {
        return INSTANCE;
    }

    public NERtcEx getRtcEngine() {
        return NERtcEx.getInstance();
    }

    public SurfaceView createLocalView(int uid) {
        return new SurfaceView(AppContext.get());
    }

    public SurfaceView createRemoteView(int uid) {
        getRtcEngine().subscribeRemoteVideoStream(uid, NERtcRemoteVideoStreamType.kNERtcRemoteVideoStreamTypeHigh, true);
        return new SurfaceView(AppContext.get());
    }
}
