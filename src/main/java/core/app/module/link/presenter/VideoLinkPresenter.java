package core.app.module.link.presenter;

import com.dalretec.modellib.net.ApiGenerator;

import app.api.NearbyService;
import core.app.data.model.entity.club.ClubConnectInfo;
import core.app.module.link.view.VideoSeatListener;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import response.ApiResponse;
import response.CommonResult;
import response.ResultTransformer;

/**
 * A club room seat's link-up on the server: apply for it or join at once, lock or unlock the seat,
 * end it, and switch its audio and video. Answers go to the seat until it is detached; a refusal
 * goes to onTipMsg.
 */
public class VideoLinkPresenter {

    private VideoSeatListener view;

    public VideoLinkPresenter(VideoSeatListener view) {
        this.view = view;
    }

    private static NearbyService api() {
        return ApiGenerator.create(NearbyService.class);
    }

    public void applyLink(String roomId, String connectType, String location) {
        run(api().clubConnectAsk(roomId, connectType, location), CommonResult.class, result -> view.onLinkAccepted());
    }

    public void joinLink(String roomId, String connectType, String location) {
        run(api().clubConnect(roomId, connectType, location), ClubConnectInfo.class, info -> view.onJoinAccepted(info));
    }

    /** action 1 locks the seat, 2 unlocks it. */
    public void operateSeat(String roomId, int location, int action) {
        run(api().clubLocationLock(roomId, location, action == 1 ? 1 : 0), CommonResult.class, result -> view.onSeatEvent());
    }

    public void disconnectLink(String roomId, String seatId) {
        run(api().clubDisconnect(roomId, seatId), CommonResult.class, result -> view.onLinkEnded());
    }

    public void setVideoState(String roomId, String seatId, String state) {
        run(api().clubAvOnOff(roomId, seatId, null, state), CommonResult.class, result -> view.onVideoMuteChanged(state));
    }

    public void setAudioState(String roomId, String seatId, String state) {
        run(api().clubAvOnOff(roomId, seatId, state, null), CommonResult.class, result -> view.onAudioMuteChanged(state));
    }

    public void detachView() {
        view = null;
    }

    private <T> void run(Single<ApiResponse<T>> request, Class<T> type, Consumer<T> then) {
        request.compose(ResultTransformer.<T>of(type)).subscribe(result -> {
            if (view != null) then.accept(result);
        }, error -> {
            if (view != null) view.onTipMsg(error.getMessage());
        });
    }
}
