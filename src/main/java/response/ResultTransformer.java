/*
 * Turns a stream of ApiResponse envelopes into a stream of their payloads, applied with compose to
 * either an Observable or a Single. Both stream overloads map each reply through the per-reply
 * apply and then switch to the main thread. A failure code, or a missing payload, becomes an
 * ApiException that reaches the subscriber's onError on the main thread. The type given to of is
 * only consulted when data is null.
 */
package response;

import java.lang.reflect.Type;

import com.dalretec.modellib.net.ApiError;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Function;

/**
 * Unwraps ApiResponse on the main thread: a success code gives data, any other code an
 * ApiException with the server's msg.
 */
public class ResultTransformer<T> implements SingleTransformer<ApiResponse<T>, T>, ObservableTransformer<ApiResponse<T>, T>, Function<ApiResponse<T>, T> {

    /**
     * Consulted only when data is null, to decide whether the envelope itself can stand as the
     * result.
     */
    private final Type type;

    private ResultTransformer(Type type) {
        this.type = type;
    }

    public static <T> ResultTransformer<T> of(Type type) {
        return new ResultTransformer<>(type);
    }

    @Override
    public SingleSource<T> apply(Single<ApiResponse<T>> upstream) {
        // The map runs before observeOn, so unwrapping happens on whatever thread the upstream
        // emits on, and only the result or the error hops to the main thread.
        return upstream.map(this).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public ObservableSource<T> apply(Observable<ApiResponse<T>> upstream) {
        return upstream.map(this).observeOn(AndroidSchedulers.mainThread());
    }

    @SuppressWarnings("unchecked")
    @Override
    public T apply(ApiResponse<T> response) {
        // The code is checked first, so a failed reply never yields its data, even when data is
        // present.
        if (response.code != ApiResponse.SUCCESS) {
            throw new ApiException(response.code, response.msg);
        }
        // Data is already parsed by the converter; a reply without data is itself the CommonResult.
        if (response.data == null && type instanceof Class && ((Class<?>) type).isInstance(response)) {
            // For example, of(CommonResult.class) on a reply {"code":0} with no data returns the
            // ApiResponse itself, because ApiResponse extends CommonResult; with of(List.class)
            // the test fails and the next branch throws.
            return (T) response;
        }
        if (response.data == null) {
            // The exception here carries code 0, the success code, with its own message, so
            // callers tell this case apart by the message, not by the code.
            throw new ApiException(response.code, "没有数据");
        }
        return response.data;
    }

    /**
     * Thrown from inside map, so RxJava delivers it to the subscriber's onError rather than to the
     * code that subscribed.
     */
    public static class ApiException extends ApiError {

        public ApiException(int code, String msg) {
            super(code, msg);
        }
    }
}
