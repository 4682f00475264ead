/*
 * Runs once the permissions for a started live are granted. With a non-null init result it opens
 * the screen for the handler's type: video and host_video both open the live creator, and voice
 * opens the audio party room with the result's data and the call id. Any other type does nothing.
 */
package app.live.call;

import com.dalretec.modellib.data.model.live.LiveInitResult;

import app.base.lib.util.RequestHelper;
import app.route.Navigator;

public class LiveStartCallback implements RequestHelper.RequestCallback {

    private final LiveStartHandler handler;
    private final LiveInitResult result;

    public LiveStartCallback(LiveStartHandler handler, LiveInitResult result) {
        this.handler = handler;
        this.result = result;
    }

    @Override
    public void onRequestSuccess() {
        if (result != null) {
            if ("video".equals(handler.type)) {
                Navigator.startAgLiveCreator(handler.activity);
            } else if ("voice".equals(handler.type)) {
                Navigator.startAudioRoomParty(handler.activity, result.data,handler.callId);
            } else if ("host_video".equals(handler.type)) {
                Navigator.startAgLiveCreator(handler.activity);
            }
        }
    }
}
