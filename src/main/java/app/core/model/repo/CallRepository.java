/*
 * Starts video or audio calls through VideoApi. Each method returns a cold Single whose JoinInfo
 * comes through ResultTransformer, and the request runs only when subscribed.
 */
package app.core.model.repo;

import com.dalretec.modellib.data.model.JoinInfo;
import com.dalretec.modellib.net.ApiGenerator;

import app.api.VideoApi;
import io.reactivex.Single;
import response.ResultTransformer;

/**
 * Asks the server to join a video or an audio call with a user; 501 means coins are short.
 */
public class CallRepository {

    public static Single<JoinInfo> startVideoCall(String userid) {
        // The explicit JoinInfo type argument fixes the transformer's output type, so compose
        // yields a Single of JoinInfo.
        return ApiGenerator.create(VideoApi.class).joinVideo(userid).compose(ResultTransformer.<JoinInfo>of(JoinInfo.class));
    }

    public static Single<JoinInfo> startAudioCall(String userid) {
        return ApiGenerator.create(VideoApi.class).joinAudio(userid).compose(ResultTransformer.<JoinInfo>of(JoinInfo.class));
    }
}
