/*
 * Wraps one NearbyService request together with the Type of its payload, so that applySchedulers
 * can hand both to ResultTransformer. Only the static factories build instances, because the
 * constructor is private.
 */
package api;

import com.dalretec.modellib.data.model.TopicMoreInfo;
import com.dalretec.modellib.net.ApiGenerator;

import java.lang.reflect.Type;

import app.api.NearbyService;
import io.reactivex.Observable;
import io.reactivex.Single;
import response.ApiResponse;
import response.ResultTransformer;

/**
 * A request on NearbyService that a screen subscribes to after applySchedulers.
 */
public class ApiService<T> {
    private final Single<ApiResponse<T>> request;
    /**
     * The payload class given to ResultTransformer.of; getTopicMore passes TopicMoreInfo.class,
     * matching its T.
     */
    private final Type type;

    private ApiService(Single<ApiResponse<T>> request, Type type) {
        this.request = request;
        this.type = type;
    }

    /** The recent and history topics. */
    public static ApiService<TopicMoreInfo> getTopicMore() {
        return new ApiService<>(ApiGenerator.create(NearbyService.class).getMoreBlogTabs(), TopicMoreInfo.class);
    }

    /** The reply's data, or its refusal as an error, on the main thread. */
    public Observable<T> applySchedulers() {
        return request.compose(ResultTransformer.<T>of(type)).toObservable();
    }
}
